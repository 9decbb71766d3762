package com.torberex.app.legacy.ui.content

import com.torberex.app.data.remote.api.ContentAPI
import types.LazyHolder

/**
 * Fixes the type argument of [LazyHolder] to [ContentAPI].
 **/
class ContentApiProvider : LazyHolder<ContentAPI>()
