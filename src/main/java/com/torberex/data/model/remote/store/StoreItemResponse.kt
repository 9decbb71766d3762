package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except isValid is required, so a missing JSON key fails decoding; only a missing
 * "valid" key decodes as false.
 */
@Serializable
data class StoreItemResponse(
    @SerialName("product_id")
    val id: Int,
    val title: String,
    @SerialName("title_head")
    val headTitle: String,
    val type: String,
    @SerialName("thumbnail1_url")
    val thumbnailUrl: String,
    val price: Double,
    val point: Int,
    val category: StoreItemCategoryResponse,
    val stock: Int,
    val sold: Int,
    val shipping: String,
    @SerialName("is_overseas_info")
    val isOverseasItem: String,
    val tel: String,
    val address: String,
    val email: String,
    @SerialName("valid")
    val isValid: Boolean = false
) : DataModel
