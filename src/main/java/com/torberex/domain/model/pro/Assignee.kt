package com.torberex.domain.model.pro

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.request.RejectReasonEntity
import com.torberex.domain.model.request.SimpleUserInfoEntity

/**
 * 담당자
 *
 * @property user 사용자 정보
 * @property isMe 나 자신이 담당자인지 여부
 * @property status 담당자 상태
 * @property acceptedPrice 수락된 가격
 * @property chargedPrice 청구될 가격
 * @property priceRange 최소/최대 가격
 * @property rejectReasonEntity 거절 사유
 * @property memo 특이사항
 * @property progressCount 진행 횟수
 * @property average 평균
 * @property suggestedDateInMillis 제안된 날짜
 * @property isPartner 파트너 여부
 * @property translationCount 번역 수
 */

data class Assignee(
    val user: SimpleUserInfoEntity?,
    val isMe: Boolean,
    val status: ProAssigneeStatus,
    val acceptedPrice: Double,
    val chargedPrice: Double,
    val priceRange: IntRange,
    val rejectReasonEntity: RejectReasonEntity?,
    val memo: String,
    val progressCount: Int,
    val average: Float,
    val suggestedDateInMillis: Long?,
    val isPartner: Boolean,
    val translationCount: Int,
) : DomainModel {

    /**
     * Price to show for this assignee: acceptedPrice when the current user is the assignee,
     * otherwise chargedPrice. For example, isMe = true with accepted 100.0 and charged 120.0 gives
     * 100.0; isMe = false gives 120.0.
     */
    val displayPrice: Double
        get() = if (isMe) acceptedPrice
        else chargedPrice

}
