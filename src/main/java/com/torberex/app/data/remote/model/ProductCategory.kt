/*
 * Serializable category model that Gson fills from the category_id and category_name keys.
 */
package com.torberex.app.data.remote.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProductCategory : Serializable {
    @SerializedName("category_id")
    var id = 0
    @SerializedName("category_name")
    var name: String? = null

    /**
     * Renders as, for example, CategoryItem{id=3, name=Books}; a null name prints as null.
     */
    override fun toString(): String {
        return "CategoryItem{" +
                "id=" + id +
                ", name=" + name +
                "}"
    }
}
