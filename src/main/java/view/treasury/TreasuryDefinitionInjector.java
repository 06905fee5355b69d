/*
 * Component contract that HiltFragmentBase.injectOnce() calls to inject the definition fragment.
 */
package view.treasury;

public interface TreasuryDefinitionInjector {

  void injectDefinition(TreasuryDefinitionFragment host);
}
