/*
 * Tells Hilt how to build a Translator for view models: each request gets a TextTranslator
 * wrapping the Torberex and Elastic translation use cases. The binding is unscoped, so every
 * injection creates a new instance.
 */
package com.torberex.presentation.translate.di

import com.torberex.domain.usecase.translate.ElasticTranslationUseCase
import com.torberex.domain.usecase.translate.TorberexTranslationUseCase
import com.torberex.presentation.translate.translator.TextTranslator
import com.torberex.presentation.translate.translator.Translator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object TranslatorModule {

    @Provides
    fun provideTranslator(
        torberexTranslationUseCase: TorberexTranslationUseCase,
        elasticUseCase: ElasticTranslationUseCase
    ): Translator {
        return TextTranslator(torberexTranslationUseCase, elasticUseCase)
    }

}
