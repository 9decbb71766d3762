/*
 * Reads the optional cursor fields of a paged response into a ListResult and does not set its
 * items, leaving that to subclasses such as NotificationListDeserializer. Each field is copied as
 * a string only when its key is present.
 */
package com.torberex.app.data.remote.model.gson

import com.torberex.app.data.remote.model.ListResult
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

open class PaginationDeserializer<T> : JsonDeserializer<ListResult<T>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ListResult<T> {
        // The result is created before the try, so even a failing read returns a ListResult.
        val result = ListResult<T>()
        try {
            val jsonObject = json.asJsonObject

            // before_page is the only field skipped when its value is JSON null; for the other
            // fields, a null value throws in asString and is handled by the catch below.
            if (jsonObject.has(ELEMENT_BEFORE_PAGE) && !jsonObject.get(ELEMENT_BEFORE_PAGE).isJsonNull) {
                result.setBeforePage(jsonObject.get(ELEMENT_BEFORE_PAGE).asString)
            }

            // Fields are read in this fixed order, so if after_page fails, none of the four id
            // fields after it are set.
            if (jsonObject.has(ELEMENT_AFTER_PAGE)) {
                result.setAfterPage(jsonObject.get(ELEMENT_AFTER_PAGE).asString)
            }

            if (jsonObject.has(ELEMENT_BEFORE_ID)) {
                result.setBeforeId(jsonObject.get(ELEMENT_BEFORE_ID).asString)
            }

            if (jsonObject.has(ELEMENT_AFTER_ID)) {
                result.setAfterId(jsonObject.get(ELEMENT_AFTER_ID).asString)
            }

            if (jsonObject.has(ELEMENT_BEFORE_IDS)) {
                result.setBeforeIds(jsonObject.get(ELEMENT_BEFORE_IDS).asString)
            }

            if (jsonObject.has(ELEMENT_AFTER_IDS)) {
                result.setAfterIds(jsonObject.get(ELEMENT_AFTER_IDS).asString)
            }
        } catch (e: UnsupportedOperationException) {
            // a field without a string value ends the parsing; what was read so far is kept
        }

        return result
    }

    companion object {
        private const val ELEMENT_BEFORE_PAGE = "before_page"
        private const val ELEMENT_AFTER_PAGE = "after_page"
        private const val ELEMENT_BEFORE_ID = "before_id"
        private const val ELEMENT_AFTER_ID = "after_id"
        private const val ELEMENT_BEFORE_IDS = "before_ids"
        private const val ELEMENT_AFTER_IDS = "after_ids"
    }
}
