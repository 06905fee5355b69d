package view.definition;

/**
 * Injection entry point that CharacterEditActivityBase.inject() casts to for this activity.
 */
public interface CharacterEditComponent {
    void injectDefinitionCharacterEditActivity(DefinitionCharacterEditActivity definitionCharacterEditActivity);
}
