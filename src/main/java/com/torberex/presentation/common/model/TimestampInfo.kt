/*
 * Pairs the two Long values langSet and langList.
 */
package com.torberex.presentation.common.model

data class TimestampInfo(
    val langSet: Long,
    val langList: Long
)
