package com.torberex.data.mapper.archive

import com.torberex.data.mapper.SuspendMapper
import com.torberex.data.model.remote.archive.AssigneeResponse
import com.torberex.data.model.remote.archive.toDomain
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.pro.Assignee
import com.torberex.domain.model.pro.ProAssigneeStatus
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.UserRepository

import kotlin.ranges.IntRange

class AssigneeResponseMapper(
    private val userRepository: UserRepository,
): SuspendMapper<AssigneeResponse, Assignee> {

    override suspend fun mapDomain(input: AssigneeResponse): Assignee {
        val userId = input.user?.id
        val me = userRepository.getMe(CachePolicy(CachePolicy.Type.Always))
        // If the response has no user and no current user is returned, both ids are null and
        // isMe is false.
        val isMine = userId != null && userId == me?.id

        // When both range bounds are missing, priceRange is 1..0, which is an empty range. An
        // empty suggestedDate becomes null. isPartner ignores case. average is taken from
        // satisfactionAverage first, then from averageScore, then defaults to 0.
        return Assignee(
            user = input.user?.toDomain(),
            isMe = isMine,
            status = when (input.receiveStatus) {
                // Any code not listed here, including "P", maps to RequestingEstimate.
                CODE_CANCELLED -> ProAssigneeStatus.Canceled
                CODE_ESTIMATED -> ProAssigneeStatus.Estimated
                CODE_REJECTED -> ProAssigneeStatus.Rejected
                else -> ProAssigneeStatus.RequestingEstimate
            },
            acceptedPrice = input.acceptedPrice,
            chargedPrice = input.chargedPrice,

            priceRange = IntRange(input.ask_price_range?.min ?: 1, input.ask_price_range?.max ?: 0),
            rejectReasonEntity = input.rejectReason?.toDomain(),
            memo = input.memo,
            progressCount = input.pfCountResponse.pfPrg,
            average = input.satisfactionAverage ?: input.averageScore?.satisfaction ?: 0f,
            suggestedDateInMillis = if (input.suggestedDate.isEmpty()) null else ResponseDateUtils.toTimestamp(input.suggestedDate).value,
            isPartner = input.type.equals("V", true),
            translationCount = input.translationCount
        )
    }
}

private const val CODE_REQUESTING_ESTIMATE = "P"

private const val CODE_ESTIMATED = "Y"

private const val CODE_REJECTED = "N"

private const val CODE_CANCELLED = "A"
