package com.torberex.entity.payload

/**
 * Both values pass through as given; nothing here checks the listed options.
 */
data class ArchiveRequestsInfoPayload(
    val category: String, // 'translationRequest' | 'proofreadRequest'
    val status: Char? // ['C', 'A', 'T']
)
