/*
 * Abstract type with no members that gathers, under Hilt's fragment component, the fragment entry
 * points and one injector interface per notice, shop, treasury and treasury article fragment. A
 * component of this type can be cast to any of these interfaces to inject its fragment. An
 * injector interface left out of this list cannot be reached that way, and such a cast fails with
 * ClassCastException.
 */
package base;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponent;

import view.VerificationCodeFragmentVisitor;
import view.notice.FragmentComponent;
import view.notice.OrderCountAlarmFragmentInjector;
import view.notice.PaymentChequeAlarmFragmentInjector;
import view.notice.ReceivedChequeAlarmFragmentInjector;
import view.shop.FragmentInjector;
import view.shop.ShopCashDeskDocInjector;
import view.shop.ShopDefinitionsFragmentInjector;
import view.shop.ShopFactorListManagementInjector;
import view.shop.ShopMainReportFragmentInjector;
import view.shop.ShopSettlementPosFragmentInjector;
import view.treasury.TreasuryDefinitionInjector;
import view.treasury.TreasuryMainFragmentInjector;
import view.treasury.TreasuryManageFragmentInjector;
import view.treasury.trsarticle.BankTypeTrsFragmentInjector;
import view.treasury.trsarticle.CashTypeTrsFragmentInjector;
import view.treasury.trsarticle.ChequeTypeTrsInjector;
import view.treasury.trsarticle.CostTypeTrsInjector;
import view.treasury.trsarticle.FilterTrsArticleFragmentInjector;
import view.treasury.trsarticle.IncomeTypeTrsFragmentInjector;
import view.treasury.trsarticle.SaveArticleFragmentInjector;
import view.treasury.trsarticle.TrsArticleDetailsFragmentInjector;


/**
 * Two FragmentComponent types are in play here: Hilt's, written with its full package name, and
 * the imported view.notice one. The full name keeps them apart.
 */
public abstract class ComponentBase implements dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, VerificationCodeFragmentVisitor, FragmentComponent,
        OrderCountAlarmFragmentInjector, PaymentChequeAlarmFragmentInjector, ReceivedChequeAlarmFragmentInjector,
        ShopFactorListManagementInjector, ShopDefinitionsFragmentInjector, ShopCashDeskDocInjector,
        ShopMainReportFragmentInjector, FragmentInjector, ShopSettlementPosFragmentInjector,
        TreasuryDefinitionInjector, TreasuryMainFragmentInjector, TreasuryManageFragmentInjector,
        BankTypeTrsFragmentInjector, CashTypeTrsFragmentInjector, ChequeTypeTrsInjector, CostTypeTrsInjector,
        FilterTrsArticleFragmentInjector, IncomeTypeTrsFragmentInjector, SaveArticleFragmentInjector,
        TrsArticleDetailsFragmentInjector {
}
