package com.torberex.presentation.arcade.screen.speaking.play.component

// No-op callbacks used by RecordDoneSpeakingBottombar
private object RecordDoneSpeakingBottombarNoOp1 : () -> Unit {
    /**
     * Being an object, every use shares one instance; invoking it does nothing.
     */
    override fun invoke() {}
}
