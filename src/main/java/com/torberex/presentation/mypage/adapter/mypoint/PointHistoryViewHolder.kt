/*
 * Base view holder for point history rows, wrapping a view binding's root.
 */
package com.torberex.presentation.mypage.adapter.mypoint

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class PointHistoryViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
