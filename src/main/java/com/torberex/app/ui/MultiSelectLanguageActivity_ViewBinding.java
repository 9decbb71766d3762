/*
 * Assigns MultiSelectLanguageActivity's toolbar, header label and language layout from the views
 * with matching ids under source, and nulls them on unbind. Each lookup carries the name of the
 * field it fills, for its error when a required view is missing or has another type. unbind throws
 * IllegalStateException once bindings are already cleared.
 */
package com.torberex.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class MultiSelectLanguageActivity_ViewBinding implements Unbinder {
    private MultiSelectLanguageActivity target;

    @UiThread
    public MultiSelectLanguageActivity_ViewBinding(MultiSelectLanguageActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.supportedLanguageLabel = Utils.findRequiredViewAsType(source, R.id.lang_header, "field 'supportedLanguageLabel'", TextView.class);
        target.supportedLanguageLayout = Utils.findRequiredViewAsType(source, R.id.lang_layout, "field 'supportedLanguageLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiSelectLanguageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a second call fail at the check above.
        this.target = null;

        target.toolbar = null;
        target.supportedLanguageLabel = null;
        target.supportedLanguageLayout = null;
    }
}
