/*
 * Records one language selection by language id, type and timestamp.
 */
package com.torberex.data.model.entity

import com.torberex.data.model.DataModel

data class RecentSelectLanguageEntity(
    val seq: Long = 0L,
    val langId: Int,
    val type: Int,
    val timestamp: Long,
) : DataModel
