/*
 * Inflates the settings-login layout and collects four of its child views (two image views and two
 * linear layouts) into one holder object. Either inflate overload creates the view tree and then
 * calls bind, which looks up each required id and calls the private constructor only when every
 * lookup succeeds. If any view is absent, bind throws instead, so a holder never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.gheyas.cloud.R;

import androidx.viewbinding.ViewBindings;

public final class SettingLoginBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView imgClose;

  public final AppCompatImageView imgHelp;

  public final LinearLayout layChangeCompany;

  public final LinearLayout layChangeUrl;

  private SettingLoginBinding(LinearLayout rootView, AppCompatImageView imgClose,
      AppCompatImageView imgHelp, LinearLayout layChangeCompany,
      LinearLayout layChangeUrl) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgHelp = imgHelp;
    this.layChangeCompany = layChangeCompany;
    this.layChangeUrl = layChangeUrl;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is not
   * attached to anything.
   */
  public static SettingLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, with attach
    // forced to false; attaching is done by hand below so bind sees the same root either way. A
    // true attachToParent therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_setting_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in a fixed order, and id always holds the last one tried. The first missing view
   * is therefore the one named in the error. The final cast requires the given root to be a
   * LinearLayout.
   */
  public static SettingLoginBinding bind(View rootView) {
    int id;
    // Any break out of this labeled block skips the return and falls through to the error path
    // below.
    missingId: {
      id = R.id.imgClose;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.lay_change_company;
      LinearLayout layChangeCompany = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layChangeCompany == null) {
        break missingId;
      }

      id = R.id.lay_change_url;
      LinearLayout layChangeUrl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layChangeUrl == null) {
        break missingId;
      }

      return new SettingLoginBinding((LinearLayout) rootView, imgClose, imgHelp, layChangeCompany,
          layChangeUrl);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
