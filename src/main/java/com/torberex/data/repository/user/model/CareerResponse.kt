package com.torberex.data.repository.user.model

import com.torberex.data.model.DataModel
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.user.CareerEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required, so a payload missing any key fails to decode.
 */
@Serializable
data class CareerResponse(
    @SerialName("pt_career_id")
    val id: Long,
    @SerialName("project_name")
    val name: String,
    @SerialName("employer")
    val employer: String,
    @SerialName("from_ymd")
    val from: String,
    @SerialName("to_ymd")
    val to: String,
    @SerialName("detail")
    val detail: String
) : DataModel

/**
 * Both dates arrive as yyyy-MM-dd text and become timestamps here.
 */
fun CareerResponse.toDomain() = CareerEntity(
    id = id,
    name = name,
    employer = employer,
    from = ResponseDateUtils.toTimestamp(from, "yyyy-MM-dd"),
    to = ResponseDateUtils.toTimestamp(to, "yyyy-MM-dd"),
    detail = detail
)
