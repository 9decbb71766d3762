/*
 * Describes a store item's detail as decoded by kotlinx.serialization, mapping snake_case JSON
 * keys onto Kotlin names with @SerialName and exposing the result as a DataModel. Properties
 * without defaults must appear in the JSON or decoding throws.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Flag-like values such as isShipping and isOverseasItem stay raw strings. When keys are missing,
 * needMemo becomes "N", maxPayPoint 0, option null and couponType an empty list.
 */
@Serializable
data class StoreItemDetailResponse(
    @SerialName("product_id")
    val id: Int,
    val category: StoreItemCategoryResponse,
    val title: String,
    @SerialName("title_head")
    val headTitle: String,
    @SerialName("title_tr")
    val titleTranslated: String = "",
    val type: String,
    @SerialName("picture_url")
    val pictureUrl: String,
    @SerialName("thumbnail1_url")
    val thumbnail: String,
    @SerialName("shipping")
    val isShipping: String,
    @SerialName("is_overseas_info")
    val isOverseasItem: String,
    @SerialName("valid_from")
    val validFrom: String,
    @SerialName("valid_to")
    val validTo: String,
    val stock: Int,
    val sold: Int,
    @SerialName("max_per_order")
    val maxPerOrder: Int,
    @SerialName ("max_pay_points")
    val maxPayPoint: Int = 0,
    val price: Double,
    val point: Int,
    @SerialName("cut")
    val cuts: List<ProductCutResponse>,
    val option: List<StoreItemOptionResponse>? = null,
    @SerialName("need_memo")
    val needMemo: String = "N",
    val checksum: String = "",
    @SerialName("coupon_type")
    val couponType: List<String> = emptyList(),
) : DataModel
