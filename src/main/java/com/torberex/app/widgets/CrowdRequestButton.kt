/*
 * Shows an animated request button that starts hidden and, once started, unfolds and folds a
 * full-width message, then keeps toggling a chat bubble that cycles through three texts. Durations
 * for each phase come from styled attributes in the constructor, and the two transition sets are
 * built from them on first use. startAnimate resets the child views and runs the sequence in a
 * coroutine held in animationJob; stopAnimate cancels that job and hides the whole view.
 * messageIndex is shared between runs and is reset by each start.
 */
package com.torberex.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.torberex.app.R
import com.torberex.app.ViewIds
import com.torberex.app.ext.launch
import com.torberex.app.network.model.global.LangSet
import com.torberex.app.util.transition.PivotTransition
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class CrowdRequestButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val requestMessage = LangSet["ask_cwd_translator"]
    private val messages = listOf(
        LangSet["ask_cwd_message_desc1"],
        LangSet["ask_cwd_message_desc2"],
        LangSet["ask_cwd_message_desc3"]
    )

    /**
     * Index of the chat text to show next; it wraps to 0 after the last entry.
     */
    private var messageIndex = 0
    private var animationJob: Job? = null

    private val startDelay: Long
    private val rotateDelay: Long
    private val buttonFoldDelay: Long
    private val messageFoldDelay: Long

    /**
     * Lazy so that setDuration reads buttonFoldDelay after init has assigned it; a plain
     * initializer here would run before init and see 0.
     */
    private val buttonTransitionSet by lazy {
        TransitionSet()
                .addTransition(Fade())
                .addTransition(ChangeBounds())
                .addTransition(ChangeTransform())
                .setDuration(buttonFoldDelay)
    }

    private val messageTransitionSet by lazy {
        TransitionSet()
                .addTransition(PivotTransition(fromX = 1f, fromY = 0f))
                .addTransition(ChangeBounds())
                .addTransition(ChangeTransform())
                .setDuration(messageFoldDelay)
    }

    init {
        val attributes = context.theme.obtainStyledAttributes(
                attrs, ViewIds.StyleableAttrs.CrowdRequestButton, 0, 0
        )

        // Each value is in milliseconds and falls back to the given default when the attribute is
        // not set in the layout.
        startDelay = attributes.getInt(3, 500).toLong()
        rotateDelay = attributes.getInt(2, 5000).toLong()
        buttonFoldDelay = attributes.getInt(0, 400).toLong()
        messageFoldDelay = attributes.getInt(1, 300).toLong()

        attributes.recycle()

        // With this as root, inflate returns this view itself, so the whole button starts GONE
        // until startAnimate makes it visible.
        inflate(context, R.layout.view_crowd_request, this).visibility = View.GONE
    }

    /**
     * Clicks go to the three tappable child views instead of the container, so tapping the
     * character or either message background triggers the listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        findViewById<AppCompatImageView>(ViewIds.Ids.iv_character).setOnClickListener(listener)
        findViewById<View>(ViewIds.Ids.bg_full_width_message).setOnClickListener(listener)
        findViewById<View>(ViewIds.Ids.bg_chat_message).setOnClickListener(listener)
    }

    /**
     * Both groups start GONE here, which is what makes the first animateButton call show the
     * full-width group and the second hide it.
     */
    private fun initView() {
        messageIndex = 0
        visibility = View.VISIBLE
        findViewById<AppCompatTextView>(ViewIds.Ids.tv_full_width_message).text = requestMessage
        findViewById<AppCompatTextView>(ViewIds.Ids.tv_chat_message).text = messages.firstOrNull().orEmpty()

        findViewById<Group>(ViewIds.Ids.full_width_group).visibility = View.GONE
        findViewById<Group>(ViewIds.Ids.chat_group).visibility = View.GONE
    }

    /**
     * Cancelling first keeps repeated calls from running two sequences that toggle the same
     * groups.
     */
    fun startAnimate() {
        animationJob?.cancel()
        initView()
        // Unfold the full-width button, fold it again, then keep toggling the chat message
        animationJob = context.launch {
            delay(startDelay)
            animateButton()
            delay(rotateDelay)
            animateButton()

            // The loop ends only when the job is cancelled, which delay checks; the chat bubble is
            // shown for rotateDelay, then hidden for rotateDelay, in turn.
            while (true) {
                delay(rotateDelay)
                animateMessage()
            }
        }
    }

    fun stopAnimate() {
        animationJob?.cancel()
        visibility = View.GONE
    }

    private fun animateButton() {
        val group = findViewById<Group>(ViewIds.Ids.full_width_group)
        if (group.visibility == View.VISIBLE) {
            transitionWidth(group, View.GONE)
        } else {
            transitionWidth(group, View.VISIBLE)
        }
    }

    private fun animateMessage() {
        val group = findViewById<Group>(ViewIds.Ids.chat_group)
        if (group.visibility == View.VISIBLE) {
            transitionHeight(group, View.GONE)
        } else {
            // The text is set before the transition so the bubble appears with its new message
            // already in place.
            showNextMessage()
            transitionHeight(group, View.VISIBLE)
        }
    }

    private fun showNextMessage() {
        findViewById<AppCompatTextView>(ViewIds.Ids.tv_chat_message).text = getNextMessage()
    }

    /**
     * Post-increment returns the current entry and advances; with three messages, index 2 returns
     * the third text, becomes 3, and wraps to 0, giving desc1, desc2, desc3, desc1 and so on.
     */
    private fun getNextMessage(): String {
        val message = messages[messageIndex++]
        if(messageIndex >= messages.size) {
            messageIndex = 0
        }
        return message
    }

    private fun transitionWidth(target: Group, visibility: Int) {
        // beginDelayedTransition must come before the visibility change so it captures the old
        // layout and animates to the new one on the next pass.
        TransitionManager.beginDelayedTransition(this, buttonTransitionSet)
        target.visibility = visibility
    }

    private fun transitionHeight(target: Group, visibility: Int) {
        TransitionManager.beginDelayedTransition(this, messageTransitionSet)
        target.visibility = visibility
    }
}
