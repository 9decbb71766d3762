/*
 * Builds the NavDirections for each navigation action leaving the play screen, which go to the
 * edit, banned, timeout and empty-card destinations. Each private data class pairs a fixed R.id
 * action id with an arguments Bundle whose keys the destination must read under the same strings.
 * The classes are private, so callers can only obtain them through the companion factories, which
 * return them typed as plain NavDirections. The timeout action carries no arguments, so it uses
 * ActionOnlyNavDirections instead of a custom class.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R

class SttQcPlayFragmentDirections private constructor() {
    /**
     * As a data class with Array fields, its generated equals and hashCode compare origins,
     * targets and answers by array identity, not by content.
     */
    private data class ActionSttQcPlayFragmentToSttQcEditFragment(
        val origins: Array<String>,
        val targets: Array<String>,
        val answers: Array<String>,
        val voiceFileUrl: String,
        val isOriginArabic: Boolean,
        val isTutorial: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_sttQcPlayFragment_to_sttQcEditFragment

        override val arguments: Bundle
            get() {
                // The getter builds a new Bundle on every read, so later changes to a returned
                // Bundle do not affect this object.
                val result = Bundle()
                result.putStringArray("origins", this.origins)
                result.putStringArray("targets", this.targets)
                result.putStringArray("answers", this.answers)
                // is_tutorial is always written, even when it holds the default false, so the
                // destination always finds the key.
                result.putBoolean("is_tutorial", this.isTutorial)
                result.putString("voice_file_url", this.voiceFileUrl)
                result.putBoolean("is_origin_arabic", this.isOriginArabic)
                return result
            }
    }

    private data class ActionSttQcPlayFragmentToBannedFragment(
        val lottieUrl: String,
        val restrictedHour: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_sttQcPlayFragment_to_bannedFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("lottie_url", this.lottieUrl)
                // restrictedHour is passed through unchanged as an Int under "restricted_hour",
                // with no range check here.
                result.putInt("restricted_hour", this.restrictedHour)
                return result
            }
    }

    private data class ActionSttQcPlayFragmentToEmptyCardFragment(
        val lottieUrl: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_sttQcPlayFragment_to_emptyCardFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("lottie_url", this.lottieUrl)
                return result
            }
    }

    companion object {
        /**
         * isTutorial defaults to false for Kotlin callers, but Java callers must pass all six
         * arguments because the function has no JvmOverloads.
         */
        fun actionSttQcPlayFragmentToSttQcEditFragment(
            origins: Array<String>,
            targets: Array<String>,
            answers: Array<String>,
            voiceFileUrl: String,
            isOriginArabic: Boolean,
            isTutorial: Boolean = false
        ): NavDirections = ActionSttQcPlayFragmentToSttQcEditFragment(origins, targets, answers,
                voiceFileUrl, isOriginArabic, isTutorial)

        fun actionSttQcPlayFragmentToBannedFragment(lottieUrl: String,
                restrictedHour: Int): NavDirections =
                ActionSttQcPlayFragmentToBannedFragment(lottieUrl, restrictedHour)

        /**
         * The returned directions carry only the action id and no argument values.
         */
        fun actionSttQcPlayFragmentToTimeoutFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_sttQcPlayFragment_to_timeoutFragment)

        fun actionSttQcPlayFragmentToEmptyCardFragment(lottieUrl: String): NavDirections =
                ActionSttQcPlayFragmentToEmptyCardFragment(lottieUrl)
    }
}
