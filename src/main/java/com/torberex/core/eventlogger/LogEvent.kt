/*
 * Event name plus optional parameters, passed to EventLogger.log as one value.
 */
package com.torberex.core.eventlogger

data class LogEvent(
    val name: String,
    val dataMap: Map<String, Any>? = null
)
