/*
 * A Hilt module for clipboard access across the app. The system ClipboardManager is looked up
 * through the application context, then wrapped with that same context into the Clipboard
 * implementation. Neither provider is scoped, so each injection gets new instances.
 */
package com.torberex.presentation.common.di

import android.content.ClipboardManager
import android.content.Context
import com.torberex.presentation.common.util.Clipboard
import com.torberex.presentation.common.util.ClipboardImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class ClipboardModule {

    /**
     * Unscoped, so every injection point repeats the system service lookup.
     */
    @Provides
    fun provideClipboardManager(@ApplicationContext context: Context): ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Copies and pastes through the system clipboard with the application context.
     */
    @Provides
    fun provideClipboard(
        @ApplicationContext context: Context,
        clipboardManager: ClipboardManager
    ): Clipboard = ClipboardImpl(context, clipboardManager)
}
