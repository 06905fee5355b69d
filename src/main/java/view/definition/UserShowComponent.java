package view.definition;

/**
 * Injection entry point that UserShowActivityBase.inject() casts to for this activity.
 */
public interface UserShowComponent {
    void injectDefinitionUserShowActivity(DefinitionUserShowActivity definitionUserShowActivity);
}
