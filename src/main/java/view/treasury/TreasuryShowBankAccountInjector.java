package view.treasury;

/**
 * Implemented by the generated component to fill a TreasuryShowBankAccountDetail's injected
 * fields.
 */
public interface TreasuryShowBankAccountInjector {

    void injectShowBankAccount(TreasuryShowBankAccountDetail host);
}
