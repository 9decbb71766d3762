/*
 * Keys a source and destination language-id pair; equality and hashing use both ids.
 */
package com.torberex.entity.payload

data class LanguagePair(
    val srcLanguageId: Int,
    val destLanguageId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (other is LanguagePair) {
            return (this.srcLanguageId == other.srcLanguageId) && (this.destLanguageId == other.destLanguageId)
        }
        return super.equals(other)
    }
    override fun hashCode(): Int {
        // For example, ids 1 and 2 hash to 1*31+2 = 33.
        return srcLanguageId * 31 + destLanguageId
    }
}
