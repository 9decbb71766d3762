/*
 * Connects the seven view fields of AbroadViewHolder to the views of its row layout, and clears
 * them again. The constructor finds each view by id in source and stores it in target. unbind sets
 * the target reference to null first, then every field, and throws if it is called a second time.
 */
package com.torberex.app.ui.profile.detail.sticky;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class AbroadViewHolder_ViewBinding implements Unbinder {
  private AbroadViewHolder target;

  @UiThread
  public AbroadViewHolder_ViewBinding(AbroadViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with the id or the view has another class, so the
    // row layout must contain all seven.
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.abroad_delete_img, "field 'deleteImg'", ImageView.class);
    target.countryCover = Utils.findRequiredViewAsType(source, R.id.adroad_country_edit_cover, "field 'countryCover'", TextInputLayout.class);
    target.countryEdit = Utils.findRequiredViewAsType(source, R.id.abroad_country_edit, "field 'countryEdit'", EditText.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.abroad_period_title_txt, "field 'titleTxt'", TextView.class);
    target.fromDateTxt = Utils.findRequiredViewAsType(source, R.id.abroad_period_from_txt, "field 'fromDateTxt'", TextView.class);
    target.toDateTxt = Utils.findRequiredViewAsType(source, R.id.abroad_period_to_txt, "field 'toDateTxt'", TextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.abroad_add_btn, "field 'addBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbroadViewHolder target = this.target;
    // A null target means an earlier unbind has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteImg = null;
    target.countryCover = null;
    target.countryEdit = null;
    target.titleTxt = null;
    target.fromDateTxt = null;
    target.toDateTxt = null;
    target.addBtn = null;
  }
}
