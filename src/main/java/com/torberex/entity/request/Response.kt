/*
 * Models one translation response parsed from JSON, with its owner, content, memo, report count,
 * blind state and the viewer's permissions. Dates and content accept alternate keys, so one class
 * reads payloads that name those fields differently.
 */
package com.torberex.entity.request

import com.torberex.entity.CrowdParticipant
import com.google.gson.annotations.SerializedName

/**
 * Declared open, so it can be subclassed; user, memo, selected, blindMsg and permissions may be
 * null.
 */
open class Response (
    @SerializedName("res_id")
    val id : Long, //번역본 아이디
    @SerializedName("create_date", alternate = ["create_tr_date"])
    val createdDate : String, //번역본 생성된 날짜
    @SerializedName("update_date", alternate = ["tr_date"])
    val updateDate : String, //번역본 업데이트된 날짜
    @SerializedName("user")
    val user : CrowdParticipant?, //번역본 주인 유저
    @SerializedName("content", alternate = ["tr_content", "pf_content"])
    val content : String, //번역본
    @SerializedName("memo")
    val memo : String?, //번역자본에 대한 메모
    @SerializedName("selected")
    val selected : String?,
    @SerializedName("report_cnt")
    val reportCount : Int,
    @SerializedName("blinded")
    val blinded : String,
    @SerializedName("blind_msg")
    val blindMsg : String?,
    @SerializedName("permissions")
    val permissions : Permissions?
) {
    /**
     * A null selected counts as not selected, and Y in any case means selected.
     */
    val isSelected : Boolean get() = selected?.equals("Y", true) ?: false

    data class Permissions(
        @SerializedName("report")
        val report : String,
        @SerializedName("recommend")
        val recommend : String
    ) {
        /**
         * Reporting is allowed only when report is Y, ignoring case.
         */
        fun canReport() = report.equals("Y", true)
    }
}
