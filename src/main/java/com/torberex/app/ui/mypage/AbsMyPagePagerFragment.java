/*
 * Provides the base list page shown inside the profile pager: a swipe-to-refresh list with a
 * transparent header spacer, a footer holding an empty message, a loading panel and a filler view.
 * Scroll events are forwarded to a scroll-tab holder, usually the hosting profile fragment,
 * together with this page's position, and the holder calls adjustScroll back to resize the spacer
 * or scroll the list. Subclasses load data via reqUpdateModel and toggle loading and empty states
 * through showLoading, hideLoading and setEmptyView.
 */
package com.torberex.app.ui.mypage;

import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.ui.common.SwipeRefreshListFragment;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.ui.common.iScrollTabHolder;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.CustomDialog;

public abstract class AbsMyPagePagerFragment extends SwipeRefreshListFragment implements iActionBar, iViewUpdate, iScrollTabHolder, AbsListView.OnScrollListener {

    private static final String TAG = AbsMyPagePagerFragment.class.getSimpleName();

    protected static final String ARG_POSITION = "position";
    protected static final String USER_ID = "user_id";

    /**
     * A value of "0" means loading from the start rather than continuing after a previous item.
     */
    protected String prevId = "0"; // id will be 0 when update this by pulling to refresh

    protected int position;
    /**
     * Chooses the loading indicator: the swipe spinner while refreshing, otherwise the footer
     * panel.
     */
    protected boolean isRefresh;
    protected boolean isLoading;
    /**
     * Cap on content height used by updateFillView: screen height minus two default heights and
     * double padding.
     */
    private int maxHeight;

    protected ListView mainList;
    private LinearLayout headerView;
    private LinearLayout footView;

    protected iScrollTabHolder mScrollTabHolder;
    /**
     * Height of the header spacer; adjustScroll(true, ...) overwrites it.
     */
    private int minHeaderHeight;

    private TextView emptyText;
    private LinearLayout loadingView;

    private View fillView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires an arguments bundle carrying ARG_POSITION; this index is reported to the holder
        // with every scroll event.
        position = getArguments().getInt(ARG_POSITION);
        isRefresh = false;
        isLoading = false;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putInt(ARG_POSITION, position);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (mainList == null) {
            mainList = getListView();
        }

        final int INNER_PADDING = getActivity().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
        final int MARGIN = getActivity().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.card_outer_margin);

        // Starting spacer height, replaced once the host knows the real header size.
        minHeaderHeight = getResources().getDimensionPixelSize(R.dimen.min_header_height) + (INNER_PADDING * 2) + MARGIN;

        maxHeight = UIUtil.getScreenHeight(getActivity().getApplicationContext()) - (getActivity().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.default_height) * 2 + (INNER_PADDING * 2));

        // Empty spacer as the first list row, so list content begins below the header that is
        // drawn over the list.
        headerView = new LinearLayout(getActivity().getApplicationContext());
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, minHeaderHeight));

        // Footer stacks the empty message, loading panel and filler in that order.
        footView = new LinearLayout(getActivity().getApplicationContext());
        footView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footView.setOrientation(LinearLayout.VERTICAL);

        emptyText = new TextView(getActivity().getApplicationContext());
        emptyText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_medium));
        emptyText.setTextColor(getResources().getColor(R.color.black_level3));
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setVisibility(View.GONE);

        footView.addView(emptyText);

        loadingView = CustomDialog.makeLoadingPanOfList(getActivity().getApplicationContext());
        loadingView.setVisibility(View.GONE);

        footView.addView(loadingView);

        fillView = new View(getActivity());
        fillView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footView.addView(fillView);

        // The header is added first, so adapter row 0 sits at list position 1, which adjustScroll
        // relies on.
        mainList.addHeaderView(headerView);
        mainList.addFooterView(footView);
        mainList.setOnScrollListener(this);

        // default setting
        mainList.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mainList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mainList.setSelector(new PaintDrawable(0));
        mainList.setVerticalScrollBarEnabled(false);
        mainList.setCacheColorHint(0);
        mainList.setDividerHeight(0);
        mainList.setDivider(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts paging from the beginning and switches the loading indicator to the
                // swipe spinner.
                prevId = "0";
                isRefresh = true;
                emptyText.setVisibility(View.GONE);
                reqUpdateModel();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this mainList is null, which adjustScroll checks for.
        setListAdapter(null);
        mainList = null;
    }

    protected void showLoading() {
        isLoading = true;

        if(isRefresh) {
            setRefreshing(true); // show spinner from swiperefreshlayout
        } else {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLoading() {
        isLoading = false;

        if(isRefresh) {
            setRefreshing(false);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    protected void setEmptyView(String message) {
        setEmptyView(message, 0);
    }

    protected void setEmptyView(String message, int topMargin) {
        final int INNER_PADDING = getActivity().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
        emptyText.setPadding(INNER_PADDING, INNER_PADDING + topMargin, INNER_PADDING, INNER_PADDING);
        emptyText.setText(message);
        emptyText.setVisibility(View.VISIBLE);
    }

    /**
     * Sizes the filler so short lists can still scroll far enough to collapse the header. It
     * measures adapter rows unconstrained and sums them until maxHeight is reached. Example:
     * maxHeight 1500 and three 400 px rows give a 300 px filler. While the empty message shows,
     * the filler is 0. A list adapter must be set when the message is hidden.
     */
    protected void updateFillView() {

        if(emptyText == null || fillView == null) return;

        if(emptyText.getVisibility() != View.VISIBLE) {

            int totalHeight = 0;

            final ListAdapter mAdapter = getListAdapter();

            for (int i = 0; i < mAdapter.getCount(); i++) {
                if (maxHeight <= totalHeight) {
                    totalHeight = maxHeight;
                    break;
                }
                View mView = mAdapter.getView(i, null, mainList);

                mView.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                totalHeight += mView.getMeasuredHeight();
            }

            int fillHeight = maxHeight - totalHeight;

            fillView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fillHeight));

        } else {
            fillView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderViewHeight(int height) {
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setScrollTabHolder(iScrollTabHolder scrollTabHolder) {
        mScrollTabHolder = scrollTabHolder;
    }

    /**
     * Only the host uses the five-argument form; a page ignores it.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) { }

    /**
     * Passes every list scroll to the holder, tagged with this page's position.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollTabHolder != null) {
            mScrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, position);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // When scrolling stops, passes this page's position so the host can sync the other pages
        // to it.
        if(scrollState == SCROLL_STATE_IDLE) {
            if(mScrollTabHolder != null) {
                mScrollTabHolder.adjustScroll(false, this.position);
            }
        }
    }

    /**
     * With isForce, scrollHeight becomes the spacer height. Otherwise the first real row is placed
     * scrollHeight px from the top. A zero height is skipped when the list has already scrolled
     * past the spacer, so a list scrolled further down is not reset.
     */
    @Override
    public void adjustScroll(boolean isForce, int scrollHeight) {

        if (isForce) {
            minHeaderHeight = scrollHeight;
            headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scrollHeight));
        } else {

            if(mainList == null || (scrollHeight == 0 && mainList.getFirstVisiblePosition() >= 1)) return;

            mainList.setSelectionFromTop(1, scrollHeight);
            setHeaderScroll();
        }
    }

    protected void setHeaderScroll() {

        // With only the empty message shown, asks the holder to force-resize the spacers, passing
        // this page's position.
        if(emptyText.getVisibility() == View.VISIBLE && mScrollTabHolder != null) {
            mScrollTabHolder.adjustScroll(true, position);
        }
    }
}
