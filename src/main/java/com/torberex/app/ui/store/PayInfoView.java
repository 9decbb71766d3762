/*
 * Builds and drives a payment-details panel for one store product, showing unit price, option,
 * quantity, shipping, total and points to spend. The constructor inflates the layout, labels it
 * from the language set and runs updateViews, which wires each sub-panel in turn. Points-only
 * products turn money amounts into points by multiplying by 2000; other products show amounts in
 * the product currency, plus an asynchronous conversion into the user's currency. Picking a
 * quantity or a points amount calls storeManager.calculatePaymentInfo, and updateProductInfo takes
 * the new total and shipping cost to refresh totals and the points choices, which the getters then
 * expose.
 */
package com.torberex.app.ui.store;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.api.StoreController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Product;
import com.torberex.app.model.ProductItemOption;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PayInfoView extends LinearLayout implements iViewUpdate {

    private final String TAG = PayInfoView.class.getSimpleName();

    private Context context;
    private Product productItem;
    private StoreManager storeManager;

    private String productCurrencySign;
    private String myCurrencySign;

    /**
     * Starts as a fresh option so getOptionID has an object to read before the user picks any
     * option.
     */
    private ProductItemOption currentOption = new ProductItemOption();
    /**
     * Copied from the product in the constructor; nearly every method uses it to choose between
     * the points path and the currency path.
     */
    private boolean pointsOnly = false;
    private boolean useAllPtChecked = false;

    /**
     * Quantity starts at 1 and changes only through the quantity dialog.
     */
    private int quantity = 1;
    private int usePoints = 0;
    /**
     * Cap on points spendable in the currency path, recomputed in setUsablePointsList from
     * per-unit points and shipping.
     */
    private int maxUsablePoints = 0;
    /**
     * The user's spendable points, recomputed on every setPointsPan call.
     */
    private int userUsablePoints = 0;
    /**
     * Step size of the points choice list; the default is replaced from the product in the
     * currency path only.
     */
    private int pointsPerUnitPrice = 2000;

    /**
     * Unit price: a point count in points-only mode, otherwise in product currency.
     */
    private double price = 0;
    private double shippingCost = 0;
    /**
     * Holds the unit price after setPricePan and the order total after setTotalPricePan, in points
     * when points-only.
     */
    private double totalPrice = 0;

    /**
     * Point amounts offered in the points dialog, kept as strings so they can be shown directly
     * and parsed back on selection.
     */
    private List<String> selectPtList = new ArrayList<String>();

    private TextView priceTV, myPriceTV, shippCostTV, optionTV, quantityTV,
            pointsOnlyPtTV, totalTV, myTotalTV, pointAvailableTV, pointReqTV, pointUseTv;
    private ImageView pointUseAllCheckIV;
    private LinearLayout optionLL, shipCostLL, myPtLL, pointsInfoLL;

    public PayInfoView(Context context, Product productItem, StoreManager storeManager) {
        super(context);

        this.context = context;
        this.productItem = productItem;
        this.storeManager = storeManager;
        // Read once here, so a product that later changes to or from points-only is not reflected
        // in this view.
        this.pointsOnly = productItem.isPointOnly();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_product_pay_info, this, true);

        TextView payDetailTextTV = (TextView) findViewById(R.id.buy_detail_info_txt);
        TextView priceTextTV = (TextView) findViewById(R.id.customer_price_label);
        TextView shipCostTextTV = (TextView) findViewById(R.id.dealsBuyShipCostText);
        TextView optionTextTV = (TextView) findViewById(R.id.buy_option_label);
        TextView quantityTextTV = (TextView) findViewById(R.id.dealsBuyQuantityText);
        TextView myPtTextTV = (TextView) findViewById(R.id.dealsBuyMyPtText);
        TextView totalAmountTextTV = (TextView) findViewById(R.id.dealsBuyTotalText);
        TextView pointInfoTextTV = (TextView) findViewById(R.id.buy_point_info_label);
        TextView pointCurTextTV = (TextView) findViewById(R.id.dealsBuyCurPtText);
        TextView pointUseTextTV = (TextView) findViewById(R.id.buy_use_points_label);
        TextView pointUseAllTextTV = (TextView) findViewById(R.id.buy_use_all_txt);

        optionLL = (LinearLayout) findViewById(R.id.buy_option_pan);
        shipCostLL = (LinearLayout) findViewById(R.id.dealsBuyShipCostPan);
        myPtLL = (LinearLayout) findViewById(R.id.dealsBuyMyPtPan);
        pointsInfoLL = (LinearLayout) findViewById(R.id.buy_point_pan);

        priceTV = (TextView) findViewById(R.id.dealsBuyPrice);
        myPriceTV = (TextView) findViewById(R.id.dealsBuyMyPrice);
        shippCostTV = (TextView) findViewById(R.id.dealsBuyShipCost);
        optionTV = (TextView) findViewById(R.id.dealsBuyOption);
        quantityTV = (TextView) findViewById(R.id.dealsBuyQuantity);
        pointsOnlyPtTV = (TextView) findViewById(R.id.dealsBuyMyPt);
        totalTV = (TextView) findViewById(R.id.dealsBuyTotal);
        myTotalTV = (TextView) findViewById(R.id.dealsBuyMyTotal);
        pointAvailableTV = (TextView) findViewById(R.id.dealsBuyCurPt);
        pointReqTV = (TextView) findViewById(R.id.dealsBuyReqPt);
        pointUseTv = (TextView) findViewById(R.id.buy_use_points_txt);
        pointUseAllCheckIV = (ImageView) findViewById(R.id.buy_use_all_check);

        payDetailTextTV.setText(AppGlobalContainer.getLangSet("pay_info"));
        priceTextTV.setText(AppGlobalContainer.getLangSet("price"));
        shipCostTextTV.setText(AppGlobalContainer.getLangSet("shipping_cost"));
        optionTextTV.setText(AppGlobalContainer.getLangSet("option"));
        quantityTextTV.setText(AppGlobalContainer.getLangSet("quantity"));
        myPtTextTV.setText(AppGlobalContainer.getLangSet("avail_points"));
        totalAmountTextTV.setText(AppGlobalContainer.getLangSet("total"));
        pointInfoTextTV.setText(AppGlobalContainer.getLangSet("point_info"));
        pointCurTextTV.setText(AppGlobalContainer.getLangSet("avail_points"));
        pointUseTextTV.setText(AppGlobalContainer.getLangSet("use_points"));
        pointUseAllTextTV.setText(AppGlobalContainer.getLangSet("use_all_points"));

        optionTV.setText(AppGlobalContainer.getLangSet("select"));

        // Runs after every view is looked up, since each set function writes to those fields.
        updateViews(null);
    }

    @Override
    public void updateViews(Object model) {
        // Order matters: setPricePan uses the currency signs set here, and setQuantityPan's click
        // handler reads userUsablePoints, which setPointsPan fills.
        setCurrencySign();
        setOptionPan();
        setQuantityPan();
        setPricePan();
        setPointsPan();
    }

    @Override
    public void reqUpdateModel() {

    }

    /************************************* Pay Info - Set Functions ************************************************/

    private void setCurrencySign() {
        // In points-only mode both signs stay unset, since only the currency path reads them.
        if( !pointsOnly ) {
            // Falls back to the currency code when the product has no usable sign; the user's sign
            // below follows the same rule.
            productCurrencySign = (CharUtil.isValidString(productItem.getCurrencySign())) ?
                    productItem.getCurrencySign() : productItem.getCurrencyCode();
            myCurrencySign = (CharUtil.isValidString(UserProfileModel.currencySign)) ?
                    UserProfileModel.currencySign : UserProfileModel.currencyCode;
        }
    }

    private void setOptionPan() {
        // Without options no click handler is attached and the option row keeps its layout
        // visibility.
        if (productItem.hasOptions()) {
            optionLL.setVisibility(View.VISIBLE);
            optionTV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The list is rebuilt on each tap, so option validity is checked at that
                    // moment; the two lists are filled together, so the dialog's index matches
                    // both.
                    List<ProductItemOption> optionList = productItem.getOptionList();
                    final ArrayList<ProductItemOption> selectableOptionList = new ArrayList<>();
                    final ArrayList<String> nameList = new ArrayList<>();
                    int optionCount = optionList.size();
                    for (int i = 0; i < optionCount; i++) {
                        if (optionList.get(i).isValid()) {
                            selectableOptionList.add(optionList.get(i));
                            nameList.add(optionList.get(i).getOptionName());
                        }
                    }
                    showOptionSelectDialog(selectableOptionList, nameList);
                }
            });
        }
    }

    private void setQuantityPan() {
        quantityTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Caps quantity by stock and per-order limit, e.g. 5 in stock and 3 per order
                // gives 3; zero or negative becomes 1.
                int maxQuantity = Math.min(productItem.getAvailableCount(), productItem.getMaxPerOrder());
                if( maxQuantity <= 0)
                    maxQuantity = 1;
                final List<String> quantityList = new ArrayList<String>();
                for (int i = 1; i <= maxQuantity; i++) {
                    // In points-only mode, stops at the first quantity the user cannot pay for:
                    // with 5000 points and 2000 per unit the list is "1","2", and with under 2000
                    // it is empty.
                    if(pointsOnly && userUsablePoints < (productItem.getMaxPayPoints() * i))
                        break;
                    quantityList.add(String.valueOf(i));
                }
                showQuantitySelectDialog(quantityList);
            }
        });
    }

    private void setPricePan() {
        if( pointsOnly ) {
            // Converts money to points, e.g. 1.5 becomes 3000 points; the int casts below drop any
            // fraction.
            price = productItem.getPrice() * 2000.0;
            priceTV.setText(Util.getFormattedNumberString((int) price) + context.getString(R.string.points_unit));
            totalTV.setText(Util.getFormattedNumberString((int) (price * quantity)) + context.getString(R.string.points_unit));
        }
        else {
            price = productItem.getPrice();
            priceTV.setText(productCurrencySign + " " + price);
            totalTV.setText(productCurrencySign + " " + (price * quantity));

            // The converted price appears later, when the exchange request returns.
            setCurrencyExchange(price, myPriceTV);
        }

        // Set to the unit price, not price times quantity; updateProductInfo overwrites it with
        // the real total.
        totalPrice = price;
    }

    private void setPointsPan() {
        // Stays at zero points when the computed balance is zero or negative.
        String userPtStr = "0" + context.getString(R.string.points_unit);
        // Unused gift points are taken out of the balance, e.g. 10000 available with 3000 gifted
        // and 1000 used leaves 8000.
        userUsablePoints = UserProfileModel.availablePoints
                - (UserProfileModel.giftPoints - UserProfileModel.giftUsedPoints);
        if (userUsablePoints > 0) {
            userPtStr = Util.getFormattedNumberString(userUsablePoints) +
                    context.getString(R.string.points_unit);
        }

        if( pointsOnly ) {
            pointsInfoLL.setVisibility(View.GONE);
            myPtLL.setVisibility(View.VISIBLE);
            pointsOnlyPtTV.setText(userPtStr);
            // Compares against one unit only; the dialog can open while the view is still being
            // built.
            if(price > userUsablePoints) {
                StoreManager.showInvalidDialog(context, AppGlobalContainer.getLangSet("not_enough_pts"),
                        AppGlobalContainer.getLangSet("ok"));
            }
        } else {
            pointsPerUnitPrice = productItem.getPointsPerUnitPrice();

            String minUsePtStr = AppGlobalContainer.getLangSet("min_use_pts");
            // Fills the %%1 placeholder with the step size and underlines the whole text.
            SpannableString content = new SpannableString(minUsePtStr.replace("%%1", String.valueOf(pointsPerUnitPrice)));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            pointReqTV.setText(content);

            // Points can be chosen only when the user has at least one step; otherwise both tap
            // targets just show the not-enough dialog.
            if (userUsablePoints >= pointsPerUnitPrice) {
                pointAvailableTV.setText(Util.getFormattedNumberString(userUsablePoints) +
                        context.getString(R.string.points_unit));
                pointsOnlyPtTV.setText(Util.getFormattedNumberString(userUsablePoints) +
                        context.getString(R.string.points_unit));

                pointUseTv.setOnClickListener(pointUseListener);
                pointUseAllCheckIV.setOnClickListener(pointUseAllListener);
            } else {
                pointUseTv.setOnClickListener(pointsNotEnough);
                pointUseAllCheckIV.setOnClickListener(pointsNotEnough);
            }
        }
    }

    /**
     * The field is set first because setShippingPan and setUsablePointsList both read it.
     */
    public void updateProductInfo(double totalPrice, double shippingCost) {
        this.shippingCost = shippingCost;

        setTotalPricePan(totalPrice);
        setShippingPan();
        setUsablePointsList();
    }

    private void setTotalPricePan(double totalPrice) {
        if( pointsOnly ) {
            // E.g. a total of 2.5 becomes 5000 points; when the user can afford it, all of it is
            // marked for use, otherwise usePoints keeps its earlier value.
            int totalPricePt = (int) (totalPrice * 2000.0);
            totalTV.setText(Util.getFormattedNumberString(totalPricePt) + context.getString(R.string.points_unit));
            if( totalPricePt <= userUsablePoints) {
                usePoints = totalPricePt;
            }
            this.totalPrice = totalPricePt;
        }
        else {
            totalTV.setText(productCurrencySign + " " + totalPrice);
            setCurrencyExchange(totalPrice, myTotalTV);
            this.totalPrice = totalPrice;
        }
    }

    private void setShippingPan() {
        // Only shipping products show the row; in points-only mode the field itself is converted,
        // so afterwards it holds points, not money.
        if( productItem.isShipping() ) {
            shipCostLL.setVisibility(View.VISIBLE);
            if(pointsOnly) {
                shippingCost = shippingCost * 2000.0;
                shippCostTV.setText(Util.getFormattedNumberString((int)shippingCost) +
                        context.getString(R.string.points_unit));
            }
            else
                shippCostTV.setText(productCurrencySign + " " + shippingCost);
        }
    }

    private void setUsablePointsList() {
        if (!pointsOnly) {
            // E.g. 3000 max points per unit, quantity 2 and shipping 1.5 gives 6000 + 3000 = 9000.
            maxUsablePoints = (int) (productItem.getMaxPayPoints() * quantity + shippingCost * 2000.0);

            selectPtList.clear();
            int usePt = 0;
            int cnt = 0;
            // Offers amounts from 0 upward in steps, never above either limit; step 2000, cap 9000
            // and balance 7500 gives 0, 2000, 4000, 6000.
            while (usePt <= maxUsablePoints && usePt <= userUsablePoints) {
                String usePtStr = String.valueOf(usePt);
                selectPtList.add(usePtStr);
                usePt += pointsPerUnitPrice;
                cnt++;
            }

            // The list is empty only if either limit is negative, because 0 is otherwise always
            // added.
            if (selectPtList.size() > 0) {
                int lastSelectPt = Integer.parseInt(selectPtList.get(selectPtList.size() - 1));
                // Adds a final non-step amount so the user can reach the real limit: in the
                // example above 7500 is appended, and with a balance of 10000 it would be 9000.
                if (lastSelectPt < maxUsablePoints) {
                    if (userUsablePoints >= maxUsablePoints) {
                        selectPtList.add(String.valueOf(maxUsablePoints));
                    }
                    else if (userUsablePoints > lastSelectPt) {
                        selectPtList.add(String.valueOf(userUsablePoints));
                    }
                }
            }
        }
    }

    /**
     * Resets the chosen points and unchecks the use-all box; called before each new points pick
     * and on every quantity change.
     */
    public void clearUsePt() {
        usePoints = 0;
        pointUseTv.setText("0");
        useAllPtChecked = false;
        pointUseAllCheckIV.setImageResource(R.drawable.btn_checkbox_u);
    }

    /**************************************** Listeners ***************************************************/

    OnClickListener pointUseListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            DialogFactory.makeSimpleSelectDialog(context, AppGlobalContainer.getLangSet("select"),
                    selectPtList, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Clearing first unchecks use-all, so a specific amount and the
                            // use-all state never both hold.
                            clearUsePt();

                            String usePtStr = selectPtList.get(which);
                            usePoints = Integer.parseInt(usePtStr);
                            pointUseTv.setText(Util.getFormattedNumberString(usePoints));

                            // Lets the manager recompute the payment using the new usePoints.
                            storeManager.calculatePaymentInfo();
                        }
                    }).show();
        }
    };

    OnClickListener pointUseAllListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Toggles between zero and the most the user can spend, e.g. a balance of 7500 against
            // a cap of 9000 gives 7500.
            if (useAllPtChecked) {
                usePoints = 0;
                pointUseAllCheckIV.setImageResource(R.drawable.btn_checkbox_u);
            } else {
                usePoints = Math.min(userUsablePoints, maxUsablePoints);
                pointUseAllCheckIV.setImageResource(R.drawable.btn_checkbox_c);
            }
            pointUseTv.setText(Util.getFormattedNumberString(usePoints));

            // The flag is flipped only after acting on its old value.
            useAllPtChecked = !useAllPtChecked ? true : false;

            storeManager.calculatePaymentInfo();
        }
    };

    OnClickListener pointsNotEnough = new OnClickListener() {
        @Override
        public void onClick(View v) {
            StoreManager.showInvalidDialog(context, AppGlobalContainer.getLangSet("not_enough_pts"),
                    AppGlobalContainer.getLangSet("ok"));
        }
    };

    /**
     * Asks for a conversion from the product's currency to the user's and writes the result into
     * the given text view when it arrives.
     */
    private void setCurrencyExchange(final double amount, final TextView textView) {
        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String exchangedPrice = response.optString("rhs");

                // Keeps one digit after the point, e.g. "12.345" has its point at index 2 and
                // length 6 > 4, so it becomes "12.3"; "12.3" is left as is.
                if( exchangedPrice.contains(".") && exchangedPrice.length() > exchangedPrice.indexOf(".") + 2 )
                    exchangedPrice = exchangedPrice.substring(0, exchangedPrice.indexOf(".") + 2);

                String price = "(" + myCurrencySign + " " + exchangedPrice + ")";
                textView.setText(price);
            }
        };

        // On failure the target text view is cleared.
        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException e) {
                textView.setText("");
            }
        };

        StoreController.getCurrencyExchange(context, listener, errorListener,
                productItem.getCurrencyId(), UserProfileModel.currencyID, amount);
    }

    /**************************************** Select Dialogs ***************************************************/

    private void showOptionSelectDialog( final ArrayList<ProductItemOption> selectableOptionList, final ArrayList<String> nameList ) {
        DialogFactory.makeSimpleSelectDialog(context, AppGlobalContainer.getLangSet("option"),
                nameList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only stores the choice for getOptionID; no payment recalculation
                        // follows.
                        currentOption = selectableOptionList.get(which);
                        optionTV.setText(nameList.get(which));
                    }
                }).show();
    }

    private void showQuantitySelectDialog(final List<String> quantityList) {
        DialogFactory.makeSimpleSelectDialog(context, AppGlobalContainer.getLangSet("quantity"),
                quantityList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String quantityStr = quantityList.get(which);
                        quantity = Integer.parseInt(quantityStr);
                        quantityTV.setText(quantityStr);

                        // Point limits depend on quantity, so any earlier points choice is dropped
                        // before recalculating.
                        clearUsePt();
                        storeManager.calculatePaymentInfo();
                    }
                }).show();
    }

    /************************************* Getters And Setters ************************************************/

    public int getUsePoints() {
        return usePoints;
    }

    public void setUsePoints(int usePoints) {
        this.usePoints = usePoints;
    }

    /**
     * In points mode this is a point count once updateProductInfo has run, otherwise an amount in
     * product currency.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getOptionID() {
        return currentOption.getOptionID();
    }

    public double getPrice() {
        return price;
    }

    /**
     * Valid only after setPointsPan has run, which the constructor does through updateViews.
     */
    public int getUserUsablePoints() {
        return userUsablePoints;
    }
}
