/*
 * A switch that carries two form fields, a data id and a required flag, which the constructor
 * reads from custom XML attributes and setters can change later; only the id has a getter.
 */
package component.gheyas;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import attrs.StyleableAttrs;

public class GheyasSwitch extends SwitchCompat {

    private boolean dataRequired = false;
    private String dataID = null;

    public GheyasSwitch(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Index 0 of the attribute array is the data id and index 1 the required flag; the array
        // is recycled in finally even if a read throws.
        final TypedArray ta = context.obtainStyledAttributes(attrs,
                StyleableAttrs.switchAttrs, 0, 0);
        try {
            this.dataRequired = ta.getBoolean(1, false);
            this.dataID = ta.getString(0);
        } finally {
            ta.recycle();
        }
    }

    public String getDataID() {
        return dataID;
    }

    public void setDataID(String dataID) {
        this.dataID = dataID;
    }

    public void setDataRequired(boolean dataRequired) {
        this.dataRequired = dataRequired;
    }
}
