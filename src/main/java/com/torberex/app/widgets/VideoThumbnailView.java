/*
 * Shows a fixed-size dark tile with a centred play button over an image area. Tapping either the
 * image or the button opens VideoActivity, passing the video URL in the "URL" extra.
 */
package com.torberex.app.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.torberex.app.R;
import com.torberex.app.util.UIUtil;

import java.util.HashMap;

public class VideoThumbnailView extends FrameLayout {

    @SuppressWarnings("unused")
    private final String TAG = "VideoThumbnailView";
    private String url = "";

    //width, height
    private int width = LayoutParams.MATCH_PARENT;
    private int height = LayoutParams.WRAP_CONTENT;

    private Context context;
    private ImageView thumbnailIV;

    //video btn
    private ImageButton videoBtn;

    private Bitmap thumbnailBmp = null;

    public VideoThumbnailView(Context context, String url, int width, int height) {
        super(context);

        this.context = context;
        this.url = url;
        this.width = width;
        this.height = height;

        // The tile and its image view share the same size parameters, so the image covers the
        // whole tile.
        FrameLayout.LayoutParams videoParams = new LayoutParams(width, height);
        this.setLayoutParams(videoParams);
        this.setBackgroundResource(R.color.black_level2);

        //set layout
        thumbnailIV = new ImageView(context);
        thumbnailIV.setLayoutParams(videoParams);

        // The button is a square one sixth of the screen width, centred by gravity; for example,
        // 180 px on a 1080 px screen.
        FrameLayout.LayoutParams btnParams = new LayoutParams(UIUtil.getScreenWidth(context)/6, UIUtil.getScreenWidth(context)/6);
        btnParams.gravity = Gravity.CENTER;
        videoBtn = new ImageButton(context);
        videoBtn.setLayoutParams(btnParams);
        videoBtn.setBackgroundResource(R.drawable.news_play);

        this.addView(thumbnailIV);
        this.addView(videoBtn);

        //click listener
        thumbnailIV.setOnClickListener(videoClickListener);
        videoBtn.setOnClickListener(videoClickListener);

        setVideo(context);
    }

    private void setVideo(Context context){
    }

    /**
     * Extracts a frame of the video to use as a thumbnail.
     */
    @SuppressWarnings("deprecation")
	private Bitmap setViewAttrs() {
        // Returns null on API levels below 14. Otherwise it returns the frame that
        // getFrameAtTime() picks with no time argument, and releases the retriever afterwards.
        Bitmap thumbmp = null;
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= 14){
            MediaMetadataRetriever mediadataRetriever = new MediaMetadataRetriever();
            mediadataRetriever.setDataSource(url, new HashMap<String, String>());
            thumbmp = mediadataRetriever.getFrameAtTime();
            mediadataRetriever.release();
        }
        return thumbmp;
    }

    private OnClickListener videoClickListener = new OnClickListener(){
        @Override
        public void onClick(View v){
            // Casts context to Activity, so a tap throws ClassCastException if the view was built
            // with any other Context.
            Activity activity = (Activity)context;
            Intent intent = new Intent(activity, VideoActivity.class);
            intent.putExtra("URL", url);
            activity.startActivity(intent);
        }
    };

}
