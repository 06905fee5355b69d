package models.general;

import androidx.annotation.Keep;

/**
 * Answer of the Excel import. Its content is not read by the app.
 */
@Keep
public class JsonResult {
}
