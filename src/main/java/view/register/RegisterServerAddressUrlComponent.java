/*
 * Declares the one method through which a RegisterServerAddressUrlActivity receives its injected
 * dependencies.
 */
package view.register;

public interface RegisterServerAddressUrlComponent {
    void injectRegisterServerAddressUrl(RegisterServerAddressUrlActivity registerServerAddressUrlActivity);
}
