/*
 * Assigns EditInfoFragment's seven bound view fields from views found by id in the inflated
 * layout, and nulls them again in unbind. Both steps must run on the UI thread. unbind may run
 * only once, because the cleared target makes a second call throw.
 */
package com.torberex.app.ui.profile.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class EditInfoFragment_ViewBinding implements Unbinder {
  private EditInfoFragment target;

  @UiThread
  public EditInfoFragment_ViewBinding(EditInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // quoted field name appears in that error message.
    target.countryTitleTxt = Utils.findRequiredViewAsType(source, R.id.info_country_title_txt, "field 'countryTitleTxt'", TextView.class);
    target.countryTxt = Utils.findRequiredViewAsType(source, R.id.info_country_txt, "field 'countryTxt'", TextView.class);
    target.countryPan = Utils.findRequiredViewAsType(source, R.id.info_country_pan, "field 'countryPan'", CardView.class);
    target.languageTitleTxt = Utils.findRequiredViewAsType(source, R.id.info_language_title_txt, "field 'languageTitleTxt'", TextView.class);
    target.languageTxt = Utils.findRequiredViewAsType(source, R.id.info_language_txt, "field 'languageTxt'", TextView.class);
    target.languageFlagImg = Utils.findRequiredViewAsType(source, R.id.info_language_flag_img, "field 'languageFlagImg'", ImageView.class);
    target.languagePan = Utils.findRequiredViewAsType(source, R.id.info_language_pan, "field 'languagePan'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails the null check above.
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the old view hierarchy.
    target.countryTitleTxt = null;
    target.countryTxt = null;
    target.countryPan = null;
    target.languageTitleTxt = null;
    target.languageTxt = null;
    target.languageFlagImg = null;
    target.languagePan = null;
  }
}
