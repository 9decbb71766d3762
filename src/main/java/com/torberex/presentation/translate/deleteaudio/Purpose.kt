/*
 * Names the actions a warning dialog can be confirmed for, and so decides which use case
 * confirming runs.
 */
package com.torberex.presentation.translate.deleteaudio

enum class Purpose {
    DeleteAudio, ModifyOrigin, ClearOrigin, ;
}
