/*
 * Binds the views of the activity_general_show_character layout to typed final fields, so callers
 * reach each child without repeating lookups. An instance comes either from inflate, which
 * inflates that layout and can attach it to a parent, or from bind, which wraps a root view that
 * is already inflated. The private constructor leaves those two as the only ways to build one.
 * bind resolves every required child id in one fixed order and wraps eleven of the children in
 * ShowCheckboxItemBinding objects. If any id is absent, bind throws a NullPointerException that
 * names the first missing id. Once built, the object never changes, because every field is final
 * and set exactly once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * If a layout change renames, removes or retypes one of these ids, three places here must change
 * with it: the field, the constructor parameter and the lookup in bind. The argument list at the
 * end of bind must also keep the same order as the constructor's parameters, because the types
 * alone do not catch swapped views of the same class.
 */
public final class GeneralShowCharacterBinding {
  /**
   * The same object that was passed to bind, after bind casts it. This means the top element of
   * the layout must be a LinearLayoutCompat or a subclass of it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * These seven fields are nested bindings, not views. Each one is built by
   * ShowCheckboxItemBinding.bind from the child found under
   * general_definition_character_price_list_view_1 through _7, and the suffix matches the field
   * number. The item's own inner views are reached through these objects.
   */
  @NonNull
  public final ShowCheckboxItemBinding generalDefinitionCharacterPriceListView1;

  @NonNull
  public final ShowCheckboxItemBinding generalDefinitionCharacterPriceListView2;

  @NonNull
  public final ShowCheckboxItemBinding generalDefinitionCharacterPriceListView3;

  @NonNull
  public final ShowCheckboxItemBinding generalDefinitionCharacterPriceListView4;

  @NonNull
  public final ShowCheckboxItemBinding generalDefinitionCharacterPriceListView5;

  @NonNull
  public final ShowCheckboxItemBinding generalDefinitionCharacterPriceListView6;

  @NonNull
  public final ShowCheckboxItemBinding generalDefinitionCharacterPriceListView7;

  /**
   * These two containers are held as the LinearLayoutCompat views themselves, with no wrapping. A
   * change to one of them, such as its visibility, therefore applies to every child it holds.
   */
  @NonNull
  public final LinearLayoutCompat generalShowCharacterPriceListLayout;

  @NonNull
  public final LinearLayoutCompat generalShowCharacterTypeListLayout;

  /**
   * Built the same way as the price-list items. Each is a ShowCheckboxItemBinding over the child
   * with id general_show_character_type_view_1 through _4.
   */
  @NonNull
  public final ShowCheckboxItemBinding generalShowCharacterTypeView1;

  @NonNull
  public final ShowCheckboxItemBinding generalShowCharacterTypeView2;

  @NonNull
  public final ShowCheckboxItemBinding generalShowCharacterTypeView3;

  @NonNull
  public final ShowCheckboxItemBinding generalShowCharacterTypeView4;

  /**
   * Each of these ten fields is assigned straight from the generic lookup in bind. If the layout
   * declares some other view class under one of these ids, bind fails with a ClassCastException at
   * that assignment, not with the missing-view error.
   */
  @NonNull
  public final AppCompatImageView imgCharacter;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgEdit;

  @NonNull
  public final AppCompatImageView imgEmail;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final AppCompatImageView imgMobileCall;

  @NonNull
  public final AppCompatImageView imgPhoneCall;

  @NonNull
  public final AppCompatImageView imgSkype;

  @NonNull
  public final AppCompatImageView imgWhatsApp;

  /**
   * Held as the container view itself, the same way as the two list layouts above, with nothing
   * wrapped around it.
   */
  @NonNull
  public final LinearLayoutCompat linAllCall;

  /**
   * These twenty text views follow the same typing rule as the images. Each id must name a
   * MaterialTextView or a subclass, or bind fails with a ClassCastException. txtRemainPrice and
   * txtRemainPriceTitle come from two separate ids, so each can be set on its own.
   */
  @NonNull
  public final MaterialTextView txtAccountNumber;

  @NonNull
  public final MaterialTextView txtAddress;

  @NonNull
  public final MaterialTextView txtCharacterGroup;

  @NonNull
  public final MaterialTextView txtCharacterName;

  @NonNull
  public final MaterialTextView txtCity;

  @NonNull
  public final MaterialTextView txtDetailedGroup;

  @NonNull
  public final MaterialTextView txtDetailedName;

  @NonNull
  public final MaterialTextView txtEconomicCode;

  @NonNull
  public final MaterialTextView txtEmail;

  @NonNull
  public final MaterialTextView txtId;

  @NonNull
  public final MaterialTextView txtMaxDebt;

  @NonNull
  public final MaterialTextView txtMobile;

  @NonNull
  public final MaterialTextView txtNationalCode;

  @NonNull
  public final MaterialTextView txtPhone;

  @NonNull
  public final MaterialTextView txtPostalCode;

  @NonNull
  public final MaterialTextView txtRemainPrice;

  @NonNull
  public final MaterialTextView txtRemainPriceTitle;

  @NonNull
  public final MaterialTextView txtState;

  @NonNull
  public final MaterialTextView txtSummery;

  @NonNull
  public final MaterialTextView txtType;

  /**
   * The constructor does no null checks. It relies on bind having rejected every missing view
   * before the call, which is why bind is the only caller.
   */
  private GeneralShowCharacterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShowCheckboxItemBinding generalDefinitionCharacterPriceListView1,
      @NonNull ShowCheckboxItemBinding generalDefinitionCharacterPriceListView2,
      @NonNull ShowCheckboxItemBinding generalDefinitionCharacterPriceListView3,
      @NonNull ShowCheckboxItemBinding generalDefinitionCharacterPriceListView4,
      @NonNull ShowCheckboxItemBinding generalDefinitionCharacterPriceListView5,
      @NonNull ShowCheckboxItemBinding generalDefinitionCharacterPriceListView6,
      @NonNull ShowCheckboxItemBinding generalDefinitionCharacterPriceListView7,
      @NonNull LinearLayoutCompat generalShowCharacterPriceListLayout,
      @NonNull LinearLayoutCompat generalShowCharacterTypeListLayout,
      @NonNull ShowCheckboxItemBinding generalShowCharacterTypeView1,
      @NonNull ShowCheckboxItemBinding generalShowCharacterTypeView2,
      @NonNull ShowCheckboxItemBinding generalShowCharacterTypeView3,
      @NonNull ShowCheckboxItemBinding generalShowCharacterTypeView4,
      @NonNull AppCompatImageView imgCharacter, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgDelete, @NonNull AppCompatImageView imgEdit,
      @NonNull AppCompatImageView imgEmail, @NonNull AppCompatImageView imgHelp,
      @NonNull AppCompatImageView imgMobileCall, @NonNull AppCompatImageView imgPhoneCall,
      @NonNull AppCompatImageView imgSkype, @NonNull AppCompatImageView imgWhatsApp,
      @NonNull LinearLayoutCompat linAllCall, @NonNull MaterialTextView txtAccountNumber,
      @NonNull MaterialTextView txtAddress, @NonNull MaterialTextView txtCharacterGroup,
      @NonNull MaterialTextView txtCharacterName, @NonNull MaterialTextView txtCity,
      @NonNull MaterialTextView txtDetailedGroup, @NonNull MaterialTextView txtDetailedName,
      @NonNull MaterialTextView txtEconomicCode, @NonNull MaterialTextView txtEmail,
      @NonNull MaterialTextView txtId, @NonNull MaterialTextView txtMaxDebt,
      @NonNull MaterialTextView txtMobile, @NonNull MaterialTextView txtNationalCode,
      @NonNull MaterialTextView txtPhone, @NonNull MaterialTextView txtPostalCode,
      @NonNull MaterialTextView txtRemainPrice, @NonNull MaterialTextView txtRemainPriceTitle,
      @NonNull MaterialTextView txtState, @NonNull MaterialTextView txtSummery,
      @NonNull MaterialTextView txtType) {
    // Plain one-to-one assignments. The order of these lines does not matter, but the order of the
    // parameters above does, because bind passes its arguments by position.
    this.rootView = rootView;
    this.generalDefinitionCharacterPriceListView1 = generalDefinitionCharacterPriceListView1;
    this.generalDefinitionCharacterPriceListView2 = generalDefinitionCharacterPriceListView2;
    this.generalDefinitionCharacterPriceListView3 = generalDefinitionCharacterPriceListView3;
    this.generalDefinitionCharacterPriceListView4 = generalDefinitionCharacterPriceListView4;
    this.generalDefinitionCharacterPriceListView5 = generalDefinitionCharacterPriceListView5;
    this.generalDefinitionCharacterPriceListView6 = generalDefinitionCharacterPriceListView6;
    this.generalDefinitionCharacterPriceListView7 = generalDefinitionCharacterPriceListView7;
    this.generalShowCharacterPriceListLayout = generalShowCharacterPriceListLayout;
    this.generalShowCharacterTypeListLayout = generalShowCharacterTypeListLayout;
    this.generalShowCharacterTypeView1 = generalShowCharacterTypeView1;
    this.generalShowCharacterTypeView2 = generalShowCharacterTypeView2;
    this.generalShowCharacterTypeView3 = generalShowCharacterTypeView3;
    this.generalShowCharacterTypeView4 = generalShowCharacterTypeView4;
    this.imgCharacter = imgCharacter;
    this.imgClose = imgClose;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.imgEmail = imgEmail;
    this.imgHelp = imgHelp;
    this.imgMobileCall = imgMobileCall;
    this.imgPhoneCall = imgPhoneCall;
    this.imgSkype = imgSkype;
    this.imgWhatsApp = imgWhatsApp;
    this.linAllCall = linAllCall;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAddress = txtAddress;
    this.txtCharacterGroup = txtCharacterGroup;
    this.txtCharacterName = txtCharacterName;
    this.txtCity = txtCity;
    this.txtDetailedGroup = txtDetailedGroup;
    this.txtDetailedName = txtDetailedName;
    this.txtEconomicCode = txtEconomicCode;
    this.txtEmail = txtEmail;
    this.txtId = txtId;
    this.txtMaxDebt = txtMaxDebt;
    this.txtMobile = txtMobile;
    this.txtNationalCode = txtNationalCode;
    this.txtPhone = txtPhone;
    this.txtPostalCode = txtPostalCode;
    this.txtRemainPrice = txtRemainPrice;
    this.txtRemainPriceTitle = txtRemainPriceTitle;
    this.txtState = txtState;
    this.txtSummery = txtSummery;
    this.txtType = txtType;
  }

  /**
   * Returns the exact root reference stored at bind time, not a new lookup. It is either the view
   * that inflate produced or the view a caller passed to bind.
   */
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. LayoutInflater then has no parent from which to generate
   * LayoutParams, so the layout_ attributes on the root element are not applied.
   */
  @NonNull
  public static GeneralShowCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is optional and is used for LayoutParams even when attachToParent is false. parent
   * must not be null when attachToParent is true, because the code then calls parent.addView on
   * it.
   */
  @NonNull
  public static GeneralShowCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent instead of the new root, and bind would then search the
    // parent and cast it to LinearLayoutCompat. Attaching by hand below keeps root equal to the
    // layout's own top view.
    View root = inflater.inflate(R.layout.activity_general_show_character, parent, false);
    if (attachToParent) {
      // addView with no index appends the root after the parent's existing children.
      parent.addView(root);
    }
    // bind runs after the attach. If a required view is missing, the root has already been added
    // to the parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout. Each lookup searches only the descendants of
   * rootView, and rootView is cast to LinearLayoutCompat only after every lookup has succeeded.
   */
  @NonNull
  public static GeneralShowCharacterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Inside this labeled block, id always holds the id of the lookup in progress, so a break
    // leaves it pointing at the view that failed. The lookups run in alphabetical order of the id
    // names, and the first miss ends the block. For example, if img_close and txt_city are both
    // missing, the message names img_close and txt_city is never checked. The return at the end of
    // the block is the only normal exit.
    missingId: {
      // Each item is fetched as a plain View and wrapped only after its null check passes.
      // ShowCheckboxItemBinding.bind is therefore never given null, and any exception it throws
      // leaves this method uncaught.
      id = R.id.general_definition_character_price_list_view_1;
      View generalDefinitionCharacterPriceListView1 = ViewBindings.findChildViewById(rootView, id);
      if (generalDefinitionCharacterPriceListView1 == null) {
        break missingId;
      }
      ShowCheckboxItemBinding binding_generalDefinitionCharacterPriceListView1 = ShowCheckboxItemBinding.bind(generalDefinitionCharacterPriceListView1);

      id = R.id.general_definition_character_price_list_view_2;
      View generalDefinitionCharacterPriceListView2 = ViewBindings.findChildViewById(rootView, id);
      if (generalDefinitionCharacterPriceListView2 == null) {
        break missingId;
      }
      ShowCheckboxItemBinding binding_generalDefinitionCharacterPriceListView2 = ShowCheckboxItemBinding.bind(generalDefinitionCharacterPriceListView2);

      id = R.id.general_definition_character_price_list_view_3;
      View generalDefinitionCharacterPriceListView3 = ViewBindings.findChildViewById(rootView, id);
      if (generalDefinitionCharacterPriceListView3 == null) {
        break missingId;
      }
      ShowCheckboxItemBinding binding_generalDefinitionCharacterPriceListView3 = ShowCheckboxItemBinding.bind(generalDefinitionCharacterPriceListView3);

      id = R.id.general_definition_character_price_list_view_4;
      View generalDefinitionCharacterPriceListView4 = ViewBindings.findChildViewById(rootView, id);
      if (generalDefinitionCharacterPriceListView4 == null) {
        break missingId;
      }
      ShowCheckboxItemBinding binding_generalDefinitionCharacterPriceListView4 = ShowCheckboxItemBinding.bind(generalDefinitionCharacterPriceListView4);

      id = R.id.general_definition_character_price_list_view_5;
      View generalDefinitionCharacterPriceListView5 = ViewBindings.findChildViewById(rootView, id);
      if (generalDefinitionCharacterPriceListView5 == null) {
        break missingId;
      }
      ShowCheckboxItemBinding binding_generalDefinitionCharacterPriceListView5 = ShowCheckboxItemBinding.bind(generalDefinitionCharacterPriceListView5);

      id = R.id.general_definition_character_price_list_view_6;
      View generalDefinitionCharacterPriceListView6 = ViewBindings.findChildViewById(rootView, id);
      if (generalDefinitionCharacterPriceListView6 == null) {
        break missingId;
      }
      ShowCheckboxItemBinding binding_generalDefinitionCharacterPriceListView6 = ShowCheckboxItemBinding.bind(generalDefinitionCharacterPriceListView6);

      id = R.id.general_definition_character_price_list_view_7;
      View generalDefinitionCharacterPriceListView7 = ViewBindings.findChildViewById(rootView, id);
      if (generalDefinitionCharacterPriceListView7 == null) {
        break missingId;
      }
      ShowCheckboxItemBinding binding_generalDefinitionCharacterPriceListView7 = ShowCheckboxItemBinding.bind(generalDefinitionCharacterPriceListView7);

      // The two list containers need no wrapping. The lookup assigns each one directly to its
      // LinearLayoutCompat local, which also checks its class.
      id = R.id.general_show_character_price_list_layout;
      LinearLayoutCompat generalShowCharacterPriceListLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalShowCharacterPriceListLayout == null) {
        break missingId;
      }

      id = R.id.general_show_character_type_list_layout;
      LinearLayoutCompat generalShowCharacterTypeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalShowCharacterTypeListLayout == null) {
        break missingId;
      }

      // These use the same fetch-then-wrap step as the seven price-list items above.
      id = R.id.general_show_character_type_view_1;
      View generalShowCharacterTypeView1 = ViewBindings.findChildViewById(rootView, id);
      if (generalShowCharacterTypeView1 == null) {
        break missingId;
      }
      ShowCheckboxItemBinding binding_generalShowCharacterTypeView1 = ShowCheckboxItemBinding.bind(generalShowCharacterTypeView1);

      id = R.id.general_show_character_type_view_2;
      View generalShowCharacterTypeView2 = ViewBindings.findChildViewById(rootView, id);
      if (generalShowCharacterTypeView2 == null) {
        break missingId;
      }
      ShowCheckboxItemBinding binding_generalShowCharacterTypeView2 = ShowCheckboxItemBinding.bind(generalShowCharacterTypeView2);

      id = R.id.general_show_character_type_view_3;
      View generalShowCharacterTypeView3 = ViewBindings.findChildViewById(rootView, id);
      if (generalShowCharacterTypeView3 == null) {
        break missingId;
      }
      ShowCheckboxItemBinding binding_generalShowCharacterTypeView3 = ShowCheckboxItemBinding.bind(generalShowCharacterTypeView3);

      id = R.id.general_show_character_type_view_4;
      View generalShowCharacterTypeView4 = ViewBindings.findChildViewById(rootView, id);
      if (generalShowCharacterTypeView4 == null) {
        break missingId;
      }
      ShowCheckboxItemBinding binding_generalShowCharacterTypeView4 = ShowCheckboxItemBinding.bind(generalShowCharacterTypeView4);

      // The image lookups come after all eleven nested bindings have been built. If an image id is
      // missing, the bindings made so far are simply dropped when the block is left.
      id = R.id.img_character;
      AppCompatImageView imgCharacter = ViewBindings.findChildViewById(rootView, id);
      if (imgCharacter == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_delete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_edit;
      AppCompatImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_email;
      AppCompatImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.img_mobile_call;
      AppCompatImageView imgMobileCall = ViewBindings.findChildViewById(rootView, id);
      if (imgMobileCall == null) {
        break missingId;
      }

      id = R.id.img_phone_call;
      AppCompatImageView imgPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneCall == null) {
        break missingId;
      }

      id = R.id.img_skype;
      AppCompatImageView imgSkype = ViewBindings.findChildViewById(rootView, id);
      if (imgSkype == null) {
        break missingId;
      }

      id = R.id.img_whats_app;
      AppCompatImageView imgWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsApp == null) {
        break missingId;
      }

      // The third container, looked up between the images and the text views because lin_ falls
      // between img_ and txt_ in the alphabetical order.
      id = R.id.lin_all_call;
      LinearLayoutCompat linAllCall = ViewBindings.findChildViewById(rootView, id);
      if (linAllCall == null) {
        break missingId;
      }

      // The twenty text views follow, still in alphabetical id order. From here until the return,
      // a miss can only name one of the txt_ ids.
      id = R.id.txt_account_number;
      MaterialTextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txt_address;
      MaterialTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_character_group;
      MaterialTextView txtCharacterGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtCharacterGroup == null) {
        break missingId;
      }

      id = R.id.txt_character_name;
      MaterialTextView txtCharacterName = ViewBindings.findChildViewById(rootView, id);
      if (txtCharacterName == null) {
        break missingId;
      }

      id = R.id.txt_city;
      MaterialTextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_detailed_group;
      MaterialTextView txtDetailedGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailedGroup == null) {
        break missingId;
      }

      id = R.id.txt_detailed_name;
      MaterialTextView txtDetailedName = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailedName == null) {
        break missingId;
      }

      id = R.id.txt_economic_code;
      MaterialTextView txtEconomicCode = ViewBindings.findChildViewById(rootView, id);
      if (txtEconomicCode == null) {
        break missingId;
      }

      id = R.id.txt_email;
      MaterialTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_id;
      MaterialTextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.txt_max_debt;
      MaterialTextView txtMaxDebt = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxDebt == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      MaterialTextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txt_national_code;
      MaterialTextView txtNationalCode = ViewBindings.findChildViewById(rootView, id);
      if (txtNationalCode == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      MaterialTextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_postal_code;
      MaterialTextView txtPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPostalCode == null) {
        break missingId;
      }

      id = R.id.txt_remain_price;
      MaterialTextView txtRemainPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainPrice == null) {
        break missingId;
      }

      id = R.id.txt_remain_price_title;
      MaterialTextView txtRemainPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainPriceTitle == null) {
        break missingId;
      }

      id = R.id.txt_state;
      MaterialTextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txt_summery;
      MaterialTextView txtSummery = ViewBindings.findChildViewById(rootView, id);
      if (txtSummery == null) {
        break missingId;
      }

      id = R.id.txt_type;
      MaterialTextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // Every local here has passed its null check, so the constructor receives no nulls. The cast
      // is the last check: a root that is not a LinearLayoutCompat fails here with a
      // ClassCastException, only after all child lookups have succeeded.
      return new GeneralShowCharacterBinding((LinearLayoutCompat) rootView,
          binding_generalDefinitionCharacterPriceListView1,
          binding_generalDefinitionCharacterPriceListView2,
          binding_generalDefinitionCharacterPriceListView3,
          binding_generalDefinitionCharacterPriceListView4,
          binding_generalDefinitionCharacterPriceListView5,
          binding_generalDefinitionCharacterPriceListView6,
          binding_generalDefinitionCharacterPriceListView7,
          generalShowCharacterPriceListLayout, generalShowCharacterTypeListLayout,
          binding_generalShowCharacterTypeView1, binding_generalShowCharacterTypeView2,
          binding_generalShowCharacterTypeView3, binding_generalShowCharacterTypeView4,
          imgCharacter, imgClose, imgDelete, imgEdit, imgEmail, imgHelp, imgMobileCall,
          imgPhoneCall, imgSkype, imgWhatsApp, linAllCall, txtAccountNumber, txtAddress,
          txtCharacterGroup, txtCharacterName, txtCity, txtDetailedGroup, txtDetailedName,
          txtEconomicCode, txtEmail, txtId, txtMaxDebt, txtMobile, txtNationalCode, txtPhone,
          txtPostalCode, txtRemainPrice, txtRemainPriceTitle, txtState, txtSummery, txtType);
    }
    // Reached only through a break, with id still set to the lookup that failed. getResourceName
    // returns the full name in package:type/entry form, for example one ending in id/txt_type when
    // the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, not a custom type. A caller that wants to
    // recover from a layout that lacks a required view must catch NullPointerException around
    // inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
