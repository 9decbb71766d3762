/*
 * Reshapes notification JSON before it is decoded polymorphically into a NotificationResponse
 * subtype. NotificationResponseDeserializer wraps the polymorphic serializer, so every decode
 * first passes through transformDeserialize. That method flattens a nested "v2" object, or merges
 * the first "noti_list" item with top-level fields, or passes the element through unchanged. The
 * private JsonObject helpers read top-level fields for the noti_list path and rewrap them as
 * primitives.
 */
package com.torberex.data.model.remote.notification

import com.torberex.data.model.DataModel
import com.torberex.domain.model.notification.NotificationType
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Serializable(with = NotificationResponseDeserializer::class)
interface NotificationResponse : DataModel {
    val id: Long
    val message: String?
    val isRead: String
    val createDate: String
}

internal object NotificationResponseDeserializer :
    JsonTransformingSerializer<NotificationResponse>(PolymorphicSerializer(NotificationResponse::class)) {

    override fun transformDeserialize(element: JsonElement): JsonElement {
        val jsonObject = element.jsonObject
        // Throws if "v2" is present but is not a JSON object.
        val v2 = jsonObject["v2"]?.jsonObject

        // V2 notifications carry their fields in a nested "v2" object; flatten it
        if (v2?.get("android_link") != null) {
            // Each value is re-read as its content string, so numbers and booleans become string
            // primitives, and an absent key yields JSON null.
            return JsonObject(
                mapOf(
                    "type" to JsonPrimitive(NotificationType.V2Notification.code),
                    "noti_id" to JsonPrimitive(v2["noti_id"]?.jsonPrimitive?.content),
                    "is_read" to JsonPrimitive(v2["is_read"]?.jsonPrimitive?.content),
                    "body" to JsonPrimitive(v2["body"]?.jsonPrimitive?.content),
                    "android_link" to JsonPrimitive(v2["android_link"]?.jsonPrimitive?.content),
                    "create_date" to JsonPrimitive(v2["create_date"]?.jsonPrimitive?.content),
                    "photo_url" to JsonPrimitive(v2["photo_url"]?.jsonPrimitive?.content),
                    "subtitle" to JsonPrimitive(v2["subtitle"]?.jsonPrimitive?.content),
                    "service_name" to JsonPrimitive(v2["service_name"]?.jsonPrimitive?.content),
                )
            )
        }

        // Throws if noti_list is not an array or is empty, because index 0 is read directly.
        jsonObject["noti_list"]?.let {
            val map = it.jsonArray[0].jsonObject.toMutableMap()

            // Top-level values override same-named keys of the first list item, so an item's own
            // "noti_id" is replaced by the outer one.
            map["type"] = jsonObject.getNotificationType()
            map["noti_id"] = jsonObject.getNotificationId()
            map["acked"] = jsonObject.isRead()
            map["message"] = jsonObject.getMessage()
            map["create_date"] = jsonObject.getCreateDate()

            return JsonObject(map)
        }

        // Objects with neither shape are decoded as they are.
        return element
    }
}

// Unknown type codes fall back to Undefined
private fun JsonObject.getNotificationType() =
    JsonPrimitive(
        this["noti_type"]?.jsonPrimitive?.content?.let { jsonType ->
            if (NotificationType.values().any { type -> type.code == jsonType }) {
                // For example, a noti_type of "X" that matches no code becomes Undefined's code,
                // and a missing noti_type gives JSON null.
                jsonType
            } else {
                NotificationType.Undefined.code
            }
        }
    )

private fun JsonObject.getNotificationId() = JsonPrimitive(
    this["noti_id"]?.jsonPrimitive?.content
)

private fun JsonObject.isRead() =
    JsonPrimitive(jsonObject["acked"]?.jsonPrimitive?.content)

private fun JsonObject.getCreateDate() =
    JsonPrimitive(jsonObject["create_date"]?.jsonPrimitive?.content)

private fun JsonObject.getMessage() =
    JsonPrimitive(jsonObject["message"]?.jsonPrimitive?.content)
