/*
 * Binds the request layout, a LinearLayout holding a request button and two text views. bind
 * checks the three children in order and builds the instance. ViewRitBinding calls this bind for
 * its translation request panel, so a failure here surfaces through that binding and, above it,
 * through the realtime audio binding.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.translate.R;
import com.torberex.presentation.translate.widget.RequestButton;

public final class ViewRequestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with btn_translation_request must be this module's RequestButton class, or the typed
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final RequestButton btnTranslationRequest;

  @NonNull
  public final TextView notExistTranslatorsText;

  @NonNull
  public final TextView requestGuideTxt;

  private ViewRequestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RequestButton btnTranslationRequest, @NonNull TextView notExistTranslatorsText,
      @NonNull TextView requestGuideTxt) {
    this.rootView = rootView;
    this.btnTranslationRequest = btnTranslationRequest;
    this.notExistTranslatorsText = notExistTranslatorsText;
    this.requestGuideTxt = requestGuideTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is created without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment always goes through addView below rather than the inflater; a true attachToParent
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.view_request_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRequestLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Every field besides rootView comes from a lookup; the root is only cast at the end.
    missingId: {
      id = R.id.btn_translation_request;
      RequestButton btnTranslationRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslationRequest == null) {
        break missingId;
      }

      id = R.id.notExistTranslatorsText;
      TextView notExistTranslatorsText = ViewBindings.findChildViewById(rootView, id);
      if (notExistTranslatorsText == null) {
        break missingId;
      }

      id = R.id.request_guide_txt;
      TextView requestGuideTxt = ViewBindings.findChildViewById(rootView, id);
      if (requestGuideTxt == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so a root of another type shows up as
      // ClassCastException only once every child has been found.
      return new ViewRequestLayoutBinding((LinearLayout) rootView, btnTranslationRequest,
          notExistTranslatorsText, requestGuideTxt);
    }
    // For example, if only request_guide_txt is absent, id still holds that value and the message
    // ends with :id/request_guide_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
