/*
 * A base list fragment for tabbed pages that sit under a shared overlay header. It adds a blank
 * header spacer and a resizable footer to the list, forwards scroll events to an iScrollTabHolder,
 * and lets that holder resize the spacer or scroll the list to match other tabs. onViewCreated
 * builds the views and the height limits, so it must run before updateFillView,
 * setHeaderViewHeight or adjustScroll.
 */
package com.torberex.app.ui.common;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.torberex.app.R;
import com.torberex.app.util.UIUtil;

public abstract class AbsOverlayFragment extends AbsPullToRefreshFragment implements iScrollTabHolder {
	private static final String TAG = AbsOverlayFragment.class.getSimpleName();
	protected static final String ARG_POSITION = "position";
    protected static final String USER_ID = "user_id";

	private LinearLayout headerView;
	private View fillView;
	protected int position;

    protected long userId;
    protected boolean isRefresh;

	protected iScrollTabHolder mScrollTabHolder;

	private int minHeaderHeight;
	private int maxHeight;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The arguments must already be set; position identifies this page whenever the holder is
		// called.
		position = getArguments().getInt(ARG_POSITION);
		isRefresh = false;
        shudLoad = false;
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		savedInstanceState.putInt(ARG_POSITION, position);
		super.onSaveInstanceState(savedInstanceState);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		final int INNER_PADDING = getActivity().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
        // The spacer's starting height is the minimum header size plus padding on both sides.
        minHeaderHeight = getResources().getDimensionPixelSize(R.dimen.min_header_height) + (INNER_PADDING * 2);

        // For example, screen 1920, action bar 168 and padding 16 give 1920 - (336 + 32) = 1552
        // px.
        maxHeight = UIUtil.getScreenHeight(getActivity().getApplicationContext()) -
                (getActivity().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.action_default_height) * 2 +
                        INNER_PADDING * 2);

		headerView = new LinearLayout(getActivity().getApplicationContext());
		// The holder can later resize this spacer through adjustScroll(true, ...) or
		// setHeaderViewHeight.
		headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, minHeaderHeight));

		listView.addHeaderView(headerView);

		fillView = new View(getActivity());
		// The footer starts at zero height; updateFillView grows it so short lists still fill
		// maxHeight.
		fillView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
		listView.addFooterView(fillView);

		listView.setBackgroundColor(getResources().getColor(R.color.transparent));
		listView.setVerticalScrollBarEnabled(false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		setListAdapter(null);
	}

    @Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// State 0 is idle, so once scrolling stops the holder is asked to realign, with this
		// page's position.
		if (scrollState == 0 && mScrollTabHolder != null) {
			mScrollTabHolder.adjustScroll(false, position);
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

		if(mScrollTabHolder != null) {
			// The page position lets the holder tell which tab produced the scroll.
			mScrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount ,totalItemCount, position);
		}
	}

    /**
     * Set fill height after adapter list view show.
     */
    protected void updateFillView() {
        updateFillView(false);
    }

    /**
     * When isFillCount is true, rows are measured even while the empty alert is showing.
     */
    protected void updateFillView(boolean isFillCount) {
        // Returns early before the adapter or views exist.
        if(getListAdapter() == null || getEmptyAlertView() == null || fillView == null) {
            return;
        }

        if(isFillCount || getEmptyAlertView().getVisibility() != View.VISIBLE) {

            int totalHeight = 0 ;
            ListAdapter mAdapter = getListAdapter();

            // Each row is measured with no size limit. For example, maxHeight 1552 and three 200
            // px rows give a total of 600 and a fill of 952. The cap is checked before each row is
            // added, so the last row can push the total past maxHeight; Math.max then clamps the
            // fill to 0.
            for (int i = 0; i < mAdapter.getCount(); i++) {
                if(maxHeight <= totalHeight) {
                    totalHeight = maxHeight;
                    break;
                }
                // A null convertView makes the adapter build a new view for each row.
                View mView = mAdapter.getView(i, null, listView);
                mView.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                totalHeight += mView.getMeasuredHeight();
            }
            int height = Math.max(maxHeight - totalHeight, 0);
            fillView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        } else {
            // If the empty alert is visible and the count is not forced, the footer is removed.
            fillView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        }

    }

	public View getHeaderView() {
		return headerView;
	}

    public void setHeaderViewHeight(int height) {
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
    }
	
	public void setScrollTabHolder(iScrollTabHolder scrollTabHolder) {
		mScrollTabHolder = scrollTabHolder;
	}
	
	@Override
	public void adjustScroll(boolean changeHeader, int scrollHeight) {
        // When changeHeader is true, scrollHeight is a pixel height, not a scroll offset.
        if(changeHeader) {
            minHeaderHeight = scrollHeight;
            headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, scrollHeight));
        } else {
            if(listView == null) return;

            // A zero offset leaves a list that is already scrolled past the spacer where it is.
            if(scrollHeight == 0 && listView.getFirstVisiblePosition() >= 1) return; // middle position
            // Index 0 is the header spacer, so row 1 is placed scrollHeight px from the top.
            listView.setSelectionFromTop(1, scrollHeight); // set header
            setHeaderScroll();
        }
	}

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {

    }

    protected void setHeaderScroll() {
        // While the empty alert is shown, the holder is asked to change the header for this page.
        if(getEmptyAlertView().getVisibility() == View.VISIBLE && mScrollTabHolder != null) {
            mScrollTabHolder.adjustScroll(true, position);
        }
    }
}
