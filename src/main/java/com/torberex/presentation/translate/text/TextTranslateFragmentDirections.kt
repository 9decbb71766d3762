/*
 * Builds the NavDirections for navigations that leave the text translation screen. Four private
 * data classes each pair a fixed action id with one LiteRequestArgument stored under the key
 * "data". A fifth action carries no arguments and uses ActionOnlyNavDirections. Because the
 * classes and the outer constructor are private, the companion factories are the only way to
 * obtain these objects. A NavController reads actionId and arguments from the result.
 */
package com.torberex.presentation.translate.text

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.translate.R
import java.io.Serializable

/**
 * Never instantiated; it only groups the companion factories.
 */
class TextTranslateFragmentDirections private constructor() {
  /**
   * Being a data class, two directions built with equal data compare equal.
   */
  private data class ActionTextTranslateFragmentToOtherMt(
    val data: LiteRequestArgument,
  ) : NavDirections {
    override val actionId: Int = R.id.action_textTranslateFragment_to_otherMt

    /**
     * A getter, so a fresh Bundle is built on every access rather than cached.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The branch depends on LiteRequestArgument's declared class, not on the runtime value, so
        // every call takes the same path. Parcelable is tested first, so a type implementing both
        // interfaces is stored as Parcelable. The suppression covers casts the type system cannot
        // prove.
        if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          // This is reached only when arguments is read, at navigation time, not when the
          // direction is created.
          throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same layout as the OtherMt action, differing only in the action id; the destination must read
   * the key "data".
   */
  private data class ActionTextTranslateFragmentToSimilarTr(
    val data: LiteRequestArgument,
  ) : NavDirections {
    override val actionId: Int = R.id.action_textTranslateFragment_to_similarTr

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same "data" packing as the other argument-carrying actions, targeting the lite request guide
   * action id.
   */
  private data class ActionTextTranslateFragmentToLiteRequestGuide(
    val data: LiteRequestArgument,
  ) : NavDirections {
    override val actionId: Int = R.id.action_textTranslateFragment_to_liteRequestGuide

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same "data" packing again, differing only in the action id.
   */
  private data class ActionTextTranslateFragmentToLiteRequest(
    val data: LiteRequestArgument,
  ) : NavDirections {
    override val actionId: Int = R.id.action_textTranslateFragment_to_lite_request

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionTextTranslateFragmentToOtherMt(data: LiteRequestArgument): NavDirections =
        ActionTextTranslateFragmentToOtherMt(data)

    fun actionTextTranslateFragmentToSimilarTr(data: LiteRequestArgument): NavDirections =
        ActionTextTranslateFragmentToSimilarTr(data)

    fun actionTextTranslateFragmentToLiteRequestGuide(data: LiteRequestArgument): NavDirections =
        ActionTextTranslateFragmentToLiteRequestGuide(data)

    fun actionTextTranslateFragmentToLiteRequest(data: LiteRequestArgument): NavDirections =
        ActionTextTranslateFragmentToLiteRequest(data)

    /**
     * Carries no arguments; ActionOnlyNavDirections supplies an empty Bundle.
     */
    fun actionTextTranslationToAiPlusGuideFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_textTranslation_to_aiPlusGuideFragment)
  }
}
