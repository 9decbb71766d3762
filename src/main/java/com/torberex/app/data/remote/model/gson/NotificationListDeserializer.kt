/*
 * Parses a paged list of notifications. The paging fields come from PaginationDeserializer, and
 * each element of the list array is parsed by a Gson built around NotificationDeserializer.
 */
package com.torberex.app.data.remote.model.gson

import com.torberex.app.data.remote.model.ListResult
import com.torberex.app.data.remote.model.Notification
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.lang.reflect.Type

class NotificationListDeserializer :
    PaginationDeserializer<Notification>() {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ListResult<Notification> {
        val notiBuilder = GsonBuilder()
        notiBuilder.registerTypeAdapter(Notification::class.java, NotificationDeserializer())
        val notificationGson = notiBuilder.create()

        val result = super.deserialize(json, typeOfT, context)
        val notifications = mutableListOf<Notification>()
        // Each element is turned back into a string and parsed again with the dedicated Gson.
        json.asJsonObject.get("list").asJsonArray.forEach {
            val notification =
                notificationGson.fromJson(it.toString(), Notification::class.java)
            notifications.add(notification)
        }

        // An empty page clears the after-page cursor, so callers see no further page even if the
        // server sent one.
        if (notifications.isEmpty()) result.setAfterPage(null)
        result.setItems(notifications)
        return result
    }
}
