/*
 * Decides at launch between starting the app directly and showing a terms dialog, and reports
 * pause and resume to MobclickAgent. startApp either runs UMConfigure.init and then the base
 * class's startApp, or shows a lazily built, non-cancelable terms dialog. That dialog's agree
 * button calls ServiceInfoPreferences.setTermsAgreed and then the base startApp. Its disagree
 * button opens a second dialog that can close the app's task or open the service terms. Links
 * inside the terms text open TermsActivity for the matching TermsType.
 */
package com.torberex.app.ui.intro

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.torberex.app.R
import com.torberex.app.ext.NetworkExt
import com.torberex.app.ui.common.TermsActivity
import com.torberex.app.ui.common.viewmodel.TermsType
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import preferences.ServiceInfoPreferences

class IntroActivity : BaseActivity() {
    /**
     * Built once on first use. finishAffinity closes this activity and the activities below it in
     * the task that share its affinity. Either button also dismisses the dialog.
     */
    private val leaveDialog by lazy {
        AlertDialog.Builder(this)
            .setMessage(R.string.terms_desc_sub)
            .setNegativeButton(R.string.terms_leave) { _, _ ->
                finishAffinity()
            }
            .setPositiveButton(R.string.terms_view) { _, _ ->
                startActivity(
                    TermsActivity.createIntent(
                        this,
                        TermsType.Service
                    )
                )
            }.create()
    }

    private val termsDialog by lazy {
        AlertDialog.Builder(this)
            .setTitle(R.string.terms_title)
            .setMessage(HtmlCompat.fromHtml(getString(R.string.terms_desc), 0))
            .setNegativeButton(R.string.terms_disagree, null)
            .setPositiveButton(R.string.terms_agree) { _, _ ->
                ServiceInfoPreferences.setTermsAgreed(false)
                // Calling super skips this class's override, so UMConfigure.init is not run on
                // this path and the terms dialog is not checked again.
                super.startApp()
            }
            .setCancelable(false)
            .create().also { dialog ->
                dialog.setOnShowListener {
                    // The buttons and the message view exist only after the dialog is shown, so
                    // they are wired up here rather than in the builder.
                    with(dialog) {
                        // The negative button opens the leave dialog instead of only dismissing
                        getButton(AlertDialog.BUTTON_NEGATIVE)
                            .setOnClickListener {
                                showLeaveDialog()
                            }

                        findViewById<TextView>(android.R.id.message)?.let { tv ->
                            tv.movementMethod = LinkMovement(object : LinkMovement.LinkClickListener {
                                override fun onLinkClick(url: String) {
                                    // The clicked URL must equal a TermsType url() exactly; any
                                    // other link does nothing.
                                    when(url) {
                                        TermsType.Service.url() -> TermsType.Service
                                        TermsType.Privacy.url() -> TermsType.Privacy
                                        else -> null
                                    }?.let { terms ->
                                        startActivity(
                                            TermsActivity.createIntent(this@IntroActivity, terms)
                                        )
                                    }
                                }
                            })
                        }
                    }
                }
            }
    }

    private fun showLeaveDialog() {
        // The isShowing check stops repeated disagree taps from showing the same dialog again.
        if (!leaveDialog.isShowing) leaveDialog.show()
    }

    override fun startApp() {
        if (!NetworkExt.isOnline() || !ServiceInfoPreferences.isTermsAgreed()) {
            UMConfigure.init(
                this,
                resources.getString(R.string.umeng_key),
                resources.getString(R.string.store_name),
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            super.startApp()
        } else {
            // The lazy property builds the dialog once, and isShowing stops a second show if
            // startApp runs again.
            if (!termsDialog.isShowing) termsDialog.show()
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }
}
