/*
 * Holds one category's id and name, read by Gson from the category_id and category_name JSON keys.
 */
package com.torberex.entity

import com.google.gson.annotations.SerializedName

data class Category(

        @field:SerializedName("category_id")
        val id: Long,

        @field:SerializedName("category_name")
        val name: String)
