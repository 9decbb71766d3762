/*
 * Assigns AboutFragment's three view fields from views found by id in the inflated layout, and
 * nulls them again in unbind.
 */
package com.torberex.app.ui.profile.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change surfaces at bind time.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.about_title_txt, "field 'titleTxt'", TextView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.about_content_edit, "field 'contentEdit'", EditText.class);
    target.contentIndicatorTxt = Utils.findRequiredViewAsType(source, R.id.about_indicator_txt, "field 'contentIndicatorTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.titleTxt = null;
    target.contentEdit = null;
    target.contentIndicatorTxt = null;
  }
}
