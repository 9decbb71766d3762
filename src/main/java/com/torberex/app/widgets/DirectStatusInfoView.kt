/*
 * Displays a DirectRequest's state as a localized status title, a progress bar and a status icon.
 * updateViews first fills the bar, then picks a string key from the status, changing the bar or
 * icon for some statuses along the way. It then writes the title and may finally load the accepted
 * assignee's photo into the same icon.
 */
package com.torberex.app.widgets

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.widget.ProgressBar
import com.torberex.app.AppIds
import com.torberex.app.R
import com.torberex.app.common.RequestCodes
import com.torberex.app.ext.strRes
import com.torberex.app.network.model.DirectRequest

class DirectStatusInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_direct_status_info, this)
    }

    fun updateViews(directItem: DirectRequest) {
        // The bar starts full; only the TR_ING branch and the fallback branch change it below, so
        // every other listed status shows a full bar.
        findViewById<ProgressBar>(AppIds.Id.progressBar).progress = 100

        findViewById<AppCompatTextView>(AppIds.Id.statusTitleTxt).apply {
            
            val statusId = when(directItem.status) {
                RequestCodes.Status.COMPLETE -> "done"
                RequestCodes.Status.CANCEL,
                RequestCodes.Status.ADMIN_CANCEL -> {
                    // Cancelled states switch the icon to the alert image; the photo load at the
                    // end may still replace it when an accepted assignee exists.
                    this@DirectStatusInfoView.findViewById<AppCompatImageView>(AppIds.Id.statusIconImg).apply {
                        setImageResource(R.drawable.ic_alert)
                    }
                    "cancel_req_tr"
                }
                RequestCodes.Status.MIDDLE_CHECK_ING -> "middle_check_ing"
                RequestCodes.Status.MIDDLE_CHECK_DONE -> "middle_check_upload"
                RequestCodes.Status.TR_ING -> {
                    // Only while translating does the bar follow the request's own progress value.
                    this@DirectStatusInfoView.findViewById<ProgressBar>(AppIds.Id.progressBar).progress = directItem.progress
                    "trans_progress"
                }
                RequestCodes.Status.TR_DONE -> "trans_completed"
                RequestCodes.Status.MODIFY_REQUEST -> "revision_progress"
                RequestCodes.Status.MODIFY_DONE -> "revision_completed"
                RequestCodes.Status.TROUBLE -> "dispute_progress"
                RequestCodes.Status.TR_EXP -> "expired"
                else -> {
                    // Any status not matched above empties the bar, and the title is chosen by the
                    // checks below.
                    this@DirectStatusInfoView.findViewById<ProgressBar>(AppIds.Id.progressBar).progress = 0

                    when {
                        // These checks run in order. A requester with an accepted assignee, or an
                        // assignee whose recvStatus is Y (any case), both get the accept-and-pay
                        // text. A null directPhase fails the third check and lands on
                        // req_estimate.
                        directItem.isMyRequest && directItem.acceptAssignee != null -> "wait_accept_and_pay"
                        directItem.myAssignee?.recvStatus?.equals("Y", true) == true -> "wait_accept_and_pay"
                        directItem.directPhase?.hasEstimateReq() == false -> "req_waiting"
                        else -> "req_estimate"
                    }
                }
            }
            // "%%1" in the localized text stands for the progress percentage
            text = "${statusId.strRes()}".replace("%%1", "${directItem.progress}%", false)
        }

        // The photo loads only when an assignee is accepted and the status is not NEW_REQUEST; the
        // !! on user throws if that assignee has no user.
        if (directItem.acceptAssignee != null && directItem.status != RequestCodes.Status.NEW_REQUEST) {
            ImageLoader.load(context, findViewById(AppIds.Id.statusIconImg), directItem.acceptAssignee!!.user!!.photoUrl)
        }
    }

}
