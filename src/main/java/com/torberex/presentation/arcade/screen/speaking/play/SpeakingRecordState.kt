/*
 * Lists the recorder phases that the play screen's success state nests: not initialized, idle,
 * recording and done.
 */
package com.torberex.presentation.arcade.screen.speaking.play

interface SpeakingRecordState {

    data object NotInitialized : SpeakingRecordState

    data object Idle : SpeakingRecordState

    /**
     * A Recording built with defaults starts at zero volume and time, with the red light on.
     */
    data class Recording(
        val currentVolume: Int = 0,
        val currentTime: Long = 0,
        val prevTime: Long = 0,
        val isRedLightOn: Boolean = true
    ) : SpeakingRecordState

    data class Done(
        val fileUrl: String = "http://recordings.example/crowd/202402/15/11704582175009.wav",
        val errorMessage: String = "",
        val suggestMessage: String = ""
    ) : SpeakingRecordState

}
