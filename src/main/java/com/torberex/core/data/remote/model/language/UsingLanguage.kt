/*
 * Decodes one language entry for a user and derives boolean views from its raw status fields.
 */
package com.torberex.core.data.remote.model.language

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UsingLanguage(
    @SerializedName("ctl_id")
    val id: Long,
    @SerializedName("lang_id")
    val langId: Int,
    @SerializedName("assign_status")
    val assignStatus: String,
    @SerializedName("level")
    val level: Int,
    @SerializedName("verified")
    val verified: String,
    @SerializedName("lang_org")
    val origin: String,
    @SerializedName("verified_level")
    val verifyLevel: Int
): Serializable {
    /**
     * True only when both checks hold: level 3 with verifyLevel 1 gives true, while level 1 or
     * verifyLevel 2 gives false.
     */
    val testRequired: Boolean
        get() = level >= 2 && verifyLevel == 1

    /**
     * The comparison ignores case, so "y" counts as enabled, and any other value, including blank,
     * is false.
     */
    val isAssignEnabled: Boolean
        get() = assignStatus.equals("Y", true)

    /**
     * Uses the same case-insensitive "Y" check as isAssignEnabled.
     */
    val isVerified: Boolean
        get() = verified.equals("Y", true)
}
