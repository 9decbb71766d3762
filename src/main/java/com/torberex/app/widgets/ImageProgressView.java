/*
 * Shows a remote image in a frame that stacks a centered circular progress indicator under an
 * ImageView. loadImage sizes the image view from the item's dimensions, then starts a request for
 * the item URL with a callback object. One callback hides the whole view and returns false. The
 * other records the URL, shows the view, sets the image size from the loaded bitmap and, only for
 * fit-width loads, adds tap-to-zoom through ImageViewer and optional long-click saving. The
 * recorded mediaUrl makes a later call with the same URL return early.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.request.h_2;
import com.bumptech.glide.request.i_2;
import com.torberex.app.R;
import com.torberex.app.data.remote.model.ImageItem;
import com.torberex.app.data.remote.model.MediaItem;
import com.torberex.app.ext.BitmapExtKt;
import com.torberex.app.util.ColorResolver;
import com.torberex.app.util.DensityUtil;
import com.torberex.app.util.ImageUrlUtil;

import y2.q_2;

public class ImageProgressView extends FrameLayout {

    private CircleProgressView progressView;
    private ImageView imageView;
    /**
     * URL of the last image whose load reached the second callback; loadImage skips any item whose
     * URL matches it.
     */
    private String mediaUrl = "";
    /**
     * Read when the view is tapped, so setZoom takes effect even after an image has loaded.
     */
    private boolean zoomEnabled = true;

    public ImageProgressView(Context context) {
        this(context, null);
    }

    public ImageProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The progress view is added first, so the image view, as the later child of the frame, draws
     * over it.
     */
    private void initView(Context context) {
        setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        int progressBarSize = context.getResources().getDimensionPixelSize(R.dimen.loading_size_s);
        FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(
                progressBarSize, progressBarSize);
        loadingParams.gravity = Gravity.CENTER;

        progressView = new CircleProgressView(context);
        progressView.setLayoutParams(loadingParams);
        progressView.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_20));
        progressView.setTextColor(ColorResolver.getColor(context, R.color.gray_40));
        progressView.setFinishedStrokeWidth(4f);
        progressView.setUnfinishedStrokeWidth(4f);
        progressView.setFinishedStrokeColor(ColorResolver.getColor(context, R.color.blue_50));
        progressView.setMax(100);
        progressView.setProgress(0);
        progressView.setText("");
        // Progress starts hidden at 0 out of 100 and with empty text.
        progressView.setVisibility(INVISIBLE);

        addView(progressView);

        imageView = new ImageView(context);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        addView(imageView);
    }

    public void loadItem(MediaItem item, boolean fitWidth, int margin) {
        loadImage(item, fitWidth, false, 0, margin);
    }

    /**
     * The showDownloadBtn flag is forwarded as fitWidth, with no fixed height and no margin.
     */
    public void loadItem(MediaItem item, boolean showDownloadBtn, boolean isLongClickable) {
        loadItem(item, showDownloadBtn, isLongClickable, 0);
    }

    public void loadItem(MediaItem item, boolean showDownloadBtn,
            boolean isLongClickable, int fixedHeight) {
        loadImage(item, showDownloadBtn, isLongClickable, fixedHeight, 0);
    }

    public void loadImage(final MediaItem item, boolean fitWidth, boolean longClickable,
            int fixedHeight, int margin) {
        // A null item or any item that is not an ImageItem leaves the view untouched.
        if (item != null && item instanceof ImageItem) {
            final ImageItem imageItem = (ImageItem) item;
            final Context context = getContext();
            // Example: a 1080 px wide screen with margin 40 gives width 1040, which every layout
            // branch below uses.
            final int width = DensityUtil.INSTANCE.getScreenWidth(context) - margin;

            // Returns before any resizing or request when the URL equals the last one recorded, so
            // a repeated bind of the same image does nothing.
            if (mediaUrl.equals(imageItem.getMediaUrl()))
                return;

            // Sizes the image view from the item's stated dimensions before the bitmap arrives.
            DensityUtil.INSTANCE.resizeImageView(imageView, imageItem.getWidth(), imageItem.getHeight(), width);
            final ImageViewer viewer = new ImageViewer(imageView, longClickable);

            final i_2 options =
                    new i_2()
                            .g0(ColorResolver.getColor(context, R.color.gray_40))
                            .j(ColorResolver.getColor(context, R.color.gray_40));

            r8.j_2
                    .a(imageView)
                    .d()
                    .M0(item.getMediaUrl())
                    .a(options)
                    .H0(new h_2<Bitmap>() {
                        // Hides the whole view, including the progress indicator, and returns
                        // false.
                        @Override
                        public boolean b(q_2 e, Object model,
                                n3.i_2<Bitmap> target, boolean isFirstResource) {
                            ImageProgressView.this.setVisibility(View.GONE);
                            return false;
                        }

                        // Saves the bitmap and returns false, so the long-click is not marked as
                        // consumed.
                        private boolean onLongClick(Bitmap bitmap, Context context, View view) {
                            BitmapExtKt.saveImage(bitmap, context);
                            return false;
                        }

                        @Override
                        public boolean d(final Bitmap resource,
                                Object model, n3.i_2<Bitmap> target, w2.a_2 dataSource, boolean isFirstResource) {
                            try {

                                // The URL is recorded only here, so a request that ends in the
                                // other callback does not block a retry with the same URL.
                                mediaUrl = item.getMediaUrl();
                                ImageProgressView.this.setVisibility(View.VISIBLE);
                                progressView.setVisibility(View.INVISIBLE);
                                // The height of this resized bitmap drives the layout sizes below;
                                // the original resource is what the viewer and long-click receive.
                                Bitmap image = ImageUrlUtil.INSTANCE.resize(resource, width);

                                // Precedence is fitWidth first, then a positive fixedHeight, then
                                // a height capped at width.
                                if (fitWidth) {
                                    imageView.setLayoutParams(new FrameLayout.LayoutParams(
                                            width,
                                            image.getHeight()
                                    ));
                                } else if (fixedHeight > 0) {
                                    // Fixed-height loads crop to fill, replacing any scale type
                                    // set through setScaleType.
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    imageView.setLayoutParams(new FrameLayout.LayoutParams(
                                            width,
                                            fixedHeight
                                    ));
                                } else {
                                    // Example with width 1040: a 700 px high bitmap gives a 1040
                                    // by 700 view, while a 1500 px high one is capped to a 1040 by
                                    // 1040 square.
                                    if (image.getHeight() < width) {
                                        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                                                width,
                                                image.getHeight()
                                        ));
                                    } else {
                                        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                                                width,
                                                width
                                        ));
                                    }
                                }

                                // Loads that do not fit the width stop here, so they get no
                                // tap-to-zoom, no long-click save and no viewer bitmap.
                                if (!fitWidth)
                                    return false;

                                if (longClickable) {
                                    setOnLongClickListener(view -> onLongClick(resource, context, view));
                                }
                                // Each fit-width load replaces the click listener with one that
                                // uses this load's viewer.
                                ImageProgressView.this.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (zoomEnabled)
                                            viewer.show();
                                    }
                                });
                                viewer.setBitmap(resource);

                            } catch (Exception e) {

                            }


                            // Returns false for every outcome, including when the block above
                            // throws.
                            return false;
                        }
                    })
                    .F0(imageView);
        }
    }

    /**
     * Applies to the inner image view; a later fixed-height load sets CENTER_CROP over it.
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        if (imageView != null)
            imageView.setScaleType(scaleType);
    }

    public void setZoom(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

}
