/*
 * Runs the screen where a pro user prices a request and sends an estimate for it. Each click or
 * text edit becomes an intent for the view model, which answers with states drawn in processState
 * and one-shot effects handled in handleEffect. A fragment result listener takes a new deadline
 * from the extension screen and passes it on as an intent. Sending goes through a confirm dialog,
 * whose confirmation sends EstimateConfirmed. The success effect then shows an alert that returns
 * to Main and posts EstimateSent on the event bus.
 */
package com.torberex.presentation.pro.sendingestimate

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.AlertDialogSpec2
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.ext.showDialog
import com.torberex.domain.enums.RequestType
import com.torberex.presentation.common.NavDestinations
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.eventbus.EventBusEvent
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateTo
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.pro.databinding.FragmentSendingEstimateBinding
import com.torberex.presentation.pro.dialog.EstimateConfirmDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
class SendingEstimate :
    Hilt_SendingEstimate<FragmentSendingEstimateBinding, SendingEstimateIntent, SendingEstimateState, SendingEstimateEffect>(
        FragmentSendingEstimateBinding::inflate
    ) {

    override val viewModel: SendingEstimateViewModel by viewModels()

    private val args: SendingEstimateArgs by navArgs()

    @Inject
    lateinit var eventBus: EventBus

    override val title: String = LangSet["dt_estimate_send"]

    @SuppressLint("SetTextI18n")
    override fun initView(): Unit = binding {
        // The listener is registered under the same key that the when branch checks. The deadline
        // arrives as epoch milliseconds under ProApplyConst.DATE. A missing value becomes
        // Date(-1L) and is still sent.
        setFragmentResultListener("PRO_EXTEND_DEADLINE_KEY") { key, result ->
            when (key) {
                "PRO_EXTEND_DEADLINE_KEY" -> {
                    val newDeadline = Date(
                        result.getLong(
                            ProApplyConst.DATE,
                            -1
                        )
                    )
                    sendIntent(SendingEstimateIntent.Deadline(newDeadline))
                }
            }
        }

        // The request from the navigation args seeds the view model, and processState later reads
        // the request's text, type and paid flag from state.
        dispatchIntent(SendingEstimateIntent.Initialize(args.request))

        btnInfo.setOnClickListener {
            sendIntent(SendingEstimateIntent.InfoClick)
        }

        // Every edit sends the raw text, so the view model sees each keystroke. The formatted
        // value comes back through processState.
        etPrice.doAfterTextChanged {
            sendIntent(SendingEstimateIntent.Price(it.toString()))
        }

        btnExtendDeadline.setOnClickListener {
            sendIntent(SendingEstimateIntent.ExtendDeadlineClick)
        }

        btnCancelExtension.setOnClickListener {
            sendIntent(SendingEstimateIntent.CancelClick)
        }

        btnMemo.setOnClickListener {
            sendIntent(SendingEstimateIntent.MemoClick)
        }

        // The memo field is reached through the layout's editText and may be null. In that case no
        // listener is attached.
        layoutMemo.editText?.doAfterTextChanged {
            sendIntent(SendingEstimateIntent.Memo(it.toString()))
        }

        btnSend.setOnClickListener {
            sendIntent(SendingEstimateIntent.SendClick)
        }

        initLangSet()
    }

    override fun handleEffect(effect: SendingEstimateEffect) {
        when (effect) {
            SendingEstimateEffect.ShowSuccess -> showEstimateSuccessPopup()
            is SendingEstimateEffect.ShowConfirm -> {
                showEstimateConfirmPopup(effect.deadline, effect.price)
            }
            is SendingEstimateEffect.NavigateToExtend -> {
                // Both deadlines travel as epoch milliseconds. A null original deadline is passed
                // as -1L.
                val action = EstimateRequestDirections.actionToEstimateRequest(
                    effect.deadline.time,
                    (effect.originalDeadline?.time ?: -1L)
                )
                navigate(action)
            }
        }
    }

    override fun processState(state: SendingEstimateState) {
        binding {
            tvRequest.text = state.request.text
            // setText is called only when the text differs from state. Setting it again would fire
            // doAfterTextChanged and send the same value back in an endless loop.
            if (etMemo.text?.toString() != state.memo) {
                etMemo.setText(state.memo)
            }
            // The translation block, the memo layout and the memo field all show only for
            // Translation requests.
            layoutTranslation.isVisible = state.request.type == RequestType.Translation
            layoutMemo.isVisible = state.request.type == RequestType.Translation
            etMemo.isVisible = state.request.type == RequestType.Translation
            tvSourceLanguage.text = state.oriLang
            tvTargetLanguage.text = state.tarLang
            // The memo button is enabled only for paid requests.
            btnMemo.isEnabled = state.request.isPaidType
            tvMemo.text = state.memo

            parentView {
                progressBar.isVisible = state.showProgress
            }

            val delta = state.price.delta
            // The description colour depends on the price delta and the current value. The
            // recommended price below is coloured from the same delta.
            tvDescription.setColor(delta, state.price.value)
            // A user price of 30 shows as "$30".
            tvUserPrice.text = "$${state.price.user}"
            val etxPriceValue = state.price.value.toDollar()
            if (etPrice.text?.toString() != etxPriceValue) {
                etPrice.setText(etxPriceValue)
            }
            tvRecommendPrice.text = state.price.recommend
            tvRecommendPrice.setColor(delta)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initLangSet(): Unit = binding {
        tvDescription.text = LangSet["dt_estimate_desc2"]
        tvPriceInfo.text = LangSet["1to1_price_info"]
        // The two info strings are joined with no separator between them.
        tvEstimateInfo.text = LangSet["pro_est_info1"] + LangSet["pro_est_info2"]
        btnExtendDeadline.text = LangSet["req_deadline_extension"]
        tvDeadlineExtension.text = LangSet["req_deadline_extension"]
        tvMemoTitle.text = LangSet["memo"]
        etMemo.hint = LangSet["input_memo_tr"]
        btnCancelExtension.text = LangSet["pro_estimate_extensioncancel_btn"]
        btnSend.text = LangSet["send"]

        // This builds a range hint such as "$min ~ $max" from the two localized limits.
        etPrice.hint = "$" + LangSet["direct_min_price"] + " ~ $" + LangSet["direct_max_price"]
    }

    private fun showEstimateConfirmPopup(deadline: String, price: String) {
        EstimateConfirmDialog.newInstance(
            deadline = deadline,
            price = price
        ).apply {
            // Confirming only sends EstimateConfirmed. Whatever follows comes back from the view
            // model as an effect.
            setOnConfirmListener {
                sendIntent(SendingEstimateIntent.EstimateConfirmed)
            }
        }.show(parentFragmentManager, EstimateConfirmDialog::class.java.simpleName)
    }

    private fun showEstimateSuccessPopup() {
        // The success text is chosen from the request type in the navigation args, not from the
        // current state.
        val msg = when(args.request.type) {
            RequestType.Translation -> LangSet["dt_estimate_send_d"]
            else -> LangSet["ppf_esti_sent"]
        }

        val alert = AlertDialogSpec2.build(
            builder = Builder(
                title = LangSet["dt_estimate_send_t"],
                msg = msg,
                positive = LangSet["ok"],
                onClickPositive = DialogButtonClickListener {
                    // Pressing OK leaves for Main and then posts EstimateSent, so other
                    // subscribers on the bus can react to the sent estimate.
                    navigateTo(NavDestinations.Main, false)
                    eventBus.post(EventBusEvent.EstimateSent)
                }
            )
        )
        showDialog(alert)
    }
}
