/*
 * Audio playback widget with a length label, a play/pause control button and a record-again
 * button. Taps on the control button go to start, resume or pause, depending on whether the player
 * is playing and where it is positioned. Each of these runs the matching listener given to
 * setListener and swaps the button icon. play(filePath) loads and starts the MediaPlayer and ties
 * it to the view-tree lifecycle. Completion rewinds and resets the player and restores the play
 * icon.
 */
package com.torberex.presentation.translate.widget.soundplayerview

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.getInflater
import com.torberex.presentation.common.ext.toUsFormat
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.translate.databinding.ViewSoundPlayerBinding
import java.text.DecimalFormat

class SoundPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, but first touched by setSecondToFirstDecimalPoint in init, so the layout is inflated
     * and attached to this view during construction.
     */
    private val binding: ViewSoundPlayerBinding by lazy {
        ViewSoundPlayerBinding.inflate(context.getInflater(), this, true)
    }

    /**
     * Created during construction because init registers its completion listener; after the
     * lifecycle's onDestroy releases it, this instance can no longer play.
     */
    private val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer()
    }

    /**
     * No-op defaults, so taps before setListener is called do nothing beyond the player and icon
     * changes.
     */
    private var onStartListener: () -> Unit = {}
    private var onResumeListener: () -> Unit = {}
    private var onPauseListener: () -> Unit = {}
    private var onRecordAgainClicked: () -> Unit = {}

    private var mediaLengthInMilliseconds: Int = 0

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SoundPlayerView, 0, 0)
        // The length comes from the layout XML in milliseconds; when the attribute is absent, it
        // falls back to 0 and the label reads "0.0sec".
        mediaLengthInMilliseconds = typedArray.getInt(R.styleable.SoundPlayerView_SoundPlayerView_mediaFileLength, 0)
        typedArray.recycle()
        setSecondToFirstDecimalPoint(mediaLengthInMilliseconds)

        binding.apply {
            // A non-zero position means playback was paused part-way through.
            btnControl.setOnClickListener {
                if (mediaPlayer.isPlaying) {
                    pause()
                } else {
                    // Reached only when the player is not playing.
                    if (mediaPlayer.currentPosition != 0) {
                        resume()
                    } else {
                        start()
                    }
                }
            }

            btnRecordAgain.apply {
                text = LangSet["rec_again"]
                setOnClickListener {
                    onRecordAgainClicked()
                }
            }
        }

        mediaPlayer.setOnCompletionListener {
            // Rewinding to 0 before reset lets the next control tap take the start branch rather
            // than resume, per the position check.
            clearMediaPlayer()
            updateControlButtonResource(isPlaying = false)
        }
    }

    fun setListener(
        onStartClicked: () -> Unit,
        onResumeClicked: () -> Unit,
        onPauseClicked: () -> Unit,
        onRecordAgainClicked: () -> Unit
    ) {
        onStartListener = onStartClicked
        onResumeListener = onResumeClicked
        onPauseListener = onPauseClicked
        this.onRecordAgainClicked = onRecordAgainClicked
    }

    /**
     * Reset first so a player already holding a source can take a new one; prepare is synchronous
     * and blocks until the file is ready.
     */
    fun play(filePath: String) {
        addPlayerStopObserver()

        mediaPlayer.reset()
        mediaPlayer.setDataSource(filePath)
        mediaPlayer.prepare()
        mediaPlayer.start()
    }

    private fun addPlayerStopObserver() {
        // If the view is not yet attached to a lifecycle owner, no observer is added and playback
        // is never paused or released automatically.
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(
            object : DefaultLifecycleObserver {
                override fun onPause(owner: LifecycleOwner) {
                    // Pausing keeps the position, so the control button can resume playback.
                    if (mediaPlayer.isPlaying) {
                        pause()
                    }
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    mediaPlayer.release()
                }
            }
        )
    }

    /**
     * Only notifies the listener and shows the pause icon; the player itself is not started here.
     */
    private fun start() {
        onStartListener()
        updateControlButtonResource(isPlaying = true)
    }

    private fun resume() {
        onResumeListener()
        mediaPlayer.seekTo(mediaPlayer.currentPosition)
        mediaPlayer.start()
        updateControlButtonResource(isPlaying = true)
    }

    private fun pause() {
        onPauseListener()
        mediaPlayer.pause()
        updateControlButtonResource(isPlaying = false)
    }

    private fun clearMediaPlayer() {
        mediaPlayer.seekTo(0)
        mediaPlayer.reset()
    }

    private fun updateControlButtonResource(isPlaying: Boolean) {
        binding.apply {
            btnControl.setImageResource(if (isPlaying) R.drawable.ic_player_pause_system_blue_16dp else R.drawable.ic_player_play_system_blue)
        }
    }

    private fun setSecondToFirstDecimalPoint(mediaLengthInMilliseconds: Int) {
        binding.apply {
            // For example, 1500 ms becomes 1.5 and is formatted with the "0.0" pattern, giving
            // "1.5sec".
            val secondsText = DecimalFormat().toUsFormat("0.0").format(mediaLengthInMilliseconds / 1000.0) + "sec"
            tvMediaLength.text = secondsText
        }
    }

    /**
     * The value is formatted to one decimal and endText is appended as given, so 3.0 with "sec"
     * shows "3.0sec".
     */
    fun setTimerText(timerTime: Double, endText: String) {
        binding.tvMediaLength.text = DecimalFormat().toUsFormat("0.0").format(timerTime) + endText
        invalidate()
    }
}
