/*
 * Creates a new AbroadAdapter on every invocation, serving as a no-argument factory function.
 */
package com.torberex.presentation.profile

import com.torberex.presentation.profile.adapter.AbroadAdapter

internal object AbroadAdapterFactory : () -> AbroadAdapter {
    override fun invoke(): AbroadAdapter {
        return AbroadAdapter()
    }
}
