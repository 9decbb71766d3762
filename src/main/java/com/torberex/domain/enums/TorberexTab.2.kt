package com.torberex.domain.enums

/**
 * Only the Translate and Participate tabs count as main tabs; every other tab gives false.
 */
val TorberexTab.isMainTab: Boolean get() = this is TorberexTab.TranslateTab || this is TorberexTab.ParticipateTab
