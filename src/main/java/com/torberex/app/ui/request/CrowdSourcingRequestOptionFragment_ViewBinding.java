/*
 * Assigns the eleven view fields of a CrowdSourcingRequestOptionFragment from a source view when
 * constructed, each looked up by its layout id. unbind sets all of them and the stored target back
 * to null. The fragment's labels, memo input, field button and progress bar are reached through
 * these fields, so the fragment cannot use them before construction or after unbind.
 */
package com.torberex.app.ui.request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;
import com.torberex.app.ui.base.CigarButton;

public class CrowdSourcingRequestOptionFragment_ViewBinding implements Unbinder {
  private CrowdSourcingRequestOptionFragment target;

  @UiThread
  public CrowdSourcingRequestOptionFragment_ViewBinding(CrowdSourcingRequestOptionFragment target, View source) {
    this.target = target;

    // Each assignment names the target field and its expected class. The id, the field name and
    // the type must match the @BindView declarations in the fragment.
    target.languageInfoLabel = Utils.b(source, R.id.lang_info_label, "field 'languageInfoLabel'", TextView.class);
    target.languageInfoTextView = Utils.b(source, R.id.lang_info_txt, "field 'languageInfoTextView'", TextView.class);
    target.pointsLabel = Utils.b(source, R.id.points_label, "field 'pointsLabel'", TextView.class);
    target.pointsTextView = Utils.b(source, R.id.points_txt, "field 'pointsTextView'", TextView.class);
    target.optionsLabel = Utils.b(source, R.id.options_label, "field 'optionsLabel'", TextView.class);
    target.optionsTextView = Utils.b(source, R.id.options_txt, "field 'optionsTextView'", TextView.class);
    target.fieldLabel = Utils.b(source, R.id.field_label, "field 'fieldLabel'", TextView.class);
    target.selectFieldButton = Utils.b(source, R.id.field_btn, "field 'selectFieldButton'", CigarButton.class);
    target.memoEditText = Utils.b(source, R.id.memo_edit, "field 'memoEditText'", EditText.class);
    target.memoLengthTextView = Utils.b(source, R.id.memo_length_tv, "field 'memoLengthTextView'", TextView.class);
    target.loading = Utils.b(source, R.id.loading, "field 'loading'", ContentLoadingProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdSourcingRequestOptionFragment target = this.target;
    // Unbinding twice throws, because the first call has already cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eleven fields that the constructor assigned, so the fragment holds no views
    // after unbinding.
    target.languageInfoLabel = null;
    target.languageInfoTextView = null;
    target.pointsLabel = null;
    target.pointsTextView = null;
    target.optionsLabel = null;
    target.optionsTextView = null;
    target.fieldLabel = null;
    target.selectFieldButton = null;
    target.memoEditText = null;
    target.memoLengthTextView = null;
    target.loading = null;
  }
}
