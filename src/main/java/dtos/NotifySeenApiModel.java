/*
 * Carries a list of Long ids in its Codes field.
 */
package dtos;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class NotifySeenApiModel {
    private List<Long> Codes;

    public NotifySeenApiModel(List<Long> ids) {
        Codes=ids;
    }
}
