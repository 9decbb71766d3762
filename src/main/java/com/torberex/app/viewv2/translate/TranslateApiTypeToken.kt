/*
 * A singleton object that fixes o_2 to the TranslateAPI type argument and has no body of its own.
 */
package com.torberex.app.viewv2.translate

import com.torberex.app.data.remote.api.v3.TranslateAPI
import ij.o_2

object TranslateApiTypeToken : o_2<TranslateAPI>()
