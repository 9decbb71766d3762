/*
 * Shows store orders in a pull-to-refresh list, requesting pages through StoreController and
 * dropping orders still in ORDERED status. The base class drives the flow: it calls initAdapter,
 * then requestListItemsToServer with a paging id, then addListItems with the returned JSON array,
 * which becomes ProductOrder models passed back through setItemsToAdapter. An after_payment
 * argument makes the back action show a rating prompt after the screen is removed.
 */
package com.torberex.app.ui.store;

import android.os.Bundle;

import com.torberex.app.adapter.ProductOrderListAdapter;
import com.torberex.app.api.StoreController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.ProductOrder;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.common.OnBackPressedListener;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.widgets.RateOurAppView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderListFragment extends AbsPullToRefreshFragment implements OnBackPressedListener {

	private static String TAG = MyOrderListFragment.class.getSimpleName();
	private boolean isAfterPayment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// No arguments, or arguments without the key, both leave isAfterPayment false.
		if(getArguments() != null) {
			isAfterPayment = getArguments().getBoolean("after_payment");
		} else {
			isAfterPayment = false;
		}
		setEmptyAlertMessage(AppGlobalContainer.getLangSet("no_orders"));
	}

	@Override
	public void initAdapter() {
		// Adapter 생성.
		adapter = new ProductOrderListAdapter(getActivity());
		setListAdapter(adapter);
	}

	@Override
	protected void requestListItemsToServer(String beforeId) {
		// beforeId comes from the base class and is passed through unchanged as the paging
		// position.
		StoreController.getProductOrderItems(getActivity(), getResponseListener(), null, beforeId);
	}

	@Override
	protected void addListItems(AbsPullToRefreshFragment.ACTION action, JSONArray listJA) {
		ArrayList<ProductOrder> productOrderItems = new ArrayList<ProductOrder>();
		int li = listJA.length();

		for (int i = 0; i < li; i++) {
			try {
				JSONObject productOrderJO = listJA.getJSONObject(i);

				ProductOrder productOrderItem = new ProductOrder();
				productOrderItem.setModel(productOrderJO);

				// ORDERED entries are dropped and unparsable entries are logged and skipped, so 10
				// entries with 3 ORDERED yield 7 list items.
				if(productOrderItem.getBuyStatus() != ProductOrder.STATUS.ORDERED) {
					productOrderItems.add(productOrderItem);
				}
			} catch (JSONException e) {
				LogUtil.e(TAG, e);
			}
		}
		setItemsToAdapter(action, productOrderItems);
	}


	@Override
	public String getTitle() {
		return AppGlobalContainer.getLangSet("my_orders");
	}

	@Override
	protected String getScreenName() {
		return "ST_MyOrders";
	}

	@Override
	public void onBackPressed() {
		NaviUtil.removeFragment(getActivity(), getView());
		// The prompt is shown only after the removal call and uses the same root view.
		if(isAfterPayment) {
			RateOurAppView rateOurAppView = new RateOurAppView(getActivity(), getView(), "Store");
			rateOurAppView.show();
		}
	}
}
