/*
 * Builds the four navigation actions that lead away from the text translation screen, each
 * carrying one LiteRequestArgument. A caller picks a factory in the companion object and hands the
 * returned NavDirections to navigation, which uses actionId to choose the action and arguments to
 * get a Bundle holding the value under the key "data". The four private action classes differ only
 * in their action id. The private constructor leaves the companion factories as the only way in.
 */
package com.torberex.presentation.translate.text

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.translate.R
import java.io.Serializable

class TextTranslationFragmentDirections private constructor() {
    companion object {
        /**
         * Each factory returns the private class behind the NavDirections interface, so callers
         * see only the id and the argument bundle.
         */
        fun actionTextTranslationToLiteRequest(
            data: LiteRequestArgument
        ): NavDirections = ActionTextTranslationToLiteRequest(data)

        fun actionTextTranslationToLiteRequestGuide(
            data: LiteRequestArgument
        ): NavDirections = ActionTextTranslationToLiteRequestGuide(data)

        fun actionTextTranslationToOtherMt(
            data: LiteRequestArgument
        ): NavDirections = ActionTextTranslationToOtherMt(data)

        fun actionTextTranslationToSimilarTr(
            data: LiteRequestArgument
        ): NavDirections = ActionTextTranslationToSimilarTr(data)
    }

    /**
     * As a data class, two instances wrapping equal data compare equal and share a hash code.
     */
    private data class ActionTextTranslationToLiteRequest(
        val data: LiteRequestArgument
    ) : NavDirections {
        /**
         * The id is fixed for each class and comes from this module's generated R class.
         */
        override val actionId: Int = R.id.action_textTranslation_to_lite_request

        override val arguments: Bundle
            /**
             * The suppression silences the compiler warning on the casts below, which run only
             * after the matching reflective check has passed.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                // A new Bundle is built on every read, so changing a returned Bundle does not
                // affect later reads.
                val result = Bundle()
                // The check runs on the class at run time, and Parcelable is tried first, so a
                // type that implements both interfaces is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    // Reached only if LiteRequestArgument implements neither interface; the
                    // exception is thrown each time arguments is read, not when the action is
                    // created.
                    throw UnsupportedOperationException(LiteRequestArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionTextTranslationToLiteRequestGuide(
        val data: LiteRequestArgument
    ) : NavDirections {
        /**
         * Same bundle logic as the action above; only this id differs.
         */
        override val actionId: Int = R.id.action_textTranslation_to_liteRequestGuide

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(LiteRequestArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionTextTranslationToOtherMt(
        val data: LiteRequestArgument
    ) : NavDirections {
        /**
         * Same bundle logic again; this id selects the otherMt action.
         */
        override val actionId: Int = R.id.action_textTranslation_to_otherMt

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(LiteRequestArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionTextTranslationToSimilarTr(
        val data: LiteRequestArgument
    ) : NavDirections {
        /**
         * Same bundle logic again; this id selects the similarTr action.
         */
        override val actionId: Int = R.id.action_textTranslation_to_similarTr

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(LiteRequestArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
