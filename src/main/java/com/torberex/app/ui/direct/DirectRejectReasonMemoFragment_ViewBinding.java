/*
 * Connects the memo fragment's view fields and its send-button click to the views of its layout,
 * and undoes both on unbind. The constructor looks up each view and fails if one is missing or of
 * the wrong type, and unbind clears everything the constructor set.
 */
package com.torberex.app.ui.direct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class DirectRejectReasonMemoFragment_ViewBinding implements Unbinder {
  private DirectRejectReasonMemoFragment target;

  /**
   * Kept so unbind can remove the click listener installed on the send button.
   */
  private View memoSendView;

  @UiThread
  public DirectRejectReasonMemoFragment_ViewBinding(final DirectRejectReasonMemoFragment target,
      View source) {
    this.target = target;

    View view;
    target.rejectDescTxt = Utils.findRequiredViewAsType(source, R.id.reject_desc_txt, "field 'rejectDescTxt'", TextView.class);
    target.reasonMemoEdit = Utils.findRequiredViewAsType(source, R.id.reason_memo_edit, "field 'reasonMemoEdit'", EditText.class);
    target.lengthCountTxt = Utils.findRequiredViewAsType(source, R.id.length_count_txt, "field 'lengthCountTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.memo_send_btn, "field 'memoSendButton' and method 'onMemoSendButtonClicked'");
    target.memoSendButton = Utils.castView(view, R.id.memo_send_btn, "field 'memoSendButton'", TextView.class);
    memoSendView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // calls onMemoSendButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemoSendButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectRejectReasonMemoFragment target = this.target;
    // A second unbind throws instead of passing silently, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rejectDescTxt = null;
    target.reasonMemoEdit = null;
    target.lengthCountTxt = null;
    target.memoSendButton = null;

    memoSendView.setOnClickListener(null);
    memoSendView = null;
  }
}
