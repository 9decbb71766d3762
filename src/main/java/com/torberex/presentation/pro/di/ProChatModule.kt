/*
 * Hilt module installed in the fragment component that supplies ChatEventListener by wrapping the
 * injected ProRepository in a ChatEventListenerImpl.
 */
package com.torberex.presentation.pro.di

import com.torberex.domain.repository.ProRepository
import com.torberex.presentation.pro.chat.proofread.ChatEventListener
import com.torberex.presentation.pro.chat.proofread.ChatEventListenerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
class ProChatModule {

    /**
     * There is no scope annotation, so each injection point gets a fresh listener.
     */
    @Provides
    fun provideChatEventListener(proRepository: ProRepository): ChatEventListener {
        return ChatEventListenerImpl(proRepository)
    }
}
