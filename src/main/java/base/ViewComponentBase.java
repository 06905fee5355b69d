/*
 * Abstract type with no members that gathers, under Hilt's ActivityComponent, the activity-level
 * injector and entry point interfaces. They cover definition, general, notice, register, report,
 * setting, shop, store and treasury screens, plus AppInjector and HelperCallback from the database
 * package. It also implements ActivityInjector, the type that HiltComponentActivity.inject casts
 * its component to. A component of this type can be cast to any listed interface. An interface
 * missing from the list cannot be reached that way, and the cast fails with ClassCastException.
 */
package base;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.database.AppInjector;
import app.database.HelperCallback;

import dagger.hilt.internal.GeneratedComponent;

import view.ViewActivityInjector;
import view.definition.AddCharacterGroupComponent;
import view.definition.AddYearComponent;
import view.definition.CharacterEditComponent;
import view.definition.CustomerListComponent;
import view.definition.CustomerListFilterComponent;
import view.definition.DefinitionsMainComponent;
import view.definition.InviteUserToCloudComponent;
import view.definition.ShowCustomerComponent;
import view.definition.ShowYearComponent;
import view.definition.UserEditComponent;
import view.definition.UserListComponent;
import view.definition.UserResetPasswordComponent;
import view.definition.UserShowComponent;
import view.definition.YearListComponent;
import view.general.FirstLoginEntryPoint;
import view.general.LockEntryPoint;
import view.general.MainCloudEntryPoint;
import view.general.StartUpSplashEntryPoint;
import view.notice.NoticeDetailActivityInjector;
import view.notice.NotificationActivityInjector;
import view.register.OnlineUserListComponent;
import view.register.RegisterChooseDatabaseComponent;
import view.register.RegisterExpireDateComponent;
import view.register.RegisterLoginComponent;
import view.register.RegisterLoginSettingComponent;
import view.register.RegisterServerAddressUrlComponent;
import view.register.UpgradeAppComponent;
import view.report.ReportMainComponent;
import view.report.ReportParameterComponent;
import view.setting.OwnerDescriptionListener;
import view.setting.SettingBuySailComponent;
import view.setting.SettingChangePasswordComponent;
import view.setting.SettingChangeYearComponent;
import view.setting.SettingDocumentsTypeComponent;
import view.setting.SettingGeneralComponent;
import view.setting.SettingLockDetailComponent;
import view.setting.SettingMainComponent;
import view.setting.SettingOwnerDetailEditComponent;
import view.setting.SettingReceiptPrintComponent;
import view.setting.SettingRegisterUserTicketPanelComponent;
import view.setting.SettingResetFactoryComponent;
import view.setting.SettingRestoreChooseComponent;
import view.setting.SettingRestoreProgressComponent;
import view.setting.SettingSecurityComponent;
import view.setting.SettingTaxComponent;
import view.setting.SettingUserDetailComponent;
import view.setting.TicketPanelComponent;
import view.shop.ProductGroupingInjector;
import view.shop.ShopBankPosSelectInjector;
import view.shop.ShopCashDeskCloseActivityInjector;
import view.shop.ShopCashDeskCloseDetailsInjector;
import view.shop.ShopChequePaymentInjector;
import view.shop.ShopFactorCashPaymentInjector;
import view.shop.ShopFactorDoneInjector;
import view.shop.ShopFactorDoneMoreInfoInjector;
import view.shop.ShopFactorFilterInjector;
import view.shop.ShopFactorPosPaymentInjector;
import view.shop.ShopFactorRegisterActivityInjector;
import view.shop.ShopFactorRegisterTabletActivityInjector;
import view.shop.ShopImportProductsFromExcelInjector;
import view.shop.ShopOpenCashDeskActivityInjector;
import view.shop.ShopPriceEdtGrpInjector;
import view.shop.ShopPriceListCalcActivityInjector;
import view.shop.ShopPriceListInjector;
import view.shop.ShopProductEditInjector;
import view.shop.ShopProductGroupAddProductInjector;
import view.shop.ShopProductPriceActivityInjector;
import view.shop.ShopReturnFactorListInjector;
import view.shop.ShopReturnFactorVerifyActivityInjector;
import view.shop.ShopReturnProductListInjector;
import view.shop.ShopSettlementActivityInjector;
import view.shop.ShopSettlementTabletInjector;
import view.shop.ShopShowFactorDetailsInjector;
import view.store.AddProductGrpInjector;
import view.store.AddProductUnitInjector;
import view.store.MainActivityInjector;
import view.store.ProductAddEditInjector;
import view.store.ProductDetailInjector;
import view.store.ProductGrpListInjector;
import view.store.ProductListInjector;
import view.store.ShowProductInjector;
import view.treasury.TreasuryBankAccountDetailInjector;
import view.treasury.TreasuryCashDeskSaveInjector;
import view.treasury.TreasuryChangeStateInjector;
import view.treasury.TreasuryChequeListInjector;
import view.treasury.TreasuryChequeSaveInjector;
import view.treasury.TreasuryDefinePosDetailInjector;
import view.treasury.TreasuryFilterPayRecInjector;
import view.treasury.TreasuryPosListInjector2;
import view.treasury.TreasuryPosSaveInjector;
import view.treasury.TreasuryShowBankAccountInjector;
import view.treasury.TreasuryShowPosDetailInjector;

import dagger.hilt.android.components.ActivityComponent;

/**
 * Java ignores the order of this list. The Hilt entry points for view model factories, fragment
 * component builders and view component builders let those managers reach their factories and
 * builders through this same activity component.
 */
public abstract class ViewComponentBase implements ActivityInjector, ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, AppInjector,
        HelperCallback, ViewActivityInjector, AddCharacterGroupComponent, AddYearComponent, CharacterEditComponent,
        CustomerListComponent, CustomerListFilterComponent, ShowCustomerComponent, ShowYearComponent,
        UserEditComponent, UserListComponent, UserResetPasswordComponent, UserShowComponent, YearListComponent,
        DefinitionsMainComponent, InviteUserToCloudComponent, FirstLoginEntryPoint, LockEntryPoint,
        MainCloudEntryPoint, StartUpSplashEntryPoint, NoticeDetailActivityInjector, NotificationActivityInjector,
        OnlineUserListComponent, RegisterChooseDatabaseComponent, RegisterExpireDateComponent,
        RegisterLoginComponent, RegisterLoginSettingComponent, RegisterServerAddressUrlComponent,
        UpgradeAppComponent, ReportMainComponent, ReportParameterComponent, SettingBuySailComponent,
        SettingChangePasswordComponent, SettingChangeYearComponent, SettingDocumentsTypeComponent,
        SettingGeneralComponent, SettingLockDetailComponent, SettingMainComponent, OwnerDescriptionListener,
        SettingOwnerDetailEditComponent, SettingReceiptPrintComponent, SettingRegisterUserTicketPanelComponent,
        SettingResetFactoryComponent, SettingRestoreChooseComponent, SettingRestoreProgressComponent,
        SettingSecurityComponent, SettingTaxComponent, SettingUserDetailComponent, TicketPanelComponent,
        ShopBankPosSelectInjector, ShopCashDeskCloseActivityInjector, ShopCashDeskCloseDetailsInjector,
        ShopFactorCashPaymentInjector, ShopChequePaymentInjector, ShopFactorDoneMoreInfoInjector,
        ShopFactorDoneInjector, ShopFactorFilterInjector, ShopFactorPosPaymentInjector,
        ShopFactorRegisterActivityInjector, ShopFactorRegisterTabletActivityInjector,
        ShopImportProductsFromExcelInjector, ShopOpenCashDeskActivityInjector, ShopPriceEdtGrpInjector,
        ShopPriceListInjector, ShopPriceListCalcActivityInjector, ShopProductEditInjector,
        ShopProductGroupAddProductInjector, ProductGroupingInjector, ShopProductPriceActivityInjector,
        ShopReturnFactorListInjector, ShopReturnProductListInjector, ShopReturnFactorVerifyActivityInjector,
        ShopSettlementActivityInjector, ShopSettlementTabletInjector, ShopShowFactorDetailsInjector,
        AddProductGrpInjector, AddProductUnitInjector, MainActivityInjector, ProductAddEditInjector,
        ProductDetailInjector, ProductGrpListInjector, ProductListInjector, ShowProductInjector,
        TreasuryBankAccountDetailInjector, TreasuryCashDeskSaveInjector, TreasuryChangeStateInjector,
        TreasuryChequeListInjector, TreasuryChequeSaveInjector, TreasuryDefinePosDetailInjector,
        TreasuryFilterPayRecInjector, TreasuryPosListInjector2, TreasuryPosSaveInjector,
        TreasuryShowBankAccountInjector, TreasuryShowPosDetailInjector {
}
