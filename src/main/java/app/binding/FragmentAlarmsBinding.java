/*
 * Binds the fragment_alarms layout, a LinearLayoutCompat root containing three CardViews, three
 * RecyclerViews and three title text views. inflate builds the hierarchy and passes its root to
 * bind. bind finds all nine children by id and returns an instance only if every one exists;
 * otherwise it throws with the first missing id. This class has only the three-argument inflate,
 * so callers always supply a parent and say whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAlarmsBinding {
  /**
   * Root view. bind casts its argument to LinearLayoutCompat, so the layout's top element must be
   * of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cardAlarm;

  @NonNull
  public final CardView cardNotification;

  @NonNull
  public final CardView cardOrderPoint;

  @NonNull
  public final RecyclerView recyclerAlarm;

  @NonNull
  public final RecyclerView recyclerNotification;

  @NonNull
  public final RecyclerView recyclerOrderPoint;

  @NonNull
  public final MaterialTextView txtAlarmTitle;

  @NonNull
  public final MaterialTextView txtNotificationTitle;

  @NonNull
  public final MaterialTextView txtOrderPointTitle;

  /**
   * Private. bind is the only caller, and it calls this only after all nine lookups have returned
   * non-null views.
   */
  private FragmentAlarmsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cardAlarm, @NonNull CardView cardNotification,
      @NonNull CardView cardOrderPoint, @NonNull RecyclerView recyclerAlarm,
      @NonNull RecyclerView recyclerNotification, @NonNull RecyclerView recyclerOrderPoint,
      @NonNull MaterialTextView txtAlarmTitle, @NonNull MaterialTextView txtNotificationTitle,
      @NonNull MaterialTextView txtOrderPointTitle) {
    this.rootView = rootView;
    this.cardAlarm = cardAlarm;
    this.cardNotification = cardNotification;
    this.cardOrderPoint = cardOrderPoint;
    this.recyclerAlarm = recyclerAlarm;
    this.recyclerNotification = recyclerNotification;
    this.recyclerOrderPoint = recyclerOrderPoint;
    this.txtAlarmTitle = txtAlarmTitle;
    this.txtNotificationTitle = txtNotificationTitle;
    this.txtOrderPointTitle = txtOrderPointTitle;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root that bind needs. parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_alarms, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException. The view is attached before bind runs, so if bind fails, the view
    // stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmsBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out of this block and skips the return. id was set just before that
    // lookup, so it identifies the missing view. For example, if recycler_alarm were absent, the
    // three card lookups would succeed and the exception would name recycler_alarm.
    missingId: {
      id = R.id.card_alarm;
      CardView cardAlarm = ViewBindings.findChildViewById(rootView, id);
      if (cardAlarm == null) {
        break missingId;
      }

      id = R.id.card_notification;
      CardView cardNotification = ViewBindings.findChildViewById(rootView, id);
      if (cardNotification == null) {
        break missingId;
      }

      id = R.id.card_order_point;
      CardView cardOrderPoint = ViewBindings.findChildViewById(rootView, id);
      if (cardOrderPoint == null) {
        break missingId;
      }

      id = R.id.recycler_alarm;
      RecyclerView recyclerAlarm = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlarm == null) {
        break missingId;
      }

      id = R.id.recycler_notification;
      RecyclerView recyclerNotification = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotification == null) {
        break missingId;
      }

      id = R.id.recycler_order_point;
      RecyclerView recyclerOrderPoint = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrderPoint == null) {
        break missingId;
      }

      id = R.id.txt_alarm_title;
      MaterialTextView txtAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAlarmTitle == null) {
        break missingId;
      }

      id = R.id.txt_notification_title;
      MaterialTextView txtNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationTitle == null) {
        break missingId;
      }

      id = R.id.txt_order_point_title;
      MaterialTextView txtOrderPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderPointTitle == null) {
        break missingId;
      }

      return new FragmentAlarmsBinding((LinearLayoutCompat) rootView, cardAlarm, cardNotification,
          cardOrderPoint, recyclerAlarm, recyclerNotification, recyclerOrderPoint, txtAlarmTitle,
          txtNotificationTitle, txtOrderPointTitle);
    }
    // Converts the numeric id of the first missing view into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
