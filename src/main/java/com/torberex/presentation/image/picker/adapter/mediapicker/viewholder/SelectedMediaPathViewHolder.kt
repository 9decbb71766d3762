package com.torberex.presentation.image.picker.adapter.mediapicker.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.torberex.presentation.image.picker.databinding.HolderSelectedMediaPathBinding

/**
 * Holds one row's view binding; SelectedMediaPathAdapter binds it.
 */
class SelectedMediaPathViewHolder(val binding: HolderSelectedMediaPathBinding) : RecyclerView.ViewHolder(binding.root)
