/*
 * A shared callback that ignores the option id it receives.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

private object SttQcPlayLoadedIntCallback : Function1<Int, Unit> {
    override fun invoke(optionId: Int) = Unit
}
