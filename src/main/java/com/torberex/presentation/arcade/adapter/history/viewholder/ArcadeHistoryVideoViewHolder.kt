/*
 * Binds a video entry of the arcade history list. The title, content and bottom layouts render the
 * item, then the player is set up in mini mode for the clip named by the item's source id and time
 * stamp.
 */
package com.torberex.presentation.arcade.adapter.history.viewholder

import com.torberex.core.base.SimpleListViewHolder
import com.torberex.presentation.arcade.databinding.HolderArcadeHistoryVideoBinding
import com.torberex.presentation.arcade.model.VideoMode
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryUiModel
import com.torberex.presentation.arcade.util.ext.render
import com.torberex.presentation.common.ext.toFloatSec

class ArcadeHistoryVideoViewHolder(
    private val binding: HolderArcadeHistoryVideoBinding,
    private val onClickObjectionListener: (ArcadeHistoryUiModel) -> Unit,
) : SimpleListViewHolder<ArcadeHistoryUiModel.Video>(binding) {
    override fun bindItem(item: ArcadeHistoryUiModel.Video) {
        with(binding) {
            layoutArcadeHistoryTitle.render(item)
            layoutArcadeHistoryContent.render(item)
            layoutArcadeHistoryBottom.render(item, onClickObjectionListener)
            // The player is set up only when both the time stamp and the source id are non-blank
            // and the stamp splits into exactly two parts. For "1000_5000" the parts are "1000"
            // and "5000", while "1000" or "1_2_3" skips the setup.
            item.content.timeStamp.takeIf { it.isNotBlank() }?.let { timeStamp ->
                item.content.videoContentEntity.sourceId.takeIf { it.isNotBlank() }
                    ?.let { videoSourceId ->
                        // The time stamp holds the start and end values separated by an underscore
                        timeStamp.split("_").takeIf { it.size == 2 }?.let { timeStampSet ->
                            val startTimeSec = timeStampSet.getOrNull(0)?.toLong()?.toFloatSec() ?: 0f
                            val endTimeSec = timeStampSet.getOrNull(1)?.toLong()?.toFloatSec() ?: 0f
                            player.setup(
                                videoSourceId,
                                VideoMode.MiniMode,
                                startTimeSec,
                                endTimeSec,
                                false
                            )
                        }
                    }
            }
        }
    }
}
