package models;

import androidx.annotation.Keep;

/**
 * Filter and row of the vendor help list. No caller reads or sets a field yet.
 */
@Keep
public class GheyasHelpModel {
}
