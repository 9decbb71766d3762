/*
 * Supplies service-account credentials for the Speech client, reading them from a bundled raw
 * resource on every call; use closes the stream.
 */
package com.torberex.data.stt

import android.content.Context
import com.torberex.data.R
import com.google.api.gax.core.CredentialsProvider
import com.google.auth.Credentials
import com.google.auth.oauth2.ServiceAccountCredentials

class SpeechCredentialsProvider(private val context: Context) : CredentialsProvider {
    override fun getCredentials(): Credentials {
        val stream = context.resources.openRawResource(R.raw.stt_credential)
        return stream.use { ServiceAccountCredentials.fromStream(it) }
    }
}
