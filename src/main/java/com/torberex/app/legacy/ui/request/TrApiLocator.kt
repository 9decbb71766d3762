/*
 * A type-only subclass of f0 for TrAPI; its instance is passed when AbsTranslatePage sets up
 * translationApi.
 */
package com.torberex.app.legacy.ui.request

import com.torberex.app.network.api.TrAPI

import n.a.a.f0

class TrApiLocator: f0<TrAPI>()
