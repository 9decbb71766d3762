/*
 * Shows one chat QC card and turns the user's taps into intents for ChatQcCardViewModel. The
 * ChatQC card is read from the fragment arguments and sent once as a Setup intent in onCreate.
 * After that, each footer button, close button and radio-group change sends its own intent. Every
 * state the view model emits re-renders the header, the footer, the title with the talker
 * highlighted, the topic line and the chat list. Build the fragment with newInstance so the card
 * is in its arguments; otherwise reading args throws.
 */
package com.torberex.presentation.arcade.screen.play.chat.chatqc

import com.torberex.presentation.arcade.screen.play.ArcadeCardFragment
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.torberex.core.eventlogger.EventLogger
import com.torberex.design.system.R
import com.torberex.presentation.arcade.adapter.chat.ArcadePlayChatAdapter
import com.torberex.presentation.arcade.databinding.FragmentArcadeChatQcPlayBinding
import com.torberex.presentation.arcade.model.ChatQC
import com.torberex.presentation.arcade.model.evaluation.ChatEvaluation
import com.torberex.presentation.arcade.screen.play.binding.render
import com.torberex.presentation.common.ext.fromHtml
import com.torberex.presentation.common.ext.getActivityLayoutDirection
import com.torberex.presentation.common.ext.getActivityTextDirection
import com.torberex.presentation.common.ext.isLayoutRtl
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.setSpanSafely
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.AndroidEntryPoint

/**
 * With the Hilt Gradle plugin, this annotation generates Hilt_ChatQcCardFragment as a subclass of
 * ArcadeCardFragment, and the class below extends that generated class.
 */
@AndroidEntryPoint(ArcadeCardFragment::class)
class ChatQcCardFragment : Hilt_ChatQcCardFragment<FragmentArcadeChatQcPlayBinding, ChatQcCardIntent, ChatQcCardState, ChatQcCardEffect>(FragmentArcadeChatQcPlayBinding::inflate) {

    override val viewModel: ChatQcCardViewModel by viewModels()

    /**
     * Read lazily on first use. requireArguments throws if no Bundle was set, and requireNotNull
     * throws if the key is missing or holds something other than a ChatQC.
     */
    private val args: ChatQC by lazy {
        // From API 33 the class-typed getParcelable is used. Older versions use the untyped call
        // with a safe cast.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(ARG_DATA, ChatQC::class.java)
        } else {
            requireArguments().getParcelable(ARG_DATA) as? ChatQC
        }
        requireNotNull(data) { "card data must not be null" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The card and the current RTL flag reach the view model before any view is built.
        setInitialIntent(ChatQcCardIntent.Setup(args, isLayoutRtl()))
    }

    /**
     * The adapter is a fragment field, so the same instance outlives view recreation and is
     * attached again in initView.
     */
    private val adapter by lazy {
        ArcadePlayChatAdapter()
    }

    override fun initView() = with(binding) {
        layoutChatContent.rvChat.adapter = adapter

        // The footer takes the activity's layout direction rather than inheriting it from its
        // parent view.
        layoutArcadeChatQcFooter.root.layoutDirection = getActivityLayoutDirection()

        layoutArcadeChatQcFooter.btnSkip.setOnClickListener {
            EventLogger.log("click_arcade_chat_skip")
            setIntent(ChatQcCardIntent.SkipClicked)
        }
        layoutArcadeChatQcFooter.btnSubmit.setOnClickListener {
            EventLogger.log("click_arcade_chat_submit")
            setIntent(ChatQcCardIntent.SubmitClicked)
        }

        layoutArcadeChatQcFooter.layoutEvaluation.tvGuide.text = LangSet.get("inappropriate_estimate")
        layoutArcadeChatQcFooter.layoutEvaluation.tvGuide.textDirection = getActivityTextDirection()
        layoutArcadeChatQcFooter.layoutEvaluation.tvTitleInappropriate.text = LangSet.get("inappropriate_sentence")
        layoutArcadeChatQcFooter.layoutEvaluation.tvTitleAppropriate.text = LangSet.get("appropriate_sentence")
        layoutArcadeChatQcFooter.layoutEvaluation.btnSuitable.text = LangSet.get("appropriate")
        // Picking an evaluation also scrolls the chat to its last item.
        layoutArcadeChatQcFooter.layoutEvaluation.btnSuitable.setOnClickListener {
            setIntent(ChatQcCardIntent.EvaluationChanged(ChatEvaluation.Suitable))
            scrollToBottom()
       }
        layoutArcadeChatQcFooter.layoutEvaluation.btnUnsuitable.text = LangSet.get("inappropriate")
        layoutArcadeChatQcFooter.layoutEvaluation.btnUnsuitable.setOnClickListener {
            setIntent(ChatQcCardIntent.EvaluationChanged(ChatEvaluation.UnSuitable))
            scrollToBottom()
        }

        // Both close buttons reset the evaluation to NONE.
        layoutArcadeChatQcFooter.layoutEvaluation.unsuitableBtnClose.setOnClickListener {
            setIntent(ChatQcCardIntent.EvaluationChanged(ChatEvaluation.NONE))
        }
        layoutArcadeChatQcFooter.layoutEvaluation.suitableBtnClose.setOnClickListener {
            setIntent(ChatQcCardIntent.EvaluationChanged(ChatEvaluation.NONE))
        }

        // checkId is the view id of the checked radio button. RadioGroup passes -1 when the check
        // is cleared.
        layoutArcadeChatQcFooter.layoutEvaluation.rgSuitable.setOnCheckedChangeListener { _, checkId ->
            setIntent(ChatQcCardIntent.ReasonSelected(checkId))
        }
        layoutArcadeChatQcFooter.layoutEvaluation.rgUnsuitable.setOnCheckedChangeListener { _, checkId ->
            setIntent(ChatQcCardIntent.ReasonSelected(checkId))
        }
    }

    /**
     * All of the screen is redrawn from the state on each emission. processEffect does no work.
     */
    override fun processState(state: ChatQcCardState) {
        binding.layoutArcadePlayHeader.render(state.header)
        binding.layoutArcadeChatQcFooter.render(
            isLayoutRtl(),
            state.footer
        )

        binding.layoutContentTitle.apply {
            // replaceLangSet puts the talker into the localized title, and the first occurrence of
            // the talker is coloured. For example, if the text is "Talk with Bo" and the talker is
            // "Bo", the span covers 10 to 12.
            val text = LangSet.get("common_ac_chat_qc_info_ttl")
                .replaceLangSet(state.talker)
            tvTitle.text = text.setSpanSafely(
                ForegroundColorSpan(
                    ContextCompat.getColor(root.context, R.color.system_blue)
                ),
                text.indexOf(state.talker),
                text.indexOf(state.talker) + state.talker.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The localized "topic" label and the topic are joined and then parsed as HTML, so
            // markup in the topic is rendered.
            tvDescription.text = ("${LangSet.get("topic")} : " + state.topic).fromHtml()
        }
        // The chat list is handed to the adapter.
        adapter.submitList(state.chatList)
    }

    private fun scrollToBottom() {
        with (binding.layoutChatContent.rvChat) {
            // Posting runs the scroll from the view's message queue after the click handler
            // returns, not during it.
            post {
                scrollToPosition(this@ChatQcCardFragment.adapter.itemCount - 1)
            }
        }
    }

    override fun processEffect(effect: ChatQcCardEffect) {

    }

    companion object {
        private const val ARG_DATA = "data"

        /**
         * The card is stored under ARG_DATA, the key that args reads.
         */
        fun newInstance(card: ChatQC) = ChatQcCardFragment().apply {
            arguments = bundleOf(ARG_DATA to card)
        }
    }
}
