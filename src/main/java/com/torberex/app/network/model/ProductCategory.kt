/*
 * Holds a product category's id and name, mapped from JSON and Java-serializable.
 */
package com.torberex.app.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProductCategory : Serializable {
    @SerializedName("category_id")
    var id: Int = 0

    @SerializedName("category_name")
    var name: String? = null

    /**
     * Gives, for example, CategoryItem{id=3, name=null} when no name was set.
     */
    override fun toString(): String {
        return "CategoryItem{" +
                "id=" + id +
                ", name=" + name +
                '}'
    }
}
