/*
 * Deletes the media file at the held capture URI, but only while navigation is still on the
 * image-collect detail destination.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.model.MediaInfo
import com.torberex.presentation.common.util.MediaFileUtil

suspend fun deleteCapturedMediaIfNeeded(
    navController: NavHostController,
    context: Context,
    takeMediaInfo: MutableState<MediaInfo>
) {
    // With no current destination, the ?. call yields null, the comparison is false and no file is
    // deleted.
    if (navController.currentDestination?.id == R.id.imageCollectDetailFragment)
        MediaFileUtil.deleteMediaFile(context, takeMediaInfo.value.uri)
}
