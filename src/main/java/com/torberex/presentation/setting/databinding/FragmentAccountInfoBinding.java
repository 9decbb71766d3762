/*
 * Binds the account-info screen layout: a CoordinatorLayout root plus typed references to the
 * buttons, text rows, containers, toolbar, loading indicator and network-error view inside it.
 * Both inflate overloads inflate the layout detached and hand its root to bind, which looks up
 * every child by resource id. Only then does it call the private constructor, so every public
 * field of a returned binding is non-null. The fields are public and final and are read directly
 * by the code holding the binding; the class keeps no other state.
 */
package com.torberex.presentation.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.torberex.presentation.setting.R;

public final class FragmentAccountInfoBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind casts the hierarchy's root to
   * CoordinatorLayout, so the layout's top-level element must be that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnDelAccount;

  @NonNull
  public final TextView btnSignOut;

  @NonNull
  public final ImageView ivVerifyEmail;

  /**
   * Typed as the androidx CardView, so the element with this id must be that class or a subclass
   * of it, not another card implementation.
   */
  @NonNull
  public final CardView layoutAccount;

  @NonNull
  public final LinearLayout layoutAccountContent;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final ConstraintLayout layoutContactEmail;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutEmail;

  @NonNull
  public final ConstraintLayout layoutPhone;

  @NonNull
  public final ConstraintLayout layoutPwd;

  @NonNull
  public final ConstraintLayout layoutUsername;

  @NonNull
  public final ConstraintLayout layoutVerifyEmail;

  /**
   * Custom widget from the design resource module; this class relies only on the view with id
   * pb_loading being an instance of it.
   */
  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * This is the appcompat Toolbar, a different class from android.widget.Toolbar; a layout that
   * declares the platform Toolbar for this id would fail the assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvContactEmail;

  @NonNull
  public final TextView tvContactEmailTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvMobile;

  /**
   * Required like every other field: even a view the screen may keep hidden must be present in the
   * layout, or bind throws.
   */
  @NonNull
  public final TextView tvMobileEmpty;

  @NonNull
  public final TextView tvMobileTitle;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvPwdTitle;

  @NonNull
  public final TextView tvResendVerificationEmail;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameTitle;

  @NonNull
  public final TextView tvVerifyEmail;

  @NonNull
  public final TextView tvVerifyEmailDesc;

  /**
   * Custom view from the common presentation widgets. Its id is the last one looked up in bind, so
   * it is reported as missing only if every earlier view was found.
   */
  @NonNull
  public final NetworkErrorView viewNetworkError;

  /**
   * Takes the views in the same order bind finds them and stores each one unchanged. It is private
   * so that no instance exists without all lookups having passed.
   */
  private FragmentAccountInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnDelAccount, @NonNull TextView btnSignOut,
      @NonNull ImageView ivVerifyEmail, @NonNull CardView layoutAccount,
      @NonNull LinearLayout layoutAccountContent, @NonNull LinearLayout layoutContact,
      @NonNull ConstraintLayout layoutContactEmail, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutEmail, @NonNull ConstraintLayout layoutPhone,
      @NonNull ConstraintLayout layoutPwd, @NonNull ConstraintLayout layoutUsername,
      @NonNull ConstraintLayout layoutVerifyEmail, @NonNull TorberexProgress pbLoading,
      @NonNull NestedScrollView scrollview, @NonNull Toolbar toolbar,
      @NonNull TextView tvChangePassword, @NonNull TextView tvContactEmail,
      @NonNull TextView tvContactEmailTitle, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvMobile, @NonNull TextView tvMobileEmpty,
      @NonNull TextView tvMobileTitle, @NonNull TextView tvPwd, @NonNull TextView tvPwdTitle,
      @NonNull TextView tvResendVerificationEmail, @NonNull TextView tvUsername,
      @NonNull TextView tvUsernameTitle, @NonNull TextView tvVerifyEmail,
      @NonNull TextView tvVerifyEmailDesc, @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.btnDelAccount = btnDelAccount;
    this.btnSignOut = btnSignOut;
    this.ivVerifyEmail = ivVerifyEmail;
    this.layoutAccount = layoutAccount;
    this.layoutAccountContent = layoutAccountContent;
    this.layoutContact = layoutContact;
    this.layoutContactEmail = layoutContactEmail;
    this.layoutContent = layoutContent;
    this.layoutEmail = layoutEmail;
    this.layoutPhone = layoutPhone;
    this.layoutPwd = layoutPwd;
    this.layoutUsername = layoutUsername;
    this.layoutVerifyEmail = layoutVerifyEmail;
    this.pbLoading = pbLoading;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.tvChangePassword = tvChangePassword;
    this.tvContactEmail = tvContactEmail;
    this.tvContactEmailTitle = tvContactEmailTitle;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvMobile = tvMobile;
    this.tvMobileEmpty = tvMobileEmpty;
    this.tvMobileTitle = tvMobileTitle;
    this.tvPwd = tvPwd;
    this.tvPwdTitle = tvPwdTitle;
    this.tvResendVerificationEmail = tvResendVerificationEmail;
    this.tvUsername = tvUsername;
    this.tvUsernameTitle = tvUsernameTitle;
    this.tvVerifyEmail = tvVerifyEmail;
    this.tvVerifyEmailDesc = tvVerifyEmailDesc;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: top-level layout attributes get no parent to resolve against and the
   * root is not attached anywhere, so the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false makes LayoutInflater use parent only to build layout parameters
    // for the root. Attaching is done by hand below so that bind always receives the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.fragment_account_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw, with id still set to the resource id that was not found.
    missingId: {
      // Lookup order follows the constructor's parameter order. When several views are missing,
      // only the first absent one in this sequence is reported.
      id = R.id.btn_del_account;
      // ViewBindings.findChildViewById searches the views beneath rootView, so a matching id at
      // any depth of the subtree is accepted.
      TextView btnDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDelAccount == null) {
        break missingId;
      }

      id = R.id.btn_sign_out;
      TextView btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.iv_verify_email;
      ImageView ivVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyEmail == null) {
        break missingId;
      }

      id = R.id.layout_account;
      // The generic return type is inferred from the variable. If the found view has a different
      // class, the assignment fails with ClassCastException instead of yielding null.
      CardView layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_account_content;
      LinearLayout layoutAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountContent == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      LinearLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layout_contact_email;
      ConstraintLayout layoutContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactEmail == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_email;
      ConstraintLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      ConstraintLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_pwd;
      ConstraintLayout layoutPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPwd == null) {
        break missingId;
      }

      id = R.id.layout_username;
      ConstraintLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.layout_verify_email;
      ConstraintLayout layoutVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyEmail == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // TorberexProgress and NetworkErrorView, further down, are custom view types. The same rule
      // applies: the layout must use exactly these classes for these ids, or the assignment fails
      // with a ClassCastException.
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // This is the androidx.core NestedScrollView; a plain ScrollView with this id would not
      // match the declared type.
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_contact_email;
      TextView tvContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvContactEmail == null) {
        break missingId;
      }

      id = R.id.tv_contact_email_title;
      TextView tvContactEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_empty;
      TextView tvMobileEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileEmpty == null) {
        break missingId;
      }

      id = R.id.tv_mobile_title;
      TextView tvMobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileTitle == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_pwd_title;
      TextView tvPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTitle == null) {
        break missingId;
      }

      id = R.id.tv_resend_verification_email;
      TextView tvResendVerificationEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvResendVerificationEmail == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_title;
      TextView tvUsernameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify_email;
      TextView tvVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyEmail == null) {
        break missingId;
      }

      id = R.id.tv_verify_email_desc;
      TextView tvVerifyEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyEmailDesc == null) {
        break missingId;
      }

      id = R.id.view_network_error;
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      // Reached only after every lookup has returned a non-null view; the root cast requires the
      // inflated or supplied hierarchy to start with a CoordinatorLayout.
      return new FragmentAccountInfoBinding((CoordinatorLayout) rootView, btnDelAccount, btnSignOut,
          ivVerifyEmail, layoutAccount, layoutAccountContent, layoutContact, layoutContactEmail,
          layoutContent, layoutEmail, layoutPhone, layoutPwd, layoutUsername, layoutVerifyEmail,
          pbLoading, scrollview, toolbar, tvChangePassword, tvContactEmail, tvContactEmailTitle,
          tvEmail, tvEmailTitle, tvMobile, tvMobileEmpty, tvMobileTitle, tvPwd, tvPwdTitle,
          tvResendVerificationEmail, tvUsername, tvUsernameTitle, tvVerifyEmail, tvVerifyEmailDesc,
          viewNetworkError);
    }
    // For example, if a layout omits tv_mobile_empty, every lookup before it succeeds, the break
    // leaves id equal to R.id.tv_mobile_empty, and the exception message ends with that id's full
    // resource name. getResourceName itself throws Resources.NotFoundException if the id is absent
    // from the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
