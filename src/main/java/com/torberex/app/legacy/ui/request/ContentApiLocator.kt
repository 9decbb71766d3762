/*
 * A type-only subclass of f0 for ContentAPI; its instance is passed when AbsTranslatePage loads
 * content cuts.
 */
package com.torberex.app.legacy.ui.request

import com.torberex.app.network.api.ContentAPI

import n.a.a.f0

class ContentApiLocator: f0<ContentAPI>()
