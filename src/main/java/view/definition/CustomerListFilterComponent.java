package view.definition;

/**
 * Injection entry point that CustomerListFilterActivityBase.inject() casts to for this activity.
 */
public interface CustomerListFilterComponent {
    void injectDefinitionCustomerListFilterActivity(DefinitionCustomerListFilterActivity definitionCustomerListFilterActivity);
}
