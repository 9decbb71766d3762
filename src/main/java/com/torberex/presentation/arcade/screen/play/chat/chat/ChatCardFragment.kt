/*
 * Shows one chat card of an arcade play session. It reads a Chat from its arguments and sends it
 * to the view model as a Setup intent when created. Button clicks, text edits and focus changes
 * become intents. Each state it gets back is drawn into the header, the footer, the title and the
 * chat list. ChatCardEffect values are received but ignored.
 */
package com.torberex.presentation.arcade.screen.play.chat.chat

import com.torberex.presentation.arcade.screen.play.ArcadeCardFragment
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.torberex.core.eventlogger.EventLogger
import com.torberex.presentation.arcade.adapter.chat.ArcadePlayChatAdapter
import com.torberex.presentation.arcade.databinding.FragmentArcadeChatPlayBinding
import com.torberex.presentation.arcade.model.Chat
import com.torberex.presentation.arcade.screen.play.binding.render
import com.torberex.presentation.common.ext.fromHtml
import com.torberex.presentation.common.ext.isLayoutRtl
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ArcadeCardFragment::class)
class ChatCardFragment :
    Hilt_ChatCardFragment<
        FragmentArcadeChatPlayBinding, ChatCardIntent, ChatCardState, ChatCardEffect
    >(
        FragmentArcadeChatPlayBinding::inflate,
    ) {
    override val viewModel by viewModels<ChatCardViewModel>()

    // Built on first use. It throws IllegalArgumentException if no Chat is stored under "data", so
    // the fragment needs arguments such as the ones newInstance sets. On API 33 and above the
    // typed getParcelable is used; older versions cast the untyped result.
    private val args: Chat by lazy {
        requireArguments().run {
            val data = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                getParcelable("data") as? Chat
            } else {
                getParcelable("data", Chat::class.java)
            }

            data ?: throw IllegalArgumentException("card data must not be null")
        }
    }

    private val adapter by lazy {
        ArcadePlayChatAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup carries the card and whether the layout runs right to left. It is set in onCreate,
        // before any view exists.
        setInitialIntent(ChatCardIntent.Setup(args, isLayoutRtl()))
    }

    override fun initView() = with(binding.layoutChatContent.rvChat) {
        adapter = this@ChatCardFragment.adapter
        // With no item animator, list updates from submitList appear without item animations.
        itemAnimator = null

        binding.layoutArcadeChatFooter.run {
            btnSkip.setOnClickListener {
                EventLogger.log("click_arcade_chat_skip")
                setIntent(ChatCardIntent.SkipClicked)
            }
            btnSubmit.setOnClickListener {
                EventLogger.log("click_arcade_chat_submit")
                setIntent(ChatCardIntent.SubmitClicked)
            }
            btnCancel.setOnClickListener {
                setIntent(ChatCardIntent.CancelClicked)
            }
            // Maps the typed text to an intent and dispatches it
            val action = Pair(ChatCardIntent::UserInputChanged, this@ChatCardFragment::setIntent)
            // onTextChanged fires on every edit and turns each non-null text into a
            // UserInputChanged intent.
            etInput.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        text?.toString()?.let { action.second(action.first(it)) }
                    }

                    override fun afterTextChanged(s: Editable?) {}
                }
            )

            etInput.setOnClickListener { scrollToBottom() }
            // Each focus gain or loss is reported, and the list is also scrolled.
            etInput.setOnFocusChangeListener { _, hasFocus ->
                setIntent(ChatCardIntent.UserInputFocusChanged(hasFocus))
                scrollToBottom()
            }
        }
    }

    override fun processState(state: ChatCardState) {
        with(binding) {
            layoutArcadePlayHeader.render(state.header)
            layoutArcadeChatFooter.render(state.footer)

            layoutContentTitle.run {
                tvTitle.text = state.topic.fromHtml()
            }
            // The chat list always comes from the state, so the adapter holds no state of its own.
            adapter.submitList(state.chatList)
        }
    }

    // Effects need no handling here.
    override fun processEffect(effect: ChatCardEffect) {}

    private fun scrollToBottom() {
        binding.layoutChatContent.rvChat.run {
            // The 250 ms delay lets layout settle first. itemCount is read when the delayed call
            // runs, so it matches the list at that moment.
            postDelayed({
                scrollToPosition(this@ChatCardFragment.adapter.itemCount - 1)
            }, 250L)
        }
    }

    companion object {
        fun newInstance(card: Chat): ChatCardFragment {
            return ChatCardFragment().apply {
                // The key must match the "data" key that args reads.
                arguments = bundleOf("data" to card)
            }
        }
    }
}
