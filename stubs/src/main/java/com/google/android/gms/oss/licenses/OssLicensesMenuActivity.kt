/*
 * Stand-in for Google Play services' open-source licences screen
 * (com.google.android.gms:play-services-oss-licenses), which the registry does not serve. It shows
 * the title that the app sets and the licence notices that the build packs as the raw resource
 * "third_party_licenses" (none when the build packs none). Only the members that the app calls.
 */
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView

class OssLicensesMenuActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityTitle?.let { title = it }
        val resId = resources.getIdentifier("third_party_licenses", "raw", packageName)
        val notices = if (resId != 0) {
            resources.openRawResource(resId).bufferedReader().use { it.readText() }
        } else {
            ""
        }
        setContentView(ScrollView(this).apply { addView(TextView(context).apply { text = notices }) })
    }

    companion object {
        private var activityTitle: String? = null

        @JvmStatic
        fun setActivityTitle(title: String) {
            activityTitle = title
        }
    }
}
