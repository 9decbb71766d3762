/*
 * Builds a vertical grid of share buttons, three per row, for whichever apps the ShareIntentDialog
 * resolves from a fixed list of package names. A click stores a one-letter code for the tapped
 * package in snsType and then asks the same dialog to share to that package. When the dialog
 * reports a share through its callback, the view marks itself as shared and passes the stored code
 * to the listener. The grid is built once, in the constructor, so UserCache must already hold the
 * free-request data when the view is created.
 */
package com.torberex.app.legacy.ui.request

import android.content.Context
import android.content.pm.ResolveInfo
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.torberex.app.R
import com.torberex.app.util.KeyboardUtil
import com.torberex.app.util.SnsIconProvider
import com.torberex.app.legacy.ui.ShareIntentDialog
import com.torberex.app.network.model.UserCache
import com.torberex.app.language.ContentIdParser

class SNSShareView : LinearLayout {

    /**
     * Receives the one-letter code of the app that was shared to, for example "t" for the Twitter
     * package.
     */
    interface SnsSelectionListener {
        fun onSnsSelected(snstype: String)
    }

    /**
     * Read only when the share callback fires, so it can be assigned after construction.
     */
    var listener: SnsSelectionListener? = null

    /**
     * Set only by a button click and kept until the next click, so a package missing from the
     * click mapping reuses the previous code, or null if nothing was mapped yet.
     */
    var snsType: String? = null
        private set
    private var shared = false

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
        : super(context, attrs, defStyle) {
        setupShareButtons()
    }

    /**
     * Supplies the two-argument (Context, AttributeSet) signature that layout inflation calls,
     * since the default arguments above are not exposed to Java callers.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    private fun setupShareButtons() {
        orientation = LinearLayout.VERTICAL

        val appList: List<String> = listOf("com.twitter.android",
                                          "com.facebook.katana",
                                          "com.sina.weibo",
                                          "com.tencent.mobileqq",
                                          "com.tencent.mm",
                                          "com.qzone")
        // The share text key is built from langSetNo, so a langSetNo of 3 looks up
        // "share_for_free_req_3".
        val shareDialog: ShareIntentDialog = ShareIntentDialog(this.context, appList,
            UserCache.info.freeTranslateRequest.shareUrl,
            ContentIdParser.getString("share_for_free_req_"
                + UserCache.info.freeTranslateRequest.langSetNo),
            object : ShareIntentDialog.ShareCallback {
                // If no mapped button has been clicked yet, snsType is null and the listener is
                // not called.
                override fun onShare() {
                    shared = true
                    snsType?.let {
                        listener?.onSnsSelected(it)
                    }
                }
            })

        // The order of this list sets each app's grid position, row by row.
        val targetList: List<ResolveInfo> = shareDialog.resolveTargets()
        // Ceiling division by three: 7 targets give 2 full rows plus 1 more, so 3 rows, and 0
        // targets give no rows.
        var lines = targetList.size / 3
        if (targetList.size % 3 != 0) lines++

        val dpMargin = resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
        for (idx in 0 until lines) {
            val ll = KeyboardUtil.createLinearLayout(context, 0)
            ll.setPadding(dpMargin, 0, dpMargin, dpMargin)
            // Only the last row can be short, for example 7 targets leave 1 in the last row, while
            // a remainder of 0, as with 6 targets, means that row is full.
            var numOfApps = if (idx == lines - 1) (targetList.size % 3) else 3
            if (numOfApps == 0) numOfApps = 3

            (0 until numOfApps).forEach {
                // Flattens the row and column into a list index, so the first button of row 2
                // reads index 6.
                val info = targetList[idx * 3 + it]
                val appButton = createAppButton(info)
                appButton.setOnClickListener {
                    when (info.activityInfo.packageName) {
                        "com.twitter.android" -> {
                            snsType = "t"
                        }
                        "com.tencent.mobileqq" -> {
                            snsType = "q"
                        }
                        "com.facebook.katana" -> {
                            snsType = "f"
                        }
                        "com.tencent.mm" -> {
                            snsType = "c"
                        }
                        "com.qzone" -> {
                            snsType = "z"
                        }
                        "com.sina.weibo" -> {
                            snsType = "w"
                        }
                    }

                    // Runs after snsType is assigned so that the dialog's callback sees the code
                    // for this click.
                    shareDialog.shareTo(info.activityInfo.packageName)
                }
                ll.addView(appButton)

            }

            // Pads a short row with an empty view of weight 3 minus the button count, so a lone
            // button keeps a third of the width instead of stretching.
            if (numOfApps != 3) {
                val lastView = LinearLayout(context)
                lastView.layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, (3 - numOfApps).toFloat())
                ll.addView(lastView)
            }
            addView(ll)
        }
    }

    /**
     * Each button takes weight 1 of its row and shows a 45 dp icon, which stays empty when
     * SnsIconProvider has no resource for the package.
     */
    private fun createAppButton(info: ResolveInfo): LinearLayout {
        val appLl = LinearLayout(context)
        appLl.layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        appLl.orientation = LinearLayout.VERTICAL
        appLl.gravity = Gravity.CENTER_HORIZONTAL

        val ivAppLogo = ImageView(context)
        ivAppLogo.layoutParams = LinearLayout.LayoutParams(
                        KeyboardUtil.dpToPx(ivAppLogo.context, 45.0),
                        KeyboardUtil.dpToPx(ivAppLogo.context, 45.0))

        val packageName: String = info.activityInfo.packageName
        SnsIconProvider.getIconRes(packageName)
            ?.let { ivAppLogo.setImageResource(it) }

        (ivAppLogo.layoutParams as LinearLayout.LayoutParams).bottomMargin = ivAppLogo.resources.getDimensionPixelSize(R.dimen.activity_half_margin)
        appLl.addView(ivAppLogo)
        return appLl
    }
}
