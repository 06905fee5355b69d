package view.definition;

/**
 * Injection entry point that ShowCustomerActivityBase.inject() casts to for this activity.
 */
public interface ShowCustomerComponent {
    void injectDefinitionShowCustomerActivity(DefinitionShowCustomerActivity definitionShowCustomerActivity);
}
