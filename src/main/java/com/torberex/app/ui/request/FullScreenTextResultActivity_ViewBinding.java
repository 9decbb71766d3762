/*
 * Binds the full-screen activity's four annotated views from a root view and clears them on
 * unbind. Each view is found with findRequiredViewAsType, which fails if the id is missing or the
 * view has a different type. The binding keeps the target only until unbind, which may run once.
 */
package com.torberex.app.ui.request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.torberex.app.R;

import me.grantland.widget.AutofitTextView;
import butterknife.internal.Utils;

public class FullScreenTextResultActivity_ViewBinding implements Unbinder {
  private FullScreenTextResultActivity target;

  @UiThread
  public FullScreenTextResultActivity_ViewBinding(FullScreenTextResultActivity target,
      View source) {
    this.target = target;

    target.closeButton = Utils.findRequiredViewAsType(source, R.id.full_screen_close_button, "field 'closeButton'", ImageView.class);
    target.copyButton = Utils.findRequiredViewAsType(source, R.id.full_screen_copy_button, "field 'copyButton'", ImageView.class);
    target.speakerButton = Utils.findRequiredViewAsType(source, R.id.full_screen_speaker_button, "field 'speakerButton'", ImageView.class);
    target.autoFitTranslateTextView = Utils.findRequiredViewAsType(source, R.id.full_screen_translation_text, "field 'autoFitTranslateTextView'", AutofitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenTextResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw instead of nulling the fields
    // again.
    this.target = null;

    // All four fields set in the constructor become null, so the activity must not touch these
    // views after unbinding.
    target.closeButton = null;
    target.copyButton = null;
    target.speakerButton = null;
    target.autoFitTranslateTextView = null;
  }
}
