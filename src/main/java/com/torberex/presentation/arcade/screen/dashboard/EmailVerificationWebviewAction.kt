/*
 * Opens a webview for the address derived from a VERIFY_EMAIL event's email, with an empty second
 * argument.
 */
package com.torberex.presentation.arcade.screen.dashboard

import com.torberex.presentation.common.ext.addHttpsIfNotExist
import com.torberex.presentation.common.ext.createEmailPlatformAddressForChina
import com.torberex.presentation.common.model.DialogEvent

internal class EmailVerificationWebviewAction(
    private val event: DialogEvent,
    private val onNavigateToWebview: (String, String) -> Unit
) : () -> Unit {

    override fun invoke() {
        // Any other event type makes this cast throw.
        val email = (event as DialogEvent.VERIFY_EMAIL).email
            .createEmailPlatformAddressForChina()?.let { it.addHttpsIfNotExist() }
        // If no address is derived, nothing happens.
        if (email != null) {
            onNavigateToWebview(email, "")
        }
    }
}
