/*
 * Assigns the education holder's eight view fields from the row view by id, and clears them on
 * unbind. The ids are the certification ones, so major and minor come from the organization and
 * grade views of the same layout. A missing or wrongly typed view makes the lookup throw with the
 * field's name. unbind throws if called after the bindings are already cleared, since it nulls the
 * target before the fields.
 */
package com.torberex.app.ui.profile.detail.sticky;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class EducationViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder to clear on unbind; null once unbind has run.
   */
  private EducationViewHolder target;

  @UiThread
  public EducationViewHolder_ViewBinding(EducationViewHolder target, View source) {
    this.target = target;

    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.certification_delete_img, "field 'deleteImg'", ImageView.class);
    target.nameCover = Utils.findRequiredViewAsType(source, R.id.certification_name_edit_cover, "field 'nameCover'", TextInputLayout.class);
    target.majorCover = Utils.findRequiredViewAsType(source, R.id.certification_organization_edit_cover, "field 'majorCover'", TextInputLayout.class);
    target.minorCover = Utils.findRequiredViewAsType(source, R.id.certification_grade_edit_cover, "field 'minorCover'", TextInputLayout.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.certification_name_edit, "field 'nameEdit'", EditText.class);
    target.majorEdit = Utils.findRequiredViewAsType(source, R.id.certification_organization_edit, "field 'majorEdit'", EditText.class);
    target.minorEdit = Utils.findRequiredViewAsType(source, R.id.certification_grade_edit, "field 'minorEdit'", EditText.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.certification_add_btn, "field 'addBtn'", Button.class);
  }

  /**
   * Overriding subclasses must call this so all eight fields are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    EducationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteImg = null;
    target.nameCover = null;
    target.majorCover = null;
    target.minorCover = null;
    target.nameEdit = null;
    target.majorEdit = null;
    target.minorEdit = null;
    target.addBtn = null;
  }
}
