/*
 * Lists the user actions and events the proofread detail screen sends to its view model; only
 * FetchDetail carries data, the id of the detail to load.
 */
package com.torberex.presentation.pro.request.pfdetail

import com.torberex.core.mvi.ViewIntent

sealed interface ReqProProofreadDetailIntent : ViewIntent {
    object OnClickRequestSummary : ReqProProofreadDetailIntent
    data class FetchDetail(val id: Long) : ReqProProofreadDetailIntent
    object OnItemClicked : ReqProProofreadDetailIntent
    object OnClickRequesterProfile : ReqProProofreadDetailIntent
    object AutoCancellationTimeout : ReqProProofreadDetailIntent
    object Refresh : ReqProProofreadDetailIntent
}
