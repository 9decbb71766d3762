/*
 * Fills a deal's header card from one Commerce object: its picture and title, a label chosen by
 * shipping and product type, and the price in points with a currency or points-only note. For
 * donation products it also fills a date range, a progress bar, collected points, a supporter
 * count and the days remaining. The constructor reads the product type, inflates the layout and
 * looks up its views, then runs each fill step once; nothing is updated afterwards.
 */
package com.torberex.app.ui.store;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.Commerce;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Calendar;
import java.util.Date;

public class DealsTitleView extends FrameLayout {
	private CodeBook.PRODUCT_TYPE productType = CodeBook.PRODUCT_TYPE.COMMON;

	private Context context;
	private Commerce deals;

	private LinearLayout donateLL;
	private ImageView titleIV;
	private TextView titleTV;
	private TextView dealsHeadTV;
	private TextView priceTV;
	private TextView priceInfoTV;
	private TextView donateDayTV;
	private TextView collectedPtTV;
	private TextView needPtTV;
	private TextView supportersTV;
	private TextView dayLeftTV;
	private ProgressBar donatePB;

	public DealsTitleView(Context _context, Commerce _deals) {
		super(_context);

		context = _context;
		deals = _deals;
		// Read before drawing because the label and donation steps branch on the product type.
		productType = deals.getProductType();

		drawView();
		setContent();
	}

	private void drawView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.deals_title_layout, this, true);

		/* Donation */
		donateLL = (LinearLayout) findViewById(R.id.dealsDonatePan);
		/* Deals title */
		titleIV = (ImageView) findViewById(R.id.dealsTitleImg);
		titleTV = (TextView) findViewById(R.id.dealsTitle);
		dealsHeadTV = (TextView) findViewById(R.id.dealsHead);
		/* Price */
		priceTV = (TextView) findViewById(R.id.dealsPrice);
		priceInfoTV = (TextView) findViewById(R.id.dealsPriceInfo);
		/* Donation */
		donateDayTV = (TextView) findViewById(R.id.dealsDonateDay);
		collectedPtTV = (TextView) findViewById(R.id.dealsDonateCollect);
		needPtTV = (TextView) findViewById(R.id.dealsDonateNeed);
		supportersTV = (TextView) findViewById(R.id.dealsDonateSuppoterNum);
		dayLeftTV = (TextView) findViewById(R.id.dealsDonateLeft);
		donatePB = (ProgressBar) findViewById(R.id.dealsDonateProgress);

		TextView supportersTxtTV = (TextView) findViewById(R.id.dealsDonateSuppotersText);
		TextView dayLeftTxtTV = (TextView) findViewById(R.id.dealsDonateLeftText);
		// These two captions are fixed English text, unlike the other labels, which are looked up
		// through getLangSet.
		supportersTxtTV.setText("Supporters");
		dayLeftTxtTV.setText("Days left");

	}

	private void setContent() {
		setTitlePan();
		setLabelPan();
		setDonationPan();
		setPricePan();
	}

	private void setTitlePan() {
		ImageLoader.getInstance().displayImage(deals.getPictureURL(), titleIV, ImageUtil.imgOptions);
		titleTV.setText(deals.getTranslatedTitleIfExists());
	}

	private void setPricePan() {
		// The price is multiplied by 2000 and truncated to an int for the points figure, e.g. 1.5
		// gives 3000.
		int price = (int) (deals.getPrice() * 2000);
		priceTV.setText(Util.getFormattedNumber(price) + context.getString(R.string.points_unit));

		// Point-only deals show a localized note; other deals show the currency sign and the
		// unconverted price.
		if (deals.isPointOnly()) {
			priceInfoTV.setText(" / " + AppGlobalContainer.getLangSet("pts_only"));
		} else {
			priceInfoTV.setText(" / " + deals.getCurrencySign() + " " + deals.getPrice());
		}
	}

	private void setDonationPan() {
		// Only donation products show this panel; for other types it keeps the visibility set in
		// the layout.
		if (productType == CodeBook.PRODUCT_TYPE.DONATION) {
			donateLL.setVisibility(View.VISIBLE);

			String day = DateFormat.format("MM/dd/yyyy", deals.getValidFrom().getTime()) + " ~ " + DateFormat.format("MM/dd/yyyy", deals.getValidTo().getTime());
			donateDayTV.setText(day);

			int need = deals.getStock();
			int collected = deals.getSold();

			// Stock is the target and sold is the amount reached, so stock 50 and sold 20 fill the
			// bar to 40 percent.
			donatePB.setMax(need);
			donatePB.setProgress(collected);

			// Collected points use the same 2000 factor as the price, e.g. 20 sold gives 40000.
			int collectedPt = (collected * 2000);
			collectedPtTV.setText(Util.getFormattedNumber(collectedPt));
			needPtTV.setText("Raised");

			// The supporter count shown is the same sold figure used for the progress bar.
			supportersTV.setText(Util.getFormattedNumber(collected));
			dayLeftTV.setText(String.valueOf(caldate(
                    deals.getValidTo()
            )));
		}
	}

	private void setLabelPan() {
        // Shipping is checked first, so a shipping deal gets the shipping label whatever its
        // product type.
        if (deals.isShipping()) {
        	dealsHeadTV.setText(AppGlobalContainer.getLangSet("i_shipping"));
        	dealsHeadTV.setBackgroundResource(R.color.torberex);
		} else if (productType == CodeBook.PRODUCT_TYPE.TICKET || productType == CodeBook.PRODUCT_TYPE.CULTURELAND || productType == CodeBook.PRODUCT_TYPE.GIFTISHOW
				|| productType == CodeBook.PRODUCT_TYPE.HAPPYMONEY) {
        	dealsHeadTV.setText(AppGlobalContainer.getLangSet("k_shipping"));	
		} else if (productType == CodeBook.PRODUCT_TYPE.EVENT) {
			dealsHeadTV.setBackgroundResource(R.color.red);
			dealsHeadTV.setText(AppGlobalContainer.getLangSet("event_applier_only"));
		} else {
        	// Types that match no branch hide the label entirely.
        	dealsHeadTV.setVisibility(View.GONE);
		}
	}

    /**
     * Counts calendar days from today to the given date, including both days: a date of today
     * gives 1, tomorrow gives 2 and yesterday gives 0. Any exception during the calculation gives
     * -1.
     */
    public int caldate(Date date) {
        int result;
        try {
            Calendar today = Calendar.getInstance(); // 오늘 날짜
            Calendar dday = Calendar.getInstance();

            dday.setTime(date);

            // The local zone and daylight offsets are added to epoch milliseconds before dividing by
            // 86,400,000, so day boundaries fall at local midnight.
            long day = (dday.getTimeInMillis() + dday.get(Calendar.ZONE_OFFSET) + dday.get(Calendar.DST_OFFSET)) / (24 * 60 * 60 * 1000); // 24시간 60분 60초 * 1000 (1초 = 1000)
            long tday = (today.getTimeInMillis() + today.get(Calendar.ZONE_OFFSET) + today.get(Calendar.DST_OFFSET)) / (24 * 60 * 60 * 1000);

            long count = day - tday; // D-day에서 오늘 날짜를 빼주면 된다.

            result = (int) count + 1;
        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        }

        return result;
    }
}
