/*
 * Shows a video QC card with a mini-mode player limited to a parsed time range, a source text, a
 * colored target text, a report button and an evaluation footer. User actions become intents sent
 * to the view model, and each new state comes back through processState, which draws the header,
 * content and footer from that one state object. The card data travels as a Parcelable in the
 * fragment arguments. It is read lazily, first to seed the Setup intent in onCreate and then to
 * configure the player in initView. The footer controller is created in initView and used by the
 * evaluation and keyboard callbacks to restore the footer height.
 */
package com.torberex.presentation.arcade.screen.play.video.trqc

import com.torberex.presentation.arcade.screen.play.ArcadeCardFragment
import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import android.os.Bundle
import com.torberex.presentation.arcade.model.TrVideoQC
import com.torberex.presentation.arcade.model.VideoMode
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation
import com.torberex.presentation.arcade.screen.play.binding.init
import com.torberex.presentation.arcade.screen.play.binding.render
import com.torberex.presentation.arcade.screen.play.footercontroller.ArcadeFooterController
import com.torberex.presentation.arcade.util.ext.parseTime
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.setTextColorRes
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import dagger.hilt.android.AndroidEntryPoint
import com.torberex.presentation.arcade.databinding.FragmentArcadeVideoTrQcPlayBinding
import com.torberex.presentation.arcade.databinding.LayoutArcadeVideoTrQcContentBinding

@AndroidEntryPoint(ArcadeCardFragment::class)
internal class TrVideoQcCardFragment :
    Hilt_TrVideoQcCardFragment<FragmentArcadeVideoTrQcPlayBinding, TrVideoQcCardIntent, TrVideoQcCardState, TrVideoQcCardEffect>(
        FragmentArcadeVideoTrQcPlayBinding::inflate
    ) {

    /**
     * Assigned only in initView, so any callback that reads it must not run before that assignment
     * or it throws.
     */
    lateinit var footerController: ArcadeFooterController

    override val viewModel: TrVideoQcCardViewModel by viewModels()

    private val args: TrVideoQC by lazy {
        val bundle = requireArguments()
        // API 33 and above use the typed lookup; older versions use the untyped call with a safe
        // cast, so data of the wrong type yields null.
        val data = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(KEY_DATA, TrVideoQC::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(KEY_DATA) as? TrVideoQC
        }
        // A missing or wrongly typed card fails fast on first access rather than leaving the
        // screen half set up.
        data ?: throw IllegalArgumentException(
            "card data must not be null"
        )
    }

    companion object {
        private const val KEY_DATA = "data"

        /**
         * Stores the card under KEY_DATA, the key that args reads back.
         */
        fun newInstance(card: TrVideoQC) =
            TrVideoQcCardFragment().apply {
                arguments = bundleOf(KEY_DATA to card)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Setup intent hands the card to the view model so it can build the first state.
        setInitialIntent(TrVideoQcCardIntent.Setup(args))
    }

    override fun initView() = binding<Unit> {
        layoutArcadeVideoTrQcContent.apply {
            tvTitle.setText(LangSet["arcade_direction_qc_tr_1"])
            // The first value of the parsed pair becomes the player's start time and the second
            // its end time, both converted to Float.
            val timeStamps = args.timeStamp.parseTime()
            player.setup(
                videoId = args.videoId,
                videoMode = VideoMode.MiniMode,
                startTime = timeStamps.first.toFloat(),
                endTime = timeStamps.second.toFloat(),
                autoInit = true
            )
            btnReport.apply {
                setText(LangSet["report"])
                setOnClickListener {
                    setIntent(TrVideoQcCardIntent.ReportClicked)
                }
            }
        }

        layoutArcadeEvaluationFooter.apply {
            init(
                actionSubmit = {
                    hideKeyboard()
                    setIntent(TrVideoQcCardIntent.SubmitClicked)
                },
                actionSkip = { setIntent(TrVideoQcCardIntent.SkipClicked) },
                actionInputChanged = { setIntent(TrVideoQcCardIntent.UserInputChanged(it)) },
                actionEvaluationChanged = {
                    if (it == TernaryEvaluation.Good || it == TernaryEvaluation.None) {
                        // For Good or None the footer shrinks back and the keyboard closes; any
                        // other evaluation leaves both as they are.
                        footerController.resetHeight()
                        hideKeyboard()
                    }
                    setIntent(TrVideoQcCardIntent.EvaluationChanged(it))
                }
            )
            // Built after init so it wraps the footer's root and container views.
            footerController = ArcadeFooterController(requireContext(), root, container)
        }

        // Tied to the view lifecycle; whenever the keyboard is reported hidden, the footer height
        // is reset.
        KeyboardChecker(requireActivity().window, viewLifecycleOwner.lifecycle) {
            if (!it) footerController.resetHeight()
        }
    }

    override fun processState(state: TrVideoQcCardState) = binding {
        layoutArcadePlayHeader.render(state.header)
        layoutArcadeVideoTrQcContent.render(state)
        layoutArcadeEvaluationFooter.render(state.footer)
    }

    /**
     * No effect is acted on here.
     */
    override fun processEffect(effect: TrVideoQcCardEffect) {
    }

    /**
     * Target text and color both come from qcTargetTextHolder, so they always change together.
     */
    fun LayoutArcadeVideoTrQcContentBinding.render(state: TrVideoQcCardState) {
        tvOrigin.setText(state.contentText)
        btnReport.isVisible = state.canReport
        tvContent.apply {
            setText(state.qcTargetTextHolder.text)
            setTextColorRes(state.qcTargetTextHolder.color)
        }
    }
}
