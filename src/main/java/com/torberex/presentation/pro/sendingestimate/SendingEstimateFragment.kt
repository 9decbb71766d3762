package com.torberex.presentation.pro.sendingestimate

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.R
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.enums.RequestType
import com.torberex.presentation.common.R as CommonR
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.dispatchIntentOnTextChanged
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.setTextColorRes
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.pro.databinding.FragmentSendingEstimateBinding
import com.torberex.presentation.pro.dialog.EstimateConfirmDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
class SendingEstimateFragment :
    Hilt_SendingEstimateFragment<FragmentSendingEstimateBinding, SendingEstimateIntent, SendingEstimateState, SendingEstimateEffect>(
        FragmentSendingEstimateBinding::inflate
    ) {
    override val viewModel: SendingEstimateViewModel by viewModels()

    private val args: SendingEstimateFragmentArgs by navArgs()

    @Inject
    lateinit var eventBus: EventBus

    override fun initView() {
        // Registered before the Setup intent so a deadline picked on the extension screen is
        // delivered as an intent. Bundle.getLong returns 0 when "data" is absent, so a result
        // without that key still sends DeadlineChanged(0).
        setFragmentResultListener("PRO_EXTEND_DEADLINE_KEY") { _, bundle ->
            val deadline = bundle.getLong("data")
            setIntent(SendingEstimateIntent.DeadlineChanged(deadline))
        }

        setInitialIntent(SendingEstimateIntent.Setup(args.params))

        with(binding) {
            toolbar.title = LangSet["dt_estimate_send"]
            toolbar.setNavigationOnClickListener { navPopBack() }

            btnErasePrice.setOnClickListener { setIntent(SendingEstimateIntent.ErasePriceClicked) }
            etPrice.dispatchIntentOnTextChanged(SendingEstimateIntent::EstimatePriceChanged to ::setIntent)

            btnReqExtendDeadline.setOnClickListener {
                setIntent(SendingEstimateIntent.DeadlineLayoutClicked)
            }

            btnExtendDeadlineCancel.setOnClickListener {
                setIntent(SendingEstimateIntent.DeadlineExtensionCancelButtonClicked)
            }

            layoutExtendDeadline.setOnClickListener {
                setIntent(SendingEstimateIntent.ExtendedDeadlineClicked)
            }

            // If the layout has no EditText, memo changes are never dispatched.
            layoutMemo.editText?.dispatchIntentOnTextChanged(SendingEstimateIntent::MemoChanged to ::setIntent)

            btnEstimateSend.setOnClickListener {
                setIntent(SendingEstimateIntent.EstimateSendClicked)
            }
        }

        initLangSet()
    }

    override fun processState(state: SendingEstimateState) {
        with(binding) {
            // The currency unit and the erase button are hidden together while the price is empty.
            tvCurrencyUnit.visibility = if (state.price.isNotEmpty()) VISIBLE else GONE
            etPrice.setTextIfNewWithSelection(state.price)

            btnErasePrice.visibility = if (state.price.isNotEmpty()) VISIBLE else GONE
            tvExchangePrice.text = state.exchangePrice
            tvExchangePrice.visibility = if (state.exchangePrice.isNotEmpty()) VISIBLE else GONE
            tvPriceDesc.text = state.priceDescText

            // Both branches set the background and the text colour, so clearing the warning
            // restores the normal look.
            if (state.visiblePriceWarning) {
                layoutInputEstimate.setBackgroundResource(R.drawable.bg_error_rect_stroke_radius_2dp)
                tvPriceDesc.setTextColorRes(R.color.system_red)
            } else {
                layoutInputEstimate.setBackgroundResource(R.drawable.bg_rect_stroke)
                tvPriceDesc.setTextColorRes(R.color.label_on_bg_secondary)
            }

            tvRecommendPriceHint.text = state.recommendedPriceHint

            btnExtendDeadlineCancel.visibility = if (state.visibleExtendDeadline) VISIBLE else GONE
            tvOriginDeadline.text = state.originDeadlineText
            ivDeadlineSeperator.visibility = if (state.visibleExtendDeadline) VISIBLE else GONE
            tvExtendDeadline.text = state.extendDeadlineText
            tvExtendDeadline.visibility = if (state.visibleExtendDeadline) VISIBLE else GONE
            // This is the inverse of the extension views above, so either the request button or
            // the extended-deadline row is shown, never both.
            btnReqExtendDeadline.visibility = if (!state.visibleExtendDeadline) VISIBLE else GONE

            tvTextTypeEstimateGuide.visibility = if (state.visibleTextTypeEstimateGuide) VISIBLE else GONE
            // A null error clears the over-limit message once the memo is valid again.
            layoutMemo.error = if (!state.validMemoLength) LangSet["text_overlimit"] else null

            btnEstimateSend.isEnabled = state.isSendEnable()
        }
    }

    override fun processEffect(effect: SendingEstimateEffect) {
        when (effect) {
            is SendingEstimateEffect.NavigateToExtendDeadline -> {
                // A navigation argument of type Long cannot be null, so a missing extended
                // deadline is passed as -1. Both deadlines go as epoch milliseconds.
                navigate(
                    SendingEstimateFragmentDirections.actionSendingEstimateToExtendDeadline(
                        effect.originDeadLine.time,
                        effect.deadline?.time ?: -1
                    )
                )
            }

            SendingEstimateEffect.ShowEstimateSuccessPopup -> showEstimateSuccessPopup()
            is SendingEstimateEffect.ShowEstimateConfirmPopup -> showEstimateConfirmPopup(
                effect.deadline,
                effect.price
            )
        }
    }

    private fun showEstimateSuccessPopup() {
        // Translation requests get their own success text. Every other request type shares one
        // message.
        val message = when (args.params.requestType) {
            RequestType.Translation -> LangSet["dt_estimate_send_d"]
            else -> LangSet["ppf_esti_sent"]
        }
        showAlert(build {
            title = LangSet["dt_estimate_send_t"]
            this.message = message
            positiveText = LangSet["ok"]
            positiveClicked = DialogButtonClickListener {
                // Pops back to the home destination and keeps it (inclusive = false), then
                // publishes QuotationSent.
                navPopBack(CommonR.id.home, false)
                eventBus.publishEvent(Event.Pro.QuotationSent)
            }
        })
    }

    private fun showEstimateConfirmPopup(
        deadline: String?,
        price: String
    ) {
        EstimateConfirmDialog
            .newInstance(deadline, price)
            .apply {
                // The dialog only reports confirmation. The estimate is sent after the
                // EstimateConfirmed intent reaches the view model, not from here.
                setActionSendConfirmed {
                    setIntent(SendingEstimateIntent.EstimateConfirmed)
                }
            }
            .show(childFragmentManager, "EstimateConfirmDialog")
    }

    private fun initLangSet() {
        with(binding) {
            tvTitle.text = LangSet["dt_estimate_desc2"]
            tvRecommendPriceTitle.text = LangSet["1to1_price_info"]

            // The two strings are joined with no separator.
            tvTextTypeEstimateGuide.text = LangSet["pro_est_info1"] + LangSet["pro_est_info2"]

            btnReqExtendDeadline.text = LangSet["req_deadline_extension"]
            tvReqExtendDeadlineTitle.text = LangSet["req_deadline_extension"]
            tvReqExtendDeadline.text = LangSet["pro_deadline"]

            tvMemoTitle.text = LangSet["memo"]
            etMemo.hint = LangSet["input_memo_tr"]

            btnExtendDeadlineCancel.text = LangSet["pro_estimate_extensioncancel_btn"]
            btnEstimateSend.text = LangSet["send"]
            // In "$${...}" the first '$' is a literal character before the template, so min "10"
            // and max "500" give the hint "$10 ~ $500".
            etPrice.hint = "$${LangSet["direct_min_price"]} ~ $${LangSet["direct_max_price"]}"
        }
    }
}
