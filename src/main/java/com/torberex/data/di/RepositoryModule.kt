/*
 * Tells Hilt which class to build whenever application code asks for one of these data-source or
 * repository interfaces. Each abstract method pairs one implementation class, its parameter, with
 * the interface it returns. Hilt reads these pairings at compile time and never calls the methods.
 * Data sources are bound in the same place as repositories, so any implementation that lists one
 * of these interfaces in its constructor receives the bound class. Every binding is @Singleton, so
 * all consumers in the SingletonComponent share one instance per interface, created on first
 * request.
 */
package com.torberex.data.di

import com.torberex.data.repository.FirebaseRepositoryImpl
import com.torberex.data.repository.PreferenceRepositoryImpl
import com.torberex.data.repository.ProRepositoryImpl
import com.torberex.data.repository.ServiceRepositoryImpl
import com.torberex.data.repository.BaiduSttRepositoryImpl
import com.torberex.data.repository.GoogleSttRepositoryImpl
import com.torberex.data.repository.PushyRepositoryImpl
import com.torberex.data.repository.SttRepositoryImpl
import com.torberex.data.repository.aiplus.AiPlusLocalDataSource
import com.torberex.data.repository.aiplus.local.AiPlusLocalDataSourceImpl
import com.torberex.data.repository.SystemRepositoryImpl
import com.torberex.data.repository.TranslateBookmarkRepositoryImpl
import com.torberex.data.repository.UserCachePolicyRepository
import com.torberex.data.repository.UserCachePolicyRepositoryImpl
import com.torberex.data.repository.aiplus.AiPlusRemoteDataSource
import com.torberex.data.repository.aiplus.AiPlusRepositoryImpl
import com.torberex.data.repository.aiplus.remote.AiPlusRemoteDataSourceImpl
import com.torberex.data.repository.arcade.ArcadeRemoteDateSource
import com.torberex.data.repository.arcade.ArcadeRepositoryImpl
import com.torberex.data.repository.arcade.remote.ArcadeRemoteDateSourceImpl
import com.torberex.data.repository.archive.ArchiveRemoteDataSource
import com.torberex.data.repository.archive.ArchiveRepositoryImpl
import com.torberex.data.repository.archive.remote.ArchiveRemoteDataSourceImpl
import com.torberex.data.repository.auth.AuthRemoteDataSource
import com.torberex.data.repository.auth.AuthRepositoryImpl
import com.torberex.data.repository.auth.remote.AuthRemoteDataSourceImpl
import com.torberex.data.repository.country.CountryRemoteDataSource
import com.torberex.data.repository.country.CountryRepositoryImpl
import com.torberex.data.repository.country.remote.CountryRemoteDataSourceImpl
import com.torberex.data.repository.event.VoiceEventRemoteDataSource
import com.torberex.data.repository.event.VoiceEventRepositoryImpl
import com.torberex.data.repository.event.remote.VoiceEventRemoteDataSourceImpl
import com.torberex.data.repository.faq.FaqRemoteDataSource
import com.torberex.data.repository.faq.FaqRepositoryImpl
import com.torberex.data.repository.faq.remote.FaqRemoteDataSourceImpl
import com.torberex.data.repository.langset.LangSetLocalDataSource
import com.torberex.data.repository.langset.LangSetRemoteDataSource
import com.torberex.data.repository.langset.LangSetRepositoryImpl
import com.torberex.data.repository.langset.local.LangSetLocalDataSourceImpl
import com.torberex.data.repository.langset.remote.LangSetRemoteDataSourceImpl
import com.torberex.data.repository.language.LanguageListLocalDataSource
import com.torberex.data.repository.language.LanguageListRemoteDataSource
import com.torberex.data.repository.language.LanguageListRepositoryImpl
import com.torberex.data.repository.language.local.LanguageListLocalDataSourceImpl
import com.torberex.data.repository.language.remote.LanguageListRemoteDataSourceImpl
import com.torberex.data.repository.languagetest.LanguageTestRemoteDataSource
import com.torberex.data.repository.languagetest.LanguageTestRepositoryImpl
import com.torberex.data.repository.languagetest.remote.LanguageTestRemoteDataSourceImpl
import com.torberex.data.repository.lite.LiteRemoteDataSource
import com.torberex.data.repository.lite.LiteRepositoryImpl
import com.torberex.data.repository.lite.remote.LiteRemoteDataSourceImpl
import com.torberex.data.repository.media.MediaRepositoryImpl
import com.torberex.data.repository.notice.NoticeRemoteDataSource
import com.torberex.data.repository.notice.NoticeRepositoryImpl
import com.torberex.data.repository.notice.remote.NoticeRemoteDataSourceImpl
import com.torberex.data.repository.notification.NotificationRemoteDataSource
import com.torberex.data.repository.notification.NotificationRepositoryImpl
import com.torberex.data.repository.notification.remote.NotificationRemoteDataSourceImpl
import com.torberex.data.repository.participate.ParticipateRemoteDataSource
import com.torberex.data.repository.participate.ParticipationRepositoryImpl
import com.torberex.data.repository.participate.remote.ParticipateRemoteDataSourceImpl
import com.torberex.data.repository.point.PointLocalDataSource
import com.torberex.data.repository.point.PointRemoteDataSource
import com.torberex.data.repository.point.PointRepositoryImpl
import com.torberex.data.repository.point.local.PointLocalDataSourceImpl
import com.torberex.data.repository.point.remote.PointRemoteDataSourceImpl
import com.torberex.data.repository.popup.PopupRemoteDataSource
import com.torberex.data.repository.popup.PopupRepositoryImpl
import com.torberex.data.repository.popup.remote.PopupRemoteDataSourceImpl
import com.torberex.data.repository.request.RequestRemoteDataSource
import com.torberex.data.repository.request.RequestRepositoryImpl
import com.torberex.data.repository.request.remote.RequestRemoteDataSourceImpl
import com.torberex.data.repository.settings.SettingsLocalDataSource
import com.torberex.data.repository.settings.SettingsRepositoryImpl
import com.torberex.data.repository.settings.local.SettingsLocalDataSourceImpl
import com.torberex.data.repository.store.StoreRemoteDataSource
import com.torberex.data.repository.store.StoreRepositoryImpl
import com.torberex.data.repository.store.remote.StoreRemoteDataSourceImpl
import com.torberex.data.repository.translate.TranslateLocalDataSource
import com.torberex.data.repository.translate.TranslateRemoteDataSource
import com.torberex.data.repository.translate.TranslateRepositoryImpl
import com.torberex.data.repository.translate.local.TranslateLocalDataSourceImpl
import com.torberex.data.repository.translate.remote.TranslateRemoteDataSourceImpl
import com.torberex.data.repository.user.UserRemoteDataSource
import com.torberex.data.repository.user.UserRepositoryImpl
import com.torberex.data.repository.user.remote.UserRemoteDataSourceImpl
import com.torberex.data.repository.util.remote.UtilRemoteDataSource
import com.torberex.data.repository.util.remote.UtilRemoteDataSourceImpl
import com.torberex.data.repository.util.remote.UtilRepositoryImpl
import com.torberex.domain.repository.AiPlusRepository
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.repository.ArchiveRepository
import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.repository.CountryRepository
import com.torberex.domain.repository.FaqRepository
import com.torberex.domain.repository.FirebaseRepository
import com.torberex.domain.repository.LangSetRepository
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.LanguageTestRepository
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.repository.NoticeRepository
import com.torberex.domain.repository.NotificationRepository
import com.torberex.domain.repository.ParticipationRepository
import com.torberex.domain.repository.PointRepository
import com.torberex.domain.repository.PopupRepository
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.repository.ProRepository
import com.torberex.domain.repository.RequestRepository
import com.torberex.domain.repository.ServiceRepository
import com.torberex.domain.repository.SettingsRepository
import com.torberex.domain.repository.StoreRepository
import com.torberex.domain.repository.BaiduSttRepository
import com.torberex.domain.repository.GoogleSttRepository
import com.torberex.domain.repository.PushyRepository
import com.torberex.domain.repository.SttRepository
import com.torberex.domain.repository.SystemRepository
import com.torberex.domain.repository.TranslateBookmarkRepository
import com.torberex.domain.repository.TranslateRepository
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.repository.UtilRepository
import com.torberex.domain.repository.VoiceEventRepository
import com.torberex.domain.repository.media.MediaRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.serialization.ExperimentalSerializationApi

@Module
@InstallIn(SingletonComponent::class)
@ExperimentalSerializationApi
internal abstract class RepositoryModule {
    // Remote DataSource

    @Binds
    @Singleton
    abstract fun bindArcadeRemoteDataSource(
        arcadeRemoteDateSource: ArcadeRemoteDateSourceImpl
    ): com.torberex.data.repository.arcade.ArcadeRemoteDateSource

    /**
     * This sits under the remote heading but binds a repository. Its interface comes from the
     * domain.repository.media package, unlike the other domain repositories imported here.
     */
    @Binds
    @Singleton
    abstract fun bindMediaRepository(
        mediaRepositoryImpl: MediaRepositoryImpl
    ): MediaRepository

    @Binds
    @Singleton
    abstract fun bindAuthRemoteDataSource(
        authRemoteDataSourceImpl: AuthRemoteDataSourceImpl
    ): AuthRemoteDataSource

    /**
     * The scope applies to the interface binding. A lookup of CountryRemoteDataSource always
     * yields the same object. Injecting CountryRemoteDataSourceImpl by its own type is outside
     * this scope unless that class carries its own scope annotation.
     */
    @Binds
    @Singleton
    abstract fun bindCountryRemoteDataSource(
        countryRemoteDataSourceImpl: CountryRemoteDataSourceImpl
    ): CountryRemoteDataSource

    /**
     * Translate is bound in four places: this remote source, the local source below,
     * TranslateRepository, and a separate TranslateBookmarkRepository.
     */
    @Binds
    @Singleton
    abstract fun bindTranslateRemoteDataSource(
        translateRemoteDataSourceImpl: TranslateRemoteDataSourceImpl
    ): TranslateRemoteDataSource

    @Binds
    @Singleton
    abstract fun bindUserRemoteDataSource(
        userRemoteRemoteDataSourceImpl: UserRemoteDataSourceImpl
    ): UserRemoteDataSource

    /**
     * LangSet has both a remote and a local source bound in this module, so a constructor asking
     * for either interface can be satisfied.
     */
    @Binds
    @Singleton
    abstract fun bindLangSetRemoteDataSource(
        langSetRemoteDataSourceImpl: LangSetRemoteDataSourceImpl
    ): LangSetRemoteDataSource

    /**
     * Only a remote source is bound here for language tests. No local source for them appears in
     * this module.
     */
    @Binds
    @Singleton
    abstract fun bindLanguageTestRemoteDataSource(
        languageTestRemoteDataSourceImpl: LanguageTestRemoteDataSourceImpl
    ): LanguageTestRemoteDataSource

    /**
     * This pairs with the LanguageList local source bound under the local heading. Both live as
     * long as the application process.
     */
    @Binds
    @Singleton
    abstract fun bindLanguageListRemoteDataSource(
        languageListRemoteDataSourceImpl: LanguageListRemoteDataSourceImpl
    ): LanguageListRemoteDataSource

    /**
     * This is the remote counterpart of NotificationRepository, which is bound near the end of the
     * class.
     */
    @Binds
    @Singleton
    abstract fun bindNotificationRemoteDataSource(
        notificationRemoteDataSourceImpl: NotificationRemoteDataSourceImpl
    ): NotificationRemoteDataSource

    /**
     * Point also has a local source bound under the local heading, so both its interfaces resolve.
     */
    @Binds
    @Singleton
    abstract fun bindPointRemoteDataSource(
        pointRemoteDataSourceImpl: PointRemoteDataSourceImpl
    ): PointRemoteDataSource

    /**
     * Only a remote source is bound for FAQ data. FaqRepository is bound with the repositories.
     */
    @Binds
    @Singleton
    abstract fun bindFaqRemoteDataSource(
        faqRemoteDataSourceImpl: FaqRemoteDataSourceImpl
    ): FaqRemoteDataSource

    /**
     * The interface and implementation both come from the util.remote package, as does
     * UtilRepositoryImpl, bound later.
     */
    @Binds
    @Singleton
    abstract fun bindUtilRemoteDataSource(
        utilRemoteDataSourceImpl: UtilRemoteDataSourceImpl
    ): UtilRemoteDataSource

    /**
     * The fully qualified return type names the same interface as the VoiceEventRemoteDataSource
     * import, not a second type.
     */
    @Binds
    @Singleton
    abstract fun bindVoiceEventRemoteDataSource(
        voiceEventRemoteDataSourceImpl: VoiceEventRemoteDataSourceImpl
    ): com.torberex.data.repository.event.VoiceEventRemoteDataSource

    /**
     * This is the remote source for store data. StoreRepository is bound with the repositories.
     */
    @Binds
    @Singleton
    abstract fun bindStoreRemoteDataSource(
        storeRemoteDataSourceImpl: StoreRemoteDataSourceImpl
    ): StoreRemoteDataSource

    /**
     * Archive has only a remote source bound here. ArchiveRepository is bound under the repository
     * heading.
     */
    @Binds
    @Singleton
    abstract fun bindArchiveRemoteDataSource(
        archiveRemoteDataSourceImpl: ArchiveRemoteDataSourceImpl
    ): ArchiveRemoteDataSource

    /**
     * The data-source package is named participate, while the repository interface is
     * ParticipationRepository. Both are bound in this class.
     */
    @Binds
    @Singleton
    abstract fun bindParticipateRemoteDataSource(
        participateRemoteDataSourceImpl: ParticipateRemoteDataSourceImpl
    ): ParticipateRemoteDataSource

    /**
     * This is the remote source for Lite. LiteRepository is bound further down.
     */
    @Binds
    @Singleton
    abstract fun bindLiteRemoteDataSource(
        liteRemoteDataSourceImpl: LiteRemoteDataSourceImpl
    ): LiteRemoteDataSource

    /**
     * AiPlus has both a remote source and, in the next binding, a local source.
     */
    @Binds
    @Singleton
    abstract fun bindAiPlusRemoteDataSource(
        aiPlusRemoteDataSourceImpl: AiPlusRemoteDataSourceImpl
    ): AiPlusRemoteDataSource

    /**
     * This sits under the remote heading but binds the AiPlus local source. Its interface comes
     * from the aiplus package, and its implementation from aiplus.local.
     */
    @Binds
    @Singleton
    abstract fun bindAiPlusLocalDataSource(
        aiPlusLocalDataSourceImpl: AiPlusLocalDataSourceImpl
    ): AiPlusLocalDataSource

    /**
     * This is the remote source for requests. RequestRepository is bound with the repositories.
     */
    @Binds
    @Singleton
    abstract fun bindRequestRemoteDataSource(
        requestRemoteDataSourceImpl: RequestRemoteDataSourceImpl
    ): RequestRemoteDataSource

    // Local DataSource

    @Binds
    @Singleton
    abstract fun bindSettingsLocalDataSource(
        settingsLocalDataSourceImpl: SettingsLocalDataSourceImpl
    ): SettingsLocalDataSource

    /**
     * The fully qualified return type is the same TranslateLocalDataSource that is imported, so
     * only one binding exists for it.
     */
    @Binds
    @Singleton
    abstract fun bindTranslateLocalDataSource(
        translateLocalDataSourceImpl: TranslateLocalDataSourceImpl
    ): com.torberex.data.repository.translate.TranslateLocalDataSource

    /**
     * This is the local half of LangSet. The remote half is bound under the remote heading.
     */
    @Binds
    @Singleton
    abstract fun bindLangSetLocalDataSource(
        langSetLocalDataSourceImpl: LangSetLocalDataSourceImpl
    ): LangSetLocalDataSource

    /**
     * This is the local half of LanguageList. Both halves are application-wide singletons.
     */
    @Binds
    @Singleton
    abstract fun bindLanguageListLocalDataSource(
        languageListLocalDataSourceImpl: LanguageListLocalDataSourceImpl
    ): LanguageListLocalDataSource

    /**
     * This is the local half of Point, matching the remote source bound earlier.
     */
    @Binds
    @Singleton
    abstract fun bindPointLocalDataSource(
        pointLocalDataSourceImpl: PointLocalDataSourceImpl
    ): PointLocalDataSource

    // Repository Impl

    @Binds
    @Singleton
    abstract fun bindsUserRepository(
        userRepositoryImpl: UserRepositoryImpl
    ): UserRepository

    /**
     * Unlike the other repository interfaces bound here, UserCachePolicyRepository comes from
     * com.torberex.data rather than com.torberex.domain. Only code that can see the data package can
     * request it.
     */
    @Binds
    @Singleton
    abstract fun bindsUserCachePolicyRepository(
        userCachePolicyRepositoryImpl: UserCachePolicyRepositoryImpl
    ): UserCachePolicyRepository

    /**
     * The parameter is named archiveRepository, but its type is the Impl class, and the type is
     * what Hilt constructs.
     */
    @Binds
    @Singleton
    abstract fun bindsArchiveRepository(
        archiveRepository: ArchiveRepositoryImpl
    ): ArchiveRepository

    /**
     * Both LangSet data-source interfaces are bound above, so LangSetRepositoryImpl can request
     * either by interface.
     */
    @Binds
    @Singleton
    abstract fun bindsLangSetRepository(
        langSetRepositoryImpl: LangSetRepositoryImpl
    ): LangSetRepository

    /**
     * The only language-test data source bound here is the remote one.
     */
    @Binds
    @Singleton
    abstract fun bindsLanguageTestRepository(
        languageTestRepositoryImpl: LanguageTestRepositoryImpl
    ): LanguageTestRepository

    /**
     * Both LanguageList sources, remote and local, are bound above.
     */
    @Binds
    @Singleton
    abstract fun bindsLanguageListRepository(
        languageListRepositoryImpl: LanguageListRepositoryImpl
    ): LanguageListRepository

    /**
     * The remote source for voice events is bound above under its fully qualified name.
     */
    @Binds
    @Singleton
    abstract fun bindVoiceEventRepository(
        voiceEventRepositoryImpl: VoiceEventRepositoryImpl
    ): VoiceEventRepository

    /**
     * As with the other repositories, a second binding of StoreRepository anywhere in the
     * component fails the build.
     */
    @Binds
    @Singleton
    abstract fun bindStoreRepository(
        storeRepository: StoreRepositoryImpl
    ): StoreRepository

    /**
     * Both Point data sources are bound above.
     */
    @Binds
    @Singleton
    abstract fun bindsPointRepository(
        pointRepositoryImpl: PointRepositoryImpl
    ): PointRepository

    /**
     * AuthRemoteDataSource is bound above and is available to AuthRepositoryImpl by interface.
     */
    @Binds
    @Singleton
    abstract fun bindsAuthRepository(
        authRepositoryImpl: AuthRepositoryImpl
    ): AuthRepository

    /**
     * CountryRemoteDataSource is bound above.
     */
    @Binds
    @Singleton
    abstract fun bindsCountryRepository(
        countryRepositoryImpl: CountryRepositoryImpl
    ): CountryRepository

    /**
     * The matching remote source is bound directly after this method.
     */
    @Binds
    @Singleton
    abstract fun bindNoticeRepository(
        noticeRepositoryImpl: NoticeRepositoryImpl
    ): NoticeRepository

    /**
     * A data source placed among the repositories. Hilt reads only the annotations, so the order
     * and the headings have no effect.
     */
    @Binds
    @Singleton
    abstract fun bindNoticeRemoteDataSource(
        noticeRemoteDataSourceImpl: NoticeRemoteDataSourceImpl
    ): NoticeRemoteDataSource

    /**
     * FaqRemoteDataSource is bound under the remote heading.
     */
    @Binds
    @Singleton
    abstract fun bindsFaqRepository(
        faqRepositoryImpl: FaqRepositoryImpl
    ): FaqRepository

    /**
     * UtilRepositoryImpl is imported from util.remote, not from a util repository package.
     */
    @Binds
    @Singleton
    abstract fun bindsUtilRepository(
        utilRepository: UtilRepositoryImpl
    ): UtilRepository

    /**
     * The only settings data source bound here is SettingsLocalDataSource.
     */
    @Binds
    @Singleton
    abstract fun bindsSettingsRepository(
        settingsRepositoryImpl: SettingsRepositoryImpl
    ): SettingsRepository

    /**
     * This repository has no data-source interface bound in this module.
     */
    @Binds
    @Singleton
    abstract fun bindPreferenceRepository(
        preferenceRepositoryImpl: PreferenceRepositoryImpl
    ): PreferenceRepository

    /**
     * Another remote source listed among the repositories. Its repository follows in the next
     * binding.
     */
    @Binds
    @Singleton
    abstract fun bindPopupRemoteDataSource(
        popupRemoteDataSourceImpl: PopupRemoteDataSourceImpl
    ): PopupRemoteDataSource

    /**
     * The parameter is named popupRepository, but its type is PopupRepositoryImpl.
     */
    @Binds
    @Singleton
    abstract fun bindPopupRepository(
        popupRepository: PopupRepositoryImpl
    ): PopupRepository

    /**
     * This pairs with the ArcadeRemoteDateSource binding at the top of the class.
     */
    @Binds
    @Singleton
    abstract fun bindsArcadeRepository(
        arcadeRepositoryImpl: ArcadeRepositoryImpl
    ): ArcadeRepository

    /**
     * Both translate data sources, remote and local, are bound above.
     */
    @Binds
    @Singleton
    abstract fun bindsTranslateRepository(
        translateRepository: TranslateRepositoryImpl
    ): TranslateRepository

    /**
     * TranslateBookmarkRepository is a separate interface from TranslateRepository, with its own
     * singleton.
     */
    @Binds
    @Singleton
    abstract fun bindsTranslateBookmarkRepository(
        translateBookmarkRepository: TranslateBookmarkRepositoryImpl
    ): TranslateBookmarkRepository

    /**
     * ParticipateRemoteDataSource is bound above.
     */
    @Binds
    @Singleton
    abstract fun bindsParticipateRepository(
        repositoryImpl: ParticipationRepositoryImpl
    ): ParticipationRepository

    /**
     * This repository has no data-source interface bound in this module.
     */
    @Binds
    @Singleton
    abstract fun bindsServiceRepository(
        serviceRepositoryImpl: ServiceRepositoryImpl
    ): ServiceRepository

    /**
     * LiteRemoteDataSource is bound above.
     */
    @Binds
    @Singleton
    abstract fun bindLiteRepository(
        liteRepositoryImpl: LiteRepositoryImpl
    ): LiteRepository

    /**
     * The parameter is named repositoryImpl, as in several other bindings. Only its type,
     * ProRepositoryImpl, matters.
     */
    @Binds
    @Singleton
    abstract fun bindsProRepository(
        repositoryImpl: ProRepositoryImpl
    ): ProRepository

    /**
     * RequestRemoteDataSource is bound above.
     */
    @Binds
    @Singleton
    abstract fun bindsRequestRepository(
        repositoryImpl: RequestRepositoryImpl
    ): RequestRepository

    /**
     * Both AiPlus sources, remote and local, are bound above.
     */
    @Binds
    @Singleton
    abstract fun bindAiPlusRepository(
        aiPlusRepository: AiPlusRepositoryImpl
    ): AiPlusRepository

    /**
     * SttRepository, BaiduSttRepository and GoogleSttRepository are three separate interfaces with
     * separate singletons. Binding one does not satisfy a request for another.
     */
    @Binds
    @Singleton
    abstract fun bindSttRepository(
        sttRepository: SttRepositoryImpl
    ): SttRepository

    /**
     * NotificationRemoteDataSource is bound under the remote heading.
     */
    @Binds
    @Singleton
    abstract fun bindNotificationRepository(
        notificationRepository: NotificationRepositoryImpl
    ): NotificationRepository

    /**
     * This repository has no data-source interface bound in this module.
     */
    @Binds
    @Singleton
    abstract fun bindFirebaseRepository(
        firebaseRepository: FirebaseRepositoryImpl
    ): FirebaseRepository

    /**
     * This binding is independent of SttRepository and GoogleSttRepository.
     */
    @Binds
    @Singleton
    abstract fun bindBaiduSttRepository(
        baiduSttRepository: BaiduSttRepositoryImpl
    ): BaiduSttRepository

    /**
     * This binding is separate from the SpeechToText binding in SttApiModule, which hands out
     * GoogleSpeechToText.
     */
    @Binds
    @Singleton
    abstract fun bindGoogleSttRepository(
        googleSttRepository: GoogleSttRepositoryImpl
    ): GoogleSttRepository

    /**
     * This repository has no data-source interface bound in this module.
     */
    @Binds
    @Singleton
    abstract fun bindPushyRepository(
        pushyRepository: PushyRepositoryImpl
    ): PushyRepository

    /**
     * This is the last binding. SystemModule separately provides a singleton Int for the system
     * language id.
     */
    @Binds
    @Singleton
    abstract fun bindSystemRepository(
        systemRepository: SystemRepositoryImpl
    ): SystemRepository
}
