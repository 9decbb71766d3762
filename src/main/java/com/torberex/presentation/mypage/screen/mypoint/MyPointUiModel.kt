/*
 * Converts domain point data into list rows: the payment summary becomes the header via toPoint,
 * and each history record becomes an entry.
 */
package com.torberex.presentation.mypage.screen.mypoint

import com.torberex.domain.model.point.PointHistoryEntity
import com.torberex.domain.model.user.UserPaymentEntity
import com.torberex.presentation.common.ext.toPoint
import com.torberex.presentation.common.ext.toUsFormat
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.DateUtils
import java.text.DecimalFormat

internal fun UserPaymentEntity.toUiModel() = MyPointHistoryUiModel.MyPointHeader(
    totalPoint = totalPoints.toPoint(),
    chargedPoint = requestOnlyPoints.toPoint(),
    earnedPoint = earnedPoints.toPoint(),
    expirePoint = expirePoints.toPoint()
)

/**
 * The date is localized to the caller's language code in year-month-day form; id passes through
 * unchanged.
 */
internal fun PointHistoryEntity.toUiModel(
    systemLangCode: String
): MyPointHistoryUiModel = MyPointHistoryUiModel.MyPoint(
    id = pointId,
    point = this.decimalPoint,
    date = DateUtils.getLocalizedDate(
        dateString = time,
        toLangCode = systemLangCode,
        type = DateUtils.LocalizationType.YMD
    ),
    reason = this.reason
)

val PointHistoryEntity.decimalPoint: String
    get() {
        with("#,### P") {
            // The pattern has positive and negative subpatterns, so 1234 formats as 1,234 P and
            // -500 as -500 P.
            return DecimalFormat().toUsFormat("$this;-$this").format(this@decimalPoint.amount)
        }
    }

val PointHistoryEntity.reason: String
    get() {
        // A blank or whitespace-only description falls back to the LangSet entry for category.
        return description.ifBlank { LangSet.get(category) }
    }
