/*
 * Builds a vertical recorder widget in code and drives an AudioRecorder through record, stop,
 * play, pause and reset, using the recorder's RecordingState to choose each action. onRecordClick
 * is the entry point for the main button and dispatches on the current state. Two Timers tick
 * every 100 ms on background threads, one counting recorded seconds and one counting playback
 * seconds, and push label updates to the UI thread. Callers must call setPartnerName and then
 * prepareRecorder before any click, since recorder starts null and the file extension and silence
 * handling depend on that name.
 */
package com.torberex.app.ui.event;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.b.RecordConstants;
import com.torberex.app.b.RequestCodes;
import com.torberex.app.k.ColorResolver;
import com.torberex.app.k.DisplayUtils;
import com.torberex.app.k.PermissionUtils;
import com.torberex.app.m.AudioRecorder;
import com.torberex.app.m.RecordingStateHolder.RecordingState;
import com.torberex.app.network.model.LocalLangSet;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.ResultCallback;
import com.google.a.a.a.a.a.a_2;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Lays out, top to bottom, a row holding either the record button or the play/delete pair, a
 * hidden warning label, and a "current / max sec" time line.
 */
public class EventAudioRecordView extends LinearLayout {
    private final String tag = EventAudioRecordView.class.getSimpleName();

    /**
     * A new recordTimer is created for each recording and cancelled in stopRecording.
     */
    private Timer recordTimer;
    /**
     * Null means no playback session exists; non-null means playback is running or paused and can
     * be resumed.
     */
    private Timer playTimer;
    /**
     * Replaced with a new instance by every prepareRecorder call.
     */
    private AudioRecorder recorder;

    private ViewGroup.LayoutParams matchWidthParams;
    private LinearLayout.LayoutParams buttonParams;

    public ImageView recordButton, playButton, deleteButton;
    private LinearLayout playbackLayout;
    private TextView currentTimeView, warningView, maxTimeView;

    /**
     * Recording length in tenths of a second; it is also the end bound for playback.
     */
    private double recordedSeconds;
    /**
     * Never assigned here, so the time label reads 0.0 after playback stops.
     */
    private double stoppedSeconds = 0;
    /**
     * Playback position in seconds, reset to 0 by stopPlaying and sent in milliseconds when
     * resuming.
     */
    private double playbackSeconds;
    /**
     * Recording cap in seconds; static, so every instance shares it.
     */
    private static long maxSeconds = 20;
    private double silenceSeconds;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EventAudioRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
        createViews();
    }

    public EventAudioRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
        createViews();
    }

    public EventAudioRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventAudioRecordView(Context context) {
        this(context, null);
    }

    /**
     * Created in prepareRecorder and bound to that thread's Looper; the playback timer posts label
     * updates through it.
     */
    private Handler handler;

    /**
     * Called with true when a recording stops and false on reset, with no null check, so it must
     * be set first.
     */
    private ResultCallback<Boolean> dataChangeListener;

    public void setDataChangeListener(ResultCallback<Boolean> listener) {
        dataChangeListener = listener;
    }

    /**
     * Takes milliseconds; the long division drops the remainder before widening to double, so 1500
     * gives 1.0.
     */
    public void setSilenceTime(long slienceTime) {
        this.silenceSeconds = slienceTime / 1000;

    }

    /**
     * INITIAL starts recording, RECORDING stops and finalizes, any stopped or paused state plays,
     * and PLAYING pauses.
     */
    public void onRecordClick() {
        // The context is cast to Activity, so the view must be hosted directly by one.
        PermissionUtils.requestPermission((Activity) getContext(), Manifest.permission.RECORD_AUDIO, RequestCodes.RequestCode.VOICE.getCode(), () -> {
            RecordingState recordingState = recorder.getState();

            if (recordingState == RecordingState.INITIAL) {
                startRecording();
            } else if (recordingState == RecordingState.RECORDING) {
                // stopRecording cancels the timer and sets the labels before finishRecording
                // finalizes the file and swaps in the playback buttons.
                stopRecording();
                finishRecording();
            } else if (recordingState == RecordingState.STOP_RECORDING ||
                    recordingState == RecordingState.PAUSE_PLAYING ||
                    recordingState == RecordingState.STOP_PLAYING) {
                startPlaying();
            } else if (recordingState == RecordingState.PLAYING) {
                pausePlaying();
            }
        });
    }

    /**
     * Builds a fresh recorder and deletes the old output through prepareRecorder, then restores
     * the record-only layout.
     */
    private void resetViews() {
        prepareRecorder();
        playbackLayout.setVisibility(GONE);
        recordButton.setImageResource(R.drawable.btn_record_start);
        currentTimeView.setText("0.0");
    }

    private void startRecording() {

        recordButton.setImageResource(R.drawable.record);

        // The record drawable is cast to AnimationDrawable, so that resource must be an animation
        // list.
        final AnimationDrawable animation = (AnimationDrawable) recordButton.getDrawable();

        recorder.startRecording();
        recordedSeconds = 0;
        recordTimer = new Timer();
        // Runs on the Timer's own thread, so every view change goes through runOnUiThread.
        recordTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                // For the WAV partner the label and animation wait out the silence lead-in: with
                // silenceSeconds 1.0, ticks 0.0 to 1.0 show nothing, the animation starts at 1.0
                // and the label updates from 1.1.
                if (partnerName.equalsIgnoreCase(RecordConstants.WAV_PARTNER)) {
                    if (recordedSeconds > silenceSeconds) {
                        ((Activity) getContext()).runOnUiThread(updateRecordTimeTask);
                    }

                    if (recordedSeconds == silenceSeconds) {
                        ((Activity) getContext()).runOnUiThread(animation::start);
                    }
                } else {
                    ((Activity) getContext()).runOnUiThread(updateRecordTimeTask);
                    // For other partners the animation starts on the first tick only, when the
                    // count is still 0.0.
                    if (recordedSeconds < 0.1) {
                        ((Activity) getContext()).runOnUiThread(animation::start);
                    }
                }

                // Recorded time is overflow maximum time.
                if (recordedSeconds == maxSeconds) {
                    ((Activity) getContext()).runOnUiThread(() -> {
                        stopRecording();
                        finishRecording();
                    });
                }
                // The check against maxSeconds runs before this increment, so the tick that reads
                // 20.0 schedules the stop. Rounding keeps the value on exact tenths; without it
                // repeated additions of 0.1 drift, such as 0.30000000000000004, and the equality
                // checks against maxSeconds and silenceSeconds would never match.
                recordedSeconds += 0.1;

                // Rounds to one decimal place
                recordedSeconds = Math.round(recordedSeconds * 10.0) / 10.0;
            }
        }, 0, 100);
    }

    private void stopRecording() {
        // For the WAV partner the calling thread sleeps for silenceSeconds, so recording continues
        // for that long before the recorder stops. On the max-time path the calling thread is the
        // UI thread.
        if (partnerName.equalsIgnoreCase(RecordConstants.WAV_PARTNER)) {
            try {
                Thread.sleep((long) (silenceSeconds * 1000));
            } catch (InterruptedException e) {
                a_2.a(e);
            }
        }
        recorder.stopRecording();
        recordTimer.cancel();
        recordTimer.purge();
        // Tells the owner that a recording now exists.
        dataChangeListener.onResult(true);
        // Shows playback position over recorded length, for example "0.0 / 7.3" for a 7.3 s take.
        currentTimeView.setText(String.format("%.1f", playbackSeconds));
        maxTimeView.setText(String.format("%.1f", recordedSeconds));

        recordButton.setVisibility(GONE);
    }

    private void finishRecording() {
        recorder.finishRecording();
        // Overwrites the position set in stopRecording, so both labels show the recorded length
        // until playback starts.
        currentTimeView.setText(String.format("%.1f", recordedSeconds));
        recordButton.setVisibility(GONE);
        playbackLayout.setVisibility(VISIBLE);
    }

    /**
     * Synchronized with the timer task and stopPlaying so position and playTimer change under one
     * lock. A null playTimer starts playback from the beginning; otherwise it resumes at the
     * stored position, such as 3.4 s sent as 3400 ms.
     */
    private synchronized void startPlaying() {
        playButton.setImageResource(R.drawable.btn_recorded_pause);
        if (playTimer == null) {
            recorder.startPlaying();

            playTimer = new Timer();
            playTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Takes the same lock as startPlaying and stopPlaying so a tick cannot
                    // interleave with a reset of the position or timer.
                    synchronized (EventAudioRecordView.this) {
                    // Ticks during a pause do nothing, so the position freezes until resume.
                    if (getCurrentRecordingState() == RecordingState.PLAYING) {
                        handler.post(updatePlayTimeTask);

                        playbackSeconds += 0.1;

                        playbackSeconds = Math.round(playbackSeconds * 10.0) / 10.0;
                        // With a 5.0 s recording, the tick reading 5.0 posts its label, moves to
                        // 5.1, and stops. Cancelling the Timer from inside its own task is allowed
                        // and makes this run the last one.
                        if (playbackSeconds > recordedSeconds) {
                            stopPlaying();
                        }
                    }
                    }
                }
            }, 0, 100);
        } else {
            recorder.resumePlaying((int) (playbackSeconds * 1000));
        }
    }

    /**
     * Clears the position and discards the timer, so the next startPlaying begins from zero. It
     * may run on the timer thread, which is why the label changes are posted to the UI thread.
     */
    private synchronized void stopPlaying() {
        playbackSeconds = 0;

        recorder.stopPlaying();

        if (playTimer != null) {
            playTimer.cancel();
            playTimer.purge();
            playTimer = null;
        }

        ((Activity) getContext()).runOnUiThread(() -> {
            currentTimeView.setText(String.format("%.1f", stoppedSeconds));

            playButton.setImageResource(R.drawable.btn_recorded_play);
        });
    }

    /**
     * Keeps playTimer alive so the next startPlaying takes the resume branch.
     */
    private void pausePlaying() {
        playButton.setImageResource(R.drawable.btn_recorded_play);
        recorder.pausePlaying();
    }

    /**
     * Stops playback, reports that no recording exists, restores the record button and cap label,
     * deletes the output, then rebuilds the recorder.
     */
    public void reset() {
        stopPlaying();
        dataChangeListener.onResult(false);
        // Shows "20" rather than the one-decimal format used elsewhere.
        maxTimeView.setText(String.valueOf(maxSeconds));
        recordButton.setVisibility(VISIBLE);

        File file = new File(filePath);
        if (file.exists())
            file.delete();
        resetViews();
    }

    /**
     * Returns null when the file is missing or empty, so callers can treat null as nothing
     * recorded.
     */
    public File getAudioFile() {
        File result = new File(filePath);
        return result.exists() && result.length() > 0 ? result : null;
    }

    /**
     * Reads the field when it runs on the UI thread, so it shows the value at that moment, not at
     * posting.
     */
    private Runnable updateRecordTimeTask = new Runnable() {
        public void run() {
            currentTimeView.setText(String.format("%.1f", recordedSeconds));
        }
    };

    private Runnable updatePlayTimeTask = new Runnable() {
        public void run() {
            currentTimeView.setText(String.format("%.1f", playbackSeconds));
        }
    };

    /**
     * True in any state that follows a completed recording.
     */
    public boolean isPlaybackState() {
        RecordingState curState = getCurrentRecordingState();
        return (curState == RecordingState.STOP_RECORDING ||
                curState == RecordingState.PLAYING ||
                curState == RecordingState.PAUSE_PLAYING ||
                curState == RecordingState.STOP_PLAYING);
    }

    public RecordingState getCurrentRecordingState() {
        return recorder.getState();
    }

    public boolean isRecording() {
        return getCurrentRecordingState() == RecordingState.RECORDING;
    }

    /**
     * buttonParams must exist before createViews, because the play and delete buttons share it;
     * the constructors call these two methods in that order.
     */
    private void initLayout() {
        if (matchWidthParams == null) {
            matchWidthParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        setLayoutParams(matchWidthParams);

        buttonParams = new LayoutParams(
                DisplayUtils.dpToPx(getContext(), 108.0),
                DisplayUtils.dpToPx(getContext(), 108.0));

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
    }

    private String partnerName;
    private String filePath;

    /**
     * partnerName must already be set, because equalsIgnoreCase is called on it. The output path
     * is the external storage root plus "/trReqAudio" plus ".wav" or ".pcm", and any leftover file
     * from an earlier session is deleted first.
     */
    public void prepareRecorder() {
        String fileName = "";
        String fileExt = partnerName.equalsIgnoreCase(RecordConstants.WAV_PARTNER) ? ".wav" : ".pcm";
        fileName += "/trReqAudio" + fileExt;
        filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + fileName;

        File file = new File(filePath);
        if (file.exists())
            file.delete();

        recorder = new AudioRecorder.Builder()
                .setAudioSource(MediaRecorder.AudioSource.MIC)
                .setChannelConfig(AudioFormat.CHANNEL_IN_MONO)
                .setAudioFormat(AudioFormat.ENCODING_PCM_16BIT)
                .setTempFilePath(Environment.getExternalStorageDirectory() + "/record_temp.pcm")
                .setOutputFilePath(filePath)
                .build();

        handler = new Handler();
    }

    /**
     * Both buttons share one row; playbackLayout stays hidden until finishRecording swaps it in
     * place of recordButton.
     */
    private void createViews() {
        int verticalMarginPx = getResources().getDimensionPixelOffset(R.dimen.activity_vertical_margin);

        LinearLayout bottomLayout = new LinearLayout(getContext());
        bottomLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bottomLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        FrameLayout.LayoutParams frameParam = new FrameLayout.LayoutParams(
                DisplayUtils.dpToPx(getContext(), 108.0),
                DisplayUtils.dpToPx(getContext(), 108.0));
        // These margins are raw pixels, unlike the 108 dp size.
        frameParam.leftMargin = 27;
        frameParam.rightMargin = 27;
        recordButton = new ImageView(getContext());
        recordButton.setLayoutParams(frameParam);
        recordButton.setImageResource(R.drawable.btn_record_start);
        recordButton.setPadding(0, verticalMarginPx, 0, verticalMarginPx);

        playbackLayout = new LinearLayout(getContext());
        playbackLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        playbackLayout.setOrientation(HORIZONTAL);
        playbackLayout.setVisibility(GONE);

        playButton = new ImageView(getContext());
        playButton.setLayoutParams(buttonParams);
        playButton.setImageResource(R.drawable.btn_recorded_play);
        playButton.setPadding(0, verticalMarginPx, 0, verticalMarginPx);

        deleteButton = new ImageView(getContext());
        deleteButton.setLayoutParams(buttonParams);
        deleteButton.setImageResource(R.drawable.btn_recorded_delete);
        deleteButton.setPadding(0, verticalMarginPx, 0, verticalMarginPx);

        playbackLayout.addView(playButton);
        playbackLayout.addView(deleteButton);

        bottomLayout.addView(recordButton);
        bottomLayout.addView(playbackLayout);

        addView(bottomLayout);

        warningView = new TextView(getContext());
        LayoutParams warningLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        warningLayout.gravity = Gravity.CENTER_HORIZONTAL;
        warningView.setLayoutParams(warningLayout);

        warningView.setPadding(getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin),
                getResources().getDimensionPixelSize(R.dimen.activity_half_margin),
                getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin),
                getResources().getDimensionPixelSize(R.dimen.activity_half_margin));
        warningView.setTextColor(ColorResolver.getColor(getContext(), R.color.warning_color));
        warningView.setBackgroundColor(ColorResolver.getColor(getContext(), R.color.warning_bg_color));
        warningView.setVisibility(GONE);
        addView(warningView);

        LinearLayout infoLayout = new LinearLayout(getContext());
        infoLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        infoLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        infoLayout.setOrientation(HORIZONTAL);
        infoLayout.setPadding(0, verticalMarginPx, 0, 0);

        currentTimeView = new TextView(getContext());
        currentTimeView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        currentTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        currentTimeView.setTextColor(ColorResolver.getColor(getContext(), R.color.black_level3));
        currentTimeView.setTypeface(null, Typeface.BOLD);

        // recordedSeconds is 0 at construction, so this shows "0.0".
        currentTimeView.setText(String.valueOf(recordedSeconds));

        TextView splitTextView = new TextView(getContext());
        splitTextView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        splitTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        splitTextView.setTextColor(ColorResolver.getColor(getContext(), R.color.black_level3));
        splitTextView.setTypeface(null, Typeface.BOLD);

        splitTextView.setText(" / ");

        maxTimeView = new TextView(getContext());
        maxTimeView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        maxTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        maxTimeView.setTextColor(ColorResolver.getColor(getContext(), R.color.black_level3));
        maxTimeView.setTypeface(null, Typeface.BOLD);

        // Shows "20" until a recording sets the length.
        maxTimeView.setText(String.valueOf(maxSeconds));

        TextView unitTextView = new TextView(getContext());
        unitTextView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        currentTimeView.setTypeface(null, Typeface.BOLD);
        unitTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        unitTextView.setTextColor(ColorResolver.getColor(getContext(), R.color.black_level3));

        unitTextView.setText(" " + LocalLangSet.getSec());
        unitTextView.setGravity(Gravity.BOTTOM);

        infoLayout.addView(currentTimeView);
        infoLayout.addView(splitTextView);
        infoLayout.addView(maxTimeView);
        infoLayout.addView(unitTextView);

        addView(infoLayout);
    }

    /**
     * Passes the state to the record button only; the play and delete buttons keep theirs.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        recordButton.setEnabled(enabled);
    }

    /**
     * "fast" in any case shows the warning, any other non-empty value leaves it as it was, and
     * null or empty hides it.
     */
    public void setEtc(String etc) {
        if (!TextUtils.isEmpty(etc)) {
            if (etc.equalsIgnoreCase("fast")) {
                warningView.setVisibility(VISIBLE);
                warningView.setText(LangSet.getInstance().get("ev_read_faster"));
            }
        } else {
            warningView.setVisibility(GONE);
        }
    }

    /**
     * Must be called before prepareRecorder, startRecording and stopRecording, which all call
     * equalsIgnoreCase on this value.
     */
    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }
}
