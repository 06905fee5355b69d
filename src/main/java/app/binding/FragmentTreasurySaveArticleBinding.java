/*
 * Declares the data-binding holder for the fragment_treasury_save_article layout: fifteen final
 * view fields plus a bindable slot for a TreasurySaveTrsArticleViewModel. The class is abstract,
 * so a concrete subclass supplies setViewModel, and instances are obtained through inflate, which
 * hands the layout to ViewDataBinding.inflateInternal. The constructor sets the view fields once
 * and passes the binding component, root and field count up to ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import viewmodel.treasury.TreasurySaveTrsArticleViewModel;

public abstract class FragmentTreasurySaveArticleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextInputEditText firstEditText;

  @NonNull
  public final TextInputEditText secondEditText;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final LinearLayoutCompat firstLayout;

  @NonNull
  public final LinearLayoutCompat secondLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final MaterialTextView thirdText;

  @NonNull
  public final MaterialTextView footerText;

  @Bindable
  protected TreasurySaveTrsArticleViewModel mViewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, which uses the
   * count to size its per-field observer storage; each view argument maps one to one onto a final
   * field, and several share a type, so their order must match.
   */
  protected FragmentTreasurySaveArticleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView, TextInputLayout inputLayout,
      CardView cardView, TextInputEditText firstEditText, TextInputEditText secondEditText,
      AppCompatImageView firstImageView, AppCompatImageView secondImageView,
      LinearLayoutCompat firstLayout, LinearLayoutCompat secondLayout,
      TextInputLayout thirdInputLayout, RecyclerView recyclerView, MaterialTextView firstText,
      MaterialTextView secondText, MaterialTextView thirdText, MaterialTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.inputLayout = inputLayout;
    this.cardView = cardView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.footerText = footerText;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored and when the bindings are
   * refreshed; a null model is accepted.
   */
  public abstract void setViewModel(@Nullable TreasurySaveTrsArticleViewModel viewModel);

  @NonNull
  public static FragmentTreasurySaveArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTreasurySaveArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view bindings, attachToRoot goes straight to the library here: it inflates
    // R.layout.fragment_treasury_save_article, attaches the result when attachToRoot is true, and
    // returns the binding instance it creates for that layout.
    return ViewDataBinding.<FragmentTreasurySaveArticleBinding>inflateInternal(inflater, R.layout.fragment_treasury_save_article, root, attachToRoot, component);
  }
}
