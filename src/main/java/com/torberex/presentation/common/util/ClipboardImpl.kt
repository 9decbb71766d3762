/*
 * Implements Clipboard on top of Android's ClipboardManager. Each failure is swallowed, so reads
 * yield an empty string and writes or clears quietly do nothing.
 */
package com.torberex.presentation.common.util

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import com.torberex.core.ext.toastS
import com.torberex.presentation.common.appName
import com.torberex.presentation.common.langset.LangSet
import javax.inject.Inject

class ClipboardImpl @Inject constructor(
    private val context: Context,
    private val clipboardManager: ClipboardManager
): Clipboard {
    override fun getPrimaryClip(): String = try {
        if (clipboardManager.hasPrimaryClip()) {
            // Only the first item's text is read; a missing clip, item or text gives "".
            clipboardManager.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
        } else ""
    } catch (e: Exception) { "" }

    override fun copyToClipboard(text: String) {
        try {
            // The clip is labeled with appName.
            val clipData = ClipData.newPlainText(appName, text)
            clipboardManager.setPrimaryClip(clipData)
            // A toast confirms the copy only up to API level 32; from Android 13 the system shows
            // its own copy notice.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                context.toastS(LangSet.get("copied_to_clip"))
            }
        } catch (e: Exception) {}
    }

    override fun clearPrimaryClip() {
        try {
            if (clipboardManager.hasPrimaryClip()) {
                // The clip is cleared only when it is plain text or HTML; clips of any other MIME
                // type stay in place.
                if (clipboardManager.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true ||
                    clipboardManager.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML) == true) {
                    clipboardManager.clearPrimaryClip()
                }
            }
        } catch (e: Exception) {}
    }
}
