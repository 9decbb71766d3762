/*
 * Looks up SkillViewHolder's two views by id when ButterKnife.bind is called in its constructor,
 * failing if either is missing or of another type, and nulls them on unbind.
 */
package com.torberex.app.ui.profile.detail.sticky;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class SkillViewHolder_ViewBinding implements Unbinder {
  private SkillViewHolder target;

  @UiThread
  public SkillViewHolder_ViewBinding(SkillViewHolder target, View source) {
    this.target = target;

    target.skillEdit = Utils.findRequiredViewAsType(source, R.id.skill_edit, "field 'skillEdit'", EditText.class);
    target.skillDescTxt = Utils.findRequiredViewAsType(source, R.id.skill_desc_txt, "field 'skillDescTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillViewHolder target = this.target;
    // Unbinding twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skillEdit = null;
    target.skillDescTxt = null;
  }
}
