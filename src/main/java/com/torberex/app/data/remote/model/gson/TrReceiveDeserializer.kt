/*
 * Rebuilds a translation receive, with its request and translations, from JSON that either nests
 * the request under "req_tr" or puts it at the top level. The translation data may be a single
 * object or an array, found inside the nested request or beside it, and it ends up as a mutable
 * list. Afterwards the selected translation is moved to the front of the receive's translation
 * items.
 */
package com.torberex.app.data.remote.model.gson

import com.torberex.app.data.remote.model.TrReceive
import com.torberex.app.data.remote.model.TrRequest
import com.torberex.app.data.remote.model.Translation
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import status.TranslationStatus
import java.lang.reflect.Type

class TrReceiveDeserializer : JsonDeserializer<TrReceive> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TrReceive {
        val gson = Gson()
        val trReceive = gson.fromJson(json.toString(), TrReceive::class.java)
        val trRequest: TrRequest
        val receiveJsonObject: JsonObject = json.asJsonObject
        if (receiveJsonObject.has("req_tr")) {
            val requestJsonStr = receiveJsonObject.getAsJsonObject("req_tr")
            trRequest = gson.fromJson(requestJsonStr.toString(), TrRequest::class.java)
            var resJsonString: String? = null
            var hasMultiInArray = false
            // The key inside the nested request wins over the top-level one. When neither exists,
            // resJsonString stays null and the list stays empty.
            when {
                requestJsonStr.has(REQ_TR_RES_KEY) -> {
                    resJsonString = requestJsonStr[REQ_TR_RES_KEY].toString()
                    // A JSON object here means one translation rather than an array, so it is
                    // wrapped into a one-element list below.
                    hasMultiInArray = requestJsonStr[REQ_TR_RES_KEY].isJsonObject
                }
                receiveJsonObject.has(REQ_TR_RES_KEY) -> {
                    resJsonString = receiveJsonObject[REQ_TR_RES_KEY].toString()
                    hasMultiInArray = receiveJsonObject[REQ_TR_RES_KEY].isJsonObject
                }
            }
            var translations: MutableList<Translation> = mutableListOf()

            when {
                hasMultiInArray -> {
                    translations.add(
                        gson.fromJson(
                            resJsonString,
                            Translation::class.java
                        )
                    )
                }
                // A JSON null value prints as the text "null", so a null value and a missing key
                // both leave the empty list.
                !(resJsonString == null || resJsonString == "null") -> {
                    translations = gson.fromJson(
                        resJsonString,
                        object : TypeToken<List<Translation?>?>() {}.type
                    )!!
                }
            }

            trRequest.translations = translations
        } else {
            // Without "req_tr", the whole object is read as the request, and no separate
            // translation list is attached.
            trRequest = gson.fromJson(receiveJsonObject.toString(), TrRequest::class.java)
        }

        trReceive.requestItem = trRequest

        // Move the selected translation to the front of the list
        val translationItems = trReceive.translationItems
        // The break right after the list changes ends the loop before the iterator can see the
        // change, so only the first selected item moves.
        for (translation in translationItems) {
            val selectedTranslation =
                TranslationStatus.SELECTED.equals(translation.status)
            if (selectedTranslation) {
                translationItems.remove(translation)
                translationItems.add(0, translation)
                break
            }
        }
        return trReceive
    }

    companion object {
        private const val REQ_TR_RES_KEY = "req_tr_res"
    }
}
