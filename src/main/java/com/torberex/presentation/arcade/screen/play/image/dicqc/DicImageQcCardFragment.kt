/*
 * Shows one image-QC card. It reads the card data from its arguments, sends that data to the view
 * model as the first intent, and turns taps, text input and evaluation changes into further
 * intents. Each state it receives redraws the header, footer, title, image, report button and the
 * coloured target text. The viewer effect opens the image through the host's navigation action. A
 * footer controller brings the footer back to its reset height when the keyboard hides or the
 * evaluation becomes Good or None.
 */
package com.torberex.presentation.arcade.screen.play.image.dicqc

import com.torberex.presentation.arcade.screen.play.ArcadeCardFragment
import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.presentation.arcade.databinding.FragmentImageDicQcBinding
import com.torberex.presentation.arcade.model.DicImageQC
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation
import com.torberex.presentation.arcade.screen.play.ArcadePlayHostFragmentDirections
import com.torberex.presentation.arcade.screen.play.binding.init
import com.torberex.presentation.arcade.screen.play.binding.render
import com.torberex.presentation.arcade.screen.play.footercontroller.ArcadeFooterController
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.setTextColorRes
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ArcadeCardFragment::class)
class DicImageQcCardFragment :
    Hilt_DicImageQcCardFragment<
            FragmentImageDicQcBinding,
            DicImageQcCardIntent,
            DicImageQcCardState,
            DicImageQcCardEffect>(
        FragmentImageDicQcBinding::inflate
    ) {

    /**
     * Assigned in initView after the footer callbacks are wired, and those callbacks read it. It
     * must be set before any evaluation change or keyboard change arrives, or the lateinit access
     * throws.
     */
    private lateinit var footerController: ArcadeFooterController

    override val viewModel: DicImageQcCardViewModel by viewModels()

    /**
     * Read once, on first access. If no arguments are set, requireArguments throws. On API 33+ it
     * uses the typed getParcelable, and below that the untyped call with a safe cast. A missing
     * key or a wrong type therefore gives null, which becomes an IllegalArgumentException.
     */
    private val args: DicImageQC by lazy {
        val bundle = requireArguments()
        val data = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("data", DicImageQC::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("data") as? DicImageQC
        }
        data ?: throw IllegalArgumentException("card data is must not be null")
    }

    override fun initView() {
        initLangSet()

        // The card data reaches the view model before any click, input or footer callback is
        // registered.
        setInitialIntent(DicImageQcCardIntent.SetUp(args))

        binding.layoutContent.imageViewer.setOnEnlargeBtnClickListener {
            setIntent(DicImageQcCardIntent.ImageClicked)
        }
        binding.layoutContent.btnReport.setOnClickListener {
            setIntent(DicImageQcCardIntent.ReportClicked)
        }

        binding.layoutFooter.init(
            actionSubmit = {
                hideKeyboard()
                setIntent(DicImageQcCardIntent.SubmitClicked)
            },
            actionSkip = {
                setIntent(DicImageQcCardIntent.SkipClicked)
            },
            actionInputChanged = { text ->
                setIntent(DicImageQcCardIntent.InputChanged(text))
            },
            actionEvaluationChanged = { evaluation ->
                if (evaluation == TernaryEvaluation.Good || evaluation == TernaryEvaluation.None) {
                    footerController.resetHeight()
                    hideKeyboard()
                }
                setIntent(DicImageQcCardIntent.EvaluationChanged(evaluation))
            }
        )

        footerController =
            ArcadeFooterController(
                requireContext(),
                binding.layoutFooter.root,
                binding.container
            )

        // Not stored in a field. It is bound to the view lifecycle, and each time the keyboard
        // hides, the footer goes back to its reset height.
        KeyboardChecker(
            window = requireActivity().window,
            lifecycle = viewLifecycleOwner.lifecycle,
            onChangeListener = { isVisible ->
                if (!isVisible) {
                    footerController.resetHeight()
                }
            }
        )
    }

    /**
     * Sets each bound view from the whole state on every call, so nothing shown depends on an
     * earlier state.
     */
    override fun processState(state: DicImageQcCardState) {
        binding.layoutHeader.render(state.header)
        binding.layoutFooter.render(state.footer)
        with(binding.layoutContent) {
            tvTitle.text = state.title
            imageViewer.load(state.image)
            btnReport.isVisible = state.enableReport
        }
        with(binding.layoutQcText) {
            tvTranslateText.text = state.qcTargetTextHolder.text
            tvTranslateText.setTextColorRes(state.qcTargetTextHolder.color)
        }
    }

    override fun processEffect(effect: DicImageQcCardEffect) {
        when (effect) {
            is DicImageQcCardEffect.NavigateToImageViewer -> {
                // The effect's image is passed as the argument of the host-to-viewer navigation
                // action.
                navigate(
                    ArcadePlayHostFragmentDirections.actionArcadePlayHostToArcadeImageViewer(
                        effect.image
                    )
                )
            }
        }
    }

    private fun initLangSet() {
        binding.layoutContent.btnReport.text = LangSet["report"]
    }

    companion object {
        /**
         * Stores the card under the same "data" key that args reads. A fragment created without
         * this fails on its first args access.
         */
        fun newInstance(card: DicImageQC): DicImageQcCardFragment {
            return DicImageQcCardFragment().apply {
                arguments = bundleOf("data" to card)
            }
        }
    }
}
