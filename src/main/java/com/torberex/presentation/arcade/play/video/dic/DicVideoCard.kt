/*
 * Shows a dictionary-video task card. It reads a DicVideo from the fragment arguments, sends it to
 * the view model as a Load intent when the fragment is created, and then wires the video progress
 * bar, the report link, the footer buttons and the text input so that each user action becomes an
 * intent. Arguments must be set through newInstance, because args throws when the data is missing.
 * Each state is drawn through renderState inside the binding, and every effect is ignored.
 */
package com.torberex.presentation.arcade.play.video.dic

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.torberex.presentation.arcade.model.DicVideo
import com.torberex.presentation.arcade.play.ArcadeCardFragment
import com.torberex.presentation.arcade.play.footercontroller.ArcadeFooterController
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import lb.FragmentArcadeVideoDicPlayBinding
import mb.CrowdNotificationInfo
import nn.CrowdNotificationState
import pb.ProgressBarType

/**
 * [DicVideoCard] is a [Fragment] that represents
 * direction(video) card for dictionary videos.
 */
@CrowdNotificationState
class DicVideoCard : ArcadeCardFragment<
        FragmentArcadeVideoDicPlayBinding,
        DicVideoCardIntent,
        DicVideoCardState,
        DicVideoCardEffect>(FragmentArcadeVideoDicPlayBinding::inflate
) {

    override val viewModel: DicVideoCardViewModel by viewModels()

    //region Args
    override val title = ""

    /**
     * [DicVideo] passed through the fragment arguments.
     */
    private val args by lazy {
        // On API 33 and above, the typed getParcelable is used. Older levels use the untyped call
        // with a safe cast, so a value of the wrong type also ends up as null.
        val data = requireArguments().run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(
                    KEY_DATA_STRING,
                    DicVideo::class.java
                )
            } else {
                getParcelable(KEY_DATA_STRING) as? DicVideo
            }
        }
        // A missing or mistyped argument fails here on first access, which is onCreate, because
        // args is lazy.
        data ?: throw IllegalArgumentException("card data must not be null")
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Load is dispatched in onCreate rather than initView, so it runs when the fragment is
        // created and not each time its view is rebuilt.
        dispatch(DicVideoCardIntent.Load(args))
    }

    override fun initView() {
        withBinding {
            layoutDicVideo.apply {
                tvTaskTitle.text = LangSet["arcade_direction_dict_2"]

                val crowdNotiInfo = CrowdNotificationInfo(args.crowdNotification)
                vDtvVideo.initProgressBar(
                    args.url,
                    ProgressBarType.Default,
                    crowdNotiInfo.first,
                    crowdNotiInfo.second,
                    true
                )

                tvReport.text = LangSet["report"]
                tvReport.setOnClickListener {
                    setIntent(DicVideoCardIntent.Report)
                }
            }

            layoutArcadeTextSubmitFooter.apply {
                btnNext.setOnClickListener { setIntent(DicVideoCardIntent.Next) }
                btnPre.setOnClickListener { setIntent(DicVideoCardIntent.Previous) }
                btnSubmit.setOnClickListener { setIntent(DicVideoCardIntent.Submit) }
                // every text change is sent as a TextChanged intent
                val textChanged = DicVideoCardIntent::TextChanged to this@DicVideoCard::setIntent
                // A null Editable is sent as an empty string, so TextChanged always carries
                // non-null text.
                etInput.doAfterTextChanged { text ->
                    textChanged.second(textChanged.first(text?.toString().orEmpty()))
                }
            }

            val footerController = ArcadeFooterController(
                requireContext(),
                layoutArcadeTextSubmitFooter.root,
                container,
            )

            // The checker is given the view lifecycle rather than the fragment lifecycle. Its
            // callback receives a visibility flag, and false means the keyboard is hidden.
            KeyboardChecker(
                requireActivity().window,
                viewLifecycleOwner.lifecycle,
            ) {
                // notify the footer controller once the keyboard is hidden
                if (it.not()) {
                    footerController.onKeyboardHidden()
                }
            }
        }
    }

    override fun processState(state: DicVideoCardState) = withBinding {
        renderState(state)
    }

    override fun onEffect(effect: DicVideoCardEffect) {
        // No effect case is handled, so every effect falls through to Unit.
        when (effect) {
            else -> Unit
        }
    }

    companion object Factory {
        /**
         * Creates a new instance of [DicVideoCard].
         *
         * @param card modeled data for the arcade card
         * @return A new instance of fragment DicVideoCard.
         */
        fun newInstance(card: DicVideo) = DicVideoCard().apply {
            // The card is stored under the same key that args reads back in onCreate.
            arguments = bundleOf(KEY_DATA_STRING to card)
        }

        /**
         * Bundle key of the card data.
         */
        private const val KEY_DATA_STRING = "data"
    }

}
