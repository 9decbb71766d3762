package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

/**
 * @param results List of stt results
 */
data class GoogleSTT(
    val results: List<GoogleSTTResult>
) : DomainModel {

    /**
     * Check whether model is valid or not
     */
    fun validate(): Boolean {
        if (results.isEmpty()) return false

        // Only the first result is checked; later results may still have empty alternatives.
        return results.firstOrNull()?.alternatives?.isNotEmpty() == true
    }
}
