/*
 * Holds one certificate for a profile form.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel

data class CertificateEntity(
    val id: Long = -1,
    val name: String = "",
    val issuer: String = "",
    val grade: String = ""
) : DomainModel {
    /**
     * The default id -1 marks an unsaved entry; submit is enabled only once it has a name.
     */
    fun isEditable() = id == -1L

    val visibleDeleteButton get() = !isEditable()

    val visibleSubmitButton get() = isEditable()

    val enableSubmitButton get() = isEditable() && name.isNotEmpty()
}
