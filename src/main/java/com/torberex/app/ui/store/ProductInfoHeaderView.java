/*
 * Fills a product header: title image and text, a label, a price line in points and, for donation
 * products, a funding panel with dates, progress, supporters and days left. updateViews stores the
 * product and its type and then fills the title, label, donation and price panels, and each of
 * these reads those two fields. The view fetches nothing itself; the owning fragment pushes each
 * product in.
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
import com.torberex.app.model.Product;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Calendar;
import java.util.Date;

/**
 * It shows product's info.
 * <p/>
 * In ProductDetailFragment, I define to view this in header
 */
public class ProductInfoHeaderView extends FrameLayout implements iViewUpdate<Product> {
    private TextView titleTV;
    private ImageView titleIV;
    private TextView dealsHeadTV;
    private TextView priceTV;
    private TextView priceInfoTV;
    private LinearLayout donateLL;
    private TextView donateDayTV;
    private TextView collectedPtTV;
    private TextView needPtTV;
    private TextView supportersTV;
    private TextView dayLeftTV;
    private ProgressBar donatePB;

    private Context context;
    private Product product;
    /**
     * COMMON until updateViews sets the real type.
     */
    private Product.TYPE productType = Product.TYPE.COMMON;

    public ProductInfoHeaderView(Context context) {
        super(context);

        this.context = context;

        initViews();
    }

    /**
     * Inflates with attach set to true, so view is this frame. The two captions get fixed English
     * text.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_product_info_header, this, true);

        donateLL = (LinearLayout) view.findViewById(R.id.dealsDonatePan);
        titleIV = (ImageView) view.findViewById(R.id.dealsTitleImg);
        titleTV = (TextView) view.findViewById(R.id.dealsTitle);

        dealsHeadTV = (TextView) view.findViewById(R.id.dealsHead);
        priceTV = (TextView) view.findViewById(R.id.dealsPrice);
        priceInfoTV = (TextView) view.findViewById(R.id.dealsPriceInfo);

        donateDayTV = (TextView) view.findViewById(R.id.dealsDonateDay);
        collectedPtTV = (TextView) view.findViewById(R.id.dealsDonateCollect);
        needPtTV = (TextView) view.findViewById(R.id.dealsDonateNeed);

        supportersTV = (TextView) view.findViewById(R.id.dealsDonateSuppoterNum);
        dayLeftTV = (TextView) view.findViewById(R.id.dealsDonateLeft);

        donatePB = (ProgressBar) view.findViewById(R.id.dealsDonateProgress);

        TextView supportersTxtTV = (TextView) view.findViewById(R.id.dealsDonateSuppotersText);
        TextView dayLeftTxtTV = (TextView) view.findViewById(R.id.dealsDonateLeftText);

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
        ImageLoader.getInstance().displayImage(product.getPictureURL(), titleIV, ImageUtil.imgExactlyOptions);
        titleTV.setText(product.getTranslatedTitleIfExists());
    }

    /**
     * Points are price times 2000, cut to an int. For example, price 1.5 gives 3000 points,
     * followed by " / <sign> 1.5", or by the points-only text for point-only products.
     */
    private void setPricePan() {
        int price = (int) (product.getPrice() * 2000);
        priceTV.setText(Util.getFormattedNumberString(price) + context.getString(R.string.points_unit));
        if (product.isPointOnly()) {
            priceInfoTV.setText(" / " + AppGlobalContainer.getLangSet("pts_only"));
        } else {
            priceInfoTV.setText(" / " + product.getCurrencySign() + " " + product.getPrice());
        }
    }

    /**
     * Only DONATION touches the panel; for other types its visibility stays as the layout sets it.
     * Example: stock 100 and sold 25 give a bar at 25 of 100, 50000 raised points and 25
     * supporters.
     */
    private void setDonationPan() {
        if (productType == Product.TYPE.DONATION) {
            donateLL.setVisibility(View.VISIBLE);

            // Both dates are formatted MM/dd/yyyy and joined with " ~ ".
            String day = DateFormat.format("MM/dd/yyyy", product.getValidFrom().getTime()) + " ~ " + DateFormat.format("MM/dd/yyyy", product.getValidTo().getTime());
            donateDayTV.setText(day);

            int need = product.getStock();
            int collected = product.getSold();

            donatePB.setMax(need);
            donatePB.setProgress(collected);

            int collectedPt = collected * 2000;

            collectedPtTV.setText(Util.getFormattedNumberString(collectedPt));
            needPtTV.setText("Raised");

            supportersTV.setText(Util.getFormattedNumberString(collected));
            dayLeftTV.setText(String.valueOf(caldate((product.getValidTo()))));
        }
    }

    /**
     * Shipping wins over type. Next come the four TICKET to HAPPYMONEY types, then EVENT, and
     * otherwise the label is hidden.
     */
    private void setLabelPan() {
        if (product.isShipping()) {
            dealsHeadTV.setText(AppGlobalContainer.getLangSet("i_shipping"));
            dealsHeadTV.setBackgroundResource(R.color.torberex);
        } else if (productType == Product.TYPE.TICKET || productType == Product.TYPE.CULTURELAND || productType == Product.TYPE.GIFTISHOW || productType == Product.TYPE.HAPPYMONEY) {
            dealsHeadTV.setText(AppGlobalContainer.getLangSet("k_shipping"));
        } else if (productType == Product.TYPE.EVENT) {
            dealsHeadTV.setBackgroundResource(R.color.red);
            dealsHeadTV.setText(AppGlobalContainer.getLangSet("event_applier_only"));
        } else {
            dealsHeadTV.setVisibility(View.GONE);
        }
    }

    /**
     * Whole days are counted by dividing epoch milliseconds, shifted by the local zone and
     * daylight offsets, by 86,400,000, so days split at local midnight. Adds 1 so the end day
     * counts: tomorrow gives 2, today gives 1, and past dates give 0 or less. Returns -1 if
     * anything throws, such as a null date.
     */
    public int caldate(Date date) {

        int i = -1;

        try {
            Calendar today = Calendar.getInstance();
            Calendar dday = Calendar.getInstance();
            dday.setTime(date);

            long day = (dday.getTimeInMillis() + dday.get(Calendar.ZONE_OFFSET) + dday.get(Calendar.DST_OFFSET)) / 86400000;
            long tday = (today.getTimeInMillis() + today.get(Calendar.ZONE_OFFSET) + today.get(Calendar.DST_OFFSET)) / 86400000;
            long count = (day - tday);
            i = (int) count + 1;

        } catch (Exception e) {
            e.printStackTrace();
            i = -1;
        }
        return i;
    }

    /**
     * model must not be null. product and productType are set before setContent because every
     * panel reads them.
     */
    @Override
    public void updateViews(Product model) {
        product = model;
        productType = product.getProductType();

        setContent();
    }

    /**
     * Does nothing; this view shows only what updateViews receives.
     */
    @Override
    public void reqUpdateModel() {

    }
}
