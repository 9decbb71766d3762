/*
 * Intents the filter screen's view sends. One seeds the screen with incoming options, four report
 * the checked radio-button view id for one filter group each, and two carry no data for the reset
 * and apply actions.
 */
package com.torberex.presentation.arcade.screen.filter

import androidx.annotation.IdRes
import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.arcade.model.ArcadeHistoryFilterOptions

sealed interface ArcadeHistoryFilterIntent : ViewIntent {
  @JvmInline
  value class SetUp(val options: ArcadeHistoryFilterOptions) : ArcadeHistoryFilterIntent

  /**
   * The payload is a view id such as R.id.rb_date_today, not a filter value.
   */
  @JvmInline
  value class DateSelected(@IdRes val selectedViewId: Int) : ArcadeHistoryFilterIntent

  @JvmInline
  value class StatusSelected(@IdRes val selectedViewId: Int) : ArcadeHistoryFilterIntent

  @JvmInline
  value class CardTypeSelected(@IdRes val selectedViewId: Int) : ArcadeHistoryFilterIntent

  @JvmInline
  value class ContentTypeSelected(@IdRes val selectedViewId: Int) : ArcadeHistoryFilterIntent

  data object ResetClicked: ArcadeHistoryFilterIntent

  data object ApplyClicked: ArcadeHistoryFilterIntent
}
