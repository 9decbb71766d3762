/*
 * A panel that hides itself until results arrive and then shows a realtime text translation
 * result: an automatic translation at the top, similar human translations below, and a panel for
 * asking a translator. showTranslations comes through RealtimeTranslationListener and rebuilds the
 * list on every call. setLoadingViewVisibility swaps the spinner with the result text, and reset
 * hides everything again. A tap on the automatic result or on any similar item opens
 * FullScreenTextResultActivity with that text and the last TTS language code. The request button
 * is forwarded to the listener given to setOnRequestClickListener.
 */
package com.torberex.app.ui.request;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torberex.app.R;
import com.torberex.app.listener.realtime.RealtimeTranslationListener;
import com.torberex.app.network.model.RealtimeTextTranslation;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.util.PermissionUtils;
import com.wang.avi.AVLoadingIndicatorView;
import com.wang.avi.indicators.BallPulseIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealtimeTextTranslationLayout extends LinearLayout implements RealtimeTranslationListener {

    private final static String TAG = RealtimeTextTranslationLayout.class.getSimpleName();

    @BindView(R.id.thumb_img1)
    ImageView thumb1Img;
    @BindView(R.id.thumb_img2)
    ImageView thumb2Img;
    @BindView(R.id.thumb_img3)
    ImageView thumb3Img;
    @BindView(R.id.auto_translation_label)
    TextView autoTranslationTextLabelTextView;
    @BindView(R.id.auto_translation_tv)
    TextView autoTranslationContentTextView;
    @BindView(R.id.rtt_loading)
    AVLoadingIndicatorView rttLoadingView;
    @BindView(R.id.similar_label)
    TextView similarTranslationLabelTextView;
    @BindView(R.id.similar_translation_layout)
    LinearLayout similarTranslationLayout;
    @BindView(R.id.translation_request_panel)
    RelativeLayout translationRequestPanel;
    @BindView(R.id.request_guide_txt)
    TextView requestGuideTxt;
    @BindView(R.id.request_translator_txt)
    TextView requestTranslateTxt;

    private TranslationRequestListener requestListener;
    /**
     * Language code from the most recent showTranslations call. It is null until that first call,
     * and both full-screen handlers read it at tap time.
     */
    private String ttsLangCode;

    public RealtimeTextTranslationLayout(Context context) {
        this(context, null);
    }

    public RealtimeTextTranslationLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealtimeTextTranslationLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public RealtimeTextTranslationLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Inflation must come before ButterKnife.bind, because binding looks up the children of
        // view_rit inside this layout and fails on a missing one.
        inflate(getContext(), R.layout.view_rit, this);
        ButterKnife.bind(this);

        autoTranslationTextLabelTextView.setText(LangSet.getInstance().get("artificial_intel"));

        requestGuideTxt.setText(LangSet.getInstance().get("req_flit_tr"));
        requestTranslateTxt.setText(LangSet.getInstance().get("ask_translator"));
        similarTranslationLabelTextView.setText(LangSet.getInstance().get("cwd_similar_tr"));

        rttLoadingView.setIndicator(new BallPulseIndicator());
        rttLoadingView.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.loading));

        setRandomThumbs();

        // Starts hidden, so nothing shows until showTranslations makes it visible.
        setVisibility(GONE);
    }

    @Override
    public void showTranslations(List<RealtimeTextTranslation> trList, String ttsLangCode) {
        this.ttsLangCode = ttsLangCode;

        setVisibility(VISIBLE);

        // Example: for items with reqIds [0, 5, 7], item 0 fills the automatic area and items 5
        // and 7 become similar rows. For [5, 7], the automatic area is hidden and both items
        // become rows. Old rows are removed first so repeated calls do not stack.
        if (trList != null && trList.size() > 0) {
            similarTranslationLabelTextView.setVisibility(VISIBLE);

            similarTranslationLayout.removeAllViews();
            similarTranslationLayout.setVisibility(VISIBLE);

            int size = trList.size();
            for (int i = 0; i < size; i++) {
                final RealtimeTextTranslation item = trList.get(i);
                if (i == 0) {
                    // A first item without a request id is the automatic translation
                    boolean isAutoTranslation = item.getReqId() == 0;
                    updateAutoTranslation(item, isAutoTranslation, hasRequestedTranslation(trList));
                    if (!isAutoTranslation) {
                        similarTranslationLayout.addView(new SimilarTranslationItemView(
                                getContext(),
                                item
                        ));
                    }
                } else {
                    similarTranslationLayout.addView(new SimilarTranslationItemView(
                            getContext(),
                            item));
                }
            }
        } else {
            // A null or empty list hides both result sections but leaves this layout itself
            // VISIBLE.
            autoTranslationTextLabelTextView.setVisibility(GONE);
            autoTranslationContentTextView.setVisibility(GONE);
            similarTranslationLabelTextView.setVisibility(GONE);
            similarTranslationLayout.setVisibility(GONE);
        }
    }

    /**
     * Clears the result text and the similar rows, then hides the spinner and the whole layout.
     * Label visibilities are left as they were and are set again by the next showTranslations.
     */
    public void reset() {
        setVisibility(GONE);
        autoTranslationContentTextView.setText("");
        rttLoadingView.setVisibility(GONE);
        similarTranslationLayout.removeAllViews();
    }

    @OnClick(R.id.translation_request_btn)
    public void onRequestClicked() {
        // setOnRequestClickListener must have been called before a tap, because the field has no
        // default.
        requestListener.requestTranslation();
    }

    @OnClick(R.id.auto_translation_pan)
    public void openFullScreenView() {
        Bundle bundle = new Bundle();
        // Sends whatever text is currently shown, so after reset this is the empty string.
        bundle.putString("TRANSLATION_TEXT", autoTranslationContentTextView.getText().toString());
        bundle.putString("TTS_LANG_CODE", ttsLangCode);

        Intent intent = new Intent(getContext(), FullScreenTextResultActivity.class);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    public void setOnRequestClickListener(TranslationRequestListener listener) {
        this.requestListener = listener;
    }

    /**
     * Returns true as soon as any item, the first included, has a nonzero request id. A list whose
     * ids are all zero returns false.
     */
    private boolean hasRequestedTranslation(@NonNull List<RealtimeTextTranslation> trList) {
        for (RealtimeTextTranslation tr : trList) {
            if (tr.getReqId() != 0) return true;
        }
        return false;
    }

    /**
     * Both branches hide the similar section when no item has a request id. Example: for [auto,
     * auto], the second item is still added as a row, but its container stays GONE.
     */
    private void updateAutoTranslation(RealtimeTextTranslation tr, boolean isAutoTranslation, boolean hasRequested) {
        autoTranslationTextLabelTextView.setVisibility(VISIBLE);
        autoTranslationContentTextView.setVisibility(VISIBLE);
        // Any result ends the loading state, so the spinner is hidden before the text is shown.
        rttLoadingView.setVisibility(GONE);
        if (isAutoTranslation) {
            autoTranslationContentTextView.setText(tr.getTrContent());

            if (!hasRequested) {
                similarTranslationLabelTextView.setVisibility(GONE);
                similarTranslationLayout.setVisibility(GONE);
            }

        } else {
            // A first item that is itself a requested translation appears only as a similar row,
            // so the automatic area is hidden.
            autoTranslationTextLabelTextView.setVisibility(GONE);
            autoTranslationContentTextView.setVisibility(GONE);

            if (!hasRequested) {
                similarTranslationLabelTextView.setVisibility(GONE);
                similarTranslationLayout.setVisibility(GONE);
            }
        }
    }

    private void setRandomThumbs() {
        List<Integer> numbers = new ArrayList<>();

        // Fills the list with 1..18 and shuffles it, so the first three entries are three
        // different numbers. For example, [7, 2, 15, ...] picks thumb_7, thumb_2 and thumb_15.
        for (int i = 0; i < 18; i++) {
            numbers.add(i + 1);
        }

        Collections.shuffle(numbers);

        Resources res = getResources();
        // The drawable id is looked up by resource name at runtime.
        thumb1Img.setImageDrawable(res.getDrawable(PermissionUtils.getDrawableResId(getContext(), "thumb_" + numbers.get(0))));
        thumb2Img.setImageDrawable(res.getDrawable(PermissionUtils.getDrawableResId(getContext(), "thumb_" + numbers.get(1))));
        thumb3Img.setImageDrawable(res.getDrawable(PermissionUtils.getDrawableResId(getContext(), "thumb_" + numbers.get(2))));
    }

    /**
     * Keeps the spinner and the result text mutually exclusive: true shows only the spinner, false
     * shows only the text.
     */
    public void setLoadingViewVisibility(boolean bVisible) {
        rttLoadingView.setVisibility(bVisible ? View.VISIBLE : View.GONE);
        autoTranslationContentTextView.setVisibility(bVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * A non-static inner class, so its click handler reads the outer ttsLangCode as it is at tap
     * time. One instance is created per similar translation row.
     */
    class SimilarTranslationItemView extends LinearLayout {
        @BindView(R.id.similar_item_content_txt)
        TextView contentTxt;
        @BindView(R.id.similar_item_trcontent_txt)
        TextView trContentTxt;
        @BindView(R.id.similar_item_panel)
        RelativeLayout panel;

        public SimilarTranslationItemView(Context context, final RealtimeTextTranslation item) {
            super(context);
            inflate(getContext(), R.layout.similar_item_view, this);
            ButterKnife.bind(this);

            // Shows the source text and its translation, but only the translation is passed on
            // when opening full screen.
            contentTxt.setText(item.getContent());
            trContentTxt.setText(item.getTrContent());
        }

        @OnClick(R.id.similar_item_panel)
        public void openFullScreenView() {
            Bundle bundle = new Bundle();
            bundle.putString("TRANSLATION_TEXT", trContentTxt.getText().toString());
            bundle.putString("TTS_LANG_CODE", ttsLangCode);

            Intent intent = new Intent(getContext(), FullScreenTextResultActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        }
    }

    /**
     * Implemented by the host to start a translator request when the request button is tapped.
     */
    public interface TranslationRequestListener {
        void requestTranslation();
    }
}
