/*
 * Turns an Intent's extras into a map with five fixed keys, filling missing strings with "" and
 * missing ints with "-1"; an Intent without extras gives an empty map.
 */
package com.torberex.app.push

import android.content.Intent

private fun Intent.toMessage(): Map<String, String> {
    val extras = this.extras
    val message = if (extras != null) {
        mutableMapOf<String, String>().run {
            put("title", extras.getString("title", ""))
            put("body", extras.getString("body", ""))
            // Both int extras are stored as decimal text, so a missing value appears as the string
            // "-1".
            put("noti_type", extras.getInt("noti_type", -1).toString())
            put("noti_id", extras.getInt("noti_id", -1).toString())
            put("noti_list", extras.getString("noti_list", ""))
            this
        }
    } else {
        emptyMap()
    }

    return message
}
