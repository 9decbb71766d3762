package com.torberex.presentation.event.adapter

import androidx.recyclerview.widget.RecyclerView
import com.torberex.presentation.event.databinding.HolderVoiceEventBinding

/** A row of [VoiceEventAdapter]; the adapter binds the event into [binding]. */
class VoiceEventViewHolder(val binding: HolderVoiceEventBinding) : RecyclerView.ViewHolder(binding.root)
