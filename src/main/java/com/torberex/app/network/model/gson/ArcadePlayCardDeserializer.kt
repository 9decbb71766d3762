package com.torberex.app.network.model.gson

import com.torberex.core.data.remote.model.arcade.ArcadePlayCard
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Arcade의 PlayCard를 처리하는 관련 deserializer
 * 단 이때 빈 객체 정보가 내려오는 경우 null을 리턴하도록 처리한다.
 */
class ArcadePlayCardDeserializer: JsonDeserializer<ArcadePlayCard> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ArcadePlayCard? {
        // Only a present object with no keys counts as empty; any key at all gets parsed.
        if (json != null && json.asJsonObject?.entrySet()?.isEmpty() == true) {
            return null
        }
        // A fresh Gson without this adapter parses the card, so the call does not recurse.
        return Gson().fromJson(json, typeOfT)
    }
}
