/*
 * Provides another no-argument callback whose invoke does nothing at all.
 */
package com.torberex.presentation.arcade.screen.speaking.play.component

private object RecordDoneSpeakingBottombarNoOp3 : () -> Unit {
    override fun invoke() {}
}
