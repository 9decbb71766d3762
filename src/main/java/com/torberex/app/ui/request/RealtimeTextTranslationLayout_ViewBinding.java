/*
 * Connects RealtimeTextTranslationLayout's @BindView fields to the views in its inflated layout
 * and wires two click handlers. The request button calls onRequestClicked, and the automatic
 * translation panel calls openFullScreenView. The constructor runs when ButterKnife.bind is called
 * on the layout, and it must come after inflation because every lookup is required. unbind
 * reverses the binding once, nulling the fields and detaching both listeners.
 */
package com.torberex.app.ui.request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torberex.app.R;
import com.wang.avi.AVLoadingIndicatorView;

public class RealtimeTextTranslationLayout_ViewBinding implements Unbinder {
    private RealtimeTextTranslationLayout target;

    /**
     * The clickable views have no matching field on the target, so they are held here for unbind
     * to remove their listeners.
     */
    private View autoTranslationPanelView;
    private View requestButtonView;

    @UiThread
    public RealtimeTextTranslationLayout_ViewBinding(final RealtimeTextTranslationLayout target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws IllegalStateException, naming the field, if the id is
        // missing or the view is not of the given class.
        target.autoTranslationTextLabelTextView = Utils.findRequiredViewAsType(source, R.id.auto_translation_label, "field 'autoTranslationTextLabelTextView'", TextView.class);
        target.autoTranslationContentTextView = Utils.findRequiredViewAsType(source, R.id.auto_translation_tv, "field 'autoTranslationContentTextView'", TextView.class);
        target.rttLoadingView = Utils.findRequiredViewAsType(source, R.id.rtt_loading, "field 'rttLoadingView'", AVLoadingIndicatorView.class);
        target.similarTranslationLabelTextView = Utils.findRequiredViewAsType(source, R.id.similar_label, "field 'similarTranslationLabelTextView'", TextView.class);
        target.similarTranslationLayout = Utils.findRequiredViewAsType(source, R.id.similar_translation_layout, "field 'similarTranslationLayout'", LinearLayout.class);
        target.translationRequestPanel = Utils.findRequiredViewAsType(source, R.id.translation_request_panel, "field 'translationRequestPanel'", RelativeLayout.class);
        target.requestGuideTxt = Utils.findRequiredViewAsType(source, R.id.request_guide_txt, "field 'requestGuideTxt'", TextView.class);
        target.requestTranslateTxt = Utils.findRequiredViewAsType(source, R.id.request_translator_txt, "field 'requestTranslateTxt'", TextView.class);
        target.thumb1Img = Utils.findRequiredViewAsType(source, R.id.thumb_img1, "field 'thumb1Img'", ImageView.class);
        target.thumb2Img = Utils.findRequiredViewAsType(source, R.id.thumb_img2, "field 'thumb2Img'", ImageView.class);
        target.thumb3Img = Utils.findRequiredViewAsType(source, R.id.thumb_img3, "field 'thumb3Img'", ImageView.class);
        // The button is found by id only, because the target keeps no field for it.
        view = Utils.findRequiredView(source, R.id.translation_request_btn, "method 'onRequestClicked'");
        requestButtonView = view;
        // DebouncingOnClickListener lets a burst of rapid taps through only once. A double tap
        // therefore does not send two requests or open two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRequestClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.auto_translation_pan, "method 'openFullScreenView'");
        autoTranslationPanelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openFullScreenView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RealtimeTextTranslationLayout target = this.target;
        // A null target marks a binder that is already unbound, so calling unbind again fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.autoTranslationTextLabelTextView = null;
        target.autoTranslationContentTextView = null;
        target.rttLoadingView = null;
        target.similarTranslationLabelTextView = null;
        target.similarTranslationLayout = null;
        target.translationRequestPanel = null;
        target.requestGuideTxt = null;
        target.requestTranslateTxt = null;
        target.thumb1Img = null;
        target.thumb2Img = null;
        target.thumb3Img = null;

        // Removing the listeners drops the anonymous classes that hold the target, so the views no
        // longer keep the layout reachable.
        requestButtonView.setOnClickListener(null);
        requestButtonView = null;
        autoTranslationPanelView.setOnClickListener(null);
        autoTranslationPanelView = null;
    }
}
