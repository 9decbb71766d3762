/*
 * Base for the main tab list fragments: once the view exists, it styles the shared ListView,
 * installs the subclass's scroll listener and shows a loading footer. Subclasses supply the scroll
 * and refresh listeners and fill the list. showLoading and hideLoading add and remove the footer,
 * and isLoadingDone reports whether it is still visible.
 */
package com.torberex.app.ui.newsfeed;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torberex.app.R;
import com.torberex.app.adapter.AbsListAdapter;
import com.torberex.app.main.NaviController;
import com.torberex.app.main.iTabObserver;
import com.torberex.app.ui.common.SwipeRefreshListFragment;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.widgets.CustomDialog;

abstract public class AbsMainFragment extends SwipeRefreshListFragment implements iActionBar, iTabObserver{

    private static final String TAG = AbsMainFragment.class.getSimpleName();

    /**
     * Static, so one controller is shared by every subclass instance.
     */
    public static NaviController navigation;

    public enum ACTION {
        PULL_REFRESH, LOAD_MORE
    }

    /**
     * Each instance holds its own list, set when its view is created.
     */
    protected ListView listView;
    protected AbsListAdapter adapter;
    protected LinearLayout loading;
    protected boolean isLoading = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = getListView();
        listView.setBackgroundColor(getResources().getColor(R.color.tab_bg));

        // Runs only after listView is assigned, because showLoading reads its footer count.
        showLoading();
        listView.setDividerHeight(0);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setScrollingCacheEnabled(false);
        listView.setOnScrollListener(getScrollListener());
    }

    abstract protected AbsListView.OnScrollListener getScrollListener();

    abstract protected void initListView();

    protected boolean isLoadingDone(){
        // Relies on loading, which showLoading creates in onViewCreated. Calling this earlier
        // would dereference null.
        return !loading.isShown();
    }
    protected void hideLoading(){
        listView.removeFooterView(loading);
    }

    protected void showLoading() {
        // The footer panel is built once and reused across show and hide cycles.
        if (loading == null)
            loading = CustomDialog.makeLoadingPanOfList(getActivity());

        // Prevents a duplicate footer. Because this counts any footer, a subclass footer added
        // first would keep the loading panel out.
        if (listView.getFooterViewsCount() < 1) {
            listView.addFooterView(loading);
        }
    }

    abstract protected void refreshListView();

    abstract public void scrollToTop();

    abstract protected SwipeRefreshLayout.OnRefreshListener getRefreshListener();


}
