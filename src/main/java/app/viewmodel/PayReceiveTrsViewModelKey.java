/*
 * Returns the constant, package-qualified string key for PayReceiveTrsViewModel.
 */
package app.viewmodel;

public final class PayReceiveTrsViewModelKey {
    public static String key() {
        return "viewmodel.PayReceiveTrsViewModel";
    }
}
