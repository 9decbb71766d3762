package com.torberex.domain.model.pro

import com.torberex.domain.model.DomainModel

/**
 * 담당자 상태
 */

sealed interface ProAssigneeStatus : DomainModel {

    /**
     * 선정 중
     */

    object RequestingEstimate : ProAssigneeStatus

    /**
     * 선정 완료
     */

    object Estimated : ProAssigneeStatus

    /**
     * 거절 됨
     */

    object Rejected : ProAssigneeStatus

    /**
     * 취소 됨
     */

    object Canceled : ProAssigneeStatus
}
