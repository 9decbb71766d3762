/*
 * A private lambda that takes no arguments and does nothing.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

@Suppress("SpellCheckingInspection")
private val TutorialLoadedScreen10 = { }
