/*
 * Returns a new WorkExperienceAdapter on each invocation, acting as a no-argument factory
 * function.
 */
package com.torberex.presentation.profile

import com.torberex.presentation.profile.adapter.WorkExperienceAdapter

private object ProfileWorkExperienceAdapterFactory :
    Function0<WorkExperienceAdapter> {

    override fun invoke(): WorkExperienceAdapter {
        return WorkExperienceAdapter()
    }
}
