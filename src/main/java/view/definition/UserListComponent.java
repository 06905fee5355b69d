package view.definition;

/**
 * Injection entry point that UserListActivityBase.inject() casts to for this activity.
 */
public interface UserListComponent {
    void injectDefinitionUserListActivity(DefinitionUserListActivity definitionUserListActivity);
}
