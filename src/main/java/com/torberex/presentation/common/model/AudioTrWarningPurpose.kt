/*
 * Lists three warning purposes, DeleteAudio, ModifyOrigin and ClearOrigin, with no associated
 * data.
 */
package com.torberex.presentation.common.model

enum class AudioTrWarningPurpose {
    DeleteAudio, ModifyOrigin,
    ClearOrigin
}
