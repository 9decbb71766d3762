/*
 * Lists the events the lite request guide screen accepts: a Setup that carries the screen's
 * argument, and the checkbox, close, request and request confirmation actions.
 */
package com.torberex.presentation.translate.literequestguide

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.common.lite.LiteRequestArgument

sealed interface LiteRequestGuideIntent : ViewIntent {
  @JvmInline
  value class Setup(val data: LiteRequestArgument) : LiteRequestGuideIntent

  data object DoNotShowAnymoreChecked : LiteRequestGuideIntent

  data object CloseBtnClicked : LiteRequestGuideIntent

  data object RequestBtnClicked : LiteRequestGuideIntent

  data object RequestConfirm : LiteRequestGuideIntent
}
