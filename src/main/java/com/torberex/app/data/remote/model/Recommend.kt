/*
 * Builds a titled list of recommendation models from a Feed whose data is a JSON array. fromFeed
 * walks each entry in order, skips entries whose data is null, and turns TW entries into Twitter
 * and CO entries into Content. Entries of any other type are dropped.
 */
package com.torberex.app.data.remote.model

import org.json.JSONArray

class Recommend {

    var title: String = ""

    /**
     * Holds both Twitter and Content objects, which is why the element type is Any.
     */
    val recommends: MutableList<Any> = mutableListOf()

    companion object {
        const val CODE = "RF"

        private val TAG = Recommend::class.java.simpleName
        fun fromFeed(feed: Feed): Recommend {
            val recommend = Recommend()
            recommend.title = feed.title ?: ""
            // The data's string form must be a JSON array, or JSONArray throws.
            val array = JSONArray(feed.data.toString())
            for (i in 0 until array.length()) {
                val recommendModel = array.getJSONObject(i)
                if (recommendModel.isNull("data")) {
                    continue
                }

                when (recommendModel.optString("type")) {
                    "TW" -> {
                        recommend.recommends.add(Twitter().apply {
                            setModel(recommendModel.getJSONObject("data"))
                        })
                    }
                    "CO" -> {
                        recommend.recommends.add(Content().apply {
                            setModel(recommendModel.getJSONObject("data"))
                        })
                    }
                }
            }

            return recommend
        }
    }
}
