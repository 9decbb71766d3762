/*
 * Shows an arcade card fragment that plays a video, takes typed input and lets the user skip,
 * submit, clear or report. The card data arrives as a parcelable under the "data" argument key,
 * and onCreate hands it to the view model as a Setup intent. Button taps and input changes go back
 * through setIntent. Each new state is drawn by processState, which only updates report visibility
 * and the title text. A footer controller and a keyboard watcher, both created in initView, handle
 * the footer when the soft keyboard hides.
 */
package com.torberex.presentation.arcade.play.video.tr

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.presentation.arcade.model.TrVideo
import com.torberex.presentation.arcade.play.ArcadeCardFragment
import com.torberex.presentation.arcade.play.footercontroller.ArcadeFooterController
import com.torberex.presentation.common.ext.bindTextChanged
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentArcadeVideoTrPlayBinding
import databinding.ImageTrCardBinding
import media.VideoSizeCalculator
import player.ScaleMode

@AndroidEntryPoint
class TrVideoCard :
    ArcadeCardFragment<
        FragmentArcadeVideoTrPlayBinding,
        TrVideoCardIntent,
        TrVideoCardState,
        TrVideoCardEffect,
            >(FragmentArcadeVideoTrPlayBinding::inflate) {

    /**
     * Evaluated on first access and then cached. On API 33 and above the typed getParcelable is
     * used; below that, a value that is not a TrVideo becomes null through the safe cast. A
     * missing or wrongly typed value makes requireNotNull throw IllegalArgumentException.
     */
    private val args by lazy {
        val bundle = requireArguments()
        val data = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("data", TrVideo::class.java)
        } else {
            bundle.getParcelable<Parcelable>("data") as? TrVideo
        }
        requireNotNull(data) { "card data must not be null" }
    }

    companion object {
        /**
         * Stores the card under the same "data" key that args reads, so fragments built here
         * always pass the non-null check.
         */
        fun newInstance(card: TrVideo): TrVideoCard {
            return TrVideoCard().apply {
                arguments = bundleOf("data" to card)
            }
        }
    }

    override val viewModel: TrVideoCardViewModel by viewModels()
    override val title: String = ""

    override fun processState(state: TrVideoCardState) = binding {
        renderCard(card, state)
    }

    /**
     * Runs on every state, so report visibility and the title text always follow the latest state.
     */
    private fun renderCard(
        binding: ImageTrCardBinding,
        state: TrVideoCardState
    ) = binding.run {
        btnReport.isVisible = state.canReport
        title.text = state.text
    }

    override fun handleEffect(effect: TrVideoCardEffect) {
    }

    override fun initView() {
        binding {
            with(card) {
                directionText.text = LangSet["arcade_direction_tr"]

                val size = VideoSizeCalculator.calculate(args.videoSize)
                video.loadVideo(
                    args.videoUrl,
                    ScaleMode.Crop,
                    size.first,
                    size.second,
                    true
                )

                btnReport.text = LangSet["report"]
                btnReport.setOnClickListener {
                    setIntent(TrVideoCardIntent.Report)
                }
            }

            with(layoutArcadeTextSubmitFooter) {
                skipButton.setOnClickListener { setIntent(TrVideoCardIntent.Skip) }
                submitButton.setOnClickListener { setIntent(TrVideoCardIntent.Submit) }
                clearButton.setOnClickListener { setIntent(TrVideoCardIntent.ClearInput) }
                // Every text change is wrapped in an InputChanged intent and passed to setIntent
                etInput.bindTextChanged(TrVideoCardIntent::InputChanged to ::setIntent)
            }

            val footerController = ArcadeFooterController(
                requireContext(),
                layoutArcadeTextSubmitFooter.root,
                container,
            )

            // The callback gets a Boolean; only false triggers onKeyboardHidden. Passing the view
            // lifecycle ties the watcher to this fragment's view.
            KeyboardChecker(
                window = requireActivity().window,
                lifecycle = viewLifecycleOwner.lifecycle,
                callback = {
                    if(it.not()) {
                        footerController.onKeyboardHidden()
                    }
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading args here forces the lazy lookup, so a card without data fails as soon as it is
        // created.
        sendIntent(TrVideoCardIntent.Setup(args))
    }
}
