/*
 * Opens the system app-details settings page for this app, started from the given context.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.core.content.ContextCompat

class OpenAppSettingsAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package: scheme URI selects which app's details page the settings screen shows.
            data = Uri.parse("package:${context.packageName}")
            addCategory(Intent.CATEGORY_DEFAULT)
            // NEW_TASK allows the start from a context that is not an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        ContextCompat.startActivity(context, intent, null)
    }
}
