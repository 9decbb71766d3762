/*
 * Result listener that acts only on the "selected_media_path" key, turning the Bundle's MediaInfo
 * array into a list and dispatching it as OnSelectedMedias; other keys are ignored.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import android.os.Build
import android.os.Bundle
import com.torberex.presentation.common.model.MediaInfo

// 미디어 선택하고 나서
internal class SelectedMediasResultListener(
    private val viewModel: ImageCollectDetailViewModel
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        if (key == "selected_media_path") {
            // On older APIs, filterIsInstance drops any element that is not a MediaInfo.
            val medias: List<MediaInfo>? =
                if (Build.VERSION.SDK_INT >= 33) bundle.getParcelableArray("selected_media_path", MediaInfo::class.java)?.toList()
                else bundle.getParcelableArray("selected_media_path")?.filterIsInstance<MediaInfo>()

            // A missing array is sent as an empty list, so the intent is dispatched anyway.
            viewModel.dispatch(ImageCollectDetailIntent.OnSelectedMedias(medias ?: emptyList()))
        }
    }
}
