package view.treasury;

/**
 * Implemented by the generated component to fill a TreasuryPosSaveActivity's injected fields.
 */
public interface TreasuryPosSaveInjector {

    void injectPosSave(TreasuryPosSaveActivity host);
}
