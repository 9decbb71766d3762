/*
 * Turns a media item into an Android view according to its media type. Images become an
 * ImageProgressView. Audio becomes a frame holding an optional background thumbnail and a player.
 * MOVIE items become square video thumbnails and VIDEO items become Youtube thumbnails. createView
 * is the entry point that MediaManager and MediaAdapter call, and the audio path reuses
 * createImageView for its thumbnail. loadImage separately fetches a URL through the shared
 * ImageLoader, scales the bitmap to a maximum width and hands it to both the ImageView and a zoom
 * helper.
 */
package com.torberex.app.ui.common.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torberex.app.model.media.AudioItem;
import com.torberex.app.model.media.ImageItem;
import com.torberex.app.model.media.MediaItem;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AudioPlayerView;
import com.torberex.app.widgets.ImageProgressView;
import com.torberex.app.widgets.VideoThumbnailView;
import com.torberex.app.widgets.YoutubeThumbView;
import com.torberex.app.widgets.ZoomInImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Date;

public class MediaFactory {
	@SuppressWarnings("unused")
	private static final String TAG = MediaFactory.class.getSimpleName();

	public static View createView(Context context, MediaItem mediaItem, boolean isDetail, boolean canDownload) {
		View v = null;
		switch (mediaItem.getMediaType()) {
			case IMAGE :
				v = createImageView(context, mediaItem, isDetail, canDownload);
				break;
			case AUDIO :
				v = createAudioView(context, mediaItem, isDetail);
				break;
			case MOVIE:
				v = createInstaVideoView(context, mediaItem.getMediaUrl());
				break;
			case VIDEO :
				v = createYoutubeView(context, mediaItem.getMediaUrl());
				break;
			default :
				break;
		}

		((FrameLayout.LayoutParams) v.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
		return v;
	}

	public static VideoThumbnailView createInstaVideoView(Context context, String mediaUrl) {
		// Width and height are both the screen width, so the thumbnail is square, e.g. 1080x1080
		// on a 1080-pixel-wide screen.
		return new VideoThumbnailView(context, mediaUrl, UIUtil.getScreenWidth(context), UIUtil.getScreenWidth(context));
	}

	public static YoutubeThumbView createYoutubeView(Context context, String mediaUrl) {
		YoutubeThumbView youtubeThumView = new YoutubeThumbView(context, mediaUrl);
		((FrameLayout.LayoutParams) youtubeThumView.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
		return youtubeThumView;
	}

	public static FrameLayout createAudioView(Context context, MediaItem mediaItem, boolean isDetail) {
		// The cast requires an AUDIO-typed item to be an AudioItem.
		AudioItem audioItem = ((AudioItem) mediaItem);
		if (audioItem.getThumbIamgeItem() != null) {
			return createAudioView(context, mediaItem.getMediaUrl(), ((AudioItem) mediaItem).getThumbIamgeItem(), isDetail, audioItem.getTwitterName());
		} else {
			return createAudioView(context, mediaItem.getMediaUrl(), null, isDetail, audioItem.getTwitterName());
		}
	}

	@SuppressWarnings("deprecation")
	private static FrameLayout createAudioView(Context context, String mediaUrl, ImageItem thumbItem, boolean isDetail, String twitterName) {
		FrameLayout audioMainPan = new FrameLayout(context);
		audioMainPan.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// The frame is at least 170 dp tall, converted to pixels for the display, even when it
		// holds only the player.
		audioMainPan.setMinimumHeight(UIUtil.getDpToPix(context, 170));

		boolean hasThumbnail = false;
		// A thumbnail whose URL contains "v_play.png" counts as no thumbnail, so only the player
		// is shown.
		if (thumbItem != null && !thumbItem.getMediaUrl().contains("v_play.png")) {
			hasThumbnail = true;
		}

		if (hasThumbnail) {
			// The thumbnail is added before the player, so the FrameLayout draws the player on top
			// of it.
			FrameLayout bgImg = MediaFactory.createImageView(context, thumbItem, isDetail, true);
			((FrameLayout.LayoutParams) bgImg.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
			audioMainPan.addView(bgImg);
		}
		// The player is told whether a background thumbnail is present.
		AudioPlayerView audioPlayerView = new AudioPlayerView(context, mediaUrl, hasThumbnail);
		audioPlayerView.setTwitterName(twitterName);
		((FrameLayout.LayoutParams) audioPlayerView.getLayoutParams()).gravity = Gravity.CENTER;
		audioMainPan.addView(audioPlayerView);
		return audioMainPan;
	}

	public static ImageProgressView createImageView(Context context, MediaItem mediaItem, boolean isDetail, boolean canDownload) {
		ImageProgressView imageProgressView = null;

		// Items that are not images yield null instead of a view.
		if (!(mediaItem instanceof ImageItem)) {
			return null;
		}

		imageProgressView = new ImageProgressView(context);
		imageProgressView.loadImage(mediaItem, isDetail, canDownload);
		return imageProgressView;
	}

	public static void loadImage(Context context, final ImageView iv, String photoUrl, boolean isFullSize) {
		// A parentWidth of 0 makes the screen width the limit. Passing false means no
		// click-to-zoom listener is installed.
		loadImage(context, iv, 0, photoUrl, isFullSize, false);
	}

	public static void loadImage(Context context, final ImageView iv, int parentWidth, String photoUrl, boolean isFullSize) {
		loadImage(context, iv, parentWidth, photoUrl, isFullSize, false);
	}

	private static void loadImage(Context context, final ImageView iv, int parentWidth, String photoUrl, boolean isFullSize, boolean visibleLargeImage) {
		// Without a context nothing is loaded and the ImageView is left untouched.
		if (context == null) {
			return;
		}
		int MAX_IMAGE_WIDTH = UIUtil.getScreenWidth(context);
		// A positive parentWidth replaces the screen width as the cap, e.g. 600 on a 1080-pixel
		// screen limits images to 600 pixels wide.
		if (parentWidth > 0) {
			MAX_IMAGE_WIDTH = parentWidth;
		}

		// The zoom helper is created on every call but is only wired to clicks when
		// visibleLargeImage is true. It still receives the scaled bitmap when loading completes.
		final ZoomInImageView zoomInImageView = new ZoomInImageView(iv, true);

		if (visibleLargeImage) {
			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					zoomInImageView.show();
				}
			});
		}

		new Date();
		// Copied into a final local so the anonymous listener can capture it.
		final int MAX_FINAL_IMAGE_WIDTH = MAX_IMAGE_WIDTH;
		ImageLoader.getInstance().displayImage(photoUrl, iv, ImageUtil.imgOptions, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				super.onLoadingFailed(imageUri, view, failReason);
			}

			@Override
			public void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage) {
				if (loadedImage == null) {
					// A null bitmap leaves the ImageView as the loader left it.
					return;
				}
				// The same scaled bitmap goes to the ImageView and to the zoom helper, so both
				// show identical pixels.
				Bitmap resizedBm = ImageUtil.getScaledBitmap(loadedImage, MAX_FINAL_IMAGE_WIDTH);
				iv.setImageBitmap(resizedBm);
				zoomInImageView.setBitmapImage(resizedBm);
			}
		});
	}
}
