/*
 * Shows a YouTube video inside a ConstraintLayout, limited to a clip between startTime and
 * endTime, with its own play, rewind, fast-forward, replay and size controls and an optional cover
 * that must be tapped first. setup builds a player listener. The player view is initialized once.
 * Later calls reuse the stored YouTubePlayer, swap in the new listener and invoke its onReady
 * directly. onReady cues the video and wires every button through bindingPlayer. The time
 * callbacks move three guidelines that mark the clip bounds and the playhead, and pause playback
 * at endTime. youTubePlayer, playerListener and isPlayerInitialized carry state from one setup
 * call to the next.
 */
package com.torberex.presentation.arcade.util.youtube

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.torberex.design.resource.R as DesignResourceR
import com.torberex.design.system.ext.toPx
import com.torberex.presentation.arcade.databinding.LayoutArcadeYoutubePlayerBinding
import com.torberex.presentation.arcade.model.VideoMode
import com.torberex.presentation.common.ext.inflater
import com.torberex.presentation.common.langset.LangSet
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker

class ArcadeYoutubePlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view with attachToParent true. The first access happens in init, so the
     * layout exists as soon as the view is constructed.
     */
    private val binding by lazy {
        LayoutArcadeYoutubePlayerBinding.inflate(context.inflater, this, true)
    }

    /**
     * Found when the root view attaches. The embedded player view is added to its lifecycle as an
     * observer.
     */
    private var viewLifecycleOwner: LifecycleOwner? = null

    /**
     * Stays null until the first onReady. While it is null, a repeated setup call cannot rebind
     * anything.
     */
    private var youTubePlayer: YouTubePlayer? = null

    /**
     * The listener currently registered on the player, kept so that the next setup call can remove
     * it before adding its own.
     */
    private var playerListener: YouTubePlayerListener? = null

    /**
     * Guards the one-time initialize call on the player view. It is also used to re-show the cover
     * and reapply the video mode on later setups.
     */
    private var isPlayerInitialized = false

    init {
        /**
         * to control youtube player.
         */
        with(binding.root) {
            // If the root view is already attached, the lifecycle owner is looked up now.
            // Otherwise the lookup waits for attach, and that listener removes itself so the
            // player is added as an observer only once.
            if (isAttachedToWindow) {
                viewLifecycleOwner = this@ArcadeYoutubePlayer.findViewTreeLifecycleOwner()
                viewLifecycleOwner?.lifecycle?.addObserver(binding.player)
            } else {
                addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        viewLifecycleOwner = this@ArcadeYoutubePlayer.findViewTreeLifecycleOwner()
                        viewLifecycleOwner?.lifecycle?.addObserver(binding.player)
                    }

                    override fun onViewDetachedFromWindow(v: View) = Unit
                })
            }

            if (!isAttachedToWindow) {
                viewLifecycleOwner = null
            }
            // Drops the held owner the first time the root view detaches.
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    viewLifecycleOwner = null
                }

                override fun onViewAttachedToWindow(v: View) = Unit
            })
        }

        binding.btnYoutubeCover.text = LangSet["arcade_watch_video"]
    }

    /**
     * May be called again to switch videos. Each call replaces the listener and all the click
     * handlers.
     */
    fun setup(videoId: String, videoMode: VideoMode, startTime: Float, endTime: Float, autoInit: Boolean) {
        setupPlayer(videoId, videoMode, startTime, endTime, autoInit)
    }

    private fun setupPlayer(
        videoId: String,
        defaultVideoMode: VideoMode,
        startTime: Float,
        endTime: Float,
        autoInit: Boolean
    ) {
        // A fresh listener is built for every setup call, each with its own tracker. duration and
        // currentTime start at 1f so that renderProgress's require(duration > 0) holds before the
        // real duration arrives.
        val listener = object : AbstractYouTubePlayerListener() {
            private val tracker = YouTubePlayerTracker()
            private var duration = 1f
            private var currentTime = 1f

            // Reached either from the library after the first initialize, or called directly by
            // setupPlayer when the player is reused.
            override fun onReady(youTubePlayer: YouTubePlayer) {
                this@ArcadeYoutubePlayer.youTubePlayer = youTubePlayer

                youTubePlayer.addListener(tracker)
                // Cueing loads the video at startTime without starting playback.
                youTubePlayer.cueVideo(videoId, startTime)

                bindingPlayer(
                    defaultVideoMode = defaultVideoMode,
                    startTime = startTime,
                    endTime = endTime,
                    youTubePlayer = youTubePlayer,
                    tracker = tracker
                )
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
                renderPlayerState(state)
            }

            // A duration of zero or less makes renderProgress throw IllegalArgumentException.
            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                this.duration = duration
                renderProgress(duration, currentTime, startTime, endTime)
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                currentTime = second
                renderProgress(duration, currentTime, startTime, endTime)

                // Playback stops once the clip end is reached. For example, with endTime 30 a tick
                // at 30.2 pauses, and the play buttons then replay from startTime.
                if (currentTime >= endTime) {
                    youTubePlayer.pause()
                }
            }
        }

        binding.layoutVideoCover.removeCallbacks(null)

        // With autoInit the player is prepared at once and the cover is hidden. Otherwise
        // preparation waits for a tap on the cover.
        if (autoInit) {
            setupPlayer(videoId, startTime, listener)
        } else {
            /**
             * the player is set up once the cover is tapped
             */
            binding.layoutVideoCover.setOnClickListener {
                setupPlayer(videoId, startTime, listener)
                playerModeChange(defaultVideoMode)
            }

            // On a repeated setup, the cover is shown again so the new video also waits for a tap,
            // because the three-argument setupPlayer hides it.
            if (isPlayerInitialized) {
                binding.layoutVideoCover.isVisible = true
            }
        }

        // Also true on the first call with autoInit, since the three-argument setupPlayer has
        // already set the flag. On the first call without autoInit, the mode is applied by the
        // cover tap instead.
        if (isPlayerInitialized) {
            playerModeChange(defaultVideoMode)
        }
    }

    /**
     * The player view is initialized only once. Later calls cue the new video on the player
     * already kept, replacing the previously registered listener with the one passed.
     */
    private fun setupPlayer(videoId: String, startTime: Float, listener: YouTubePlayerListener) {
        binding.layoutVideoCover.isVisible = false

        if (!isPlayerInitialized) {
            // controls(0) hides the embedded player's own controls, because this view supplies its
            // own buttons.
            val options = IFramePlayerOptions.Builder()
                .controls(0)
                .ivLoadPolicy(3)
                .ccLoadPolicy(1)
                .build()

            // Set before initialize so that any later call takes the reuse branch.
            isPlayerInitialized = true
            playerListener = listener
            binding.player.initialize(listener, options)
        } else {
            // Does nothing if the first initialize has not yet reached onReady.
            youTubePlayer?.let { player ->
                playerListener?.let { player.removeListener(it) }
                playerListener = listener
                player.addListener(listener)
                // The library will not fire onReady again for an existing player, so it is called
                // here to cue the new video and rebind the buttons.
                listener.onReady(player)
            }
        }
    }

    private fun bindingPlayer(
        defaultVideoMode: VideoMode,
        startTime: Float,
        endTime: Float,
        youTubePlayer: YouTubePlayer,
        tracker: YouTubePlayerTracker,
    ) {
        // Local to this binding and captured by the click handlers. It restarts from
        // defaultVideoMode each time the player is rebound.
        var currentMode = defaultVideoMode

        binding.layoutCover.setOnClickListener {
            // The cover toggles MaxiMode and MaxiButtonMode. MiniMode is left unchanged.
            currentMode = when (currentMode) {
                VideoMode.MaxiMode -> VideoMode.MaxiButtonMode
                VideoMode.MiniMode -> VideoMode.MiniMode
                VideoMode.MaxiButtonMode -> VideoMode.MaxiMode
            }

            playerModeChange(currentMode)
        }

        binding.ivPlay.setOnClickListener {
            // Pauses if playing. Restarts the clip if the tracker is at or past endTime. Otherwise
            // resumes playback.
            if (tracker.state == PlayerState.PLAYING) {
                youTubePlayer.pause()
            } else if (tracker.currentSecond >= endTime) {
                replay(startTime, youTubePlayer)
            } else {
                youTubePlayer.play()
            }
        }

        binding.ivCoverPlay.setOnClickListener {
            if (tracker.state == PlayerState.PLAYING) {
                youTubePlayer.pause()
            } else if (tracker.currentSecond >= endTime) {
                replay(startTime, youTubePlayer)
            } else {
                youTubePlayer.play()
            }
        }

        binding.ivFullScreen.setOnClickListener {
            // Any maxi mode shrinks to MiniMode, and MiniMode grows back to MaxiMode.
            currentMode = when (currentMode) {
                VideoMode.MaxiMode -> VideoMode.MiniMode
                VideoMode.MiniMode -> VideoMode.MaxiMode
                VideoMode.MaxiButtonMode -> VideoMode.MiniMode
            }

            playerModeChange(currentMode)
        }

        binding.ivCoverShrink.setOnClickListener {
            currentMode = when (currentMode) {
                VideoMode.MaxiMode -> VideoMode.MiniMode
                VideoMode.MiniMode -> VideoMode.MaxiMode
                VideoMode.MaxiButtonMode -> VideoMode.MiniMode
            }
            playerModeChange(currentMode)
        }

        binding.ivReplay.setOnClickListener {
            replay(startTime, youTubePlayer)
        }

        binding.ivCoverReplay.setOnClickListener {
            replay(startTime, youTubePlayer)
        }

        binding.ivCoverRewind.setOnClickListener {
            // Steps back 5 seconds but never before the clip start. For example, at 12 with start
            // 10 it seeks to max(7, 10) = 10.
            youTubePlayer.seekTo(getRewindTime(tracker.currentSecond, startTime))
        }

        binding.ivCoverFast.setOnClickListener {
            youTubePlayer.seekTo(getFastTime(tracker.currentSecond, endTime))
        }
    }

    /**
     * Helper for the rewind button, which jumps back a fixed 5 seconds and never goes below
     * startTime.
     */
    private fun getRewindTime(currentSecond: Float, startTime: Float): Float {
        return (currentSecond - 5).coerceAtLeast(startTime)
    }

    /**
     * Clamped at the clip end. For example, at 28 with end 30 it seeks to min(33, 30) = 30.
     */
    private fun getFastTime(currentSecond: Float, endTime: Float): Float {
        return (currentSecond + 5).coerceAtMost(endTime)
    }

    /**
     * MiniMode fixes the player height at 65.toPx(), and every other mode wraps its content.
     * groupMiniPlayer shows only in MiniMode and groupMaxPlayer only in MaxiButtonMode, so
     * MaxiMode hides both.
     */
    private fun playerModeChange(videoMode: VideoMode) {
        binding.player.layoutParams = binding.player.layoutParams.apply {
            height = when (videoMode) {
                VideoMode.MiniMode -> 65.toPx()
                else -> ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        binding.groupMiniPlayer.isVisible = videoMode is VideoMode.MiniMode
        binding.groupMaxPlayer.isVisible = videoMode is VideoMode.MaxiButtonMode
    }

    /**
     * Seeking first makes playback resume at the clip start rather than where it stopped.
     */
    private fun replay(startTime: Float, youTubePlayer: YouTubePlayer) {
        youTubePlayer.seekTo(startTime)
        youTubePlayer.play()
    }

    /**
     * Any state other than PLAYING, including paused, buffering or ended, shows the play icon. The
     * cover buttons use the white variants.
     */
    private fun renderPlayerState(state: PlayerState) {
        val icon = if (state == PlayerState.PLAYING) {
            DesignResourceR.drawable.ic_player_pause
        } else {
            DesignResourceR.drawable.ic_player_play
        }

        val coverIcon = if (state == PlayerState.PLAYING) {
            DesignResourceR.drawable.ic_player_pause_white
        } else {
            DesignResourceR.drawable.ic_player_play_white
        }

        binding.ivPlay.setImageResource(icon)
        binding.ivCoverPlay.setImageResource(coverIcon)
    }

    private fun renderProgress(
        duration: Float,
        currentTime: Float,
        startTime: Float,
        endTime: Float
    ) {
        // All positions are fractions of the whole video. For example, duration 120, start 30 and
        // end 60 give guidelines at 0.25 and 0.5, and a current time of 45 gives 0.375.
        setVideoProgress(binding.guideProgressStart, duration, startTime, endTime, isStart = true)
        setVideoProgress(binding.guideProgressEnd, duration, startTime, endTime, isStart = false)
        setVideoCurrentProgress(binding.guideProgress, currentTime, duration)
    }

    /**
     *  Moves the guideline to the start or end position of the clip,
     *  as a fraction of the whole video duration.
     */
    private fun setVideoProgress(
        guideLine: Guideline,
        duration: Float,
        startTime: Float,
        endTime: Float,
        isStart: Boolean
    ) {
        // Throws IllegalArgumentException when the duration is zero or negative.
        require(duration > 0f)

        val start = startTime / duration
        val end = endTime / duration

        // Returns silently if the guideline is not laid out with ConstraintLayout params.
        // Assigning the params back is what triggers the relayout.
        val layoutParams = guideLine.layoutParams as? LayoutParams ?: return
        layoutParams.guidePercent = if (isStart) {
            start
        } else {
            end
        }
        guideLine.layoutParams = layoutParams
    }

    /**
     *  Moves the guideline to the current playback position,
     *  as a fraction of the whole video duration.
     */
    private fun setVideoCurrentProgress(
        guideLine: Guideline,
        currentTime: Float,
        duration: Float
    ) {
        // Same precondition as setVideoProgress. The ratio is not clamped, so it is used exactly
        // as reported.
        require(duration > 0f)
        val sizeRatio = currentTime / duration

        val layoutParams = guideLine.layoutParams as? LayoutParams ?: return
        layoutParams.guidePercent = sizeRatio
        guideLine.layoutParams = layoutParams
    }
}
