/*
 * Returns VerificationCodeFragmentViewModelKey's string through Dagger's check that provided
 * values are never null.
 */
package app.viewmodel;

import dagger.internal.Preconditions;

public final class VerificationCodeFragmentViewModelKeyProvider {
    public static String key() {
        return Preconditions.checkNotNullFromProvides(VerificationCodeFragmentViewModelKey.key());
    }
}
