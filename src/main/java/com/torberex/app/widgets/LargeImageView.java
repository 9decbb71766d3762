/*
 * Full-screen popup that shows one bitmap in a zoomable view over a dark translucent backdrop. A
 * bar at the bottom holds a download button and, when share text is given, a share button. The
 * constructors take the anchor's context and build the views. setImage hands over the bitmap, and
 * show places the inherited window in the screen center.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torberex.app.R;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

public class LargeImageView extends PopView {
    public static final String TAG = "LargeImageView";

    private Context context;
    private RelativeLayout rootRL;
    private ZoomableImageView zoomableImageView;
    private ImageView imgDownIV, shareIV;
    /**
     * Null when the one-argument constructor is used, which leaves out the share button.
     */
    private String shareTxt;

    public LargeImageView(View anchor) {
        super(anchor);
        context = anchor.getContext();
        initViews();
        initBottomViews();
    }

    public LargeImageView(View anchor, String shareText) {
        super(anchor);
        context = anchor.getContext();
        // Must be set before initBottomViews, which reads it to decide on the share button.
        shareTxt = shareText;
        // initViews must run first because it creates rootRL, which initBottomViews adds the bar
        // to.
        initViews();
        initBottomViews();
    }

    public void initViews() {
        rootRL = new RelativeLayout(context);
        rootRL.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // ARGB color with alpha E8 (232 of 255), so black at about 91% opacity.
        rootRL.setBackgroundColor(Color.parseColor("#E8000000"));
        rootRL.setGravity(Gravity.CENTER);

        setContentView(rootRL);

        zoomableImageView = new ZoomableImageView(context);
        zoomableImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rootRL.addView(zoomableImageView);
    }

    private void initBottomViews() {
        int margin = UIUtil.getDpToPix(context, 12);
        RelativeLayout.LayoutParams bottomLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pins the bar to the bottom edge. It is added after the image, so it is drawn above it.
        bottomLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        RelativeLayout bottomRL = new RelativeLayout(context);
        bottomRL.setLayoutParams(bottomLP);
        bottomRL.setBackgroundColor(Color.parseColor("#A8000000"));

        // 30dp square button, centered vertically and placed 12dp from the left edge.
        RelativeLayout.LayoutParams downButtonLP = new RelativeLayout.LayoutParams(UIUtil.getDpToPix(context, 30), UIUtil.getDpToPix(context, 30));
        downButtonLP.addRule(RelativeLayout.CENTER_VERTICAL);
        downButtonLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        downButtonLP.leftMargin = margin;

        imgDownIV = new ImageView(context);
        imgDownIV.setLayoutParams(downButtonLP);
        imgDownIV.setImageResource(R.drawable.btn_image_download);
        imgDownIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bitmap at click time, so it saves whatever setImage last supplied.
                Bitmap bitmap = zoomableImageView.getImageBitmap();
                ImageUtil.downloadBitmap(context, bitmap);
            }
        });
        bottomRL.addView(imgDownIV);

        // The share button is built only when CharUtil.isValidString accepts the share text.
        if(CharUtil.isValidString(shareTxt)) {
            RelativeLayout.LayoutParams shareButtonLP = new RelativeLayout.LayoutParams(UIUtil.getDpToPix(context, 30), UIUtil.getDpToPix(context, 30));
            shareButtonLP.addRule(RelativeLayout.CENTER_VERTICAL);
            shareButtonLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Mirrors the download button on the right edge with the same 12dp margin.
            shareButtonLP.rightMargin = margin;

            shareIV = new ImageView(context);
            shareIV.setLayoutParams(shareButtonLP);
            shareIV.setImageResource(R.drawable.btn_image_share);

            bottomRL.addView(shareIV);
            shareIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.shareWithText(v.getContext(), shareTxt);
                }
            });
        }
        rootRL.addView(bottomRL);
    }

    @Override
    public void show() {
        preShow();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Shows the window at the screen center with no offset, whatever the anchor's position.
        window.showAtLocation(this.anchor, Gravity.CENTER, 0, 0);
    }

    public void setImage(Bitmap bitmap) {
        zoomableImageView.setImageBitmap(bitmap);
    }
}
