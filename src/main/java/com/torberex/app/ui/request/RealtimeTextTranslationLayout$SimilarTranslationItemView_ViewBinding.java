/*
 * Binds a SimilarTranslationItemView's panel and two text views from the inflated item layout, and
 * routes panel taps to the item's openFullScreenView. The constructor fills the target's fields,
 * and unbind later clears them and removes the click listener. Each binder may be unbound only
 * once.
 */
package com.torberex.app.ui.request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class RealtimeTextTranslationLayout$SimilarTranslationItemView_ViewBinding implements Unbinder {
    private RealtimeTextTranslationLayout.SimilarTranslationItemView target;

    /**
     * Held apart from target.panel so the click listener can still be removed after the target's
     * fields are cleared.
     */
    private View panelView;

    @UiThread
    public RealtimeTextTranslationLayout$SimilarTranslationItemView_ViewBinding(final RealtimeTextTranslationLayout.SimilarTranslationItemView target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the panel field and the click handler. A missing id makes
        // findRequiredView throw IllegalStateException with this description in the message.
        view = Utils.findRequiredView(source, R.id.similar_item_panel, "field 'panel' and method 'openFullScreenView'");
        target.panel = Utils.castView(view, R.id.similar_item_panel, "field 'panel'", RelativeLayout.class);
        panelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openFullScreenView();
            }
        });
        target.contentTxt = Utils.findRequiredViewAsType(source, R.id.similar_item_content_txt, "field 'contentTxt'", TextView.class);
        target.trContentTxt = Utils.findRequiredViewAsType(source, R.id.similar_item_trcontent_txt, "field 'trContentTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealtimeTextTranslationLayout.SimilarTranslationItemView target = this.target;
        // The first unbind set target to null, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.panel = null;
        target.contentTxt = null;
        target.trContentTxt = null;

        panelView.setOnClickListener(null);
        panelView = null;
    }
}
