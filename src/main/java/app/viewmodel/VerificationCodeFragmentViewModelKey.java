/*
 * Returns the constant, package-qualified string key for VerificationCodeFragmentViewModel.
 */
package app.viewmodel;

public final class VerificationCodeFragmentViewModelKey {
    public static String key() {
        return "viewmodel.VerificationCodeFragmentViewModel";
    }
}
