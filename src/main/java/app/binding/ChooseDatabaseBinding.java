/*
 * Binds the activity_choose_database layout: a LinearLayout root with two text views, an image
 * view and a RecyclerView found beneath it. inflate creates the tree and hands it to bind. bind
 * resolves the four children by ID in a fixed order and builds the object only if all four exist;
 * otherwise it throws and names the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings({"unused", "ConstantConditions"})
public final class ChooseDatabaseBinding {
  // Typed as a plain LinearLayout, not the compat class, to match the cast in bind.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView btnTxtSubmit;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final RecyclerView recyclerChooseDatabase;

  @NonNull
  public final MaterialTextView txtDatabaseCount;

  private ChooseDatabaseBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView btnTxtSubmit, @NonNull AppCompatImageView imgHelp,
      @NonNull RecyclerView recyclerChooseDatabase, @NonNull MaterialTextView txtDatabaseCount) {
    this.rootView = rootView;
    this.btnTxtSubmit = btnTxtSubmit;
    this.imgHelp = imgHelp;
    this.recyclerChooseDatabase = recyclerChooseDatabase;
    this.txtDatabaseCount = txtDatabaseCount;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ChooseDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for layout parameters here; attaching happens afterwards through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_choose_database, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseDatabaseBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run btn_txt_submit, img_help, recycler_choose_database, then txt_database_count,
    // and a break on any one leaves id set to that ID for the error below.
    missingId: {
      id = R.id.btn_txt_submit;
      MaterialTextView btnTxtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtSubmit == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.recycler_choose_database;
      RecyclerView recyclerChooseDatabase = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChooseDatabase == null) {
        break missingId;
      }

      id = R.id.txt_database_count;
      MaterialTextView txtDatabaseCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDatabaseCount == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the RecyclerView is stored as found, and
      // this class sets no adapter or layout manager on it.
      return new ChooseDatabaseBinding((LinearLayout) rootView, btnTxtSubmit, imgHelp,
          recyclerChooseDatabase, txtDatabaseCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
