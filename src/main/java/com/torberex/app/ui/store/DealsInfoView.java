/*
 * Shows a deal's address, phone, hours and opening days with reservation, parking and day icons,
 * all filled once from the Commerce given to the constructor. The constructor inflates the layout
 * and looks up its views before filling them, because the fill step writes to those fields.
 */
package com.torberex.app.ui.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.model.Commerce;

public class DealsInfoView extends LinearLayout {
	private Context context;
	private Commerce deals;
	private LinearLayout placeLL, contactLL, timeLL, dayLL;
	private ImageView reservationImg, parkingImg, dayImg;
	private TextView addrTxt, contactTxt, timeTxt, dayTxt;

	public DealsInfoView(Context _context, Commerce _deals) {
		super(_context);
		context = _context;
		deals = _deals;
		drawView();
		setContent();
	}
	
	private void drawView() {
		LayoutInflater inf = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing true attaches the inflated layout to this view itself, so the ids below are
		// found among this view's own children.
		inf.inflate(R.layout.deals_info_layout, this, true);
		
		placeLL = (LinearLayout) findViewById(R.id.dealsPlaceL);
		contactLL = (LinearLayout) findViewById(R.id.dealsContactL);
		timeLL = (LinearLayout) findViewById(R.id.dealstimeL);
		dayLL = (LinearLayout) findViewById(R.id.dealsDayL);

		reservationImg = (ImageView) findViewById(R.id.dealsRes);
		parkingImg = (ImageView) findViewById(R.id.dealsP);
		dayImg = (ImageView) findViewById(R.id.dealsDayIcon);

		addrTxt = (TextView) findViewById(R.id.dealsPlace);
		contactTxt = (TextView) findViewById(R.id.dealsContact);
		timeTxt = (TextView) findViewById(R.id.dealsTime);
		dayTxt = (TextView) findViewById(R.id.dealsDay);
	}
	
	private void setContent() {
		// A deal that takes reservations hides the reservation icon; a deal without parking, or
		// one that is always open, gets a different drawable on the matching icon.
		if(deals.getReservation()) {
			reservationImg.setVisibility(View.GONE);
		}
		
		if(!deals.getParking()) {
			parkingImg.setImageResource(R.drawable.caution_11);
		}
		
		if(deals.getAlwaysOpen()) {
			dayImg.setImageResource(R.drawable.caution_06);
		}

		addrTxt.setText(deals.getAddress());
		contactTxt.setText(deals.getTel());
		timeTxt.setText(deals.getHours());
		dayTxt.setText(deals.getOpeningDays());
		
		// Each row is hidden when its text is blank after trimming or is exactly the string
		// "null"; for example, an address of "  " hides the place row.
		if(addrTxt.getText().toString().trim().length() <= 0 || "null".equals(addrTxt.getText().toString())) {
			placeLL.setVisibility(View.GONE);
		}
		if(contactTxt.getText().toString().trim().length() <= 0 || "null".equals(contactTxt.getText().toString())) {
			contactLL.setVisibility(View.GONE);
		}
		if(timeTxt.getText().toString().trim().length() <= 0 || "null".equals(timeTxt.getText().toString())) {
			timeLL.setVisibility(View.GONE);
		}
		if(dayTxt.getText().toString().trim().length() <= 0 || "null".equals(dayTxt.getText().toString())) {
			dayLL.setVisibility(View.GONE);
		}
	}
}
