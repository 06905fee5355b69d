package attrs;

import com.gheyas.cloud.R;

/**
 * Attribute sets read by the custom input views with obtainStyledAttributes. The views read the
 * values by position, so the order of each array is fixed; both are in ascending id order.
 */
public final class StyleableAttrs {

    private StyleableAttrs() {
    }

    /**
     * GheyasText: 0 dataID, 1 dataRequired, 2 dataText, 3 lengthLimited, 5 drawablesLocked.
     * Position 4 is not read; it repeats drawablesLocked so the array stays ascending.
     */
    public static final int[] textAttrs = {R.attr.dataID, R.attr.dataRequired, R.attr.dataText,
            R.attr.lengthLimited, R.attr.drawablesLocked, R.attr.drawablesLocked};

    /** GheyasSwitch: 0 dataID, 1 dataRequired. */
    public static final int[] switchAttrs = {R.attr.dataID, R.attr.dataRequired};
}
