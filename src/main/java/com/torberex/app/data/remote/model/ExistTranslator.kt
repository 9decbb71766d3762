/*
 * Holds a Gson-parsed record of whether translation exists between two language ids, and offers a
 * boolean view of the text flag.
 */
package com.torberex.app.data.remote.model

import com.google.gson.annotations.SerializedName

data class ExistTranslator(
    @SerializedName("src_lang_id")
    val srcLangId: Long,
    @SerializedName("dst_lang_id")
    val dstLangId: Long,
    @SerializedName("exists")
    val exists: String
) {
    fun exists(): Boolean {
        // Only "y" or "Y" gives true; any other text, including an empty string, gives false.
        return exists.equals("y", ignoreCase = true)
    }
}
