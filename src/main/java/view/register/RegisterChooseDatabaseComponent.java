/*
 * Declares the one method through which a RegisterChooseDatabaseActivity receives its injected
 * dependencies.
 */
package view.register;

public interface RegisterChooseDatabaseComponent {
    void injectRegisterChooseDatabase(RegisterChooseDatabaseActivity registerChooseDatabaseActivity);
}
