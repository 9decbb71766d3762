package com.torberex.app.data.remote.model.entity

import com.torberex.app.data.remote.model.base.BaseListEntity
import com.torberex.app.data.remote.model.base.BaseListItemEntity
import com.google.gson.annotations.SerializedName

/**
 * Data class that can be used to deserialize REQ List response model
 */
data class ReqListEntity(

        @SerializedName("list")
        override val items: List<BaseListItemEntity>,

        @SerializedName("before_page")
        override val beforePage: String?,

        @SerializedName("after_page")
        override val afterPage: String?,

        @SerializedName("before_id")
        override val beforeId: String?,

        @SerializedName("after_id")
        override val afterId: String?,

        @SerializedName("before_ids")
        override val beforeIds: String?,

        @SerializedName("after_ids")
        override val afterIds: String?) : BaseListEntity<BaseListItemEntity>()
