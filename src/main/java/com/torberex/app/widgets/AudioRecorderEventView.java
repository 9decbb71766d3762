/*
 * A vertical widget that records a voice clip, stopping on its own when its timer reaches 20. It
 * then lets the user play, pause and delete the clip, under a "current / length sec" time display.
 * updateStatus is the state switch: each RECORD_STATUS value runs one step method, and the steps
 * swap button listeners so the next click drives the next state. Recording and playback each run a
 * worker thread, kept in recordThread, that adds 0.1 every 100 ms and posts timeRun to the UI
 * thread. The linked EventTranslateView's confirm button is enabled when a recording stops and
 * disabled on delete.
 */
package com.torberex.app.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.LangSet;
import com.torberex.app.ui.event.EventTranslateView;
import com.torberex.app.util.UIUtil;

import java.io.File;

public class AudioRecorderEventView extends LinearLayout {
    private final String TAG = AudioRecorderEventView.class.getSimpleName();

    // audioRecorder
    private AudioRecorderController audioRecorderController;
    private EventTranslateView eventTranslateView;
    /**
     * Written only by updateStatus, which must run on the UI thread because its steps change
     * views.
     */
    private CodeBook.RECORD_STATUS recordStatus = CodeBook.RECORD_STATUS.RECORD_PREPARED;
    /**
     * Fixed path set by initRecorder, shared by the recorder controller, getAudioFile and
     * deleteAudioFile.
     */
    private String filePath;
    /**
     * Holds whichever worker, recording or playback, was started last, and threadStop acts only on
     * this one.
     */
    private Thread recordThread;
    /**
     * Limit for the recording count, set to 20 in the constructor; at 0.1 per 100 ms sleep this is
     * roughly 20 seconds.
     */
    private double MAX_VOICE_RECORD_LENGTH;
    /**
     * Written by the workers and read on the UI thread by timeRun and stopRec; playback resumes
     * from it after a pause.
     */
    private double curTime = 0;
    /**
     * Loop counter for the workers; curTime is copied from it before each increment, so curTime
     * trails it by one 0.1 tick.
     */
    private double countTime = 0;
    /**
     * Recorded length captured in stopRec; it bounds the playback loop and is shown as the total.
     */
    private double lengthTime = 0;

    /**
     * Bound to the Looper of the thread that calls initRecorder, and runnables the workers post
     * here run on that thread.
     */
    private Handler recordHandler;

    // view, layout
    private ViewGroup.LayoutParams audioParams;
    /**
     * 108 dp square params shared by the play and delete buttons.
     */
    private LinearLayout.LayoutParams btnParams;
    private int padding;
    private Context context;

    // audioRecorder control components
    private LinearLayout playerLL;
    private ImageView playIV;
    private ImageView recordIV;
    private TextView curRecordedTimeTV;
    private TextView recordLengthTimeTV;

    /**
     * Posted by the recording worker once the count reaches the limit; it does the same steps as a
     * stop click.
     */
    private Runnable recordStopRun = new Runnable() {
        @Override
        public void run() {
            stopRec();
            updateStatus(CodeBook.RECORD_STATUS.RECORDING_STOP);
            eventTranslateView.setEnabledComfirm(true);
        }
    };

    /**
     * Shows curTime with one decimal, e.g. 3.2999999 as 3.3.
     */
    private Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            curRecordedTimeTV.setText(String.format("%.1f", curTime));
        }
    };

    private OnClickListener recordStartListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                Thread.sleep(100);
                updateStatus(CodeBook.RECORD_STATUS.RECORDING);
            }catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    private OnClickListener recordStopListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            stopRec();
            updateStatus(CodeBook.RECORD_STATUS.RECORDING_STOP);
            eventTranslateView.setEnabledComfirm(true);
        }
    };

    private OnClickListener playerStartListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            updateStatus(CodeBook.RECORD_STATUS.PLAY);
        }
    };

    private OnClickListener playerPauseListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The playback worker is interrupted and joined first, so it neither posts STOP nor
            // moves curTime past the paused value.
            threadStop();
            updateStatus(CodeBook.RECORD_STATUS.PAUSE);
        }
    };

    private OnClickListener deleteListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            resetAudio();
            eventTranslateView.setEnabledComfirm(false);
        }
    };

    /**
     * Order matters: initParams sets padding and btnParams for initLayout's buttons, and
     * initRecorder creates the handler and controller before any click can start a worker.
     */
    public AudioRecorderEventView(Context context
            , ViewGroup.LayoutParams audioParams
            , EventTranslateView eventTranslateView) {
        super(context);

        this.context = context;
        this.audioParams = audioParams;
        this.eventTranslateView = eventTranslateView;
        MAX_VOICE_RECORD_LENGTH = 20;
        initParams();
        initRecorder();
        initLayout();
    }

    /**
     * Interrupting makes the worker's sleep throw, which its catch swallows. The thread then exits
     * without posting recordStopRun or STOP, so callers must do that work themselves. Other
     * threads wait for it to end, so it writes no time after this returns; the playback worker
     * calls this on itself and must not wait for itself.
     */
    private void threadStop() {
        try {
            if (recordThread != null && recordThread.isAlive()) {
                recordThread.interrupt();
                if (recordThread != Thread.currentThread()) {
                    recordThread.join();
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 녹음 준비화면 적용
     * recorder 초기화
     * recorder status = RECORD_PREPARED
     */
    private void prepareRec() {
        // A fresh controller is built here, and initRecorder first deletes any file left at
        // filePath.
        initRecorder();
        playerLL.setVisibility(GONE);
        recordIV.setImageResource(R.drawable.btn_record_start);
        recordIV.setOnClickListener(recordStartListener);
        curRecordedTimeTV.setText("0.0");
    }

    /**
     * 녹음용 icon animation 적용
     * recorder status = RECORDING
     */
    private void startRec() {
        // recordAnimStart needs this resource loaded as the image, because it runs the drawable's
        // frames.
        recordIV.setImageResource(R.anim.record);
        recordIV.setOnClickListener(recordStopListener);
        recordAnimStart();        // animation 적용

        recordThread = new Thread() {
            @Override
            public void run() {
                try {
                    audioRecorderController.startRecording();
                    // Counting starts from curTime, which is 0 at first and after stopPlayer.
                    countTime = curTime;
                    // Each pass shows the count, sleeps 100 ms, then adds 0.1; with a limit of 20
                    // that is about 200 passes.
                    while (countTime < MAX_VOICE_RECORD_LENGTH) {
                        curTime = countTime;
                        recordHandler.post(timeRun);
                        sleep(100);
                        countTime += 0.1;
                    }
                    // The stop runs through the handler because stopRec changes views.
                    recordHandler.post(recordStopRun);
                }catch (Exception e) {
                    e.printStackTrace();
                    // An interrupt comes from threadStop, whose caller already sets the state, so
                    // only other failures return to the record-ready screen, and only while still
                    // RECORDING.
                    if (!(e instanceof InterruptedException)) {
                        recordHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (recordStatus == CodeBook.RECORD_STATUS.RECORDING) {
                                    updateStatus(CodeBook.RECORD_STATUS.RECORD_PREPARED);
                                }
                            }
                        });
                    }
                }
            }
        };
        recordThread.start();
    }

    private void recordAnimStart() {
        // getDrawable returns null when no drawable is set, and then no animation starts.
        AnimationDrawable frameAnimation = (AnimationDrawable) recordIV.getDrawable();
        if (frameAnimation != null) {
            frameAnimation.start();
        }
    }

    /**
     * 녹음 stop
     * recordIV.setVisibility(GONE);
     */
    public void stopRec() {
        try {
            // Stopping and joining the worker first fixes curTime before it is copied into
            // lengthTime.
            threadStop();
            lengthTime = curTime;
            recordLengthTimeTV.setText(String.format("%.1f", lengthTime));
            // The record button stays hidden until deleteAudioFile shows it again.
            recordIV.setVisibility(GONE);
            audioRecorderController.stopRecording();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * player, 재생전 설정
     */
    private void preparePlayer() {
        // Playback counts from 0 up to lengthTime.
        countTime = 0;
        curTime = 0;
        try {
            audioRecorderController.getMediaPlayer().prepare();
            playIV.setEnabled(true);
        }catch (Exception e) {
            e.printStackTrace();
            // Nothing can play; delete stays available to record again.
            playIV.setEnabled(false);
        }
        // Before playing, the left number shows the full length, e.g. 7.4, the same as the total
        // on the right.
        curRecordedTimeTV.setText(String.format("%.1f", lengthTime));
        recordIV.setVisibility(GONE);
        playerLL.setVisibility(VISIBLE);
        playIV.setOnClickListener(playerStartListener);
    }

    private void startPlayer() {
        playIV.setImageResource(R.drawable.btn_recorded_pause);
        playIV.setOnClickListener(playerPauseListener);

        recordThread = new Thread() {
            @Override
            public void run() {
                try {
                    // The timer loop runs only if the state is still PLAY after playing starts, so
                    // a pause in that window skips the counting.
                    audioRecorderController.startPlaying();
                    if (recordStatus == CodeBook.RECORD_STATUS.PLAY) {
                        // A resume continues from curTime, e.g. paused at 3.0 of 7.4, it counts on
                        // from 3.0.
                        countTime = curTime;
                        while (countTime < lengthTime) {
                            curTime = countTime;
                            recordHandler.post(timeRun);
                            sleep(100);
                            countTime += 0.1;
                        }
                    }
                    // After counting, the worker calls threadStop on itself and posts STOP to the
                    // UI thread because stopPlayer changes views; the cast needs context to be an
                    // Activity.
                    threadStop();
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateStatus(CodeBook.RECORD_STATUS.STOP);
                        }
                    });
                }catch (Exception e) {
                    // A pause interrupts the sleep and lands here, so no STOP is posted and
                    // curTime keeps the paused value.
                    e.printStackTrace();
                }
            }
        };
        recordThread.start();
    }

    /**
     * Resets the counters so the next play starts at 0; it runs when playback ends and on delete.
     */
    private void stopPlayer() {
        countTime = 0;
        curTime = 0;
        try {
            audioRecorderController.stopPlaying();
        }catch (Exception e) {
            e.printStackTrace();
        }
        curRecordedTimeTV.setText(String.format("%.1f", lengthTime));
        playIV.setImageResource(R.drawable.btn_recorded_play);
        playIV.setOnClickListener(playerStartListener);
    }

    /**
     * curTime is left as it is, so startPlayer can resume from it.
     */
    private void pausePlayer() {
        playIV.setImageResource(R.drawable.btn_recorded_play);
        playIV.setOnClickListener(playerStartListener);
        try {
            audioRecorderController.pausePlaying();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The state is stored before the step runs, so the playback worker's PLAY check sees the new
     * value.
     */
    private void updateStatus(CodeBook.RECORD_STATUS status) {
        recordStatus = status;
        switch (recordStatus) {
            case RECORD_PREPARED:
                Log.d(TAG, "RECORD_PREPARED");
                prepareRec();
                break;
            case RECORDING:
                Log.d(TAG, "RECORDING");
                startRec();
                break;
            case RECORDING_STOP:
                Log.d(TAG, "RECORDING_STOP");
                preparePlayer();
                break;
            case PLAY:
                Log.d(TAG, "PLAY");
                startPlayer();
                break;
            case PAUSE:
                Log.d(TAG, "PAUSE");
                pausePlayer();
                break;
            case STOP:
                Log.d(TAG, "STOP");
                stopPlayer();
                break;
            default:
                break;
        }
    }

    /**
     * Audio component 정리
     * audioFile 삭제
     * recorder status = RECORD_PREPARED
     */
    public void resetAudio() {
        // Deleting first stops any worker and removes the file before prepareRec builds a new
        // controller.
        deleteAudioFile();
        updateStatus(CodeBook.RECORD_STATUS.RECORD_PREPARED);
    }

    private void deleteAudioFile() {
        // The playback thread is stopped first, so it cannot write curTime after stopPlayer
        // resets it and the next recording counts from 0.
        threadStop();
        stopPlayer();
        // Shows the limit again: String.valueOf(20.0) gives 20.0.
        recordLengthTimeTV.setText(String.valueOf(MAX_VOICE_RECORD_LENGTH));
        recordIV.setVisibility(VISIBLE);
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Makes a new File for filePath on each call, without checking that it exists.
     */
    public File getAudioFile() {
        File file = new File(filePath);
        return file;
    }

    public CodeBook.RECORD_STATUS getRecordStatus() {
        return recordStatus;
    }

    /**
     * PAUSE, STOP and PLAY count as complete, because a recording already exists in those states.
     */
    public boolean isRecordComplete() {
        return (recordStatus == CodeBook.RECORD_STATUS.RECORDING_STOP || recordStatus == CodeBook.RECORD_STATUS.STOP || recordStatus == CodeBook.RECORD_STATUS.PAUSE || recordStatus == CodeBook.RECORD_STATUS.PLAY);
    }

    public boolean isRecording() {
        return recordStatus == CodeBook.RECORD_STATUS.RECORDING;
    }

    public boolean isPrepared() {
        return recordStatus == CodeBook.RECORD_STATUS.RECORD_PREPARED;
    }

    /**
     * Disabling a layout does not disable its children, so the record button, with its own click
     * listener, is switched too; the play and delete buttons are not.
     */
    @Override
    public void setEnabled(boolean b) {
        super.setEnabled(b);
        recordIV.setEnabled(b);
    }

    private void initParams() {
        padding = getResources().getDimensionPixelOffset(R.dimen.standard_padding);

        // With no params given, the view fills the parent's width and wraps its height.
        if (audioParams == null) {
            audioParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        setLayoutParams(audioParams);

        // Converted from dp so the buttons keep their size across screen densities.
        btnParams = new LayoutParams(UIUtil.getDpToPix(context, 108), UIUtil.getDpToPix(context, 108));

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    private void initRecorder() {
        filePath = Environment.getExternalStorageDirectory() + "/trReqAudio.pcm";
        File file = new File(filePath);
        if (file.exists()) file.delete();
        audioRecorderController = new AudioRecorderController(file, context);
        recordHandler = new Handler();
    }

    /**
     * buttonPan is added before initTimePan adds the time row, so the buttons sit above the times;
     * recordIV and playerLL share buttonPan, and the state steps show one or the other.
     */
    private void initLayout() {
        LinearLayout buttonPan = new LinearLayout(context);
        buttonPan.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        buttonPan.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(buttonPan);
        initTimePan();
        initRecorderPan();
        initPlayerPan();

        buttonPan.addView(recordIV);
        buttonPan.addView(playerLL);
    }

    /**
     * 녹음시간 view 초기화
     */
    private void initTimePan() {
        LinearLayout audioTimeLL = new LinearLayout(context);
        audioTimeLL.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        audioTimeLL.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        audioTimeLL.setOrientation(LinearLayout.HORIZONTAL);
        audioTimeLL.setPadding(0, padding, 0, 0);

        curRecordedTimeTV = new TextView(context);
        curRecordedTimeTV.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        curRecordedTimeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        curRecordedTimeTV.setTextColor(getResources().getColor(R.color.black_level3));
        curRecordedTimeTV.setTypeface(null, Typeface.BOLD);
        // Shows 0.0 at start, since String.valueOf on a whole double keeps one decimal place.
        curRecordedTimeTV.setText(String.valueOf(curTime));

        TextView slashTV = new TextView(context);
        slashTV.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        slashTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        slashTV.setTextColor(getResources().getColor(R.color.black_level3));
        slashTV.setTypeface(null, Typeface.BOLD);
        slashTV.setText(" / ");

        recordLengthTimeTV = new TextView(context);
        recordLengthTimeTV.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        recordLengthTimeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        recordLengthTimeTV.setTextColor(getResources().getColor(R.color.black_level3));
        recordLengthTimeTV.setTypeface(null, Typeface.BOLD);
        recordLengthTimeTV.setText(String.valueOf(MAX_VOICE_RECORD_LENGTH));

        TextView recordSecTV = new TextView(context);
        recordSecTV.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        recordSecTV.setTypeface(null, Typeface.BOLD);
        recordSecTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        recordSecTV.setTextColor(getResources().getColor(R.color.black_level3));
        recordSecTV.setText(" " + LangSet.getSec());
        recordSecTV.setGravity(Gravity.BOTTOM);

        audioTimeLL.addView(curRecordedTimeTV);
        audioTimeLL.addView(slashTV);
        audioTimeLL.addView(recordLengthTimeTV);
        audioTimeLL.addView(recordSecTV);

        addView(audioTimeLL);
    }

    private void initRecorderPan() {
        FrameLayout.LayoutParams recordBtnParams = new FrameLayout.LayoutParams(UIUtil.getDpToPix(context, 108), UIUtil.getDpToPix(context, 108));
        // These margins are raw pixels, unlike the dp-converted size.
        recordBtnParams.leftMargin = 27;
        recordBtnParams.rightMargin = 27;
        recordIV = new ImageView(context);
        recordIV.setLayoutParams(recordBtnParams);
        recordIV.setImageResource(R.drawable.btn_record_start);
        recordIV.setPadding(0, padding, 0, padding);
        recordIV.setOnClickListener(recordStartListener);
    }

    private void initPlayerPan() {
        playerLL = new LinearLayout(context);
        playerLL.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        playerLL.setOrientation(LinearLayout.HORIZONTAL);
        // Hidden until a recording stops; preparePlayer then shows it.
        playerLL.setVisibility(GONE);

        playIV = new ImageView(context);
        playIV.setLayoutParams(btnParams);
        playIV.setImageResource(R.drawable.btn_recorded_play);
        playIV.setPadding(0, padding, 0, padding);

        ImageView deleteIV = new ImageView(context);
        deleteIV.setLayoutParams(btnParams);
        deleteIV.setImageResource(R.drawable.btn_recorded_delete);
        deleteIV.setPadding(0, padding, 0, padding);

        playerLL.addView(playIV);
        playerLL.addView(deleteIV);
        // Delete returns the widget to the record-ready state.
        deleteIV.setOnClickListener(deleteListener);
    }

}
