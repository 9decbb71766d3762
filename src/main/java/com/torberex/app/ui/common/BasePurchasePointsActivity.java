/*
 * Base screen for buying points, shown as a full-width window with no title. onCreate binds the
 * views, fills the labels from LangSet and shows the balance from MyProfile. A
 * PointPurchasePresenter, which subclasses must assign, drives the rest through the
 * PointPurchaseView methods. It supplies the product list and order, asks for the options to be
 * rendered, records the chosen index and reads back the chosen point id. The progress and error
 * dialogs are created once, reused, and dismissed in onDestroy before the presenter detaches.
 */
package com.torberex.app.ui.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torberex.app.TorberexApplication;
import com.torberex.app.R;
import com.torberex.app.error.ApiError;
import com.torberex.app.presenter.impl.PointPurchasePresenter;
import com.torberex.app.view.PointPurchaseView;
import com.torberex.app.network.model.LocalLangSet;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.PointInfo;
import com.torberex.app.network.model.PointOrder;
import com.torberex.app.network.model.ProductPoint;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.util.ColorUtil;
import com.torberex.app.util.DisplayUtil;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.MessageUtil;
import com.torberex.app.util.PointUtil;
import com.torberex.app.widgets.DialogFactory;
import com.jakewharton.rxbinding.widget.RxRadioGroup;

import java.util.List;

import rx.Observable;

/**
 * <pre>
 * - Presenter를 항상 구현시켜야 한다.
 * </pre>
 */
public abstract class BasePurchasePointsActivity extends Activity implements PointPurchaseView {
    private final String logTag = BasePurchasePointsActivity.class.getSimpleName();

    private Unbinder unbinder;

    private ProgressDialog progressDialog;
    private AlertDialog alertDialog;

    /**
     * Set by setPointList. renderPointOptions and getSelectedPointId both read it, so it must be
     * set before either runs.
     */
    protected List<ProductPoint> productPoints;

    /**
     * Index into productPoints, set through setSelectedIndex. Nothing here keeps it in step with
     * the radio group's checked id.
     */
    private int selectedIndex;

    protected PointOrder pointOrder;

    /**
     * Not assigned in this class. onDestroy calls detachView on it, so a subclass must set it
     * before the screen is destroyed.
     */
    protected PointPurchasePresenter presenter;

    @BindView(R.id.buy_point_root_layout)
    protected LinearLayout rootView;
    @BindView(R.id.points_radio_group)
    protected RadioGroup pointRadioGroup;
    @BindView(R.id.payment_layout)
    protected LinearLayout paymentLayout;

    @BindView(R.id.available_points_title)
    TextView availablePointsLabel;

    @BindView(R.id.available_points_txt)
    TextView availablePointsTextView;

    @BindView(R.id.point_list_title)
    TextView pointListLabel;

    @BindView(R.id.point_alert_desc)
    TextView pointAlertDesc;

    @BindView(R.id.select_payment_title)
    TextView selectPaymentLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_buy_points_main);

        getWindow().getAttributes().width = DisplayUtil.getScreenWidth(this);

        // Binding has to follow setContentView so that the annotated views exist. The label and
        // balance lines below depend on it.
        unbinder = ButterKnife.bind(this);

        availablePointsLabel.setText(LangSet.getInstance().get("avail_points"));
        pointListLabel.setText(LangSet.getInstance().get("buy_points"));
        selectPaymentLabel.setText(LangSet.getInstance().get("pay_choice"));

        // The balance comes from the cached profile. setPointInfo2 updates that cache but not this
        // text; only setAvailablePoints changes the text.
        setAvailablePoints(MyProfile.getInstance().getPointInfo().getAvailablePoints());
        // When there is no exchange rate, a warning is made visible. Otherwise pointAlertDesc
        // keeps the visibility set in the layout.
        if (!PointUtil.hasExchangeRate()) {
            pointAlertDesc.setVisibility(View.VISIBLE);
            pointAlertDesc.setText(LangSet.getInstance().get("alert_exchange_rate"));
        }

        PointUtil.trackScreen("PT_Purchase");
    }

    @Override
    public void unbindViews() {
        unbinder.unbind();
    }

    @Override
    protected void onDestroy() {
        // The dialogs are dismissed before the window goes away. detachView runs last so the
        // presenter stops calling back into this view.
        showProgress(false);
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        super.onDestroy();
        presenter.detachView(this);
    }

    @Override
    public void showProgress(boolean flag) {
        // The progress dialog is created the first time it is needed and then reused. Passing true
        // while it is showing, or false when none exists, does nothing.
        if (flag) {
            if (null == progressDialog) {
                progressDialog = DialogFactory.createProgressDialog(this, LocalLangSet.getProgressing());
            }

            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
        else {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void showError(Throwable e) {
        // Every error first hides the progress dialog and is logged.
        showProgress(false);

        LogUtil.e(logTag, e);

        if (e instanceof ApiError) {
            ApiError apiError = (ApiError) e;
            // An ApiError with code 3202 or 404 stops here and shows no dialog.
            if (apiError.getErrorCode() == 3202
                || apiError.getErrorCode() == 404) {
                return;
            }
        }

        String errorMessage = LangSet.getInstance().get("verify_receipt_fail");
        // The China build swaps one contact address in the message for another before it is shown.
        if (TorberexApplication.isChinaBuild) {
            errorMessage = errorMessage.replace("help@service.example", "help@service-cn.example");
        }
        // The alert is built and shown once. Later errors only show that same dialog again without
        // rebuilding it.
        if (null == alertDialog) {
            alertDialog = DialogFactory.createAlertDialog(this,
                    MessageUtil.getMessage(this, errorMessage),
                    LangSet.getInstance().get("ok"),
                    (dialog, which) -> dialog.dismiss())
                    .show();
        }

        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    @Override
    public Observable<Integer> observePointSelection() {
        // Emits the view id of the checked radio button on each change. These are view ids, not
        // positions in productPoints.
        return RxRadioGroup.checkedChanges(pointRadioGroup);
    }

    public void setAvailablePoints(int availablePoints) {
        availablePointsTextView.setText(PointUtil.formatPoints(this, availablePoints));
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /***
     * 포인트 랜더링
     */
    @Override
    public void renderPointOptions() {
        // Removes earlier buttons so that repeated calls do not duplicate options. Then it adds
        // one button per product, in list order.
        pointRadioGroup.removeAllViews();
        for (ProductPoint productPoint : productPoints) {
            RadioButton rbtn = createPointButton(productPoint);
            pointRadioGroup.addView(rbtn);
        }

        // The buttons get no id here; RadioGroup assigns one as each is added, and check relies on
        // that id. Checking the first option notifies observers of observePointSelection. With an
        // empty list nothing is checked.
        if (pointRadioGroup.getChildCount() > 0) {
            RadioButton first = (RadioButton) pointRadioGroup.getChildAt(0);
            pointRadioGroup.check(first.getId());
        }
    }

    @Override
    public long getUserId2() {
        return MyProfile.getInstance().getUserId();
    }

    @Override
    public void setPointList(List<ProductPoint> productPoints) {
        this.productPoints = productPoints;
    }

    @Override
    public void setPointOrder(PointOrder pointOrder) {
        this.pointOrder = pointOrder;
    }

    @Override
    public Observable<Long> getSelectedPointId() {
        long pointId;
        try {
            // A null list or an index outside it gives -1 instead of throwing. For example, index
            // 3 with three products gives -1.
            pointId = productPoints.get(getSelectedIndex()).getPointId();
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            pointId = -1;
        }
        // The id is read once at call time and wrapped. The Observable does not follow later
        // changes to the selection.
        return Observable.just(pointId);
    }

    @Override
    public void setPaymentVisible(boolean isVisible) {
        paymentLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPointInfo2(PointInfo pointInfo) {
        // Only the shared profile is updated. The balance text on screen stays as it was.
        MyProfile.getInstance().setPointInfo(pointInfo);
    }

    @Override
    public void finish() {
        // Any path that calls finish reports RESULT_OK to the caller, whatever happened on this
        // screen.
        setResult(RESULT_OK);
        super.finish();
    }

    /***
     * 포인트 버튼 생성
     */
    private RadioButton createPointButton(ProductPoint productPoint) {
        RadioButton rbtn = new RadioButton(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);

        rbtn.setLayoutParams(layoutParams);

        // The label is the formatted point count, then the currency sign and price in parentheses.
        // For example, 1000 points at 9.99 with "$" reads as the formatted 1000 followed by "($
        // 9.99)".
        String pointInfoText = PointUtil.formatPoints(this, productPoint.getPoints()) + " (" + productPoint.getCurrencySign() + " " + String.valueOf(productPoint.getPrice()) + ")";

        rbtn.setText(pointInfoText);
        // getDimensionPixelSize already returns pixels, so the size is set in COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        rbtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_medium));

        return rbtn;
    }

    protected View createDivider(Context context) {
        View view = new View(context);
        // A thin vertical rule, 0.5dp wide and 70dp tall, converted to pixels by dpToPx.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(context, 0.5), DisplayUtil.dpToPx(context, 70));
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(ColorUtil.getColor(this, R.color.border));
        return view;
    }

    protected LinearLayout createOptionView(int imageSrc, String text) {
        int vertical_margin = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        int half_margin = getResources().getDimensionPixelSize(R.dimen.activity_half_margin);
        // Weight 1 lets this option take an equal share of the parent's spare space alongside
        // sibling options that have the same weight.
        LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        optionParams.topMargin = half_margin;
        LinearLayout option = new LinearLayout(getApplicationContext());
        option.setLayoutParams(optionParams);
        option.setPadding(half_margin, 0, half_margin, vertical_margin);
        option.setOrientation(LinearLayout.VERTICAL);
        option.setGravity(Gravity.CENTER);

        ImageView iv = new ImageView(this);
        LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this, 48), DisplayUtil.dpToPx(this, 48));
        iv.setLayoutParams(ivParams);
        option.addView(iv);

        TextView title = new TextView(this);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title.setLayoutParams(titleParams);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
        title.setTextColor(ColorUtil.getColor(this, R.color.black_level2));
        title.setPadding(0, half_margin, 0, 0);
        title.setGravity(Gravity.CENTER);
        option.addView(title);

        // The icon is a drawable resource id. The text sits below it in a centred vertical column.
        iv.setImageResource(imageSrc);
        title.setText(text);
        return option;
    }
}
