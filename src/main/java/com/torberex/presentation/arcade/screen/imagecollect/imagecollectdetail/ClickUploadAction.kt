/*
 * Camera-capture callback: each call checks every CAMERA_PERMISSION entry, and if any is not
 * granted it launches the permission request and goes no further. Otherwise it gets a capture
 * intent and target URI from MediaFileUtil, stores both in the shared states, resets takeMediaInfo
 * to that URI, and then starts the intent through the activity-result launcher.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.torberex.core.ext.toastS
import com.torberex.presentation.common.model.MediaInfo
import com.torberex.presentation.common.util.MediaFileUtil

internal class ClickUploadAction(
    private val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val context: Context,
    private val mediaIntent: MutableState<Intent?>,
    private val mediaUri: MutableState<Uri>,
    private val takeMediaInfo: MutableState<MediaInfo>,
    private val activityResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : () -> Unit {
    override fun invoke() {
        // 카메라 권한이 없으면 요청하고, 모두 있으면 촬영 화면을 띄운다
        val denied = CAMERA_PERMISSION.filter {
            ContextCompat.checkSelfPermission(context, it) !=
                    PackageManager.PERMISSION_GRANTED
        }
        val notGranted = denied.isNotEmpty()

        if (notGranted) {
            // Requests the whole list, not only the denied entries; capture does not start in this
            // call.
            permissionLauncher.launch(CAMERA_PERMISSION.toTypedArray())
        } else {
            try {
                val (intent, uri) = MediaFileUtil.getMediaIntent(context)
                mediaIntent.value = intent
                mediaUri.value = uri
                // Stamps the current time and resets width and height to 0, clearing any values
                // left over from an earlier capture.
                takeMediaInfo.value = takeMediaInfo.value.copy(
                    uri = mediaUri.value,
                    dateTimeMills = System.currentTimeMillis(),
                    width = 0,
                    height = 0
                )
                mediaIntent.value?.let {
                    activityResultLauncher.launch(it)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // Only NameNotFoundException is caught, and its message is shown as a short toast;
                // states written before the throw keep their new values.
                context.toastS(e.message.toString())
            }
        }
    }
}
