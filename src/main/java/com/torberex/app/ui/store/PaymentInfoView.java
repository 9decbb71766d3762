/*
 * Shows the payment panel for one Product: price, total, shipping cost and the user's available
 * store points, and lets the user pick a product option and an order quantity from dialogs. The
 * constructor takes a snapshot of the available store points from the MyProfile singleton, binds
 * the views with ButterKnife, fills the labels from LangSet and then renders once through
 * refreshPayInfo. A quantity pick resets the used-points text and calls the OrderChangeListener.
 * New totals come back through showTotals, which stores them for getTotalPoints and for the
 * not-enough-points check. The caller reads the order through getQuantity, getTotalPoints and
 * getOptionId.
 */
package com.torberex.app.ui.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torberex.app.R;
import com.torberex.app.util.AppConfig;
import com.torberex.app.util.ColorResolver;
import com.torberex.app.util.DisplayUtils;
import com.torberex.app.util.PermissionUtils;
import com.torberex.app.util.ToastHelper;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.Product;
import com.torberex.app.network.model.ProductOption;
import com.torberex.app.network.model.ProductType;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.BindableItem;
import com.torberex.app.widgets.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class PaymentInfoView extends LinearLayout implements BindableItem {

    @BindView(R.id.shopping_cost_layout)
    LinearLayout shipCostLayout;

    @BindView(R.id.buy_point_pan)
    LinearLayout pointsInfoLayout;
    @BindView(R.id.dealsBuyMyPtPan)
    LinearLayout pointsOnlyInfoLayout;
    @BindView(R.id.payment_option_pan)
    LinearLayout optionLayout;

    @BindView(R.id.payment_price_txt)
    TextView priceTxt;
    @BindView(R.id.shipping_cost_txt)
    TextView shippingCostTxt;
    @BindView(R.id.payment_total_txt)
    TextView totalPointsTextView;
    @BindView(R.id.payment_pointonly_txt)
    TextView pointsOnlyTxt;
    @BindView(R.id.payment_min_pt_msg_txt)
    TextView minPointsMsgTxt;
    @BindView(R.id.payment_available_points_txt)
    TextView availablePointTxt;
    @BindView(R.id.payment_use_points_txt)
    TextView pointUseTxt;
    @BindView(R.id.payment_option_txt)
    TextView optionTxt;
    @BindView(R.id.payment_quantity_txt)
    TextView quantityTxt;

    private ProductOption selectedOption;

    private Product product;
    /**
     * quantity starts at 1, so getQuantity gives a usable count before any dialog pick.
     * totalPoints stays 0 until showTotals is called. userStorePoints is read once in the
     * constructor and is not refreshed afterwards.
     */
    private int userStorePoints, totalPoints, quantity = 1;
    private final String TAG = PaymentInfoView.class.getSimpleName();
    private OrderChangeListener orderChangeListener;

    public PaymentInfoView(Context context, Product product) {
        super(context);
        this.product = product;
        userStorePoints = MyProfile.getInstance().getPointInfo().getAvailableStorePoints();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_product_pay_info, this, true);

        ButterKnife.bind(this);

        String productType = product.getType();
        // The title reads "unit_price" only when cash payment is enabled and the type matches one
        // of the three types, compared case-insensitively. In every other case it reads
        // "pay_info".
        if (AppConfig.getInstance().isCashPaymentEnabled() && (ProductType.DONATION.equalsIgnoreCase(productType) || ProductType.ALIPAY.equalsIgnoreCase(productType) || ProductType.PAYPAL.equalsIgnoreCase(productType))) {
            DisplayUtils.setText(this, R.id.payment_info_title_txt, LangSet.getInstance().get("unit_price"));
        } else {
            DisplayUtils.setText(this, R.id.payment_info_title_txt, LangSet.getInstance().get("pay_info"));
        }

        DisplayUtils.setText(this, R.id.info_price_label_txt, LangSet.getInstance().get("price"));
        DisplayUtils.setText(this, R.id.shipping_cost_label_txt, LangSet.getInstance().get("shipping_cost"));
        DisplayUtils.setText(this, R.id.info_option_label_txt, LangSet.getInstance().get("option"));
        DisplayUtils.setText(this, R.id.info_quantity_label_txt, LangSet.getInstance().get("quantity"));
        DisplayUtils.setText(this, R.id.info_available_pt_only_label_txt, LangSet.getInstance().get("avail_points"));
        DisplayUtils.setText(this, R.id.point_info_title_txt, LangSet.getInstance().get("point_info"));
        DisplayUtils.setText(this, R.id.info_available_pt_label_txt, LangSet.getInstance().get("avail_points"));
        DisplayUtils.setText(this, R.id.info_used_pt_label_txt, LangSet.getInstance().get("use_points"));
        DisplayUtils.setText(this, R.id.point_total_label_txt, LangSet.getInstance().get("total"));

        optionTxt.setText(LangSet.getInstance().get("select"));
        optionTxt.setBackgroundColor(ColorResolver.getColor(getContext(), R.color.gold));
        quantityTxt.setBackgroundColor(ColorResolver.getColor(getContext(), R.color.silver));

        // At this point totalPoints is still 0, so the total shows 0 and the not-enough-points
        // toast can only appear if userStorePoints is negative.
        refreshPayInfo(null);
    }

    @Override
    public void onUpdate() {
        // not implement
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshPayInfo(Object obj) {
        // The option row is only ever made visible here, never hidden. With no options, the
        // visibility set in the layout stays in force.
        if (product.getOptions().size() > 0) {
            optionLayout.setVisibility(VISIBLE);
        }

        String pointUnit = getContext().getString(R.string.points_unit);
        priceTxt.setText(PermissionUtils.formatNumber(product.getPoints()) + pointUnit);
        totalPointsTextView.setText(PermissionUtils.formatNumber(totalPoints) + pointUnit);
        // The mixed points panel is hidden and the points-only panel shown on every call, whatever
        // the argument.
        pointsInfoLayout.setVisibility(GONE);
        pointsOnlyInfoLayout.setVisibility(VISIBLE);
        pointsOnlyTxt.setText(PermissionUtils.formatNumber(userStorePoints) + pointUnit);
        // Compares the last total passed to showTotals with the points snapshot. For example, a
        // total of 1,500 against 1,200 available shows the toast.
        if (totalPoints > userStorePoints) {
            ToastHelper.show(getContext(), LangSet.getInstance().get("not_enough_pts"));
        }
    }

    @OnClick(R.id.payment_quantity_txt)
    public void onClickQuantity(View v) {
        int stock = product.getStock();
        int soldCount = product.getSold();
        int availCount = stock - soldCount;
        // The limit is the remaining stock capped by the per-order maximum, but never below 1. For
        // example, stock 10, sold 8 and max 5 gives min(2, 5) = 2. A sold-out product gives
        // availCount 0, which is raised to a limit of 1.
        int orderLimit = Math.max(Math.min(availCount, product.getMaxPerOrder()), 1);

        // only offer quantities the user can afford
        List<String> numberList = new ArrayList<>();
        // Stops at the first quantity the user cannot afford. With a price of 300, 1,000 points
        // and a limit of 5, the list is "1", "2", "3". If even one unit is unaffordable the list
        // stays empty and no dialog opens.
        for (int idx = 1; idx <= orderLimit; ++idx) {
            if (userStorePoints >= (product.getPoints() * idx)) {
                numberList.add(String.valueOf(idx));
            } else {
                break;
            }
        }

        if (numberList.size() > 0) {
            showQuantityDialog(numberList);
        }
    }

    @OnClick(R.id.payment_option_txt)
    public void onClickOption(View v) {
        List<ProductOption> productOptions = product.getOptions();
        final ArrayList<ProductOption> options = new ArrayList<>();
        final ArrayList<String> optionNames = new ArrayList<>();
        String optionName;
        // Only options whose isValid returns true are offered, and their names are shown in the
        // dialog in the same order.
        for (int i = 0, n = productOptions.size(); i < n; i++) {
            if (productOptions.get(i).isValid()) {
                options.add(productOptions.get(i));
                optionName = productOptions.get(i).getOptionName();
                if (optionName != null) {
                    optionNames.add(optionName);
                }
            }
        }
        showOptionDialog(options, optionNames);
    }

    public void setOrderChangeListener(OrderChangeListener orderChangeListener) {
        this.orderChangeListener = orderChangeListener;
    }

    /**
     * Besides storing the total, this re-renders the current quantity. The shipping row is shown
     * only for products with a shipping cost, and is never hidden again here.
     */
    public void showTotals(int totalPt, int shippingCost) {
        this.totalPoints = totalPt;
        quantityTxt.setText(String.valueOf(quantity));
        totalPointsTextView.setText(PermissionUtils.formatNumber(totalPoints) + getContext().getString(R.string.points_unit));
        if (product.hasShippingCost()) {
            shipCostLayout.setVisibility(VISIBLE);
            shippingCostTxt.setText(PermissionUtils.formatNumber(shippingCost) + getContext().getString(R.string.points_unit));
        }
    }

    /**
     * Called after every quantity pick, so a points-used value from the previous quantity is not
     * kept.
     */
    public void resetPointUse() {
        pointUseTxt.setText("0");
    }

    private void showOptionDialog(final ArrayList<ProductOption> options, final ArrayList<String> opNames) {
        ConfirmDialog.create(getContext(), LangSet.getInstance().get("option"), opNames, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes the options list and the names list in parallel.
                selectedOption = options.get(which);
                optionTxt.setText(opNames.get(which));
            }
        }).show();
    }

    private void showQuantityDialog(final List<String> quantities) {
        ConfirmDialog.create(getContext(), LangSet.getInstance().get("quantity"), quantities, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String qty = quantities.get(which);
                // The strings come from onClickQuantity's list, so parsing succeeds and each value
                // is at least 1. The listener is called without a null check, so
                // setOrderChangeListener must be called before the user can pick a quantity.
                quantity = Integer.parseInt(qty);
                quantityTxt.setText(qty);
                resetPointUse();
                if (quantity > 0) {
                    orderChangeListener.onOrderChanged();
                }
            }
        }).show();
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Returns 0 when no option has been picked yet.
     */
    public int getOptionId() {
        if (selectedOption == null) {
            return 0;
        }
        return selectedOption.getOptionId();
    }

    public int getUserStorePoints() {
        return userStorePoints;
    }

    public interface OrderChangeListener {
        void onOrderChanged();
    }

}
