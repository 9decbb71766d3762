/*
 * Follows the same flow as SelectedMediasResultListener but reacts only to the
 * "selected_media_path_from_image_collect_with_no_text" key. The matching Bundle array becomes a
 * MediaInfo list dispatched as OnSelectedMedias, so both selection paths reach the view model
 * through the same intent.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import android.os.Build
import android.os.Bundle
import com.torberex.presentation.common.model.MediaInfo

// 이미지 수집에서 텍스트 없는 모드에서 미디어 선택하고 나서
internal class SelectedMediasWithNoTextResultListener(
    private val viewModel: ImageCollectDetailViewModel
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        if (key == "selected_media_path_from_image_collect_with_no_text") {
            // API 33 and later use the typed array lookup; earlier versions filter the untyped
            // array down to MediaInfo elements.
            val medias: List<MediaInfo>? =
                if (Build.VERSION.SDK_INT >= 33) bundle.getParcelableArray(
                    "selected_media_path_from_image_collect_with_no_text", MediaInfo::class.java
                )?.toList()
                else bundle.getParcelableArray("selected_media_path_from_image_collect_with_no_text")
                    ?.filterIsInstance<MediaInfo>()

            // An absent array dispatches an empty list rather than skipping the dispatch.
            viewModel.dispatch(
                ImageCollectDetailIntent.OnSelectedMedias(
                    medias ?: emptyList()
                )
            )
        }
    }
}
