/*
 * Shows one image-translation card in the arcade play flow. It reads a TrImage from its arguments
 * and hands it to TrImageCardViewModel as the initial intent, then turns clicks and input edits
 * into further intents. The view model answers with states, which processState renders into
 * header, footer and content, including loading the image through Coil. It also sends effects,
 * which processEffect turns into navigation to the image viewer. The footer controller is rebuilt
 * for each created view and has its height reset when the keyboard hides.
 */
package com.torberex.presentation.arcade.screen.play.image.tr

import com.torberex.presentation.arcade.screen.play.ArcadeCardFragment
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import com.torberex.presentation.arcade.databinding.FragmentImageTrBinding
import com.torberex.presentation.arcade.model.TrImage
import com.torberex.presentation.arcade.screen.play.ArcadePlayHostFragmentDirections
import com.torberex.presentation.arcade.screen.play.binding.render
import com.torberex.presentation.arcade.screen.play.footercontroller.ArcadeFooterController
import com.torberex.presentation.common.ext.dispatchIntentOnTextChanged
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import coil.Coil
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ArcadeCardFragment::class)
class TrImageCardFragment(
) : Hilt_TrImageCardFragment<FragmentImageTrBinding, TrImageCardIntent, TrImageCardState, TrImageCardEffect>(
    FragmentImageTrBinding::inflate
) {

    override val viewModel: TrImageCardViewModel by viewModels()

    /**
     * Reads the card stored under ARG_DATA. API 33 and later use the typed getParcelable, and
     * older versions use the untyped one with a safe cast. A missing or wrong-typed value throws
     * IllegalArgumentException on first access, so the fragment must be created through
     * newInstance.
     */
    private val args: TrImage by lazy {
        requireArguments().let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_DATA, TrImage::class.java)
            } else {
                it.getParcelable<Parcelable>(ARG_DATA) as? TrImage
            }
        } ?: throw IllegalArgumentException("card data is must not be null")
    }

    /**
     * Lazy, so first use must come after the binding is inflated; it wraps the footer and
     * container views of that binding, and a new one is made for each created view.
     */
    private var footerControllerLazy = newFooterControllerLazy()
    internal val footerController: ArcadeFooterController get() = footerControllerLazy.value

    private fun newFooterControllerLazy() = lazy {
        binding { this }.let {
            ArcadeFooterController(
                context = requireContext(),
                footer = it.layoutFooter.root,
                container = it.container
            )
        }
    }

    override fun initView() {
        // Replaces the lazy so a recreated view gets a controller bound to its new footer and
        // container rather than those of the previous view.
        footerControllerLazy = newFooterControllerLazy()
        binding {
            initLangSet()
            // The card data reaches the view model before any click or text listener is attached.
            setInitialIntent(TrImageCardIntent.SetUp(args))
            val content = layoutContent
            content.btnImage.setOnClickListener {
                setIntent(TrImageCardIntent.ImageClicked)
            }
            content.btnReport.setOnClickListener {
                setIntent(TrImageCardIntent.ReportClicked)
            }
            val footer = layoutFooter
            footer.btnSkip.setOnClickListener {
                setIntent(TrImageCardIntent.SkipClicked)
            }
            footer.btnCancel.setOnClickListener {
                setIntent(TrImageCardIntent.CancelClicked)
            }
            footer.btnSubmit.setOnClickListener {
                setIntent(TrImageCardIntent.SubmitClicked)
            }
            // Each text change in the input is wrapped in InputChanged and passed to setIntent.
            footer.etInput.dispatchIntentOnTextChanged(TrImageCardIntent::InputChanged to ::setIntent)

            // The callback gets whether the keyboard is shown, and the footer height is reset only
            // when it is hidden. The checker is bound to the view lifecycle, not the fragment's.
            KeyboardChecker(requireActivity().window, viewLifecycleOwner.lifecycle) {
                if (it.not()) {
                    footerController.resetHeight()
                }
            }
        }
    }

    override fun processState(state: TrImageCardState) {
        binding {
            layoutHeader.render(state.header)
            layoutFooter.render(state.footer)

            //Content (Original Sentence)
            val content = layoutContent
            content.tvOrigin.text = state.content
            // GONE removes the report button from the layout instead of leaving an empty gap.
            content.btnReport.visibility = if (state.visibleReportBtn) View.VISIBLE else View.GONE
            val imgUrl = state.image.imgUrl
            // Every rendered state enqueues a new Coil request for the current image URL into
            // ivPreview, even when the URL has not changed.
            Coil.imageLoader(content.ivPreview.context).enqueue(
                ImageRequest.Builder(content.ivPreview.context)
                    .data(imgUrl)
                    .target(content.ivPreview)
                    .build()
            )
        }
    }

    override fun processEffect(effect: TrImageCardEffect) {
        // Only NavigateToImageViewer exists here, and it passes the effect's image to the host
        // fragment's navigation action.
        when (effect) {
            is TrImageCardEffect.NavigateToImageViewer -> {
                navigate(ArcadePlayHostFragmentDirections.actionArcadePlayHostToArcadeImageViewer(effect.image))
            }
        }
    }

    /**
     * The title and report label come from LangSet by key and are set once for each created view.
     */
    private fun initLangSet() {
        binding {
            val content = layoutContent
            content.tvTitle.text = LangSet.get("arcade_direction_tr")
            content.btnReport.text = LangSet.get("report")
        }
    }

    companion object {
        private const val ARG_DATA = "data"

        /**
         * Stores the card under ARG_DATA, the same key that args reads back.
         */
        fun newInstance(card: TrImage) = TrImageCardFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_DATA, card) }
        }
    }
}
