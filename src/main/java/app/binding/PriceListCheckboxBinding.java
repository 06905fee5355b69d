/*
 * Wraps a layout that holds one MaterialCheckBox under a LinearLayout root. bind is the only way
 * to obtain an instance and takes a view that has already been inflated.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.gheyas.cloud.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBindings;

public final class PriceListCheckboxBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox characterPriceListCheckbox;

  private PriceListCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox characterPriceListCheckbox) {
    this.rootView = rootView;
    this.characterPriceListCheckbox = characterPriceListCheckbox;
  }

  @NonNull
  public static PriceListCheckboxBinding bind(@NonNull View rootView) {
    // With only one view to check, the lookup and the missing-ID report use the constant directly
    // instead of a labeled block. A view with this ID that is not a MaterialCheckBox throws
    // ClassCastException.
    MaterialCheckBox characterPriceListCheckbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, R.id.general_definition_character_price_list_checkbox);
    if (characterPriceListCheckbox == null) {
      String missingId = rootView.getResources().getResourceName(R.id.general_definition_character_price_list_checkbox);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PriceListCheckboxBinding((LinearLayout) rootView, characterPriceListCheckbox);
  }
}
