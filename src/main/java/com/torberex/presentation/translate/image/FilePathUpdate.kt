/*
 * State reducer that replaces only filePath with the value given at construction and copies all
 * other fields.
 */
package com.torberex.presentation.translate.image

internal class FilePathUpdate(
    private val filePath: String
): (ImageTranslationState) -> ImageTranslationState {
    override fun invoke(state: ImageTranslationState): ImageTranslationState {
        return state.copy(filePath = filePath)
    }
}
