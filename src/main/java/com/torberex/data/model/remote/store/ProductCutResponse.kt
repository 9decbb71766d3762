/*
 * Holds one product cut decoded from remote JSON with kotlinx.serialization: its translation
 * entries, languages, HTML flag and URL, and an optional image, typed as a DataModel.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.LanguageResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductCutResponse(
    @SerialName("cut_id") val cutId: Int,
    @SerialName("product_id") val productId: Int,
    @SerialName("no_text") val noText: Boolean = false,
    @SerialName("total_cut_tr") val totalCutTt: Int,
    @SerialName("cut_tr") val cutTrList: List<ProductTrResponse>,
    @SerialName("is_html") val isHtml: String,
    @SerialName("m_html_url") val htmlUrl: String,
    @SerialName("langs") val languages: List<LanguageResponse>,
    val image: ProductCutImageResponse?
): DataModel
