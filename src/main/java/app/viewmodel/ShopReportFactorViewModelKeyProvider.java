/*
 * Returns ShopReportFactorViewModelKey's string through Dagger's check that provided values aren't
 * null.
 */
package app.viewmodel;

import dagger.internal.Preconditions;

public final class ShopReportFactorViewModelKeyProvider {
    public static String key() {
        return Preconditions.checkNotNullFromProvides(ShopReportFactorViewModelKey.key());
    }
}
