/*
 * Shows history cards in a RecyclerView with one of six row layouts, picked by each item's content
 * type. The layout resource id doubles as the view type: getItemViewType returns it and
 * onCreateViewHolder maps it back to a binding and holder. Only the video, image and plain text
 * holders receive the objection click callback. List diffs match items by id and rebind when the
 * models are not equal.
 */
package com.torberex.presentation.arcade.adapter.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.SimpleListAdapter
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.domain.enums.ArcadeQcType
import com.torberex.domain.model.arcade.ArcadeCardContentEntity
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.adapter.history.viewholder.ArcadeHistoryChatViewHolder
import com.torberex.presentation.arcade.adapter.history.viewholder.ArcadeHistoryImageCollectViewHolder
import com.torberex.presentation.arcade.adapter.history.viewholder.ArcadeHistoryImageViewHolder
import com.torberex.presentation.arcade.adapter.history.viewholder.ArcadeHistoryProofreadViewHolder
import com.torberex.presentation.arcade.adapter.history.viewholder.ArcadeHistoryTextViewHolder
import com.torberex.presentation.arcade.adapter.history.viewholder.ArcadeHistoryVideoViewHolder
import com.torberex.presentation.arcade.databinding.HolderArcadeHistoryChatBinding
import com.torberex.presentation.arcade.databinding.HolderArcadeHistoryImageBinding
import com.torberex.presentation.arcade.databinding.HolderArcadeHistoryImageCollectBinding
import com.torberex.presentation.arcade.databinding.HolderArcadeHistoryProofreadBinding
import com.torberex.presentation.arcade.databinding.HolderArcadeHistoryTextBinding
import com.torberex.presentation.arcade.databinding.HolderArcadeHistoryVideoBinding
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryUiModel

/**
 * Called with the clicked history item; passed on only to the video, image and text holders, so
 * chat, proofread and image collect rows cannot trigger it.
 */
internal class ArcadeHistoryListAdapter(
    private val onClickObjectionListener: (ArcadeHistoryUiModel) -> Unit
) : SimpleListAdapter<ArcadeHistoryUiModel>(diffCallback) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Proofread layout needs both checks. A QC card with Proofread qc type and Text content
        // gets the proofread row, while a Text card of any other card type gets the plain text
        // row.
        val isProofreadQcType =
            item.cardType is ArcadeCardTypeEntity.QC && item.qcType is ArcadeQcType.Proofread
        // Content types not listed here fall back to the plain text layout rather than failing, so
        // every returned value is one that onCreateViewHolder handles.
        return when (item.content) {
            is ArcadeCardContentEntity.Video -> R.layout.holder_arcade_history_video
            is ArcadeCardContentEntity.Image -> R.layout.holder_arcade_history_image
            is ArcadeCardContentEntity.Chat -> R.layout.holder_arcade_history_chat
            is ArcadeCardContentEntity.Text -> {
                if (isProofreadQcType) {
                    R.layout.holder_arcade_history_proofread
                } else {
                    R.layout.holder_arcade_history_text
                }
            }

            is ArcadeCardContentEntity.ImageCollect -> R.layout.holder_arcade_history_image_collect
            else -> R.layout.holder_arcade_history_text
        }
    }

    /**
     * Any view type other than the six layout ids throws. getItemViewType only returns those six,
     * so this can only happen if the two when blocks stop matching.
     */
    @Throws(IllegalStateException::class)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleListViewHolder<out ArcadeHistoryUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        // Each branch inflates with attachToRoot false, leaving the RecyclerView to attach the row
        // to the parent.
        return when (viewType) {
            R.layout.holder_arcade_history_video -> {
                val binding = HolderArcadeHistoryVideoBinding.inflate(inflater, parent, false)
                ArcadeHistoryVideoViewHolder(binding, onClickObjectionListener)
            }

            R.layout.holder_arcade_history_image -> {
                val binding = HolderArcadeHistoryImageBinding.inflate(inflater, parent, false)
                ArcadeHistoryImageViewHolder(binding, onClickObjectionListener)
            }

            R.layout.holder_arcade_history_chat -> {
                val binding = HolderArcadeHistoryChatBinding.inflate(inflater, parent, false)
                ArcadeHistoryChatViewHolder(binding)
            }

            R.layout.holder_arcade_history_proofread -> {
                val binding = HolderArcadeHistoryProofreadBinding.inflate(inflater, parent, false)
                ArcadeHistoryProofreadViewHolder(binding)
            }

            R.layout.holder_arcade_history_text -> {
                val binding = HolderArcadeHistoryTextBinding.inflate(inflater, parent, false)
                ArcadeHistoryTextViewHolder(binding, onClickObjectionListener)
            }

            R.layout.holder_arcade_history_image_collect -> {
                val binding =
                    HolderArcadeHistoryImageCollectBinding.inflate(inflater, parent, false)
                ArcadeHistoryImageCollectViewHolder(binding)
            }

            else -> throw IllegalStateException("Unsupported view type")
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ArcadeHistoryUiModel>() {
            // Identity is the item id, so an item keeping its id but changing fields is animated
            // as an update in place, and areContentsTheSame then decides whether to rebind.
            override fun areItemsTheSame(
                oldItem: ArcadeHistoryUiModel,
                newItem: ArcadeHistoryUiModel
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: ArcadeHistoryUiModel,
                newItem: ArcadeHistoryUiModel
            ): Boolean = oldItem == newItem
        }
    }
}
