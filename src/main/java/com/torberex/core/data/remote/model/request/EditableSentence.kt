/*
 * Editable sentence where input and getActualContent both prefer changedContent and fall back to
 * originContent when it is empty.
 */
package com.torberex.core.data.remote.model.request

data class EditableSentence(
    val index: Int,
    val originContent: String,
    var changedContent: String = "",
    var input: String = if (changedContent.isNotEmpty()) changedContent else originContent,
) {
    fun getActualContent(): String {
        return changedContent.ifEmpty { originContent }
    }
}
