/*
 * Customer list request: the paging and filter fields of FilterModel, including its PageNo default
 * of -1, plus an int Type.
 */
package models.general;

import androidx.annotation.Keep;

@Keep
public class CustomerReq extends FilterModel {

    private int Type;

    public void setType(int type) { this.Type = type; }
}
