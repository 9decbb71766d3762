/*
 * Builds the navigation action from the sending-estimate screen to the deadline-extension screen.
 * The action carries the original deadline and the newly chosen deadline as two longs.
 */
package com.torberex.presentation.pro.sendingestimate

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torberex.presentation.pro.R

class SendingEstimateFragmentDirections private constructor() {
    private data class ActionSendingEstimateToExtendDeadline(
        val originDeadLine: Long,
        val deadline: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_sendingEstimate_to_extendDeadline

        /**
         * A new Bundle is built on every read. The destination must read the same key strings, or
         * its arguments come back missing.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("originDeadLine", this.originDeadLine)
            result.putLong("deadline", this.deadline)
            return result
        }
    }

    companion object {
        fun actionSendingEstimateToExtendDeadline(originDeadLine: Long, deadline: Long):
                NavDirections = ActionSendingEstimateToExtendDeadline(originDeadLine,
                deadline)
    }
}
