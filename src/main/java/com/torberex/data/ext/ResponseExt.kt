/*
 * Sets up the single kotlinx.serialization Json used to decode server responses, plus helpers for
 * the server's Y/N flags. The serializers module registers the subclasses of the two polymorphic
 * response families, so the decoder can pick one by its type discriminator. responseJson carries
 * that module into every Retrofit built in NetworkModule and into decodeJson.
 */
package com.torberex.data.ext

import com.torberex.data.model.remote.archive.ArchiveFeedResponse
import com.torberex.data.model.remote.archive.LitePfParticipateFeedResponse
import com.torberex.data.model.remote.archive.LitePfRequestFeedResponse
import com.torberex.data.model.remote.archive.LiteTrParticipateFeedResponse
import com.torberex.data.model.remote.archive.LiteTrRequestFeedResponse
import com.torberex.data.model.remote.archive.ProPfParticipateFeedResponse
import com.torberex.data.model.remote.archive.ProPfRequestFeedResponse
import com.torberex.data.model.remote.archive.ProTrParticipateFeedResponse
import com.torberex.data.model.remote.archive.ProTrRequestFeedResponse
import com.torberex.data.model.remote.notification.NotiEmailVerifiedResponse
import com.torberex.data.model.remote.notification.NotiMoveToDetailResponse
import com.torberex.data.model.remote.notification.NotiProofreadResponse
import com.torberex.data.model.remote.notification.NotiStoreQnaRespondedResponse
import com.torberex.data.model.remote.notification.NotiTrRequestReceivedResponse
import com.torberex.data.model.remote.notification.NotiTrRequestRespondedResponse
import com.torberex.data.model.remote.notification.NotiTrSelectedResponse
import com.torberex.data.model.remote.notification.NotiUndefinedResponse
import com.torberex.data.model.remote.notification.NotiUsingLanguageUpdatedResponse
import com.torberex.data.model.remote.notification.NotiV2Response
import com.torberex.data.model.remote.notification.NotificationResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/**
 * The concrete archive feeds and notifications, chosen by the "type" value that
 * ArchiveResponseDeserializer and NotificationResponseDeserializer put into each object.
 */
private val responseSerializersModule = SerializersModule {
    // The discriminator value is matched against each listed subclass's serial name; a value that
    // names no class registered here makes decoding throw.
    polymorphic(ArchiveFeedResponse::class) {
        subclass(LiteTrRequestFeedResponse::class)
        subclass(LiteTrParticipateFeedResponse::class)
        subclass(LitePfRequestFeedResponse::class)
        subclass(LitePfParticipateFeedResponse::class)
        subclass(ProTrRequestFeedResponse::class)
        subclass(ProTrParticipateFeedResponse::class)
        subclass(ProPfRequestFeedResponse::class)
        subclass(ProPfParticipateFeedResponse::class)
    }
    // A new notification model needs its own subclass line here before its type value can be
    // decoded.
    polymorphic(NotificationResponse::class) {
        subclass(NotiUndefinedResponse::class)
        subclass(NotiTrRequestReceivedResponse::class)
        subclass(NotiTrRequestRespondedResponse::class)
        subclass(NotiStoreQnaRespondedResponse::class)
        subclass(NotiTrSelectedResponse::class)
        subclass(NotiMoveToDetailResponse::class)
        subclass(NotiProofreadResponse::class)
        subclass(NotiUsingLanguageUpdatedResponse::class)
        subclass(NotiEmailVerifiedResponse::class)
        subclass(NotiV2Response::class)
    }
}

/**
 * Decoder for JSON bodies read outside Retrofit (error bodies, socket payloads); fields the model
 * does not declare are skipped.
 */
val responseJson = Json {
    ignoreUnknownKeys = true
    // A null sent for a non-null field that has a default, or an unknown enum value, becomes that
    // field's default instead of failing.
    coerceInputValues = true
    serializersModule = responseSerializersModule
}

/**
 * The reified T lets the serializer be resolved at the call site, e.g.
 * body.decodeJson<NotificationResponse>(); malformed or mismatched JSON throws.
 */
inline fun <reified T> String.decodeJson(): T = responseJson.decodeFromString(this)

/**
 * "Y" is true; anything else, or null, is false.
 */
fun String?.fromYn(): Boolean = this == "Y"

/**
 * JvmName keeps this function apart from the extension above on the JVM, where both would
 * otherwise compile to the same static fromYn(String).
 */
@JvmName("fromYnOf")
fun fromYn(ynStr: String?): Boolean = ynStr.fromYn()

/**
 * Same rule under another name, so lowercase y or N also give false.
 */
fun String?.toBooleanFlag(): Boolean = fromYn()
