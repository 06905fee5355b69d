/*
 * Contract through which the generated component fills the fields of the verification activity.
 */
package view;

public interface ActivityInjector {
    void injectActivity(VerificationByPhoneChangePassActivity activity);
}
