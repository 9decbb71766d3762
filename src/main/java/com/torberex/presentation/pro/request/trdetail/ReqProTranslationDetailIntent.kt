/*
 * Describes the actions the pro translation detail screen can send: some carry a request id or the
 * tapped assignee, and the rest carry nothing.
 */
package com.torberex.presentation.pro.request.trdetail

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.model.pro.Assignee

sealed interface ReqProTranslationDetailIntent: ViewIntent {
    @JvmInline
    value class Setup(val reqId: Long): ReqProTranslationDetailIntent

    @JvmInline
    value class Refresh(val reqId: Long): ReqProTranslationDetailIntent
    
    @JvmInline
    value class AssigneeItemClicked(val assignee: Assignee) : ReqProTranslationDetailIntent

    /**
     * Has no payload, so every instance compares equal and prints as its name.
     */
    data object AutoCancellationTimeout: ReqProTranslationDetailIntent

    data object RequestInfoClicked : ReqProTranslationDetailIntent
}
