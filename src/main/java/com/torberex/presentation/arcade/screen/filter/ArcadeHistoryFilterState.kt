/*
 * Holds the chosen value for each of four filter groups and derives the radio-button id that
 * should be checked for each group. Every default maps to that group's "all" button, for example
 * ArcadeDateFilter.All to R.id.rb_date_all. The ids are nullable only where some enum values have
 * no button.
 */
package com.torberex.presentation.arcade.screen.filter

import com.torberex.core.mvi.ViewState
import com.torberex.domain.enums.ArcadeContentType
import com.torberex.domain.enums.ArcadeDateFilter
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity
import com.torberex.presentation.arcade.R

data class ArcadeHistoryFilterState(
  val dateType: ArcadeDateFilter = ArcadeDateFilter.All,
  val statusType: ArcadeStatus = ArcadeStatus.None,
  val cardType: ArcadeCardTypeEntity = ArcadeCardTypeEntity.Undefined,
  val contentType: ArcadeContentType = ArcadeContentType.Undefined
) : ViewState {
  /**
   * This is an exhaustive when with no else branch, so a new enum entry has to be mapped here
   * before the code compiles.
   */
  val dateId get() = when (dateType) {
    ArcadeDateFilter.All -> R.id.rb_date_all
    ArcadeDateFilter.Today -> R.id.rb_date_today
  }

  // Statuses without a radio button map to null
  val statusId get() = when (statusType) {
    ArcadeStatus.None -> R.id.rb_status_all
    ArcadeStatus.Pending -> R.id.rb_status_pending
    ArcadeStatus.Pass -> R.id.rb_status_pass
    ArcadeStatus.Fail -> R.id.rb_status_fail
    ArcadeStatus.Objection -> R.id.rb_status_objection
    ArcadeStatus.MachineTranslation, ArcadeStatus.ObjectionPending,
    ArcadeStatus.ObjectionAccept, ArcadeStatus.ObjectionDeny -> null
  }

  /**
   * Every card type has a button, so cardTypeId is never null.
   */
  val cardTypeId get() = when (cardType) {
    ArcadeCardTypeEntity.Undefined -> R.id.rb_type_all
    ArcadeCardTypeEntity.Dictation -> R.id.rb_type_dictation
    ArcadeCardTypeEntity.Translate -> R.id.rb_type_translation
    ArcadeCardTypeEntity.Chat -> R.id.rb_type_chat
    ArcadeCardTypeEntity.QC -> R.id.rb_type_qc
    ArcadeCardTypeEntity.ImageCollect -> R.id.rb_type_image_collect
  }

  val contentTypeId get() = when (contentType) {
    ArcadeContentType.Undefined -> R.id.rb_request_all
    ArcadeContentType.Text -> R.id.rb_request_text
    // Image and ImageCollect share one button, so the id alone can't tell which of the two was
    // set.
    ArcadeContentType.Image, ArcadeContentType.ImageCollect -> R.id.rb_request_image
    ArcadeContentType.Video -> R.id.rb_request_video
    // Audio has no button and yields null, which makes contentTypeId nullable like statusId.
    ArcadeContentType.Audio -> null
    ArcadeContentType.Chat -> R.id.rb_request_chat
  }
}
