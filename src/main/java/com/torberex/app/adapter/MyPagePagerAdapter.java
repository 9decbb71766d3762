/*
 * Supplies my-page tab fragments to a ViewPager and records each fragment it hands out as a scroll
 * holder under its position. addPage sends no change notice, so pages must be added before the
 * pager reads them. The scroll listener must be set before getItem runs for a page, or that page
 * never receives it.
 */
package com.torberex.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;

import com.torberex.app.ui.common.iScrollTabHolder;
import com.torberex.app.ui.mypage.AbsMyPagePagerFragment;

import java.util.ArrayList;

public class MyPagePagerAdapter extends FragmentPagerAdapter{
	private static final String TAG = MyPagePagerAdapter.class.getSimpleName();
	private ArrayList<AbsMyPagePagerFragment> fragContainer;
	private SparseArrayCompat<iScrollTabHolder> scrollTabHolders;
	private iScrollTabHolder mListener;
	public MyPagePagerAdapter(FragmentManager fm) {
		super(fm);
		fragContainer = new ArrayList<AbsMyPagePagerFragment>();
		scrollTabHolders = new SparseArrayCompat<iScrollTabHolder>();
	}

	@Override
	public Fragment getItem(int position) {
		// getScrollTabHolders exposes this map, so a page appears in it only after the pager has
		// asked for that page.
		scrollTabHolders.put(position, fragContainer.get(position));
		if(mListener != null){
			fragContainer.get(position).setScrollTabHolder(mListener);
		}
		return fragContainer.get(position);
	}

	@Override
	public int getCount() {
		return fragContainer.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return fragContainer.get(position).getPageName();
	}
	
	public void addPage(AbsMyPagePagerFragment fragment){
		fragContainer.add(fragment);
	}

	public void setTabHolderScrollingContent(iScrollTabHolder listener) {
		mListener = listener;
		
	}
	public SparseArrayCompat<iScrollTabHolder> getScrollTabHolders() {
		return scrollTabHolders;
	}
}
