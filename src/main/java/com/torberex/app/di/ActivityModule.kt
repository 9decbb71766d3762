/*
 * Makes the activity of each activity-scoped Hilt component injectable as a plain Activity under
 * the RequireActivity qualifier, by casting the activity context that Hilt already supplies there.
 */
package com.torberex.app.di

import android.app.Activity
import android.content.Context
import com.torberex.presentation.common.di.RequireActivity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext

@InstallIn(ActivityComponent::class)
@Module
object ActivityModule {

    /**
     * The activity context of an activity component is the activity itself.
     */
    @Provides
    @RequireActivity
    fun provideActivity(@ActivityContext context: Context): Activity = context as Activity
}
