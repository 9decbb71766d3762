/*
 * Supplies the pages of a content detail pager, built from the cut items of the Content given to
 * setContentItem. A gallery content shows one page per cut, then a comment page and, only when
 * suggested gallery nodes exist, a suggestion list page. Any other content shows a curator page,
 * its cuts, a closing page and a recommendation page. getCount and getItem derive this layout from
 * the same counts, and getItem hands each page its data through DataCache, keyed by page position,
 * plus a Bundle. Setting a new content rebuilds every page.
 */
package com.torberex.app.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Content;
import com.torberex.app.model.GalleryNode;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.ui.content.ContentActionListener;
import com.torberex.app.ui.content.ContentCommentFragment;
import com.torberex.app.ui.content.ContentCuratorFragment;
import com.torberex.app.ui.content.ContentCutFragment;
import com.torberex.app.ui.content.ContentLastFragment;
import com.torberex.app.ui.content.ContentRecommendFragment;
import com.torberex.app.ui.content.GalleryRecoListFragment;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.DataCache;

import java.util.ArrayList;

public class ContentPagerAdapter extends FragmentStatePagerAdapter {

	@SuppressWarnings("unused")
	private String TAG = ContentPagerAdapter.class.getSimpleName();
	/**
	 * Stays null until setContentItem is called, and getCount reports zero pages while it is null.
	 */
	private Content contentItem;
	/**
	 * Refreshed as a side effect of every getCount call.
	 */
	private int contentCutSize;
	private ContentActionListener listnner;
	private boolean isGalleryContent;
	private ArrayList<GalleryNode> recoGalleryNodeItems;
	private String facadeTitle;
	private int langId;


	public ContentPagerAdapter(FragmentManager fm, boolean isGalleryContent, ArrayList<GalleryNode> recoGalleryNodeItems, String facadeTitle, int langId) {
		super(fm);
		this.isGalleryContent = isGalleryContent;
		this.recoGalleryNodeItems = recoGalleryNodeItems;
		this.facadeTitle = facadeTitle;
		this.langId = langId;
	}

	@Override
	public int getCount() {
		int res;
		if (contentItem == null) {
			res = 0;
		} else {
			contentCutSize = contentItem.getContentCutItems().size();
			if (contentCutSize > 0) {
				if (isGalleryContent) {
					// Gallery example: 3 cuts with suggestions give 5 pages (cuts at 0 to 2,
					// comments at 3, list at 4), and without suggestions 4 pages.
					res = hasRecoGalleryNode() ? (contentCutSize + 2) : contentCutSize + 1;
				} else {
					// Non-gallery example: 4 cuts give 7 pages, with the curator at 0, cuts at 1
					// to 4, the closing page at 5 and the recommendation page at 6.
					res = contentCutSize + 3;
				}
			} else {
				// No cuts means no pages at all, not even the curator or closing page.
				res = contentCutSize;
			}
		}

		return res;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, which
		// is how setContentItem replaces the pages.
		return POSITION_NONE;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment;
		Bundle bundle = new Bundle();
		
		int commentPostion = 0;
		int recommadndedPosition = 0;
		// With 3 cuts and suggestions, getCount is 5, so the list sits at 4 and comments at 3;
		// without suggestions the list position equals getCount and is never requested.
		if(isGalleryContent){
			// without suggestions there is no list page, so the comment page is the last one
			recommadndedPosition = hasRecoGalleryNode() ? getCount() - 1 : getCount();
			commentPostion = recommadndedPosition - 1;
		}

		if(isGalleryContent) {
			if (position == commentPostion) {
				fragment = new ContentCommentFragment();
				bundle.putBoolean("check_gallery_comment", true);
			}else if (position == recommadndedPosition) {
				fragment = new GalleryRecoListFragment();
				// The suggestion nodes go into DataCache without a position key, unlike the
				// per-page data stored below.
				DataCache.getInstance().put(recoGalleryNodeItems);
				bundle.putString("facade_title_key", facadeTitle);
				bundle.putLong("content_id", contentItem.getId());
				bundle.putInt("lang_id", langId);
			} else {
				fragment = new ContentCutFragment();
				((ContentCutFragment) fragment).setOnContentDetailListenner(listnner);
			}
		} else {
			// The checks run in this order, so with one cut (4 pages) position 0 is the curator, 1
			// the cut, 2 the closing page and 3 the recommendation page.
			if (position == 0) {
				fragment = new ContentCuratorFragment();
				((ContentCuratorFragment) fragment).setOnContentDetailListenner(listnner);
			} else if (position == getCount() - 1) {
				fragment = new ContentRecommendFragment();
			} else if (position == getCount() - 2) {
				fragment = new ContentLastFragment();
				((ContentLastFragment) fragment).setOnContentDetailListener(listnner);
			} else {
				fragment = new ContentCutFragment();
				((ContentCutFragment) fragment).setOnContentDetailListenner(listnner);
			}
		}

		if (fragment instanceof ContentCutFragment) {
			// Non-gallery cuts start after the curator page, so position 1 reads cut 0, while
			// gallery cuts start at position 0.
			int contentCutPosition = isGalleryContent ? position : (position - 1);
			DataCache.getInstance().put(position, contentItem.getContentCutItems().get(contentCutPosition));
		} else {
			// Every other page, including the comment and list pages, receives the whole Content
			// under its position.
			DataCache.getInstance().put(position, contentItem);
		}

		// This is read for every page, so contentItem must be non-null whenever a page is built.
		bundle.putInt("lang_id", contentItem.getLangItem().getId());
		bundle.putInt("position", position);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String title;
		// Builds a new fragment, and overwrites this position's DataCache entry, just to decide
		// the title.
		if (getItem(position) instanceof GalleryRecoListFragment) {
			if (!CharUtil.isValidString(facadeTitle)) {
				// The fallback is stored in the field, so list pages built afterwards get it in
				// their bundle too.
				facadeTitle = AppGlobalContainer.getLangSet("see_suggest");
			}

			title = facadeTitle;
		} else {
			// Every page other than the suggestion list must implement iActionBar, or this cast
			// fails.
			iActionBar item = (iActionBar) getItem(position);
			title = item.getTitle();
		}

		return title;
	}


	public void setContentItem(Content item) {
		this.contentItem = item;
		notifyDataSetChanged();
	}

	/**
	 * Only fragments built after this call get the new listener; earlier ones keep the listener
	 * set when they were created.
	 */
	public void setOnContentDetailListener(ContentActionListener listenner) {
		this.listnner = listenner;
	}

	private boolean hasRecoGalleryNode() {
		// A null list and an empty list both count as having no suggestions.
		if (recoGalleryNodeItems == null || recoGalleryNodeItems.size() <= 0) return false;

		return true;
	}
}
