/*
 * Confirmation page shown after a donation order, built by inflating a layout into a ScrollView
 * and filling it from the order item and localized strings. The constructor must inflate first,
 * because setViewAttrs writes to the views that drawView looks up. The button opens the order list
 * on the same navigation controller, and back pops this page.
 */
package com.torberex.app.ui.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.NaviController;
import com.torberex.app.main.iMainEvent;
import com.torberex.app.model.CommerceOrderItem;
import com.torberex.app.ui.commerce.CommerceOrderMainView;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.util.Util;

public class DonationSuccessView extends ScrollView implements iActionBar,
		iMainEvent.OnBackClickListener {

	private NaviController navigation;
	private Context context;
	private CommerceOrderItem orderItem;
	private TextView titleTV, nameTV, descTV, emailTV;
	private Button goOrderBtn;
	private boolean showRate = false;

	/**
	 * showRate is only stored; the text and listener are set during construction, so later changes
	 * to orderItem are not reflected.
	 */
	public DonationSuccessView(
			NaviController navigationController, Context context,
			CommerceOrderItem orderItem, boolean showRate) {
		super(context);

		this.navigation = navigationController;
		this.context = context;
		this.orderItem = orderItem;
		this.showRate = showRate;

		drawView();
		setViewAttrs();

	}

	private void drawView() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.donation_success_layout, this, true);

		titleTV = (TextView) findViewById(R.id.dSuccessTitle);
		nameTV = (TextView) findViewById(R.id.dSuccessName);
		descTV = (TextView) findViewById(R.id.dSuccessDesc);
		emailTV = (TextView) findViewById(R.id.dSuccessEmail);
		goOrderBtn = (Button) findViewById(R.id.dSuccessGoOrders);
	}

	private void setViewAttrs() {
		titleTV.setText(AppGlobalContainer.getLangSet("thankyou"));
		nameTV.setText(orderItem.getProduct().getTranslatedTitleIfExists());
		goOrderBtn.setText(AppGlobalContainer.getLangSet("go_to_my_orders"));

		// The profile username is the default; a customer name replaces it only when it is
		// non-null and not blank, so "  " still falls back to the username.
		String username = UserProfileModel.username;

		if (orderItem.getCustomerName() != null
				&& orderItem.getCustomerName().trim().length() > 0) {
			username = orderItem.getCustomerName();
		}

		String points = Util.getFormattedNumber(orderItem.getPoints());

		// The localized template holds %%1 for the name and %%2 for the formatted points;
		// String.replace swaps every occurrence of each.
		String desc = AppGlobalContainer.getLangSet("donate_to");
		desc = desc.replace("%%1", username);
		desc = desc.replace("%%2", points);

		descTV.setText(desc);

		emailTV.setText(AppGlobalContainer.getLangSet("donate_notice"));

		goOrderBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each tap builds a fresh order list view on the same navigation controller and
				// shows it.
				new CommerceOrderMainView(navigation, context, null)
						.showPage(true);
			}
		});
	}

	@Override
	public String getPageName() {
		return AppGlobalContainer.getLangSet("donation");
	}

	@Override
	public void onBackClick() {
		// Back removes this page from the navigation stack.
		navigation.pop();
	}

}
