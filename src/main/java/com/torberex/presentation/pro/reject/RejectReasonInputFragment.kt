/*
 * Runs the screen where a user types a reason for rejecting a request, turning view events into
 * intents for RejectReasonInputViewModel and showing its state and effects. onCreate passes the
 * navigation arguments to the view model as a Setup intent. initView sets up the toolbar,
 * localized texts, the text field and the confirm button, and the field and button each send
 * intents. processState only toggles the confirm button from enableConfirmButton. On the
 * RejectCompleted effect the fragment announces the rejection on the event bus and then leaves the
 * screen.
 */
package com.torberex.presentation.pro.reject

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.pro.databinding.FragmentRejectReasonInputBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
internal class RejectReasonInputFragment :
    Hilt_RejectReasonInputFragment<FragmentRejectReasonInputBinding, RejectReasonInputIntent, RejectReasonInputState, RejectReasonInputEffect>(
        FragmentRejectReasonInputBinding::inflate
    ) {

    @Inject
    lateinit var eventBus: EventBus

    override val viewModel: RejectReasonInputViewModel by viewModels()

    private val args: RejectReasonInputFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Request type, id and reason key come only from the navigation arguments, and the view
        // model receives them through this Setup intent.
        setInitialIntent(
            RejectReasonInputIntent.Setup(
                requestType = args.requestType,
                requestId = args.requestId,
                reasonKey = args.reasonKey,
            )
        )
    }

    override fun initView(): Unit = with(binding) {
        toolbar.apply {
            title = LangSet["pro_reject_reason"]
            setNavigationOnClickListener { navPopBack() }
        }

        tvTitle.text = LangSet["pro_rej_reason_type"]
        inputReason.editText?.hint = LangSet["type_reason"]
        // Every text change is dispatched as an InputChanged intent
        inputReason.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence sends nothing. Otherwise the whole current text is sent, not
                // just the changed range.
                s?.toString()?.let { setIntent(RejectReasonInputIntent.InputChanged(it)) }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        btnConfirm.apply {
            text = LangSet["send"]
            setOnClickListener {
                setIntent(RejectReasonInputIntent.ConfirmButtonClicked)
            }
        }
    }

    override fun processState(state: RejectReasonInputState) = with(binding) {
        // The button's enabled flag is the only state this fragment renders.
        btnConfirm.isEnabled = state.enableConfirmButton
    }

    override fun processEffect(effect: RejectReasonInputEffect) {
        when (effect) {
            RejectReasonInputEffect.RejectCompleted -> {
                // Other subscribers to the shared event bus learn of the rejection here, because
                // this fragment leaves right after.
                eventBus.publishEvent(Event.Pro.RequestRejected)
                navPopBack()
            }
        }
    }
}
