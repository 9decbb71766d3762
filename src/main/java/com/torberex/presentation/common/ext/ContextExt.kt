/*
 * Gathers Context extensions that wrap platform services, resources and settings, so callers get a
 * value or trigger a system action in one call. Most read from the system on each access, so
 * results follow current settings, configuration and network state; color instead defers the
 * lookup until first use and then keeps it. User-visible text for the clipboard confirmation and
 * the share chooser comes from LangSet.
 */
package com.torberex.presentation.common.ext

import android.app.DownloadManager
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.torberex.core.ext.toastS
import com.torberex.presentation.common.appName
import com.torberex.presentation.common.langset.LangSet

val Context.animationScale: Float
    get() {
        // Falls back to 1 when the setting is absent; a user setting of 0 turns animations off,
        // which isAnimationOff checks.
        return Settings.Global.getFloat(
            contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f
        )
    }

val Context.isAnimationOff: Boolean
    get() = animationScale == 0f

@JvmName("layoutInflaterOf")
fun Context.getInflater(): LayoutInflater = inflater

fun Context.getColorByResource(id: Int): Int {
    return resources.getColor(id, theme)
}

fun Context.dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

fun Context.displaySize(): Point =
    Point(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)

val Context.screenWidth: Int
    get() = displaySize().x

fun Context.copyToClipboard(text: CharSequence) {
    // "Torberex" is only the clip's label, not part of the copied text.
    val clip = ClipData.newPlainText("Torberex", text)
    copyToClipboard(clip)
}

fun Context.copyToClipboard(clipData: ClipData) {
    val clipboardManager =
        getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    clipboardManager?.setPrimaryClip(clipData)
    // Android 13+ shows its own clipboard confirmation
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
        toastS(LangSet.get("copied_to_clip"))
    }
}

fun Context.share(message: String) {
    val senderWithAppTitle = "[${appName}]"
    // E.g. message "hello" becomes "[appName] hello" with the app name filled in.
    val msg = "$senderWithAppTitle $message"
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(
            Intent.EXTRA_TEXT,
            msg
        )
    }
    // The chooser makes the system show the app picker each time, titled with the localised share
    // label.
    val shareIntent = Intent.createChooser(sendIntent, LangSet.get("share"))
    startActivity(shareIntent)
}

/**
 * The colour resource is resolved once, on first access of value, and reused after that.
 */
fun Context.color(@ColorRes colorRes: Int): Lazy<Int> =
    lazy { ContextCompat.getColor(this, colorRes) }

fun Context.startDownload(url: String, fileName: String) {
    val request = DownloadManager.Request(Uri.parse(url))
    request.setTitle(fileName)
    request.setNotificationVisibility(
        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
    )
    // Saves under fileName in the public Downloads directory, and the system notification stays
    // visible after completion.
    request.setDestinationInExternalPublicDir(
        Environment.DIRECTORY_DOWNLOADS, fileName
    )
    val downloadManager =
        getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    // enqueue returns at once; the transfer itself runs in the system download service.
    downloadManager.enqueue(request)
}

fun Context.openUrlLink(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Masks uiMode down to its night bits, so only an explicit night mode counts; undefined or
 * non-night modes read as false.
 */
val Context.isDarkMode: Boolean
    get() = (
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            ) == Configuration.UI_MODE_NIGHT_YES

fun Context.cancelNotification(id: Int) {
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancel(id)
}

val Context.isOffline: Boolean
    get() {
        // Starting at false means no connectivity service, no active network or no capabilities
        // all end up counting as offline.
        var result = false
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (connectivityManager != null && connectivityManager.activeNetwork != null) {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.apply {
                    result = when {
                        // INTERNET only says the network claims access; VALIDATED means the system
                        // confirmed it reaches the internet, so both are required.
                        hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                                hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) -> true
                        else -> false
                    }
                }
        }
        return !result
    }
