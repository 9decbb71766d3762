/*
 * Supplies ViewPager pages from a list of media items: each page is a view built by
 * MediaFactory.createView and added to the pager, and it is removed again when the pager discards
 * it.
 */
package com.torberex.app.ui.common.media;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torberex.app.model.media.MediaItem;

import java.util.List;

public class MediaAdapter extends PagerAdapter {
	@SuppressWarnings("unused")
	private static final String TAG = "MediaAdapter";
	private Context context;
	private List<MediaItem> mediaItems;

	public MediaAdapter(Context context, List<MediaItem> mediaItems) {
		this.context = context;
		this.mediaItems = mediaItems;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View v = null;
		// Pages are built as non-detail views with downloading allowed, the same flags
		// MediaManager uses for a single-item preview.
		v = MediaFactory.createView(context, mediaItems.get(position), false, true);
		if (v != null) {
			((ViewPager) container).addView(v, 0);
		}
		// The returned view is the page's key object, which isViewFromObject compares by identity.
		return v;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((MediaPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		return mediaItems.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
