package com.torberex.domain.model

import java.io.Serializable

/**
 * A point in time as epoch milliseconds.
 */
data class Timestamp(val value: Long) : Serializable
