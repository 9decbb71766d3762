/*
 * Connects every annotated field of QualificationViewHolder to its view in the item layout by id
 * and type, and sets them all back to null on unbind. The field-to-id mapping appears only here,
 * since the annotations on the holder name no ids.
 */
package com.torberex.app.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;
import com.torberex.app.widgets.AutoLinearLayout;
import com.torberex.app.widgets.ProfileSubTitle;

public class QualificationViewHolder_ViewBinding implements Unbinder {
  private QualificationViewHolder target;

  @UiThread
  public QualificationViewHolder_ViewBinding(QualificationViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from source or its view has another type,
    // naming the field in the message, so the item layout must contain all 21 ids.
    target.specialityRootPan = Utils.findRequiredViewAsType(source, R.id.speciality_root_pan, "field 'specialityRootPan'", LinearLayout.class);
    target.specialityTitleTxt = Utils.findRequiredViewAsType(source, R.id.speciality_title_txt, "field 'specialityTitleTxt'", ProfileSubTitle.class);
    // Must be an AutoLinearLayout, since bind adds the speciality chips to this container.
    target.specialityPan = Utils.findRequiredViewAsType(source, R.id.speciality_pan, "field 'specialityPan'", AutoLinearLayout.class);
    target.dailyCapacityRootPan = Utils.findRequiredViewAsType(source, R.id.daily_capacity_root_pan, "field 'dailyCapacityRootPan'", LinearLayout.class);
    // Title views must be ProfileSubTitle, because the holder's constructor calls setTitle on each
    // of them.
    target.dailyCapacityTitleTxt = Utils.findRequiredViewAsType(source, R.id.daily_capacity_title_txt, "field 'dailyCapacityTitleTxt'", ProfileSubTitle.class);
    target.dailyCapacityPan = Utils.findRequiredViewAsType(source, R.id.daily_capacity_pan, "field 'dailyCapacityPan'", LinearLayout.class);
    // These two text views receive the work-type text and the words-per-day text in bind.
    target.dailyCapacityTimeTxt = Utils.findRequiredViewAsType(source, R.id.daily_capacity_time_txt, "field 'dailyCapacityTimeTxt'", TextView.class);
    target.dailyCapacityWordsTxt = Utils.findRequiredViewAsType(source, R.id.daily_capacity_words_txt, "field 'dailyCapacityWordsTxt'", TextView.class);
    target.certificationRootPan = Utils.findRequiredViewAsType(source, R.id.certification_root_pan, "field 'certificationRootPan'", LinearLayout.class);
    target.certificationTitleTxt = Utils.findRequiredViewAsType(source, R.id.certification_title_txt, "field 'certificationTitleTxt'", ProfileSubTitle.class);
    target.certificationPan = Utils.findRequiredViewAsType(source, R.id.certification_pan, "field 'certificationPan'", LinearLayout.class);
    target.experienceRootPan = Utils.findRequiredViewAsType(source, R.id.experience_root_pan, "field 'experienceRootPan'", LinearLayout.class);
    target.experienceTitleTxt = Utils.findRequiredViewAsType(source, R.id.experience_title_txt, "field 'experienceTitleTxt'", ProfileSubTitle.class);
    target.experiencePan = Utils.findRequiredViewAsType(source, R.id.experience_pan, "field 'experiencePan'", LinearLayout.class);
    target.educationRootPan = Utils.findRequiredViewAsType(source, R.id.education_root_pan, "field 'educationRootPan'", LinearLayout.class);
    target.educationTitleTxt = Utils.findRequiredViewAsType(source, R.id.education_title_txt, "field 'educationTitleTxt'", ProfileSubTitle.class);
    target.educationPan = Utils.findRequiredViewAsType(source, R.id.education_pan, "field 'educationPan'", LinearLayout.class);
    target.skillRootPan = Utils.findRequiredViewAsType(source, R.id.skill_root_pan, "field 'skillRootPan'", LinearLayout.class);
    target.skillTitleTxt = Utils.findRequiredViewAsType(source, R.id.skill_title_txt, "field 'skillTitleTxt'", ProfileSubTitle.class);
    target.skillTxt = Utils.findRequiredViewAsType(source, R.id.skill_txt, "field 'skillTxt'", TextView.class);
    // Also required, so even a layout that never shows the general empty text must include
    // empty_txt.
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.empty_txt, "field 'emptyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationViewHolder target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the guard above catches any later call even if
    // nulling the fields is interrupted.
    this.target = null;

    // After these assignments every view field is null, so calling bind again would fail on the
    // first view it touches.
    target.specialityRootPan = null;
    target.specialityTitleTxt = null;
    target.specialityPan = null;
    target.dailyCapacityRootPan = null;
    target.dailyCapacityTitleTxt = null;
    target.dailyCapacityPan = null;
    target.dailyCapacityTimeTxt = null;
    target.dailyCapacityWordsTxt = null;
    target.certificationRootPan = null;
    target.certificationTitleTxt = null;
    target.certificationPan = null;
    target.experienceRootPan = null;
    target.experienceTitleTxt = null;
    target.experiencePan = null;
    target.educationRootPan = null;
    target.educationTitleTxt = null;
    target.educationPan = null;
    target.skillRootPan = null;
    target.skillTitleTxt = null;
    target.skillTxt = null;
    target.emptyTxt = null;
  }
}
