/*
 * Shows paged VoiceEvent items in a RecyclerView, matching rows by eventId and checking for
 * changes with full data-class equality. Each row is inflated from the voice event layout and
 * filled with thumbnail, title and date. The image and status are styled as active only when the
 * event is both enabled and not expired. A click hands the bound item back through onItemClicked.
 */
package com.torberex.presentation.event.adapter.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import coil.load
import com.torberex.presentation.event.R
import com.torberex.presentation.event.databinding.HolderVoiceEventBinding
import com.torberex.presentation.event.model.VoiceEvent
import com.torberex.presentation.event.util.ext.applyColorFilter
import com.torberex.presentation.event.util.ext.applyEventStatusStyle
import com.torberex.presentation.event.util.ext.getEventDate

class VoiceEventAdapter(
    val onItemClicked: (VoiceEvent) -> Unit
) : PagingDataAdapter<VoiceEvent, VoiceEventViewHolder>(
    object : DiffUtil.ItemCallback<VoiceEvent>() {
        override fun areItemsTheSame(oldItem: VoiceEvent, newItem: VoiceEvent): Boolean {
            return oldItem.eventId == newItem.eventId
        }

        override fun areContentsTheSame(oldItem: VoiceEvent, newItem: VoiceEvent): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun getItemViewType(position: Int): Int {
        return R.layout.holder_voice_event
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceEventViewHolder {
        val binding = HolderVoiceEventBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VoiceEventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VoiceEventViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and such a row is left
        // unbound.
        getItem(position)?.let { item ->
            holder.binding.apply {
                ivEvent.load(item.thumbnailUrl)
                ivEvent.applyColorFilter(item.isEnableStatus && item.isNotExpired)
                tvStatus.applyEventStatusStyle(item.isEnableStatus && item.isNotExpired)
                tvTitle.text = item.title
                tvDate.text = item.getEventDate()
                // The listener captures this item, so rebinding a recycled holder replaces it with
                // the new one.
                root.setOnClickListener {
                    onItemClicked(item)
                }
            }
        }
    }
}
