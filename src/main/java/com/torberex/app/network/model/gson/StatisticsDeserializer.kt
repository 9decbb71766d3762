/*
 * Reads TypedStatistics<CrowdStatistics> without its type argument, then replaces data with a
 * proofread or translate statistics object picked from type.
 */
package com.torberex.app.network.model.gson

import com.torberex.core.data.remote.model.CrowdProofreadStatistics
import com.torberex.core.data.remote.model.CrowdStatistics
import com.torberex.core.data.remote.model.CrowdTranslateStatistics
import com.torberex.core.data.remote.model.TypedStatistics
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class StatisticsDeserializer : JsonDeserializer<TypedStatistics<CrowdStatistics>> {
    private val gson by lazy { Gson() }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TypedStatistics<CrowdStatistics> {
        // Reading with the bare class leaves data generic, so it is written back to JSON in
        // dataStr for a second, typed parse.
        val statistics = gson.fromJson(json, TypedStatistics::class.java) as TypedStatistics<CrowdStatistics>
        val dataStr = gson.toJson(statistics.data)
        // Only the exact type CP_ selects CrowdProofreadStatistics; anything else, such as CT_ or
        // a missing type, falls to CrowdTranslateStatistics.
        when (statistics.type) {
            "CP_" -> statistics.data = gson.fromJson(dataStr, CrowdProofreadStatistics::class.java)
            else -> statistics.data = gson.fromJson(dataStr, CrowdTranslateStatistics::class.java)
        }
        return statistics
    }
}
