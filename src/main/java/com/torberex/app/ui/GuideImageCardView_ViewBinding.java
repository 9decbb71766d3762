/*
 * Connects four view fields of a GuideImageCardView (a layout, a background image, a close icon
 * and a title) to children of a source view, and releases them on unbind. Each lookup is required
 * and typed, so a missing id or a mismatched class fails as soon as binding happens.
 */
package com.torberex.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class GuideImageCardView_ViewBinding implements Unbinder {
  private GuideImageCardView target;

  @UiThread
  public GuideImageCardView_ViewBinding(GuideImageCardView target, View source) {
    this.target = target;

    target.guideImageCardLayout = Utils.findRequiredViewAsType(source, R.id.guide_image_card_layout, "field 'guideImageCardLayout'", RelativeLayout.class);
    target.guideBackgroundImg = Utils.findRequiredViewAsType(source, R.id.guide_back_img, "field 'guideBackgroundImg'", ImageView.class);
    target.closeImageView = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideImageCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the null check above and
    // throws instead of clearing a second time.
    this.target = null;

    target.guideImageCardLayout = null;
    target.guideBackgroundImg = null;
    target.closeImageView = null;
    target.titleTextView = null;
  }
}
