/*
 * Connects each @BindView field of UserProfileActivity to its view and clears them again.
 * ButterKnife.bind builds this object on the UI thread, and the constructor assigns every field
 * from the source view by id, passing a field description and the expected class. unbind nulls the
 * same fields and may be called only once.
 */
package com.torberex.app.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.torberex.app.R;
import com.torberex.app.widgets.CustomRoundImageView;

public class UserProfileActivity_ViewBinding implements Unbinder {
  private UserProfileActivity target;

  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
    this.target = target;

    target.pager = b_2.b(source, R.id.view_pager, "field 'pager'", ViewPager.class);
    target.backImg = b_2.b(source, R.id.userprofile_background_img, "field 'backImg'", ImageView.class);
    target.nameTxt = b_2.b(source, R.id.userprofile_name_txt, "field 'nameTxt'", TextView.class);
    target.descTxt = b_2.b(source, R.id.userprofile_desc_txt, "field 'descTxt'", TextView.class);
    target.followBtn = b_2.b(source, R.id.userprofile_follow_btn, "field 'followBtn'", TextView.class);
    target.bottomPan = b_2.b(source, R.id.userprofile_bottom_pan, "field 'bottomPan'", LinearLayout.class);
    target.countryTxt = b_2.b(source, R.id.userprofile_country_txt, "field 'countryTxt'", TextView.class);
    target.langFlagImg = b_2.b(source, R.id.userprofile_language_img, "field 'langFlagImg'", CustomRoundImageView.class);
    target.languageTxt = b_2.b(source, R.id.userprofile_language_txt, "field 'languageTxt'", TextView.class);
    target.editImg = b_2.b(source, R.id.userprofile_edit_img, "field 'editImg'", ImageView.class);
    target.profileImg = b_2.b(source, R.id.userprofile_img, "field 'profileImg'", ImageView.class);
    target.tabLayout = b_2.b(source, R.id.userprofile_tab, "field 'tabLayout'", TabLayout.class);
    target.mCollapsingToolbar = b_2.b(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.topLayout = b_2.b(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field in the activity is null, so no view code may run later.
    target.pager = null;
    target.backImg = null;
    target.nameTxt = null;
    target.descTxt = null;
    target.followBtn = null;
    target.bottomPan = null;
    target.countryTxt = null;
    target.langFlagImg = null;
    target.languageTxt = null;
    target.editImg = null;
    target.profileImg = null;
    target.tabLayout = null;
    target.mCollapsingToolbar = null;
    target.topLayout = null;
  }
}
