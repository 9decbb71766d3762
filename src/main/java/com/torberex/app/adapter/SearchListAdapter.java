/*
 * Provides two search-result tabs: position 0 is titled with the "gnb_social" text and every other
 * position with the "content" text. search only stores the query and calls no notify method, so
 * only fragments built by later getItem calls receive it. isSearched and getItem both use
 * CharUtil.isValidString to decide whether a query is present.
 */
package com.torberex.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.ui.discovery.SearchListFragment;
import com.torberex.app.util.CharUtil;

public class SearchListAdapter extends FragmentStatePagerAdapter {
    private String queryString;

    public SearchListAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // A query that CharUtil rejects, including one never set, builds the fragment without a
        // query.
        return CharUtil.isValidString(queryString) ? SearchListFragment.newInstance(position, queryString) : SearchListFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? AppGlobalContainer.getLangSet("gnb_social") : AppGlobalContainer.getLangSet("content");
    }

    public void search(String queryString) {
        this.queryString = queryString;
    }

    public boolean isSearched() {
        return CharUtil.isValidString(queryString);
    }
}
