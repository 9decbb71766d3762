/*
 * Places media views into a FrameLayout. A single item is added directly. A list becomes either a
 * paged MediaPager or, in detail mode, a vertical stack of every item. All views come from
 * MediaFactory, and the manager is one eagerly created instance that keeps no state.
 */
package com.torberex.app.ui.common.media;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torberex.app.R;
import com.torberex.app.model.media.MediaItem;
import com.torberex.app.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Manage the media like Media, Video
 */
public class MediaManager {
	private static final String TAG = MediaManager.class.getSimpleName();
	private static MediaManager instance = new MediaManager();

	public static MediaManager getInstance() {
		return instance;
	}

	public void displayMedia(Context context, FrameLayout pan, MediaItem mediaItem, boolean isDetail) {
		displayMedia(context, pan, mediaItem, isDetail, true);
	}

	public void displayMedia(Context context, FrameLayout pan, MediaItem mediaItem, boolean isDetail, boolean canDownload) {
		// A null item adds nothing to the panel.
		if (mediaItem != null) {
			View v = MediaFactory.createView(context, mediaItem, isDetail, canDownload);
			pan.addView(v);
		}
	}

	public void displayMedia(Context context, FrameLayout pan,
	                         ArrayList<MediaItem> mediaItems, boolean isDetail) {
		if (isDetail) {
			addTweetMediaToDetail(context, pan, mediaItems);
		} else {
			addTweetMedia(context, pan, mediaItems);
		}
	}

	private void addTweetMedia(Context context, FrameLayout pan, List<MediaItem> mediaItems) {

		// Exactly one item is added without a pager. An empty list takes the pager branch and gets
		// an adapter with zero pages.
		if (mediaItems.size() == 1) {
			pan.addView(MediaFactory.createView(context, mediaItems.get(0), false, true));
		} else {
			// Pager height is the screen width minus twice the standard padding and one card
			// margin, e.g. 1080 - (16*2 + 8) = 1040 pixels.
			int allPadding = context.getResources().getDimensionPixelSize(R.dimen.standard_padding) * 2 +
					context.getResources().getDimensionPixelSize(R.dimen.card_outer_margin);
			MediaPager mediaPager = new MediaPager(context);
			// initPager applies padding, page margin and the replacement scroller before the
			// adapter is attached.
			mediaPager.initPager();
			mediaPager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.getScreenWidth(context) - allPadding));

			MediaAdapter adapter = new MediaAdapter(context, mediaItems);
			mediaPager.setAdapter(adapter);
			pan.addView(mediaPager);
		}
	}

	private void addTweetMediaToDetail(Context context, FrameLayout pan, List<MediaItem> mediaItems) {
		LinearLayout mediaPan = new LinearLayout(context);
		mediaPan.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mediaPan.setOrientation(LinearLayout.VERTICAL);
		mediaPan.setGravity(Gravity.CENTER_HORIZONTAL);

		int li = mediaItems.size();

		for (int i = 0; i < li; i++) {
			View img = MediaFactory.createView(context, mediaItems.get(i), true, true);
			// Every item except the last gets half the standard padding below it, so three items
			// get padding, padding, 0, and the stack ends flush.
			img.setPadding(0, 0, 0, i < li - 1 ? context.getResources().getDimensionPixelSize(R.dimen.standard_half_padding) : 0);
			mediaPan.addView(img);
		}
		pan.addView(mediaPan);
	}
}
