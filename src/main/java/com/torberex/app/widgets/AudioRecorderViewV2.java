/*
 * Recording control panel that inflates its layout, binds its buttons and time labels with
 * ButterKnife, and keeps the current and maximum recording times only as text in two labels. The
 * getters parse those labels back into doubles. The binding is released when the view leaves the
 * window and redone when it returns. It implements LoadingView but rejects showLoading and only
 * logs errors.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torberex.app.AppIds;
import com.torberex.app.R;
import com.torberex.app.presenter.contract.LoadingView;
import com.torberex.app.util.Logger;
import com.torberex.app.network.model.LocalLangSet;

public class AudioRecorderViewV2 extends RelativeLayout implements LoadingView {
    @BindView(R.id.record_panel)        FrameLayout recordPanel;
    @BindView(R.id.play_remove_panel)   LinearLayout playAndRemovePanel;
    @BindView(R.id.time_span_panel)     LinearLayout timeSpanPanel;
    @BindView(R.id.record_button)       ImageView recordButton;
    @BindView(R.id.stop_button)         ImageView stopButton;
    @BindView(R.id.play_button)         ImageView playButton;
    @BindView(R.id.pause_button)        ImageView pauseButton;
    @BindView(R.id.delete_button)       ImageView deleteButton;
    @BindView(R.id.current_time_span)   TextView currentTimeSpanText;
    @BindView(R.id.max_time_span)       TextView maxTimeSpanText;
    @BindView(R.id.time_metrics)        TextView timeMetricsText;

    private RecorderStateListener recorderStateListener;

    /**
     * Taken from the stop button's drawable in initViews, so the cast there requires that drawable
     * to be an AnimationDrawable.
     */
    private AnimationDrawable stopAnimation;
    private Unbinder unbinder;

    private Context context;

    /**
     * 리코더가 상태 변화시 발생되는 이벤트
     */
    public interface RecorderStateListener {
    }

    public void setRecorderStateListener(RecorderStateListener recorderStateListener) {
        this.recorderStateListener = recorderStateListener;
    }

    public AudioRecorderViewV2(Context context) {
        super(context);
        this.context = context;
        initViews(null);
    }

    public AudioRecorderViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(attrs);
    }

    public AudioRecorderViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(attrs);
    }

    private void initViews(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_audio_recorder, this);
        // Binding must come right after inflate. Every @BindView field is null until this call,
        // and the lines below read stopButton and the text views.
        unbinder = ButterKnife.bind(this);

        // The finally block recycles the TypedArray even if the drawable cast throws.
        TypedArray a = context.obtainStyledAttributes(attrs, AppIds.Styleable.AudioRecorderViewV2);
        try {
            stopAnimation = (AnimationDrawable) stopButton.getDrawable();
        } finally {
            a.recycle();
        }

        // Seeds the labels so the max reads "10.0" and the current reads "0.0". String.valueOf of
        // a double keeps a decimal part, and the getters parse these texts back to 10.0 and 0.0.
        setMaxRecordingTime(10);
        currentTimeSpanText.setText(String.valueOf(0.0));

        // Adds the localized seconds suffix only when the layout left the label empty, so any text
        // set in XML is kept.
        if (TextUtils.isEmpty(timeMetricsText.getText())) {
            timeMetricsText.setText(" " + LocalLangSet.getSec());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinding nulls every bound field, so calls such as setRecordingTime between detach and
        // reattach throw NullPointerException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinds only if a detach released the binding. The first attach after construction finds
        // unbinder already set and skips this.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    public void showLoading(boolean progress) {
        // Throws on every call, so code that drives this view through LoadingView must never
        // request loading.
        throw new IllegalStateException("showLoading should not be called from AudioRecorderFragment");
    }

    @Override
    public void showError(Throwable t) {
        Logger.logError("AudioRecorderFragment", t);
    }

    public void setRecordingTime(double time) {
        currentTimeSpanText.setText(String.valueOf(time));
    }

    public void setMaxRecordingTime(double timeInSec) {
        maxTimeSpanText.setText(String.valueOf(timeInSec));
    }

    public double getRecordingTime() {
        // The value round-trips through the label, for example 2.5 becomes "2.5" and parses back
        // to 2.5. Label text that is not a number makes this throw NumberFormatException.
        return Double.valueOf(String.valueOf(currentTimeSpanText.getText()));
    }

    public double getMaxRecordingTime() {
        return Double.valueOf(String.valueOf(maxTimeSpanText.getText()));
    }
}
