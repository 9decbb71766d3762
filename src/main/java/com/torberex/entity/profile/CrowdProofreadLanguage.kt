/*
 * Serializable Gson model that carries only a language id from the lang_id key.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CrowdProofreadLanguage(
    @SerializedName("lang_id") val langId: Int
) : Serializable
