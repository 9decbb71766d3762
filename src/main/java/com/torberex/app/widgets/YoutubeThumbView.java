/*
 * Shows a YouTube video thumbnail in a centred 16:9 frame on black, with a play icon over it and a
 * spinner underneath. A constructor builds the child views in initViews, then passes a video id to
 * updateViews. That id is either parsed from a URL by getVideoID or given directly. updateViews
 * initialises the thumbnail view once and wires the play icon to open the video in the YouTube
 * app. ThumbnailListener then loads the thumbnail, or overlays error text when loading fails. The
 * static not-installed flag is shared by every instance.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeIntents;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubeThumbView extends FrameLayout implements iViewUpdate<String> {

	private final String TAG = YoutubeThumbView.class.getSimpleName();
	/**
	 * Set by updateViews when no YouTube app version is found, and never reset.
	 * onInitializationFailure reads it to choose its message.
	 */
	private static boolean YOUTUBE_NOT_INSTALLED = false;

	private YouTubeThumbnailView youTubeThumbnailView;
	private ThumbnailListener thumbnailListener;
	private ImageView playImg;
	private ProgressBar progressBar;
	
	/**
	 * videoId starts empty so that the length check in onInitializationSuccess has a value to test
	 * when no id was set.
	 */
	private String url, videoId = "";
	
	private int width , height;
	private Context context;

	/**
	 * Undoes the click state by showing the play icon again and hiding the spinner.
	 */
	private Runnable runnable = new Runnable() {
		public void run() {
			playImg.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
	};

	/**
	 * The video id is extracted from the URL and may be null when no known URL form matches.
	 */
	public YoutubeThumbView(Context context, String url) {
		super(context);
		this.context = context;
		this.url = url;
		initViews();
		updateViews(getVideoID());
	}

	/**
	 * jsonTxt is not used; only videoId is kept and loaded.
	 */
	public YoutubeThumbView(Context context, String jsonTxt, String videoId) {
		super(context);
		this.context = context;
		this.videoId = videoId;
		initViews();
		updateViews(videoId);
	}

	/**
	 * Builds only the child views, so nothing loads until updateViews is called.
	 */
	public YoutubeThumbView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	private void initViews() {
		// The thumbnail is the screen width minus standard padding, at 16:9. For example, a 1080
		// px screen with 32 px padding gives 1048 by 1048*9/16 = 589 px after integer division.
		width = UIUtil.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.standard_padding);
		height = (width * 9) / 16;

		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.setBackgroundColor(Color.BLACK);

		// Youtube Thumbnail View
		youTubeThumbnailView = new YouTubeThumbnailView(context);
		LayoutParams youtubeParms = new LayoutParams(width, height);
		youtubeParms.gravity = Gravity.CENTER;
		youTubeThumbnailView.setLayoutParams(youtubeParms);

		// Play Icon
		LayoutParams playImgParams = new LayoutParams(UIUtil.getScreenWidth(context) / 6, UIUtil.getScreenWidth(context) / 6);
		playImgParams.gravity = Gravity.CENTER;
		playImg = new ImageView(context);
		playImg.setLayoutParams(playImgParams);
		playImg.setImageResource(R.drawable.news_play);

		this.addView(youTubeThumbnailView);
		this.addView(playImg);

		// Progress Bar
		LayoutParams progressLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		progressLayoutParams.gravity = Gravity.CENTER;
		progressBar = new ProgressBar(context);
		progressBar.setLayoutParams(progressLayoutParams);
		progressBar.setVisibility(GONE);
		// The spinner is added last so it sits on top of the other children, and it stays hidden
		// until the play icon is clicked.
		this.addView(progressBar);

	}

	@Override
	public void updateViews(String videoId) {
		try {
			// The null listener acts as a run-once guard. Later calls skip the whole block, so
			// they neither reload the thumbnail nor change the video id.
			if (thumbnailListener == null) {
				thumbnailListener = new ThumbnailListener();
				String apiKey = "YOUR_YOUTUBE_API_KEY";
				youTubeThumbnailView.initialize(apiKey, thumbnailListener);
				// The id is stored in the field because ThumbnailListener reads the field, not
				// this parameter, when it runs.
				this.videoId = videoId;

				String version = YouTubeIntents.getInstalledYouTubeVersionName(context);
				if (version == null) {
					YOUTUBE_NOT_INSTALLED = true;
				}

				playImg.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						playImg.setVisibility(View.GONE);
						progressBar.setVisibility(View.VISIBLE);
						// The Handler is created inside the click callback, so the delayed
						// runnable is posted to the UI thread's looper.
						Handler handler = new Handler();
						// Restore the play icon after a short delay
						handler.postDelayed(runnable, 2000L);

						// The intent asks the YouTube app to play the video full screen.
						Intent intent = YouTubeIntents.createPlayVideoIntentWithOptions(context, videoId, true, false);
						context.startActivity(intent);

					}
				});
			}
		} catch (Exception e) {
			LogUtil.e(TAG, e);
		}

	}

	private String getVideoID() {
		String videoId = null;
		String pattern = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";

		Pattern compiledPattern = Pattern.compile(pattern);
		Matcher matcher = compiledPattern.matcher(url);

		if (matcher.find()) {
			videoId = matcher.group().toString();
		}

		// Returns null when nothing matches.
		return videoId;
	}

	private class ThumbnailListener implements YouTubeThumbnailView.OnInitializedListener, YouTubeThumbnailLoader.OnThumbnailLoadedListener {

		@Override
		public void onInitializationSuccess(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader thumbnailLoader) {
			try {
				// A separate listener instance receives the load callbacks, and only its error
				// callback does any work.
				thumbnailLoader.setOnThumbnailLoadedListener(new ThumbnailListener());
				// The loader is registered in YoutubeService's shared static collection.
				YoutubeService.youtubeViews.add(thumbnailLoader);

				if (videoId.length() > 0) {
					thumbnailLoader.setVideo(videoId);

				} else {
					// With no id there is nothing to show, so the whole frame is hidden.
					setVisibility(View.GONE);
				}
			} catch (Exception e) {
				LogUtil.e(TAG, e);
				setVisibility(View.GONE);
			}
		}

		@Override
		public void onInitializationFailure(YouTubeThumbnailView thumbnailView, YouTubeInitializationResult errorReason) {
			thumbnailView.setImageResource(R.drawable.no_thumbnail);
			playImg.setVisibility(View.GONE);
			// The not-installed message replaces the library's reason whenever no YouTube app
			// version was detected.
			if (YOUTUBE_NOT_INSTALLED) {
				addErrorTextView("YouTube is not installed on this device.");
			} else {
				addErrorTextView(errorReason.toString());
			}
		}

		@Override
		public void onThumbnailError(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
			thumbnailView.setImageResource(R.drawable.no_thumbnail);
			playImg.setVisibility(View.GONE);
			addErrorTextView(errorReason.toString());
		}

		@Override
		public void onThumbnailLoaded(YouTubeThumbnailView thumbnailView, String loadedVideoId) {
		}

	}

	@Override
	public void reqUpdateModel() {
		
	}

	private void addErrorTextView(String msg) {
		int padding = UIUtil.getDpToPix(context, 8);
		// The overlay copies the thumbnail's current laid-out size, which is zero if layout has
		// not happened yet. Added last, it covers the thumbnail.
		LayoutParams textParams = new LayoutParams(youTubeThumbnailView.getWidth(), youTubeThumbnailView.getHeight(), Gravity.CENTER);

		TextView errorTextView = new TextView(context);
		errorTextView.setLayoutParams(textParams);
		errorTextView.setBackgroundResource(R.color.black_alpha);
		errorTextView.setPadding(padding, 0, padding, 0);
		errorTextView.setGravity(Gravity.CENTER);
		errorTextView.setTextColor(getResources().getColor(R.color.white));
		errorTextView.setText(msg);

		this.addView(errorTextView);

	}
}
