/*
 * Represents one selectable language row: its id, its display name and a mutable status that marks
 * it as native or learning and as normal, selected or waiting.
 */
package com.torberex.app.ui.arcade.language.model

class SelectLanguageModel(val id: Int, val name: String, var status: Status) {

    enum class Status {
        NATIVE_NORMAL,
        NATIVE_SELECTED,
        LEARNING_NORMAL,
        LEARNING_SELECTED,
        LEARNING_WAITING
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectLanguageModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (status != other.status) return false

        return true
    }

    /**
     * status is a var that feeds the hash, so changing it while the model sits in a hash set or
     * serves as a map key makes the entry unreachable.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectLanguageModel(id=$id, name=$name, status=$status)"
    }


}
