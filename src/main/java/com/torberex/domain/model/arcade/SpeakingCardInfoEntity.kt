/*
 * Immutable card data with a main keyword, a read-only subKeywords list that may be empty, and a
 * guide visibility flag.
 */
package com.torberex.domain.model.arcade

data class SpeakingCardInfoEntity(
    val id: Int,
    val categoryText: String,
    val expectedPoints: Int,
    val situation: String,
    val mainKeyword: String,
    val subKeywords: List<String>,
    val isGuideVisible: Boolean
)
