/*
 * Binds an image and a text view, found by ID under a LinearLayoutCompat root, for a view the
 * caller has already inflated; bind is the only way to create an instance.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class ShowCheckboxItemBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView showCheckboxImage;

  @NonNull
  public final MaterialTextView showNameCheckboxText;

  private ShowCheckboxItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView showCheckboxImage,
      @NonNull MaterialTextView showNameCheckboxText) {
    this.rootView = rootView;
    this.showCheckboxImage = showCheckboxImage;
    this.showNameCheckboxText = showNameCheckboxText;
  }

  @NonNull
  public static ShowCheckboxItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // If both views are missing, the image is reported because it is looked up first, and the text
    // lookup is never reached.
    missingId: {
      id = R.id.general_show_chb_img;
      AppCompatImageView showCheckboxImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (showCheckboxImage == null) {
        break missingId;
      }

      id = R.id.general_show_name_chb_txt;
      MaterialTextView showNameCheckboxText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (showNameCheckboxText == null) {
        break missingId;
      }

      // Both children were found, so only the root cast remains, and it throws ClassCastException
      // if the root is not a LinearLayoutCompat.
      return new ShowCheckboxItemBinding((LinearLayoutCompat) rootView, showCheckboxImage,
          showNameCheckboxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
