/*
 * Gson-mapped language id, also Serializable so instances can go through Java serialization.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CrowdProofreadLanguage(
    @SerializedName("lang_id") val langId: Int,
) : Serializable
