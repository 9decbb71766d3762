/*
 * Gson model for the translator check on one source/destination language pair; the exists flag
 * comes as a String.
 */
package com.torberex.app.network.model

import com.google.gson.annotations.SerializedName

data class ExistTranslator(
    @SerializedName("src_lang_id")
    val srcLangId: Long,
    @SerializedName("dst_lang_id")
    val dstLangId: Long,
    @SerializedName("exists")
    val exists: String,
) {
    /**
     * True for y or Y only; any other value, including an empty string, gives false.
     */
    fun exists(): Boolean = exists.equals("y", true)
}
