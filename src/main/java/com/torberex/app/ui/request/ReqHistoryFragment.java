/*
 * Shows the user's request history as pages of a ViewPager under an evenly spaced tab strip,
 * titled with the my_requests text. The SlidingTabLayout is bound to the pager and draws white
 * title text and a white indicator.
 */
package com.torberex.app.ui.request;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.R;
import com.torberex.app.adapter.ReqHistoryAdapter;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.SlidingTabLayout;

public class ReqHistoryFragment extends AbsFragment {

    private static final String TAG = ReqHistoryFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opts this fragment into the options menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout attributes are not resolved against
        // any container.
        View contentView = inflater.inflate(R.layout.fragment_req_history_pager, null);
        // Uses this fragment's child manager, so the pages live and die with this fragment.
        ReqHistoryAdapter adapter = new ReqHistoryAdapter(getChildFragmentManager());

        ViewPager pager = (ViewPager)contentView.findViewById(R.id.history_pager);
        pager.setAdapter(adapter);
        // Leaves an 8dp gap between neighbouring pages while swiping.
        pager.setPageMargin(UIUtil.getDpToPix(getActivity(), 8));

        //TAB 초기화
        SlidingTabLayout tabs = (SlidingTabLayout) contentView.findViewById(R.id.history_tabs);
        tabs.setDistributeEvenly(true);
        // Every tab gets the same white indicator, whatever its position.
        tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.white);
            }
        });
        // Binds the tabs to the pager once the adapter is in place.
        tabs.setViewPager(pager);
        tabs.setTitleTextColor(getResources().getColor(R.color.white));
        return contentView;
    }

    @Override
    public void updateModelViews(BaseFeedItem item) {

    }

    @Override
    public void reqUpdateModel() {

    }

    @Override
    protected String getScreenName() {
        // Name under which this screen is reported.
        return "REQ_History";
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("my_requests");
    }
}
