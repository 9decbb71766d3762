/*
 * Acts as a no-argument factory function; each invocation builds a separate CertificationAdapter
 * instance.
 */
package com.torberex.presentation.profile

import com.torberex.presentation.profile.adapter.CertificationAdapter

internal object CertificationAdapterFactory : () -> CertificationAdapter {
    override fun invoke(): CertificationAdapter {
        return CertificationAdapter()
    }
}
