/*
 * Renders one order as a row inflated from order_item_layout, showing the product title and
 * thumbnail, the total price, the option, the quantity and a status label. setCommerceInfo must be
 * called with each order before the row is meaningful. It stores the order, its product and the
 * product type, then runs the panel setters, which read those fields. Because OrderAdapter reuses
 * rows, the setters that toggle visibility set it on every call rather than relying on the
 * inflated defaults.
 */
package com.torberex.app.ui.commerce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.Commerce;
import com.torberex.app.model.CommerceOrderItem;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.AutoScaleTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CommerceOrderView extends FrameLayout {
    private Commerce product;
    private CodeBook.PRODUCT_TYPE productType;
    private CommerceOrderItem order;
    private LinearLayout optionLL, quantityLL, statusLL;
    private ImageView itemIV, arrowIV;
    private TextView payTV, itemNameTV, optionTV, quantitiyTV, statusTV;
    private AutoScaleTextView totalPriceTV;
    private Context context;
    private static String TAG = CommerceOrderView.class.getSimpleName();

    public CommerceOrderView(Context context) {
        super(context);
        this.context = context;
        setView();
    }

    /**
     * Inflates into this FrameLayout with attach set to true so findViewById finds the children.
     * The fixed captions are set once here from language strings, while the value fields are
     * filled for each order.
     */
    private void setView() {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.order_item_layout, this, true);

        TextView optionTxtTV = (TextView) findViewById(R.id.orderItemOptionTxt);
        TextView quantitiyTxtTV = (TextView) findViewById(R.id.orderItemQuantityTxt);
        TextView statusTxtTV = (TextView) findViewById(R.id.orderItemStatusTxt);
        TextView totalPriceTxtTV = (TextView) findViewById(R.id.orderItemTotalTxt);

        optionLL = (LinearLayout) findViewById(R.id.orderItemOptionPan);
        quantityLL = (LinearLayout) findViewById(R.id.orderItemQuantityPan);
        statusLL = (LinearLayout) findViewById(R.id.orderItemStatusPan);

        itemIV = (ImageView) findViewById(R.id.orderItemImg);
        arrowIV = (ImageView) findViewById(R.id.orderItemArrow);

        payTV = (TextView) findViewById(R.id.orderItemPay);
        itemNameTV = (TextView) findViewById(R.id.orderItemName);
        optionTV = (TextView) findViewById(R.id.orderItemOptionVal);
        quantitiyTV = (TextView) findViewById(R.id.orderItemQuantityVal);
        statusTV = (TextView) findViewById(R.id.orderItemStatusVal);
        totalPriceTV = (AutoScaleTextView) findViewById(R.id.orderItemTotalVal);

        payTV.setText(AppGlobalContainer.getLangSet("complete_order"));
        optionTxtTV.setText(AppGlobalContainer.getLangSet("option"));
        quantitiyTxtTV.setText(AppGlobalContainer.getLangSet("quantity"));
        statusTxtTV.setText(AppGlobalContainer.getLangSet("status"));
        totalPriceTxtTV.setText(AppGlobalContainer.getLangSet("total"));
    }

    /**
     * order.getProduct() is dereferenced at once, so an order without a product throws here. The
     * product type is cached for the panel setters.
     */
    public void setCommerceInfo(CommerceOrderItem order) {
        this.order = order;
        this.product = order.getProduct();
        this.productType = this.product.getProductType();
        setViewAttrs();
    }

    private void setViewAttrs() {
        setProductPan();
        setTotalPricePan();
        setOptionPan();
        setQuantityPan();
        setStatusPan();
    }

    /**
     * ORDERED shows the pay label and arrow. CANCELED hides both and shows the cancel text. Any
     * other status hides the pay label, keeps the arrow and picks a label by product type. The
     * status panel starts hidden and is shown only by a branch that sets its text.
     */
    private void setStatusPan() {
        CodeBook.BUY_STATUS buyStatus = this.order.getBuyStatus();
        // This reset matters because the row may be reused from an order that showed a status.
        statusLL.setVisibility(View.GONE);

        if (buyStatus == CodeBook.BUY_STATUS.ORDERED) {
            payTV.setVisibility(View.VISIBLE);
            arrowIV.setVisibility(View.VISIBLE);
            statusLL.setVisibility(View.GONE);
        } else if (buyStatus == CodeBook.BUY_STATUS.CANCELED) {
            payTV.setVisibility(View.GONE);
            arrowIV.setVisibility(View.GONE);
            statusLL.setVisibility(View.VISIBLE);
            statusTV.setText(AppGlobalContainer.getLangSet("cancel"));
        } else {
            payTV.setVisibility(View.GONE);
            arrowIV.setVisibility(View.VISIBLE);

            // PayPal-type products: PAID shows paypal_review and DONE shows done, while other
            // statuses keep the panel hidden.
            if (productType == CodeBook.PRODUCT_TYPE.PAYPAL) {
                if (buyStatus == CodeBook.BUY_STATUS.PAID) {
                    statusLL.setVisibility(View.VISIBLE);
                    statusTV.setText(AppGlobalContainer.getLangSet("paypal_review"));
                } else if (buyStatus == CodeBook.BUY_STATUS.DONE) {
                    statusLL.setVisibility(View.VISIBLE);
                    statusTV.setText(AppGlobalContainer.getLangSet("done"));
                }
            } else if (productType == CodeBook.PRODUCT_TYPE.OCOUPON || productType == CodeBook.PRODUCT_TYPE.GIFTISHOW || productType == CodeBook.PRODUCT_TYPE.HAPPYMONEY) {
                // OCOUPON, GIFTISHOW and HAPPYMONEY share the paypal_review text for PAID but show
                // sent once DONE.
                if (buyStatus == CodeBook.BUY_STATUS.PAID) {
                    statusLL.setVisibility(View.VISIBLE);
                    statusTV.setText(AppGlobalContainer.getLangSet("paypal_review"));
                } else if (buyStatus == CodeBook.BUY_STATUS.DONE) {
                    statusLL.setVisibility(View.VISIBLE);
                    statusTV.setText(AppGlobalContainer.getLangSet("sent"));
                }
            } else {
                statusLL.setVisibility(View.GONE);
            }
        }
    }

    private void setQuantityPan() {
        // The count text is set before the type check, so hidden panels on reused rows still hold
        // the current value.
        quantitiyTV.setText(String.valueOf(order.getQuantity()));

        if (productType == CodeBook.PRODUCT_TYPE.DONATION || productType == CodeBook.PRODUCT_TYPE.EVENT) {
            quantityLL.setVisibility(View.GONE);
        } else {
            quantityLL.setVisibility(View.VISIBLE);
        }
    }

    private void setProductPan() {
        itemNameTV.setText(product.getTranslatedTitleIfExists());
        // displayImage on the shared Universal Image Loader instance loads the thumbnail
        // asynchronously, using ImageUtil.simpleOptions.
        ImageLoader.getInstance().displayImage(product.getThumbnail1URL(), itemIV, ImageUtil.simpleOptions);
    }

    private void setOptionPan() {
        // getOption is read only when hasOption is true.
        if (order.hasOption()) {
            optionLL.setVisibility(View.VISIBLE);
            optionTV.setText(order.getOption().getOptionName());
        } else {
            optionLL.setVisibility(View.GONE);
        }
    }

    private void setTotalPricePan() {
        // The prefix is the currency code, a space, then the sign: code "USD" and sign "$" give
        // "USD $", so an amount of 5 reads "USD $5".
        String currencyCode = this.product.getCurrencyCode() + " " + this.product.getCurrencySign();

        // Point-only products always show the formatted points plus the points unit, even when the
        // points are zero.
        if (this.product.isPointOnly()) {
            totalPriceTV.setText(Util.getFormattedNumber(order.getPoints())
                    + this.context.getString(R.string.points_unit));
        } else {
            // Points come first, then " / " and the priced amount if both are positive. If neither
            // is positive the text is set empty, which clears any price left on a reused row.
            String price = "";

            // display mixture price
            if (order.getPoints() > 0) {
                price += Util.getFormattedNumber(order.getPoints()) + this.context.getString(R.string.points_unit);

                if (order.getAmount() > 0) {
                    price += " / " + currencyCode + String.valueOf(order.getAmount());
                }
            } else if (order.getAmount() > 0) {
                price += currencyCode + String.valueOf(order.getAmount());
            }

            totalPriceTV.setText(price);
        }
    }
}
