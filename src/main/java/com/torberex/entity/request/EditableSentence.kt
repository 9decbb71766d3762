/*
 * Holds one indexed sentence, its original text and an optional edit, where an empty edit means
 * unchanged.
 */
package com.torberex.entity.request

data class EditableSentence(
    val index: Int,
    val originContent: String,
    var changedContent: String = "",
    var input: String = if(changedContent.isNotEmpty()) changedContent
                        else originContent,
) {
    /**
     * The edited text wins only when non-empty.
     */
    fun getActualContent() : String {
        return if(changedContent.isNotEmpty()) changedContent
                else originContent
    }
}
