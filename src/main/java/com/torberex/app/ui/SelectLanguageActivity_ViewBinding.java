/*
 * Fills SelectLanguageActivity's five bound views, the toolbar plus label and layout for both the
 * recently used and supported sections, from the views with those ids under source. Each lookup
 * carries its field name for the error raised when a view is missing or has another type. unbind
 * nulls the target reference and then every field, so a second call throws IllegalStateException.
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

public class SelectLanguageActivity_ViewBinding implements Unbinder {
    private SelectLanguageActivity target;

    @UiThread
    public SelectLanguageActivity_ViewBinding(SelectLanguageActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recentlyUsedLanguageLabel = Utils.findRequiredViewAsType(source, R.id.recently_used_lang_header, "field 'recentlyUsedLanguageLabel'", TextView.class);
        target.recentlyUsedLanguageLayout = Utils.findRequiredViewAsType(source, R.id.recently_used_lang_layout, "field 'recentlyUsedLanguageLayout'", LinearLayout.class);
        target.supportedLanguageLabel = Utils.findRequiredViewAsType(source, R.id.lang_header, "field 'supportedLanguageLabel'", TextView.class);
        target.supportedLanguageLayout = Utils.findRequiredViewAsType(source, R.id.lang_layout, "field 'supportedLanguageLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectLanguageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Keeping the target in a local lets the fields be cleared after the reference is dropped.
        this.target = null;

        target.toolbar = null;
        target.recentlyUsedLanguageLabel = null;
        target.recentlyUsedLanguageLayout = null;
        target.supportedLanguageLabel = null;
        target.supportedLanguageLayout = null;
    }
}
