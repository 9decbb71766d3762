/*
 * A type-only subclass of f0 for TweetAPI; its instance is passed when AbsTranslatePage loads
 * tweet details.
 */
package com.torberex.app.legacy.ui.request

import com.torberex.app.network.api.TweetAPI

import n.a.a.f0

class TweetApiLocator: f0<TweetAPI>()
