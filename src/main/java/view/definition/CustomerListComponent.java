package view.definition;

/**
 * Injection entry point that CustomerListActivityBase.inject() casts to for this activity.
 */
public interface CustomerListComponent {
    void injectDefinitionCustomerListActivity(DefinitionCustomerListActivity definitionCustomerListActivity);
}
