/*
 * Shows VoiceEvent items in a RecyclerView list adapter. Each item's thumbnail, title and
 * formatted description are bound into a HolderVoiceEventBinding. Clicks on the item layout are
 * passed to the constructor's callback.
 */
package com.torberex.presentation.event.list

import androidx.recyclerview.widget.DiffUtil
import coil.load
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.domain.model.event.VoiceEvent
import com.torberex.presentation.event.databinding.HolderVoiceEventBinding
import com.torberex.presentation.event.format
import extensions.applyGone
import extensions.applyGrayScale

class VoiceEventListAdapter(
    private val onItemClickListener: (VoiceEvent) -> Unit
) : ViewBindingListAdapter<HolderVoiceEventBinding, VoiceEvent>(diffCallback, HolderVoiceEventBinding::inflate) {

    /**
     * The position argument is ignored. The item's isEnable flag goes to both applyGrayScale on
     * the thumbnail and applyGone on the status text.
     */
    override val bindItem: HolderVoiceEventBinding.(item: VoiceEvent, pos: Int) -> Unit = { item, _ ->
        ivThumbnail.load(item.thumbnailUrl)
        ivThumbnail.applyGrayScale(item.isEnable)
        tvStatus.applyGone(item.isEnable)
        tvTitle.text = item.title
        tvDescription.text = format(item)
    }

    override val onCreateViewHolder: HolderVoiceEventBinding.(getItemPosition: () -> Int) -> Unit =
        { getItemPosition ->
            layoutItem.setOnClickListener {
                // The position is read through the lambda when the click happens, not when the
                // holder is created. If getEventAt yields null, the listener is not called.
                getEventAt(getItemPosition)?.run(onItemClickListener)
            }
        }

    companion object {
        /**
         * DiffUtil treats two events as the same row when their eventId matches, then uses equals
         * to decide whether that row must be rebound.
         */
        val diffCallback = object : DiffUtil.ItemCallback<VoiceEvent>() {
            // Same content
            override fun areContentsTheSame(oldItem: VoiceEvent, newItem: VoiceEvent): Boolean {
                return oldItem == newItem
            }

            // Same event
            override fun areItemsTheSame(oldItem: VoiceEvent, newItem: VoiceEvent): Boolean {
                return oldItem.eventId == newItem.eventId
            }
        }
    }
}
