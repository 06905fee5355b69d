/*
 * Binds the order-count alarm fragment layout to typed references for its RecyclerView and its
 * empty-list container. inflate creates the root, using the caller's parent for layout params, and
 * passes it to bind. bind resolves both children beneath that root before constructing the object,
 * and a missing child ends in an exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

public final class FragmentOrderCountAlarmBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat linEmptyList;

  @NonNull
  public final RecyclerView recycler;

  private FragmentOrderCountAlarmBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat linEmptyList, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.linEmptyList = linEmptyList;
    this.recycler = recycler;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCountAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below so the inflater returns the layout root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_count_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCountAlarmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.lin_empty_list;
      LinearLayoutCompat linEmptyList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.lin_empty_list);
      if (linEmptyList == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Reached only when lin_empty_list was found; if this lookup fails, id holds R.id.recycler
      // for the message.
      RecyclerView recycler = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentOrderCountAlarmBinding((LinearLayoutCompat) rootView, linEmptyList,
          recycler);
    }
    // getResourceName renders the failed id as package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
