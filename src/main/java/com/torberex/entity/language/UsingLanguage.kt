/*
 * A serializable record of one language a user uses, read by Gson, whose Y/N string fields are
 * turned into boolean flags.
 */
package com.torberex.entity.language

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UsingLanguage(
    @SerializedName("ctl_id") val id: Long,
    @SerializedName("lang_id") val langId: Int,
    @SerializedName("assign_status") val assignStatus: String,
    @SerializedName("level") val level: Int,
    @SerializedName("verified") val verified: String,
    @SerializedName("lang_org") val origin: String
) : Serializable {

    /**
     * True only when level is exactly 2 and verified is "N" in either case. Level 3, or verified
     * "Y", gives false.
     */
    val testRequired get() = level == 2 && verified.equals("N", true)

    val isAssignEnabled get() = assignStatus.equals("Y", true)

    /**
     * Any value other than "Y" or "y", including "N" or an empty string, gives false.
     */
    val isVerified get() = verified.equals("Y", true)

}
