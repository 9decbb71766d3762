/*
 * A private lambda that takes one Int, ignores it and does nothing.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

@Suppress("SpellCheckingInspection")
private val TutorialLoadedScreen1 = { _: Int -> }
