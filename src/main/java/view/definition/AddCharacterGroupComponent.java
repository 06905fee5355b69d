package view.definition;

/**
 * Injection entry point that AddCharacterGroupActivityBase.inject() casts to for this activity.
 */
public interface AddCharacterGroupComponent {
    void injectDefinitionAddCharacterGroupActivity(DefinitionAddCharacterGroupActivity definitionAddCharacterGroupActivity);
}
