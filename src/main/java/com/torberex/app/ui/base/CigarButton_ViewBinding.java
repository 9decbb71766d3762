/*
 * Connects a CigarButton to its layout: the constructor passes source with the R.id.cigar_txt and
 * R.id.cigar_img ids to butterknife.a.b_2.b and stores the results in the button's titleTxt and
 * imageView, and unbind later sets both fields back to null.
 */
package com.torberex.app.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torberex.app.R;

public class CigarButton_ViewBinding implements Unbinder {
  private CigarButton target;

  @UiThread
  public CigarButton_ViewBinding(CigarButton target, View source) {
    this.target = target;

    target.titleTxt = butterknife.a.b_2.b(source, R.id.cigar_txt, "field 'titleTxt'", TextView.class);
    target.imageView = butterknife.a.b_2.b(source, R.id.cigar_img, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CigarButton target = this.target;
    // Unbinding works once: target is nulled just below, so a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.imageView = null;
  }
}
