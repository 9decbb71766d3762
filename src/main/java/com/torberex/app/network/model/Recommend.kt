/*
 * Turns a Feed whose data holds a JSON array into a titled list. Each entry's "type" field picks
 * whether it becomes a Twitter or a Content object, so the list mixes both types.
 */
package com.torberex.app.network.model

import org.json.JSONArray

class Recommend {
    var title: String = ""
    val recommends: MutableList<Any> = mutableListOf()

    companion object {
        private val TAG = Recommend::class.java.simpleName
        const val CODE = "RF"

        // Entries whose "data" is null or absent, or whose type is not "TW" or "CO", are skipped.
        // An array element that is not an object makes getJSONObject throw.
        fun fromFeed(feed: Feed): Recommend = Recommend().also {
            it.title = feed.title ?: ""

            val array = JSONArray(feed.data.toString())
            (0 until array.length()).forEach { i ->
                val obj = array.getJSONObject(i)
                if (obj.isNull("data")) {
                    return@forEach
                }

                when (obj.optString("type")) {
                    "TW" -> it.recommends.add(Twitter().also {
                        it.setModel(obj.getJSONObject("data"))
                    })
                    "CO" -> it.recommends.add(Content().also {
                        it.setModel(obj.getJSONObject("data"))
                    })
                }
            }
        }
    }
}
