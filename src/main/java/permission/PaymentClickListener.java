package permission;

import android.view.View;

/**
 * Tap on a payment or inventory row's delete icon: the row's item and the tapped view.
 */
public interface PaymentClickListener {
    void onPaymentClick(Object item, View view);
}
