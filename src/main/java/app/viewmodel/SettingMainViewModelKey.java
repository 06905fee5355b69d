/*
 * Returns the constant, package-qualified string key for SettingMainViewModel.
 */
package app.viewmodel;

public final class SettingMainViewModelKey {
    public static String key() {
        return "viewmodel.SettingMainViewModel";
    }
}
