/*
 * Shows a video dictionary card whose data arrives as a DicVideo under the "data" argument key,
 * which newInstance writes and args reads. onCreate hands that card to the view model as a Setup
 * intent. initView fills the title, the player and the buttons, and turns each click and text edit
 * into an intent. processState draws the header, footer and report button from each new state, and
 * effects are ignored. The footer controller is built lazily from the view binding and is replaced
 * every time the view is set up again.
 */
package com.torberex.presentation.arcade.screen.play.video.dic

import com.torberex.presentation.arcade.screen.play.ArcadeCardFragment
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.presentation.arcade.databinding.FragmentArcadeVideoDicPlayBinding
import com.torberex.presentation.arcade.model.DicVideo
import com.torberex.presentation.arcade.model.VideoMode
import com.torberex.presentation.arcade.screen.play.binding.render
import com.torberex.presentation.arcade.screen.play.footercontroller.ArcadeFooterController
import com.torberex.presentation.arcade.util.ext.parseTime
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ArcadeCardFragment::class)
class DicVideoCardFragment : Hilt_DicVideoCardFragment<FragmentArcadeVideoDicPlayBinding, DicVideoCardIntent, DicVideoCardState, DicVideoCardEffect>(
    FragmentArcadeVideoDicPlayBinding::inflate
) {

    override val viewModel: DicVideoCardViewModel by viewModels()

    /**
     * Reads the card once on first access and throws if the "data" argument is missing or is not a
     * DicVideo. From Android 13 it uses the typed getParcelable; older versions use the untyped
     * call and a safe cast.
     */
    private val args by lazy {
        val bundle = requireArguments()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", DicVideo::class.java)
        } else {
            bundle.getParcelable("data") as? DicVideo
        } ?: throw IllegalArgumentException("card data must not be null")
    }

    /**
     * Lazy because it needs the view binding, which exists only after the view is created. A new
     * one is made for each created view.
     */
    private var footerControllerLazy = newFooterControllerLazy()
    private val footerController: ArcadeFooterController get() = footerControllerLazy.value

    private fun newFooterControllerLazy() = lazy {
        val binding = binding { this }
        ArcadeFooterController(
            requireContext(),
            binding.layoutArcadeTextSubmitFooter.root,
            binding.container
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, not initView, so recreating only the view does not send Setup again.
        setInitialIntent(DicVideoCardIntent.Setup(args))
    }

    override fun initView() {
        // Replaced before any listener can read footerController, so the controller is built from
        // this view's binding and not a destroyed one.
        footerControllerLazy = newFooterControllerLazy()
        binding {
            with(layoutArcadeVideoDicContent) {
                tvTitle.text = LangSet["arcade_direction_dict_2"]
                // parseTime returns a pair; its first and second values become the player's fourth
                // and fifth setup arguments.
                val time = args.timeStamp.parseTime()
                player.setup(
                    args.videoId,
                    VideoMode.MaxiButtonMode,
                    time.first,
                    time.second,
                    true
                )
                btnReport.text = LangSet["report"]
                btnReport.setOnClickListener { setIntent(DicVideoCardIntent.ReportClicked) }
            }
            with(layoutArcadeTextSubmitFooter) {
                btnSkip.setOnClickListener { setIntent(DicVideoCardIntent.SkipClicked) }
                btnSubmit.setOnClickListener { setIntent(DicVideoCardIntent.SubmitClicked) }
                btnCancel.setOnClickListener { setIntent(DicVideoCardIntent.CancelClicked) }
                etInput.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        // Sends the whole current text on every change, not only the changed part;
                        // a null text sends nothing.
                        text?.toString()?.let { setIntent(DicVideoCardIntent.UserInputChanged(it)) }
                    }

                    override fun afterTextChanged(s: Editable?) {}

                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                })
            }
            // Restore the footer height once the keyboard is hidden
            KeyboardChecker(
                requireActivity().window,
                viewLifecycleOwner.lifecycle
            ) { showing ->
                if (!showing) footerController.resetHeight()
            }
        }
    }

    override fun processState(state: DicVideoCardState) {
        binding {
            layoutArcadePlayHeader.render(state.header)
            layoutArcadeTextSubmitFooter.render(state.footer)
            // The report button is shown or hidden only by state.canReport, so its visibility
            // follows each new state.
            layoutArcadeVideoDicContent.btnReport.isVisible = state.canReport
        }
    }

    /**
     * This screen ignores every effect.
     */
    override fun processEffect(effect: DicVideoCardEffect) {}

    companion object {

        /**
         * The "data" key here must match the key args reads, or args throws on first access.
         */
        fun newInstance(card: DicVideo): DicVideoCardFragment {
            return DicVideoCardFragment().apply {
                arguments = bundleOf("data" to card)
            }
        }
    }
}
