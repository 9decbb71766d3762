/*
 * Splits a list of participant photo URLs into five display slots plus an overflow label, each
 * with its own visibility flag derived from the list size.
 */
package com.torberex.presentation.archive.model

data class ParticipantsPhotoUiModel(
    val photoUrls: List<String>
) {
    /**
     * Each slot falls back to an empty string when the list is too short, so bindings always get a
     * non-null value.
     */
    val participant1: String
        get() = photoUrls.getOrNull(0) ?: ""

    val participant2: String
        get() = photoUrls.getOrNull(1) ?: ""

    val participant3: String
        get() = photoUrls.getOrNull(2) ?: ""

    val participant4: String
        get() = photoUrls.getOrNull(3) ?: ""

    val participant5: String
        get() = photoUrls.getOrNull(4) ?: ""

    /**
     * Counts the URLs beyond the five slots, e.g. 7 URLs gives "+2"; 5 or fewer gives an empty
     * string.
     */
    val participantMore: String
        get() = if (photoUrls.size > LIMIT_SIZE) {
            "+${photoUrls.size - LIMIT_SIZE}"
        } else {
            ""
        }

    val visibleParticipant1: Boolean
        get() = photoUrls.isNotEmpty()

    val visibleParticipant2: Boolean
        get() = photoUrls.size > 1

    val visibleParticipant3: Boolean
        get() = photoUrls.size > 2

    val visibleParticipant4: Boolean
        get() = photoUrls.size > 3

    val visibleParticipant5: Boolean
        get() = photoUrls.size > 4

    val visibleParticipantMore: Boolean
        get() = photoUrls.size > LIMIT_SIZE

    companion object {
        /**
         * The slot properties and their flags are written out one by one, so changing this alone
         * does not add or remove slots.
         */
        const val LIMIT_SIZE = 5
    }
}
