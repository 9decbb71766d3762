/*
 * Shows a single store order and its seller and customer details. When the view is created, it
 * sets every static label from the string cache, wires the product panel and the call button, and
 * then binds a presenter with the order id taken from the navigation arguments. The presenter
 * answers through onOrderLoaded, which stores the order and fills the page in fixed steps, or
 * through onLoadError, which shows a toast and leaves the page. Most optional rows are only ever
 * switched to VISIBLE when their data is present; the quantity and express rows are also hidden
 * explicitly. productOrder is the state every display method reads, so none of them may run before
 * an order has arrived.
 */
package com.torberex.app.legacy.ui.store

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.torberex.app.R
import com.torberex.app.data.remote.api.ProductAPI
import com.torberex.app.data.remote.model.Product
import com.torberex.app.data.remote.model.ProductOrder
import com.torberex.app.data.remote.model.ProductOrderStatus
import com.torberex.app.data.remote.model.ProductType
import com.torberex.app.ext.copyToClipboard
import com.torberex.app.ext.model.ProductOrderStatusText
import com.torberex.app.ext.navigate
import com.torberex.app.ext.setToolbarTitle
import com.torberex.app.presenter.PresenterBinder
import com.torberex.app.presenter.PresenterView
import com.torberex.app.util.DateFormatter
import com.torberex.app.util.DensityUtil
import com.torberex.app.util.NetworkUtils
import com.torberex.app.util.StringUtils
import com.torberex.app.widgets.AutoScaleTextView
import com.torberex.app.widgets.ImageLoader
import com.torberex.core.cache.StringCache
import kotlinx.coroutines.CoroutineScope
import navigation.NavigationHelper
import org.kodein.di.direct
import org.kodein.di.instance
import validation.IdChecks

/**
 * The Product Order Detail page
 */
class ProductOrderDetailFragment : BaseFragment(), PresenterView {

    /**
     * Supplies productOrderId, which onCreate checks with IdChecks and onViewCreated passes to the
     * presenter.
     */
    private val navArgs: ProductOrderDetailFragmentArgs by navArgs()

    /**
     * Set only in onOrderLoaded; reading it directly, or through product, before then throws,
     * which is why the product panel click checks isInitialized first.
     */
    private lateinit var productOrder: ProductOrder
    private lateinit var productContainer: LinearLayout
    private lateinit var productIV: ImageView
    private lateinit var callBtn: Button
    private lateinit var walkNaviBtn: Button
    private lateinit var carNaviBtn: Button
    private lateinit var productNameTV: TextView
    private lateinit var orderNumTV: TextView
    private lateinit var payDateTV: TextView
    private lateinit var optionLL: LinearLayout
    private lateinit var optionTV: TextView
    private lateinit var priceTV: TextView
    private lateinit var quantityTV: TextView
    private lateinit var statusTV: TextView
    private lateinit var expressCompanyLayout: LinearLayout
    private lateinit var expressCompanyTextView: TextView
    private lateinit var expressNumberLayout: LinearLayout
    private lateinit var expressNumberTextView: TextView
    private lateinit var couponLL: LinearLayout
    private lateinit var couponCodeTitle: TextView
    private lateinit var couponCodeTV: TextView
    private lateinit var couponExpTitle: TextView
    private lateinit var couponCodeExpTV: TextView
    private lateinit var companyInfoLL: LinearLayout
    private lateinit var companyTelLL: LinearLayout
    private lateinit var companyTelTV: TextView
    private lateinit var companyEmailLL: LinearLayout
    private lateinit var companyEmailTV: TextView
    private lateinit var companyAddrLL: LinearLayout
    private lateinit var companyAddrTV: TextView
    private lateinit var nameTV: TextView
    private lateinit var telTV: TextView
    private lateinit var customerEmailLayout: LinearLayout
    private lateinit var customerEmailTxt: TextView
    private lateinit var customerPaypalLayout: LinearLayout
    private lateinit var customerPaypalTxt: TextView
    private lateinit var customerAlipayLayout: LinearLayout
    private lateinit var customerAlipayTxt: TextView
    private lateinit var countryTV: TextView
    private lateinit var zipTV: TextView
    private lateinit var addrTV: TextView
    private lateinit var memoTxt: TextView
    private lateinit var shippingInfoLL: LinearLayout
    private lateinit var statusLL: LinearLayout
    private lateinit var quantityLL: LinearLayout
    private lateinit var memoLayout: LinearLayout
    private lateinit var companyAddrLong: AutoScaleTextView

    /**
     * Caches the inflated layout's views in the lateinit fields. It calls requireView, so it must
     * run from onViewCreated or later, and it must finish before any display method touches a
     * field.
     */
    private fun bindViews() {
        val view = requireView()

        productContainer = view.findViewById(R.id.orderDetailProductPan)
        productIV = view.findViewById(R.id.orderDetailProductImg)

        callBtn = view.findViewById(R.id.orderDetailCall)
        walkNaviBtn = view.findViewById(R.id.orderDetailNaviWalk)
        carNaviBtn = view.findViewById(R.id.orderDetailNaviCar)
        productNameTV = view.findViewById(R.id.orderDetailProductName)
        orderNumTV = view.findViewById(R.id.orderDetailOrderNum)
        payDateTV = view.findViewById(R.id.orderDetailPatDate)
        optionLL = view.findViewById(R.id.orderDetailOptionPan)
        optionTV = view.findViewById(R.id.orderDetailOption)
        priceTV = view.findViewById(R.id.orderDetailPrice)
        quantityTV = view.findViewById(R.id.orderDetailQuantity)
        statusTV = view.findViewById(R.id.orderDetailStatus)
        expressCompanyLayout = view.findViewById<LinearLayout>(R.id.order_express_company_layout)
        expressCompanyTextView = view.findViewById(R.id.order_express_company_txt)
        expressNumberLayout = view.findViewById<LinearLayout>(R.id.order_express_number_layout)
        expressNumberTextView = view.findViewById(R.id.order_express_number_txt)
        couponLL = view.findViewById(R.id.orderDetailCouponPan)
        couponCodeTitle = view.findViewById(R.id.orderDetailCouponCodeTitleText)
        couponCodeTV = view.findViewById(R.id.orderDetailCouponCodeText)
        couponExpTitle = view.findViewById(R.id.orderDetailCouponExpTitleText)
        couponCodeExpTV = view.findViewById(R.id.orderDetailCouponExpText)
        companyInfoLL = view.findViewById(R.id.orderDetailCompanyPan)
        companyTelLL = view.findViewById(R.id.orderDetailCompanyTelPan)
        companyTelTV = view.findViewById(R.id.orderDetailCompanyTel)
        companyEmailLL = view.findViewById(R.id.orderDetailCompanyEmailPan)
        companyEmailTV = view.findViewById(R.id.orderDetailCompanyEmail)
        companyAddrLL = view.findViewById(R.id.orderDetailCompanyAddrPan)
        companyAddrTV = view.findViewById(R.id.orderDetailCompanyAddr)
        nameTV = view.findViewById(R.id.orderDetailName)
        telTV = view.findViewById(R.id.orderDetailTel)
        customerEmailLayout = view.findViewById<LinearLayout>(R.id.order_customer_email_layout)
        customerEmailTxt = view.findViewById(R.id.order_customer_email_txt)
        customerPaypalLayout = view.findViewById<LinearLayout>(R.id.order_customer_paypal_layout)
        customerPaypalTxt = view.findViewById(R.id.order_customer_paypal_txt)
        customerAlipayLayout = view.findViewById<LinearLayout>(R.id.order_customer_alipay_layout)
        customerAlipayTxt = view.findViewById(R.id.order_customer_alipay_txt)
        countryTV = view.findViewById(R.id.orderDetailCountry)
        zipTV = view.findViewById(R.id.orderDetailZip)
        addrTV = view.findViewById(R.id.orderDetailAddr)
        memoTxt = view.findViewById(R.id.orderDetailMemo)
        shippingInfoLL = view.findViewById(R.id.orderDetailShipping)
        statusLL = view.findViewById(R.id.orderDetailStatusPan)
        quantityLL = view.findViewById(R.id.orderDetailQuantityPan)
        memoLayout = view.findViewById(R.id.orderDetailMemoPan)
        companyAddrLong = view.findViewById(R.id.orderDetailCompanyAddrTxt)
    }

    /**
     * Opens the dialer with the seller's number filled in instead of placing the call, so no call
     * permission is needed. Any exception, such as no app handling ACTION_DIAL or the order not
     * yet being loaded, is caught and only printed.
     */
    private fun callCompany() {
        try {
            val intent =
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.product.tel))
            requireContext().startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Read through the current order on every access, so it follows whatever onOrderLoaded stored
     * last and throws before the first load.
     */
    private val product: Product
        get() = productOrder.product

    /**
     * Passes the loaded product to the product detail screen; the panel's click handler only calls
     * this once productOrder is set.
     */
    private fun openProductDetail() {
        navigate(this, ProductDirections.toProductDetail(product))
    }

    /**
     * Reveals the seller section, then each of its rows on its own. callBtn is made visible only
     * together with the phone row, so the call action appears only when a non-blank number exists.
     */
    private fun showCompanyInfo() {
        val teltext = product.tel
        val addresstext = product.address
        val emailtext = product.email

        // The whole seller section stays hidden only when tel, address and email are all empty.
        if (StringUtils.isEmpty(teltext) && StringUtils.isEmpty(addresstext) && StringUtils.isEmpty(emailtext)) {
            return
        }

        // company info
        companyInfoLL.visibility = View.VISIBLE
        // Trimming every char up to ' ' removes spaces and control characters, so a missing or
        // whitespace-only value leaves its row and the call button hidden.
        if (!StringUtils.isEmpty(teltext) && teltext.trim { it <= ' ' }.isNotEmpty()) {
            companyTelLL.visibility = View.VISIBLE
            companyTelTV.text = DensityUtil.format(teltext)
            callBtn.visibility = View.VISIBLE
        }
        if (!StringUtils.isEmpty(addresstext) && addresstext.trim { it <= ' ' }.isNotEmpty()) {
            companyAddrLL.visibility = View.VISIBLE
            companyAddrTV.text = DensityUtil.format(addresstext)
        }
        if (!StringUtils.isEmpty(emailtext) && emailtext.trim { it <= ' ' }.isNotEmpty()) {
            companyEmailLL.visibility = View.VISIBLE
            companyEmailTV.text = DensityUtil.format(emailtext)
        }
    }

    /**
     * Two different type fields drive this method. The status row depends on the order's
     * productType, while the coupon block depends on the product's own type, compared
     * case-insensitively, together with a DONE status. For example, a NUMBER_COUPON product whose
     * order is not yet DONE shows the status row only if the order type matches, and never shows a
     * code.
     */
    private fun showStatusAndCoupon() {
        var isPp = false
        val productType = product.type
        val type = productOrder.productType
        if (type == ProductType.PAYPAL || type == ProductType.BANK || type == ProductType.OTO_COUPON) {
            isPp = true
        }
        if (isPp) {
            statusLL.visibility = View.VISIBLE
            statusTV.text = ProductOrderStatusText.statusText(productOrder)
        }

        if (ProductType.NUMBER_COUPON.equals(productType, ignoreCase = true) && ProductOrderStatus.DONE == productOrder.status) {
            couponLL.visibility = View.VISIBLE
            couponCodeTV.text = productOrder.coupon.code
            // Returning false leaves the long press unconsumed, so the view's default long-click
            // handling still runs after the code is copied.
            couponCodeTV.setOnLongClickListener {
                copyToClipboard(this@ProductOrderDetailFragment, productOrder.coupon.code)
                false
            }
            // The expiry is converted by DateFormatter and shown as month, day and four-digit
            // year, with no time part.
            couponCodeExpTV.text = DateFormat.format(
                "MM/dd/yyyy",
                DateFormatter.convert(productOrder.coupon.expiredDate)
            )
        }
    }

    /**
     * Orders whose product has a shipping cost get both navigation buttons disabled and skip the
     * status and coupon rows entirely. Only orders without a shipping cost reach
     * showStatusAndCoupon. The thumbnail is loaded in both cases.
     */
    private fun showImageAndShipping() {
        val hasShipping = product.hasShippingCost()
        if (hasShipping) {
            carNaviBtn.isEnabled = false
            walkNaviBtn.isEnabled = false
        } else {
            showStatusAndCoupon()
        }

        ImageLoader.load(context, productIV, product.thumbnail1URL)
    }

    private fun bindOrderSummary() {
        // The translated title is used unless it is null; an empty translation is still shown as
        // it is.
        val productName = product.translatedTitle ?: product.title
        productNameTV.text = productName
        orderNumTV.text = productOrder.orderCode
        val optionOrder = productOrder.option
        // The option row appears whenever an option exists. If the option's name is null, the row
        // stays visible with whatever text the layout already holds.
        if (optionOrder != null) {
            optionLL.visibility = View.VISIBLE
            val optionName = optionOrder.optionName
            if (optionName != null) {
                optionTV.text = optionName
            }
        }
        // Points are formatted and given a P suffix, so this row shows points rather than a
        // currency amount.
        priceTV.text = NetworkUtils.formatPoints(productOrder.points) + "P"
        var shouldHideQuantity = false
        val prdType = product.type
        // Donation and event products hide the quantity row. The quantity text is still set below,
        // just not shown.
        if (ProductType.DONATION.equals(prdType, ignoreCase = true) || ProductType.EVENT.equals(
                prdType,
                ignoreCase = true
            )
        ) {
            shouldHideQuantity = true
        }
        if (shouldHideQuantity) {
            quantityLL.visibility = View.GONE
        }
        val qty = productOrder.quantity
        quantityTV.text = qty.toString()

        val d = productOrder.paymentDate
        // d.time is in epoch milliseconds, and HH gives a 24-hour clock. A null payment date
        // leaves the row's text untouched.
        if (d != null) payDateTV.text = DateFormat.format("MM/dd/yyyy HH:mm", d.time)
        // Each express row is set in both directions, and TextUtils.isEmpty treats null and ""
        // alike, so either value hides the row.
        if (TextUtils.isEmpty(productOrder.expressCompanyName)) {
            expressCompanyLayout.visibility = View.GONE
        } else {
            expressCompanyLayout.visibility = View.VISIBLE
            expressCompanyTextView.text = productOrder.expressCompanyName
        }
        if (TextUtils.isEmpty(productOrder.expressTrackingNumber)) {
            expressNumberLayout.visibility = View.GONE
        } else {
            expressNumberLayout.visibility = View.VISIBLE
            expressNumberTextView.text = productOrder.expressTrackingNumber
        }
    }

    /**
     * The cash-out id appears only under the row that matches the product type: ALIPAY fills the
     * Alipay row and PAYPAL fills the PayPal row. Any other type shows neither row, even when an
     * id exists. Name and phone are always written, even when empty.
     */
    private fun bindCustomerInfo(productOrder: ProductOrder) {
        nameTV.text = this.productOrder.customerName
        telTV.text = this.productOrder.customerPhoneNumber
        val paypal = productOrder.customerCashOutId
        if (StringUtils.isEmpty(paypal).not()) {
            val payType = productOrder.product.type
            if (ProductType.ALIPAY.equals(payType, ignoreCase = true)) {
                customerAlipayLayout.visibility = View.VISIBLE
                customerAlipayTxt.text = paypal
            } else if (ProductType.PAYPAL.equals(payType, ignoreCase = true)) {
                customerPaypalLayout.visibility = View.VISIBLE
                customerPaypalTxt.text = paypal
            }
        }
        val customMail = this.productOrder.customerEmail
        if (StringUtils.isEmpty(customMail).not()) {
            customerEmailLayout.visibility = View.VISIBLE
            customerEmailTxt.text = customMail
        }
        // This is the same hasShippingCost test that disables navigation in showImageAndShipping,
        // so the shipping address block and the disabled navigation buttons always go together.
        if (product.hasShippingCost()) {
            shippingInfoLL.visibility = View.VISIBLE
            countryTV.text = this.productOrder.customerCountryName
            zipTV.text = this.productOrder.customerZipCode
            addrTV.text = this.productOrder.customerAddress
        }

        if (StringUtils.isEmpty(this.productOrder.customerMemo).not()) {
            memoLayout.visibility = View.VISIBLE
            memoTxt.text = this.productOrder.customerMemo
        }
    }

    /**
     * Result callback for the bound presenter. The order is stored first because every step after
     * it reads the order through product or productOrder.
     */
    override fun onOrderLoaded(item: ProductOrder) {
        this.productOrder = item

        // onViewCreated sets the generic customer heading before it binds the presenter, so this
        // call always comes later and, for donations, replaces that heading.
        if (ProductType.DONATION.equals(product.type, ignoreCase = true)) {
            val dom = requireView()
            DensityUtil.setLabel(dom, R.id.orderDetailCustomText, StringCache.get("donator_info"))
        }

        // Each step writes its own group of rows. All of them rely on the views bound in
        // onViewCreated and on the order stored above.
        showImageAndShipping()
        bindOrderSummary()
        showCompanyInfo()
        bindCustomerInfo(item)
    }

    /**
     * Tied to the view's lifecycle, so coroutines launched in this scope are cancelled when the
     * view is destroyed, even if the fragment instance lives on.
     */
    override val coroutineScope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    /**
     * Any load failure shows the generic failure toast and pops this page off the navigation
     * stack.
     */
    override fun onLoadError(exception: Exception) {
        Toast.makeText(activity, StringCache.get("request_fail"), Toast.LENGTH_SHORT).show()
        NavigationHelper.navController(this).navigateUp()
    }

    /**
     * An id that fails IdChecks triggers the same toast and back navigation as a load error,
     * before any view has been created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!IdChecks.isValid(navArgs.productOrderId)) {
            Toast.makeText(activity, StringCache.get("request_fail"), Toast.LENGTH_SHORT).show()
            NavigationHelper.navController(this).navigateUp()
        }
    }

    /**
     * Sets the toolbar title, then inflates without attaching, because the fragment machinery adds
     * the returned view to the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setToolbarTitle(this, StringCache.get("view_deals"))
        return inflater.inflate(
            R.layout.fragment_product_order_detail,
            container,
            false
        )
    }

    /**
     * The order of steps matters here. Views are bound first, then labels and listeners are set,
     * and the presenter is bound last. That way onOrderLoaded, whenever it runs, finds every field
     * bound and every label already in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()

        // custom text
        val dom = requireView()
        DensityUtil.setLabel(dom, R.id.orderDetailPurchase, StringCache.get("pay_info"))
        DensityUtil.setLabel(dom, R.id.orderDetailOrderNumText, StringCache.get("order_num"))
        DensityUtil.setLabel(dom, R.id.orderDetailPayDateText, StringCache.get("date_purchase"))
        DensityUtil.setLabel(dom, R.id.orderDetailOptionText, StringCache.get("option"))
        DensityUtil.setLabel(dom, R.id.orderDetailPriceText, StringCache.get("price"))
        DensityUtil.setLabel(dom, R.id.orderDetailQuantityText, StringCache.get("quantity"))
        DensityUtil.setLabel(dom, R.id.orderDetailStatusText, StringCache.get("status"))
        DensityUtil.setLabel(dom, R.id.order_express_company_label, StringCache.get("exp_comp"))
        DensityUtil.setLabel(dom, R.id.order_express_number_label, StringCache.get("exp_order"))
        DensityUtil.setLabel(dom, R.id.orderDetailCouponText, StringCache.get("coupon"))
        DensityUtil.setLabel(
            dom,
            R.id.orderDetailCouponCodeTitleText,
            StringCache.get("auth_code")
        )
        DensityUtil.setLabel(
            dom,
            R.id.orderDetailCouponExpTitleText,
            StringCache.get("exp_date")
        )
        DensityUtil.setLabel(dom, R.id.orderDetailCompanyText, StringCache.get("seller_info"))
        DensityUtil.setLabel(dom, R.id.orderDetailCustomText, StringCache.get("cust_info"))
        DensityUtil.setLabel(dom, R.id.orderDetailNameText, StringCache.get("name"))
        DensityUtil.setLabel(dom, R.id.orderDetailTelText, StringCache.get("tel"))
        DensityUtil.setLabel(dom, R.id.order_customer_email_label, StringCache.get("email"))
        // These two labels are fixed strings rather than values looked up in the string cache.
        DensityUtil.setLabel(dom, R.id.order_customer_alipay_label, "支付宝账户")
        DensityUtil.setLabel(dom, R.id.order_customer_paypal_label, "Paypal ID")
        DensityUtil.setLabel(dom, R.id.orderDetailCountryText, StringCache.get("country"))
        DensityUtil.setLabel(dom, R.id.orderDetailZipText, StringCache.get("zip"))
        DensityUtil.setLabel(dom, R.id.orderDetailAddrText, StringCache.get("address"))
        DensityUtil.setLabel(dom, R.id.orderDetailMemoText, StringCache.get("memo"))
        DensityUtil.setLabel(dom, R.id.orderDetailCompanyTelTxt, StringCache.get("tel"))
        DensityUtil.setLabel(dom, R.id.orderDetailCompanyEmailTxt, StringCache.get("email"))
        DensityUtil.setLabel(dom, R.id.orderDetailCompanyAddrTxt, StringCache.get("address"))

        // The panel can be tapped before the order loads, so the isInitialized check turns early
        // taps into no-ops.
        view.findViewById<View>(R.id.orderDetailProductPan)
            .setOnClickListener { if (::productOrder.isInitialized) openProductDetail() }
        // There is no guard here. A tap before the order loads ends in callCompany's catch block.
        view.findViewById<View>(R.id.orderDetailCall).setOnClickListener { callCompany() }

        // The presenter receives this fragment as its view and the ProductAPI instance from the DI
        // container. This fragment handles its results in onOrderLoaded and onLoadError.
        val productOrderDetailPresenter = PresenterBinder(
            this,
            direct.instance<ProductAPI>()
        )
        productOrderDetailPresenter.bind(navArgs.productOrderId)
    }
}
