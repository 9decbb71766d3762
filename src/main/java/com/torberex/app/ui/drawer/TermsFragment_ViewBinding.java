/*
 * Fills the six view fields of a TermsFragment from the source view, a LinearLayout pane and a
 * TextView label for each of service, privacy and location, and clears them all on unbind.
 */
package com.torberex.app.ui.drawer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class TermsFragment_ViewBinding implements Unbinder {
  private TermsFragment target;

  @UiThread
  public TermsFragment_ViewBinding(TermsFragment target, View source) {
    this.target = target;

    // Each call passes the view id, a field description and the expected view class; the pan
    // fields feed the click observables and the txt fields receive their labels in onViewCreated.
    target.servicePan = Utils.b(source, R.id.service_terms_pan, "field 'servicePan'", LinearLayout.class);
    target.serviceTermsTxt = Utils.b(source, R.id.service_terms_txt, "field 'serviceTermsTxt'", TextView.class);
    target.privacyPan = Utils.b(source, R.id.privacy_terms_pan, "field 'privacyPan'", LinearLayout.class);
    target.privacyTermsTxt = Utils.b(source, R.id.privacy_terms_txt, "field 'privacyTermsTxt'", TextView.class);
    target.locationPan = Utils.b(source, R.id.location_terms_pan, "field 'locationPan'", LinearLayout.class);
    target.locationTermsTxt = Utils.b(source, R.id.location_terms_txt, "field 'locationTermsTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsFragment target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servicePan = null;
    target.serviceTermsTxt = null;
    target.privacyPan = null;
    target.privacyTermsTxt = null;
    target.locationPan = null;
    target.locationTermsTxt = null;
  }
}
