/*
 * Builds the two NavDirections that leave the present-waiting screen, one to the result screen and
 * one to the received screen. Callers can reach them only through the companion factories, because
 * the constructor and both direction classes are private. When navigating, the NavController reads
 * actionId to choose the graph action and arguments to get a Bundle of the five values under
 * snake_case keys. Both directions carry the same values and keys and differ only in their action
 * id.
 */
package com.torberex.presentation.arcade.screen.speaking.presentwaiting

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R

class PresentWaitingFragmentDirections private constructor() {
    /**
     * As a data class, two directions built from equal values compare equal.
     */
    private data class ActionPresentWaitingFragmentToPresentReceivedFragment(
        val lottieUrl: String,
        val totalPoint: Int,
        val expectedPoint: Int,
        val bonusExp: Int,
        val bonusPoint: Int
    ) : NavDirections {
        override val actionId = R.id.action_presentWaitingFragment_to_presentReceivedFragment

        /**
         * A new Bundle is built on every access, so a receiver that changes it does not alter this
         * object's values.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("lottie_url", lottieUrl)
                result.putInt("total_point", totalPoint)
                result.putInt("expected_point", expectedPoint)
                result.putInt("bonus_exp", bonusExp)
                result.putInt("bonus_point", bonusPoint)
                return result
            }
    }

    private data class ActionPresentWaitingFragmentToPresentResultFragment(
        val lottieUrl: String,
        val totalPoint: Int,
        val expectedPoint: Int,
        val bonusExp: Int,
        val bonusPoint: Int
    ) : NavDirections {
        override val actionId = R.id.action_presentWaitingFragment_to_presentResultFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("lottie_url", lottieUrl)
                result.putInt("total_point", totalPoint)
                result.putInt("expected_point", expectedPoint)
                result.putInt("bonus_exp", bonusExp)
                result.putInt("bonus_point", bonusPoint)
                return result
            }
    }

    companion object {
        /**
         * Takes the same five parameters in the same order as the received-screen factory.
         */
        fun actionPresentWaitingFragmentToPresentResultFragment(
            lottieUrl: String,
            totalPoint: Int,
            expectedPoint: Int,
            bonusExp: Int,
            bonusPoint: Int
        ): NavDirections = ActionPresentWaitingFragmentToPresentResultFragment(
            lottieUrl,
            totalPoint,
            expectedPoint,
            bonusExp,
            bonusPoint
        )

        fun actionPresentWaitingFragmentToPresentReceivedFragment(
            lottieUrl: String,
            totalPoint: Int,
            expectedPoint: Int,
            bonusExp: Int,
            bonusPoint: Int
        ): NavDirections = ActionPresentWaitingFragmentToPresentReceivedFragment(
            lottieUrl,
            totalPoint,
            expectedPoint,
            bonusExp,
            bonusPoint
        )
    }
}
