/*
 * Holds one stay abroad for a profile form.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp

data class AbroadEntity(
    val id: Long = -1,
    val country: String = "",
    val from: Timestamp? = null,
    val to: Timestamp? = null,
) : DomainModel {
    /**
     * The default id -1 marks an unsaved entry, which shows submit instead of delete; submit is
     * enabled only once country is set.
     */
    fun isEditable() = id == -1L

    val visibleDeleteButton get() = !isEditable()

    val visibleSubmitButton get() = isEditable()

    val enableSubmitButton get() = isEditable() && country.isNotEmpty()
}
