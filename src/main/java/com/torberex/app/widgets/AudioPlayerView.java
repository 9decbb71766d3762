/*
 * Downloads an audio file from a URL into a temporary file on external storage and shows it as a
 * small player with a play/pause button and elapsed and total seconds. initViews builds the views
 * and starts a DownloadFile task. That task writes the file in the background and posts
 * prepareToPlay, which creates and prepares a MediaPlayer, reveals the panel and sets the state to
 * STOP. Taps then move recordStatus between PLAY, PAUSE and STOP, and finishing playback may offer
 * to copy the file into an Audios folder. Download or prepare failures go through errorHandler,
 * which replaces the panel with an error message; detaching releases the player and reattaching
 * prepares it again.
 */
package com.torberex.app.widgets;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.LangSet;
import com.torberex.app.ui.common.OnPermssionCallBackListener;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AudioPlayerView extends FrameLayout {

    private final String TAG = "AudioPlayerView";
    private Context context;
    /**
     * Used in the saved file's name; while it fails CharUtil.isValidString, finishing playback
     * offers no save dialog.
     */
    private String twitterName;

    private MediaPlayer mediaPlayer;
    /**
     * When true, initTimePan hides the time labels.
     */
    private boolean hasBgImg;

    /**
     * Only NORMAL, PLAY, PAUSE and STOP are ever assigned here, and the click listener has no case
     * for NORMAL, so the button is inert in that state.
     */
    private enum RECORD_STATUS {
        NORMAL, RECORDING, RECORDING_STOP, PLAY, PAUSE, STOP
    }

    /**
     * Stays NORMAL until prepareToPlay succeeds, so taps before the download and prepare finish do
     * nothing.
     */
    private RECORD_STATUS recordStatus = RECORD_STATUS.NORMAL;

    private TextView curTimeTV;
    private TextView maxTimeTV;
    private TextView errorMsgTV;

    private ProgressBar loading;

    private LinearLayout audioPanLL;

    private ImageView playBtn;
    private Handler handler;

    private String filename = "reqTRAudio.mp3";
    /**
     * Holds the folder path at first; initViews then sets it to the full path of the temporary
     * file that DownloadFile writes and that prepareToPlay and saveAudioFile read.
     */
    private String filePath = "";
    private double curTime = 0;
    /**
     * Replaced by the real duration in seconds once the player is prepared.
     */
    private double maxTime = 10;

    /**
     * Icon shown whenever the player is not playing; startAudioPlay swaps in the pause icon during
     * playback.
     */
    private int playRes = R.drawable.ic_audio_mic_nor;

    public AudioPlayerView(Context context, String audioFileUrl) {
        super(context);
        initViews(context, audioFileUrl, false);
    }

    public AudioPlayerView(Context context, String audioFileUrl, boolean hasBgImg) {
        super(context);
        initViews(context, audioFileUrl, hasBgImg);
    }

    /**
     * The order matters: the views must exist before the download starts, because the error path
     * and prepareToPlay touch loading, audioPanLL and the labels. The MediaPlayer created here is
     * a placeholder that prepareToPlay releases and replaces. handler is bound to the calling
     * thread, so runnables posted to it later run there.
     */
    public void initViews(final Context context, String audioFileUrl, boolean hasBgImg) {
        this.context = context;

        mediaPlayer = new MediaPlayer();
        handler = new Handler();

        this.hasBgImg = hasBgImg;

        filePath = Environment.getExternalStorageDirectory() + "/Torberex/.temp";
        File folder = new File(filePath);
        if(!folder.exists()) {
            folder.mkdirs();
        }

        // The name comes from Util.getFileNameByTime, and any leftover file with that path is
        // removed before the download writes it.
        filename = "FL_TEMP_" + Util.getFileNameByTime() + ".mp3";
        filePath = filePath + "/" + filename;

        File file = new File(filePath);
        if(file.exists()) {
            file.delete();
        }

        initLayout();
        initProgressBar();
        initPlayBtnPan();
        initTimePan();

        new DownloadFile().execute(audioFileUrl);

        initPlayImage();

        initPlayListener();

    }

    private void initLayout() {
        int padding = UIUtil.getDpToPix(context, 8);

        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        audioPanLL = new LinearLayout(context);
        audioPanLL.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        audioPanLL.setGravity(Gravity.CENTER);
        audioPanLL.setOrientation(LinearLayout.VERTICAL);
        audioPanLL.setPadding(padding, padding, padding, padding);
        // Kept invisible but still laid out until prepareToPlay shows it; onAttachedToWindow also
        // reads this visibility to tell that a prepare once succeeded.
        audioPanLL.setVisibility(View.INVISIBLE);

        addView(audioPanLL);
    }

    private void initProgressBar() {

        //======================
        // loading
        //======================
        FrameLayout.LayoutParams pbParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        pbParams.gravity = Gravity.CENTER;
        // The spinner shows from construction until a prepare succeeds or an error is handled.
        loading = new ProgressBar(context);
        loading.setLayoutParams(pbParams);
        addView(loading);

        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;
        textParams.bottomMargin = UIUtil.getDpToPix(context, 8);

        // Hidden overlay with a translucent black background, shown only by errorHandler.
        errorMsgTV = new TextView(context);
        errorMsgTV.setLayoutParams(textParams);
        errorMsgTV.setBackgroundColor(0x77000000);
        errorMsgTV.setTextColor(getResources().getColor(R.color.white));
        errorMsgTV.setText(AppGlobalContainer.getLangSet("not_supported_audio"));
        errorMsgTV.setVisibility(View.GONE);

        addView(errorMsgTV);
    }

    private void initPlayBtnPan() {

        RelativeLayout playPan = new RelativeLayout(getContext());
        // 70 dp square that holds a transparent background image with the 40 dp icon centered on
        // top.
        playPan.setLayoutParams(new RelativeLayout.LayoutParams(UIUtil.getDpToPix(context, 70), UIUtil.getDpToPix(context, 70)));

        ImageView playBgBtn = new ImageView(context);
        playBgBtn.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        playBgBtn.setBackgroundResource(R.drawable.transparent_btn_bg);
        playPan.addView(playBgBtn);

        RelativeLayout.LayoutParams playBtnParams = new RelativeLayout.LayoutParams(UIUtil.getDpToPix(context, 40), UIUtil.getDpToPix(context, 40));
        // -1 equals RelativeLayout.TRUE, which turns the centering rule on.
        playBtnParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        playBtn = new ImageView(context);
        playBtn.setImageResource(playRes);
        playPan.addView(playBtn, playBtnParams);

        audioPanLL.addView(playPan);

    }

    /**
     * Can be called after construction; the new icon applies at once and is used again whenever
     * playback pauses or completes, or the view detaches.
     */
    public void setPlayRes(int playRes) {
        this.playRes = playRes;
        initPlayImage();
    }

    private void initPlayImage() {
        playBtn.setImageResource(playRes);
    }

    private void initTimePan() {
        LinearLayout audioTimeLL = new LinearLayout(context);
        audioTimeLL.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        audioTimeLL.setGravity(Gravity.CENTER);
        audioTimeLL.setOrientation(LinearLayout.HORIZONTAL);
        audioTimeLL.setPadding(0, UIUtil.getDpToPix(context, 8), 0, 0);

        // Reads, for example, "3.2" next to maxTimeTV's " / 12.5", followed by the seconds label.
        curTimeTV = new TextView(context);
        curTimeTV.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        curTimeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        curTimeTV.setTextColor(getResources().getColor(R.color.black_level3));
        curTimeTV.setTypeface(null, Typeface.BOLD);
        curTimeTV.setGravity(Gravity.BOTTOM);

        maxTimeTV = new TextView(context);
        maxTimeTV.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        maxTimeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        maxTimeTV.setTextColor(getResources().getColor(R.color.black_level3));
        maxTimeTV.setTypeface(null, Typeface.BOLD);
        maxTimeTV.setGravity(Gravity.BOTTOM);

        TextView secTV = new TextView(context);
        secTV.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        secTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        secTV.setTextColor(getResources().getColor(R.color.black_level3));
        secTV.setText(" " + LangSet.getSec());
        secTV.setGravity(Gravity.BOTTOM);

        audioTimeLL.addView(curTimeTV);
        audioTimeLL.addView(maxTimeTV);
        audioTimeLL.addView(secTV);

        audioPanLL.addView(audioTimeLL);

        if (hasBgImg) {
            curTimeTV.setVisibility(View.GONE);
            maxTimeTV.setVisibility(View.GONE);
            secTV.setVisibility(View.GONE);
        }
    }

    private void initPlayListener() {
        /**
         * =======================
         *  Play Click Listener
         * =======================
         */
        playBtn.setOnClickListener(new OnClickListener() {
            // Each tap advances the state: PLAY pauses, and PAUSE or STOP starts playback.
            @Override
            public void onClick(View v) {

                switch (recordStatus) {
                    //=============================================================
                    // need to pause play
                    //=============================================================
                    case PLAY:
                        recordStatus = RECORD_STATUS.PAUSE;
                        initPlayImage();
                        mediaPlayer.pause();
                        break;
                    //=============================================================
                    // need to audioPlay(keep playing)
                    //=============================================================
                    case PAUSE:
                        recordStatus = RECORD_STATUS.PLAY;
                        startAudioPlay();
                        break;
                    //=============================================================
                    // need to audioPlay
                    //=============================================================
                    case STOP:
                        recordStatus = RECORD_STATUS.PLAY;
                        startAudioPlay();
                        break;
                }
            }
        });
    }

    private void startAudioPlay() {
        // MediaPlayer.start resumes from the paused position, or after completion restarts from
        // the beginning. The progress loop must start after it, because the loop returns at once
        // unless the player is already playing. The completion listener is set again on each call,
        // and exceptions are only printed.
        playBtn.setImageResource(R.drawable.ic_play_pause);

        try {
            mediaPlayer.start();
            startPlayProgressUpdate();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    recordStatus = RECORD_STATUS.STOP;
                    initPlayImage();
                    // Resets the elapsed label to "0.0" so the next play counts from the start.
                    curTimeTV.setText(String.format("%.1f", 0.0));
                    curTime = 0;

                    //============================
                    // Offer to save the audio file
                    //============================
                    openDialog();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Audio Play update current time
     */
    private void startPlayProgressUpdate() {

        // The loop ends by itself: it reschedules every 100 ms, and once a pause or completion
        // makes isPlaying false, or a detach clears the player, the next call returns.
        if(mediaPlayer == null || !mediaPlayer.isPlaying()) {
            return;
        }

        // The position in milliseconds is shown as seconds with one decimal; for example, 2300 ms
        // gives "2.3".
        curTimeTV.setText(String.format("%.1f", mediaPlayer.getCurrentPosition() * 1.0 / 1000.0));
        Runnable notification = new Runnable() {
            public void run() {

                startPlayProgressUpdate();
                curTime += 0.1;
            }
        };
        // Posted on the handler created in initViews, so the label updates happen on that thread.
        handler.postDelayed(notification, (long) 100);
    }

    public void setTwitterName(String twitterName) {
        this.twitterName = twitterName;
    }

    private void openDialog() {

        // Without a valid twitterName no dialog is shown, so nothing is ever saved.
        if(CharUtil.isValidString(twitterName)) {

            try {
                if(context != null) {
                    // The "yes" button runs saveAudioFile; any failure while building or showing
                    // the dialog is logged and dropped.
                    DialogFactory.makeAlertDialog(context, AppGlobalContainer.getLangSet("save_voice"), AppGlobalContainer.getLangSet("yes"), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveAudioFile();
                        }
                    }, AppGlobalContainer.getLangSet("no")).show();
                }
            } catch(Exception e) {
                LogUtil.e(TAG, e);
            }
        }
    }


    /**
     * Copies the downloaded audio into the Torberex/Audios folder
     */
    private void saveAudioFile() {

        // context must be an Activity here, or the cast throws; the copy runs only in the grant
        // callback passed to Util.checkPermission.
        Util.checkPermission((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE, 0, new OnPermssionCallBackListener() {
            @Override
            public void OnGrantPermission() {

                String folderPath = Environment.getExternalStorageDirectory() + "/Torberex/Audios";
                File folder = new File(folderPath);
                if(!folder.exists()) {
                    folder.mkdirs();
                }

                // A timestamp to the second keeps repeated saves apart, except two saves within
                // the same second, which share one name.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String curTime = sdf.format(new Date());

                // The name joins a fixed prefix, twitterName and the timestamp with underscores,
                // and the leading slash appends it to folderPath.
                String savedName = "/Torberex_" + twitterName + "_" + curTime + ".mp3";

                InputStream in = null;
                OutputStream out = null;
                try {
                    in = new FileInputStream(filePath);
                    out = new FileOutputStream(folderPath + savedName);

                    // Transfer bytes from in to out
                    byte[] buf = new byte[1024];
                    int len;
                    // read returns -1 at end of file, which ends the loop, and each chunk of up to
                    // 1024 bytes is written as read.
                    while ((len = in.read(buf)) > 0){
                        out.write(buf, 0, len);
                    }
                    in.close();
                    out.close();

                    // The toast appears only if the whole copy finished without an exception.
                    Toast.makeText(context, AppGlobalContainer.getLangSet("done"), Toast.LENGTH_LONG).show();
                } catch (FileNotFoundException e) {
                    LogUtil.e(TAG, e);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Covers the exception paths; closing a stream that is already closed has no
                    // effect.
                    closeQuietly(in);
                    closeQuietly(out);
                }
            }
        });
    }

    /**
     * Built during construction with no Looper argument, so it handles messages on the
     * constructing thread. DownloadFile's background failure and prepareToPlay's failure both use
     * it to update the views there, and the message content is ignored.
     */
    Handler errorHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Every failure ends in the same display: spinner and player hidden, error text shown.
            recordStatus = RECORD_STATUS.STOP;
            loading.setVisibility(View.GONE);
            audioPanLL.setVisibility(View.GONE);
            errorMsgTV.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Runs on handler's thread, both after a successful download and when a detached view whose
     * panel was visible is attached again.
     */
    private Runnable prepareToPlay = new Runnable() {
        @Override
        public void run() {
            try {
                if (mediaPlayer != null) {
                    // Releases the previous player: the placeholder from initViews or the one from
                    // an earlier prepare; after a detach the field is already null.
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(filePath);
                // prepare works synchronously on the local file; if the file is missing or cannot
                // be played, it throws and errorHandler shows the not-supported message.
                mediaPlayer.prepare();
                audioPanLL.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                curTimeTV.setText(String.format("%.1f", 0.0));
                int duration = mediaPlayer.getDuration();
                // For example, a duration of 12500 ms gives 12.5 and the label " / 12.5".
                maxTime = (duration/1000.0);
                maxTimeTV.setText(" / " + String.format("%.1f", maxTime));
                playBtn.setClickable(true);
                // Setting STOP is what lets the click listener start playback.
                recordStatus = RECORD_STATUS.STOP;
            } catch (Exception e) {
                Log.d(TAG, "prepareToPlay / Exception: " + e.getLocalizedMessage());
                errorHandler.sendEmptyMessage(0);
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Only a player that is currently playing is stopped. Any player is then released.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // Clearing the field and resetting to NORMAL marks the view as needing a new prepare and
        // makes taps inert; onAttachedToWindow checks for this null.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            recordStatus = RECORD_STATUS.NORMAL;
            initPlayImage();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-prepares only when an earlier prepare succeeded (the panel is visible) and a detach
        // has released the player; on the first attach the placeholder player is still set, so
        // nothing runs.
        if (mediaPlayer == null && audioPanLL.getVisibility() == View.VISIBLE) {
            handler.post(prepareToPlay);
        }
    }

    /**
     * Closes c if it is not null and logs any IOException instead of throwing, so both streams in
     * a finally block get their chance to close.
     */
    private void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            LogUtil.e(TAG, e);
        }
    }

    /**
     * Copies the URL's bytes into filePath on a background thread; it reports success by posting
     * prepareToPlay and failure by messaging errorHandler.
     */
    private class DownloadFile extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... url) {
            int count;
            InputStream input = null;
            OutputStream output = null;

            try {
                // Only the first URL passed to execute is used.
                URL fileUrl = new URL(url[0]);
                URLConnection connection = fileUrl.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                int lenghtOfFile = connection.getContentLength();

                // download the file
                input = new BufferedInputStream(fileUrl.openStream());
                output = new FileOutputStream(filePath);

                // Data arrives in chunks of up to 4096 bytes; for example, after 8192 of 16384
                // bytes the reported progress is 50.
                byte[] data = new byte[4096];
                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress((int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                LogUtil.e(TAG, e);
                // Returns here without posting prepareToPlay, so a failed download never reaches
                // the player.
                errorHandler.sendEmptyMessage(0);
                return null;
            } finally {
                closeQuietly(output);
                closeQuietly(input);
            }

            // Posted only after the download succeeded. The runnable runs on the
            // thread that built this view, because the view updates inside it must happen there.
            handler.post(prepareToPlay);
            return null;
        }
    }
}
