/*
 * Shows a paged list of VoiceEvent items. Rows are matched by eventId and then compared by equals,
 * so only changed rows rebind. Each row is filled in onBindViewHolder, and a tap on it calls the
 * onItemClicked callback passed in at construction.
 */
package com.torberex.presentation.event.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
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
            // Identity is eventId alone, so an event whose other fields change is updated in place
            // rather than removed and re-added.
            return oldItem.eventId == newItem.eventId
        }

        override fun areContentsTheSame(oldItem: VoiceEvent, newItem: VoiceEvent): Boolean {
            // Uses VoiceEvent's equals; if this returns false the row is rebound without being
            // moved.
            return oldItem == newItem
        }
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceEventViewHolder {
        val binding = HolderVoiceEventBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VoiceEventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VoiceEventViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and that row is left
        // unchanged.
        val item = getItem(position) ?: return
        holder.binding.apply {
            // The icon and the status text share one flag, which is true only when the event is
            // enabled and not expired.
            ivEvent.applyColorFilter(item.isEnableStatus && item.isNotExpired)
            tvStatus.applyEventStatusStyle(item.isEnableStatus && item.isNotExpired)
            tvTitle.text = item.title
            tvDate.text = item.getEventDate()
            root.setOnClickListener { onItemClicked(item) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.holder_voice_event
    }
}
