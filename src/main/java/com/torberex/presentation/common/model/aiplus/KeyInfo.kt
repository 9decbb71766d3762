/*
 * Plain, non-parcelable holder for a list of type strings.
 */
package com.torberex.presentation.common.model.aiplus

data class KeyInfo(
    val typeList: List<String>
)
