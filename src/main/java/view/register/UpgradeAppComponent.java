/*
 * Declares the one method through which an UpgradeAppActivity receives its injected dependencies.
 */
package view.register;

public interface UpgradeAppComponent {
    void injectUpgradeApp(UpgradeAppActivity upgradeAppActivity);
}
