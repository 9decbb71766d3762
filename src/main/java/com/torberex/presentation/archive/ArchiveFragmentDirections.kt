/*
 * Builds the navigation action from the archive screen to its filter screen and carries the
 * current filter options and feed type with it. The outer class cannot be instantiated, and the
 * action class is private, so the companion factory is the only way to obtain the action. Each
 * read of arguments builds a new Bundle. Each value is stored as Parcelable or Serializable,
 * depending on which interface its declared class implements.
 */
package com.torberex.presentation.archive

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.domain.enums.FeedType
import com.torberex.presentation.common.archive.ArchiveFilterOptions
import java.io.Serializable

public class ArchiveFragmentDirections private constructor() {

  private data class ActionArchiveToArchiveFilter(
    public val options: ArchiveFilterOptions,
    public val feedType: FeedType,
  ) : NavDirections {
    /**
     * Navigation uses this id to find the destination, so it must match the action declared in the
     * navigation resources.
     */
    public override val actionId: Int = R.id.action_archive_to_archiveFilter

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The check is on the declared class, not on the runtime value, so every call takes the
        // same branch.
        if (Parcelable::class.java.isAssignableFrom(ArchiveFilterOptions::class.java)) {
          result.putParcelable("options", this.options as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArchiveFilterOptions::class.java)) {
          result.putSerializable("options", this.options as Serializable)
        } else {
          // Thrown on every read of arguments if ArchiveFilterOptions implements neither
          // interface.
          throw UnsupportedOperationException(ArchiveFilterOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(FeedType::class.java)) {
          // An enum FeedType would take the Serializable branch unless it also implements
          // Parcelable, because every JVM enum is Serializable.
          result.putParcelable("feedType", this.feedType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FeedType::class.java)) {
          result.putSerializable("feedType", this.feedType as Serializable)
        } else {
          throw UnsupportedOperationException(FeedType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Takes the filter options and feed type and returns them as a NavDirections for the
     * navigation controller.
     */
    public fun actionArchiveToArchiveFilter(options: ArchiveFilterOptions, feedType: FeedType):
        NavDirections = ActionArchiveToArchiveFilter(options, feedType)
  }
}
