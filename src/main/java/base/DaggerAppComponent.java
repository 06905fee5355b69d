/*
 * Wires the app's Dagger and Hilt object graph. Builder.build() creates a SingletonCImpl that
 * holds six cached service providers. Each narrower component (retained, activity, fragment, view,
 * view-with-fragment, view model) is made by its own builder and keeps references to its parent
 * components instead of copying their bindings. Activity and fragment inject methods push services
 * into instances through static setter classes. Those services come either from the singleton's
 * cached providers or from a direct GeneralServiceFactory.provide call on each use. Every builder
 * that needs an argument (module, activity, fragment, view or saved-state handle) must get it
 * before build(), or Preconditions.checkBuilderRequirement throws.
 */
package base;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import app.database.ComponentBinder;
import app.database.HelperInjector;
import app.database.ItemFactory;
import app.database.SaleDocumentHelper;
import dagger.internal.Preconditions;
import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;
import dagger.internal.DoubleCheck;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import modules.AccountingApiFactory;
import modules.ActivityRetainedModule;
import modules.GeneralServiceFactory;
import modules.HelpServiceFactory;
import modules.SettingsStoreFactory;
import modules.ShopServiceFactory;
import modules.SystemApiFactory;
import modules.TreasuryServiceFactory;
import javax.inject.Provider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import app.service.AccountingApi;
import app.service.HelpService;
import app.service.ShopService;
import app.service.SystemApi;
import app.service.TreasuryService;
import settings.SettingsStore;
import treasurykeys.TreasuryBankTypeTrsViewModelKeyProvider;
import treasurykeys.TreasuryCashTypeTrsViewModelKeyProvider;
import treasurykeys.TreasuryChequeTypeTrsViewModelKeyProvider;
import treasurykeys.TreasuryCostTypeTrsViewModelKeyProvider;
import treasurykeys.TreasuryIncomeTypeTrsViewModelKeyProvider;
import treasurykeys.TreasurySaveTrsArticleViewModelKeyProvider;
import app.viewmodel.PayReceiveTrsViewModelKeyProvider;
import app.viewmodel.SettingMainViewModelKeyProvider;
import app.viewmodel.ShopReportFactorViewModelKeyProvider;
import app.viewmodel.VerificationCodeFragmentViewModelKeyProvider;

import view.VerificationByPhoneChangePassActivity;
import view.ActivityFieldSetter;
import view.VerificationCodeFragment;
import view.definition.AddCharacterGroupInjector;
import view.definition.AddYearInjector;
import view.definition.CharacterEditInjector;
import view.definition.CustomerListActivityInjector;
import view.definition.CustomerListFilterInjector;
import view.definition.DefinitionAddCharacterGroupActivity;
import view.definition.DefinitionAddYear;
import view.definition.DefinitionCharacterEditActivity;
import view.definition.DefinitionCustomerListActivity;
import view.definition.DefinitionCustomerListFilterActivity;
import view.definition.DefinitionShowCustomerActivity;
import view.definition.DefinitionShowYearActivity;
import view.definition.DefinitionUserEditActivity;
import view.definition.DefinitionUserListActivity;
import view.definition.DefinitionUserResetPassword;
import view.definition.DefinitionUserShowActivity;
import view.definition.DefinitionYearList;
import view.definition.DefinitionsMainActivity;
import view.definition.DefinitionsMainInjector;
import view.definition.InviteUserToCloudActivity;
import view.definition.InviteUserToCloudInjector;
import view.definition.ShowCustomerInjector;
import view.definition.ShowYearInjector;
import view.definition.UserEditInjector;
import view.definition.UserListInjector;
import view.definition.UserResetPasswordInjector;
import view.definition.UserShowInjector;
import view.definition.YearListInjector;
import view.general.FirstLoginActivity;
import view.general.FirstLoginFieldSetters;
import view.general.LockActivity;
import view.general.LockFieldSetters;
import view.general.MainCloudActivity;
import view.general.MainCloudFieldSetters;
import view.general.StartUpSplashActivity;
import view.general.StartUpSplashFieldSetters;
import view.notice.NoticeDetailActivity;
import view.notice.NoticeDetailActivityMembersInjector;
import view.notice.MessageAlarmFragment;
import view.notice.FragmentInjector;
import view.notice.NotificationActivity;
import view.notice.NotificationActivityMembersInjector;
import view.notice.OrderCountAlarmFragment;
import view.notice.OrderCountAlarmFragmentMembersInjector;
import view.notice.PaymentChequeAlarmFragment;
import view.notice.PaymentChequeAlarmFragmentMembersInjector;
import view.notice.ReceivedChequeAlarmFragmentMembersInjector;
import view.notice.ReceivedChequeAlarmFragment;
import view.register.OnlineUserListActivity;
import view.register.OnlineUserListFieldInjector;
import view.register.RegisterChooseDatabaseActivity;
import view.register.RegisterChooseDatabaseFieldInjector;
import view.register.RegisterExpireDateActivity;
import view.register.RegisterExpireDateFieldInjector;
import view.register.RegisterLoginActivity;
import view.register.RegisterLoginFieldInjector;
import view.register.RegisterLoginSettingActivity;
import view.register.RegisterLoginSettingFieldInjector;
import view.register.RegisterServerAddressUrlActivity;
import view.register.RegisterServerAddressUrlFieldInjector;
import view.register.UpgradeAppActivity;
import view.register.UpgradeAppFieldInjector;
import view.report.ReportMainActivity;
import view.report.ReportMainFieldInjector;
import view.report.ReportParameterActivity;
import view.report.ReportParameterFieldInjector;
import view.setting.SettingBuySailActivity;
import view.setting.SettingBuySailFieldInjector;
import view.setting.SettingChangePasswordActivity;
import view.setting.SettingChangePasswordFieldInjector;
import view.setting.SettingChangeYearActivity;
import view.setting.SettingChangeYearFieldInjector;
import view.setting.SettingDocumentsTypeActivity;
import view.setting.SettingDocumentsTypeFieldInjector;
import view.setting.SettingGeneralActivity;
import view.setting.SettingGeneralFieldInjector;
import view.setting.SettingLockDetailActivity;
import view.setting.SettingLockDetailFieldInjector;
import view.setting.SettingMainActivity;
import view.setting.SettingMainFieldInjector;
import view.setting.SettingOwnerDescription;
import view.setting.SettingOwnerDescriptionFieldInjector;
import view.setting.SettingOwnerDetailEdit;
import view.setting.SettingOwnerDetailEditFieldInjector;
import view.setting.SettingReceiptPrintActivity;
import view.setting.SettingReceiptPrintFieldInjector;
import view.setting.SettingRegisterUserTicketPanel;
import view.setting.SettingRegisterUserTicketPanelFieldInjector;
import view.setting.SettingResetFactory;
import view.setting.SettingResetFactoryFieldInjector;
import view.setting.SettingRestoreChooseActivity;
import view.setting.SettingRestoreChooseFieldInjector;
import view.setting.SettingRestoreProgressActivity;
import view.setting.SettingRestoreProgressFieldInjector;
import view.setting.SettingSecurityActivity;
import view.setting.SettingSecurityFieldInjector;
import view.setting.SettingTaxActivity;
import view.setting.SettingTaxFieldInjector;
import view.setting.SettingUserDetailActivity;
import view.setting.SettingUserDetailFieldInjector;
import view.setting.TicketPanel;
import view.setting.TicketPanelFieldInjector;
import view.shop.PosSettingsFieldInjector;
import view.shop.ProductGroupingFieldInjector;
import view.shop.ShopBankPosSelectActivity;
import view.shop.ShopBankPosSelectActivityFieldInjector;
import view.shop.ShopCashDeskCloseActivity;
import view.shop.ShopCashDeskCloseActivityFieldInjector;
import view.shop.ShopCashDeskCloseDetailsActivity;
import view.shop.ShopCashDeskCloseDetailsSetters;
import view.shop.ShopCashDeskDocFragment;
import view.shop.ShopFragmentFieldInjector;
import view.shop.ShopDefinitionsFragment;
import view.shop.ShopDefinitionsFragmentFieldInjector;
import view.shop.ShopFactorCashPayment;
import view.shop.ShopFactorCashPaymentSetters;
import view.shop.ShopFactorChequePaymentType;
import view.shop.ShopFactorChequePaymentTypeFieldInjector;
import view.shop.ShopFactorDone;
import view.shop.ShopFactorDoneMoreInfo;
import view.shop.ShopFactorDoneMoreInfoSetters;
import view.shop.ShopFactorDoneSetters;
import view.shop.ShopFactorFilterActivity;
import view.shop.ShopFactorFilterFieldInjector;
import view.shop.ShopFactorListManagementFragment;
import view.shop.ShopFactorListManagementSetters;
import view.shop.ShopFactorPosPayment;
import view.shop.ShopFactorPosPaymentFieldInjector;
import view.shop.ShopFactorRegisterActivity;
import view.shop.ShopFactorRegisterActivityFieldInjector;
import view.shop.ShopFactorRegisterTabletActivity;
import view.shop.ShopFactorRegisterTabletActivityFieldInjector;
import view.shop.ShopImportProductsFromExcel;
import view.shop.ShopImportProductsFromExcelFieldInjector;
import view.shop.ShopMainReportFragment;
import view.shop.ShopMainReportFragmentFieldInjector;
import view.shop.ShopOpenCashDeskActivity;
import view.shop.ShopOpenCashDeskActivityFieldInjector;
import view.shop.ShopPriceEdtGrpActivity;
import view.shop.ShopPriceEdtGrpSetters;
import view.shop.ShopPriceListActivity;
import view.shop.ShopPriceListCalcActivity;
import view.shop.ShopPriceListCalcActivityFieldInjector;
import view.shop.ShopPriceListFieldInjector;
import view.shop.ShopProductEditActivity;
import view.shop.ShopProductEditSetters;
import view.shop.ShopProductGroupAddProduct;
import view.shop.ShopProductGroupAddProductFieldInjector;
import view.shop.ShopProductGroupingDefinition;
import view.shop.ShopProductPriceActivity;
import view.shop.ShopProductPriceActivityFieldInjector;
import view.shop.ShopReturnFactorListActivity;
import view.shop.ShopReturnFactorListSetters;
import view.shop.ShopReturnFactorProductListActivity;
import view.shop.ShopReturnFactorVerifyActivity;
import view.shop.ShopReturnFactorVerifyActivityFieldInjector;
import view.shop.ShopReturnProductListFieldInjector;
import view.shop.ShopSettlementActivity;
import view.shop.ShopSettlementActivityFieldInjector;
import view.shop.ShopSettlementChequeFragment;
import view.shop.ShopSettlementPosFieldInjector;
import view.shop.ShopSettlementPosFragment;
import view.shop.ShopSettlementTabletActivity;
import view.shop.ShopSettlementTabletSetters;
import view.shop.ShopShowFactorDetailsActivity;
import view.shop.ShopShowFactorDetailsSetters;
import view.store.AddProductGrpFieldInjector;
import view.store.AddProductUnitFieldInjector;
import view.store.ProductAddEditFieldInjector;
import view.store.ProductDetailFieldInjector;
import view.store.ProductGrpListFieldInjector;
import view.store.ProductListFieldInjector;
import view.store.StoreAddProductGrp;
import view.store.StoreAddProductUnit;
import view.store.StoreMainActivity;
import view.store.MainActivityFieldInjector;
import view.store.StoreProductAddEdit;
import view.store.StoreProductBinder;
import view.store.StoreProductDetail;
import view.store.StoreProductGrpList;
import view.store.StoreProductList;
import view.store.StoreShowProduct;
import view.treasury.TreasuryBankAccountDetailActivity;
import view.treasury.TreasuryBankAccountDetailActivityInjections;
import view.treasury.TreasuryCashDeskSaveActivity;
import view.treasury.TreasuryCashDeskSaveActivityInjections;
import view.treasury.TreasuryChangeStateChequeActivity;
import view.treasury.TreasuryChangeStateServiceInjector;
import view.treasury.TreasuryChequeListActivity;
import view.treasury.TreasuryChequeListActivityInjections;
import view.treasury.TreasuryChequeSaveActivity;
import view.treasury.TreasuryChequeSaveActivityInjections;
import view.treasury.TreasuryDefinePosDetailActivity;
import view.treasury.TreasuryDefinePosDetailActivityInjections;
import view.treasury.TreasuryDefinitionFragment;
import view.treasury.TreasuryDefinitionServiceInjector;
import view.treasury.TreasuryFilterPayRecActivity;
import view.treasury.TreasuryFilterPayRecActivityInjections;
import view.treasury.TreasuryMainFragment;
import view.treasury.TreasuryMainFragmentInjections;
import view.treasury.TreasuryManageFragment;
import view.treasury.TreasuryManageFragmentInjections;
import view.treasury.TreasuryPosListActivity;
import view.treasury.TreasuryPosListInjector;
import view.treasury.TreasuryPosSaveActivity;
import view.treasury.TreasuryPosSaveServiceInjector;
import view.treasury.TreasuryShowBankAccountDetail;
import view.treasury.TreasuryShowBankAccountServiceInjector;
import view.treasury.TreasuryShowPosDetail;
import view.treasury.TreasuryShowPosDetailInjections;
import view.treasury.trsarticle.FilterTrsArticleFragmentFieldInjector;
import view.treasury.trsarticle.TreasuryBankTypeTrsFragment;
import view.treasury.trsarticle.TreasuryCashTypeTrsFragment;
import view.treasury.trsarticle.TreasuryChequeTypeTrsFragment;
import view.treasury.trsarticle.TreasuryCostTypeTrsFragment;
import view.treasury.trsarticle.TreasuryFilterTrsArticleFragment;
import view.treasury.trsarticle.TreasuryIncomeTypeTrsFragment;
import view.treasury.trsarticle.TreasurySaveArticleFragment;
import view.treasury.trsarticle.TreasuryTrsArticleDetailsFragment;
import view.treasury.trsarticle.TrsArticleDetailsFragmentFieldInjector;

import viewmodel.PayReceiveTrsViewModel;
import viewmodel.SettingMainViewModel;
import viewmodel.ShopReportFactorViewModel;
import viewmodel.VerificationCodeFragmentViewModel;
import viewmodel.treasury.TreasuryBankTypeTrsViewModel;
import viewmodel.treasury.TreasuryCashTypeTrsViewModel;
import viewmodel.treasury.TreasuryChequeTypeTrsViewModel;
import viewmodel.treasury.TreasuryCostTypeTrsViewModel;
import viewmodel.treasury.TreasuryIncomeTypeTrsViewModel;
import viewmodel.treasury.TreasurySaveTrsArticleViewModel;

/**
 * Dependency graph of the application: singleton, retained, activity, fragment, view and
 * view model components with their builders.
 */
public final class DaggerAppComponent {
  /**
   * Returns a fresh Builder on each call, so two callers get independent builders and, after
   * build(), independent graphs with separate provider fields.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Application-wide component holding the scoped service providers.
  private static final class SingletonCImpl extends ServiceComponentBase {
    /**
     * Every service factory in this file receives this ActivityRetainedModule-typed field: the six
     * singleton cases, GeneralServiceFactory in activity and fragment helpers, and view model case
     * 9. It is final, so every component created under this singleton reads the same module.
     */
    private final ActivityRetainedModule applicationContextModule;

    /**
     * Read only by case 0 of SingletonSwitchingProvider, through ApplicationContextModule_ProvideContextFactory, to build the
     * settings store.
     */
    private final ApplicationContextModule applicationModule;

    /**
     * Self-reference handed to switching providers and child builders. Java runs field
     * initializers before the constructor body, so this is already non-null when initialize()
     * passes it to the providers.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Settings store binding, id 0. Read by nearly every activity helper as the first base field,
     * by TicketPanel and ItemFactory, by the cheque and POS settlement fragments, and by view
     * models 1 and 9.
     */
    private Provider<SettingsStore> sessionProvider;

    /**
     * Help service binding, id 1. Its only use is the third base field, set through
     * ActivityFieldInjector.setSeyaghService in the activity helpers.
     */
    private Provider<HelpService> preferencesProvider;

    /**
     * Shop service binding, id 2. The most common screen-specific service across shop, store and
     * setting screens, and the one given to SaleDocumentHelper and view model 2.
     */
    private Provider<ShopService> databaseProvider;

    /**
     * System API binding, id 3. Read only by the reset-factory, main cloud, phone verification,
     * splash and ticket panel registration helpers.
     */
    private Provider<SystemApi> cacheProvider;

    /**
     * Accounting API binding, id 4. Used by view models 3 to 7 and by the character edit,
     * documents type and cash desk save helpers.
     */
    private Provider<AccountingApi> treasuryProvider;

    /**
     * Treasury service binding, id 5. Used by view models 0 and 3 to 8 and by the treasury,
     * payment and settlement screens and fragments.
     */
    private Provider<TreasuryService> repositoryProvider;

    /**
     * Assigns both module fields and then calls initialize(). initialize() only builds provider
     * wrappers, so no module is read while the constructor runs; the modules are first read on a
     * provider's first get().
     */
    private SingletonCImpl(ApplicationContextModule applicationModuleParam,
        ActivityRetainedModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.applicationModule = applicationModuleParam;
      initialize(applicationModuleParam, applicationContextModuleParam);

    }

    private void initialize(final ApplicationContextModule applicationModuleParam,
        final ActivityRetainedModule applicationContextModuleParam) {
      // Each id must match its case in SingletonSwitchingProvider.get(): 0 settings store, 1 help
      // service, 2 shop service, 3 system API, 4 accounting API, 5 treasury service. If one side
      // is renumbered without the other, a provider hands out an object of the wrong type. Because
      // the cast is unchecked, that only fails with ClassCastException where the value is used.
      // Building a switching provider runs no factory; a factory runs only from get(). Whether
      // later get() calls share one object is decided by DoubleCheck.provider.
      this.sessionProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 0));
      this.preferencesProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 1));
      this.databaseProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 2));
      this.cacheProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 3));
      this.treasuryProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 4));
      this.repositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 5));
    }

    /**
     * The body is empty, so injecting the application object sets no fields on it.
     */
    @Override
    public void injectApplication(CloudBaseApplication cloudBaseApplication) {
    }

    /**
     * Returns a new empty set on each call, meaning no value is contributed for this flag set.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Each call creates a new builder, and each build() on it creates a new ActivityRetainedCImpl.
     * Retained components are therefore never shared through this method, though every one of them
     * points back to this singleton.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * A single provider class serves all six singleton bindings by switching on id, instead of one
     * class per binding. It holds the singleton so each case can read the module fields.
     */
    private static final class SingletonSwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction. An id outside 0 to 5 is only detected when get() reaches the
       * default branch.
       */
      private final int id;

      SingletonSwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case calls its factory afresh on every invocation. Caching does not happen here:
        // DoubleCheck.provider in initialize() memoizes the first result, so later gets through
        // the stored fields return that same object.
        switch (id) {
          case 0: // sessionProvider 
          // The only binding that needs both modules. ApplicationContextModule_ProvideContextFactory.provideContext runs on every get()
          // that reaches this case.
          return (T) SettingsStoreFactory.provide(singletonCImpl.applicationContextModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationModule));

          // Cases 1 to 5 each pass only the ActivityRetainedModule-typed field to their factory;
          // none of them needs the application context.
          case 1: // preferencesProvider 
          return (T) HelpServiceFactory.provide(singletonCImpl.applicationContextModule);

          case 2: // databaseProvider 
          return (T) ShopServiceFactory.provide(singletonCImpl.applicationContextModule);

          case 3: // cacheProvider 
          return (T) SystemApiFactory.provide(singletonCImpl.applicationContextModule);

          case 4: // treasuryProvider 
          return (T) AccountingApiFactory.provide(singletonCImpl.applicationContextModule);

          case 5: // repositoryProvider 
          return (T) TreasuryServiceFactory.provide(singletonCImpl.applicationContextModule);

          // An id with no case throws AssertionError carrying the id. For example, a provider
          // built with id 6 fails on its first get(), not when it is constructed.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that lives across activity re-creation. It adds one cached binding, the retained
   * lifecycle, and hands both the singleton and itself to every activity builder it creates.
   */
  private static final class ActivityRetainedCImpl extends ActivityComponentBase {
    /**
     * Raw Provider type, so get() returns Object and getActivityRetainedLifecycle has to cast.
     * Because of the DoubleCheck wrapper, every activity under this component sees one lifecycle
     * object.
     */
    private Provider savedStateProvider;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final SingletonCImpl singletonCImpl;

    /**
     * Assigns the singleton before initialize(), because the switching provider built there
     * captures the field's current value; the other order would leave the provider holding null.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapping creates nothing yet.
      // ActivityRetainedComponentManager_Lifecycle_Factory.newInstance runs on the first
      // getActivityRetainedLifecycle() call, and DoubleCheck returns that first object afterwards.
      this.savedStateProvider = DoubleCheck.provider(new RetainedSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passes the singleton and this retained component, so every activity built from the
      // returned builder shares this component's lifecycle provider.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The cast assumes the object from case 0 implements ActivityRetainedLifecycle. If it does not,
     * ClassCastException is thrown here on the first call, not when the provider is built.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) savedStateProvider.get();
    }

    /**
     * Same switching scheme as the singleton provider but with only id 0. It keeps both component
     * references even though case 0 reads neither.
     */
    private static final class RetainedSwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      RetainedSwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // savedStateProvider 
          // newInstance takes no arguments, so the lifecycle object does not depend on any module
          // or service.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Any id other than 0 throws AssertionError on get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component made per view model request through ViewModelCBuilder. It owns ten unscoped
   * providers and exposes them as a map keyed by class name; the Hilt view model factory picks the
   * requested view model's provider from that map.
   */
  private static final class ViewModelCImpl extends GeneratedActivityBase {
    /**
     * First of ten view model providers. None is wrapped in DoubleCheck, so each get() constructs
     * a new view model, while the services passed to it are the singleton's cached ones.
     */
    private Provider<PayReceiveTrsViewModel> payReceiveTrsViewModelProvider;

    private Provider<SettingMainViewModel> settingMainViewModelProvider;

    private Provider<ShopReportFactorViewModel> shopReportFactorViewModelProvider;

    private Provider<TreasuryBankTypeTrsViewModel> treasuryBankTypeTrsViewModelProvider;

    private Provider<TreasuryCashTypeTrsViewModel> treasuryCashTypeTrsViewModelProvider;

    private Provider<TreasuryChequeTypeTrsViewModel> treasuryChequeTypeTrsViewModelProvider;

    private Provider<TreasuryCostTypeTrsViewModel> treasuryCostTypeTrsViewModelProvider;

    private Provider<TreasuryIncomeTypeTrsViewModel> treasuryIncomeTypeTrsViewModelProvider;

    private Provider<TreasurySaveTrsArticleViewModel> treasurySaveTrsArticleViewModelProvider;

    private Provider<VerificationCodeFragmentViewModel> verificationCodeFragmentViewModelProvider;

    private final ViewModelCImpl viewModelCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Assigns both parent components before initialize(), because the ten providers capture the
     * field values at creation; calling initialize() first would give them null parents and make
     * get() fail.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Ids 0 to 9 must match the cases in ViewModelSwitchingProvider.get() and the key attached to
     * each provider in getHiltViewModelMap. For example, id 3 builds TreasuryBankTypeTrsViewModel,
     * and the map stores that provider under the same class name.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.payReceiveTrsViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.settingMainViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.shopReportFactorViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.treasuryBankTypeTrsViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.treasuryCashTypeTrsViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.treasuryChequeTypeTrsViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.treasuryCostTypeTrsViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.treasuryIncomeTypeTrsViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.treasurySaveTrsArticleViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.verificationCodeFragmentViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Builds a new map on every call, with a size hint of 10 matching the ten entries. Keys are
      // fully qualified class names written as literals, so a renamed or moved view model needs
      // its string updated or no provider is found under the new name. The raw Provider casts let
      // typed providers sit in a Provider<ViewModel> map; the real type check is the unchecked
      // cast inside get().
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(10).put("viewmodel.PayReceiveTrsViewModel", (Provider) payReceiveTrsViewModelProvider).put("viewmodel.SettingMainViewModel", (Provider) settingMainViewModelProvider).put("viewmodel.ShopReportFactorViewModel", (Provider) shopReportFactorViewModelProvider).put("viewmodel.treasury.TreasuryBankTypeTrsViewModel", (Provider) treasuryBankTypeTrsViewModelProvider).put("viewmodel.treasury.TreasuryCashTypeTrsViewModel", (Provider) treasuryCashTypeTrsViewModelProvider).put("viewmodel.treasury.TreasuryChequeTypeTrsViewModel", (Provider) treasuryChequeTypeTrsViewModelProvider).put("viewmodel.treasury.TreasuryCostTypeTrsViewModel", (Provider) treasuryCostTypeTrsViewModelProvider).put("viewmodel.treasury.TreasuryIncomeTypeTrsViewModel", (Provider) treasuryIncomeTypeTrsViewModelProvider).put("viewmodel.treasury.TreasurySaveTrsArticleViewModel", (Provider) treasurySaveTrsArticleViewModelProvider).put("viewmodel.VerificationCodeFragmentViewModel", (Provider) verificationCodeFragmentViewModelProvider).build();
    }

    /**
     * Holds all three components, but every case reads only the singleton's providers or its
     * module field.
     */
    private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      ViewModelSwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case uses new, so repeated get() calls yield distinct view models. Argument order
        // follows each constructor: case 4 passes the accounting API first and the treasury
        // service second, while cases 3, 5, 6 and 7 pass the treasury service first.
        switch (id) {
          case 0: // payReceiveTrsViewModelProvider 
          return (T) new PayReceiveTrsViewModel(singletonCImpl.repositoryProvider.get());

          case 1: // settingMainViewModelProvider 
          return (T) new SettingMainViewModel(singletonCImpl.sessionProvider.get());

          case 2: // shopReportFactorViewModelProvider 
          return (T) new ShopReportFactorViewModel(singletonCImpl.databaseProvider.get());

          case 3: // treasuryBankTypeTrsViewModelProvider 
          return (T) new TreasuryBankTypeTrsViewModel(singletonCImpl.repositoryProvider.get(), singletonCImpl.treasuryProvider.get());

          case 4: // treasuryCashTypeTrsViewModelProvider 
          return (T) new TreasuryCashTypeTrsViewModel(singletonCImpl.treasuryProvider.get(), singletonCImpl.repositoryProvider.get());

          case 5: // treasuryChequeTypeTrsViewModelProvider 
          return (T) new TreasuryChequeTypeTrsViewModel(singletonCImpl.repositoryProvider.get(), singletonCImpl.treasuryProvider.get());

          case 6: // treasuryCostTypeTrsViewModelProvider 
          return (T) new TreasuryCostTypeTrsViewModel(singletonCImpl.repositoryProvider.get(), singletonCImpl.treasuryProvider.get());

          case 7: // treasuryIncomeTypeTrsViewModelProvider 
          return (T) new TreasuryIncomeTypeTrsViewModel(singletonCImpl.repositoryProvider.get(), singletonCImpl.treasuryProvider.get());

          case 8: // treasurySaveTrsArticleViewModelProvider 
          return (T) new TreasurySaveTrsArticleViewModel(singletonCImpl.repositoryProvider.get());

          case 9: // verificationCodeFragmentViewModelProvider 
          // The only view model case that calls GeneralServiceFactory directly, so its second
          // argument comes straight from that factory rather than from a DoubleCheck-wrapped
          // provider in this graph.
          return (T) new VerificationCodeFragmentViewModel(singletonCImpl.sessionProvider.get(), GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));

          // An id outside 0 to 9 throws AssertionError on get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component. Each public inject method forwards to a private helper that sets
   * fields through static setter classes and returns the same instance. Most helpers first set
   * three base fields via ActivityFieldInjector, then the screen's own ones; the helpers for
   * TicketPanel, ItemFactory, SaleDocumentHelper and StartUpSplashActivity skip the base step. It
   * also hands out fragment and view builders and the view model factory.
   */
  private static final class ActivityCImpl extends ViewComponentBase {
    private final ActivityCImpl activityCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Keeps only the parent components; services are fetched through them each time an injection
     * runs.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Java picks among the overloaded inject methods by the argument's static type. A screen
     * passed under a supertype reaches the supertype's overload and only gets that overload's
     * fields.
     */
    @Override
    public void inject(ShopSettlementActivity instance) {
      injectShopSettlementActivity2(instance);
    }

    @Override
    public void injectFilterPayRec(TreasuryFilterPayRecActivity instance) {
      injectTreasuryFilterPayRecActivity2(instance);
    }

    @Override
    public void injectDefinitionUserEditActivity(DefinitionUserEditActivity instance) {
      injectDefinitionUserEditActivity2(instance);
    }

    @Override
    public void injectPosList(TreasuryPosListActivity instance) {
      injectTreasuryPosListActivity2(instance);
    }

    @Override
    public void injectDefinitionUserShowActivity(DefinitionUserShowActivity instance) {
      injectDefinitionUserShowActivity2(instance);
    }

    @Override
    public void injectDefinitionCustomerListActivity(DefinitionCustomerListActivity instance) {
      injectDefinitionCustomerListActivity2(instance);
    }

    @Override
    public void inject(ShopReturnFactorProductListActivity instance) {
      injectShopReturnFactorProductListActivity2(instance);
    }

    @Override
    public void injectProductGrpList(StoreProductGrpList instance) {
      injectStoreProductGrpList2(instance);
    }

    @Override
    public void injectAddProductUnit(StoreAddProductUnit instance) {
      injectStoreAddProductUnit2(instance);
    }

    @Override
    public void injectRegisterChooseDatabase(RegisterChooseDatabaseActivity instance) {
      injectRegisterChooseDatabaseActivity2(instance);
    }

    @Override
    public void injectDefinePosDetail(TreasuryDefinePosDetailActivity instance) {
      injectTreasuryDefinePosDetailActivity2(instance);
    }

    @Override
    public void inject(NoticeDetailActivity instance) {
      injectNoticeDetailActivity2(instance);
    }

    @Override
    public void inject(ShopBankPosSelectActivity instance) {
      injectShopBankPosSelectActivity2(instance);
    }

    @Override
    public void injectReceiptPrint(SettingReceiptPrintActivity instance) {
      injectSettingReceiptPrintActivity2(instance);
    }

    @Override
    public void injectDefinitionsMainActivity(DefinitionsMainActivity instance) {
      injectDefinitionsMainActivity2(instance);
    }

    @Override
    public void injectShowProduct(StoreShowProduct instance) {
      injectStoreShowProduct2(instance);
    }

    @Override
    public void injectChangePassword(SettingChangePasswordActivity instance) {
      injectSettingChangePasswordActivity2(instance);
    }

    @Override
    public void injectReportParameter(ReportParameterActivity instance) {
      injectReportParameterActivity2(instance);
    }

    @Override
    public void injectTicketPanel(TicketPanel instance) {
      injectTicketPanel2(instance);
    }

    @Override
    public void injectActivity(VerificationByPhoneChangePassActivity instance) {
      injectVerificationByPhoneChangePassActivity2(instance);
    }

    @Override
    public void injectReportMain(ReportMainActivity instance) {
      injectReportMainActivity2(instance);
    }

    @Override
    public void inject(ShopFactorChequePaymentType instance) {
      injectShopFactorChequePaymentType2(instance);
    }

    @Override
    public void injectDefinitionShowCustomerActivity(DefinitionShowCustomerActivity instance) {
      injectDefinitionShowCustomerActivity2(instance);
    }

    @Override
    public void injectFactorCashPayment(ShopFactorCashPayment instance) {
      injectShopFactorCashPayment2(instance);
    }

    @Override
    public void inject(ShopReturnFactorVerifyActivity instance) {
      injectShopReturnFactorVerifyActivity2(instance);
    }

    @Override
    public void injectChangeYear(SettingChangeYearActivity instance) {
      injectSettingChangeYearActivity2(instance);
    }

    @Override
    public void injectLockDetail(SettingLockDetailActivity instance) {
      injectSettingLockDetailActivity2(instance);
    }

    /**
     * Each call yields a new builder carrying this activity component, so fragments built from it
     * read services through the same singleton and can reach this activity's view model factory.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectDefinitionYearList(DefinitionYearList instance) {
      injectDefinitionYearList2(instance);
    }

    @Override
    public void inject(ShopFactorRegisterTabletActivity instance) {
      injectShopFactorRegisterTabletActivity2(instance);
    }

    @Override
    public void injectDefinitionAddYear(DefinitionAddYear instance) {
      injectDefinitionAddYear2(instance);
    }

    @Override
    public void injectBankAccountDetail(TreasuryBankAccountDetailActivity instance) {
      injectTreasuryBankAccountDetailActivity2(instance);
    }

    @Override
    public void injectCashDeskCloseDetails(ShopCashDeskCloseDetailsActivity instance) {
      injectShopCashDeskCloseDetailsActivity2(instance);
    }

    @Override
    public void injectChangeState(TreasuryChangeStateChequeActivity instance) {
      injectTreasuryChangeStateChequeActivity2(instance);
    }

    @Override
    public void inject(ShopProductGroupingDefinition instance) {
      injectShopProductGroupingDefinition2(instance);
    }

    @Override
    public void injectProductAddEdit(StoreProductAddEdit instance) {
      injectStoreProductAddEdit2(instance);
    }

    @Override
    public void injectPriceEdtGrp(ShopPriceEdtGrpActivity instance) {
      injectShopPriceEdtGrp(instance);
    }

    /**
     * ItemFactory only gets the settings store, through ComponentBinder.setComponent; none of the
     * three base activity fields are set on it.
     */
    @Override
    public void injectApp(ItemFactory instance) {
      injectDbDialog(instance);
    }

    @Override
    public void injectDefinitionCharacterEditActivity(DefinitionCharacterEditActivity instance) {
      injectDefinitionCharacterEditActivity2(instance);
    }

    @Override
    public void injectFactorDone(ShopFactorDone instance) {
      injectShopFactorDone2(instance);
    }

    @Override
    public void injectGeneral(SettingGeneralActivity instance) {
      injectSettingGeneralActivity2(instance);
    }

    @Override
    public void injectSecurity(SettingSecurityActivity instance) {
      injectSettingSecurityActivity2(instance);
    }

    @Override
    public void injectFactorDoneMoreInfo(ShopFactorDoneMoreInfo instance) {
      injectShopFactorDoneMoreInfo2(instance);
    }

    /**
     * Built afresh on each call. SetBuilder collects the ten keys returned by the key provider
     * classes, and any duplicate keys collapse because the result is a set. This set and the map
     * in ViewModelCImpl.getHiltViewModelMap are built independently, so a view model added to one
     * also has to be added to the other and to ViewModelSwitchingProvider.
     */
    public Set<String> viewModelKeys() {
      return SetBuilder.<String>newSetBuilder(10).add(PayReceiveTrsViewModelKeyProvider.key()).add(SettingMainViewModelKeyProvider.key()).add(ShopReportFactorViewModelKeyProvider.key()).add(TreasuryBankTypeTrsViewModelKeyProvider.provide()).add(TreasuryCashTypeTrsViewModelKeyProvider.provide()).add(TreasuryChequeTypeTrsViewModelKeyProvider.provide()).add(TreasuryCostTypeTrsViewModelKeyProvider.provide()).add(TreasuryIncomeTypeTrsViewModelKeyProvider.provide()).add(TreasurySaveTrsArticleViewModelKeyProvider.provide()).add(VerificationCodeFragmentViewModelKeyProvider.key()).build();
    }

    @Override
    public void injectOnlineUserList(OnlineUserListActivity instance) {
      injectOnlineUserListActivity2(instance);
    }

    /**
     * Sets the base fields and a company service on SettingOwnerDescription; nothing else happens
     * in this method.
     */
    @Override
    public void onOwnerDescriptionSelected(SettingOwnerDescription instance) {
      injectSettingOwnerDescription2(instance);
    }

    @Override
    public void injectCashDeskSave(TreasuryCashDeskSaveActivity instance) {
      injectTreasuryCashDeskSaveActivity2(instance);
    }

    @Override
    public void injectDefinitionCustomerListFilterActivity(DefinitionCustomerListFilterActivity instance) {
      injectDefinitionCustomerListFilterActivity2(instance);
    }

    /**
     * Each call assembles a new factory from three parts: the Application taken from
     * ApplicationContextModule, the key set from viewModelKeys(), and a new ViewModelCBuilder.
     * That builder is tied to the singleton and the retained component, so view models created
     * through it share the retained component but not this activity component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationModule), viewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public void injectAddProductGrp(StoreAddProductGrp instance) {
      injectStoreAddProductGrp2(instance);
    }

    @Override
    public void injectTax(SettingTaxActivity instance) {
      injectSettingTaxActivity2(instance);
    }

    @Override
    public void inject(ShopCashDeskCloseActivity instance) {
      injectShopCashDeskCloseActivity2(instance);
    }

    @Override
    public void injectProductDetail(StoreProductDetail instance) {
      injectStoreProductDetail2(instance);
    }

    @Override
    public void injectUpgradeApp(UpgradeAppActivity instance) {
      injectUpgradeAppActivity2(instance);
    }

    @Override
    public void inject(ShopFactorFilterActivity instance) {
      injectShopFactorFilterActivity2(instance);
    }

    @Override
    public void inject(ShopProductPriceActivity instance) {
      injectShopProductPriceActivity2(instance);
    }

    @Override
    public void injectProductList(StoreProductList instance) {
      injectStoreProductList2(instance);
    }

    @Override
    public void injectReturnFactorList(ShopReturnFactorListActivity instance) {
      injectShopReturnFactorListActivity2(instance);
    }

    @Override
    public void inject(ShopFactorPosPayment instance) {
      injectShopFactorPosPayment2(instance);
    }

    @Override
    public void inject(ShopPriceListCalcActivity instance) {
      injectShopPriceListCalcActivity2(instance);
    }

    @Override
    public void injectMainActivity(StoreMainActivity instance) {
      injectStoreMainActivity2(instance);
    }

    @Override
    public void inject(ShopProductGroupAddProduct instance) {
      injectShopProductGroupAddProduct2(instance);
    }

    @Override
    public void inject(ShopImportProductsFromExcel instance) {
      injectShopImportProductsFromExcel2(instance);
    }

    @Override
    public void injectChequeList(TreasuryChequeListActivity instance) {
      injectTreasuryChequeListActivity2(instance);
    }

    @Override
    public void inject(MainCloudActivity instance) {
      injectMainCloudActivity2(instance);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Each call gives a new ViewCBuilder bound to this activity component; views built from it
      // have no fragment parent.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectRegisterServerAddressUrl(RegisterServerAddressUrlActivity instance) {
      injectRegisterServerAddressUrlActivity2(instance);
    }

    @Override
    public void injectUserDetail(SettingUserDetailActivity instance) {
      injectSettingUserDetailActivity2(instance);
    }

    @Override
    public void injectBuySail(SettingBuySailActivity instance) {
      injectSettingBuySailActivity2(instance);
    }

    @Override
    public void injectRegisterLogin(RegisterLoginActivity instance) {
      injectRegisterLoginActivity2(instance);
    }

    @Override
    public void inject(ShopPriceListActivity instance) {
      injectShopPriceListActivity2(instance);
    }

    /**
     * Overload for BaseActivity itself. A screen passed under the BaseActivity static type lands
     * here and gets only the three base fields, not its screen-specific ones.
     */
    @Override
    public void injectActivity(BaseActivity instance) {
      injectBaseActivity2(instance);
    }

    @Override
    public void injectShowBankAccount(TreasuryShowBankAccountDetail instance) {
      injectTreasuryShowBankAccountDetail2(instance);
    }

    @Override
    public void injectDefinitionAddCharacterGroupActivity(DefinitionAddCharacterGroupActivity instance) {
      injectDefinitionAddCharacterGroupActivity2(instance);
    }

    @Override
    public void inject(ShopFactorRegisterActivity instance) {
      injectShopFactorRegisterActivity2(instance);
    }

    @Override
    public void injectRestoreChoose(SettingRestoreChooseActivity instance) {
      injectSettingRestoreChooseActivity2(instance);
    }

    @Override
    public void injectInviteUserToCloudActivity(InviteUserToCloudActivity instance) {
      injectInviteUserToCloudActivity2(instance);
    }

    @Override
    public void injectOwnerDetailEdit(SettingOwnerDetailEdit instance) {
      injectSettingOwnerDetailEdit2(instance);
    }

    @Override
    public void injectDefinitionUserResetPassword(DefinitionUserResetPassword instance) {
      injectDefinitionUserResetPassword2(instance);
    }

    @Override
    public void injectRegisterLoginSetting(RegisterLoginSettingActivity instance) {
      injectRegisterLoginSettingActivity2(instance);
    }

    /**
     * SaleDocumentHelper only gets the shop service, through HelperInjector; no base fields are
     * set.
     */
    @Override
    public void onReady(SaleDocumentHelper instance) {
      injectDbHolder(instance);
    }

    @Override
    public void injectMain(SettingMainActivity instance) {
      injectSettingMainActivity2(instance);
    }

    @Override
    public void injectDefinitionUserListActivity(DefinitionUserListActivity instance) {
      injectDefinitionUserList(instance);
    }

    @Override
    public void inject(FirstLoginActivity instance) {
      injectFirstLoginActivity2(instance);
    }

    @Override
    public void injectDocumentsType(SettingDocumentsTypeActivity instance) {
      injectSettingDocumentsTypeActivity2(instance);
    }

    @Override
    public void injectRegisterExpireDate(RegisterExpireDateActivity instance) {
      injectRegisterExpireDateActivity2(instance);
    }

    @Override
    public void injectPosSave(TreasuryPosSaveActivity instance) {
      injectTreasuryPosSaveActivity2(instance);
    }

    @Override
    public void injectShowPosDetail(TreasuryShowPosDetail instance) {
      injectTreasuryShowPosDetail2(instance);
    }

    @Override
    public void injectRegisterUserTicketPanel(SettingRegisterUserTicketPanel instance) {
      injectSettingRegisterUserTicketPanel2(instance);
    }

    @Override
    public void injectDefinitionShowYearActivity(DefinitionShowYearActivity instance) {
      injectDefinitionShowYearActivity2(instance);
    }

    @Override
    public void injectShopShowFactorDetails(ShopShowFactorDetailsActivity instance) {
      injectShopShowFactorDetailsActivity2(instance);
    }

    @Override
    public void inject(LockActivity instance) {
      injectLockActivity2(instance);
    }

    @Override
    public void inject(NotificationActivity instance) {
      injectNotificationActivity2(instance);
    }

    @Override
    public void injectChequeSave(TreasuryChequeSaveActivity instance) {
      injectTreasuryChequeSaveActivity2(instance);
    }

    @Override
    public void injectProductEdit(ShopProductEditActivity instance) {
      injectShopProductEdit(instance);
    }

    @Override
    public void inject(StartUpSplashActivity instance) {
      injectStartUpSplashActivity2(instance);
    }

    @Override
    public void injectRestoreProgress(SettingRestoreProgressActivity instance) {
      injectSettingRestoreProgressActivity2(instance);
    }

    @Override
    public void injectSettlementTablet(ShopSettlementTabletActivity instance) {
      injectShopSettlementTabletActivity2(instance);
    }

    @Override
    public void injectResetFactory(SettingResetFactory instance) {
      injectSettingResetFactory2(instance);
    }

    @Override
    public void inject(ShopOpenCashDeskActivity instance) {
      injectShopOpenCashDeskActivity2(instance);
    }

    /**
     * Starts with the three ActivityFieldInjector setters used by most helpers: the settings store
     * from sessionProvider, a GeneralServiceFactory result, and the help service from
     * preferencesProvider. It then adds a second, separate GeneralServiceFactory result and the
     * cached treasury service. The argument is returned so the call can be chained, though the
     * public inject method ignores the result.
     */
    private ShopSettlementActivity injectShopSettlementActivity2(ShopSettlementActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopSettlementActivityFieldInjector.injectSettlementApi(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ShopSettlementActivityFieldInjector.injectFactorRepository(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * After the base fields, adds a customer service from a second GeneralServiceFactory call and
     * the cached treasury service, so provide runs twice in this method.
     */
    private TreasuryFilterPayRecActivity injectTreasuryFilterPayRecActivity2(TreasuryFilterPayRecActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      TreasuryFilterPayRecActivityInjections.injectCustomerService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      TreasuryFilterPayRecActivityInjections.injectTreasuryService(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Adds a second GeneralServiceFactory result and the cached treasury service; two factory
     * calls in total.
     */
    private DefinitionUserEditActivity injectDefinitionUserEditActivity2(DefinitionUserEditActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      UserEditInjector.injectGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      UserEditInjector.injectTreasuryService(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Adds only the cached treasury service, so GeneralServiceFactory runs once, for the base
     * field.
     */
    private TreasuryPosListActivity injectTreasuryPosListActivity2(TreasuryPosListActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      TreasuryPosListInjector.injectApi(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * The settings store is fetched twice from sessionProvider: once for the base field and once
     * for UserShowInjector. Whether both calls return the same object is decided by
     * DoubleCheck.provider.
     */
    private DefinitionUserShowActivity injectDefinitionUserShowActivity2(DefinitionUserShowActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      // This is the method's second GeneralServiceFactory call, separate from the one two lines
      // up. Whether the two fields hold one object depends on that factory.
      UserShowInjector.injectGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      UserShowInjector.injectSettingsStore(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Adds a second general service and the settings store again. sessionProvider is read twice,
     * and the DoubleCheck wrapper returns the same cached store both times.
     */
    private DefinitionCustomerListActivity injectDefinitionCustomerListActivity2(DefinitionCustomerListActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      CustomerListActivityInjector.injectGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      CustomerListActivityInjector.injectSettingsStore(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Adds two cached services, the shop service and the settings store; GeneralServiceFactory is
     * called only for the base field.
     */
    private ShopReturnFactorProductListActivity injectShopReturnFactorProductListActivity2(
        ShopReturnFactorProductListActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopReturnProductListFieldInjector.injectReturnRepository(instance, singletonCImpl.databaseProvider.get());
      ShopReturnProductListFieldInjector.injectReturnSettings(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Base fields plus the cached shop service. StoreAddProductUnit, StoreAddProductGrp,
     * StoreProductDetail, StoreProductAddEdit, StoreProductList and StoreMainActivity follow the
     * same shape through their own setter classes.
     */
    private StoreProductGrpList injectStoreProductGrpList2(StoreProductGrpList instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ProductGrpListFieldInjector.injectProductService(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Same shape as the product group list helper: base fields, then the shop service through
     * AddProductUnitFieldInjector.
     */
    private StoreAddProductUnit injectStoreAddProductUnit2(StoreAddProductUnit instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      AddProductUnitFieldInjector.injectProductService(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Adds a second GeneralServiceFactory result and the settings store, so both sessionProvider
     * and GeneralServiceFactory are used twice here.
     */
    private RegisterChooseDatabaseActivity injectRegisterChooseDatabaseActivity2(RegisterChooseDatabaseActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      RegisterChooseDatabaseFieldInjector.setApiService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      RegisterChooseDatabaseFieldInjector.setSession(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Adds only the cached treasury service.
     */
    private TreasuryDefinePosDetailActivity injectTreasuryDefinePosDetailActivity2(TreasuryDefinePosDetailActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      TreasuryDefinePosDetailActivityInjections.injectApi(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Base fields plus the shop service through AddProductGrpFieldInjector.
     */
    private StoreAddProductGrp injectStoreAddProductGrp2(StoreAddProductGrp instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      AddProductGrpFieldInjector.injectProductService(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Adds the settings store and the treasury service, both from cached providers, with no extra
     * factory call.
     */
    private ShopBankPosSelectActivity injectShopBankPosSelectActivity2(ShopBankPosSelectActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopBankPosSelectActivityFieldInjector.injectSettings(instance, singletonCImpl.sessionProvider.get());
      ShopBankPosSelectActivityFieldInjector.injectApi(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Sets only the three base fields, the common prefix most other activity helpers repeat; three
     * service lookups in total.
     */
    private BaseActivity injectBaseActivity2(BaseActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      return instance;
    }

    /**
     * Adds one more GeneralServiceFactory result, so provide runs twice.
     */
    private DefinitionAddCharacterGroupActivity injectDefinitionAddCharacterGroupActivity2(
        DefinitionAddCharacterGroupActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      AddCharacterGroupInjector.injectGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Sets only the settings store; TicketPanel gets none of the base fields.
     */
    private TicketPanel injectTicketPanel2(TicketPanel instance) {
      TicketPanelFieldInjector.injectAppSettings(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Same pattern as the character group helper: base fields plus one more general service.
     */
    private DefinitionAddYear injectDefinitionAddYear2(DefinitionAddYear instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      AddYearInjector.injectGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds a second general service and the cached accounting API from treasuryProvider.
     */
    private DefinitionCharacterEditActivity injectDefinitionCharacterEditActivity2(DefinitionCharacterEditActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      CharacterEditInjector.injectGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      CharacterEditInjector.injectAccountingApi(instance, singletonCImpl.treasuryProvider.get());
      return instance;
    }

    /**
     * Base fields plus a second general service.
     */
    private DefinitionCustomerListFilterActivity injectDefinitionCustomerListFilterActivity2(
        DefinitionCustomerListFilterActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      CustomerListFilterInjector.injectGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Base fields plus a second general service.
     */
    private DefinitionUserResetPassword injectDefinitionUserResetPassword2(DefinitionUserResetPassword instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      UserResetPasswordInjector.injectGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds the cached shop service as its only extra field.
     */
    private ShopCashDeskCloseDetailsActivity injectShopCashDeskCloseDetailsActivity2(ShopCashDeskCloseDetailsActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopCashDeskCloseDetailsSetters.injectDependency(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Adds three fields in the call order One, Three, Two: a second general service, the shop
     * service and the settings store.
     */
    private ShopReturnFactorListActivity injectShopReturnFactorListActivity2(ShopReturnFactorListActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopReturnFactorListSetters.injectDependencyOne(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ShopReturnFactorListSetters.injectDependencyThree(instance, singletonCImpl.databaseProvider.get());
      ShopReturnFactorListSetters.injectDependencyTwo(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Adds the cached shop service.
     */
    private ShopFactorDoneMoreInfo injectShopFactorDoneMoreInfo2(ShopFactorDoneMoreInfo instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopFactorDoneMoreInfoSetters.injectDependency(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Adds the settings store a second time through the session setter, so both fields receive the
     * one cached store.
     */
    private UpgradeAppActivity injectUpgradeAppActivity2(UpgradeAppActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      UpgradeAppFieldInjector.setSession(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Adds a second general service, then the shop service.
     */
    private ShopFactorDone injectShopFactorDone2(ShopFactorDone instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopFactorDoneSetters.injectDependencyOne(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ShopFactorDoneSetters.injectDependencyTwo(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * The filter data source comes from a new GeneralServiceFactory call and the filter repository
     * from the cached shop service.
     */
    private ShopFactorFilterActivity injectShopFactorFilterActivity2(ShopFactorFilterActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopFactorFilterFieldInjector.injectFilterDataSource(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ShopFactorFilterFieldInjector.injectFilterRepository(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Adds the cached treasury service as the payment service.
     */
    private ShopFactorPosPayment injectShopFactorPosPayment2(ShopFactorPosPayment instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopFactorPosPaymentFieldInjector.injectPaymentService(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Adds the cached treasury service.
     */
    private ShopFactorChequePaymentType injectShopFactorChequePaymentType2(ShopFactorChequePaymentType instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopFactorChequePaymentTypeFieldInjector.injectTreasuryService(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Adds the cached treasury service through ShopFactorCashPaymentSetters.
     */
    private ShopFactorCashPayment injectShopFactorCashPayment2(ShopFactorCashPayment instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopFactorCashPaymentSetters.injectDependency(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Adds the cached treasury service.
     */
    private TreasuryChequeListActivity injectTreasuryChequeListActivity2(TreasuryChequeListActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      TreasuryChequeListActivityInjections.injectApi(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Adds the cached treasury service.
     */
    private TreasuryShowBankAccountDetail injectTreasuryShowBankAccountDetail2(TreasuryShowBankAccountDetail instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      TreasuryShowBankAccountServiceInjector.injectApiService(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Adds a second general service; two factory calls in all.
     */
    private SettingLockDetailActivity injectSettingLockDetailActivity2(SettingLockDetailActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      SettingLockDetailFieldInjector.injectLockApi(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds the cached treasury service.
     */
    private TreasuryShowPosDetail injectTreasuryShowPosDetail2(TreasuryShowPosDetail instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      TreasuryShowPosDetailInjections.injectApiService(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Adds the cached treasury service through TreasuryChangeStateServiceInjector.
     */
    private TreasuryChangeStateChequeActivity injectTreasuryChangeStateChequeActivity2(
        TreasuryChangeStateChequeActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      TreasuryChangeStateServiceInjector.injectChequeService(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Adds a second general service.
     */
    private SettingChangePasswordActivity injectSettingChangePasswordActivity2(SettingChangePasswordActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      SettingChangePasswordFieldInjector.injectApi(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds the settings store a second time, so both fields hold the same cached store.
     */
    private SettingSecurityActivity injectSettingSecurityActivity2(SettingSecurityActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      SettingSecurityFieldInjector.injectSecurityPrefs(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Adds a second general service.
     */
    private SettingUserDetailActivity injectSettingUserDetailActivity2(SettingUserDetailActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      SettingUserDetailFieldInjector.injectUserService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds the cached shop service and the settings store.
     */
    private SettingMainActivity injectSettingMainActivity2(SettingMainActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      SettingMainFieldInjector.injectNavigator(instance, singletonCImpl.databaseProvider.get());
      SettingMainFieldInjector.injectSession(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Adds three fields: the shop service, a second general service and the settings store.
     */
    private SettingBuySailActivity injectSettingBuySailActivity2(SettingBuySailActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      SettingBuySailFieldInjector.injectReportService(instance, singletonCImpl.databaseProvider.get());
      SettingBuySailFieldInjector.injectConfigApi(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      SettingBuySailFieldInjector.injectConfigService(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Adds a second general service and the settings store.
     */
    private SettingChangeYearActivity injectSettingChangeYearActivity2(SettingChangeYearActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      SettingChangeYearFieldInjector.injectApi(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      SettingChangeYearFieldInjector.injectHelper(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Adds the shop service and the accounting API, both cached.
     */
    private SettingDocumentsTypeActivity injectSettingDocumentsTypeActivity2(SettingDocumentsTypeActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      SettingDocumentsTypeFieldInjector.injectSettingApi(instance, singletonCImpl.databaseProvider.get());
      SettingDocumentsTypeFieldInjector.injectAccountingApi(instance, singletonCImpl.treasuryProvider.get());
      return instance;
    }

    /**
     * Adds a second general service.
     */
    private SettingReceiptPrintActivity injectSettingReceiptPrintActivity2(SettingReceiptPrintActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      SettingReceiptPrintFieldInjector.injectApi(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds the shop service and the settings store, both cached.
     */
    private SettingGeneralActivity injectSettingGeneralActivity2(SettingGeneralActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      SettingGeneralFieldInjector.injectSettingApi(instance, singletonCImpl.databaseProvider.get());
      SettingGeneralFieldInjector.injectSettingsStore(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Adds a second general service and the system API from cacheProvider.
     */
    private SettingResetFactory injectSettingResetFactory2(SettingResetFactory instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      SettingResetFactoryFieldInjector.injectUserApi(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      SettingResetFactoryFieldInjector.injectSmsApi(instance, singletonCImpl.cacheProvider.get());
      return instance;
    }

    /**
     * Adds a second general service and the cached treasury service.
     */
    private TreasuryBankAccountDetailActivity injectTreasuryBankAccountDetailActivity2(
        TreasuryBankAccountDetailActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      TreasuryBankAccountDetailActivityInjections.injectCurrencyService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      TreasuryBankAccountDetailActivityInjections.injectBankService(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Adds a second general service.
     */
    private NotificationActivity injectNotificationActivity2(NotificationActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      NotificationActivityMembersInjector.injectService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds a second general service.
     */
    private ShopImportProductsFromExcel injectShopImportProductsFromExcel2(ShopImportProductsFromExcel instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopImportProductsFromExcelFieldInjector.injectApi(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds a second general service and the settings store again.
     */
    private DefinitionsMainActivity injectDefinitionsMainActivity2(DefinitionsMainActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      DefinitionsMainInjector.injectGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      DefinitionsMainInjector.injectSettingsStore(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Sets the shop service before the general service (Two before One); two GeneralServiceFactory
     * calls in all.
     */
    private ShopShowFactorDetailsActivity injectShopShowFactorDetailsActivity2(ShopShowFactorDetailsActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopShowFactorDetailsSetters.injectDependencyTwo(instance, singletonCImpl.databaseProvider.get());
      ShopShowFactorDetailsSetters.injectDependencyOne(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds the cached treasury service.
     */
    private TreasuryChequeSaveActivity injectTreasuryChequeSaveActivity2(TreasuryChequeSaveActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      TreasuryChequeSaveActivityInjections.injectApi(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Adds the treasury service and then the shop service, both cached.
     */
    private ShopCashDeskCloseActivity injectShopCashDeskCloseActivity2(ShopCashDeskCloseActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopCashDeskCloseActivityFieldInjector.injectTreasuryService(instance, singletonCImpl.repositoryProvider.get());
      ShopCashDeskCloseActivityFieldInjector.injectCloseService(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Base fields plus the shop service.
     */
    private StoreProductDetail injectStoreProductDetail2(StoreProductDetail instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ProductDetailFieldInjector.injectProductService(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Sets only the shop service; no base fields.
     */
    private SaleDocumentHelper injectDbHolder(SaleDocumentHelper instance) {
      HelperInjector.inject(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Sets only the settings store, through ComponentBinder.
     */
    private ItemFactory injectDbDialog(ItemFactory instance) {
      ComponentBinder.setComponent(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Adds the shop service and the settings store, both cached.
     */
    private ShopProductGroupAddProduct injectShopProductGroupAddProduct2(ShopProductGroupAddProduct instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopProductGroupAddProductFieldInjector.injectProductService(instance, singletonCImpl.databaseProvider.get());
      ShopProductGroupAddProductFieldInjector.injectProductHelper(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Base fields plus the shop service.
     */
    private StoreProductAddEdit injectStoreProductAddEdit2(StoreProductAddEdit instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ProductAddEditFieldInjector.injectProductService(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Adds the cached shop service.
     */
    private ShopProductGroupingDefinition injectShopProductGroupingDefinition2(ShopProductGroupingDefinition instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ProductGroupingFieldInjector.injectProductGroupingRepository(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Adds the shop service and the settings store.
     */
    private ShopProductPriceActivity injectShopProductPriceActivity2(ShopProductPriceActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopProductPriceActivityFieldInjector.injectProductPriceApi(instance, singletonCImpl.databaseProvider.get());
      ShopProductPriceActivityFieldInjector.injectSettings(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Adds three fields: a second general service, the accounting API and the treasury service. It
     * is one of three activity helpers that receive the accounting API, with character edit and
     * documents type.
     */
    private TreasuryCashDeskSaveActivity injectTreasuryCashDeskSaveActivity2(TreasuryCashDeskSaveActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      TreasuryCashDeskSaveActivityInjections.injectUserService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      TreasuryCashDeskSaveActivityInjections.injectTafsiliService(instance, singletonCImpl.treasuryProvider.get());
      TreasuryCashDeskSaveActivityInjections.injectCashDeskService(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Sets the shop service before a second general service.
     */
    private ShopPriceListActivity injectShopPriceListActivity2(ShopPriceListActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopPriceListFieldInjector.injectPriceListRepository(instance, singletonCImpl.databaseProvider.get());
      ShopPriceListFieldInjector.injectPriceListDataSource(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds a second general service, then the shop service.
     */
    private ShopProductEditActivity injectShopProductEdit(ShopProductEditActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopProductEditSetters.injectDependencyOne(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ShopProductEditSetters.injectDependencyTwo(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Adds the cached treasury service.
     */
    private TreasuryPosSaveActivity injectTreasuryPosSaveActivity2(TreasuryPosSaveActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      TreasuryPosSaveServiceInjector.injectApiService(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Adds the shop service and the treasury service, both cached.
     */
    private ShopReturnFactorVerifyActivity injectShopReturnFactorVerifyActivity2(ShopReturnFactorVerifyActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopReturnFactorVerifyActivityFieldInjector.injectFactorApi(instance, singletonCImpl.databaseProvider.get());
      ShopReturnFactorVerifyActivityFieldInjector.injectCashDeskApi(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Adds a second general service and the settings store.
     */
    private OnlineUserListActivity injectOnlineUserListActivity2(OnlineUserListActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      OnlineUserListFieldInjector.setApiService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      OnlineUserListFieldInjector.setSession(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Adds a second general service.
     */
    private SettingOwnerDetailEdit injectSettingOwnerDetailEdit2(SettingOwnerDetailEdit instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      SettingOwnerDetailEditFieldInjector.injectCompanyService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds the shop service through StoreProductBinder.assignProductLink.
     */
    private StoreShowProduct injectStoreShowProduct2(StoreShowProduct instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      StoreProductBinder.assignProductLink(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Adds a second general service.
     */
    private NoticeDetailActivity injectNoticeDetailActivity2(NoticeDetailActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      NoticeDetailActivityMembersInjector.injectService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds only the shop service, unlike the ShopSettlementActivity helper, which adds a general
     * service and the treasury service.
     */
    private ShopSettlementTabletActivity injectShopSettlementTabletActivity2(ShopSettlementTabletActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopSettlementTabletSetters.injectDependency(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Adds a second general service.
     */
    private ReportParameterActivity injectReportParameterActivity2(ReportParameterActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ReportParameterFieldInjector.setApiService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds a second general service.
     */
    private ReportMainActivity injectReportMainActivity2(ReportMainActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ReportMainFieldInjector.setApiService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Sets the most fields of any helper. On top of the base fields it adds a second general
     * service, the shop service, the system API and the settings store again, so both
     * sessionProvider and GeneralServiceFactory are used twice.
     */
    private MainCloudActivity injectMainCloudActivity2(MainCloudActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      MainCloudFieldSetters.setRepository(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      MainCloudFieldSetters.setProvider(instance, singletonCImpl.databaseProvider.get());
      MainCloudFieldSetters.setApiService(instance, singletonCImpl.cacheProvider.get());
      MainCloudFieldSetters.setSettings(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Sets the shop service before a second general service.
     */
    private ShopPriceEdtGrpActivity injectShopPriceEdtGrp(ShopPriceEdtGrpActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopPriceEdtGrpSetters.injectDependencyTwo(instance, singletonCImpl.databaseProvider.get());
      ShopPriceEdtGrpSetters.injectDependencyOne(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds a second general service.
     */
    private SettingOwnerDescription injectSettingOwnerDescription2(SettingOwnerDescription instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      SettingOwnerDescriptionFieldInjector.injectCompanyService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds the settings store again, a second general service and the system API.
     */
    private VerificationByPhoneChangePassActivity injectVerificationByPhoneChangePassActivity2(
        VerificationByPhoneChangePassActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ActivityFieldSetter.setUserSettings(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldSetter.setApiService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldSetter.setSmsService(instance, singletonCImpl.cacheProvider.get());
      return instance;
    }

    /**
     * Adds a second general service and the settings store.
     */
    private DefinitionUserListActivity injectDefinitionUserList(DefinitionUserListActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      UserListInjector.injectGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      UserListInjector.injectSettingsStore(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Adds a second general service.
     */
    private DefinitionShowCustomerActivity injectDefinitionShowCustomerActivity2(DefinitionShowCustomerActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShowCustomerInjector.injectGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds a second general service.
     */
    private DefinitionShowYearActivity injectDefinitionShowYearActivity2(DefinitionShowYearActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShowYearInjector.injectGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds a second general service.
     */
    private DefinitionYearList injectDefinitionYearList2(DefinitionYearList instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      YearListInjector.injectGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds the settings store again.
     */
    private FirstLoginActivity injectFirstLoginActivity2(FirstLoginActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      FirstLoginFieldSetters.setSettings(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Adds a second general service.
     */
    private InviteUserToCloudActivity injectInviteUserToCloudActivity2(InviteUserToCloudActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      InviteUserToCloudInjector.injectGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds the settings store again.
     */
    private LockActivity injectLockActivity2(LockActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      LockFieldSetters.setSettings(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    // The splash screen is not a BaseActivity and only gets its own fields.
    private StartUpSplashActivity injectStartUpSplashActivity2(StartUpSplashActivity instance) {
      // Both services come from cached providers, so this helper makes no GeneralServiceFactory
      // call at all.
      StartUpSplashFieldSetters.setApiService(instance, singletonCImpl.cacheProvider.get());
      StartUpSplashFieldSetters.setSettings(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Adds the settings store again.
     */
    private RegisterExpireDateActivity injectRegisterExpireDateActivity2(RegisterExpireDateActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      RegisterExpireDateFieldInjector.setSession(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Adds a second general service and the settings store.
     */
    private RegisterLoginActivity injectRegisterLoginActivity2(RegisterLoginActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      RegisterLoginFieldInjector.setApiService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      RegisterLoginFieldInjector.setSession(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Adds the settings store again.
     */
    private RegisterLoginSettingActivity injectRegisterLoginSettingActivity2(RegisterLoginSettingActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      RegisterLoginSettingFieldInjector.setSession(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Adds a second general service and the settings store.
     */
    private RegisterServerAddressUrlActivity injectRegisterServerAddressUrlActivity2(RegisterServerAddressUrlActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      RegisterServerAddressUrlFieldInjector.setApiService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      RegisterServerAddressUrlFieldInjector.setSession(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Base fields plus the shop service.
     */
    private StoreMainActivity injectStoreMainActivity2(StoreMainActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      MainActivityFieldInjector.injectProductService(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Base fields plus the shop service.
     */
    private StoreProductList injectStoreProductList2(StoreProductList instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ProductListFieldInjector.injectProductService(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Adds the cached shop service.
     */
    private SettingRestoreChooseActivity injectSettingRestoreChooseActivity2(SettingRestoreChooseActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      SettingRestoreChooseFieldInjector.injectFactorApi(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Adds the shop service and a second general service.
     */
    private SettingRestoreProgressActivity injectSettingRestoreProgressActivity2(SettingRestoreProgressActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      SettingRestoreProgressFieldInjector.injectProductApi(instance, singletonCImpl.databaseProvider.get());
      SettingRestoreProgressFieldInjector.injectAccountApi(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds the cached shop service.
     */
    private SettingTaxActivity injectSettingTaxActivity2(SettingTaxActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      SettingTaxFieldInjector.injectApiService(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Adds the system API and the settings store, both cached.
     */
    private SettingRegisterUserTicketPanel injectSettingRegisterUserTicketPanel2(SettingRegisterUserTicketPanel instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      SettingRegisterUserTicketPanelFieldInjector.injectApi(instance, singletonCImpl.cacheProvider.get());
      SettingRegisterUserTicketPanelFieldInjector.injectSessionStore(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Adds the treasury service, the shop service and a second general service.
     */
    private ShopFactorRegisterActivity injectShopFactorRegisterActivity2(ShopFactorRegisterActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopFactorRegisterActivityFieldInjector.injectCashDeskService(instance, singletonCImpl.repositoryProvider.get());
      ShopFactorRegisterActivityFieldInjector.injectSaleService(instance, singletonCImpl.databaseProvider.get());
      ShopFactorRegisterActivityFieldInjector.injectCustomerService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Adds a second general service and the shop service; unlike ShopFactorRegisterActivity, it
     * gets no treasury service.
     */
    private ShopFactorRegisterTabletActivity injectShopFactorRegisterTabletActivity2(ShopFactorRegisterTabletActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopFactorRegisterTabletActivityFieldInjector.injectCustomerApi(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ShopFactorRegisterTabletActivityFieldInjector.injectApiService(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Adds the cached shop service.
     */
    private ShopOpenCashDeskActivity injectShopOpenCashDeskActivity2(ShopOpenCashDeskActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopOpenCashDeskActivityFieldInjector.injectApi(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Adds a second general service.
     */
    private ShopPriceListCalcActivity injectShopPriceListCalcActivity2(ShopPriceListCalcActivity instance) {
      ActivityFieldInjector.setPrefManagerCloud(instance, singletonCImpl.sessionProvider.get());
      ActivityFieldInjector.setGeneralService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ActivityFieldInjector.setSeyaghService(instance, singletonCImpl.preferencesProvider.get());
      ShopPriceListCalcActivityFieldInjector.injectPriceListService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }
  }

  /**
   * Component for a single view. It keeps its three parent components and declares no bindings or
   * inject methods of its own.
   */
  private static final class ViewCImpl extends ComponentBaseLayer {
    private final ViewCImpl viewCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Per-fragment component whose public inject methods forward to private helpers. Unlike the
   * activity helpers, these set no shared base fields, only each fragment's own services. View
   * model creation is delegated to the parent activity component.
   */
  private static final class FragmentCImpl extends ComponentBase {
    private final FragmentCImpl fragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * One GeneralServiceFactory call. The received cheque, message and order count alarm fragments
     * follow the same single-field pattern.
     */
    private PaymentChequeAlarmFragment injectPaymentChequeAlarmFragment2(PaymentChequeAlarmFragment instance) {
      PaymentChequeAlarmFragmentMembersInjector.injectService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Single field from a fresh GeneralServiceFactory call.
     */
    private ReceivedChequeAlarmFragment injectReceivedChequeAlarmFragment2(ReceivedChequeAlarmFragment instance) {
      ReceivedChequeAlarmFragmentMembersInjector.injectService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Sets only the cached shop service.
     */
    private ShopCashDeskDocFragment injectShopCashDeskDocFragment2(ShopCashDeskDocFragment instance) {
      ShopFragmentFieldInjector.injectBankRepository(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Sets only the cached shop service.
     */
    private ShopDefinitionsFragment injectShopDefinitionsFragment2(ShopDefinitionsFragment instance) {
      ShopDefinitionsFragmentFieldInjector.injectApiService(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Sets a general service and then the shop service.
     */
    private ShopFactorListManagementFragment injectShopFactorListManagementFragment2(ShopFactorListManagementFragment instance) {
      ShopFactorListManagementSetters.injectDependencyOne(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      ShopFactorListManagementSetters.injectDependencyTwo(instance, singletonCImpl.databaseProvider.get());
      return instance;
    }

    /**
     * Sets the shop service and a general service.
     */
    private ShopMainReportFragment injectShopMainReportFragment2(ShopMainReportFragment instance) {
      ShopMainReportFragmentFieldInjector.injectShopApi(instance, singletonCImpl.databaseProvider.get());
      ShopMainReportFragmentFieldInjector.injectReportApi(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Sets only the settings store, through PosSettingsFieldInjector.
     */
    private ShopSettlementChequeFragment injectShopSettlementChequeFragment2(ShopSettlementChequeFragment instance) {
      PosSettingsFieldInjector.injectPosSettings(instance, singletonCImpl.sessionProvider.get());
      return instance;
    }

    /**
     * Sets the settings store and the treasury service, both cached.
     */
    private ShopSettlementPosFragment injectShopSettlementPosFragment2(ShopSettlementPosFragment instance) {
      ShopSettlementPosFieldInjector.injectPosSettings(instance, singletonCImpl.sessionProvider.get());
      ShopSettlementPosFieldInjector.injectBankService(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Sets only the cached treasury service.
     */
    private TreasuryDefinitionFragment injectTreasuryDefinitionFragment2(TreasuryDefinitionFragment instance) {
      TreasuryDefinitionServiceInjector.injectBankService(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Sets a general service and the cached treasury service.
     */
    private TreasuryFilterTrsArticleFragment injectTreasuryFilterTrsArticleFragment2(TreasuryFilterTrsArticleFragment instance) {
      FilterTrsArticleFragmentFieldInjector.injectCustomerService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      FilterTrsArticleFragmentFieldInjector.injectTreasuryService(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Sets only the cached treasury service.
     */
    private TreasuryMainFragment injectTreasuryMainFragment2(TreasuryMainFragment instance) {
      TreasuryMainFragmentInjections.injectApi(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Sets only the cached treasury service.
     */
    private TreasuryManageFragment injectTreasuryManageFragment2(TreasuryManageFragment instance) {
      TreasuryManageFragmentInjections.injectApi(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Sets only the cached treasury service.
     */
    private TreasuryTrsArticleDetailsFragment injectTreasuryTrsArticleDetailsFragment2(TreasuryTrsArticleDetailsFragment instance) {
      TrsArticleDetailsFragmentFieldInjector.injectApi(instance, singletonCImpl.repositoryProvider.get());
      return instance;
    }

    /**
     * Sets a general service through FragmentInjector.
     */
    private MessageAlarmFragment injectNoticeFragment2(MessageAlarmFragment instance) {
      FragmentInjector.injectApiService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Sets a general service.
     */
    private OrderCountAlarmFragment injectOrderCountAlarmFragment2(OrderCountAlarmFragment instance) {
      OrderCountAlarmFragmentMembersInjector.injectService(instance, GeneralServiceFactory.provide(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Delegates to the activity component, so a fragment's view models use the activity's key set
     * and a ViewModelCBuilder tied to the same retained component; each call builds a new factory
     * object.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectFragment(MessageAlarmFragment instance) {
      injectNoticeFragment2(instance);
    }

    /**
     * Empty body, so injection sets nothing on this fragment. TreasuryBankTypeTrsViewModel, with
     * both treasury services, can be built through view model case 3.
     */
    @Override
    public void injectBankTypeTrsFragment(TreasuryBankTypeTrsFragment instance) {
    }

    @Override
    public void injectTrsArticleDetailsFragment(TreasuryTrsArticleDetailsFragment instance) {
      injectTreasuryTrsArticleDetailsFragment2(instance);
    }

    @Override
    public void inject(ReceivedChequeAlarmFragment instance) {
      injectReceivedChequeAlarmFragment2(instance);
    }

    /**
     * Empty body; injection sets nothing on this fragment.
     */
    @Override
    public void injectIncomeTypeTrsFragment(TreasuryIncomeTypeTrsFragment instance) {
    }

    @Override
    public void injectFilterTrsArticleFragment(TreasuryFilterTrsArticleFragment instance) {
      injectTreasuryFilterTrsArticleFragment2(instance);
    }

    @Override
    public void inject(ShopMainReportFragment instance) {
      injectShopMainReportFragment2(instance);
    }

    /**
     * Empty body; injection sets nothing on this fragment.
     */
    @Override
    public void injectSaveArticleFragment(TreasurySaveArticleFragment instance) {
    }

    /**
     * Passes this fragment component as parent, so views built from the returned builder are tied
     * to this fragment as well as its activity.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void inject(ShopSettlementPosFragment instance) {
      injectShopSettlementPosFragment2(instance);
    }

    @Override
    public void injectFactorListManagement(ShopFactorListManagementFragment instance) {
      injectShopFactorListManagementFragment2(instance);
    }

    @Override
    public void inject(ShopSettlementChequeFragment instance) {
      injectShopSettlementChequeFragment2(instance);
    }

    @Override
    public void injectCashDeskDoc(ShopCashDeskDocFragment instance) {
      injectShopCashDeskDocFragment2(instance);
    }

    /**
     * Empty body; injection sets nothing on this fragment.
     */
    @Override
    public void injectChequeTypeFragment(TreasuryChequeTypeTrsFragment instance) {
    }

    @Override
    public void inject(ShopDefinitionsFragment instance) {
      injectShopDefinitionsFragment2(instance);
    }

    @Override
    public void injectManageFragment(TreasuryManageFragment instance) {
      injectTreasuryManageFragment2(instance);
    }

    @Override
    public void injectMainFragment(TreasuryMainFragment instance) {
      injectTreasuryMainFragment2(instance);
    }

    /**
     * Empty body; injection sets nothing on this fragment.
     */
    @Override
    public void injectCashTypeTrsFragment(TreasuryCashTypeTrsFragment instance) {
    }

    @Override
    public void injectDefinition(TreasuryDefinitionFragment instance) {
      injectTreasuryDefinitionFragment2(instance);
    }

    /**
     * Empty body; injection sets nothing on this fragment.
     */
    @Override
    public void injectCostTypeFragment(TreasuryCostTypeTrsFragment instance) {
    }

    /**
     * Empty body; injection sets nothing on VerificationCodeFragment. Its view model, case 9, is
     * built separately from the settings store and a general service.
     */
    @Override
    public void visit(VerificationCodeFragment instance) {
    }

    @Override
    public void inject(OrderCountAlarmFragment instance) {
      injectOrderCountAlarmFragment2(instance);
    }

    @Override
    public void inject(PaymentChequeAlarmFragment instance) {
      injectPaymentChequeAlarmFragment2(instance);
    }
  }

  /**
   * View component whose parent is a fragment component. It holds all four ancestors and, like
   * ViewCImpl, adds no bindings.
   */
  private static final class ViewWithFragmentCImpl extends GeneratedFragmentBase {
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * A new builder is made on each getHiltInternalFactoryFactory call. The saved-state handle must
   * be set before build().
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    /**
     * Null until savedStateHandle(...) is called; build() checks it.
     */
    private SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * The handle passes through Preconditions.checkNotNull before it is stored. Returning this allows the
     * call to be chained.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Preconditions.checkBuilderRequirement stops build() if no handle was set. Each build() makes a new ViewModelCImpl,
     * so reusing one builder yields separate components that share the same handle.
     */
    @Override
    public GeneratedActivityBase build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Builder for plain view components under one activity. It needs a view before build().
   */
  private static final class ViewCBuilder implements ViewComponentBuilder {
    private View view;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Preconditions.checkBuilderRequirement stops build() until view(...) has stored a view. Each call creates a new
     * ViewCImpl.
     */
    @Override
    public ComponentBaseLayer build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }

    /**
     * The view passes through Preconditions.checkNotNull before it is stored. A second call replaces the
     * first view.
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Builder for views under a fragment. It carries the fragment component given at construction
   * and needs a view before build().
   */
  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private View view;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Preconditions.checkBuilderRequirement stops build() until view(...) has stored a view. The fragment component
     * given to the constructor becomes the parent.
     */
    @Override
    public GeneratedFragmentBase build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }

    /**
     * The view passes through Preconditions.checkNotNull. A second call replaces the first view.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Builder for fragment components under one activity. It needs a fragment before build().
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    /**
     * Null until fragment(...) is called. A second call replaces the stored fragment.
     */
    private Fragment fragment;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Preconditions.checkBuilderRequirement stops build() until fragment(...) has stored a fragment.
     */
    @Override
    public ComponentBase build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }

    /**
     * The fragment passes through Preconditions.checkNotNull before it is stored.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Builder for activity components under one retained component. It needs an activity before
   * build().
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private Activity activityInstance;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * The activity passes through Preconditions.checkNotNull before it is stored. A second call replaces
     * the first.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activityInstance = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Preconditions.checkBuilderRequirement stops build() until activity(...) has stored an activity. Each call creates
     * a new ActivityCImpl under the same retained component.
     */
    @Override
    public ViewComponentBase build() {
      Preconditions.checkBuilderRequirement(activityInstance, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activityInstance);
    }
  }

  /**
   * Needs no argument, so build() has no requirement check. Each call gives a fresh retained
   * component with its own lifecycle provider.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityComponentBase build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Entry point for creating the graph: set applicationModule, then call build(). There is no
   * setter for the ActivityRetainedModule, so build() creates it.
   */
  public static final class Builder {
    /**
     * Null until applicationModule(...) is called; build() requires it.
     */
    private ApplicationContextModule applicationModule;

    /**
     * Starts null and is filled by the first build(). It is the module the singleton exposes
     * through its applicationContextModule field.
     */
    private ActivityRetainedModule activityRetainedModule;

    /**
     * Private, so instances only come from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * The module passes through Preconditions.checkNotNull. Calling this twice keeps the later module.
     */
    public Builder applicationModule(ApplicationContextModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * applicationModule is required, and Preconditions.checkBuilderRequirement stops build() without it. The first
     * build() creates a default ActivityRetainedModule. A second build() on the same Builder
     * reuses that module but still creates a new SingletonCImpl, so the two graphs hold separate
     * provider fields.
     */
    public ServiceComponentBase build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      // The null check keeps the module from the first build() instead of replacing it on later
      // calls.
      if (activityRetainedModule == null) {
        this.activityRetainedModule = new ActivityRetainedModule();
      }
      // The Builder keeps its module references, so every graph built from this Builder reads the
      // same two module objects.
      return new SingletonCImpl(applicationModule, activityRetainedModule);
    }
  }
}
