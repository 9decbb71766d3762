/*
 * Shows one dictionary-image card in the arcade play flow, forwarding user actions to
 * DicImageCardViewModel as intents and rendering the states and events it returns. The card's
 * DicImage arrives through the fragment arguments written by newInstance and read lazily by args.
 * initView sends a Loaded intent with that data, then wires the image, report, previous, next and
 * submit buttons and the input field. Open events navigate to the enlarged image.
 */
package com.torberex.presentation.arcade.play.image.dic

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.torberex.presentation.arcade.databinding.FragmentImageDicBinding
import com.torberex.presentation.arcade.model.DicImage
import com.torberex.presentation.arcade.play.ArcadeCardFragment
import com.torberex.presentation.arcade.play.ArcadePlayNavigation
import com.torberex.presentation.arcade.play.footercontroller.ArcadeFooterController
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DicImageCard : ArcadeCardFragment<FragmentImageDicBinding, DicImageCardIntent, DicImageCardState, DicImageCardEvent>(
    FragmentImageDicBinding::inflate
) {

    override val title: String = ""

    override val viewModel: DicImageCardViewModel by viewModels()

    /**
     * Resolved on first use, which is the Loaded intent in initView, so a missing argument fails
     * there.
     */
    private val args: DicImage by lazy {
        val bundle = requireArguments()
        // API 33 and above use the typed getParcelable overload; older levels use the deprecated
        // untyped call and a safe cast.
        val data = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("data", DicImage::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("data") as? DicImage
        }
        // A missing entry or one that is not a DicImage both end here and throw.
        data ?: throw IllegalArgumentException("card data is must not be null")
    }

    private val footerController by lazy {
        withBinding {
            ArcadeFooterController(
                requireContext(),
                layoutFooter.root,
                container
            )
        }
    }

    override fun initView() {
        withBinding {
            initLangSet()

            // Loaded is sent before any listener is attached, so the view model has the card data
            // before user input can arrive.
            sendIntent(DicImageCardIntent.Loaded(args))

            layoutContent.ivImage.setOnEnlargeBtnClickListener {
                setIntent(DicImageCardIntent.Enlarge)
            }
            layoutContent.tvReport.setOnClickListener {
                setIntent(DicImageCardIntent.Report)
            }
            layoutFooter.btnPrevious.setOnClickListener {
                setIntent(DicImageCardIntent.Previous)
            }
            layoutFooter.btnNext.setOnClickListener {
                setIntent(DicImageCardIntent.Next)
            }
            layoutFooter.btnSubmit.setOnClickListener {
                setIntent(DicImageCardIntent.Submit)
            }
            // Every text change is wrapped into an Input intent and passed on
            val inputIntent = DicImageCardIntent::Input to ::setIntent
            layoutFooter.etInput.doAfterTextChanged { text ->
                inputIntent.second(inputIntent.first(text.toString()))
            }

            layoutContent.tvReport.setOnClickListener {
                setIntent(DicImageCardIntent.Report)
            }

            // Bound to the view lifecycle, not the fragment lifecycle, so keyboard tracking
            // follows the view when it is destroyed and recreated.
            KeyboardChecker(
                requireActivity().window,
                lifecycle = viewLifecycleOwner.lifecycle,
                onKeyboardListener = InitViewKeyboardListener(this@DicImageCard)
            )
        }
    }

    private fun initLangSet() {
        withBinding {
            layoutContent.tvDirection.text = LangSet["arcade_direction_dict"]
            layoutContent.tvReport.text = LangSet["report"]
        }
    }

    override fun processState(state: DicImageCardState) {
        withBinding {
            // Runs with the binding as receiver, so the state is applied to the card's views.
            this.processState(state)
        }
    }

    override fun handleEffect(effect: DicImageCardEvent) {
        // Open is the only event handled; it navigates to the dicImage destination with the
        // event's image.
        when (effect) {
            is DicImageCardEvent.Open -> navigate(ArcadePlayNavigation.dicImage(effect.image))
        }
    }

    companion object {
        fun newInstance(card: DicImage) = DicImageCard().apply {
            arguments = Bundle().apply {
                // Stored under "data", the same key args reads, so the two keys must stay
                // identical.
                putParcelable("data", card)
            }
        }
    }
}
