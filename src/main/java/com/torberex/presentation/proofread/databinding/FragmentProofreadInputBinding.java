/*
 * Binds the fragment_proofread_input layout, a CoordinatorLayout. It contains an input card with
 * an EditText, an erase image, counter, language and warning labels, a scroll view, a toolbar and
 * an included request section. bind looks up eleven views in a fixed order. It wraps the included
 * section in its own LayoutProofreadRequestBinding, so callers reach that section's button through
 * layoutRequest rather than through a plain view. The inflate overloads end in bind, and the
 * private constructor receives only views that were all found.
 */
package com.torberex.presentation.proofread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

import com.torberex.presentation.proofread.R;

public final class FragmentProofreadInputBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvInput;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivErase;

  @NonNull
  public final ConstraintLayout layoutInput;

  /**
   * Holds a nested binding, not a View. Its getRoot returns the included LinearLayout, and its
   * btnRequest gives the request button.
   */
  @NonNull
  public final LayoutProofreadRequestBinding layoutRequest;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvWarning;

  private FragmentProofreadInputBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CardView cvInput, @NonNull EditText etInput,
      @NonNull ImageView ivErase, @NonNull ConstraintLayout layoutInput,
      @NonNull LayoutProofreadRequestBinding layoutRequest, @NonNull NestedScrollView scrollview,
      @NonNull Toolbar toolbar, @NonNull TextView tvCounter, @NonNull TextView tvLanguage,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.container = container;
    this.cvInput = cvInput;
    this.etInput = etInput;
    this.ivErase = ivErase;
    this.layoutInput = layoutInput;
    this.layoutRequest = layoutRequest;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.tvCounter = tvCounter;
    this.tvLanguage = tvLanguage;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProofreadInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProofreadInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's root, which is what bind
    // expects. parent is used only for layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.fragment_proofread_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProofreadInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // findChildViewById searches below rootView and never matches rootView itself, so every id
      // looked up here must sit on a descendant.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cv_input;
      CardView cvInput = ViewBindings.findChildViewById(rootView, id);
      if (cvInput == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_erase;
      ImageView ivErase = ViewBindings.findChildViewById(rootView, id);
      if (ivErase == null) {
        break missingId;
      }

      id = R.id.layout_input;
      ConstraintLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layout_request;
      // Fetched as a plain View because it is only handed to the nested bind below, which checks
      // its own type and children.
      View layoutRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequest == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If btn_request is absent inside the included section,
      // the nested bind throws its own exception naming btn_request, and scrollview through
      // tv_warning are never checked. An included root that is not a LinearLayout fails there with
      // ClassCastException.
      LayoutProofreadRequestBinding binding_layoutRequest = LayoutProofreadRequestBinding.bind(layoutRequest);

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only here, after every lookup, so an absent child is
      // reported before a wrong root type.
      return new FragmentProofreadInputBinding((CoordinatorLayout) rootView, container, cvInput,
          etInput, ivErase, layoutInput, binding_layoutRequest, scrollview, toolbar, tvCounter,
          tvLanguage, tvWarning);
    }
    // id holds the last resource assigned. With et_input absent, id is R.id.et_input, the seven
    // later lookups are skipped, and the message names et_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
