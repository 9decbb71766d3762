/*
 * Shows the details of one store order paid in points. onCreate works out the order id and, when
 * it can, the product. onCreateView inflates the layout and binds the view fields, and
 * onViewCreated fills the fixed labels with LangSet text. loadData gives this fragment and the id
 * to an OrderDetailLoader. bindOrder then fills values through four helpers that share the product
 * field and the inherited order field. Two click handlers read product again, one to open its
 * detail screen and one to dial the seller's phone.
 */
package com.torberex.app.ui.store;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f.a.b.d_2;
import com.torberex.app.R;
import com.torberex.app.i.OrderDetailLoader;
import com.torberex.app.k.AppUtils;
import com.torberex.app.k.DisplayUtils;
import com.torberex.app.k.LoginNavigator;
import com.torberex.app.k.PermissionUtils;
import com.torberex.app.k.StringUtils;
import com.torberex.app.k.UrlUtils;
import com.torberex.app.network.e.OrderApi;
import com.torberex.app.network.model.Product;
import com.torberex.app.network.model.ProductOrder;
import com.torberex.app.network.model.ProductOrderStatus;
import com.torberex.app.network.model.ProductType;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.BaseOrderFragment;
import com.torberex.app.widgets.AutoScaleTextView;
import com.torberex.app.widgets.EventStore;

import java.util.Date;

/**
 * order and orderId are not declared in this class, so they come from the BaseOrderFragment
 * hierarchy, typed here to ProductOrder.
 */
public class ProductOrderDetailFragment extends BaseOrderFragment<ProductOrder> {
    private final static String TAG = "ProductOrderDetailFragment";

    @BindView
    LinearLayout couponLL;
    @BindView
    LinearLayout quantityLL;
    @BindView
    LinearLayout statusLL;
    @BindView
    LinearLayout expressCompanyLayout;
    @BindView
    LinearLayout expressNumberLayout;
    @BindView
    LinearLayout companyInfoLL;
    @BindView
    LinearLayout companyTelLL;
    @BindView
    LinearLayout companyEmailLL;
    @BindView
    LinearLayout companyAddrLL;
    @BindView
    LinearLayout shippingInfoLL;
    @BindView
    LinearLayout optionLL;
    @BindView
    LinearLayout memoLayout;
    @BindView
    LinearLayout productLL;
    @BindView
    ImageView productIV;
    @BindView
    Button callBtn;
    @BindView
    Button walkNaviBtn;
    @BindView
    Button carNaviBtn;
    @BindView
    TextView productNameTV;
    @BindView
    TextView orderNumTV;
    @BindView
    TextView payDateTV;
    @BindView
    TextView optionTV;
    @BindView
    TextView priceTV;
    @BindView
    TextView quantityTV;
    @BindView
    TextView statusTV;
    @BindView
    TextView expressCompanyTextView;
    @BindView
    TextView expressNumberTextView;
    @BindView
    TextView couponCodeTitleTV;
    @BindView
    TextView couponCodeTV;
    @BindView
    TextView couponCodeExpTitleTV;
    @BindView
    TextView couponCodeExpTV;
    @BindView
    TextView companyTelTV;
    @BindView
    TextView companyEmailTV;
    @BindView
    TextView companyAddrTV;
    @BindView
    TextView nameTV;
    @BindView
    TextView telTV;
    @BindView
    LinearLayout customerEmailLayout;
    @BindView
    LinearLayout customerPaypalLayout;
    @BindView
    LinearLayout customerAlipayLayout;
    @BindView
    TextView customerEmailTxt;
    @BindView
    TextView customerPaypalTxt;
    @BindView
    TextView customerAlipayTxt;
    @BindView
    TextView countryTV;
    @BindView
    TextView zipTV;
    @BindView
    TextView addrTV;
    @BindView
    TextView memoTxt;


    /**
     * Set in onCreate only when there are no arguments and order is already present; otherwise
     * bindOrder sets it first. openProduct and call both read it, so they depend on one of these
     * having run.
     */
    private Product product;
    /**
     * Bound to orderDetailCompanyAddrTxt, the same view whose text onViewCreated sets to the
     * address label. It is not the view that holds companyAddrTV.
     */
    @BindView
    AutoScaleTextView companyAddr;

    /**
     * Arguments win: when they exist, only orderId is set and product stays null until bindOrder.
     * With no arguments, an order that is already set supplies both values. With neither, a
     * failure toast is shown and the back stack is popped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 주문 아이디로 조회
        if (getArguments() != null) {
            // Bundle.getLong returns 0 when "id" is missing, so an arguments bundle without that
            // key still takes this branch, with id 0.
            orderId = getArguments().getLong("id");
        } else if (order != null) {
            orderId = order.getId();
            product = order.getProduct();
        } else {
            Toast.makeText(getActivity(), LangSet.getInstance().get("request_fail"), Toast.LENGTH_SHORT).show();
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }


    /**
     * The view is not attached to container (false), because the fragment manager attaches it.
     * Binding before the return is what makes the fields usable in onViewCreated and in every bind
     * step.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_order_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * getView() already returns the view just inflated at this point, so each setTextById call
     * fills a label in this layout by resource id.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DisplayUtils.setTextById(getView(), R.id.orderDetailPurchase, LangSet.getInstance().get("pay_info"));
        DisplayUtils.setTextById(getView(), R.id.orderDetailOrderNumText, LangSet.getInstance().get("order_num"));
        DisplayUtils.setTextById(getView(), R.id.orderDetailPayDateText, LangSet.getInstance().get("date_purchase"));
        DisplayUtils.setTextById(getView(), R.id.orderDetailOptionText, LangSet.getInstance().get("option"));
        DisplayUtils.setTextById(getView(), R.id.orderDetailPriceText, LangSet.getInstance().get("price"));
        DisplayUtils.setTextById(getView(), R.id.orderDetailQuantityText, LangSet.getInstance().get("quantity"));
        DisplayUtils.setTextById(getView(), R.id.orderDetailStatusText, LangSet.getInstance().get("status"));
        DisplayUtils.setTextById(getView(), R.id.order_express_company_label, LangSet.getInstance().get("exp_comp"));
        DisplayUtils.setTextById(getView(), R.id.order_express_number_label, LangSet.getInstance().get("exp_order"));
        DisplayUtils.setTextById(getView(), R.id.orderDetailCouponText, LangSet.getInstance().get("coupon"));
        DisplayUtils.setTextById(getView(), R.id.orderDetailCouponCodeTitleText, LangSet.getInstance().get("auth_code"));
        DisplayUtils.setTextById(getView(), R.id.orderDetailCouponExpTitleText, LangSet.getInstance().get("exp_date"));
        DisplayUtils.setTextById(getView(), R.id.orderDetailCompanyText, LangSet.getInstance().get("seller_info"));
        DisplayUtils.setTextById(getView(), R.id.orderDetailCustomText, LangSet.getInstance().get("cust_info"));
        DisplayUtils.setTextById(getView(), R.id.orderDetailNameText, LangSet.getInstance().get("name"));
        DisplayUtils.setTextById(getView(), R.id.orderDetailTelText, LangSet.getInstance().get("tel"));
        DisplayUtils.setTextById(getView(), R.id.order_customer_email_label, LangSet.getInstance().get("email"));

        // alipay, paypal 번역 (하드코딩)
        DisplayUtils.setTextById(getView(), R.id.order_customer_alipay_label, "支付宝账户");
        // These two labels skip the LangSet lookup, so their text is the same in every language.
        DisplayUtils.setTextById(getView(), R.id.order_customer_paypal_label, "Paypal ID");

        DisplayUtils.setTextById(getView(), R.id.orderDetailCountryText, LangSet.getInstance().get("country"));
        DisplayUtils.setTextById(getView(), R.id.orderDetailZipText, LangSet.getInstance().get("zip"));
        DisplayUtils.setTextById(getView(), R.id.orderDetailAddrText, LangSet.getInstance().get("address"));

        DisplayUtils.setTextById(getView(), R.id.orderDetailMemoText, LangSet.getInstance().get("memo"));

        // The seller section reuses the tel, email and address keys that the customer section also
        // uses.
        DisplayUtils.setTextById(getView(), R.id.orderDetailCompanyTelTxt, LangSet.getInstance().get("tel"));
        DisplayUtils.setTextById(getView(), R.id.orderDetailCompanyEmailTxt, LangSet.getInstance().get("email"));
        DisplayUtils.setTextById(getView(), R.id.orderDetailCompanyAddrTxt, LangSet.getInstance().get("address"));
    }

    // 데이터의 상태에 따라 화면에 보여줄 것을 결정

    @Override
    public void bindOrder(ProductOrder order) {
        // The helpers below, except bindCustomerInfo, read the inherited order field and not this
        // parameter. That field must already hold this same order when bindOrder runs.
        product = order.getProduct();

        // For donation products the customer header is relabelled with donator_info, replacing the
        // cust_info text set in onViewCreated. This step relies on onViewCreated having run first.
        if (ProductType.DONATION.equalsIgnoreCase(product.getType())) {
            DisplayUtils.setTextById(getView(), R.id.orderDetailCustomText, LangSet.getInstance().get("donator_info"));
        }

        // Each helper only shows, hides or fills its own views, and no two touch the same view, so
        // the order of these four calls does not change the result.
        bindProductImage();
        bindOrderInfo();
        bindCompanyInfo();
        bindCustomerInfo(order);
    }

    /**
     * With a shipping cost, both navigation buttons are disabled and no status or coupon row is
     * set. Without one, bindStatusAndCoupon decides those rows.
     */
    private void bindProductImage() {

        if (product.hasShippingCost()) {
            // 물건배송에 배송비가 존재하는 상품일 경우는 지도가 필요없다.
            carNaviBtn.setEnabled(false);
            walkNaviBtn.setEnabled(false);
        } else {
            // 물건배송에 배송비가 없는 상품의 모든 경우와
            // 쿠폰배송 or 충전
            bindStatusAndCoupon();
        }

        // Runs in both branches above, after any status or coupon work.
        d_2.a().a(this.product.getThumbnail1URL(), productIV, UrlUtils.PLACEHOLDER);
    }

    /**
     * Chooses the row by product type, compared without case, and then by order status, compared
     * with equals. For example, OTO_COUPON with DONE shows the status row with "sent", while
     * PAYPAL or BANK with DONE shows "done". Any other status or type leaves both rows as they
     * are.
     */
    private void bindStatusAndCoupon() {
        String orderType = product.getType();

        if (ProductType.PAYPAL.equalsIgnoreCase(orderType) ||
                ProductType.BANK.equalsIgnoreCase(orderType)) {

            if (ProductOrderStatus.PAID.equals(order.getStatus())) {
                statusLL.setVisibility(View.VISIBLE);
                statusTV.setText(LangSet.getInstance().get("paypal_review"));
            } else if (ProductOrderStatus.DONE.equals(order.getStatus())) {
                statusLL.setVisibility(View.VISIBLE);
                statusTV.setText(LangSet.getInstance().get("done"));
            }
        } else if (ProductType.OTO_COUPON.equalsIgnoreCase(orderType)) {

            if (ProductOrderStatus.PAID.equals(order.getStatus())) {
                statusLL.setVisibility(View.VISIBLE);
                statusTV.setText(LangSet.getInstance().get("paypal_review"));
            } else if (ProductOrderStatus.DONE.equals(order.getStatus())) {
                statusLL.setVisibility(View.VISIBLE);
                statusTV.setText(LangSet.getInstance().get("sent"));
            }

        } else if (ProductType.NUMBER_COUPON.equalsIgnoreCase(orderType)) {

            // Only a DONE number-coupon order shows the coupon block. getCoupon() is dereferenced
            // here, so such an order must carry a coupon.
            if (ProductOrderStatus.DONE.equals(order.getStatus())) {
                couponLL.setVisibility(View.VISIBLE);
                couponCodeTV.setText(order.getCoupon().getCode());
                couponCodeTV.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The code is read from the order field when the long click happens, not
                        // captured from the text shown.
                        DisplayUtils.copyText(getActivity(), order.getCoupon().getCode());

                        // Returning false leaves the long click unconsumed, so other long-click
                        // handling on the view can still run after the copy.
                        return false;
                    }
                });
                // The expiry string goes through AppUtils.parseDate and is shown as MM/dd/yyyy.
                couponCodeExpTV.setText(
                        DateFormat.format("MM/dd/yyyy", AppUtils.parseDate(order.getCoupon().getExpDateStr())));
            }
        }
    }

    /**
     * The untranslated title is used only when the translated one is null, so an empty translated
     * title is still shown as it is.
     */
    private void bindOrderInfo() {
        String title = product.getTranslatedTitle();

        if (title == null) {
            title = product.getTitle();
        }

        productNameTV.setText(title);
        orderNumTV.setText(order.getOrderCode());

        // The option row is shown whenever an option object exists. If its name is null, optionTV
        // keeps its layout text.
        if (order.getOption() != null) {
            optionLL.setVisibility(View.VISIBLE);

            String opName = order.getOption().getOptionName();

            if (opName != null) {
                optionTV.setText(opName);
            }
        }

        // The price is the formatted points plus the points_unit string. getActivity() is
        // dereferenced, so the fragment must be attached.
        priceTV.setText(PermissionUtils.formatPoints(order.getPoints()) + getActivity().getString(R.string.points_unit));
        String productType = product.getType();

        // Donation and event orders hide the quantity row, but quantityTV is still filled below.
        if (ProductType.DONATION.equalsIgnoreCase(productType) || ProductType.EVENT.equalsIgnoreCase(productType)) {
            quantityLL.setVisibility(View.GONE);
        }

        quantityTV.setText(String.valueOf(order.getQuantity()));

        // When the payment date is null, payDateTV keeps its current text. Otherwise it shows the
        // date with 24-hour time as MM/dd/yyyy HH:mm.
        Date payDate = order.getPaymentDate();

        if (payDate != null)
            payDateTV.setText(DateFormat.format("MM/dd/yyyy HH:mm", payDate.getTime()));

        // Both express rows are shown or hidden explicitly, so a later bind with different data
        // updates them. TextUtils.isEmpty treats null and "" alike.
        if(TextUtils.isEmpty(order.getExpressCompanyName())){
            expressCompanyLayout.setVisibility(View.GONE);
        }else{
            expressCompanyLayout.setVisibility(View.VISIBLE);
            expressCompanyTextView.setText(order.getExpressCompanyName());
        }

        if(TextUtils.isEmpty(order.getExpressTrackingNumber())){
            expressNumberLayout.setVisibility(View.GONE);
        }else{
            expressNumberLayout.setVisibility(View.VISIBLE);
            expressNumberTextView.setText(order.getExpressTrackingNumber());
        }
    }

    /**
     * Seller contact values come from the product, not the order. Rows are only made visible here
     * and never hidden, so the layout's own visibility is the starting state.
     */
    private void bindCompanyInfo() {
        String tel = product.getTel();
        String addr = product.getAddress();
        String email = product.getEmail();

        // The whole seller section stays hidden only when tel, address and email are all empty.
        if (StringUtils.isEmpty(tel) && StringUtils.isEmpty(addr) && StringUtils.isEmpty(email)) {
            // 회사정보가 없는 경우에는 아예 노출되지 않아야 함
            return;
        }

        companyInfoLL.setVisibility(View.VISIBLE);

        // Each row is shown only when its value is present and non-blank after trimming. The call
        // button appears together with the phone row.
        if (!StringUtils.isEmpty(tel) && tel.trim().length() > 0) {
            companyTelLL.setVisibility(View.VISIBLE);
            companyTelTV.setText(DisplayUtils.toDisplayText(tel));
            callBtn.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(addr) && addr.trim().length() > 0) {
            companyAddrLL.setVisibility(View.VISIBLE);
            companyAddrTV.setText(DisplayUtils.toDisplayText(addr));
        }

        if (!StringUtils.isEmpty(email) && email.trim().length() > 0) {
            companyEmailLL.setVisibility(View.VISIBLE);
            companyEmailTV.setText(DisplayUtils.toDisplayText(email));
        }
    }

    /**
     * The cash-out id and product type come from the order parameter, while name, phone, email,
     * shipping and memo come from the inherited order field. bindOrder passes the order it
     * received, and both must be the same order for this section to match.
     */
    private void bindCustomerInfo(ProductOrder order) {
        nameTV.setText(this.order.getCustomerName());
        telTV.setText(this.order.getCustomerPhoneNumber());

        // A cash-out id is shown only for ALIPAY or PAYPAL product types, each in its own row. For
        // any other type it is not shown anywhere.
        if (!StringUtils.isEmpty(order.getCustomerCashOutId())) {
            String productType = order.getProduct().getType();
            if (ProductType.ALIPAY.equalsIgnoreCase(productType)) {
                // Alipay
                customerAlipayLayout.setVisibility(View.VISIBLE);
                customerAlipayTxt.setText(order.getCustomerCashOutId());
            } else if (ProductType.PAYPAL.equalsIgnoreCase(productType)) {
                // Paypal
                customerPaypalLayout.setVisibility(View.VISIBLE);
                customerPaypalTxt.setText(order.getCustomerCashOutId());
            }
        }
        if (!StringUtils.isEmpty(this.order.getCustomerEmail())) {
            customerEmailLayout.setVisibility(View.VISIBLE);
            customerEmailTxt.setText(this.order.getCustomerEmail());
        }
        // 국가/우편번호/주소(1/2)
        if(product.hasShippingCost()){
            // Uses the same hasShippingCost test that disables the navigation buttons in
            // bindProductImage.
            shippingInfoLL.setVisibility(View.VISIBLE);
            countryTV.setText(this.order.getCustomerCountryName());
            zipTV.setText(this.order.getCustomerZipCode());
            addrTV.setText(this.order.getCustomerAddress());
        }
        // 메모
        if(!StringUtils.isEmpty(this.order.getCustomerMemo())){
            memoLayout.setVisibility(View.VISIBLE);
            memoTxt.setText(this.order.getCustomerMemo());
        }

    }

    /**
     * The product is passed through the EventStore singleton instead of fragment arguments.
     * Navigation goes through LoginNavigator, and product is null here if the fragment was opened
     * with arguments and bindOrder has not run.
     */
    @OnClick
    void openProduct(View v) {
        EventStore.getInstance().setProduct(product);
        LoginNavigator.navigate(getActivity(), new ProductDetailFragment());
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and needs no call permission. Any
     * exception, such as no app able to handle the intent, is printed and ignored.
     */
    @OnClick
    void call(View v) {
        try {
            getActivity().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + product.getTel())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        // A new loader and OrderApi are created on every call, and only orderId is passed, so
        // loadData works whether onCreate took the id from arguments or from the order.
        new OrderDetailLoader(this, new OrderApi()).load(getContext(), orderId);
    }

    @Override
    protected String getScreenName() {
        // Fixed screen name returned to BaseOrderFragment.
        return "ST_MyOrders_Detail";
    }

    @Override
    public String getActionText() {
        // Looked up from LangSet on each call, so it follows the current language set.
        return LangSet.getInstance().get("view_deals");
    }
}
