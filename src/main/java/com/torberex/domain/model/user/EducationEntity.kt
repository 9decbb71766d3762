/*
 * Holds one education entry for a profile form.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel

data class EducationEntity(
    val id: Long = -1,
    val schoolName: String = "",
    val major: String = "",
    val minor: String = ""
) : DomainModel {
    /**
     * The default id -1 means unsaved, so submit shows instead of delete and is enabled once
     * schoolName is set.
     */
    fun isEditable() = id == -1L

    val visibleDeleteButton get() = !isEditable()

    val visibleSubmitButton get() = isEditable()

    val enableSubmitButton get() = isEditable() && schoolName.isNotEmpty()
}
