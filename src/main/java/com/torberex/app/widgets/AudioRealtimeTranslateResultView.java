/*
 * Displays an editable source text with a romanization line, an erase button and a realtime
 * translation layout inside a scroll view, and reports the user's text edits to a listener after a
 * pause. User typing goes through a single TextWatcher, which toggles the erase icon and
 * reschedules one delayed notification on the main-thread handler. setContentText detaches that
 * same watcher while writing, so only user edits reach the listener. setLoading swaps the edit
 * panel for a guide panel and clears the translation layout, and clearContent resets text and
 * romanization.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.legacy.ui.request.RealtimeTextTranslationLayout;
import com.torberex.app.ui.widget.StickyScrollView;
import com.torberex.app.util.DensityUtil;
import com.torberex.app.util.StringUtils;
import com.torberex.core.cache.StringCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AudioRealtimeTranslateResultView extends StickyScrollView {

    private LinearLayout editTextPanel;
    private DetectableEditText contentEditText;
    private TextView contentRomanizeView;
    private RealtimeTextTranslationLayout rttLayout;
    private ImageView eraseIcon;
    /**
     * Most recently scheduled notification, kept so the next edit or setContentText can cancel it
     * before it runs.
     */
    private Runnable delayedRunnable;

    private TextView translationGuideSublabel;
    private LinearLayout translationGuidePanel;

    /**
     * Bound to the main looper, so delayed notifications run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Toggled by romanize clicks; TRUE means the romanize view currently shows all of its lines.
     */
    public Boolean expanded;

    private TextChangeListener textChangeListener;

    public AudioRealtimeTranslateResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Views must be looked up only after the layout is inflated into this view, and the watcher
     * must exist before it is attached.
     */
    private void initView(Context context) {
        expanded = Boolean.FALSE;
        inflate(context, R.layout.view_realtime_audio_translation, this);

        editTextPanel = (LinearLayout) findViewById(R.id.edit_text_panel);

        translationGuideSublabel = (TextView) findViewById(R.id.translation_guide_sublabel);
        translationGuidePanel = (LinearLayout) findViewById(R.id.translation_guide_panel);
        rttLayout = (RealtimeTextTranslationLayout) findViewById(R.id.rtt_layout);

        eraseIcon = (ImageView) findViewById(R.id.content_erase_iv);

        contentEditText = (DetectableEditText) findViewById(R.id.content_edit);
        contentRomanizeView = (TextView) findViewById(R.id.content_romanize);

        //set loading text
        translationGuideSublabel.setText(StringCache.INSTANCE.get("req_better_result"));
        // The guide panel stays hidden until setLoading(true) shows it.
        translationGuidePanel.setVisibility(GONE);

        //init listener
        eraseIcon.setOnClickListener(this::onEraseClicked);
        contentRomanizeView.setOnClickListener(this::onRomanizeClicked);

        contentTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Keeps the erase icon in step with user typing; text written by setContentText
                // sets the icon itself because the watcher is detached then.
                if (s.length() != 0)
                    eraseIcon.setVisibility(View.VISIBLE);
                else
                    eraseIcon.setVisibility(View.GONE);

                // notify the listener one second after the last change
                handler.removeCallbacks(delayedRunnable);
                // Example: typing "h" and then "hi" 400 ms later removes the first runnable, so
                // the listener gets "hi" once, about 1000 ms after the second key.
                delayedRunnable = () -> notifyChanged(s);
                handler.postDelayed(delayedRunnable, 1000);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            private void notifyChanged(final CharSequence s) {
                // The listener is used without a check, so it must be set through
                // setOnTextChangedListener before a delayed notification can fire.
                textChangeListener.onTextChanged2(String.valueOf(s));
            }
        };

        contentEditText.addTextChangedListener(contentTextWatcher);

        shuffleNumbers();
    }

    private void shuffleNumbers() {
        List<Integer> numbers = new ArrayList<>();
        for (int i = 0; i < 18; i++) {
            numbers.add(i + 1);
        }

        Collections.shuffle(numbers);

        getResources();

    }

    /**
     * Clearing goes through setContentText, which detaches the watcher, so erasing never sends the
     * empty text to the listener.
     */
    private void onEraseClicked(View view) {
        clearContent(true);
        eraseIcon.setVisibility(View.GONE);
    }

    private void onRomanizeClicked(View view) {
        // The assignment flips expanded and then tests the new value, so the first click shows all
        // lines and the next one collapses the view back to two.
        if (expanded = !expanded) {
            contentRomanizeView.setMaxLines(Integer.MAX_VALUE);
        } else {
            contentRomanizeView.setMaxLines(2);
        }
    }

    public DetectableEditText getContentEditText() {
        return contentEditText;
    }

    public String getContentText() {
        return String.valueOf(contentEditText.getText());
    }

    public RealtimeTextTranslationLayout getRttLayout() {
        return rttLayout;
    }

    /**
     * With false, only the translation layout is cleared and the entered text and romanization
     * stay.
     */
    public void clearContent(final boolean clearContent) {
        if (clearContent) {
            setContentText("");
            setContentRomanize("");

            // Collapses the romanize view to two lines but leaves expanded as it was.
            contentRomanizeView.setMaxLines(2);
        }

        rttLayout.clear();
    }

    public void showKeyboard() {
        DensityUtil.INSTANCE.showKeyboard(getContext(), contentEditText);
    }

    /**
     * Loading shows the guide panel in place of the edit panel and passes the same flag to the
     * translation layout's loading view.
     */
    public void setLoading(final boolean loading) {
        translationGuidePanel.setVisibility(loading ? VISIBLE : GONE);
        editTextPanel.setVisibility(loading ? GONE : VISIBLE);

        rttLayout.setLoadingViewVisibility(loading);

        // The translation layout is cleared only when loading starts; turning loading off keeps
        // its content.
        if (loading)
            rttLayout.clear();

    }

    public void setContentRomanize(final String romanize) {
        contentRomanizeView.setText(romanize);
    }

    public void setContentText(final String text) {
        // Sets the icon here because the watcher, which normally does this, is detached during the
        // write below.
        eraseIcon.setVisibility(!StringUtils.isEmpty(text) ? View.VISIBLE : View.GONE);

        // Cancels any notification left from earlier typing so text that is about to be replaced
        // is never reported.
        handler.removeCallbacks(delayedRunnable);
        // Detach, set and reattach must stay in this order: setting the text while the watcher is
        // attached would schedule a notification for programmatic text.
        contentEditText.removeTextChangedListener(contentTextWatcher);
        contentEditText.setText(text);
        contentEditText.addTextChangedListener(contentTextWatcher);
    }

    /**
     * Created in initView; setContentText removes and re-adds this same instance, so it must not
     * be replaced by another watcher.
     */
    private TextWatcher contentTextWatcher;

    public void setOnTextChangedListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public void setOriginRomanizeVisibility(boolean visible) {
        // Shows the view only when romanization text exists and visibility is requested, so call
        // it after setContentRomanize; for example, true with empty text still gives GONE.
        final boolean showCondition = !TextUtils.isEmpty(contentRomanizeView.getText()) && visible;
        contentRomanizeView.setVisibility(showCondition ? VISIBLE : GONE);
    }

    /**
     * Receives the whole entered text once user edits have paused for one second.
     */
    public interface TextChangeListener {
        void onTextChanged2(String content);
    }
}
