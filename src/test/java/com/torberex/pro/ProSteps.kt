package com.torberex.pro

import com.torberex.app.AppHarness

/** The opening of the pro tests: a client places a pro request outside the app while a user of the app is signed in. */
internal object ProSteps {

    const val CLIENT = "client@example.org"

    /**
     * Makes the accounts, starts the app and signs in as [me]; then the client places a pro request for [pros]: a
     * translation ("T", an English letter into Korean) or a proofread ("P", an English essay). Returns its id.
     */
    fun placeSignedInAs(app: AppHarness, type: String, me: String, vararg pros: String): Long {
        for (e in listOf(*pros, CLIENT).distinct()) if (e != me) app.server.createAccount(e, "Secret123!")
        app.start()
        app.signIn(me)
        return if (type == "T") app.server.placeProRequest(CLIENT, "T", 17, 33, "Please translate this letter.", *pros)
        else app.server.placeProRequest(CLIENT, "P", 17, 17, "Please proofread my essay.", *pros)
    }
}
