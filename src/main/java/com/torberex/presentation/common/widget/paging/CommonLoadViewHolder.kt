package com.torberex.presentation.common.widget.paging

import androidx.recyclerview.widget.RecyclerView
import com.torberex.presentation.common.databinding.HolderCommomFooterBinding

/**
 * Holds the paged list footer's views (progress, error message, retry button).
 */
class CommonLoadViewHolder(
    val binding: HolderCommomFooterBinding
) : RecyclerView.ViewHolder(binding.root)
