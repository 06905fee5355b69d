package view.definition;

/**
 * Injection entry point that ShowYearActivityBase.inject() casts to for this activity.
 */
public interface ShowYearComponent {
    void injectDefinitionShowYearActivity(DefinitionShowYearActivity definitionShowYearActivity);
}
