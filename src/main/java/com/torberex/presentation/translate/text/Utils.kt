/*
 * Opens the system text-to-speech settings screen, or shows a failure toast when no activity
 * handles that action.
 */
package com.torberex.presentation.translate.text

import android.content.Context
import android.content.Intent
import com.torberex.core.ext.toastL
import com.torberex.presentation.common.langset.LangSet

fun moveToTtsSetting(context: Context) {
    val intent = Intent()
    intent.action = "com.android.settings.TTS_SETTINGS"
    // NEW_TASK lets the activity start from a non-Activity context.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

    if (intent.resolveActivity(context.packageManager) == null) {
        context.toastL(LangSet["request_fail"])
        return
    }

    context.startActivity(intent)
}
