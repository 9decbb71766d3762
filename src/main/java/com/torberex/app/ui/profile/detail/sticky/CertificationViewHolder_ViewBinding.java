/*
 * Connects the holder's view fields to the views of its row layout by id, and later releases them.
 * The constructor looks up each id in the row view and casts the view to the field's type, failing
 * with an exception that names the field if a view is missing or of the wrong type. unbind nulls
 * the target first, so a second call throws instead of clearing twice, and then drops every view
 * reference.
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

public class CertificationViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private CertificationViewHolder target;

  @UiThread
  public CertificationViewHolder_ViewBinding(CertificationViewHolder target, View source) {
    this.target = target;

    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.certification_delete_img, "field 'deleteImg'", ImageView.class);
    target.nameCover = Utils.findRequiredViewAsType(source, R.id.certification_name_edit_cover, "field 'nameCover'", TextInputLayout.class);
    target.organizationCover = Utils.findRequiredViewAsType(source, R.id.certification_organization_edit_cover, "field 'organizationCover'", TextInputLayout.class);
    target.gradeCover = Utils.findRequiredViewAsType(source, R.id.certification_grade_edit_cover, "field 'gradeCover'", TextInputLayout.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.certification_name_edit, "field 'nameEdit'", EditText.class);
    target.organizationEdit = Utils.findRequiredViewAsType(source, R.id.certification_organization_edit, "field 'organizationEdit'", EditText.class);
    target.gradeEdit = Utils.findRequiredViewAsType(source, R.id.certification_grade_edit, "field 'gradeEdit'", EditText.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.certification_add_btn, "field 'addBtn'", Button.class);
  }

  /**
   * Subclasses that override this must call it so the fields set in the constructor are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    CertificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteImg = null;
    target.nameCover = null;
    target.organizationCover = null;
    target.gradeCover = null;
    target.nameEdit = null;
    target.organizationEdit = null;
    target.gradeEdit = null;
    target.addBtn = null;
  }
}
