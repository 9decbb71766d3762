/*
 * Gson base model for a response, extended by ProofreadResponse; alternate keys let one class read
 * dates and content sent under different names.
 */
package com.torberex.core.data.remote.model.request

import com.torberex.core.data.remote.model.CrowdParticipant
import com.google.gson.annotations.SerializedName

/**
 * content accepts "content", "tr_content" or "pf_content"; if several are present, Gson keeps the
 * last one it reads.
 */
open class Response(
    @SerializedName("res_id")
    val id: Long,
    @SerializedName("create_date", alternate = ["create_tr_date"])
    val createdDate: String,
    @SerializedName("update_date", alternate = ["tr_date"])
    val updateDate: String,
    @SerializedName("user")
    val user: CrowdParticipant?,
    @SerializedName("content", alternate = ["tr_content", "pf_content"])
    val content: String,
    @SerializedName("memo")
    val memo: String?,
    @SerializedName("selected")
    val selected: String?,
    @SerializedName("report_cnt")
    val reportCount: Int,
    @SerializedName("blinded")
    val blinded: String,
    @SerializedName("blind_msg")
    val blindMsg: String?,
    @SerializedName("permissions")
    val permissions: Permissions?
) {
    /**
     * Same rule as canReport, but a null selected gives false.
     */
    val isSelected: Boolean
        get() = selected?.equals("Y", ignoreCase = true) ?: false

    data class Permissions(
        @SerializedName("report")
        val report: String,
        @SerializedName("recommend")
        val recommend: String
    ) {
        /**
         * Case-insensitive, so "y" counts; "N" or any other text does not.
         */
        fun canReport(): Boolean {
            return report.equals("Y", ignoreCase = true)
        }
    }
}
