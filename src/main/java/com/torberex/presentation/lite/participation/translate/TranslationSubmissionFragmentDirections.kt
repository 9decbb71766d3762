/*
 * Builds the navigation request that opens the image viewer from the translation submission
 * screen. The request carries the image URL as a Bundle string under the "imageUrl" key.
 */
package com.torberex.presentation.lite.participation.translate

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torberex.presentation.lite.R

class TranslationSubmissionFragmentDirections private constructor() {
    private data class ActionTranslationSubmissionToImageViewer(val imageUrl: String) :
        NavDirections {
        override val actionId = R.id.action_translationSubmission_to_imageViewer

        /**
         * A new Bundle is built on every read and holds only this one string.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("imageUrl", this.imageUrl)
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface so callers never see the private data class.
         */
        fun actionTranslationSubmissionToImageViewer(imageUrl: String): NavDirections =
            ActionTranslationSubmissionToImageViewer(imageUrl)
    }
}
