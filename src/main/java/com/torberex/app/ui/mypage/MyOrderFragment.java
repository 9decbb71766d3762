/*
 * Shows the user's commerce orders as a list that loads a page at a time. The first page is
 * requested when the view is created. Each later page is requested when scrolling reaches the last
 * row, which is the loading footer. `lastTweetId` is the paging cursor: it starts at -1, then
 * becomes the last received order ID minus one, or NO_MORE_LOAD (0) to stop further requests.
 * `isInLoading` keeps requests from overlapping. An empty first page replaces the footer with an
 * empty-state header.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.api.controller.DealsController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.CommerceOrderItem;
import com.torberex.app.ui.commerce.OrderAdapter;
import com.torberex.app.ui.common.AbsActionBarFragment;
import com.torberex.app.ui.common.AbsActionBarFragmentActivity;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends AbsActionBarFragment {
    private static String TAG = MyOrderFragment.class.getSimpleName();

    /**
     * Starts at -1 so the first request passes the guard in reqUpdateModel; the first call to
     * getCommerceOrders is sent with -1.
     */
    private int lastTweetId = -1;

    private static final int FETCH_ROW_COUNT = 20;    
    /**
     * Cursor value that ends paging. The guard in reqUpdateModel returns early while the cursor
     * equals it.
     */
    private static final int NO_MORE_LOAD = 0;
    
    private ListView orderListView;
    private LinearLayout footerView;
    
    private OrderAdapter orderAdapter;
    
    /**
     * Stays true only until the first response, so the empty-state header is added at most once
     * and only when the very first page is empty.
     */
    private boolean firstLoad = true;
    private boolean isInLoading = false;

    private LinearLayout emptyView;
    
	/**
	 * Backing list handed to the adapter when it is created.
	 */
	private List<CommerceOrderItem> itemList = new ArrayList<CommerceOrderItem>();

    /**
     * Lifecycle
     */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return initViews(getActivity());
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		reqUpdateModel();
		orderListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// The count includes the footer view, so with no orders yet the total is 1 and the
				// check still fires. Example: first visible 5, visible 15, total 20 gives 20 >= 20
				// and a request. Repeated scroll callbacks are absorbed by the guard in
				// reqUpdateModel.
				if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
					reqUpdateModel();
				}
			}
		});
	}
	
    private View initViews(final Context context) {
    	orderListView = new ListView(context);
    	orderListView.setLayoutParams(new LinearLayout.LayoutParams(
    			LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    	orderListView.setBackgroundResource(R.color.white);
    	orderListView.setDividerHeight(0);
    	// Row highlight uses the tab background color, taken from resources.
    	orderListView.setSelector(new PaintDrawable(getResources().getColor(R.color.tab_bg)));
    	
        emptyView = makeEmptyView(context);
        emptyView.setVisibility(View.GONE);
		
        footerView = CustomDialog.makeLoadingPanOfList(getActivity());
		footerView.setBackgroundColor(Color.WHITE);

		// Added before setAdapter, so the footer is shown below the rows from the first layout.
		orderListView.addFooterView(footerView);
		
        // The hosting activity must be an AbsActionBarFragmentActivity, because its `navigation`
        // field is read through this cast.
        orderAdapter = new OrderAdapter(((AbsActionBarFragmentActivity)context).navigation, 
        		context, R.layout.order_item_layout, itemList, null);
        
        orderListView.setAdapter(orderAdapter);

        return orderListView;
    }
    
    private LinearLayout makeEmptyView(Context context) {
		int INNER_HALF_PADDING = (int) getResources().getDimension(R.dimen.standard_half_padding);
    	
    	LinearLayout container = new LinearLayout(context);
    	// Uses AbsListView.LayoutParams because this view is later added to the ListView as a
    	// header.
    	container.setLayoutParams(new AbsListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.MATCH_PARENT));
    	container.setPadding(INNER_HALF_PADDING, INNER_HALF_PADDING, INNER_HALF_PADDING, INNER_HALF_PADDING);
    	container.setBackgroundResource(R.drawable.btn_account_round);
    	container.setOrientation(LinearLayout.VERTICAL);
    	container.setGravity(Gravity.CENTER);
    	
    	// Image is an 84dp square with an 18dp gap above the message.
    	LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 84.0), UIUtil.getDpToPix(context, 84.0));
    	imgParams.bottomMargin = UIUtil.getDpToPix(context, 18.0);
    	
        ImageView centerIV = new ImageView(context);
        centerIV.setLayoutParams(imgParams);
        centerIV.setImageResource(R.drawable.sto_present);
    	
    	TextView msgTitleTV = new TextView(context);
    	msgTitleTV.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    	msgTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    	msgTitleTV.setTextColor(getResources().getColor(R.color.black_level3));
    	msgTitleTV.setText(UIUtil.makeBold(AppGlobalContainer.getLangSet("no_orders")));
    	msgTitleTV.setGravity(Gravity.CENTER);
    	
    	container.addView(centerIV);
    	container.addView(msgTitleTV);
    	
    	return container;
    }

	@Override
	public void updateViews(Object model) {
	}

	@Override
	public void reqUpdateModel() {
        // Skips the request while one is in flight or after paging has ended. This is what keeps
        // the scroll listener from firing duplicate requests.
        if(isInLoading || lastTweetId == NO_MORE_LOAD) {
            return;
        }

        // Reset only in endData, so a new page cannot be requested until the current handler
        // finishes.
        isInLoading = true;

		APIInfo.invokeLater(new APIInfo.EasyHandler(getActivity()) {
            @Override
			public Object requestData() throws Exception {
                footerView.setVisibility(View.VISIBLE);
				return DealsController.getCommerceOrders(FETCH_ROW_COUNT, lastTweetId);
			}
			
			@Override @SuppressWarnings("unchecked")
			public void setData(Object item) {
				List<CommerceOrderItem> results = (List<CommerceOrderItem>)item;
                footerView.setVisibility(View.GONE);
                
				// An empty or null page ends paging: the footer is removed and the cursor is set
				// to the stop value, so later scrolls request nothing.
				if(results == null || results.size() <= 0){                        
                    if(firstLoad) {
                    	emptyView.setVisibility(View.VISIBLE);
                    	// The empty state is added as a header rather than as the list's empty
                    	// view.
                    	orderListView.addHeaderView(emptyView);
                    	firstLoad = false;
                    }
                    
                    orderListView.removeFooterView(footerView);
                    
                    lastTweetId = NO_MORE_LOAD;
                    return;
                }
                                
                firstLoad = false;                
                // the next page starts below the last order id received
                lastTweetId = results.get(results.size() - 1).getOrderID() - 1;
                // Example: if the last order ID is 1050 the cursor becomes 1049; if it is 1 the
                // cursor becomes 0, which equals NO_MORE_LOAD, so loading stops.
                if(lastTweetId <= 0) {
                    lastTweetId = NO_MORE_LOAD;
                }
                
                // New rows are appended after the existing ones, and the footer stays at the
                // bottom for the next page.
                orderAdapter.addItem(results);
			}
			
			@Override
			public void endData(Throwable e) {
                isInLoading = false;
                
                // Errors are only logged; the cursor is left unchanged, so the next scroll to the
                // end retries the same page.
                if (e != null) {
                    Log.d(TAG, "loadItems/error: " + e);
                }
			}
		});

    }	
	
    /**
     * Action Bar
     */
    @Override
    public String getPageName() {
    	return AppGlobalContainer.getLangSet("my_orders");
    }
}
