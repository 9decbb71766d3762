/*
 * Reports whether a tweet has playable speech: a player URL and status "Y".
 */
@file:JvmName("TweetSpeechKt")

package com.torberex.app.network.model

fun TweetSpeech.isSpeechExist(): Boolean = this.playerUrl != null && this.status == "Y"
