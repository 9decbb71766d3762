/*
 * Assigns EmptyGuideView's four view fields from the children with matching ids under source, and
 * clears them again on unbind. Each lookup fails if the id is missing or the view has another
 * type. unbind works once: it nulls target and throws IllegalStateException on a later call.
 */
package com.torberex.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class EmptyGuideView_ViewBinding implements Unbinder {
    private EmptyGuideView target;

    @UiThread
    public EmptyGuideView_ViewBinding(EmptyGuideView target, View source) {
        this.target = target;

        target.headerImageView = Utils.findRequiredViewAsType(source, R.id.guide_header_iv, "field 'headerImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.guide_title_tv, "field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.guide_desc_txt, "field 'descriptionTextView'", TextView.class);
        target.actionTextView = Utils.findRequiredViewAsType(source, R.id.guide_action_tv, "field 'actionTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmptyGuideView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before clearing fields is what lets a repeated unbind be
        // detected.
        this.target = null;

        target.headerImageView = null;
        target.titleTextView = null;
        target.descriptionTextView = null;
        target.actionTextView = null;
    }
}
