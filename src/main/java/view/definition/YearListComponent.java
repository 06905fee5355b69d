package view.definition;

/**
 * Injection entry point that YearListActivityBase.inject() casts to for this activity.
 */
public interface YearListComponent {
    void injectDefinitionYearList(DefinitionYearList definitionYearList);
}
