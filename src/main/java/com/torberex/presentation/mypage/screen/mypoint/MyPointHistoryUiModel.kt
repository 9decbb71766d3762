/*
 * Row types for the point history list: a header of preformatted point totals, one entry per
 * history record with id, amount, date and reason, and an empty placeholder.
 */
package com.torberex.presentation.mypage.screen.mypoint

sealed class MyPointHistoryUiModel {

    data class MyPointHeader(
        val totalPoint: String,
        val chargedPoint: String,
        val earnedPoint: String,
        val expirePoint: String,
    ) : MyPointHistoryUiModel()

    data class MyPoint(
        val id: Long,
        val point: String,
        val date: String,
        val reason: String,
    ) : MyPointHistoryUiModel()

    object MyPointEmpty : MyPointHistoryUiModel()
}
