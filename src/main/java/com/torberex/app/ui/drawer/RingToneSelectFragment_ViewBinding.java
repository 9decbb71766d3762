/*
 * Connects the three @BindView fields of RingToneSelectFragment to their views and clears them
 * again. The fragment's onCreateView creates this binding through ButterKnife.bind, and its
 * onDestroyView calls unbind.
 */
package com.torberex.app.ui.drawer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;
import com.wang.avi.AVLoadingIndicatorView;

public class RingToneSelectFragment_ViewBinding implements Unbinder {
  private RingToneSelectFragment target;

  @UiThread
  public RingToneSelectFragment_ViewBinding(RingToneSelectFragment target, View source) {
    this.target = target;

    // The ids must exist in the layout that onCreateView inflates.
    target.recyclerView =
        Utils.b(source, R.id.ringtone_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ringtoneTitleText =
        Utils.b(source, R.id.torberex_title_text, "field 'ringtoneTitleText'", TextView.class);
    target.loadingView =
        Utils.b(source, R.id.ringtone_loading_view, "field 'loadingView'", AVLoadingIndicatorView.class);
  }

  @CallSuper @Override public void unbind() {
    RingToneSelectFragment target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, then the three fields are nulled.
    this.target = null;

    target.recyclerView = null;
    target.ringtoneTitleText = null;
    target.loadingView = null;
  }
}
