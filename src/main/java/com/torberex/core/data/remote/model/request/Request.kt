/*
 * Gson base model for the fields that requests share, open so other classes can extend it.
 */
package com.torberex.core.data.remote.model.request

import com.torberex.core.data.remote.model.SimpleUser
import com.torberex.core.data.remote.model.util.FieldResponse
import com.google.gson.annotations.SerializedName

/**
 * The id reads "req_id" or "dt_req_id"; user, field and memo may be absent and then stay null.
 */
open class Request(
    @SerializedName("req_id", alternate = ["dt_req_id"])
    val id: Long,
    @SerializedName("user")
    val user: SimpleUser?,
    @SerializedName("create_date")
    val createDate: String,
    @SerializedName("field")
    val field: FieldResponse?,
    @SerializedName("memo")
    val memo: String?,
)
