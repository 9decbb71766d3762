/*
 * Feeds a view pager with a growing list of overlay fragments, each page's title coming from its
 * fragment. When the pager asks for a page, the fragment is recorded as the scroll tab holder for
 * that position and given the shared scroll listener if one is set. Callers read those holders
 * back through getScrollTabHolders.
 */
package com.torberex.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;

import com.torberex.app.ui.common.AbsOverlayFragment;
import com.torberex.app.ui.common.iScrollTabHolder;

import java.util.ArrayList;

public class ProfilePagerAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = ProfilePagerAdapter.class.getSimpleName();

    private ArrayList<AbsOverlayFragment> fragContainer = new ArrayList<AbsOverlayFragment>();
    /**
     * Scroll tab holders keyed by page position, filled as pages are requested in getItem.
     */
    private SparseArrayCompat<iScrollTabHolder> scrollTabHolders = new SparseArrayCompat<iScrollTabHolder>();
    private iScrollTabHolder mListener;

    public ProfilePagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragContainer = new ArrayList<AbsOverlayFragment>();
        this.scrollTabHolders = new SparseArrayCompat<iScrollTabHolder>();
    }

    @Override
    public int getCount() {
        return fragContainer.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Registers the page as the holder for its position every time the pager asks for it. Only
        // pages requested after setTabHolderScrollingContent get the listener, so it should be set
        // before the pager first builds its pages.
        scrollTabHolders.put(position, fragContainer.get(position));

        if (mListener != null) {
            fragContainer.get(position).setScrollTabHolder(mListener);
        }

        return fragContainer.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragContainer.get(position).getTitle();
    }

    /**
     * Pages are appended after the existing ones, and positions follow list order.
     */
    public void addAllPage(ArrayList<AbsOverlayFragment> fragments) {
        fragContainer.addAll(fragments);
        notifyDataSetChanged();
    }

    public void addPage(AbsOverlayFragment fragment) {
        fragContainer.add(fragment);
        notifyDataSetChanged();
    }

    public void setTabHolderScrollingContent(iScrollTabHolder listener) {
        mListener = listener;
    }

    public SparseArrayCompat<iScrollTabHolder> getScrollTabHolders() {
        return scrollTabHolders;
    }
}
