/*
 * Binds an arcade history video item to a row that hosts an embedded YouTube player with every
 * built-in control hidden. On the first bind the holder creates its own
 * ArcadeHistoryVideoViewModel, wires data binding and observes the model's LiveData with the given
 * lifecycle owner; later binds only pass the new item to updateItem. The player is initialized
 * only when the model emits a restart or a play request. The ready callback then hands the player
 * and an autoplay flag back to the model. Player mode switches the player's ConstraintLayout
 * between an expanded and a mini constraint set with an animated transition.
 */
package com.torberex.app.ui.arcade.history.viewholder

import android.transition.TransitionManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.z_2
import androidx.recyclerview.widget.RecyclerView
import arcadehistory.ArcadeHistoryItem
import arcadeplayer.PlayerMode
import com.torberex.app.R
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.arcade.history.viewmodels.ArcadeHistoryVideoViewModel
import com.torberex.app.ui.arcade.play.VideoStatus
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView
import databinding.ArcadeHistoryVideoBinding

class ArcadeHistoryVideoViewHolder(
    private val binding: ArcadeHistoryVideoBinding,
    private val owner: LifecycleOwner,
) : RecyclerView.ViewHolder(binding.root), z_2 {

    /**
     * Cloned from the expanded layout resource on first use and reused on every later switch to
     * that mode.
     */
    private val expandedLayout by lazy {
        ConstraintSet().apply {
            clone(itemView.context, R.layout.layout_arcade_video_player_expanded)
        }
    }

    /**
     * Same as expandedLayout, but for the mini layout resource.
     */
    private val miniLayout by lazy {
        ConstraintSet().apply {
            clone(itemView.context, R.layout.layout_arcade_video_player_mini)
        }
    }

    /**
     * Assigned once, on the first bind; bind checks isInitialized to choose between creating a
     * model and updating the existing one.
     */
    lateinit var viewModel: ArcadeHistoryVideoViewModel

    private fun applyExpandedLayout() {
        // If the row has no player view, nothing happens. Otherwise the transition starts before
        // applyTo, so the constraint change is animated.
        binding.root.findViewById<ConstraintLayout>(R.id.player)?.let { player ->
            TransitionManager.beginDelayedTransition(player)
            expandedLayout.applyTo(player)
        }
    }

    private fun applyMiniLayout() {
        binding.root.findViewById<ConstraintLayout>(R.id.player)?.let { player ->
            TransitionManager.beginDelayedTransition(player)
            miniLayout.applyTo(player)
        }
    }

    private fun bindViewModel(viewModel: ArcadeHistoryVideoViewModel) {
        with(viewModel) {
            // A restart rebuilds the player but leaves it paused.
            restartEvent.observe(owner, ResultObserver {
                initializePlayer(autoPlay = false)
            })
            // A false toggle does nothing. A true toggle creates the player with autoplay on if
            // there is none; otherwise it loads the current item's video into the existing player.
            playToggleEvent.observe(owner, ResultObserver { shouldPlay ->
                if (shouldPlay) {
                    // Initialize player only when needed
                    if (!viewModel.hasPlayer()) {
                        initializePlayer(autoPlay = true)
                    } else {
                        // Player exists, just play the video
                        viewModel.currentItem.value?.video?.let { video ->
                            viewModel.setVideo(video)
                            viewModel.loadVideo()
                        }
                    }
                }
            })
            // Seek and player-state changes resync the playback time through the view model, and
            // status changes refresh its player state and controls.
            seekPosition.observe(owner) { handleSeekChanged(viewModel, it) }
            playerState.observe(owner) { handlePlayerStateChanged(viewModel, it) }
            videoStatus.observe(owner) { handleVideoStatus(viewModel, it) }
        }
    }

    private fun observePlayerMode(vm: ArcadeHistoryVideoViewModel) {
        // The current mode is applied at once; any value other than Expanded, including null,
        // gives the mini layout. The observer below ignores modes other than Expanded and Mini.
        if (vm.playerMode.value == PlayerMode.Expanded)
            applyExpandedLayout() else applyMiniLayout()

        vm.playerMode.observe(owner) { mode ->
            handlePlayerMode(mode)
        }
    }

    fun bind(item: ArcadeHistoryItem.Video) {
        // Observers are attached only on this first pass, so a recycled holder does not stack
        // duplicate observers on rebind.
        if (!::viewModel.isInitialized) {
            val vm = ArcadeHistoryVideoViewModel(item)
            binding.root.findViewById<YouTubePlayerView>(R.id.playerView)?.run {
                // Hides each control and then the whole overlay.
                getPlayerUIController().run {
                    showPlayPauseButton(false)
                    showFullscreenButton(false)
                    showMenuButton(false)
                    showVideoTitle(false)
                    showYouTubeButton(false)
                    showCurrentTime(false)
                    showSeekBar(false)
                    showDuration(false)
                    showBufferingProgress(false)
                    showUI(false)
                }
            }

            viewModel = vm
            binding.viewModel = vm
            binding.lifecycleOwner = owner
            observePlayerMode(vm)
            bindViewModel(vm)
        } else {
            viewModel.updateItem(item)
        }

        // Flushes pending binding changes now, so the row shows the new item's data in this frame.
        binding.executePendingBindings()
    }

    private fun initializePlayer(autoPlay: Boolean) {
        // Initialization is asynchronous; the view model receives the player only later, in
        // onPlayerReady.
        binding.root.findViewById<YouTubePlayerView>(R.id.playerView)?.initialize({ player ->
            onPlayerReady(autoPlay, player)
        }, false)
    }

    /**
     * The handlers get the view model or holder as a parameter, so each observer lambda just
     * forwards its value.
     */
    private companion object {
        fun handleVideoStatus(
            viewModel: ArcadeHistoryVideoViewModel,
            status: VideoStatus
        ) = run {
            viewModel.updatePlayerState()
            viewModel.refreshControls()
        }

        fun handleSeekChanged(viewModel: ArcadeHistoryVideoViewModel, seek: Float) {
            viewModel.syncPlayerTime()
        }

        fun handlePlayerStateChanged(
            viewModel: ArcadeHistoryVideoViewModel,
            state: PlayerConstants.PlayerState,
        ) {
            viewModel.syncPlayerTime()
        }

        fun ArcadeHistoryVideoViewHolder.handlePlayerMode(mode: PlayerMode) {
            when (mode) {
                PlayerMode.Expanded -> applyExpandedLayout()
                PlayerMode.Mini -> applyMiniLayout()
                else -> {}
            }
        }

        /**
         * Runs from the initialize callback. It stores the ready player in the view model and
         * tells the model whether playback should start by itself.
         */
        fun ArcadeHistoryVideoViewHolder.onPlayerReady(
            autoPlay: Boolean,
            player: YouTubePlayer,
        ) {
            this.viewModel.setYouTubePlayer(player)
            this.viewModel.setAutoPlay(autoPlay)
        }
    }
}
