/*
 * A confirmation screen shown after a donation, filled from the ProductOrder held in feedItem by
 * AbsFragment. updateModelViews sets the thank-you title, the product name and a description built
 * from a language template. It reads feedItem rather than its model parameter. The button stores
 * the order in DataCache and moves to MyOrderListFragment.
 */
package com.torberex.app.ui.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.ProductOrder;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.Util;

/**
 * Donation successfully done
 *
 */
public class DonationSuccessFragment extends AbsFragment<ProductOrder> {
    private static final String TAG = DonationSuccessFragment.class
            .getSimpleName();

    private TextView titleTV;
    private TextView nameTV;
    private TextView descTV;
    private TextView emailTV;
    private Button goOrderBtn;

    @Override
    public void reqUpdateModel() {
        //need to implement if needed
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_donation_success,
                container, false);
        titleTV = (TextView) rootView.findViewById(R.id.dSuccessTitle);
        nameTV = (TextView) rootView.findViewById(R.id.dSuccessName);
        descTV = (TextView) rootView.findViewById(R.id.dSuccessDesc);
        emailTV = (TextView) rootView.findViewById(R.id.dSuccessEmail);
        goOrderBtn = (Button) rootView.findViewById(R.id.dSuccessGoOrders);
        return rootView;
    }

    @Override
    public void updateModelViews(ProductOrder model) {

        titleTV.setText(AppGlobalContainer.getLangSet("thankyou"));
        nameTV.setText(feedItem.getProduct().getTranslatedTitleIfExists());
        goOrderBtn.setText(AppGlobalContainer.getLangSet("go_to_my_orders"));

        // Falls back to the signed-in user's name unless the order carries a customer name that is
        // not blank.
        String username = UserProfileModel.username;
        if (feedItem.getCustomerName() != null
                && feedItem.getCustomerName().trim().length() > 0)
            username = feedItem.getCustomerName();

        // The points are formatted by Util before they go into the template.
        String pt = Util.getFormattedNumberString(feedItem.getPoints());
        String desc = AppGlobalContainer.getLangSet("donate_to");
        // replace swaps every %%1 for the name and every %%2 for the formatted points. A template
        // without these markers is shown unchanged.
        desc = desc.replace("%%1", username);
        desc = desc.replace("%%2", pt);
        descTV.setText(desc);

        emailTV.setText(AppGlobalContainer.getLangSet("donate_notice"));

        goOrderBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The order is cached before navigating, so the next screen can read it from
                // DataCache.
                DataCache.getInstance().put(feedItem);
                NaviUtil.removeFragment(getActivity(), 2);
                // The order list is added after the removal call, so it becomes the screen shown
                // next.
                NaviUtil.addFragment(getActivity(), new MyOrderListFragment());
            }
        });

    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("pay_info");
    }

    @Override
    protected String getScreenName() {
        return "ST_Complete_Donation";
    }

}
