/*
 * Pages through a list of requests, creating one detail fragment for each item. getItem stores the
 * item in DataCache under its position, then builds the fragment from the request id, a flag that
 * is true when the count is at most one, and the position. addAll, add and remove change the list
 * and then call notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, every
 * existing page is treated as gone and rebuilt after each change.
 */
package com.torberex.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torberex.app.model.BaseRequest;
import com.torberex.app.ui.request.ReceiveDetailFragment;
import com.torberex.app.util.DataCache;

import java.util.ArrayList;

public class ReceivePagerAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = ReceivePagerAdapter.class.getSimpleName();

    private ArrayList<BaseRequest> trItems = new ArrayList<>();

    public ReceivePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return trItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The cache key is the page position, not the request id, so removing an item shifts the
        // key that later items are stored under.
        BaseRequest trItem = trItems.get(position);
        DataCache.getInstance().put(position, trItem);

        return ReceiveDetailFragment.newInstance(
                trItem.getReqId(),
                (getCount() <= 1), position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return String.valueOf(position);
    }

    public void addAll(ArrayList<BaseRequest> trItems) {
        // The caller's list is stored by reference rather than copied, so later add and remove
        // calls change that same list.
        this.trItems = trItems;
        notifyDataSetChanged();
    }

    public void add(BaseRequest trItem) {
        trItems.add(trItem);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        trItems.remove(position);
        notifyDataSetChanged();
    }
}
