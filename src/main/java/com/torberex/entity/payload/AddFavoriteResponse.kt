/*
 * Gson reads the response field "key" into a non-null favorite key.
 */
package com.torberex.entity.payload

import com.google.gson.annotations.SerializedName

data class AddFavoriteResponse(

        //즐겨찾기 id key
        @SerializedName("key")
        val key: String

)
