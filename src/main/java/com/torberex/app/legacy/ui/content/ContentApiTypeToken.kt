package com.torberex.app.legacy.ui.content

import com.torberex.app.data.remote.api.ContentAPI
import ij.o_2

// Keeps the generic type ContentAPI at runtime for type-based lookup.
class ContentApiTypeToken : o_2<ContentAPI>()
