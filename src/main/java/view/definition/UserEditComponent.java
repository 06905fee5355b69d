package view.definition;

/**
 * Injection entry point that UserEditActivityBase.inject() casts to for this activity.
 */
public interface UserEditComponent {
    void injectDefinitionUserEditActivity(DefinitionUserEditActivity definitionUserEditActivity);
}
