/*
 * Function object that builds a new EducationAdapter each time it is invoked.
 */
package com.torberex.presentation.profile

import com.torberex.presentation.profile.adapter.EducationAdapter

internal object EducationAdapterFactory : () -> EducationAdapter {
    override fun invoke(): EducationAdapter {
        return EducationAdapter()
    }
}
