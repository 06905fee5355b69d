package pos;

import android.app.Activity;
import android.widget.Toast;

import com.gheyas.cloud.R;

/**
 * Stand-in for the card reader (POS device) that a shop's phone may be paired with; there is none
 * here, so no POS is active and opening it only says so. The payment itself is recorded by the
 * screens as a bank/POS article, as without a device.
 */
public final class PosHelper {

    private PosHelper() {
    }

    /** The name under which a paired device would appear in the bank/POS list. */
    public static String getPosName() {
        return "Card reader";
    }

    public static boolean isPosActive() {
        return false;
    }

    public static void open(Activity activity) {
        Toast.makeText(activity, R.string.no_card_reader, Toast.LENGTH_SHORT).show();
    }
}
