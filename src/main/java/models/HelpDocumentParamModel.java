package models;

import androidx.annotation.Keep;

/**
 * Filter of the help document list. No caller sets a field yet.
 */
@Keep
public class HelpDocumentParamModel {
}
