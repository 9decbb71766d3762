/*
 * Binds TestActivity's six layout views to their fields and clears them again. The constructor
 * looks up each required id in the source view and casts it, and ButterKnife fails if a view is
 * missing or has another type. unbind nulls the same fields and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.torberex.app.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.test_scrollview, "field 'scrollView'", ScrollView.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.test_status_bar, "field 'statusBarView'", TestStatusView.class);
    target.qustionTxt = Utils.findRequiredViewAsType(source, R.id.test_question_txt, "field 'qustionTxt'", TextView.class);
    target.answerContainer = Utils.findRequiredViewAsType(source, R.id.test_answer_container, "field 'answerContainer'", LinearLayout.class);
    target.tmpQestionContainer = Utils.findRequiredViewAsType(source, R.id.test_temp_question_container, "field 'tmpQestionContainer'", LinearLayout.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.test_confirm_btn, "field 'confirmBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // The target is cleared before the fields, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.statusBarView = null;
    target.qustionTxt = null;
    target.answerContainer = null;
    target.tmpQestionContainer = null;
    target.confirmBtn = null;
  }
}
