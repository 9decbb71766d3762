/*
 * Maps one notification JSON object onto the NotificationResponse fields. The id, create_date and
 * is_read keys are required, while the other keys fall back to their defaults when absent.
 */
package com.torberex.data.model.remote.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "1000" names this class for polymorphic decoding. Nullable fields keep an
 * explicit JSON null but default to empty when the key is missing.
 */
@Serializable
@SerialName("1000")
data class NotiV2Response(
    @SerialName("noti_id")
    override val id: Long,
    @SerialName("create_date")
    override val createDate: String,
    @SerialName("body")
    override val message: String = "",
    @SerialName("is_read")
    override val isRead: String,
    @SerialName("android_link")
    val link: String = "",
    @SerialName("photo_url")
    val photoUrl: String? = "",
    @SerialName("subtitle")
    val subtitle: String? = "",
    @SerialName("service_name")
    val serviceType: String? = "",
) : NotificationResponse
