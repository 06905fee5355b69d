/*
 * Member-injection entry point that HiltFragmentHolderA calls with itself, cast to
 * ShopSettlementChequeFragment.
 */
package view.shop;

/**
 * Injector for ShopSettlementChequeFragment
 */
public interface FragmentInjector {
    void inject(ShopSettlementChequeFragment instance);
}
