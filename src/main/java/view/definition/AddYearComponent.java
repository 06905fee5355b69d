package view.definition;

/**
 * Injection entry point that AddYearActivityBase.inject() casts to for this activity.
 */
public interface AddYearComponent {
    void injectDefinitionAddYear(DefinitionAddYear definitionAddYear);
}
