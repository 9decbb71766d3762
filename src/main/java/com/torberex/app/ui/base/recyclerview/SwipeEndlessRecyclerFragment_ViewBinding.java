/*
 * Connects a SwipeEndlessRecyclerFragment to its layout: the constructor passes source and each
 * field's layout id to butterknife.a.b_2.b and stores the results in the fragment's three
 * @BindView fields, and unbind later sets them back to null.
 */
package com.torberex.app.ui.base.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.torberex.app.R;

public class SwipeEndlessRecyclerFragment_ViewBinding implements Unbinder {
  private SwipeEndlessRecyclerFragment target;

  @UiThread
  public SwipeEndlessRecyclerFragment_ViewBinding(SwipeEndlessRecyclerFragment target,
      View source) {
    // Kept so that unbind clears the fields of the same fragment.
    this.target = target;

    target.swipeRefreshLayout = butterknife.a.b_2.b(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.guestScrollLayout = butterknife.a.b_2.b(source, R.id.scroll_layout_for_alert_view, "field 'guestScrollLayout'", ScrollView.class);
    target.recyclerView = butterknife.a.b_2.b(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwipeEndlessRecyclerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above rejects any repeated unbind.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.guestScrollLayout = null;
    target.recyclerView = null;
  }
}
