/*
 * Binds one point-history entry by copying its date, reason and point texts straight into three
 * views, keeping no state between binds.
 */
package com.torberex.presentation.mypage.adapter.mypoint

import com.torberex.presentation.mypage.databinding.HolderMyPointHistoryBinding
import com.torberex.presentation.mypage.screen.mypoint.MyPointHistoryUiModel

class PointHistoryItemViewHolder(
    private val binding: HolderMyPointHistoryBinding
) : PointHistoryViewHolder(binding) {

    fun bind(myPoint: MyPointHistoryUiModel.MyPoint) {
        binding.apply {
            tvDate.text = myPoint.date
            tvDesc.text = myPoint.reason
            tvPoint.text = myPoint.point
        }
    }
}
