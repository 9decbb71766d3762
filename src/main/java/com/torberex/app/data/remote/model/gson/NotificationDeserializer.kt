/*
 * Turns one notification JSON object into a Notification, adding a feed item, a response id and a
 * navigation link depending on the notification type. deserialize reads the common header fields
 * first, then switches on the type over the first entry of noti_list. Nested payloads are parsed
 * with separately built Gson instances or with the items' own setModel, and links are built by
 * parsePageLink or parsePageLinkFor9. All results are held in local variables and applied only
 * after the Notification is constructed. A JSONException is printed, and null is returned instead
 * of a Notification.
 */
package com.torberex.app.data.remote.model.gson

import config.DebugFlags
import com.torberex.app.data.remote.model.BaseFeedItem
import com.torberex.app.data.remote.model.NavigationLink
import com.torberex.app.data.remote.model.Notification
import com.torberex.app.data.remote.model.QNAItem
import com.torberex.app.data.remote.model.TrReceive
import com.torberex.app.data.remote.model.TrRequest
import com.torberex.app.data.remote.model.Tweet
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ui.arcade.scoreboard.ArcadeScoreboardActivity
import com.torberex.app.ui.main.MainTabs
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import util.IdChecks
import notification.NotificationType
import notification.NotificationTypes
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

class NotificationDeserializer : JsonDeserializer<Notification> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Notification? {
        try {
            // Each header read is null-safe, so a null input or missing fields leave acked and id
            // at 0 and the date at an empty string.
            val jsonObject = json?.asJsonObject
            val acked = jsonObject?.get("acked")?.asInt ?: 0
            val id = jsonObject?.get("noti_id")?.asInt ?: 0
            // A missing noti_type gives NotificationType.UNDEFINED, which matches no branch below,
            // so such a notification carries only its header fields.
            val type = jsonObject?.get("noti_type")?.asInt?.let {
                NotificationTypes.fromCode(it)
            } ?: NotificationType.UNDEFINED

            val createDate = jsonObject?.get("create_date")?.asString ?: ""

            // The top-level message is the default text; only the NO_MORE_TYPE branch replaces it
            // with the message inside noti_list.
            var systemMessage =
                jsonObject?.takeIf { it.has("message") }?.get("message")?.asString ?: ""
            var photoUrl = ""
            var item: Any? = null
            var navigationLink: NavigationLink? = null
            // -1 marks that no res_id was read; the value is passed on below only if
            // IdChecks.isValid accepts it.
            var resId: Long = -1L

            // Only the first entry of noti_list is used. An absent or empty list skips the switch,
            // and types without a branch leave item, link and resId unset.
            jsonObject?.asJsonObject?.get("noti_list")?.asJsonArray?.firstOrNull()?.asJsonObject?.let { objContents ->
                when (type) {
                    NotificationType.TR_RESPONSE, NotificationType.SELECTED_TRANSLATION -> {
                        val reqTrObject = objContents.getAsJsonObject("req_tr")
                        if (objContents.has("res_id")) {
                            resId = objContents.getAsJsonPrimitive("res_id").asLong
                        }
                        item = Gson().fromJson<TrRequest>(
                            reqTrObject.toString(),
                            TrRequest::class.java
                        )
                    }
                    NotificationType.REPLY_QNA -> {
                        val itemJson = objContents.getAsJsonObject("qna")
                        // setModel receives an org.json copy of the payload; a JSONException
                        // thrown there ends in the catch below.
                        item = QNAItem()
                        (item as BaseFeedItem).setModel(JSONObject(itemJson.toString()))
                    }
                    NotificationType.STAR_TWEET -> {
                        val itemJson =
                            objContents.getAsJsonArray("tweet").get(0)
                        item = Tweet()
                        (item as BaseFeedItem).setModel(JSONObject(itemJson.toString()))
                    }
                    NotificationType.USER_TR_REQUEST -> {
                        val itemJson = objContents.getAsJsonObject("req_tr_recv")
                        // A Gson is built on each call so that TrReceive goes through
                        // TrReceiveDeserializer.
                        val gson =
                            GsonBuilder().registerTypeAdapter(
                                TrReceive::class.java,
                                TrReceiveDeserializer()
                            ).create()
                        item = gson.fromJson(itemJson.toString(), TrReceive::class.java)
                    }
                    NotificationType.MOVE_AND_DETAIL -> {
                        // The link is read from the whole noti_list entry, so the page,
                        // service_type and id fields sit beside photo_url.
                        navigationLink = parsePageLink(objContents.asJsonObject)
                        photoUrl = objContents.get("photo_url").asString
                    }
                    NotificationType.VALIDATION_EMAIL, NotificationType.USING_LANGUAGE_UPDATE -> {
                        photoUrl = objContents.get("photo_url").asString
                    }
                    NotificationType.NO_MORE_TYPE -> {
                        navigationLink = parsePageLinkFor9(objContents.asJsonObject)
                        systemMessage = objContents.get("message").asString
                        // Because else null ?: "" reduces to an empty string, a missing photo key
                        // gives "" rather than null; DebugFlags.isChina() only chooses between
                        // photo_cn and photo_url.
                        photoUrl =
                            if (DebugFlags.isChina()) {
                                if (objContents.has("photo_cn"))
                                    objContents.get("photo_cn").asString
                                else null
                                    ?: ""
                            } else {
                                if (objContents.has("photo_url"))
                                    objContents.get("photo_url").asString
                                else null
                                    ?: ""
                            }
                    }
                }
            }
            // The constructor takes the numeric code of the resolved type, so a missing noti_type
            // is stored as the code of UNDEFINED.
            val notification =
                Notification(
                    acked,
                    id,
                    type.code,
                    systemMessage,
                    createDate,
                    photoUrl
                )
            // Optional parts are applied only when a branch produced them; otherwise their setters
            // are not called at all.
            if (item != null) {
                notification.setFeedItem(item as BaseFeedItem)
            }
            if (resId.takeIf { IdChecks.isValid(it) } != null) {
                notification.setResId(resId)
            }
            if (navigationLink != null) {
                notification.setNavigationLink(navigationLink)
            }
            return notification
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Builds a link in two independent passes. First, page selects a main tab, and sns also adds a
     * TW page from id1 and an optional id2. Second, service_type sets a page from id1, id2 or
     * req_id. If neither key is present, the builder is built untouched. If both are present, the
     * service_type setPage call comes after the sns one.
     */
    private fun parsePageLink(jsonObject: JsonObject): NavigationLink {
        val builder = NavigationLink.Builder()

        if (jsonObject.has("page")) {
            // Unknown page values fall back to Discovery; torberex and request both select
            // TimelineTranslate.
            when (jsonObject.get("page").asString) {
                "torberex" -> builder.setTab(MainTabs.Tab.TimelineTranslate)
                "translate" -> builder.setTab(MainTabs.Tab.TimelineParticipate)
                "request" -> builder.setTab(MainTabs.Tab.TimelineTranslate)
                "sns" -> {
                    if (jsonObject.has("id1")) {
                        val id1 = jsonObject.get("id1").asLong

                        if (jsonObject.has("id2")) {
                            builder.setPage("TW", id1, jsonObject.get("id2").asLong)
                        } else {
                            builder.setPage("TW", id1)
                        }
                    }
                    builder.setTab(MainTabs.Tab.Discovery)
                }
                "arcade" -> {
                    // Guests always get ArcadeIntro; other users get ArcadeDashboard only when
                    // their cached info says they are arcade-registered.
                    val isArcadeRegistered =
                        UserCache.isGuest().not() && UserCache.getInfo().isArcadeRegistered()
                    builder.setTab(
                        if (isArcadeRegistered) {
                            MainTabs.Tab.ArcadeDashboard
                        } else {
                            MainTabs.Tab.ArcadeIntro
                        }
                    )
                }
                "score_board" -> {
                    builder.setClassTag(ArcadeScoreboardActivity.classTag())
                    builder.setTab(MainTabs.Tab.ArcadeDashboard)
                }
                else -> builder.setTab(MainTabs.Tab.Discovery)
            }
        }

        if (jsonObject.has("service_type")) {
            val serviceType = jsonObject.get("service_type").asString
            if (jsonObject.has("id1")) {
                val id1 = jsonObject.get("id1").asLong
                if (jsonObject.has("id2")) {
                    builder.setPage(serviceType, id1, jsonObject.get("id2").asLong)
                } else {
                    // Example: service_type TR with id1 5, req_id 9 and no id2 sets page (TR, 9),
                    // while any other service type with the same fields sets (type, 5).
                    val reqId = when {
                        jsonObject.has("req_id") && serviceType == "TR" ->
                            jsonObject.get("req_id").asLong
                        else -> id1
                    }

                    builder.setPage(serviceType, reqId)
                }
            } else {
                builder.setPage(serviceType)
            }
        }

        return builder.build()
    }

    /**
     * Used for NO_MORE_TYPE. The tab comes from service_type alone, and a page is added only for a
     * service_id that IdChecks.isValid accepts. A missing service_type becomes "", which gets the
     * Discovery tab, and a missing service_id becomes 0 before the check.
     */
    private fun parsePageLinkFor9(jsonObject: JsonObject): NavigationLink {
        val builder = NavigationLink.Builder()

        val serviceType = if (jsonObject.has("service_type")) {
            jsonObject.get("service_type").asString
        } else {
            ""
        }

        when (serviceType) {
            "CPR" -> builder.setTab(MainTabs.Tab.TimelineParticipate)
            "CPQ" -> builder.setTab(MainTabs.Tab.TimelineProofread)
            "PP_" -> {
                // no tab for this service type
            }
            else -> builder.setTab(MainTabs.Tab.Discovery)
        }

        val serviceId = if (jsonObject.has("service_id")) {
            jsonObject.get("service_id").asLong
        } else {
            0L
        }

        if (serviceId.takeIf { IdChecks.isValid(it) } != null) {
            builder.setPage(serviceType, serviceId)
        }

        return builder.build()
    }
}
