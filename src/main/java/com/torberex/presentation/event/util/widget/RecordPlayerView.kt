/*
 * Plays a recorded audio file behind a single toggle button, which drives a lazily created
 * `MediaPlayer` and swaps its play/pause icon. A tap picks stop, resume or start from the player's
 * state, and each choice also calls the matching listener given to `setListener`. `start()` only
 * notifies the caller and changes the icon; audio runs once `play(filePath)` loads a file. `play`
 * also attaches a lifecycle observer that pauses on pause and releases the player on destroy.
 * `setTimerText` and `setProgress` are driven from outside to show elapsed time and progress.
 */
package com.torberex.presentation.event.util.widget

import android.content.Context
import android.graphics.Typeface
import android.media.MediaPlayer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.torberex.design.resource.R
import com.torberex.presentation.common.Const
import com.torberex.presentation.common.ext.getColorByResource
import com.torberex.presentation.common.ext.inflater
import com.torberex.presentation.common.ext.toUsFormat
import com.torberex.presentation.event.databinding.ViewRecordPlayerBinding
import java.text.DecimalFormat

class RecordPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lazy binding inflates and attaches itself to this layout on first use; `init` touches
     * it, so this happens during construction.
     */
    private val binding by lazy {
        ViewRecordPlayerBinding.inflate(context.inflater, this, true)
    }

    /**
     * One player instance is reused for every file: `play` resets it instead of creating a new
     * one.
     */
    private val mediaPlayer by lazy {
        MediaPlayer()
    }

    /**
     * These stay null until `setListener` is called; before that, taps only change the player and
     * the icon.
     */
    private var onStartClicked: (() -> Unit)? = null
    private var onStopListener: (() -> Unit)? = null
    private var onResumeListener: (() -> Unit)? = null

    fun isPlaying(): Boolean = mediaPlayer.isPlaying

    init {
        // A playing player is paused. A non-zero position means it was paused mid-file, so it
        // resumes. Otherwise, the tap is treated as a fresh start.
        binding.btnControl.setOnClickListener {
            when {
                mediaPlayer.isPlaying -> {
                    stop()
                }

                mediaPlayer.currentPosition != 0 -> {
                    resume()
                }

                else -> start()
            }
        }

        // On finish, the player is rewound and reset to idle and the play icon is restored, so the
        // next tap goes through `start`.
        mediaPlayer.setOnCompletionListener {
            clearMediaPlayer()
            updateControlButtonResource(false)
        }
    }

    fun setListener(
        onStartClicked: () -> Unit,
        onStopClicked: () -> Unit,
        onResumeClicked: () -> Unit
    ) {
        this.onStartClicked = onStartClicked
        this.onStopListener = onStopClicked
        this.onResumeListener = onResumeClicked
    }

    /**
     * `reset` lets the same player take a new file from any state. `prepare` is synchronous, so
     * this call blocks until the file is ready. Adding the same observer again has no effect. No
     * observer is added if the view has no lifecycle owner.
     */
    fun play(filePath: String) {
        addPlayerStopObserver()
        mediaPlayer.apply {
            reset()
            setDataSource(filePath)
            prepare()
            start()
        }
    }

    private val playerStopObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            // Pausing only when playing keeps a stopped player from firing the stop callback.
            if (mediaPlayer.isPlaying) {
                stop()
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // The observer removes itself, then frees the player; the lazy property keeps holding
            // that released instance.
            owner.lifecycle.removeObserver(this)
            mediaPlayer.release()
        }
    }

    private fun addPlayerStopObserver() {
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(playerStopObserver)
    }

    /**
     * No audio is started here; the caller reacts to the callback, normally by calling `play`.
     */
    private fun start() {
        onStartClicked?.invoke()
        updateControlButtonResource(true)
    }

    fun resume() {
        onResumeListener?.invoke()
        mediaPlayer.apply {
            seekTo(currentPosition)
            start()
        }
        updateControlButtonResource(true)
    }

    fun stop() {
        onStopListener?.invoke()
        mediaPlayer.pause()
        updateControlButtonResource(false)
    }

    /**
     * Leaves the player idle, so `play` must set a data source again before any audio can run.
     */
    fun clearMediaPlayer() {
        mediaPlayer.seekTo(0)
        mediaPlayer.reset()
    }

    private fun updateControlButtonResource(isPlaying: Boolean) {
        binding.btnControl.setImageResource(
            if (isPlaying) R.drawable.ic_player_pause_16dp
            else R.drawable.ic_player_play_16dp
        )
    }

    /**
     * With time "00:05", the text becomes "00:05 / " followed by `maxTime` in the
     * `RECORD_TIMER_FORMAT` pattern. The whole string is bold, and everything from " / " onward is
     * gray. The result is wrapped as an immutable `SpannedString`.
     */
    fun setTimerText(time: String, maxTime: Double) = with(binding) {
        val decimalFormat = DecimalFormat().toUsFormat(Const.RECORD_TIMER_FORMAT)

        tvMediaLength.text = SpannableStringBuilder().apply {
            // Bold covers the whole text, the max time part is additionally tinted
            val boldStart = this.length
            this.append(time)
            val colorStart = this.length
            this.append(" / " + decimalFormat.format(maxTime))

            // The gray span starts at `colorStart`, so only the separator and the max time are
            // tinted.
            this.setSpan(
                ForegroundColorSpan(context.getColorByResource(com.torberex.design.system.R.color.system_gray1)),
                colorStart,
                this.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            this.setSpan(
                StyleSpan(Typeface.BOLD),
                boldStart,
                this.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.run(::SpannedString)
    }

    /**
     * The value is shown against the bar's own maximum.
     */
    fun setProgress(progress: Int) = with(binding) {
        pbRecord.progress = progress
    }
}
