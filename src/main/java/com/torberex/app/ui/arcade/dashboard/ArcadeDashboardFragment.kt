/*
 * Shows the arcade points dashboard, with a promotion banner and localized labels. Each resume
 * asks ArcadeViewModel to reload the promotion, and the observer in initEventListener shows or
 * hides the banner, loads its icon through Glide and picks the container background from the
 * loaded bitmap. initView must run first, because it fills the lateinit ContentId fields that
 * onContentIdsChanged and the result dialogs call. Payment updates go through onPayStatusChanged:
 * a token update refreshes the points amount, and any other status can log a completed purchase
 * and then shows a result dialog. The confirm button of the buy sheet reaches onConfirmed through
 * ConfirmClickListener, which starts the purchase check through the payment client.
 */
package com.torberex.app.ui.arcade.dashboard

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.app.R
import com.torberex.app.network.api.PointsAPI
import com.torberex.app.ui.arcade.dashboard.model.PromotionUiModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import n.a.a.f0

class ArcadeDashboardFragment : BaseActionbarFragment<FragmentArcadeDashboardBinding>() {

    class PointsApiType : f0<PointsAPI>()

    /**
     * Each is assigned in initContentId and called like a function, sometimes with an argument, so
     * reading one before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var canIEarn: ContentId
    private lateinit var pointsInfo: ContentId
    private lateinit var pointsPackage: ContentId
    private lateinit var buyPackage: ContentId
    private lateinit var buyInAppPackage: ContentId
    private lateinit var myPoints: ContentId
    private lateinit var gotIt: ContentId
    private lateinit var resultMsg: ContentId
    private lateinit var ok: ContentId

    /**
     * Stays empty until a completed payment sets it, and is never reset, so later result dialogs
     * keep the completion title.
     */
    private var resultTitle: String = ""

    /**
     * Requires the host activity to be a BaseActivity, otherwise the cast fails on first access.
     */
    private val progressBar: ProgressBarWrapper by lazy {
        (requireActivity() as BaseActivity).getProgressBar()
    }

    private val representItemUtil = RepresentItemUtil()

    private val viewModel: ArcadeViewModel by viewModels()

    override val layoutRes: Int = R.layout.fragment_arcade_dashboard

    /**
     * The ContentIds are filled before the observers are attached.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initContentId()
        initEventListener()
    }

    private fun initEventListener() {
        with(viewModel) {
            // A null promotion hides the whole banner and skips loading the icon.
            promotion.observe(viewLifecycleOwner) {
                if (it == null) {
                    binding.viewPromotion.isVisible = false
                    return@observe
                }
                binding.viewPromotion.isVisible = true
                val icon = binding.mivEventMark

                val bgUrls = it.background
                val url = representItemUtil.getRepresentImageUrl(it.iconBg)
                GlideApp.with(requireContext())
                    .load(url)
                    .listener(object : BitmapRequestListener() {
                        override fun onResourceReady(resource: BitmapModel?) {
                            // With no loaded resource the icon is stretched with FIT_XY to 100 dp,
                            // otherwise it is drawn at 75 dp.
                            val size = if (resource == null) {
                                icon.scaleType = ImageView.ScaleType.FIT_XY
                                dpToPx(requireContext(), 100f).toInt()

                            } else {
                                dpToPx(requireContext(), 75f).toInt()
                            }

                            with(resource) {
                                // Only the first bitmap of listBitmap becomes the container
                                // background, and a null resource or list falls back to the
                                // default promotion drawable.
                                if (this?.listBitmap != null) {
                                    val bg = BitmapDrawable(resources, this.listBitmap!![0])
                                    binding.parentContainer.background = bg
                                } else {
                                    binding.parentContainer.setBackgroundResource(R.drawable.arcade_promotion_default_bg)
                                }
                            }

                            // Both sides get the same size, and requestLayout makes the new size
                            // take effect.
                            icon.layoutParams.width = size
                            icon.layoutParams.height = size
                            icon.requestLayout()
                        }
                    })
                    .into(icon)

                with(it.desc){
                    // A null or empty description falls back to the promotion title, otherwise the
                    // trimmed description is shown.
                    binding.tvEventDesc.text = if(this.isNullOrEmpty()) it.title else getTrimString(this)
                }
            }

            // The click payload is destructured, and its second component is the promotion to
            // open, so a null promotion ignores the click.
            binding.mivEventMark.addClickEvent { (_, promotion) -> promotion?.let(::moveToPromotionWebView) }
            binding.tvEventDesc.addClickEvent { (_, promotion) -> promotion?.let(::moveToPromotionWebView) }
        }
    }

    private fun initContentId() {
        canIEarn = ContentIdParser.getString("can_i_earn")
        pointsInfo = ContentIdParser.getString("arcade_points_info")
        pointsPackage = ContentIdParser.getString("can_i_earn")
        buyPackage =
            ContentIdParser.getString("arcade_dashboard_payment_select_a_points_package_description")
        buyInAppPackage =
            ContentIdParser.getString("arcade_dashboard_payment_select_a_points_package_button")
        myPoints =
            ContentIdParser.getString("arcade_dashboard_payment_select_a_points_current_points")
        gotIt = ContentIdParser.getString("got_it")
        resultMsg = ContentIdParser.getString("purchase_complete_message")
        ok = ContentIdParser.getString("ok")
    }

    /**
     * Reloads on every resume, so the banner reflects the latest promotion after returning to this
     * screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadPromotionMark()
    }

    /**
     * Hides any visible progress bar before the view is torn down.
     */
    override fun onDestroyView() {
        progressBar.hide()
        super.onDestroyView()
    }

    /**
     * Writes the localized labels into the binding, with pointsPackage called with "1" and "2" to
     * build two numbered paragraphs in the form "1. text", a blank line, then "2. text".
     */
    @SuppressLint("SetTextI18n")
    fun onContentIdsChanged() {
        with(binding) {
            tvCanIEarn.text = canIEarn()
            tvPointsInfo.text = pointsInfo()
            tvAboutTranslation.text = "1. ".plus(pointsPackage("1"))
                .plus("\n\n").plus("2. ".plus(pointsPackage("2")))
            tvSelectProductDesc.text = buyPackage()
            btnInAppButton.text = buyInAppPackage()
            tvPointsTitle.text = myPoints()
            tvGotIt.text = gotIt()
        }
    }

    /**
     * Uses first as the status code and second only as data for the analytics transaction, and a
     * null pair does nothing.
     */
    fun onPayStatusChanged(it: Pair<String, String>?) {
        it?.let {
            with(binding) {
                if (it.first == TOKEN_UPDATED) {
                    tvPointsAmount.text = WalletManager.getPointsPrice(true, null)
                } else {
                    // Only a completed payment sets the title, saves the purchase log, reloads the
                    // token and reports the transaction, yet a result dialog follows for every
                    // status except a token update.
                    if (viewModel.isPaymentComplete(it.first)) {
                        resultTitle = resultMsg()

                        with(viewModel) {
                            saveTokenPurchaseLog(getPaymentErrType(it.first), paymentOption)
                        }

                        viewModel.reloadToken()
                        googleAnalyticsHelper.sendECommerceTransaction(
                            it.first,
                            null,
                            it.second
                        )
                    }

                    showTransactionResult(getTransactionResult(it))
                }
            }
        }
    }

    /**
     * Every listed status shows only the bracketed error type, while an unlisted code is appended
     * after it, so an unknown code "X" reads "[type] X", and the text is then parsed as HTML.
     */
    private fun getTransactionResult(payStatus: Pair<String, String>): String {
        return with(viewModel) {
            stringUtil.fromHtml(
                when (payStatus.first) {
                    INVALID_PAYMENT -> "[${getPaymentErrType(payStatus.first)}]"
                    INVALID_PRODUCT -> "[${getPaymentErrType(payStatus.first)}]"
                    FAIL -> "[${getPaymentErrType(payStatus.first)}]"
                    PAYMENT_COMPLETE -> "[${getPaymentErrType(payStatus.first)}]"
                    USER_CANCELLED -> "[${getPaymentErrType(payStatus.first)}]"
                    else -> "[${getPaymentErrType(payStatus.first)}] ${payStatus.first}"
                }
            )
        }
    }

    fun onConfirmClick() {
        viewModel.showBuySheet()
    }

    class DismissClickListener(
        private val dialog: BottomSheetDialog,
        private val fragment: ArcadeDashboardFragment,
        text: String
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    class ConfirmClickListener(
        private val dialog: BottomSheetDialog,
        private val fragment: ArcadeDashboardFragment,
        text: String
    ) : View.OnClickListener {
        /**
         * Starts the purchase flow before closing the sheet.
         */
        override fun onClick(v: View) {
            fragment.onConfirmed()
            dialog.dismiss()

        }
    }

    /**
     * With a payment client the purchase check is started and the method returns, and without one
     * the unavailability message is shown instead.
     */
    private fun onConfirmed() {
        val paymentsClient = PayUtil.initPaymentClient(requireActivity())
        with(viewModel) {
            paymentsClient?.let {
                isTokenPurchased(it)
                return@onConfirmed
            }
            showTransactionResult("Play service is not available.")
        }
    }

    /**
     * The dialog cannot be cancelled and all of its actions are empty, so it only closes through
     * its buttons.
     */
    private fun showTransactionResult(result: String) {
        BasicAlertDialog(context = requireActivity(),
            title = resultTitle,
            bodyText = result, confirmText = ok(),
            positiveAction = {},
            neutralAction = {},
            negativeAction = {},
            isCancelable = false).show()
    }

    /**
     * Navigation is passed as an action to mainControlTowerViewModel, which opens the web view at
     * the promotion URL with an empty first argument.
     */
    private fun moveToPromotionWebView(promotion: PromotionUiModel) {
        mainControlTowerViewModel.navigate(object : MvrxAction {
            override fun invoke() {
                val args = WebViewFragment.getArgs("", promotion.url)
                router.moveToWebView(args)
            }
        })
    }
}
