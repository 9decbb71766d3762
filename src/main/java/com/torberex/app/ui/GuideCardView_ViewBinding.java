/*
 * Connects a GuideCardView's five view fields to children of a source view, and later releases
 * them. The constructor looks up each field by id with a required, typed lookup, so a missing id
 * or the wrong widget class fails at bind time rather than on first use. unbind clears the same
 * fields and the stored target; it works once, and a second call throws.
 */
package com.torberex.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class GuideCardView_ViewBinding implements Unbinder {
  private GuideCardView target;

  @UiThread
  public GuideCardView_ViewBinding(GuideCardView target, View source) {
    this.target = target;

    // ButterKnife.bind(this) in GuideCardView passes the card itself as the source, so these ids
    // are resolved inside the card's inflated content.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconImageView'", ImageView.class);
    target.closeImageView = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeImageView'", ImageView.class);
    target.actionTextView = Utils.findRequiredViewAsType(source, R.id.action_tv, "field 'actionTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.closeImageView = null;
    target.actionTextView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
