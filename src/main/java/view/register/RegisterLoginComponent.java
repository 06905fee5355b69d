/*
 * Declares the one method through which a RegisterLoginActivity receives its injected
 * dependencies.
 */
package view.register;

public interface RegisterLoginComponent {
    void injectRegisterLogin(RegisterLoginActivity registerLoginActivity);
}
