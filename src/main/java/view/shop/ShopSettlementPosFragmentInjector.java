/*
 * Member-injection entry point that HiltFragmentHolderC calls with itself, cast to
 * ShopSettlementPosFragment.
 */
package view.shop;

/**
 * Injector for ShopSettlementPosFragment
 */
public interface ShopSettlementPosFragmentInjector {
    void inject(ShopSettlementPosFragment instance);
}
