/*
 * Holds the back and help images, the RecyclerView and the switch declared in
 * R.layout.activity_setting_security, under a LinearLayoutCompat root. Callers either inflate the
 * layout or bind an existing view, then use the fields. bind finds the four children in order and
 * throws before construction if any of them is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBindings;

public final class SettingSecurityBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView helpImage;

  @NonNull
  public final RecyclerView securityRecycler;

  @NonNull
  public final SwitchMaterial fingerSwitch;

  private SettingSecurityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView helpImage,
      @NonNull RecyclerView securityRecycler, @NonNull SwitchMaterial fingerSwitch) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.helpImage = helpImage;
    this.securityRecycler = securityRecycler;
    this.fingerSwitch = fingerSwitch;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens below only when requested, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_setting_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSecurityBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // A break leaves this block with id naming the lookup that failed. If img_help and sw_finger
    // are both missing, img_help is reported because it is checked second.
    missingId: {
      id = R.id.img_back;
      AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView helpImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.recycler_security;
      RecyclerView securityRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (securityRecycler == null) {
        break missingId;
      }

      id = R.id.sw_finger;
      // The result is cast to SwitchMaterial, so a view of any other switch type with this ID
      // throws ClassCastException.
      SwitchMaterial fingerSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (fingerSwitch == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new SettingSecurityBinding((LinearLayoutCompat) rootView, backImage, helpImage,
          securityRecycler, fingerSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
