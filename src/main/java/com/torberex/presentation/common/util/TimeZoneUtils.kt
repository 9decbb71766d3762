/*
 * Returns the device's current UTC offset in hours as a Double.
 */
package com.torberex.presentation.common.util

import java.text.SimpleDateFormat
import java.util.Date

object TimeZoneUtils {
    /**
     * @return GMT Zone
     */
    fun getTimeZone(): Double {
        val time = Date(System.currentTimeMillis())
        return SimpleDateFormat("Z").format(time).let {
            try {
                val timeZoneStr = it.toDouble()
                // "+0900" gives 9.0, "+0530" gives 5.5 and "-0330" gives -3.5, since rem keeps the
                // sign.
                timeZoneStr.toInt().div(100) + timeZoneStr.rem(100) / 60
            } catch (e: Exception) {
                0.0
            }
        }
    }
}
