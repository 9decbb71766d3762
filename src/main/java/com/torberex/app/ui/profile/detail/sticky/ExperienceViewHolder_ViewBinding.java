/*
 * Wires each view field of ExperienceViewHolder to its view in the row, and releases them again.
 * The constructor runs when the holder calls ButterKnife.bind(this, itView), filling all ten
 * fields before the holder sets its labels; unbind nulls them and may run only once.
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

public class ExperienceViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; kept only until unbind, and null here marks the bindings as cleared.
   */
  private ExperienceViewHolder target;

  @UiThread
  public ExperienceViewHolder_ViewBinding(ExperienceViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given type and throws otherwise,
    // naming the field in its message, so a layout lacking any of these views fails at bind time
    // rather than later.
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.experience_delete_img, "field 'deleteImg'", ImageView.class);
    target.projectCover = Utils.findRequiredViewAsType(source, R.id.experience_project_edit_cover, "field 'projectCover'", TextInputLayout.class);
    target.projectEdit = Utils.findRequiredViewAsType(source, R.id.experience_project_edit, "field 'projectEdit'", EditText.class);
    target.employerCover = Utils.findRequiredViewAsType(source, R.id.experience_employer_edit_cover, "field 'employerCover'", TextInputLayout.class);
    target.employerEdit = Utils.findRequiredViewAsType(source, R.id.experience_employer_edit, "field 'employerEdit'", EditText.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.experience_period_title_txt, "field 'titleTxt'", TextView.class);
    target.fromDateTxt = Utils.findRequiredViewAsType(source, R.id.experience_period_from_txt, "field 'fromDateTxt'", TextView.class);
    target.toDateTxt = Utils.findRequiredViewAsType(source, R.id.experience_period_to_txt, "field 'toDateTxt'", TextView.class);
    target.detailEdit = Utils.findRequiredViewAsType(source, R.id.experience_detail_edit, "field 'detailEdit'", EditText.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.experience_add_btn, "field 'addBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind throws instead of running again.
    this.target = null;

    target.deleteImg = null;
    target.projectCover = null;
    target.projectEdit = null;
    target.employerCover = null;
    target.employerEdit = null;
    target.titleTxt = null;
    target.fromDateTxt = null;
    target.toDateTxt = null;
    target.detailEdit = null;
    target.addBtn = null;
  }
}
