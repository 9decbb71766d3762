/*
 * Sends the cropped file's Uri back to the previous screen as a fragment result, then pops back.
 */
package com.torberex.presentation.translate.image.crop

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.image.picker.screen.crop.image.ImageCropFragment

class ImageTranslationCropFragment : ImageCropFragment() {

    override fun onCropImageComplete(fileUri: Uri?) {
        // A listener must use "data" as both the request key and the bundle key, and it also
        // receives a null Uri when one is passed in.
        setFragmentResult("data", bundleOf("data" to fileUri))
        navPopBack()
    }
}
