/*
 * Describes a related field with a numeric id, a nullable name and key, and a display order. It is
 * Serializable, so Java serialization can write it.
 */
package com.torberex.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RelatedField(

        @field:SerializedName("field_id")
        val id: Long,

        @field:SerializedName("field_name")
        val name: String?,

        @field:SerializedName("field_key")
        val key: String?,

        @field:SerializedName("show_order")
        val order: Int
) : Serializable
