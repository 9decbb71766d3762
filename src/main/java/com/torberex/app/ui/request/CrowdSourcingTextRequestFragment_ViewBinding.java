/*
 * Binds the crowd request fragment's eight annotated views from a root view and clears them again
 * on unbind. The constructor fills each field with findRequiredViewAsType or findRequiredView,
 * which fail when an id is missing or has the wrong type. Unbind may run only once per binding.
 */
package com.torberex.app.ui.request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torberex.app.R;
import com.torberex.app.ui.GuideImageCardView;
import com.torberex.app.widgets.DetectableEditText;
import butterknife.internal.Utils;

public class CrowdSourcingTextRequestFragment_ViewBinding implements Unbinder {
  private CrowdSourcingTextRequestFragment target;

  @UiThread
  public CrowdSourcingTextRequestFragment_ViewBinding(CrowdSourcingTextRequestFragment target,
      View source) {
    // The target is kept so unbind can null the same fields later.
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.requestContentEditText = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'requestContentEditText'", DetectableEditText.class);
    target.clearImageView = Utils.findRequiredViewAsType(source, R.id.content_erase_iv, "field 'clearImageView'", ImageView.class);
    target.proRequestWebLinkGuideCardView = Utils.findRequiredViewAsType(source, R.id.pro_request_web_link_guide_cv, "field 'proRequestWebLinkGuideCardView'", GuideImageCardView.class);
    target.dividerLayout = Utils.findRequiredViewAsType(source, R.id.divider, "field 'dividerLayout'", LinearLayout.class);
    target.contentLengthTextView = Utils.findRequiredViewAsType(source, R.id.content_length_tv, "field 'contentLengthTextView'", TextView.class);
    target.rttLayout = Utils.findRequiredViewAsType(source, R.id.rtt_layout, "field 'rttLayout'", RealtimeTextTranslationLayout.class);
    // Bound as a plain View, since the field's type is View and needs no cast.
    target.dimCoverView = Utils.findRequiredView(source, R.id.dim_cover, "field 'dimCoverView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdSourcingTextRequestFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null, so the fragment's null check on
    // requestContentEditText sees null after unbinding.
    target.scrollView = null;
    target.requestContentEditText = null;
    target.clearImageView = null;
    target.proRequestWebLinkGuideCardView = null;
    target.dividerLayout = null;
    target.contentLengthTextView = null;
    target.rttLayout = null;
    target.dimCoverView = null;
  }
}
