/*
 * Declares the data-binding class for the layout fragment_treasury_bank_type_trs. It exposes its
 * input fields, their TextInputLayout wrappers and the header views, and holds an optional
 * TreasuryBankTypeTrsViewModel. The class is abstract: setViewModel is declared here but
 * implemented by a concrete subclass, which ViewDataBinding.inflateInternal returns. The two
 * inflate overloads differ only in whether the caller supplies the binding component or the
 * default one is used.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import viewmodel.treasury.TreasuryBankTypeTrsViewModel;

/**
 * Extends ViewDataBinding, so besides these view references it takes part in that library's
 * binding of layout expressions.
 */
public abstract class TreasuryBankTypeTrsBinding extends ViewDataBinding {

/**
 * Null until setViewModel is called, and it may legitimately stay null. Protected so the
 * implementing subclass can read it when evaluating bindings.
 */
@Nullable
protected TreasuryBankTypeTrsViewModel viewModel;

@NonNull
public final TextInputEditText accountInput;

@NonNull
public final TextInputEditText amountInput;

@NonNull
public final AppCompatImageView backImage;

@NonNull
public final TextInputEditText codeInput;

@NonNull
public final RelativeLayout mainLayout;

@NonNull
public final TextInputEditText descriptionInput;

@NonNull
public final MaterialTextView pageTitle;

@NonNull
public final TextInputEditText nameInput;

@NonNull
public final TextInputEditText noteInput;

@NonNull
public final ScrollView scrollView;

@NonNull
public final AppCompatImageView searchImage;

@NonNull
public final TextInputEditText titleInput;

@NonNull
public final TextInputLayout accountLayout;

@NonNull
public final TextInputLayout amountLayout;

@NonNull
public final TextInputLayout codeLayout;

@NonNull
public final TextInputLayout descriptionLayout;

@NonNull
public final TextInputLayout extraLayout;

@NonNull
public final TextInputLayout nameLayout;

@NonNull
public final TextInputLayout noteLayout;

@NonNull
public final TextInputEditText shortNameInput;

@NonNull
public final TextInputLayout titleLayout;

/**
 * _bindingComponent, _root and _localFieldCount go to ViewDataBinding, which uses them to manage
 * its own state. The remaining arguments are only stored, so the final fields are fixed for the
 * binding's lifetime.
 */
protected TreasuryBankTypeTrsBinding(Object _bindingComponent, View _root, int _localFieldCount,
    TextInputEditText accountInput, TextInputEditText amountInput, TextInputEditText codeInput,
    TextInputEditText descriptionInput, TextInputEditText nameInput, TextInputEditText noteInput,
    TextInputEditText titleInput, TextInputEditText shortNameInput, AppCompatImageView backImage,
    AppCompatImageView searchImage, TextInputLayout accountLayout, TextInputLayout amountLayout,
    TextInputLayout codeLayout, TextInputLayout descriptionLayout, TextInputLayout extraLayout,
    TextInputLayout nameLayout, TextInputLayout noteLayout, RelativeLayout mainLayout,
    TextInputLayout titleLayout, ScrollView scrollView, MaterialTextView pageTitle) {
  super(_bindingComponent, _root, _localFieldCount);
  this.accountInput = accountInput;
  this.amountInput = amountInput;
  this.codeInput = codeInput;
  this.descriptionInput = descriptionInput;
  this.nameInput = nameInput;
  this.noteInput = noteInput;
  this.titleInput = titleInput;
  this.shortNameInput = shortNameInput;
  this.backImage = backImage;
  this.searchImage = searchImage;
  this.accountLayout = accountLayout;
  this.amountLayout = amountLayout;
  this.codeLayout = codeLayout;
  this.descriptionLayout = descriptionLayout;
  this.extraLayout = extraLayout;
  this.nameLayout = nameLayout;
  this.noteLayout = noteLayout;
  this.mainLayout = mainLayout;
  this.titleLayout = titleLayout;
  this.scrollView = scrollView;
  this.pageTitle = pageTitle;
}

/**
 * Each concrete subclass defines what assigning the view model does. Passing null is allowed by
 * the annotation.
 */
public abstract void setViewModel(@Nullable TreasuryBankTypeTrsViewModel viewModel);

@NonNull
public static TreasuryBankTypeTrsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
  // Uses the process-wide default binding component from DataBindingUtil, so ordinary callers
  // never deal with components.
  return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

/**
 * Kept for callers that pass their own component. The deprecation marks the default-component
 * overload as the preferred form.
 */
@NonNull
@Deprecated
public static TreasuryBankTypeTrsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
  // inflateInternal inflates the layout and returns its binding, cast to this type. When
  // attachToRoot is true, root is expected to be non-null.
  return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_treasury_bank_type_trs, root, attachToRoot, component);
}
}
