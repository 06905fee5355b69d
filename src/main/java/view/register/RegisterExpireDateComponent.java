/*
 * Declares the one method through which a RegisterExpireDateActivity receives its injected
 * dependencies.
 */
package view.register;

public interface RegisterExpireDateComponent {
    void injectRegisterExpireDate(RegisterExpireDateActivity registerExpireDateActivity);
}
