/*
 * Shows the points-purchase screen. onCreate inflates a full-width, title-less layout, binds its
 * views through ButterKnife, fills the labels from LangSet and shows the available points stored
 * in MyProfile. The class implements PurchasePointsView, so the PurchasePointPresenter in the
 * protected presenter field drives it. The presenter pushes data in through setPointList,
 * setPointOrder, setPointInfo and setPaymentVisible, and reads the user's choice back through
 * getSelectedPointId. setPointList must run before renderPointOptions, because rendering and
 * selection lookup both index into points by radio-button position. Subclasses build payment
 * choices with createPaymentOption and createDivider.
 */
package com.torberex.app.ui.store;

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

import com.torberex.app.R;
import com.torberex.app.exception.ApiException;
import com.torberex.app.presenter.impl.PurchasePointPresenter;
import com.torberex.app.util.AppConfig;
import com.torberex.app.util.ColorResolver;
import com.torberex.app.util.DisplayUtils;
import com.torberex.app.util.Logger;
import com.torberex.app.util.PermissionUtils;
import com.torberex.app.util.StringUtils;
import com.torberex.app.util.analytics.AnalyticsTracker;
import com.torberex.app.view.PurchasePointsView;
import com.torberex.app.network.model.LocalLangSet;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.PointInfo;
import com.torberex.app.network.model.PointOrder;
import com.torberex.app.network.model.ProductPoint;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.widgets.ConfirmDialog;

import java.util.List;

import rx.Observable;

public abstract class BasePurchasePointsActivity extends Activity implements PurchasePointsView {
    /**
     * Used as the log tag when onError reports a failure.
     */
    private final String tag = BasePurchasePointsActivity.class.getSimpleName();

    @BindView
    protected LinearLayout rootView;
    @BindView
    protected RadioGroup pointRadioGroup;
    @BindView
    protected LinearLayout paymentLayout;

    @BindView
    TextView availablePointsLabel;
    @BindView
    TextView availablePointsTextView;
    @BindView
    TextView pointListLabel;
    @BindView
    TextView selectPaymentLabel;
    @BindView
    TextView pointAlertDesc;
    @BindView
    TextView pointUsageAlertDesc;

    /**
     * Not assigned in this class, so a subclass must set it before onDestroy runs, because
     * onDestroy calls detachView on it without a null check.
     */
    protected PurchasePointPresenter presenter;
    /**
     * Held in the same order as the radio buttons built from it, so a button's child index is also
     * its index in this list.
     */
    protected List<ProductPoint> points;
    protected PointOrder order;

    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    /**
     * Created the first time onError shows an alert, then reused so that repeated errors never
     * stack several dialogs.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android only accepts window features before content is added, so this call has to come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_buy_points_main);
        // Widens the window attributes to the full screen width so the dialog-style layout spans
        // the screen.
        getWindow().getAttributes().width = DisplayUtils.getScreenWidth(this);
        // Must run after setContentView so the ids resolve. The returned Unbinder is kept so
        // onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);

        pointUsageAlertDesc.setVisibility(View.VISIBLE);

        availablePointsLabel.setText(LangSet.getInstance().get("avail_points"));
        pointListLabel.setText(LangSet.getInstance().get("buy_points"));
        selectPaymentLabel.setText(LangSet.getInstance().get("pay_choice"));
        pointUsageAlertDesc.setText(LangSet.getInstance().get("limited_pts_for_req"));
        // Reads the profile at creation time. setPointInfo later updates the profile but does not
        // redraw this text.
        showAvailablePoints(MyProfile.getInstance().getPointInfo().getAvailablePoints());

        // The exchange-rate note is shown only to users who are not global users. Otherwise it
        // keeps whatever visibility the layout gives it.
        if (!PermissionUtils.isGlobalUser()) {
            pointAlertDesc.setVisibility(View.VISIBLE);
            pointAlertDesc.setText(LangSet.getInstance().get("alert_exchange_rate"));
        }

        AnalyticsTracker.getInstance().trackEvent("PT_Purchase");
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before super.onDestroy so that no window stays attached to
        // the finished activity.
        showLoading(false);
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        super.onDestroy();
        presenter.detachView(this);
        // After unbinding, the bound view fields are null, so no view method may run after this
        // point.
        unbinder.unbind();
    }

    @Override
    public void showLoading(boolean show) {
        // Creates one ProgressDialog lazily and reuses it. The isShowing checks make repeated true
        // or false calls harmless.
        if (show) {
            if (progressDialog == null) {
                progressDialog = ConfirmDialog.create(this, LocalLangSet.getProgressing());
            }
            if (!progressDialog.isShowing())
                progressDialog.show();
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(Throwable tr) {
        // Hides any loading dialog first, so an error never leaves the spinner up, even for the
        // codes that return silently.
        showLoading(false);
        Logger.logError(tag, tr);

        // These error codes show no alert.
        if (tr instanceof ApiException) {
            ApiException ex = (ApiException) tr;
            if (ex.getCode() == 3202) {
                return;
            }
            if (ex.getCode() == 404) {
                return;
            }
        }

        // Every other failure, including ones that are not an ApiException, shows the same
        // receipt-verification failure text.
        String alert = LangSet.getInstance().get("verify_receipt_fail");

        // For the China service, the contact address inside the text is replaced with that
        // service's address.
        if (AppConfig.getInstance().isChinaService()) {
            alert = alert.replace("help@service.example", "help@service-cn.example");
        }

        // The first error builds the dialog with an OK button that only dismisses it; show() is
        // chained onto the build. Later errors reuse the same dialog and its text.
        if (alertDialog == null) {
            alertDialog = ConfirmDialog.create(this,
                    StringUtils.toDisplayText(alert),
                    LangSet.getInstance().get("ok"),
                    (dialog, which) -> dialog.dismiss()).show();
        }

        // Re-shows the reused dialog only if it was dismissed, which avoids a second show() on a
        // window that is already visible.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public void showAvailablePoints(int available) {
        availablePointsTextView.setText(PermissionUtils.formatPoints(this, available));
    }

    @Override
    public void renderPointOptions() {
        // Clears the group first, so calling this again rebuilds the list instead of appending
        // duplicates. Buttons are added in the order of points, which getSelectedPointId relies
        // on.
        pointRadioGroup.removeAllViews();

        for (ProductPoint p : points) {
            pointRadioGroup.addView(createPointButton(p));
        }

        // Checks the first option by default. For example, three products give three buttons with
        // the first one selected. An empty list leaves nothing checked, so getSelectedPointId then
        // yields -1.
        if (pointRadioGroup.getChildCount() > 0) {
            RadioButton rb = (RadioButton) pointRadioGroup.getChildAt(0);
            pointRadioGroup.check(rb.getId());
        }
    }

    @Override
    public long getCurrentUserId() {
        return MyProfile.getInstance().getUserId();
    }

    private RadioButton createPointButton(ProductPoint p) {
        RadioButton btn = new RadioButton(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        btn.setLayoutParams(params);
        // The label is the formatted points followed by the currency sign and price. For example,
        // if formatPoints returns "1,000", the sign is "$" and the price is 9.99, the text is
        // "1,000 ($ 9.99)".
        String pPoint = PermissionUtils.formatPoints(this, p.getPoints()) + " (" + p.getCurrencySign() + " " + String.valueOf(p.getPrice()) + ")";
        btn.setText(pPoint);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_medium));

        return btn;
    }

    @Override
    public void setPointList(List<ProductPoint> points) {
        this.points = points;
    }

    @Override
    public void setPointOrder(PointOrder order) {
        this.order = order;
    }

    @Override
    public Observable<Long> getSelectedPointId() {
        // The value -1 is emitted when no id can be found.
        long id = -1;
        try {
            // With nothing checked, the checked id is -1, the lookup finds no view and
            // indexOfChild returns -1. points.get(-1) then throws IndexOutOfBoundsException, which
            // is caught here. A null points list throws NullPointerException, which is also
            // caught. Both cases keep id at -1.
            RadioButton rb = (RadioButton) pointRadioGroup.findViewById(pointRadioGroup.getCheckedRadioButtonId());
            int index = pointRadioGroup.indexOfChild(rb);
            id = points.get(index).getPointId();
        } catch (IndexOutOfBoundsException | NullPointerException ex) {
        }

        // The id is wrapped in an Observable so the presenter can chain it into its request
        // stream.
        return Observable.just(id);
    }

    @Override
    public void setPaymentVisible(boolean visible) {
        paymentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPointInfo(PointInfo pointInfo) {
        // Only the MyProfile singleton is updated. The screen's count changes only when
        // showAvailablePoints is called.
        MyProfile.getInstance().setPointInfo(pointInfo);
    }

    @Override
    public void finish() {
        // Any call to finish, including closing the screen with back, reports RESULT_OK to the
        // caller.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    protected View createDivider(Context context) {
        View divider = new View(context);
        divider.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dpToPx(context, 0.5), DisplayUtils.dpToPx(context, 70)));
        divider.setBackgroundColor(ColorResolver.getColor(this, R.color.border));
        return divider;
    }

    protected LinearLayout createPaymentOption(int iconResId, String label) {
        LinearLayout container;
        TextView text;
        ImageView icon;

        int padding = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        int bottomMargin = getResources().getDimensionPixelSize(R.dimen.activity_half_margin);
        // Weight 1 lets sibling options in the same LinearLayout split the available space.
        LinearLayout.LayoutParams contLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        contLP.topMargin = bottomMargin;
        container = new LinearLayout(getApplicationContext());
        container.setLayoutParams(contLP);
        // The half margin is used as the top margin, the side padding and the label's top padding.
        // The vertical margin is used as the bottom padding.
        container.setPadding(bottomMargin, 0, bottomMargin, padding);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);

        icon = new ImageView(this);
        // The icon is a 48dp square stacked above the label, and both are centred by the
        // container's gravity.
        icon.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dpToPx(this, 48), DisplayUtils.dpToPx(this, 48)));
        container.addView(icon);

        text = new TextView(this);
        text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
        text.setTextColor(ColorResolver.getColor(this, R.color.black_level2));
        text.setPadding(0, bottomMargin, 0, 0);
        text.setGravity(Gravity.CENTER);
        container.addView(text);

        // The icon and label are filled after the views are attached. The container gets no click
        // handling here, so the caller has to attach its own.
        icon.setImageResource(iconResId);
        text.setText(label);

        return container;
    }
}
