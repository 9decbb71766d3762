package com.torberex.presentation.image.picker.adapter.mediapicker.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.torberex.presentation.image.picker.databinding.HolderMediaBinding

/**
 * Holds one row's view binding; MediaAdapter binds it.
 */
class MediaViewHolder(val binding: HolderMediaBinding) : RecyclerView.ViewHolder(binding.root)
