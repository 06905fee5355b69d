/*
 * Binds the fragment_shop_definitions layout: a LinearLayoutCompat root holding back and help
 * icons and a RecyclerView for the definitions list. inflate builds the tree and bind resolves the
 * three children by id, failing with a NullPointerException naming the first missing one.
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
import androidx.viewbinding.ViewBindings;

import com.gheyas.cloud.R;

public final class ShopDefinitionsBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView helpImage;

  @NonNull
  public final RecyclerView definitionRecycler;

  private ShopDefinitionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView helpImage,
      @NonNull RecyclerView definitionRecycler) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.helpImage = helpImage;
    this.definitionRecycler = definitionRecycler;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * This single inflate overload takes the parent and attach flag; a caller with no container
   * passes null and false.
   */
  @NonNull
  public static ShopDefinitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned for bind, while parent, if given,
    // still supplies its layout params; attaching follows only when the flag is set, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_shop_definitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopDefinitionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_back, img_help, recycler_definition, and id always holds the
    // last one tried, so the error names the first view that is absent.
    missingId: {
      id = R.id.img_back;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.recycler_definition;
      RecyclerView definitionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (definitionRecycler == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayoutCompat or the
      // cast throws ClassCastException.
      return new ShopDefinitionsBinding((LinearLayoutCompat) rootView, backImage, helpImage,
          definitionRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
