/*
 * Runs the screen for submitting proofread edits: the user reviews the items, writes a memo and
 * submits. Every user action becomes an intent sent to the view model through setIntent.
 * processState redraws the list, memo and buttons from each state, and processEffect handles
 * one-time results: the confirm dialog, hiding the keyboard, and finishing. The Setup intent
 * carrying the navigation argument id is registered in onCreate, before initView wires the views.
 * Both the done button and closing the keyboard send ReadyToSubmit.
 */
package com.torberex.presentation.lite.participation.proofread

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.decorator.DefaultItemDecoration
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.color
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import com.torberex.presentation.lite.R
import com.torberex.presentation.lite.databinding.FragmentProofreadSubmissionBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.torberex.design.system.R as DS

@AndroidEntryPoint(MVIFragment::class)
class ProofreadSubmissionFragment : Hilt_ProofreadSubmissionFragment<FragmentProofreadSubmissionBinding, ProofreadSubmissionIntent, ProofreadSubmissionState, ProofreadSubmissionEffect>(FragmentProofreadSubmissionBinding::inflate) {

    override val viewModel: ProofreadSubmissionViewModel by viewModels()
    private val args: ProofreadSubmissionFragmentArgs by navArgs()

    @Inject
    lateinit var eventBus: EventBus
    /**
     * The adapter is lazy, so one instance lives for the fragment's lifetime and processState can
     * keep submitting lists to it. The first callback turns item clicks into OnItemClicked
     * intents, and the second turns proofread edits into ProofreadChanged intents.
     */
    private val adapter by lazy {
        ProofreadEditListAdapter(
            { setIntent(ProofreadSubmissionIntent.OnItemClicked(it)) },
            { setIntent(ProofreadSubmissionIntent.ProofreadChanged(it)) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before the view exists, so Setup is registered once per fragment instance
        // rather than every time the view is rebuilt.
        setInitialIntent(ProofreadSubmissionIntent.Setup(args.id))
    }

    override fun initView(): Unit = with(binding) {
        toolbar.title = LangSet.get("prf_participate")
        toolbar.menu.findItem(R.id.proofread_guide).title = LangSet.get("prf_guide")
        toolbar.color(DS.color.system_blue)
        toolbar.setNavigationOnClickListener {
            navPopBack()
        }
        // The listener returns true only for the guide item, which marks that click as handled.
        // Any other item returns false.
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.proofread_guide -> {
                    val directions = ProofreadSubmissionFragmentDirections.actionProofreadSubmissionToProofreadGuide()
                    toolbar.navigate(directions)
                    true
                }
                else -> false
            }
        }

        rvItem.run {
            // The qualified this is needed because inside run a bare adapter would mean the
            // RecyclerView's own adapter property.
            adapter = this@ProofreadSubmissionFragment.adapter
            addItemDecoration(
                DefaultItemDecoration(paddingStartRes = DS.dimen.space_16, paddingEndRes = DS.dimen.space_16)
            )
        }

        tvTitle.text = LangSet.get("see_complete_text")
        btnSubmit.text = LangSet.get("submit")

        etMemo.run {
            hint = LangSet.get("input_memo_tr")
            doOnTextChanged { text, _, _, _ ->
                if (text == null) return@doOnTextChanged
                // Every edit sends the full memo text. The resulting state writes the memo back
                // through setTextIfNewWithSelection in processState.
                val intent = ProofreadSubmissionIntent.MemoChanged(text.toString())
                setIntent(intent)
            }
        }

        // The two guide strings are joined with one space into a single description.
        tvMemoDescription.text = (LangSet.get("prf_submit_guide") + " " + LangSet.get("prf_submit_guide2"))

        btnDone.apply {
            text = LangSet.get("done")
            setOnClickListener {
                setIntent(ProofreadSubmissionIntent.ReadyToSubmit)
            }
        }

        btnSubmit.setOnClickListener {
            setIntent(ProofreadSubmissionIntent.SubmitClicked)
        }

        swCompletion.setOnCheckedChangeListener { _, isChecked ->
            setIntent(ProofreadSubmissionIntent.ViewFinishedSentenceCheckedChanged(isChecked))
        }

        // The submit button is hidden while the keyboard is shown; closing the keyboard readies submission.
        KeyboardChecker(requireActivity().window, viewLifecycleOwner.lifecycle) {
            // The callback's flag is true while the keyboard is shown.
            btnSubmit.visibility = (if (it) View.GONE else View.VISIBLE)

            if (!it) {
                setIntent(ProofreadSubmissionIntent.ReadyToSubmit)
            }
        }
    }

    override fun processState(state: ProofreadSubmissionState) = with(binding) {
        adapter.submitList(state.items)
        etMemo.setTextIfNewWithSelection(state.memo)
        // Submit availability is decided only by the state's enableSubmitButton.
        btnSubmit.isEnabled = state.enableSubmitButton
        // The done button shows only while the state's visibleControls is true.
        btnDone.isVisible = state.visibleControls
    }

    override fun processEffect(effect: ProofreadSubmissionEffect) {
        when (effect) {
            is ProofreadSubmissionEffect.CompleteProofread -> {
                // The event is published before popping back, so subscribers on the bus learn of
                // the submission as this screen closes.
                eventBus.publishEvent(Event.Lite.Submitted)
                navPopBack()
            }

            is ProofreadSubmissionEffect.ShowConfirmSubmitDialogEffect -> showAlert(
                build {
                    title = LangSet.get("register_confirm")
                    message = effect.message
                    positiveText = LangSet.get("confirm")
                    // Only the positive button sends an intent. Submission goes ahead only after
                    // ConfirmSubmitClicked.
                    positiveClicked = (DialogButtonClickListener {
                        setIntent(ProofreadSubmissionIntent.ConfirmSubmitClicked)
                    })
                    negativeText = LangSet.get("cancel")
                }
            )

            // This branch has no is check because HideKeyboardEffect is matched as a single
            // object.
            ProofreadSubmissionEffect.HideKeyboardEffect -> hideKeyboard()
        }
    }
}
