package view.definition;

/**
 * Injection entry point that DefinitionsMainActivityBase.inject() casts to for this activity.
 */
public interface DefinitionsMainComponent {
    void injectDefinitionsMainActivity(DefinitionsMainActivity definitionsMainActivity);
}
