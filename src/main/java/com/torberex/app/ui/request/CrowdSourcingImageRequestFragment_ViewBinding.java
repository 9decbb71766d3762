/*
 * Connects the image request fragment's fields to the views of its layout and routes taps on the
 * next button to the fragment's onRequestClicked. The constructor assigns every field from the
 * source view and installs the click listener. Unbind reverses both steps, nulling the fields and
 * removing the listener so the button no longer holds the fragment. Each binding can be unbound
 * once.
 */
package com.torberex.app.ui.request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class CrowdSourcingImageRequestFragment_ViewBinding implements Unbinder {
  private CrowdSourcingImageRequestFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still remove the listener after that
   * field is nulled.
   */
  private View nextButtonView;

  @UiThread
  public CrowdSourcingImageRequestFragment_ViewBinding(
      final CrowdSourcingImageRequestFragment target, View source) {
    this.target = target;

    View view;
    target.mainScrollLayout = Utils.findRequiredViewAs(source, R.id.main_scroll_layout, "field 'mainScrollLayout'", ScrollView.class);
    target.contentImageView = Utils.findRequiredViewAs(source, R.id.content_iv, "field 'contentImageView'", ImageView.class);
    target.realtimeImageTranslationLayout = Utils.findRequiredViewAs(source, R.id.rit_layout, "field 'realtimeImageTranslationLayout'", RelativeLayout.class);
    target.translationLabel = Utils.findRequiredViewAs(source, R.id.rit_label, "field 'translationLabel'", TextView.class);
    target.translationTextView = Utils.findRequiredViewAs(source, R.id.rit_translation_txt, "field 'translationTextView'", TextView.class);
    target.alertTextView = Utils.findRequiredViewAs(source, R.id.rit_alert_txt, "field 'alertTextView'", TextView.class);
    target.originContentTextView = Utils.findRequiredViewAs(source, R.id.rit_ct_content_txt, "field 'originContentTextView'", TextView.class);
    target.originLabelView = Utils.findRequiredViewAs(source, R.id.rit_ct_origin_label, "field 'originLabelView'", TextView.class);
    target.originLayout = Utils.findRequiredViewAs(source, R.id.rit_ct_origin_layout, "field 'originLayout'", RelativeLayout.class);
    target.originImageView = Utils.findRequiredViewAs(source, R.id.rit_ct_iv, "field 'originImageView'", ImageView.class);
    target.loading = Utils.findRequiredViewAs(source, R.id.loading, "field 'loading'", ContentLoadingProgressBar.class);
    // Looked up once as a plain View and then cast, so the same object serves both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButtonTextView' and method 'onRequestClicked'");
    target.nextButtonTextView = Utils.castView(view, R.id.next_button, "field 'nextButtonTextView'", TextView.class);
    nextButtonView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread has
    // re-enabled it, so a fast double tap calls onRequestClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRequestClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdSourcingImageRequestFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainScrollLayout = null;
    target.contentImageView = null;
    target.realtimeImageTranslationLayout = null;
    target.translationLabel = null;
    target.translationTextView = null;
    target.alertTextView = null;
    target.originContentTextView = null;
    target.originLabelView = null;
    target.originLayout = null;
    target.originImageView = null;
    target.loading = null;
    target.nextButtonTextView = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
