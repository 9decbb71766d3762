/*
 * Once cropping ends, hands the Uri, which may be null, back as a fragment result under key
 * "data", then pops the back stack.
 */
package com.torberex.presentation.translate.image.crop

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.torberex.presentation.common.ext.popBackStack
import com.torberex.presentation.image.picker.crop.image.ImageCrop

class ImageTranslationCrop: ImageCrop() {

    override fun onImageCropped(uri: Uri?) {
        setFragmentResult("data", bundleOf("data" to uri))
        popBackStack()
    }
}
