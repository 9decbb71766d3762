package com.torberex.presentation.profile.edit.experience

import com.torberex.domain.model.Timestamp

data class ExperienceUiModel(
    val id: Long = -1,
    var name: String = "",
    var employer: String = "",
    var from: Timestamp? = null,
    var to: Timestamp? = null,
    var detail: String = ""
) {
    // An id of -1 marks an entry that has not been saved yet
    val isEditable get() = id == -1L
    /**
     * Exactly one of the delete and submit buttons is visible for any entry.
     */
    val visibleDeleteButton get() = isEditable.not()
    val visibleSubmitButton get() = isEditable
}
