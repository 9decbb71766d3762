/*
 * Returns the activity's intent extras as navigation arguments. It fails fast with an
 * IllegalStateException that names the activity when either the intent or its extras are null.
 */
package com.torberex.app.viewv2.translate

import android.app.Activity
import android.os.Bundle

class NavArgsBundleProvider(private val activity: Activity) {

    operator fun invoke(): Bundle {
        val intent = checkNotNull(activity.intent) {
            "Activity $activity has a null Intent"
        }
        return checkNotNull(intent.extras) {
            "Activity $activity has null extras in $intent"
        }
    }
}
