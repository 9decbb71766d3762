/*
 * Binding object that fills LangPairViewHolder's twelve view fields from the given view and sets
 * every one of them back to null on unbind.
 */
package com.torberex.app.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;
import com.torberex.app.widgets.ProfileSubTitle;

public class LangPairViewHolder_ViewBinding implements Unbinder {
  private LangPairViewHolder target;

  @UiThread
  public LangPairViewHolder_ViewBinding(LangPairViewHolder target, View source) {
    this.target = target;

    // Each typed field is assigned through Utils.b with its view id, a description naming the
    // field, and the class declared in the holder, such as ProfileSubTitle for the two title
    // fields.
    target.emptyTxt = Utils.b(source, R.id.empty_txt, "field 'emptyTxt'", TextView.class);
    target.registeredRootPan = Utils.b(source, R.id.registered_pan, "field 'registeredRootPan'", LinearLayout.class);
    target.registeredTitleTxt = Utils.b(source, R.id.registered_title_txt, "field 'registeredTitleTxt'", ProfileSubTitle.class);
    target.registeredContainer = Utils.b(source, R.id.registered_lang_pan, "field 'registeredContainer'", LinearLayout.class);
    target.registeredHidePan = Utils.b(source, R.id.registered_lang_hide_pan, "field 'registeredHidePan'", LinearLayout.class);
    target.nonRegisteredRootPan = Utils.b(source, R.id.nonregistered_pan, "field 'nonRegisteredRootPan'", LinearLayout.class);
    // The divider field is typed as a plain View and is the only one assigned through Utils.a,
    // which is called without a class argument.
    target.nonRegisteredDivder = Utils.a(source, R.id.nonregistered_divider, "field 'nonRegisteredDivder'");
    target.nonRegisteredTitleTxt = Utils.b(source, R.id.nonregistered_title_txt, "field 'nonRegisteredTitleTxt'", ProfileSubTitle.class);
    target.nonRegisteredContainer = Utils.b(source, R.id.nonregistered_lang_pan, "field 'nonRegisteredContainer'", LinearLayout.class);
    target.nonRegisteredHidePan = Utils.b(source, R.id.nonregistered_lang_hide_pan, "field 'nonRegisteredHidePan'", LinearLayout.class);
    target.moreBtn = Utils.b(source, R.id.more_btn, "field 'moreBtn'", LinearLayout.class);
    target.moreTxt = Utils.b(source, R.id.more_txt, "field 'moreTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LangPairViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here. A field added in one place
    // needs the matching line in the other, or the holder keeps a reference to that view after
    // unbind.
    target.emptyTxt = null;
    target.registeredRootPan = null;
    target.registeredTitleTxt = null;
    target.registeredContainer = null;
    target.registeredHidePan = null;
    target.nonRegisteredRootPan = null;
    target.nonRegisteredDivder = null;
    target.nonRegisteredTitleTxt = null;
    target.nonRegisteredContainer = null;
    target.nonRegisteredHidePan = null;
    target.moreBtn = null;
    target.moreTxt = null;
  }
}
