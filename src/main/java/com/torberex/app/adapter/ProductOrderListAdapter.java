/*
 * Lists product orders, one ProductOrderItemView per row keyed by order id. Clicking a row puts
 * that order in DataCache and adds an order detail fragment.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.model.ProductOrder;
import com.torberex.app.ui.store.ProductOrderDetailFragment;
import com.torberex.app.ui.store.ProductOrderItemView;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.NaviUtil;

public class ProductOrderListAdapter extends AbsAdapter<ProductOrder> {
    private final String TAG = ProductOrderListAdapter.class.getSimpleName();

    public ProductOrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are order ids, not the generic item id.
        return feedItems.get(position).getOrderId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are taken to be ProductOrderItemView, the only view type this adapter
        // creates.
        ProductOrderItemView productOrderItemView = (ProductOrderItemView) convertView;

        if (convertView == null) {
            productOrderItemView = new ProductOrderItemView(context);
        }

        final ProductOrder productOrderItem = feedItems.get(position);

        productOrderItemView.updateViews(productOrderItem);
        // The listener is reset on each bind so a recycled row opens its current order; the order
        // is put in DataCache before the fragment, which gets no arguments, is added.
        productOrderItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataCache.getInstance().put(productOrderItem);
                NaviUtil.addFragment(context, new ProductOrderDetailFragment());
            }
        });

        return productOrderItemView;
    }

    @Override
    public long getLastId() {
        return getLastItem().getOrderId();
    }
}
