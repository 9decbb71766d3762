/*
 * Models a crowd request with its typed list of responses, extending Request with status flags,
 * options and permissions parsed by Gson. Single-letter "Y" flags are read through boolean
 * helpers. getStatus turns the raw status code into a Status that depends on whether the viewer
 * owns the request, and looks up the viewer's own response when they do not.
 */
package com.torberex.entity.request

import com.torberex.entity.RelatedField
import com.torberex.core.data.remote.model.SimpleUser
import com.google.gson.annotations.SerializedName

open class Crowd <T: Response>(
    id: Long,
    user: SimpleUser?,
    createDate: String,
    field: RelatedField?,
    title: String?,
    @SerializedName("status") val status: String,
    @SerializedName("points") val points: Int,

    @SerializedName("content_type") val contentType: String,
    @SerializedName("content") val content: String?,
    @SerializedName("res_cnt") val responseCount: Int,

    @SerializedName("res") val responses: List<T>,
    @SerializedName("req_options") val options: RequestOptions,
    @SerializedName("selected") val selected: String,

    @SerializedName("report_cnt") var reportCount: Int,
    @SerializedName("blinded") val blinded: String,
    @SerializedName("free_req") val freeRequest: String,

    @SerializedName("cancel_reason") val cancelReason: String?,
    @SerializedName("permissions") val permission: Permissions
):Request(id, user, createDate, field, title) {

    /**
     * Returns the first response whose author id equals userId. It returns null when nothing
     * matches or authors are null, and ignores any later responses from the same user.
     */
    fun getResponseById(userId: Long): T? {
        return responses.firstOrNull { it.user?.id == userId }
    }

    fun getSelectedResponse(): Response? {
        return responses.firstOrNull { "Y".equals(it.selected, true) }
    }

    fun isBlinded(): Boolean {
        return "Y".equals(blinded, true)
    }

    fun isFreeRequest(): Boolean {
        return "Y".equals(freeRequest, true)
    }

    fun isSecret(): Boolean {
        return "Y".equals(options.secret, true)
    }

    /**
     * Any code other than "A" or "I" falls back to TEXT, so only those two letters select audio
     * and image.
     */
    fun getContentKind() : ContentType = when(contentType) {
        "A"-> ContentType.AUDIO
        "I"-> ContentType.IMAGE
        else->ContentType.TEXT
    }

    /**
     * The first branch covers the owner, and also every viewer when the request has no user. For
     * example, status "R" with responseCount 3 gives ARRIVED, and with 0 gives WAITING.
     */
    fun getStatus(userId: Long): Status {
        return if(this.user == null || this.user?.id == userId) {
            /*
            *  D : 삭제
            *  C : 선택완료
            *  E : 기한만료
            *  P : 선택중
            *  R : 등록
            * */
            when(status) {
                "D", "E" ->Status.CANCELED
                "C"->Status.COMPLETED
                "P", "R" -> {
                    if(responseCount > 0) Status.ARRIVED
                    else Status.WAITING
                }
                else -> Status.WAITING
            }

        }else {
            /*
            *  D : 삭제
            *  C : 선택완료
            *  E : 기한만료
            *  P : 선택중
            *  R : 등록
            * */
            when(status) {
                "E" -> Status.CANCELED
                "C" -> {
                    // show if selected or not
                    val response = getResponseById(userId)
                    // Compared case-sensitively, unlike the helpers above; a viewer with no
                    // response here gets COMPLETED.
                    if(response?.selected == "Y") {
                        Status.SELECTED
                    }else {
                        Status.COMPLETED
                    }
                }
                "P" -> {
                    val response = getResponseById(userId)
                    // A viewer's response marked "P" yields WAITING_SELECTION; a missing response
                    // gives IN_PROGRESS.
                    if(response?.selected == "P") {
                        Status.WAITING_SELECTION
                    }else {
                        Status.IN_PROGRESS
                    }
                }
                else-> Status.IN_PROGRESS
            }
        }
    }

    enum class ContentType {
        TEXT, IMAGE, AUDIO
    }

    /**
     * The response permission accepts either "proofread" or "translate" as its JSON key.
     */
    data class Permissions (
        @SerializedName("report") val report : String,
        @SerializedName(value = "proofread", alternate = ["translate"]) val response : String
    ) {
        fun canParticipate() : Boolean = "Y".equals(response, true)
        fun canReport() : Boolean = "Y".equals(report, true)
    }

    enum class Status {
        WAITING, ARRIVED, IN_PROGRESS, WAITING_SELECTION, SELECTED, COMPLETED, CANCELED
    }
}
