/*
 * Component contract that HiltChangeStateChequeActivity.inject() calls to inject its activity.
 */
package view.treasury;

public interface TreasuryChangeStateInjector {

    void injectChangeState(TreasuryChangeStateChequeActivity host);
}
