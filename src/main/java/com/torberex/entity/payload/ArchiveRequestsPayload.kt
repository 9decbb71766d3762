package com.torberex.entity.payload

/**
 * Properties are var, so equals and hashCode change after any reassignment.
 */
data class ArchiveRequestsPayload(
    var category: String, // 'translationRequest' | 'proofreadRequest'
    var status: Char?, // ['C', 'A', 'T']
    var beforeIds: String?, // 번역, 교열 목록에서 마지막 데이터의 id(들)
)
