package view.definition;

/**
 * Injection entry point that UserResetPasswordActivityBase.inject() casts to for this activity.
 */
public interface UserResetPasswordComponent {
    void injectDefinitionUserResetPassword(DefinitionUserResetPassword definitionUserResetPassword);
}
