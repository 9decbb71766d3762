/*
 * Gson deserializer that turns a notification JSON object into a Notification. It reads the common
 * fields first and then, by the resolved type, takes a feed item, response id, photo URL or
 * navigation link from the first entry of "noti_list". Navigation links come from parsePageLink,
 * which combines a "page" name with an optional "service_type" target, or from parsePageLinkFor9,
 * which maps a service type to a tab and uses "service_id". A JSONException is printed and null is
 * returned; any other exception, such as a missing field read with get(...).asString, reaches the
 * caller.
 */
package com.torberex.app.network.model.gson

import com.torberex.app.notification.NotificationType
import com.torberex.app.notification.NotificationTypeResolver
import com.torberex.app.network.api.ApiRegion
import com.torberex.app.network.model.BaseFeedItem
import com.torberex.app.network.model.NavigationLink
import com.torberex.app.network.model.Notification
import com.torberex.app.network.model.QNAItem
import com.torberex.app.network.model.TrReceive
import com.torberex.app.network.model.TrRequest
import com.torberex.app.network.model.Tweet
import com.torberex.app.util.isValid
import com.torberex.app.ui.arcade.scoreboard.ArcadeScoreboardActivity
import com.torberex.app.ui.main.MainTabs
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import org.json.JSONException
import org.json.JSONObject

class NotificationDeserializer : JsonDeserializer<Notification> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Notification? {
        try {
            val jsonObject = json?.asJsonObject

            // Absent fields fall back: seen and id to 0, type to UNDEFINED, date and message to an
            // empty string.
            val seen = jsonObject?.get("acked")?.asInt ?: 0
            val id = jsonObject?.get("noti_id")?.asInt ?: 0

            val type = jsonObject?.get("noti_type")?.let {
                NotificationTypeResolver.fromCode(it.asInt)
            } ?: NotificationType.UNDEFINED

            val date = jsonObject?.get("create_date")?.asString ?: ""
            var message = jsonObject?.takeIf { it.has("message") }?.get("message")?.asString ?: ""

            var photoUrl = ""
            var feedItem: BaseFeedItem? = null
            var pageLink: NavigationLink? = null
            // -1 marks "no response id"; the value reaches the Notification only if isValid()
            // holds for it.
            var resId: Long = -1
            val notiListIter = jsonObject?.get("noti_list")?.asJsonArray
            // Only the first element of noti_list is read; a missing or empty list leaves every
            // type-specific value at its default.
            val notiListObj = notiListIter?.firstOrNull()?.asJsonObject
            if (notiListObj != null) {
                when (type) {
                    NotificationType.STAR_TWEET -> {
                        val tweets = notiListObj.getAsJsonArray("tweet")
                        // The first element of the "tweet" array is turned back into text and
                        // parsed with org.json, which is where a JSONException can arise.
                        feedItem = Tweet().apply { setModel(JSONObject(tweets.get(0).toString())) }
                    }
                    NotificationType.USER_TR_REQUEST -> {
                        // A fresh Gson with TrReceiveDeserializer registered parses the nested
                        // "req_tr_recv" object.
                        feedItem = GsonBuilder().registerTypeAdapter(
                            TrReceive::class.java,
                            TrReceiveDeserializer()
                        ).create().fromJson(notiListObj.getAsJsonObject("req_tr_recv").toString(), TrReceive::class.java)

                    }
                    NotificationType.SELECTED_TRANSLATION,
                    NotificationType.TR_RESPONSE -> {
                        val element = notiListObj.getAsJsonObject("req_tr")
                        // res_id is optional; without it resId stays -1 and is not set on the
                        // result.
                        resId = if (notiListObj.has("res_id")) {
                            notiListObj.getAsJsonPrimitive("res_id").asLong
                        } else {
                            -1
                        }
                        feedItem = Gson().fromJson(
                            element.toString(),
                            TrRequest::class.java
                        )
                    }
                    NotificationType.REPLY_QNA -> {
                        val element = notiListObj.getAsJsonObject("qna")
                        feedItem = QNAItem().apply { setModel(JSONObject(element.toString())) }
                    }
                    NotificationType.MOVE_AND_DETAIL -> {
                        photoUrl = notiListObj.get("photo_url").asString
                        pageLink = parsePageLink(notiListObj)
                    }
                    NotificationType.USING_LANGUAGE_UPDATE, NotificationType.VALIDATION_EMAIL -> {
                        photoUrl = notiListObj.get("photo_url").asString
                    }
                    NotificationType.NO_MORE_TYPE -> {
                        // The message from noti_list replaces the top-level one. The photo comes
                        // from "photo_cn" in the China region or "photo_url" elsewhere, and
                        // becomes an empty string when the chosen field is absent.
                        message = notiListObj.get("message").asString
                        photoUrl = if (ApiRegion.isChina()) {
                            if (notiListObj.has("photo_cn")) {
                                notiListObj.get("photo_cn").asString
                            } else {
                                null
                            }
                        } else {
                            if (notiListObj.has("photo_url")) {
                                notiListObj.get("photo_url").asString
                            } else {
                                null
                            }
                        } ?: ""
                        pageLink = parsePageLinkFor9(notiListObj)
                    }
                    else -> {
                    }
                }
            }

            // Optional parts are applied only when present, so the Notification keeps its own
            // values for the others.
            return Notification(seen, id, type.code, message, date, photoUrl).apply {
                feedItem?.let {
                    this.feedItem = it
                }
                resId.takeIf { it.isValid() }?.let {
                    this.resId = it
                }
                pageLink?.let {
                    this.navigationLink = it
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * A "page" name picks a tab; "sns" also sets a "TW" page from id1 and an optional id2, and
     * "score_board" adds the scoreboard activity tag. After that, a present "service_type" causes
     * a second setPage call, made after any call from the "sns" branch.
     */
    private fun parsePageLink(jsonObject: JsonObject): NavigationLink {
        val pageBuilder = NavigationLink.Builder()

        //  "page"(1), "service_type"(2) 필드를 파싱한다.
        // 1. "page" 필드가 있을 경우
        if (jsonObject.has("page")) {
            val pageName = jsonObject.get("page").asString
            when (pageName) {
                "torberex" -> {
                    // "torberex" and "request" both open TimelineTranslate; unknown page names fall
                    // back to Discovery.
                    pageBuilder.setTab(MainTabs.Tab.TimelineTranslate)
                }
                "translate" -> {
                    pageBuilder.setTab(MainTabs.Tab.TimelineParticipate)
                }
                "request" -> {
                    pageBuilder.setTab(MainTabs.Tab.TimelineTranslate)
                }
                "sns" -> {
                    pageBuilder.setTab(MainTabs.Tab.Discovery)
                    if (jsonObject.has("id1")) {
                        val tweetId = jsonObject.get("id1").asLong
                        if (jsonObject.has("id2")) {
                            val replyId = jsonObject.get("id2").asLong
                            pageBuilder.setPage("TW", tweetId, replyId)
                        } else {
                            pageBuilder.setPage("TW", tweetId)
                        }
                    }
                }
                "score_board" -> {
                    pageBuilder.setTab(MainTabs.Tab.ArcadeDashboard)
                    pageBuilder.setClassTag(ArcadeScoreboardActivity.tag())
                }
                else -> pageBuilder.setTab(MainTabs.Tab.Discovery)
            }
        }

        // 2. "service_type" 필드가 있을 경우: "id1", "id2"와 같은 형태로 온다.
        if (jsonObject.has("service_type")) {
            // 서비스 타입
            val serviceType = jsonObject.get("service_type").asString
            // 서비스 아이디
            if (jsonObject.has("id1")) {
                val serviceId = jsonObject.get("id1").asLong
                if (jsonObject.has("id2")) {
                    val replyId = jsonObject.get("id2").asLong
                    pageBuilder.setPage(serviceType, serviceId, replyId)
                } else {
                    // With only id1, a "TR" service takes req_id when present; e.g. service_type
                    // "TR", id1 5, req_id 9 gives setPage("TR", 9).
                    pageBuilder.setPage(
                        serviceType,
                        if (jsonObject.has("req_id") && serviceType == "TR") {
                            jsonObject.get("req_id").asLong
                        } else {
                            serviceId
                        }
                    )
                }
            } else {
                // Without id1 the page is set by its type alone.
                pageBuilder.setPage(serviceType)
            }
        }
        return pageBuilder.build()
    }

    private fun parsePageLinkFor9(jsonObject: JsonObject): NavigationLink {
        val pageBuilder = NavigationLink.Builder()
        val serviceType = if (jsonObject.has("service_type")) {
            jsonObject.get("service_type").asString
        } else {
            ""
        }
        // "CPR" opens TimelineParticipate and "CPQ" opens TimelineProofread. "PP_" sets no tab,
        // and anything else, including a missing type read as "", opens Discovery.
        when (serviceType) {
            "CPR" -> pageBuilder.setTab(MainTabs.Tab.TimelineParticipate)
            "CPQ" -> pageBuilder.setTab(MainTabs.Tab.TimelineProofread)
            "PP_" -> Unit
            else -> pageBuilder.setTab(MainTabs.Tab.Discovery)
        }
        val serviceId = if (jsonObject.has("service_id")) {
            jsonObject.get("service_id").asLong
        } else {
            0L
        }
        // service_id defaults to 0 when absent, and the page is set only if isValid() holds for
        // the id.
        if (serviceId.isValid()) {
            pageBuilder.setPage(serviceType, serviceId)
        }
        return pageBuilder.build()
    }
}
