/*
 * Gives typed access to the views of R.layout.activity_setting_restore_progress: two linear
 * progress indicators, a Lottie animation and five text labels. inflate builds the tree and calls
 * bind. bind resolves the eight children in a fixed order and constructs the binding only after
 * the last lookup succeeds, so every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.gheyas.cloud.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class SettingRestoreProgressBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * Both indicators share the type LinearProgressIndicator, so only their IDs tell them apart; a
   * layout that swapped the two IDs would still pass bind.
   */
  @NonNull
  public final LinearProgressIndicator progressDetailsIndicator;

  /**
   * Typed as the Lottie library's LottieAnimationView, so the layout must use that class for this
   * ID or bind fails on the cast.
   */
  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final MaterialTextView progressText;

  @NonNull
  public final MaterialTextView progressDetailsText;

  @NonNull
  public final MaterialTextView progressDetailsPercentText;

  @NonNull
  public final MaterialTextView progressDetailsTitleText;

  @NonNull
  public final MaterialTextView progressPercentText;

  /**
   * Called only from bind, once every child has been found.
   */
  private SettingRestoreProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull LinearProgressIndicator progressDetailsIndicator,
      @NonNull LottieAnimationView progressAnimation, @NonNull MaterialTextView progressText,
      @NonNull MaterialTextView progressDetailsText,
      @NonNull MaterialTextView progressDetailsPercentText,
      @NonNull MaterialTextView progressDetailsTitleText,
      @NonNull MaterialTextView progressPercentText) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.progressDetailsIndicator = progressDetailsIndicator;
    this.progressAnimation = progressAnimation;
    this.progressText = progressText;
    this.progressDetailsText = progressDetailsText;
    this.progressDetailsPercentText = progressDetailsPercentText;
    this.progressDetailsTitleText = progressDetailsTitleText;
    this.progressPercentText = progressPercentText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingRestoreProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching; the caller places
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingRestoreProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps LayoutInflater from attaching, so parent only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.activity_setting_restore_progress, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingRestoreProgressBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // A failed lookup breaks out here with id set to the ID just tried. If txt_progress and
    // txt_progress_percent are both absent, txt_progress, the fourth of eight, is the one named,
    // because txt_progress_percent is checked last.
    missingId: {
      id = R.id.indicator_progress;
      LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.indicator_progress_details;
      LinearProgressIndicator progressDetailsIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressDetailsIndicator == null) {
        break missingId;
      }

      id = R.id.lottie_progress;
      LottieAnimationView progressAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      MaterialTextView progressText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.txt_progress_details;
      MaterialTextView progressDetailsText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressDetailsText == null) {
        break missingId;
      }

      id = R.id.txt_progress_details_percent;
      MaterialTextView progressDetailsPercentText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressDetailsPercentText == null) {
        break missingId;
      }

      id = R.id.txt_progress_details_title;
      MaterialTextView progressDetailsTitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressDetailsTitleText == null) {
        break missingId;
      }

      id = R.id.txt_progress_percent;
      MaterialTextView progressPercentText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressPercentText == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a RelativeLayout as the root view.
      return new SettingRestoreProgressBinding((RelativeLayout) rootView, progressIndicator,
          progressDetailsIndicator, progressAnimation, progressText, progressDetailsText,
          progressDetailsPercentText, progressDetailsTitleText, progressPercentText);
    }
    // getResourceName converts the integer id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
