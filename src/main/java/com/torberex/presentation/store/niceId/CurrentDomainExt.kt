package com.torberex.presentation.store.niceId

import com.torberex.core.util.Url
import com.torberex.domain.model.settings.CurrentDomain

/** True when the app talks to the production server, not a staging or development one. */
internal val CurrentDomain.isProduction: Boolean
    get() = url == Url.Production
