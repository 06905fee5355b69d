/*
 * Binds the notification-message fragment layout, exposing its RecyclerView and an empty-list
 * container as typed, non-null fields. Its single inflate method takes the parent and attach flag
 * and delegates to bind, which looks up both children under the root and throws naming the first
 * missing id.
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

public final class FragmentNotificMessageBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat linEmptyList;

  @NonNull
  public final RecyclerView recycle;

  private FragmentNotificMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat linEmptyList, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.linEmptyList = linEmptyList;
    this.recycle = recycle;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, reaches bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notific_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // lin_empty_list is checked before recycle, so when both are missing the error names
    // lin_empty_list.
    missingId: {
      id = R.id.lin_empty_list;
      LinearLayoutCompat linEmptyList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.lin_empty_list);
      if (linEmptyList == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.recycle);
      if (recycle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FragmentNotificMessageBinding((LinearLayoutCompat) rootView, linEmptyList,
          recycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
