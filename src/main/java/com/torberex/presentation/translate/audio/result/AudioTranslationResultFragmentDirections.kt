/*
 * Builds the navigation actions that leave the audio translation result screen. Four actions carry
 * a LiteRequestArgument, and one carries no arguments. Callers use the companion factory
 * functions, which return plain NavDirections while the concrete classes stay private. Each
 * argument-carrying action rebuilds its Bundle whenever arguments is read. It stores the data
 * under the key "data", as a Parcelable if possible, else as a Serializable, and otherwise it
 * throws. Destinations must read the same key.
 */
package com.torberex.presentation.translate.audio.result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.translate.R
import java.io.Serializable

/**
 * The constructor is private, so this class is never instantiated, and only its companion
 * functions are used.
 */
class AudioTranslationResultFragmentDirections private constructor() {
    /**
     * As data classes, two actions holding equal data compare equal.
     */
    private data class ActionAudioTranslationResultToLiteRequest(
        val data: LiteRequestArgument
    ) : NavDirections {
        /**
         * Must match the id of an action defined in the navigation graph, or navigation with these
         * directions fails.
         */
        override val actionId: Int = R.id.action_audioTranslationResult_to_lite_request

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The choice depends on the declared class LiteRequestArgument, not on the runtime
                // instance. If it implements both interfaces, Parcelable wins.
                if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putParcelable("data", data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putSerializable("data", data as Serializable)
                } else {
                    // This is thrown when arguments is read, such as during navigation, not when
                    // the directions object is created.
                    throw UnsupportedOperationException(LiteRequestArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Packs its data exactly like the lite request action, and only the action id differs.
     */
    private data class ActionAudioTranslationResultToLiteRequestGuide(
        val data: LiteRequestArgument
    ) : NavDirections {
        override val actionId: Int = R.id.action_audioTranslationResult_to_liteRequestGuide

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    // The destination finds the argument under the same "data" key as in the other
                    // actions.
                    result.putParcelable("data", data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putSerializable("data", data as Serializable)
                } else {
                    throw UnsupportedOperationException(LiteRequestArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same packing as the other data-carrying actions, but tied to the similarTr action id.
     */
    private data class ActionAudioTranslationResultToSimilarTr(
        val data: LiteRequestArgument
    ) : NavDirections {
        override val actionId: Int = R.id.action_audioTranslationResult_to_similarTr

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putParcelable("data", data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putSerializable("data", data as Serializable)
                } else {
                    throw UnsupportedOperationException(LiteRequestArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same packing again, but bound to the otherMt action id.
     */
    private data class ActionAudioTranslationResultToOtherMt(
        val data: LiteRequestArgument
    ) : NavDirections {
        override val actionId: Int = R.id.action_audioTranslationResult_to_otherMt

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putParcelable("data", data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putSerializable("data", data as Serializable)
                } else {
                    throw UnsupportedOperationException(LiteRequestArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Each factory returns the NavDirections interface, so callers cannot depend on the
         * private action types.
         */
        fun actionAudioTranslationResultToLiteRequest(data: LiteRequestArgument): NavDirections =
            ActionAudioTranslationResultToLiteRequest(data)

        fun actionAudioTranslationResultToLiteRequestGuide(data: LiteRequestArgument): NavDirections =
            ActionAudioTranslationResultToLiteRequestGuide(data)

        fun actionAudioTranslationResultToSimilarTr(data: LiteRequestArgument): NavDirections =
            ActionAudioTranslationResultToSimilarTr(data)

        fun actionAudioTranslationResultToOtherMt(data: LiteRequestArgument): NavDirections =
            ActionAudioTranslationResultToOtherMt(data)

        /**
         * ActionOnlyNavDirections carries only the action id and an empty argument bundle, so the
         * destination receives no "data" key.
         */
        fun actionAudioTranslationResultToAiPlusGuideFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_audioTranslationResult_to_aiPlusGuideFragment)
    }
}
