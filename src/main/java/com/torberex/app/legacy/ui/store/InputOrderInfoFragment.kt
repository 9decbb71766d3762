package com.torberex.app.legacy.ui.store

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import auth.AuthRequestCode
import auth.AuthResultCode
import com.torberex.app.R
import com.torberex.app.data.remote.api.AuthAPI
import com.torberex.app.data.remote.api.PointsAPI
import com.torberex.app.data.remote.api.ProductAPI
import com.torberex.app.data.remote.model.Product
import com.torberex.app.data.remote.model.ProductOrder
import com.torberex.app.data.remote.model.ProductType
import com.torberex.app.ext.NavControllerHolder
import com.torberex.app.ext.NetworkExt
import com.torberex.app.ext.navigate
import com.torberex.app.ext.refreshPoints
import com.torberex.app.ext.replaceFragment
import com.torberex.app.ext.setToolbar
import com.torberex.app.ext.setupView
import com.torberex.app.legacy.ui.base.BaseFeedFragment
import com.torberex.app.presenter.AlertPresenter
import com.torberex.app.ui.common.StoreSectionFragment
import com.torberex.app.util.ColorResolver
import com.torberex.app.util.DensityUtil
import com.torberex.app.util.StringUtils
import com.torberex.app.util.ValidationUtil
import com.torberex.app.widgets.DialogBuilder
import com.torberex.app.widgets.ImageLoader
import com.torberex.core.cache.StringCache
import contract.InputOrderInfoPresenter
import org.kodein.di.direct
import org.kodein.di.instance
import params.ParamsBuilder
import toast.ToastHelper2

/**
 * Screen where the user enters order details for one product; it implements the View callbacks of
 * InputOrderInfoPresenter and passes a validated ParamsBuilder to AlertPresenter on submit.
 */
class InputOrderInfoFragment : BaseFeedFragment<Product>(), InputOrderInfoPresenter.View {

    /**
     * The four views are bound in onCreateView, so they exist before showProduct adds child views
     * to mainLayout.
     */
    private lateinit var mainLayout: LinearLayout
    private lateinit var productIv: ImageView
    private lateinit var productNameTxt: TextView
    private lateinit var buyBtn: TextView

    /**
     * Set only in showProduct, so buildOrderParams and submitOrder require showProduct to have run
     * with a non-null product.
     */
    private lateinit var paymentInfoView: PaymentInfoView
    private lateinit var customerInfoView: CustomerInfoView
    /**
     * Initialized only when the product type is BANK; buildOrderParams reads it only under the
     * same BANK check.
     */
    private lateinit var inputBankAccountView: BankAccountView

    /**
     * Stays null until showProduct creates it; the change listeners and submitOrder dereference it
     * with !!.
     */
    private var presenter: AlertPresenter? = null

    /**
     * Set first from the navigation argument in onCreate, then replaced by the product passed to
     * showProduct.
     */
    private var product: Product? = null

    private val args by navArgs<InputOrderInfoFragmentArgs>()

    /**
     * Uses the view lifecycle's scope, so coroutines started through it are cancelled when the
     * view is destroyed rather than when the fragment is.
     */
    override val lifecycleOwner: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    override val title
        get() = StringCache.get("buy")

    /**
     * Called after an order result and before navigating to the order screen, so the displayed
     * point balance is refreshed.
     */
    private fun fetchPoints() {
        direct.instance<PointsAPI>().refreshPoints()
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, which shows a toast and
     * returns null. On success it returns option_id, name, phone, cashout_id, email, country_id,
     * zip, address, memo and bank fields, but only the ones that apply. For example, a BANK
     * product with an empty name and a phone "010" passes the check at 93 but fails at 101.
     */
    private fun buildOrderParams(): ParamsBuilder? {
        val params = ParamsBuilder()

        // Fails when the user's store points are below the order total, for example 500 available
        // against 800 needed.
        if (paymentInfoView.userStorePoints < paymentInfoView.totalPoints) {
            ToastHelper2.show(this, StringCache.get("not_enough_pts"))
            return null
        }
        // A product with any options needs an optionId above zero; option_id is still added when
        // the product has no options.
        if (product!!.options.size > 0) {
            if (paymentInfoView.optionId <= 0) {
                ToastHelper2.show(this, StringCache.get("plz_sel_option"))
                return null
            }
        }
        params.addNumber("option_id", paymentInfoView.optionId)

        // BANK products need at least one of name or phone before the other checks run.
        if (ProductType.BANK.equalsIgnoreCase(product!!.type)) {
            if (!TextUtils.isEmpty(customerInfoView.customerName) || !TextUtils.isEmpty(customerInfoView.customerTel)) {
            } else {
                ToastHelper2.show(this, StringCache.get("verification_ph"))
                return null
            }
        }

        if (TextUtils.isEmpty(customerInfoView.customerName)) {
            ToastHelper2.show(this, StringCache.get("input_fullname"))
            return null
        }
        // An empty phone is accepted only for ALIPAY products.
        if (TextUtils.isEmpty(customerInfoView.customerTel)) {
            if (!ProductType.ALIPAY.equalsIgnoreCase(product!!.type)) {
                ToastHelper2.show(this, StringCache.get("input_phone"))
                return null
            }
        }
        params.add("name", customerInfoView.customerName)

        val phoneNumber = customerInfoView.customerTel
        // A phone of only spaces passes the isEmpty check above but is not sent, because isBlank
        // is true for it.
        if (!phoneNumber.isBlank()) {
            params.add("phone", phoneNumber)
        }

        // The Alipay id is sent as cashout_id.
        if (customerInfoView.isAlipayRequired()) {
            if (TextUtils.isEmpty(customerInfoView.alipayId)) {
                ToastHelper2.show(this, StringCache.get("plz_type_alipay_id"))
                return null
            } else {
                params.add("cashout_id", customerInfoView.alipayId)
            }
        }

        if (customerInfoView.isEmailRequired()) {
            if (TextUtils.isEmpty(customerInfoView.customerEmail)) {
                ToastHelper2.show(this, StringCache.get("input_email"))
                return null
            } else {
                params.add("email", customerInfoView.customerEmail)
            }
        }

        // The PayPal id is also sent as cashout_id; an empty id shows the email prompt and a
        // malformed one shows the PayPal error.
        if (customerInfoView.isPaypalRequired()) {
            if (TextUtils.isEmpty(customerInfoView.paypalId)) {
                ToastHelper2.show(this, StringCache.get("input_email"))
                return null
            } else if (!ValidationUtil.isValidPaypal(customerInfoView.paypalId)) {
                ToastHelper2.show(this, StringCache.get("paypal_address_error"))
                return null
            } else {
                params.add("cashout_id", customerInfoView.paypalId)
            }
        }

        // Country, zip and address are checked in that order; a negative country id means none was
        // chosen.
        if (customerInfoView.isCountryRequired()) {
            if (customerInfoView.userCountryId < 0L) {
                ToastHelper2.show(this, StringCache.get("input_country"))
                return null
            }
            params.addNumber("country_id", customerInfoView.userCountryId)
            if (TextUtils.isEmpty(customerInfoView.customerZip)) {
                ToastHelper2.show(this, StringCache.get("input_zip"))
                return null
            }
            params.add("zip", customerInfoView.customerZip)
            if (TextUtils.isEmpty(customerInfoView.customerAddress)) {
                ToastHelper2.show(this, StringCache.get("input_address"))
                return null
            }
            params.add("address", customerInfoView.customerAddress)
        }
        params.addNullable("memo", customerInfoView.memo)

        // Bank account fields are added with addNullable, and real_name repeats the customer name.
        if (ProductType.BANK.equalsIgnoreCase(product!!.type)) {
            params.addNullable("bank_code_std", inputBankAccountView.bankCodeStd)
            params.addNullable("account_num", inputBankAccountView.bankAccountNumber)
            params.addNullable("account_holder_name", inputBankAccountView.bankAccountHolderName)
            params.addNullable("rrn", inputBankAccountView.rrnForWithHolding)
            params.addNullable("real_name", customerInfoView.customerName)
        }
        return params
    }

    /**
     * Handles only the NICECHECK request: success refreshes the customer view, while age-limit and
     * failure show an alert. Any other result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == AuthRequestCode.NICECHECK.code) {
            if (resultCode == AuthResultCode.RESULT_OK.code) {
                customerInfoView.refreshAfterVerification()
            } else if (resultCode == AuthResultCode.AGE_LIMIT.code) {
                AlertPresenter.show(requireContext(), StringCache.get("verification_under_age_14"), StringCache.get("ok"))
            } else if (resultCode == AuthResultCode.RESULT_FAIL.code) {
                AlertPresenter.show(requireContext(), StringCache.get("verification_fail"), StringCache.get("ok"))
            }
        }
    }

    fun openSection(TAG: String) {
        val storeName = resources.getString(R.string.store_name)
        if (StoreSectionFragment.isSectionName(storeName)) {
            replaceFragment(StoreSectionFragment())
        }
    }

    /**
     * The navigation argument is handed to the base feed through setModel and kept locally for the
     * checks in submitOrder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setModel(args.product)

        product = args.product
    }

    /**
     * Binds the static views and wires the buy button; the product-specific views are added later
     * in showProduct.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setToolbar(title)

        val root = inflater.inflate(R.layout.fragment_product_buy_detail, container, false)

        mainLayout = root.findViewById(R.id.main_layout)
        productIv = root.findViewById(R.id.product_thumb_img)
        productNameTxt = root.findViewById(R.id.product_name_txt)
        buyBtn = root.findViewById(R.id.product_buy_btn)

        buyBtn.setOnClickListener { submitOrder() }

        setupView()
        return root
    }

    /**
     * Builds the views in this order: payment, customer, and bank for BANK products. The presenter
     * is created after them because its constructor takes both views. The order listener is
     * attached before start is called.
     */
    override fun showProduct(product: Product?) {
        if (product == null) return

        this.product = product

        paymentInfoView = PaymentInfoView(requireContext(), product)
        mainLayout.addView(paymentInfoView)

        customerInfoView = CustomerInfoView(requireContext(), product, object : CustomerInfoView.Listener {
            override fun onChanged() {
                presenter!!.onCustomerInfoChanged()
            }
        })
        mainLayout.addView(customerInfoView)

        if (ProductType.BANK.equalsIgnoreCase(product.type)) {
            inputBankAccountView = BankAccountView(requireContext())
            mainLayout.addView(inputBankAccountView)
        }

        presenter = AlertPresenter(
            requireContext(),
            this,
            product,
            direct.instance<AuthAPI>(),
            direct.instance<ProductAPI>(),
            paymentInfoView,
            customerInfoView
        )

        paymentInfoView.setOrderChangeListener(object : PaymentInfoView.OrderChangeListener {
            override fun onOrderChanged() {
                presenter!!.onOrderChanged()
            }
        })
        presenter!!.start()

        ImageLoader.load(context, productIv, product.thumbnail1URL)

        val translatedTitle = product.translatedTitle ?: product.title
        productNameTxt.text = translatedTitle

        // 구매하기 버튼 초기화
        buyBtn.setTextColor(Color.parseColor("#22000000"))

        // Chooses the button label key from the product type; any type not listed falls back to
        // "buy".
        val buyStringId = when {
            ProductType.DONATION.equalsIgnoreCase(product.type) -> {
                "donate"
            }
            ProductType.EVENT.equalsIgnoreCase(product.type) -> {
                "apply"
            }
            ProductType.PAYPAL.equalsIgnoreCase(product.type) -> {
                "exchange"
            }
            else -> {
                "buy"
            }
        }
        buyBtn.text = StringCache.get(buyStringId)

        // Enables the button and sets its text color to white.
        updateBuyButton()
    }

    /**
     * For EVENT products only one button, labeled "ok", is shown, placed in the cancel slot, which
     * dismisses the dialog and calls openSection. For other products the confirm button navigates
     * onward and the cancel button also opens the section.
     */
    override fun showOrderResult(productOrder: ProductOrder) {
        fetchPoints()
        val message: String
        var confirmBtnName: String? = StringCache.get("ok")
        var cancelBtnName: String? = StringCache.get("cancel")

        if (ProductType.EVENT.equalsIgnoreCase(productOrder.product.type)) {
            cancelBtnName = StringCache.get("ok")
            confirmBtnName = null
            message = StringCache.get("applied_to_event")
        } else {
            message = StringCache.get("show_order")
        }

        DialogBuilder.create(
            requireContext(), message,
            confirmBtnName,
            { dialog, which ->
                val directions = InputOrderInfoFragmentDirections.actionAfterPayment()
                // Copies the action's arguments and adds after_payment=true so the destination can
                // tell it was reached from a completed order.
                val bundle = Bundle(directions.arguments).apply { putBoolean("after_payment", true) }
                // Pops back to store_list without removing it, so back from the destination lands
                // on the store list.
                val args = NavControllerHolder.controller()
                    .setPopUpTo(R.id.store_list, false)
                    .build()

                findNavController().navigate(directions.actionId, bundle, args)

            },
            cancelBtnName,
            { dialog, which ->
                dialog.dismiss()
                openSection("Store")
            }
        ).show()
    }

    /**
     * Pops input_order_info inclusively, so pressing back from the order screen skips this form.
     */
    override fun navigateToInputOrder(productOrder: ProductOrder) {
        DensityUtil.hideKeyboard(requireActivity())
        fetchPoints()

        val options = NavControllerHolder.controller()
            .setPopUpTo(R.id.input_order_info, true)
            .build()

        navigate(InputOrderInfoFragmentDirections.actionToProductOrder(productOrder), options)
    }

    override fun onReset() {

    }

    /**
     * The memo check runs only while the device is connected. When offline it is skipped, and
     * params are still built and submitted.
     */
    fun submitOrder() {
        if (NetworkExt.isConnected(requireContext())) {
            if (product!!.isNeededMemo) {
                if (StringUtils.isEmpty(customerInfoView.memo)) {
                    // OTO_COUPON products get a different memo prompt from the other types.
                    val stringId = if (ProductType.OTO_COUPON.equalsIgnoreCase(product!!.type)) {
                        "plz_write_memo_qq"
                    } else {
                        "plz_write_store_opt"
                    }
                    Toast.makeText(
                        context, StringCache.get(stringId),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
            }
        }
        val params = buildOrderParams()
        if (params != null) {
            // Quantity and points are added only after every check in buildOrderParams has passed.
            params.addNumber("quantity", paymentInfoView.quantity)
            params.addNumber("points", paymentInfoView.totalPoints)
            presenter!!.submit(params)
        }
    }

    fun updateBuyButton() {
        buyBtn.isEnabled = true
        val color = ColorResolver.resolve(context, R.color.white)
        buyBtn.setTextColor(color)
    }
}
