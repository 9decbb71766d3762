/*
 * Result listener that reads an ImageCaptionInfo stored under the "data" key of the Bundle and
 * dispatches it to the view model as OnChangeCaption; the request key is never checked.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.torberex.presentation.common.model.ImageCaptionInfo

// 캡션 수정
internal class CaptionChangeResultListener(
    private val viewModel: ImageCollectDetailViewModel
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // API 33 and later use the typed getParcelable overload; older versions use the untyped
        // call with a safe cast, so a wrong type gives null.
        val info: ImageCaptionInfo? =
            if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable("data", ImageCaptionInfo::class.java)
            else bundle.getParcelable<Parcelable>("data") as? ImageCaptionInfo
        // A missing or mistyped entry dispatches nothing.
        info?.let {
            viewModel.dispatch(ImageCollectDetailIntent.OnChangeCaption(it))
        }
    }
}
