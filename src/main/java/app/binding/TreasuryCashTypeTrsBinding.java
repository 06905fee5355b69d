/*
 * Declares the typed surface of the data-binding object for the fragment_treasury_cash_type_trs
 * layout: final references to seven text-input pairs, two icons, two labels, and the scroll and
 * content containers, plus a bindable view-model slot. The class is abstract. setViewModel, and
 * any work of moving view-model values into the views, belong to the concrete subclass that
 * ViewDataBinding.inflateInternal returns. Both inflate overloads lead into that call, with the
 * three-argument one supplying the library's default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import viewmodel.treasury.TreasuryCashTypeTrsViewModel;

public abstract class TreasuryCashTypeTrsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText fifthEditText;

  @NonNull
  public final TextInputLayout fifthInputLayout;

  @NonNull
  public final TextInputEditText firstEditText;

  @NonNull
  public final AppCompatImageView firstIconImage;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final MaterialTextView firstTextView;

  @NonNull
  public final TextInputEditText fourthEditText;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText secondEditText;

  @NonNull
  public final AppCompatImageView secondIconImage;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final MaterialTextView secondTextView;

  @NonNull
  public final TextInputEditText seventhEditText;

  @NonNull
  public final TextInputLayout seventhInputLayout;

  @NonNull
  public final TextInputEditText sixthEditText;

  @NonNull
  public final TextInputLayout sixthInputLayout;

  @NonNull
  public final TextInputEditText thirdEditText;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @Bindable
  protected TreasuryCashTypeTrsViewModel mViewModel;

  /**
   * Parameter order differs from field order: contentLayout comes after sixthInputLayout and
   * before seventhInputLayout, followed by scrollView and the two text views. With so many
   * same-typed parameters, a misordered call still compiles and silently crosses references.
   */
  protected TreasuryCashTypeTrsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText firstEditText, TextInputEditText secondEditText,
      TextInputEditText thirdEditText, TextInputEditText fourthEditText,
      TextInputEditText fifthEditText, TextInputEditText sixthEditText,
      TextInputEditText seventhEditText, AppCompatImageView firstIconImage,
      AppCompatImageView secondIconImage, TextInputLayout firstInputLayout,
      TextInputLayout secondInputLayout, TextInputLayout thirdInputLayout,
      TextInputLayout fourthInputLayout, TextInputLayout fifthInputLayout,
      TextInputLayout sixthInputLayout, RelativeLayout contentLayout,
      TextInputLayout seventhInputLayout, ScrollView scrollView,
      MaterialTextView firstTextView, MaterialTextView secondTextView) {
    // _localFieldCount goes straight to ViewDataBinding, which uses it to size the slots for the
    // observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.fifthEditText = fifthEditText;
    this.fifthInputLayout = fifthInputLayout;
    this.firstEditText = firstEditText;
    this.firstIconImage = firstIconImage;
    this.firstInputLayout = firstInputLayout;
    this.firstTextView = firstTextView;
    this.fourthEditText = fourthEditText;
    this.fourthInputLayout = fourthInputLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.secondEditText = secondEditText;
    this.secondIconImage = secondIconImage;
    this.secondInputLayout = secondInputLayout;
    this.secondTextView = secondTextView;
    this.seventhEditText = seventhEditText;
    this.seventhInputLayout = seventhInputLayout;
    this.sixthEditText = sixthEditText;
    this.sixthInputLayout = sixthInputLayout;
    this.thirdEditText = thirdEditText;
    this.thirdInputLayout = thirdInputLayout;
  }

  /**
   * Implemented only by the concrete subclass; its annotation allows null.
   */
  public abstract void setViewModel(@Nullable TreasuryCashTypeTrsViewModel viewModel);

  @NonNull
  public static TreasuryCashTypeTrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is whatever
    // DataBindingUtil.setDefaultComponent last set and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   * Deprecated in favor of {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static TreasuryCashTypeTrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the inflater here, so when it is true the parent receives the
    // view during inflation. The result comes back already typed as this abstract class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_treasury_cash_type_trs, root, attachToRoot, component);
  }
}
