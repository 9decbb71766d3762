/*
 * Shows a fixed pair of request-history tabs. Position 0 builds a fragment filtered to waiting
 * requests, and every other position builds one filtered to done requests, both under the REQUEST
 * tab code. getPageTitle uses the same split to label the tabs.
 */
package com.torberex.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torberex.app.ui.common.AbsTrFragment;
import com.torberex.app.ui.request.TrRequestType;

public class ReqHistoryAdapter extends FragmentStatePagerAdapter {

    public ReqHistoryAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        AbsTrFragment fragment = null;
        // Only position 0 is tested. With getCount fixed at 2, position 1 falls to the else branch
        // and gets the DONE filter.
        if (position == 0) {
            fragment = AbsTrFragment.newInstance(position, TrRequestType.TAB.REQUEST.getCode(), TrRequestType.FILTER.WAITING.getCode());
        }else {
            fragment = AbsTrFragment.newInstance(position, TrRequestType.TAB.REQUEST.getCode(), TrRequestType.FILTER.DONE.getCode());
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? TrRequestType.getFilterStrByType(TrRequestType.FILTER.WAITING.getCode()) :
                TrRequestType.getFilterStrByType(TrRequestType.FILTER.DONE.getCode());
    }
}
