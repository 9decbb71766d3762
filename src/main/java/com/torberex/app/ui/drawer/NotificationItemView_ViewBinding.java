/*
 * Looks up the four views of a notification row, assigns them to the row's fields, and clears
 * those fields again on unbind.
 */
package com.torberex.app.ui.drawer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class NotificationItemView_ViewBinding implements Unbinder {
  private NotificationItemView target;

  @UiThread
  public NotificationItemView_ViewBinding(NotificationItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, so a broken layout fails at construction time.
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.noti_msg_txt, "field 'msgTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.noti_time_txt, "field 'timeTextView'", TextView.class);
    target.notiImageView = Utils.findRequiredViewAsType(source, R.id.noti_main_iv, "field 'notiImageView'", ImageView.class);
    target.contentImageView = Utils.findRequiredViewAsType(source, R.id.noti_content_iv, "field 'contentImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationItemView target = this.target;
    // Unbinding twice throws, because the first unbind already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTextView = null;
    target.timeTextView = null;
    target.notiImageView = null;
    target.contentImageView = null;
  }
}
