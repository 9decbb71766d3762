/*
 * Local record of a recently picked language, with a type and timestamp.
 */
package com.torberex.data.model.local

import com.torberex.data.model.DataModel

data class RecentSelectLanguage(
    val seq: Long = 0,
    val langId: Int,
    val type: Int,
    val timestamp: Long
) : DataModel
