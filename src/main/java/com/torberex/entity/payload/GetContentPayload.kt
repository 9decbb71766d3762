package com.torberex.entity.payload

/**
 * @param langId 번역문을 가져올 원문 언어 (0: 전체)
 * @param beforeId 이전 데이터 요청 시 사용
 * @param pick 최신 데이터 요청 시 사용
 */
data class GetContentPayload(
    val langId: Int,
    val beforeId: String? = null,
    val pick: String? = null,
    val curatorId: Long? = null
)
