/*
 * Binds the fragment_notice layout, whose LinearLayoutCompat root must contain a
 * FragmentContainerView with the ID alarm_container. inflate builds the tree, and bind checks for
 * that single child, then either returns the binding or throws NullPointerException with the ID's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;

import com.gheyas.cloud.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings({"unused", "ConstantConditions"})
public final class FragmentNoticeBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView alarmContainer;

  private FragmentNoticeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView alarmContainer) {
    this.rootView = rootView;
    this.alarmContainer = alarmContainer;
  }

  @NonNull
  public LinearLayoutCompat getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true it is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, alarm_container is the only ID that can reach the error path.
    missingId: {
      id = R.id.alarm_container;
      FragmentContainerView alarmContainer = ViewBindings.findChildViewById(rootView, id);
      if (alarmContainer == null) {
        break missingId;
      }

      // The binding only holds the container view; placing a fragment into it is left to the
      // caller.
      return new FragmentNoticeBinding((LinearLayoutCompat) rootView, alarmContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
