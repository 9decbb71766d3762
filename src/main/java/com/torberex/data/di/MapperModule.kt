/*
 * Supplies the application-wide Hilt graph with the data layer's response mappers, each built at
 * most once and then shared by every injection site. Dagger matches each provider's parameters to
 * other bindings by type, so mappers that wrap other mappers, such as the archive feed mapper over
 * its four feed mappers, are assembled bottom-up whatever order the functions appear in. At the
 * leaves, the graph draws on inputs this module does not provide: the user and language
 * repositories, preference storage, the translate API and the application context.
 */
package com.torberex.data.di

import android.content.Context

import com.torberex.data.mapper.ArcadeDashboardResponseMapper
import com.torberex.data.mapper.ArcadePlayResponseMapper
import com.torberex.data.mapper.ArcadeUserResponseMapper
import com.torberex.data.mapper.LiteTranslateResultResponseListMapper
import com.torberex.data.mapper.LiteTranslateResultResponseMapper
import com.torberex.data.mapper.ProLanguagePairResponseMapper
import com.torberex.data.mapper.ProProofreadChatResponseMapper
import com.torberex.data.mapper.ProfileResponseMapper
import com.torberex.data.mapper.archive.ArchiveFeedResponseMapper
import com.torberex.data.mapper.archive.AssigneeResponseMapper
import com.torberex.data.mapper.archive.LiteParticipantResponseMapper
import com.torberex.data.mapper.archive.LiteProofreadFeedResponseMapper
import com.torberex.data.mapper.archive.LiteProofreadResponseMapper
import com.torberex.data.mapper.archive.LiteTranslationFeedResponseMapper
import com.torberex.data.mapper.archive.LiteTranslationReplyResponseMapper
import com.torberex.data.mapper.archive.ProProofreadFeedResponseMapper
import com.torberex.data.mapper.archive.ProTranslationFeedResponseMapper
import com.torberex.data.mapper.lite.CommentResponseMapper
import com.torberex.data.mapper.lite.LongTranslateRequestDetailResponseMapper
import com.torberex.data.mapper.lite.ProofreadDetailResponseMapper
import com.torberex.data.mapper.lite.TranslateRequestDetailResponseMapper
import com.torberex.data.mapper.notification.NotificationResponseMapper
import com.torberex.data.mapper.pro.ProProofreadDetailResponseMapper
import com.torberex.data.mapper.pro.ProTranslateDetailResponseMapper
import com.torberex.data.mapper.store.StoreItemCutResponseMapper
import com.torberex.data.mapper.store.StoreItemDetailResponseMapper
import com.torberex.data.service.TranslateApi
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.UserRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object MapperModule {

    @Singleton
    @Provides
    fun provideArcadeDashboardResponseMapper(
        arcadeUserResponseMapper: ArcadeUserResponseMapper
    ): ArcadeDashboardResponseMapper {
        // The user mapper passed in is the same singleton that the play mapper below receives.
        return ArcadeDashboardResponseMapper(arcadeUserResponseMapper)
    }

    /**
     * This is a leaf of the arcade branch. It needs only the two repositories, so Dagger can build
     * it before the dashboard and play mappers that depend on it.
     */
    @Singleton
    @Provides
    fun provideArcadeUserResponseMapper(
        languageListRepository: LanguageListRepository,
        userRepository: UserRepository
    ): ArcadeUserResponseMapper {
        return ArcadeUserResponseMapper(languageListRepository, userRepository)
    }

    @Singleton
    @Provides
    fun provideArcadePlayResponseMapper(
        languageListRepository: LanguageListRepository,
        arcadeUserResponseMapper: ArcadeUserResponseMapper
    ): ArcadePlayResponseMapper {
        // Arguments are passed by position in the constructor's order, which need not match the
        // order of this function's parameters.
        return ArcadePlayResponseMapper(languageListRepository, arcadeUserResponseMapper)
    }

    /**
     * Hilt binds by return type, so this function's name has no effect on what it supplies. A
     * second binding of ArchiveFeedResponseMapper in the same component would be rejected as a
     * duplicate.
     */
    @Singleton
    @Provides
    fun provideRequestResponseMapper(
        translationMapper: LiteTranslationFeedResponseMapper,
        proofreadMapper: LiteProofreadFeedResponseMapper,
        proTranslationMapper: ProTranslationFeedResponseMapper,
        proProofreadRequestMapper: ProProofreadFeedResponseMapper
    ): ArchiveFeedResponseMapper {
        // Requesting this one mapper forces the construction of all four feed mappers, along with
        // the reply, proofread, assignee and participant mappers nested beneath them.
        return ArchiveFeedResponseMapper(
            translationMapper,
            proofreadMapper,
            proTranslationMapper,
            proProofreadRequestMapper
        )
    }

    @Singleton
    @Provides
    fun provideTranslationRequestResponseMapper(
        userRepository: UserRepository,
        languageListRepository: LanguageListRepository,
        preferenceStorage: PreferenceStorage,
        liteTranslationReplyResponseMapper: LiteTranslationReplyResponseMapper
    ): LiteTranslationFeedResponseMapper {
        // The constructor takes the reply mapper first, then the language list, user repository
        // and preferences. That differs from the parameter order above, so the parameters can be
        // reordered freely, but these arguments must stay in constructor order.
        return LiteTranslationFeedResponseMapper(
            liteTranslationReplyResponseMapper,
            languageListRepository,
            userRepository,
            preferenceStorage
        )
    }

    @Singleton
    @Provides
    fun provideLiteProofreadFeedResponseMapper(
        userRepository: UserRepository,
        languageListRepository: LanguageListRepository,
        preferenceStorage: PreferenceStorage,
        liteProofreadResponseMapper: LiteProofreadResponseMapper
    ): LiteProofreadFeedResponseMapper {
        // This gets the same LiteProofreadResponseMapper singleton that the proofread detail
        // mapper receives.
        return LiteProofreadFeedResponseMapper(
            liteProofreadResponseMapper,
            languageListRepository,
            userRepository,
            preferenceStorage
        )
    }

    @Singleton
    @Provides
    fun provideProTranslationFeedResponseMapper(
        userRepository: UserRepository,
        languageListRepository: LanguageListRepository,
        preferenceStorage: PreferenceStorage,
        assigneeResponseMapper: AssigneeResponseMapper
    ): ProTranslationFeedResponseMapper {
        // Unlike the lite feed mappers, this one takes the user repository before the language
        // list. The order of the repository arguments varies from constructor to constructor and
        // has to be checked for each one.
        return ProTranslationFeedResponseMapper(
            assigneeResponseMapper,
            userRepository,
            languageListRepository,
            preferenceStorage
        )
    }

    /**
     * This assignee mapper is shared by the two pro feed mappers and the two pro detail mappers.
     * Because it is a singleton, all four hold one instance.
     */
    @Singleton
    @Provides
    fun provideAssigneeResponseMapper(
        userRepository: UserRepository
    ): AssigneeResponseMapper {
        return AssigneeResponseMapper(userRepository)
    }

    @Singleton
    @Provides
    fun provideProProofreadFeedResponseMapper(
        userRepository: UserRepository,
        languageListRepository: LanguageListRepository,
        preferenceStorage: PreferenceStorage,
        assigneeResponseMapper: AssigneeResponseMapper
    ): ProProofreadFeedResponseMapper {
        // The argument order here matches the lite feed mappers (language list, then user
        // repository), not the pro translation feed mapper above.
        return ProProofreadFeedResponseMapper(
            assigneeResponseMapper,
            languageListRepository,
            userRepository,
            preferenceStorage
        )
    }

    /**
     * The list mapper wraps the single-result mapper. The request detail mapper then wraps this
     * list mapper, giving the chain detail, list, result, participant.
     */
    @Singleton
    @Provides
    fun provideLiteTranslateResultResponseListMapper(
        liteTranslateResultResponseMapper: LiteTranslateResultResponseMapper
    ): LiteTranslateResultResponseListMapper {
        return LiteTranslateResultResponseListMapper(liteTranslateResultResponseMapper)
    }

    @Singleton
    @Provides
    fun provideTranslateRequestDetailResponseMapper(
        languageListRepository: LanguageListRepository,
        preferenceStorage: PreferenceStorage,
        liteTranslateResultResponseListMapper: LiteTranslateResultResponseListMapper,
        userRepository: UserRepository
    ): TranslateRequestDetailResponseMapper {
        // Preferences go last here even though they come second among the parameters.
        return TranslateRequestDetailResponseMapper(
            languageListRepository,
            liteTranslateResultResponseListMapper,
            userRepository,
            preferenceStorage
        )
    }

    /**
     * This is the only mapper in this module that is given TranslateApi. It also reuses the short
     * request detail mapper and the comment mapper.
     */
    @Singleton
    @Provides
    fun provideLongTranslateRequestDetailResponseMapper(
        translateApi: TranslateApi,
        translateRequestDetailResponseMapper: TranslateRequestDetailResponseMapper,
        commentResponseMapper: CommentResponseMapper
    ): LongTranslateRequestDetailResponseMapper {
        // Building this pulls in the whole chain beneath it: detail mapper, list mapper, result
        // mapper, participant mapper, and finally the user repository.
        return LongTranslateRequestDetailResponseMapper(
            translateApi,
            translateRequestDetailResponseMapper,
            commentResponseMapper
        )
    }

    @Singleton
    @Provides
    fun provideProofreadDetailResponseMapper(
        userRepository: UserRepository,
        languageListRepository: LanguageListRepository,
        preferenceStorage: PreferenceStorage,
        liteProofreadResponseMapper: LiteProofreadResponseMapper
    ): ProofreadDetailResponseMapper {
        // The language list comes first here, ahead of the proofread mapper, unlike the order in
        // the lite proofread feed mapper's constructor.
        return ProofreadDetailResponseMapper(
            languageListRepository,
            liteProofreadResponseMapper,
            userRepository,
            preferenceStorage
        )
    }

    @Singleton
    @Provides
    fun provideCommentResponseMapper(
        userRepository: UserRepository,
        preferenceStorage: PreferenceStorage
    ): CommentResponseMapper {
        // The long request detail mapper is the only consumer of this mapper within this module.
        return CommentResponseMapper(userRepository, preferenceStorage)
    }

    @Singleton
    @Provides
    fun provideLiteTranslateResultResponseMapper(
        preferenceStorage: PreferenceStorage,
        liteParticipantResponseMapper: LiteParticipantResponseMapper
    ): LiteTranslateResultResponseMapper {
        // Preferences come first for this constructor, whereas the reply and proofread mappers
        // below put the participant mapper first.
        return LiteTranslateResultResponseMapper(
            preferenceStorage,
            liteParticipantResponseMapper
        )
    }

    @Singleton
    @Provides
    fun provideProProofreadRequestDetailResponseMapper(
        userRepository: UserRepository,
        languageListRepository: LanguageListRepository,
        preferenceStorage: PreferenceStorage,
        assigneeResponseMapper: AssigneeResponseMapper
    ): ProProofreadDetailResponseMapper {
        // The assignee mapper goes third here, between the language list and the preferences.
        return ProProofreadDetailResponseMapper(
            userRepository,
            languageListRepository,
            assigneeResponseMapper,
            preferenceStorage
        )
    }

    @Singleton
    @Provides
    fun provideProTranslateRequestDetailResponseMapper(
        userRepository: UserRepository,
        preferenceStorage: PreferenceStorage,
        languageListRepository: LanguageListRepository,
        assigneeResponseMapper: AssigneeResponseMapper
    ): ProTranslateDetailResponseMapper {
        // This constructor order (user repository, preferences, language list, assignee) differs
        // from every other pro mapper's, so it has to be matched exactly.
        return ProTranslateDetailResponseMapper(
            userRepository,
            preferenceStorage,
            languageListRepository,
            assigneeResponseMapper
        )
    }

    @Singleton
    @Provides
    fun provideProProofreadChatResponseMapper(
        @ApplicationContext context: Context,
        userRepository: UserRepository,
        preferenceStorage: PreferenceStorage
    ): ProProofreadChatResponseMapper {
        return ProProofreadChatResponseMapper(context, userRepository, preferenceStorage)
    }

    @Singleton
    @Provides
    fun provideLiteTranslationReplyResponseMapper(
        preferenceStorage: PreferenceStorage,
        liteParticipantResponseMapper: LiteParticipantResponseMapper
    ): LiteTranslationReplyResponseMapper {
        // The reply mapper and the lite proofread mapper below both wrap the same participant
        // mapper singleton.
        return LiteTranslationReplyResponseMapper(
            liteParticipantResponseMapper,
            preferenceStorage
        )
    }

    @Singleton
    @Provides
    fun provideLiteProofreadResponseMapper(
        preferenceStorage: PreferenceStorage,
        liteParticipantResponseMapper: LiteParticipantResponseMapper
    ): LiteProofreadResponseMapper {
        // The lite proofread feed mapper and the proofread detail mapper both receive the result
        // of this provider.
        return LiteProofreadResponseMapper(
            liteParticipantResponseMapper,
            preferenceStorage
        )
    }

    /**
     * This leaf is shared by the translate result, translation reply and lite proofread mappers,
     * and it needs only the user repository.
     */
    @Singleton
    @Provides
    fun provideLiteParticipantResponseMapper(
        userRepository: UserRepository
    ): LiteParticipantResponseMapper {
        return LiteParticipantResponseMapper(userRepository)
    }

    @Singleton
    @Provides
    fun provideProfileResponseMapper(
        languageListRepository: LanguageListRepository,
        proLanguagePairResponseMapper: ProLanguagePairResponseMapper
    ): ProfileResponseMapper {
        // The profile mapper wraps the language-pair mapper, and both are given the same language
        // list repository.
        return ProfileResponseMapper(languageListRepository, proLanguagePairResponseMapper)
    }

    @Singleton
    @Provides
    fun provideProLanguagePairResponseMapper(
        languageListRepository: LanguageListRepository
    ): ProLanguagePairResponseMapper {
        // The profile mapper is the only consumer of this mapper in this module.
        return ProLanguagePairResponseMapper(languageListRepository)
    }

    @Singleton
    @Provides
    fun provideNotificationResponseMapper(
        languageListRepository: LanguageListRepository,
        preferenceStorage: PreferenceStorage
    ): NotificationResponseMapper {
        // This mapper stands alone: it depends on no other mapper, only on the language list and
        // preferences.
        return NotificationResponseMapper(languageListRepository, preferenceStorage)
    }

    @Singleton
    @Provides
    fun provideStoreItemCutResponseMapper(
        preferenceStorage: PreferenceStorage,
        languageListRepository: LanguageListRepository,
        userRepository: UserRepository
    ): StoreItemCutResponseMapper {
        // The parameters arrive with preferences first, but the constructor takes the language
        // list, then the user repository, then preferences.
        return StoreItemCutResponseMapper(languageListRepository, userRepository, preferenceStorage)
    }

    @Singleton
    @Provides
    fun provideStoreItemDetailResponseMapper(
        storeItemCutResponseMapper: StoreItemCutResponseMapper
    ): StoreItemDetailResponseMapper {
        // The detail mapper wraps the cut mapper, so both use one StoreItemCutResponseMapper
        // instance.
        return StoreItemDetailResponseMapper(storeItemCutResponseMapper)
    }
}
