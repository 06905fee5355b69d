/*
 * Returns the constant, package-qualified string key for ShopReportFactorViewModel.
 */
package app.viewmodel;

public final class ShopReportFactorViewModelKey {
    public static String key() {
        return "viewmodel.ShopReportFactorViewModel";
    }
}
