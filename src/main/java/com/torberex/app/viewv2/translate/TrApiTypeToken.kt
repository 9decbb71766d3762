/*
 * A singleton object that fixes o_2 to the TrAPI type argument and has no body of its own.
 */
package com.torberex.app.viewv2.translate

import com.torberex.app.data.remote.api.v3.TrAPI
import ij.o_2

object TrApiTypeToken : o_2<TrAPI>()
