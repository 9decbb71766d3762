/*
 * Holds typed references to the views of the fragment_arcade_history_filter layout: a
 * CoordinatorLayout root, a toolbar, a scroll view, four card sections, four RadioGroups with
 * their radio buttons, four title texts and an apply button. Callers get an instance through
 * inflate, which builds the view tree and hands it to bind, or call bind directly on a tree
 * inflated elsewhere. bind looks up every child id in a fixed order. It either returns a binding
 * whose fields are all set or throws, naming the first id it could not find. An instance never
 * changes once built.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot(). Every view field is
 * public and final, so callers read the views directly and cannot swap them.
 */
public final class FragmentArcadeHistoryFilterBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot(), which returns it
   * already typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnApply;

  /**
   * Card, LinearLayout and title fields come in matching sets for date, request type, status and
   * type. bind resolves each of them by its own id, not through its neighbours.
   */
  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvRequestType;

  @NonNull
  public final CardView cvStatus;

  @NonNull
  public final CardView cvType;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutRequestType;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutType;

  /**
   * Each radio button is held as its own field beside the rg group fields. A caller can check a
   * button or read its state directly, without searching inside the group.
   */
  @NonNull
  public final RadioButton rbDateAll;

  @NonNull
  public final RadioButton rbDateToday;

  @NonNull
  public final RadioButton rbRequestAll;

  @NonNull
  public final RadioButton rbRequestChat;

  @NonNull
  public final RadioButton rbRequestImage;

  @NonNull
  public final RadioButton rbRequestText;

  @NonNull
  public final RadioButton rbRequestVideo;

  @NonNull
  public final RadioButton rbStatusAll;

  @NonNull
  public final RadioButton rbStatusFail;

  @NonNull
  public final RadioButton rbStatusObjection;

  @NonNull
  public final RadioButton rbStatusPass;

  @NonNull
  public final RadioButton rbStatusPending;

  @NonNull
  public final RadioButton rbTypeAll;

  @NonNull
  public final RadioButton rbTypeChat;

  @NonNull
  public final RadioButton rbTypeDictation;

  @NonNull
  public final RadioButton rbTypeImageCollect;

  @NonNull
  public final RadioButton rbTypeQc;

  @NonNull
  public final RadioButton rbTypeTranslation;

  /**
   * The groups are bound separately from their buttons. To read the current choice, compare a
   * group's getCheckedRadioButtonId() with a button field's getId().
   */
  @NonNull
  public final RadioGroup rgDateGroup;

  @NonNull
  public final RadioGroup rgRequestType;

  @NonNull
  public final RadioGroup rgStatusGroup;

  @NonNull
  public final RadioGroup rgTypeGroup;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvRequestTypeTitle;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvTypeTitle;

  private FragmentArcadeHistoryFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnApply, @NonNull CardView cvDate, @NonNull CardView cvRequestType,
      @NonNull CardView cvStatus, @NonNull CardView cvType, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutRequestType,
      @NonNull LinearLayout layoutStatus, @NonNull LinearLayout layoutType,
      @NonNull RadioButton rbDateAll, @NonNull RadioButton rbDateToday,
      @NonNull RadioButton rbRequestAll, @NonNull RadioButton rbRequestChat,
      @NonNull RadioButton rbRequestImage, @NonNull RadioButton rbRequestText,
      @NonNull RadioButton rbRequestVideo, @NonNull RadioButton rbStatusAll,
      @NonNull RadioButton rbStatusFail, @NonNull RadioButton rbStatusObjection,
      @NonNull RadioButton rbStatusPass, @NonNull RadioButton rbStatusPending,
      @NonNull RadioButton rbTypeAll, @NonNull RadioButton rbTypeChat,
      @NonNull RadioButton rbTypeDictation, @NonNull RadioButton rbTypeImageCollect,
      @NonNull RadioButton rbTypeQc, @NonNull RadioButton rbTypeTranslation,
      @NonNull RadioGroup rgDateGroup, @NonNull RadioGroup rgRequestType,
      @NonNull RadioGroup rgStatusGroup, @NonNull RadioGroup rgTypeGroup,
      @NonNull NestedScrollView scrollview, @NonNull Toolbar toolbar,
      @NonNull TextView tvDateTitle, @NonNull TextView tvRequestTypeTitle,
      @NonNull TextView tvStatusTitle, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.cvDate = cvDate;
    this.cvRequestType = cvRequestType;
    this.cvStatus = cvStatus;
    this.cvType = cvType;
    this.layoutContent = layoutContent;
    this.layoutDate = layoutDate;
    this.layoutRequestType = layoutRequestType;
    this.layoutStatus = layoutStatus;
    this.layoutType = layoutType;
    this.rbDateAll = rbDateAll;
    this.rbDateToday = rbDateToday;
    this.rbRequestAll = rbRequestAll;
    this.rbRequestChat = rbRequestChat;
    this.rbRequestImage = rbRequestImage;
    this.rbRequestText = rbRequestText;
    this.rbRequestVideo = rbRequestVideo;
    this.rbStatusAll = rbStatusAll;
    this.rbStatusFail = rbStatusFail;
    this.rbStatusObjection = rbStatusObjection;
    this.rbStatusPass = rbStatusPass;
    this.rbStatusPending = rbStatusPending;
    this.rbTypeAll = rbTypeAll;
    this.rbTypeChat = rbTypeChat;
    this.rbTypeDictation = rbTypeDictation;
    this.rbTypeImageCollect = rbTypeImageCollect;
    this.rbTypeQc = rbTypeQc;
    this.rbTypeTranslation = rbTypeTranslation;
    this.rgDateGroup = rgDateGroup;
    this.rgRequestType = rgRequestType;
    this.rgStatusGroup = rgStatusGroup;
    this.rgTypeGroup = rgTypeGroup;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.tvDateTitle = tvDateTitle;
    this.tvRequestTypeTitle = tvRequestTypeTitle;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTypeTitle = tvTypeTitle;
  }

  /**
   * Covariant return: callers get the CoordinatorLayout without a cast, while code that sees only
   * ViewBinding treats it as a View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the inflater has nothing to build
   * layout params from, so the root's layout_ attributes are dropped and the root stays detached.
   */
  @NonNull
  public static FragmentArcadeHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params that fit that parent, and
   * attach is always passed as false. When attachment is asked for, it happens afterwards through
   * an explicit addView, still before bind runs.
   */
  @NonNull
  public static FragmentArcadeHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_arcade_history_filter, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly; a
    // null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same tree whether or not it was attached, because it searches only below root.
    return bind(root);
  }

  /**
   * Works on any view tree that contains every id listed below. The root must also be a
   * CoordinatorLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentArcadeHistoryFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    // The labelled block gives one shared failure path. Each step stores its id before the lookup,
    // so a break leaves id holding exactly the missing view's id. Example: if cv_date and
    // tv_type_title are both absent, the search stops at cv_date, the second lookup, and only that
    // id is reported.
    missingId: {
      id = R.id.btn_apply;
      // findChildViewById searches the children of rootView and their descendants. It returns
      // null, without throwing, when nothing matches or when rootView is not a ViewGroup. Its
      // result is an unchecked generic, so a view of another class under this id throws
      // ClassCastException at the assignment.
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cv_date;
      CardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.cv_request_type;
      CardView cvRequestType = ViewBindings.findChildViewById(rootView, id);
      if (cvRequestType == null) {
        break missingId;
      }

      id = R.id.cv_status;
      CardView cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.cv_type;
      CardView cvType = ViewBindings.findChildViewById(rootView, id);
      if (cvType == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_request_type;
      LinearLayout layoutRequestType = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestType == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_type;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      // The twelve radio-button lookups run before the four group lookups. A missing group is
      // therefore reported only when every button was found.
      id = R.id.rb_date_all;
      RadioButton rbDateAll = ViewBindings.findChildViewById(rootView, id);
      if (rbDateAll == null) {
        break missingId;
      }

      id = R.id.rb_date_today;
      RadioButton rbDateToday = ViewBindings.findChildViewById(rootView, id);
      if (rbDateToday == null) {
        break missingId;
      }

      id = R.id.rb_request_all;
      RadioButton rbRequestAll = ViewBindings.findChildViewById(rootView, id);
      if (rbRequestAll == null) {
        break missingId;
      }

      id = R.id.rb_request_chat;
      RadioButton rbRequestChat = ViewBindings.findChildViewById(rootView, id);
      if (rbRequestChat == null) {
        break missingId;
      }

      id = R.id.rb_request_image;
      RadioButton rbRequestImage = ViewBindings.findChildViewById(rootView, id);
      if (rbRequestImage == null) {
        break missingId;
      }

      id = R.id.rb_request_text;
      RadioButton rbRequestText = ViewBindings.findChildViewById(rootView, id);
      if (rbRequestText == null) {
        break missingId;
      }

      id = R.id.rb_request_video;
      RadioButton rbRequestVideo = ViewBindings.findChildViewById(rootView, id);
      if (rbRequestVideo == null) {
        break missingId;
      }

      id = R.id.rb_status_all;
      RadioButton rbStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (rbStatusAll == null) {
        break missingId;
      }

      id = R.id.rb_status_fail;
      RadioButton rbStatusFail = ViewBindings.findChildViewById(rootView, id);
      if (rbStatusFail == null) {
        break missingId;
      }

      id = R.id.rb_status_objection;
      RadioButton rbStatusObjection = ViewBindings.findChildViewById(rootView, id);
      if (rbStatusObjection == null) {
        break missingId;
      }

      id = R.id.rb_status_pass;
      RadioButton rbStatusPass = ViewBindings.findChildViewById(rootView, id);
      if (rbStatusPass == null) {
        break missingId;
      }

      id = R.id.rb_status_pending;
      RadioButton rbStatusPending = ViewBindings.findChildViewById(rootView, id);
      if (rbStatusPending == null) {
        break missingId;
      }

      id = R.id.rb_type_all;
      RadioButton rbTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeAll == null) {
        break missingId;
      }

      id = R.id.rb_type_chat;
      RadioButton rbTypeChat = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeChat == null) {
        break missingId;
      }

      id = R.id.rb_type_dictation;
      RadioButton rbTypeDictation = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeDictation == null) {
        break missingId;
      }

      id = R.id.rb_type_image_collect;
      RadioButton rbTypeImageCollect = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeImageCollect == null) {
        break missingId;
      }

      id = R.id.rb_type_qc;
      RadioButton rbTypeQc = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeQc == null) {
        break missingId;
      }

      id = R.id.rb_type_translation;
      RadioButton rbTypeTranslation = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeTranslation == null) {
        break missingId;
      }

      id = R.id.rg_date_group;
      RadioGroup rgDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgDateGroup == null) {
        break missingId;
      }

      id = R.id.rg_request_type;
      RadioGroup rgRequestType = ViewBindings.findChildViewById(rootView, id);
      if (rgRequestType == null) {
        break missingId;
      }

      id = R.id.rg_status_group;
      RadioGroup rgStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgStatusGroup == null) {
        break missingId;
      }

      id = R.id.rg_type_group;
      RadioGroup rgTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgTypeGroup == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // When several children share the toolbar id, findChildViewById returns the first match in
      // child order.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_request_type_title;
      TextView tvRequestTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups succeed. The cast runs after them, so a root
      // that is not a CoordinatorLayout throws ClassCastException only once every child has been
      // found.
      return new FragmentArcadeHistoryFilterBinding((CoordinatorLayout) rootView, btnApply, cvDate,
          cvRequestType, cvStatus, cvType, layoutContent, layoutDate, layoutRequestType,
          layoutStatus, layoutType, rbDateAll, rbDateToday, rbRequestAll, rbRequestChat,
          rbRequestImage, rbRequestText, rbRequestVideo, rbStatusAll, rbStatusFail,
          rbStatusObjection, rbStatusPass, rbStatusPending, rbTypeAll, rbTypeChat, rbTypeDictation,
          rbTypeImageCollect, rbTypeQc, rbTypeTranslation, rgDateGroup, rgRequestType, rgStatusGroup,
          rgTypeGroup, scrollview, toolbar, tvDateTitle, tvRequestTypeTitle, tvStatusTitle,
          tvTypeTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException reports a layout that lacks a required view. No caller has
    // to catch it, and a mismatched layout fails at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
