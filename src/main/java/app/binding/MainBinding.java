/*
 * Binds the activity_main layout, whose root is a LinearLayoutCompat, to 28 typed child fields:
 * image views, linear layouts, text views, a MaterialButton, a CardView, a GridView, a
 * RecyclerView, a RelativeLayout and a plain View. inflate creates the tree and passes its root to
 * bind. bind resolves each child by id in the same order the fields are declared. It returns a
 * binding only if every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class MainBinding {
  /**
   * Kept private and exposed through getRoot; its type matches the cast applied in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView activityMainNoteDetailDropDownImg;

  @NonNull
  public final LinearLayoutCompat activityMainTodayDateLin;

  @NonNull
  public final LinearLayoutCompat appsGheyasHeaderLinear;

  @NonNull
  public final AppCompatImageView appsGheyasLogoImg;

  @NonNull
  public final AppCompatImageView appsGheyasNoticeImg;

  @NonNull
  public final MaterialButton btnCreditExtending;

  @NonNull
  public final CardView cardViewCreditExtending;

  @NonNull
  public final LinearLayoutCompat dateHejryLin;

  /**
   * A GridView, while recentRecycler is a RecyclerView, so code filling them must supply the
   * adapter kind each widget accepts.
   */
  @NonNull
  public final GridView gridView;

  @NonNull
  public final AppCompatImageView imgAddNotes;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final AppCompatImageView imgFlagNotice;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final AppCompatImageView imgUserPicture;

  @NonNull
  public final LinearLayoutCompat linNote;

  @NonNull
  public final LinearLayoutCompat linUserScore;

  @NonNull
  public final RecyclerView recentRecycler;

  @NonNull
  public final RelativeLayout relNotification;

  @NonNull
  public final MaterialTextView txtChristDate;

  @NonNull
  public final MaterialTextView txtCreditTitle;

  @NonNull
  public final MaterialTextView txtDay;

  @NonNull
  public final MaterialTextView txtDayWeek;

  @NonNull
  public final MaterialTextView txtMonth;

  @NonNull
  public final MaterialTextView txtRecentTitle;

  @NonNull
  public final MaterialTextView txtUserName;

  @NonNull
  public final MaterialTextView txtUserPoint;

  @NonNull
  public final MaterialTextView txtYear;

  /**
   * Typed as plain View, so the view_divider lookup accepts a view of any class.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; parameters arrive in the order bind looks them up, and each has already been checked
   * for null there.
   */
  private MainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView activityMainNoteDetailDropDownImg,
      @NonNull LinearLayoutCompat activityMainTodayDateLin,
      @NonNull LinearLayoutCompat appsGheyasHeaderLinear,
      @NonNull AppCompatImageView appsGheyasLogoImg,
      @NonNull AppCompatImageView appsGheyasNoticeImg, @NonNull MaterialButton btnCreditExtending,
      @NonNull CardView cardViewCreditExtending, @NonNull LinearLayoutCompat dateHejryLin,
      @NonNull GridView gridView, @NonNull AppCompatImageView imgAddNotes,
      @NonNull AppCompatImageView imgDivider, @NonNull AppCompatImageView imgFlagNotice,
      @NonNull AppCompatImageView imgMore, @NonNull AppCompatImageView imgUserPicture,
      @NonNull LinearLayoutCompat linNote, @NonNull LinearLayoutCompat linUserScore,
      @NonNull RecyclerView recentRecycler, @NonNull RelativeLayout relNotification,
      @NonNull MaterialTextView txtChristDate, @NonNull MaterialTextView txtCreditTitle,
      @NonNull MaterialTextView txtDay, @NonNull MaterialTextView txtDayWeek,
      @NonNull MaterialTextView txtMonth, @NonNull MaterialTextView txtRecentTitle,
      @NonNull MaterialTextView txtUserName, @NonNull MaterialTextView txtUserPoint,
      @NonNull MaterialTextView txtYear, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.activityMainNoteDetailDropDownImg = activityMainNoteDetailDropDownImg;
    this.activityMainTodayDateLin = activityMainTodayDateLin;
    this.appsGheyasHeaderLinear = appsGheyasHeaderLinear;
    this.appsGheyasLogoImg = appsGheyasLogoImg;
    this.appsGheyasNoticeImg = appsGheyasNoticeImg;
    this.btnCreditExtending = btnCreditExtending;
    this.cardViewCreditExtending = cardViewCreditExtending;
    this.dateHejryLin = dateHejryLin;
    this.gridView = gridView;
    this.imgAddNotes = imgAddNotes;
    this.imgDivider = imgDivider;
    this.imgFlagNotice = imgFlagNotice;
    this.imgMore = imgMore;
    this.imgUserPicture = imgUserPicture;
    this.linNote = linNote;
    this.linUserScore = linUserScore;
    this.recentRecycler = recentRecycler;
    this.relNotification = relNotification;
    this.txtChristDate = txtChristDate;
    this.txtCreditTitle = txtCreditTitle;
    this.txtDay = txtDay;
    this.txtDayWeek = txtDayWeek;
    this.txtMonth = txtMonth;
    this.txtRecentTitle = txtRecentTitle;
    this.txtUserName = txtUserName;
    this.txtUserPoint = txtUserPoint;
    this.txtYear = txtYear;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the view bind received, which is the inflated layout root and never the parent, even
   * when attachToParent was true.
   */
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container until it is added to one.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets parent provide the root's layout params, while inflate still
    // returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping the return and landing on the
    // throw below.
    missingId: {
      id = R.id.activity_main_note_detail_drop_down_img;
      // findChildViewById returns the variable's type. A view of another class under this id
      // therefore throws ClassCastException on this assignment rather than taking the missing-view
      // path.
      AppCompatImageView activityMainNoteDetailDropDownImg = ViewBindings.findChildViewById(rootView, id);
      if (activityMainNoteDetailDropDownImg == null) {
        break missingId;
      }

      id = R.id.activity_main_today_date_lin;
      LinearLayoutCompat activityMainTodayDateLin = ViewBindings.findChildViewById(rootView, id);
      if (activityMainTodayDateLin == null) {
        break missingId;
      }

      id = R.id.apps_gheyas_header_linear;
      LinearLayoutCompat appsGheyasHeaderLinear = ViewBindings.findChildViewById(rootView, id);
      if (appsGheyasHeaderLinear == null) {
        break missingId;
      }

      id = R.id.apps_gheyas_logo_img;
      AppCompatImageView appsGheyasLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (appsGheyasLogoImg == null) {
        break missingId;
      }

      id = R.id.apps_gheyas_notice_img;
      AppCompatImageView appsGheyasNoticeImg = ViewBindings.findChildViewById(rootView, id);
      if (appsGheyasNoticeImg == null) {
        break missingId;
      }

      id = R.id.btn_credit_extending;
      MaterialButton btnCreditExtending = ViewBindings.findChildViewById(rootView, id);
      if (btnCreditExtending == null) {
        break missingId;
      }

      id = R.id.card_view_credit_extending;
      CardView cardViewCreditExtending = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCreditExtending == null) {
        break missingId;
      }

      id = R.id.date_hejry_lin;
      LinearLayoutCompat dateHejryLin = ViewBindings.findChildViewById(rootView, id);
      if (dateHejryLin == null) {
        break missingId;
      }

      id = R.id.grid_view;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike its neighbours, and the reference must match the
      // layout's id exactly.
      id = R.id.imgAddNotes;
      AppCompatImageView imgAddNotes = ViewBindings.findChildViewById(rootView, id);
      if (imgAddNotes == null) {
        break missingId;
      }

      id = R.id.img_divider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.img_flag_notice;
      AppCompatImageView imgFlagNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagNotice == null) {
        break missingId;
      }

      id = R.id.img_more;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_user_picture;
      AppCompatImageView imgUserPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPicture == null) {
        break missingId;
      }

      id = R.id.lin_note;
      LinearLayoutCompat linNote = ViewBindings.findChildViewById(rootView, id);
      if (linNote == null) {
        break missingId;
      }

      id = R.id.lin_user_score;
      LinearLayoutCompat linUserScore = ViewBindings.findChildViewById(rootView, id);
      if (linUserScore == null) {
        break missingId;
      }

      id = R.id.recent_recycler;
      RecyclerView recentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentRecycler == null) {
        break missingId;
      }

      id = R.id.rel_notification;
      RelativeLayout relNotification = ViewBindings.findChildViewById(rootView, id);
      if (relNotification == null) {
        break missingId;
      }

      id = R.id.txt_christ_date;
      MaterialTextView txtChristDate = ViewBindings.findChildViewById(rootView, id);
      if (txtChristDate == null) {
        break missingId;
      }

      id = R.id.txt_credit_title;
      MaterialTextView txtCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditTitle == null) {
        break missingId;
      }

      id = R.id.txt_day;
      MaterialTextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_day_week;
      MaterialTextView txtDayWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtDayWeek == null) {
        break missingId;
      }

      id = R.id.txt_month;
      MaterialTextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_recent_title;
      MaterialTextView txtRecentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRecentTitle == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      MaterialTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txt_user_point;
      MaterialTextView txtUserPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtUserPoint == null) {
        break missingId;
      }

      id = R.id.txt_year;
      MaterialTextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // Last of the 28 lookups; reaching the return below means every earlier one found its view.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat, or it throws
      // ClassCastException.
      return new MainBinding((LinearLayoutCompat) rootView, activityMainNoteDetailDropDownImg,
          activityMainTodayDateLin, appsGheyasHeaderLinear, appsGheyasLogoImg, appsGheyasNoticeImg,
          btnCreditExtending, cardViewCreditExtending, dateHejryLin, gridView, imgAddNotes,
          imgDivider, imgFlagNotice, imgMore, imgUserPicture, linNote, linUserScore, recentRecycler,
          relNotification, txtChristDate, txtCreditTitle, txtDay, txtDayWeek, txtMonth,
          txtRecentTitle, txtUserName, txtUserPoint, txtYear, viewDivider);
    }
    // For example, if txt_month is the only absent id, the 22 lookups before it succeed and the
    // message names txt_month. The five lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so a caller that wants to catch this
    // case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
