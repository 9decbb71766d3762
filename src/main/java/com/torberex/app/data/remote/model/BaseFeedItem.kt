/*
 * Gives feed items value equality based on code, id and subId. Two items of the same concrete
 * class with matching values compare equal and hash alike, whatever their other properties.
 */
package com.torberex.app.data.remote.model

import java.io.Serializable

abstract class BaseFeedItem : Serializable {
    abstract val code: String
    abstract val id: Long
    abstract val subId: Long

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must match exactly, so two different subclasses never compare equal,
        // even when their values match.
        if (javaClass != other?.javaClass) return false

        other as BaseFeedItem
        if (code != other.code) return false
        if (id != other.id) return false
        if (subId != other.subId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + subId.hashCode()
        return result
    }

}
