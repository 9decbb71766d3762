/*
 * Adapts a list of orders to CommerceOrderView rows and opens a CommerceOrderDetailView when a
 * PAID or DONE row is tapped. It keeps the same List instance the caller passes in, so addItem
 * appends to the caller's list and notifyDataSetChanged refreshes the ListView bound to it.
 * purchase builds a PayWithPaypal in requestData, then in setData starts its checkout Intent
 * through the Activity with the BUY_PRODUCT request code.
 */
package com.torberex.app.ui.commerce;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.torberex.app.api.controller.DealsController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.global.CodeBook;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.CommerceOrderItem;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends ArrayAdapter<CommerceOrderItem> {
	private final String TAG = "OrderAdapter";
	private NaviController navigationController;
	private Context context;
	private Location location;
	/**
	 * The constructor replaces this with the caller's list, which is also the ArrayAdapter's
	 * backing list, so appends here show up in getCount.
	 */
	private List<CommerceOrderItem> orderList = new ArrayList<CommerceOrderItem>();
	private PayWithPaypal paypal;

	public OrderAdapter(NaviController navigationControler, Context context,
			int textViewResourceId, List<CommerceOrderItem> objects, Location location) {
		super(context, textViewResourceId, objects);
		this.navigationController = navigationControler;
		this.context = context;
		this.location = location;
		this.orderList = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because this adapter creates only CommerceOrderView rows.
		CommerceOrderView v = (CommerceOrderView) convertView;
		if (null == v) {
			v = new CommerceOrderView(context);
		}

		final CommerceOrderItem orderItem = orderList.get(position);
		v.setCommerceInfo(orderItem);
		
		// A fresh listener is set on each bind so the captured orderItem matches the row's current
		// position.
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (orderItem.getBuyStatus() == CodeBook.BUY_STATUS.PAID
						|| orderItem.getBuyStatus() == CodeBook.BUY_STATUS.DONE) {
					new CommerceOrderDetailView(context, navigationController,
							orderItem).showPage(true);
				} else if (orderItem.getBuyStatus() == CodeBook.BUY_STATUS.ORDERED) {
				}
			}

		});
		return v;
	}

    /**
     * add items to list and updates data
     */
    public void addItem(List<CommerceOrderItem> aList) {
        for (int i=0; i<aList.size(); i++) {
            // do not display orders that are only in ORDERED state
            if (aList.get(i).getBuyStatus() == CodeBook.BUY_STATUS.ORDERED) {
            } else {
                orderList.add(aList.get(i));
            }
        }
        // One refresh per batch rather than per item; it runs even when every item was filtered
        // out.
        notifyDataSetChanged();
    }

	private void purchase(final CommerceOrderItem commerceOrderItem) {
		DealsController.invokeLater(new APIInfo.Handler() {

			@Override
			public Object requestData() throws Exception {
				// Kept in the field so setData can build the payment Intent from it.
				paypal = new PayWithPaypal(context);
				return null;
			}

			@Override
			public void setData(Object item) {
				// start paypal intent
				Activity mainActivity = (Activity) context;
				// The order's currency code and amount become the payment currency and subtotal.
				// The result returns to the Activity's onActivityResult under the BUY_PRODUCT
				// request code.
				Intent paypalIntent = paypal.getPaymentIndent(mainActivity,
						commerceOrderItem.getCurrencyCode(), commerceOrderItem.getAmount(),
						new ResultDelegate());
				
				mainActivity.startActivityForResult(paypalIntent,
						CodeBook.ACTIVITY_REQUEST_CODE.BUY_PRODUCT.getCode());
			}

			@Override
			public void endData(Throwable e) {
				if (null != e) {
					Log.e(TAG, "purchase / Exception: "
							+ e.getLocalizedMessage());
				}
			}

		});
	}
}
