/*
 * Inflates the cheque alarm fragment layout and keeps typed references to its root and its one
 * required list. inflate builds the view tree and passes it to bind, which finds the list, throws
 * if it is absent, and otherwise wraps both views in a new instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.gheyas.cloud.R;

public final class PaymentChequeAlarmBinding
    {
    private final LinearLayoutCompat rootView;
    public final RecyclerView recyclerView;

    private PaymentChequeAlarmBinding(LinearLayoutCompat rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }


    public LinearLayoutCompat getRootView()
    {
        return this.rootView;
    }


    public static PaymentChequeAlarmBinding bind(View rootView)
        {
            // Looks up the required child view; if missing it is reported by its resource name.
            int id;
            missingId: {
            id = R.id.recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayoutCompat; any other root type fails
            // here with ClassCastException instead of the missing-view error.
            return new PaymentChequeAlarmBinding((LinearLayoutCompat)rootView, recyclerView);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    public static PaymentChequeAlarmBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot)
        {
            // With attachToRoot false, inflate returns the layout's own root rather than the
            // parent, which bind needs; a non-null root still supplies layout parameters.
            View view = inflater.inflate(R.layout.fragment_payment_cheque_alarm, root, false);
            if (attachToRoot) {
                root.addView(view);
            }
            return bind(view);
        }
}
