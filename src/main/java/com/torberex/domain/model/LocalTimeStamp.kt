package com.torberex.domain.model

import java.io.Serializable

/**
 * A point in time with the system language code it is shown in.
 */
data class LocalTimeStamp(
    val timeInMillis: Long,
    val systemLangCode: String
) : Serializable {
    constructor(timestamp: Timestamp, langCode: String) : this(timestamp.value, langCode)
}
