/*
 * Shows a play/stop button and a timer label for one audio source played through a lazily created
 * MediaPlayer. init stores the source and an optional duration cache. initMediaPlayer resets the
 * player and prepares it asynchronously on the view tree's lifecycle scope, and the prepared
 * callback fills the cache and shows "0 / duration". Every state change goes through the
 * observable mediaState, which swaps the icon and starts, resets or clears the timer. Preparation
 * needs an attached view with a lifecycle owner, so it runs again in onAttachedToWindow, and
 * detaching stops and resets the player.
 */
package com.torberex.presentation.common.widget

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.torberex.design.resource.R.drawable.ic_player_play
import com.torberex.design.resource.R.drawable.ic_player_stop_24dp
import com.torberex.presentation.common.databinding.LayoutAudioPlayerBinding
import com.torberex.presentation.common.langset.LangSet
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

internal const val START_POSITION = 0

/**
 * For example, 1500 milliseconds become 1.5 seconds.
 */
internal fun Number.convertMillisToSec(): Float = this.toFloat() / 1000f

class AudioPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true; the init block touches it first, so the layout is
     * added during construction.
     */
    private val binding by lazy {
        LayoutAudioPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val mediaPlayer by lazy { MediaPlayer() }
    private var timerJob: Job? = null

    /**
     * Reacts only to a real change, so setting the same state twice neither refreshes the icon nor
     * restarts the timer.
     */
    private var mediaState: MediaState by Delegates.observable(MediaState.NotInitialized) { _, old, new ->
        if (old != new) {
            updateIcon(new)
            updateTime(new)
        }
    }

    private var audioDuration: AudioDurationCache? = null

    private var source: String? = null

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    }

    /**
     * Looked up on every access; it is null until the view is attached, and callers then skip
     * their work.
     */
    private val lifecycleScope: LifecycleCoroutineScope?
        get() = this@AudioPlayerView.findViewTreeLifecycleOwner()?.lifecycleScope

    /**
     * The default methods read and write the implementer's map, keyed by source string and holding
     * durations in milliseconds.
     */
    interface AudioDurationCache {
        val cache: MutableMap<String, Int>

        fun cacheAudioDuration(source: String, duration: Int) {
            cache[source] = duration
        }

        fun getDuration(source: String): Int? = cache[source]
    }

    init {
        binding.tvTitle.text = LangSet["audio"]
        binding.btnPlay.setOnClickListener {
            onPlayButtonClicked()
        }
    }

    /**
     * An empty source is ignored and keeps the previous source. A cached duration is shown at
     * once, before the player finishes preparing.
     */
    fun init(source: String, audioDurationCache: AudioDurationCache? = null) {
        if (source.isEmpty()) return
        this.source = source
        this.audioDuration = audioDurationCache
        mediaState = MediaState.NotInitialized
        val duration = audioDurationCache?.cache?.get(source)
        initMediaPlayer()
        if (duration != null) {
            initPlayTime(duration)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        initMediaPlayer()
    }

    private fun onPlayButtonClicked() {
        when (mediaState) {
            MediaState.NotInitialized -> play()
            MediaState.Playing -> stop()
            MediaState.Stopped -> play()
        }
    }

    /**
     * Resetting first lets the same player take a new data source; this runs from both init and
     * onAttachedToWindow.
     */
    private fun initMediaPlayer() {
        val scope = lifecycleScope ?: return
        if (source.isNullOrEmpty()) return
        val mediaPlayer = mediaPlayer
        mediaPlayer.reset()
        try {
            mediaPlayer.apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
            }
        } catch (e: IllegalArgumentException) {
        }
        // Moving to Stopped makes the observer reset the label to zero over the full duration.
        mediaPlayer.setOnCompletionListener {
            mediaState = MediaState.Stopped
        }

        mediaPlayer.setOnPreparedListener {
            audioDuration?.cacheAudioDuration(source ?: "", mediaPlayer.duration)
            initPlayTime(mediaPlayer.duration)
        }

        // Runs on the IO dispatcher; exceptions thrown there are logged through exceptionHandler.
        scope.launch(Dispatchers.IO + exceptionHandler) {
            source?.also {
                mediaPlayer.setDataSource(it)
                mediaPlayer.prepareAsync()
            }
        }
    }

    private fun play() {
        mediaPlayer.start()
        mediaState = MediaState.Playing
    }

    /**
     * Pausing and seeking to zero, rather than calling stop, keeps the player prepared, so start
     * can be called again without another prepare.
     */
    private fun stop() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.apply {
                pause()
                seekTo(0)
            }
        }

        mediaState = MediaState.Stopped
    }

    private fun updateIcon(state: MediaState) {
        val iconRes = when (state) {
            MediaState.NotInitialized -> ic_player_play
            MediaState.Playing -> ic_player_stop_24dp
            MediaState.Stopped -> ic_player_play
        }

        binding.btnPlay.setImageResource(iconRes)
    }

    /**
     * Cancels the previous loop first, so at most one timer loop runs at a time.
     */
    private fun updateTime(state: MediaState) {
        timerJob?.cancel()

        when (state) {
            MediaState.NotInitialized -> {
                binding.tvTimer.visibility = View.GONE
                binding.tvTimer.text = ""
            }
            MediaState.Playing -> {
                // Refreshes every 100 ms and ends by itself once isPlaying turns false, whether
                // after pause or after completion.
                timerJob = lifecycleScope?.launch {
                    while (mediaPlayer.isPlaying) {
                        updatePlayTime(mediaPlayer.currentPosition, mediaPlayer.duration)
                        delay(100)
                    }
                }
            }
            MediaState.Stopped -> initPlayTime(mediaPlayer.duration)
        }
    }

    private fun initPlayTime(duration: Int) {
        updatePlayTime(0, duration)
    }

    private fun updatePlayTime(curr: Int, duration: Int) {
        binding.tvTimer.apply {
            // With curr 1500 and duration 12000 the text reads "1.5 / 12.0" followed by the
            // pro_sec string; the number format follows the default locale.
            text = "%.1f / %.1f ${LangSet["pro_sec"]}".format(
                curr.convertMillisToSec(),
                duration.convertMillisToSec()
            )
            visibility = View.VISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // mediaState is not changed here, and the reset returns the player to its idle state.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaPlayer.reset()

        timerJob?.cancel()
    }
}
