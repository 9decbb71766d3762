/*
 * Shows one dictionary video QC card, turning user actions into intents for the view model and
 * drawing each state it sends back. The card data comes from the fragment's arguments and is read
 * once, on first use. onCreate sends it to the view model in a Setup intent, and initView then
 * sets up the video clip, the report button, the evaluation footer and the keyboard listener. The
 * footer callbacks and the keyboard listener both reset the footer height through one footer
 * controller. processState redraws the header, footer, report button and QC text from each state.
 */
package com.torberex.presentation.arcade.screen.play.video.dicqc

import com.torberex.presentation.arcade.screen.play.ArcadeCardFragment
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.presentation.arcade.databinding.FragmentArcadeVideoDicQcPlayBinding
import com.torberex.presentation.arcade.model.DicVideoQC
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

@AndroidEntryPoint(ArcadeCardFragment::class)
class DicVideoQcCardFragment :
    Hilt_DicVideoQcCardFragment<
        FragmentArcadeVideoDicQcPlayBinding,
        DicVideoQcCardIntent,
        DicVideoQcCardState,
        DicVideoQcCardEffect>(FragmentArcadeVideoDicQcPlayBinding::inflate) {

    override val viewModel: DicVideoQcCardViewModel by viewModels()

    /**
     * Read lazily on first access, which is the Setup intent in onCreate, and reused by initView.
     */
    private val args: DicVideoQC by lazy {
        val bundle = requireArguments()
        // The typed getParcelable overload only exists from API 33 on
        val data = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("data", DicVideoQC::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("data") as? DicVideoQC
        }
        // Throws IllegalArgumentException when the "data" entry is missing or has the wrong type,
        // so the card can never run without its data.
        requireNotNull(data) { "card data must not be null" }
    }

    /**
     * Assigned in initView after the footer callbacks are registered, so those callbacks must not
     * fire before that assignment.
     */
    private lateinit var footerController: ArcadeFooterController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setInitialIntent(DicVideoQcCardIntent.Setup(args))
    }

    override fun initView() {
        binding {
            layoutContent.tvTitle.text = LangSet.get("arcade_direction_qc_dict")

            // The card's time stamp is split into a start and end time, so the player shows only
            // that part of the video.
            val (begin, end) = args.timeStamp.parseTime()
            layoutContent.player.setup(
                videoId = args.videoId,
                videoMode = VideoMode.MiniMode,
                startTime = begin,
                endTime = end,
                autoInit = true,
            )
            layoutContent.btnReport.apply {
                text = LangSet.get("report")
                setOnClickListener { setIntent(DicVideoQcCardIntent.ReportClicked) }
            }

            layoutArcadeEvaluationFooter.init(
                actionSubmit = {
                    hideKeyboard()
                    setIntent(DicVideoQcCardIntent.SubmitClicked)
                },
                actionSkip = { setIntent(DicVideoQcCardIntent.SkipClicked) },
                actionInputChanged = { setIntent(DicVideoQcCardIntent.UserInputChanged(it)) },
                actionEvaluationChanged = { evaluation ->
                    if (evaluation == TernaryEvaluation.Good || evaluation == TernaryEvaluation.None) {
                        footerController.resetHeight()
                        hideKeyboard()
                    }
                    setIntent(DicVideoQcCardIntent.EvaluationChanged(evaluation))
                },
            )

            footerController = ArcadeFooterController(
                context = requireContext(),
                footer = layoutArcadeEvaluationFooter.root,
                container = container,
            )

            // When the keyboard closes, the footer returns to its normal height. It is tied to the
            // view lifecycle, not to the fragment.
            KeyboardChecker(requireActivity().window, viewLifecycleOwner.lifecycle) { isVisible ->
                if (isVisible.not()) footerController.resetHeight()
            }
        }
    }

    override fun processState(state: DicVideoQcCardState) {
        binding {
            layoutArcadePlayHeader.render(state.header)
            layoutArcadeEvaluationFooter.render(state.footer)
            // The report button is shown only while the state allows reporting.
            layoutContent.btnReport.isVisible = state.canReport
            layoutQcText.tvTranslateText.apply {
                text = state.qcTargetTextHolder.text
                setTextColorRes(state.qcTargetTextHolder.color)
            }
        }
    }

    override fun processEffect(effect: DicVideoQcCardEffect) {
    }

    companion object {
        fun newInstance(card: DicVideoQC): DicVideoQcCardFragment {
            return DicVideoQcCardFragment().apply {
                // Uses the same "data" key that the args property reads back.
                arguments = bundleOf("data" to card)
            }
        }
    }
}
