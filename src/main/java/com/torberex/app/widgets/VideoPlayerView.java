/*
 * Wraps a VideoView in a sized RelativeLayout that shows a spinner while loading, a centred play
 * or replay icon, or an error text if the video fails. A small state machine in videoStatus drives
 * the behaviour. The prepared callback sets PREPARED or STOP and calls processVideo, and without a
 * MediaController each tap on the view advances the state through processVideo. setVideoBtn then
 * picks the icon for the new state. releaseVideo drops the VideoView, and the next tap rebuilds it
 * through the RELEASE branch.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.torberex.app.R;
import com.torberex.app.util.UIUtil;

public class VideoPlayerView extends RelativeLayout {

    @SuppressWarnings("unused")
    private final String TAG = "VideoPlayerView";
    private Context context;
    private VideoView videoView;
    private ProgressBar progressBar;

    /**
     * Video area size in pixels. The one-argument constructor uses the screen width and 55% of it
     * as height; for example, 1080 wide gives 594 high.
     */
    private int width=0;
    private int height=0;

    /**
     * videoRes is the icon shown after release; playRes is shown for the prepared, paused and
     * stopped states.
     */
    private int videoRes = R.drawable.re_video;
    private int playRes = R.drawable.news_play;

    private Uri videoUri;

    private ImageView videoBtn;

    /**
     * When true, a system MediaController controls playback and playback starts once prepared.
     * When false, taps on this view toggle playback.
     */
    private boolean controllerVisible = false;
    private MediaController mediaController;

    private VIDEO_STATUS videoStatus = VIDEO_STATUS.NONE;

    private enum VIDEO_STATUS{
        NONE, PREPARED, PLAYING, PAUSE, STOP, RELEASE, FAIL
    }

    public VideoPlayerView(Context con, String movieUrl) {
        super(con);
        this.context = con;
        videoUri = Uri.parse(movieUrl);
        width = UIUtil.getScreenWidth(context);
        height = (int) (width*0.55);

        //show video
        drawView();
        // Runs after drawView, which creates the progressBar that setVideo uses.
        // setMediaController then acts only if the VideoView survived setup.
        setVideoView();
        setMediaController();
    }
    public VideoPlayerView(Context con, String movieUrl, int w, int h) {
        super(con);
        this.context = con;
        videoUri = Uri.parse(movieUrl);
        width = w;
        height = h;

        //show video
        drawView();
        setVideoView();
        setMediaController();
    }

    public VideoPlayerView(Context con, String movieUrl, int w, int h, boolean cVisible) {
        super(con);
        this.context = con;
        this.videoUri = Uri.parse(movieUrl);
        this.width = w;
        this.height = h;
        this.controllerVisible = cVisible;
        drawView();
        setVideoView();
        setMediaController();
    }

    /**
     * Any exception while building the VideoView switches to the error text instead of propagating
     * out of the constructor.
     */
    private void setVideoView(){
        try{
            setVideo(false);
        }catch(Exception e){
            e.printStackTrace();
            removeVideoView();
        }
    }

    public void setMediaController(){
        if(videoView != null){
            if(controllerVisible){
                mediaController = new MediaController(context);
                mediaController.setPadding(0, height, 0, 0);
                this.videoView.setMediaController(mediaController);
            }else{
                // Without a controller, the whole view is the tap target that steps through
                // processVideo.
                this.setOnClickListener(getL());
            }
        }
    }
    private OnClickListener getL(){
        return new OnClickListener(){
            @Override
            public void onClick(View v) {
                processVideo();
            }
        };
    }

    private void setVideo(boolean play){
        progressBar.setVisibility(RelativeLayout.VISIBLE);

        videoView = new VideoView(context);
        videoView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

        // Index 0 places the VideoView beneath the play icon and spinner that drawView added, so
        // those draw on top.
        this.addView(videoView, 0);
        videoView.setVideoURI(videoUri);

        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // With a controller, PREPARED makes processVideo start playback at once. Without
                // one, STOP makes processVideo show the play icon and a preview frame instead.
                if(controllerVisible){
                    videoStatus = VIDEO_STATUS.PREPARED;
                }else{
                    videoStatus = VIDEO_STATUS.STOP;
                }
                processVideo();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // After completion, a tap moves STOP to PREPARED and shows the play icon again,
                // and the next tap starts playback.
                videoStatus = VIDEO_STATUS.STOP;
                setVideoBtn();
                setPreview();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                removeVideoView();
                return false;
            }
        });
    }

    @SuppressWarnings("deprecation")
	private void removeVideoView(){
        progressBar.setVisibility(RelativeLayout.GONE);

        // FAIL turns processVideo and releaseVideo into no-ops. All children, including the
        // spinner and icon, are then replaced by a centred white error text.
        videoStatus = VIDEO_STATUS.FAIL;
        videoView.stopPlayback();
        removeAllViews();

        videoView = null;

        RelativeLayout.LayoutParams textParams = new LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        TextView errorTV = new TextView(context);
        errorTV.setLayoutParams(textParams);
        errorTV.setTextColor(getResources().getColor(R.color.white));
        errorTV.setText("Cannot open Video");
        this.addView(errorTV);
    }

    private void setPreview(){
        if(!controllerVisible){
            // Seeks to 100 ms so a still frame shows behind the play icon; with a controller
            // nothing is seeked.
            videoView.seekTo(100);
        }
    }

    private void drawView(){
        int pbSize = (int) getResources().getDimension(R.dimen.loading_size_m);

        this.setLayoutParams(new LayoutParams(width, height));
        LayoutParams pbParams = new LayoutParams(pbSize, pbSize);
        pbParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(pbParams);

        // The play icon is a square one sixth of the screen width; for example, a 1080 px screen
        // gives 180 px.
        LayoutParams playImgParams = new LayoutParams(UIUtil.getScreenWidth(context)/6, UIUtil.getScreenWidth(context)/6);
        playImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoBtn = new ImageView(context);
        videoBtn.setLayoutParams(playImgParams);
        videoBtn.setImageResource(playRes);
        videoBtn.setVisibility(View.INVISIBLE);

        this.addView(videoBtn);
        this.addView(progressBar);
    }

    public void releaseVideo(){
        // Skipped after a failure or once already released. Otherwise it stops playback, removes
        // the VideoView and, without a controller, shows the videoRes icon; a later tap then
        // rebuilds the player from the RELEASE state.
        if(videoStatus != VIDEO_STATUS.FAIL && videoView != null){
            videoStatus = VIDEO_STATUS.RELEASE;
            videoView.stopPlayback();
            removeView(videoView);
            videoView = null;
            setVideoBtn();
        }

    }

    private void processVideo(){
        // Hides the spinner on every call, including the FAIL early return, because the first call
        // comes from onPrepared or the error path.
        progressBar.setVisibility(RelativeLayout.GONE);

        if(videoStatus==VIDEO_STATUS.FAIL)
            return;

        videoBtn.setVisibility(View.INVISIBLE);

        // Tap cycle without a controller: PREPARED starts playback, PLAYING pauses and shows the
        // icon, PAUSE resumes, STOP returns to PREPARED with a preview, and RELEASE rebuilds the
        // VideoView.
        switch(videoStatus){
            case PREPARED:
                videoStatus = VIDEO_STATUS.PLAYING;
                this.videoView.start();

                if(controllerVisible){
                    mediaController.show();
                }
                break;
            case PLAYING:
                videoStatus = VIDEO_STATUS.PAUSE;
                this.videoView.pause();
                setVideoBtn();
                break;
            case PAUSE:
                videoStatus = VIDEO_STATUS.PLAYING;
                this.videoView.start();
                break;
            case STOP:
                videoStatus = VIDEO_STATUS.PREPARED;
                setVideoBtn();
                setPreview();
                break;
            case RELEASE:
                videoStatus = VIDEO_STATUS.NONE;
                setVideo(true);
                break;
            default:
                break;
        }
    }

    private void setVideoBtn(){
        // Acts only without a controller; PLAYING and NONE leave the icon as processVideo left it,
        // hidden.
        if(!controllerVisible){
            progressBar.setVisibility(RelativeLayout.GONE);
            switch(videoStatus){
                case PREPARED:
                case PAUSE:
                case STOP:
                    videoBtn.setVisibility(View.VISIBLE);
                    videoBtn.setImageResource(playRes);
                    break;
                case RELEASE:
                    videoBtn.setVisibility(View.VISIBLE);
                    videoBtn.setImageResource(videoRes);
                    break;
                default:
                    break;
            }
        }
    }
}
