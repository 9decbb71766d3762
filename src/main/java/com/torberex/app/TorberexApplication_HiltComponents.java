/*
 * Builds the app's dependency graph as a tree of Dagger components nested in one holder class.
 * SingletonC is the root, with ActivityRetainedC and ServiceC under it. ActivityC and ViewModelC
 * sit under ActivityRetainedC, FragmentC and ViewC under ActivityC, and ViewWithFragmentC under
 * FragmentC. A parent learns of a child only through a small builder module in its modules list,
 * whose @Binds maps the child's Builder to the matching Hilt builder type. A binding installed at
 * one level reaches that level and every level below it, never the levels above.
 */
package com.torberex.app;

import com.torberex.app.di.CoroutinesModule;
import com.torberex.app.di.HiltWrapper_ActivityModule;
import com.torberex.app.di.HiltWrapper_AppModule;
import com.torberex.app.di.HiltWrapper_DebuggingModule;
import com.torberex.app.di.HiltWrapper_FragmentModule;
import com.torberex.app.di.ImageLoaderModule;
import com.torberex.app.init.DomainInitializerEntryPoint;
import com.torberex.app.init.LangSetLoaderInitializerEntryPoint;
import com.torberex.app.push.PushEntryPoint;
import com.torberex.data.di.HiltWrapper_ApiModule;
import com.torberex.data.di.HiltWrapper_DataSourceModule;
import com.torberex.data.di.HiltWrapper_DataStoreModule;
import com.torberex.data.di.HiltWrapper_DatabaseModule;
import com.torberex.data.di.HiltWrapper_MapperModule;
import com.torberex.data.di.HiltWrapper_NetworkModule;
import com.torberex.data.di.HiltWrapper_RepositoryModule;
import com.torberex.data.di.HiltWrapper_SocketModule;
import com.torberex.data.di.HiltWrapper_SttApiModule;
import com.torberex.data.di.HiltWrapper_SystemModule;
import com.torberex.data.di.HiltWrapper_UtilModule;
import com.torberex.presentation.arcade.screen.ArcadeFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.ArcadeViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.basicinfo.ArcadeBasicInfoFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.common.banned.BannedFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.common.banned.BannedViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.common.dailylimit.DailyLimitFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.common.dailylimit.DailyLimitViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.common.emptycard.EmptyCardFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.common.emptycard.EmptyCardViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.common.history.ArcadeNewHistoryFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.common.history.ArcadeNewHistoryViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.common.intro.IntroFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.common.intro.IntroViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.common.levelinfo.LevelInfoFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.common.levelinfo.LevelInfoViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.common.levelup.LevelUpFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.common.levelup.LevelUpViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.common.participatehome.ParticipateHomeFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.common.participatehome.ParticipateHomeViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.common.timeout.TimeoutFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.dashboard.ArcadeDashboardFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.dashboard.ArcadeDashboardViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.dashboard.UsingLanguageCampaignDialog_GeneratedInjector;
import com.torberex.presentation.arcade.screen.filter.ArcadeHistoryFilterFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.guide.arcadeguidetab.ArcadeGuideTabsFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.guide.arcadeguidetab.ArcadeGuideTabsViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.guide.imagecollecttab.ImageCollectTabsFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.guide.imagecollecttab.ImageCollectTabsViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.guide.webview.ArcadeWebViewFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.imagecollect.captioninfo.CaptionInfoFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.imagecollect.captioninfo.CaptionInfoViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.imagecollect.editcaption.EditCaptionFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.imagecollect.editcaption.EditCaptionViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ImageCollectDetailFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ImageCollectDetailViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectinfo.ImageCollectInfoFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectinfo.ImageCollectInfoViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult.ImageCollectSubmitResultFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult.ImageCollectSubmitResultViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.imagecollect.selectcaption.SelectCaptionFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.imagecollect.selectcaption.SelectCaptionViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.imageviewer.ArcadeImageViewerFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.intro.ArcadeIntroFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.intro.ArcadeIntroViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.objection.ArcadeCardObjectionFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.objection.ArcadeCardObjectionViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.play.ArcadePlayHostFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.play.ArcadePlayHostViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.play.chat.chat.ChatCardFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.play.chat.chatqc.ChatQcCardFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.play.image.dic.DicImageCardFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.play.image.dicqc.DicImageQcCardFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.play.image.tr.TrImageCardFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.play.image.trqc.TrImageQcCardFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.play.text.proofread.ProofreadCardFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.play.text.tr.TrTextCardFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.play.text.trqc.TrTextQcCardFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.play.video.dic.DicVideoCardFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.play.video.dicqc.DicVideoQcCardFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.play.video.tr.TrVideoCardFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.play.video.trqc.TrVideoQcCardFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.speaking.duplicatedevice.DuplicateDeviceFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.speaking.duplicatedevice.DuplicateDeviceViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.speaking.missionguide.SpeakingMissionGuideFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.speaking.play.SpeakingPlayFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.speaking.play.SpeakingPlayViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.speaking.presentreceived.PresentReceivedFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.speaking.presentreceived.PresentReceivedViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.speaking.presentresult.PresentResultFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.speaking.presentresult.PresentResultViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.speaking.presentwaiting.PresentWaitingFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.speaking.presentwaiting.PresentWaitingViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.sttqc.edit.SttQcEditFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.sttqc.edit.SttQcEditViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.sttqc.missionguide.SttQcMissionGuideFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.sttqc.missionguide.SttQcMissionGuideViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.sttqc.play.SttQcPlayFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.sttqc.play.SttQcPlayViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.sttqc.tutorial.TutorialFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.sttqc.tutorial.TutorialViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.sttqc.tutorialend.TutorialEndFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.sttqc.tutorialend.TutorialEndViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate.UserBirthDateFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate.UserBirthDateViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.userbasicinfo.usergender.UserGenderSelectFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.userbasicinfo.usergender.UserGenderSelectViewModel_HiltModules;
import com.torberex.presentation.arcade.screen.userbasicinfo.userregion.UserRegionSelectFragment_GeneratedInjector;
import com.torberex.presentation.arcade.screen.userbasicinfo.userregion.UserRegionSelectViewModel_HiltModules;
import com.torberex.presentation.archive.ArchiveFragment_GeneratedInjector;
import com.torberex.presentation.archive.ArchiveViewModel_HiltModules;
import com.torberex.presentation.auth.di.HiltWrapper_AppleAuthModule;
import com.torberex.presentation.auth.di.HiltWrapper_AuthModule;
import com.torberex.presentation.auth.dormant.UnlockDormantFragment_GeneratedInjector;
import com.torberex.presentation.auth.dormant.UnlockDormantViewModel_HiltModules;
import com.torberex.presentation.auth.reset.email.ResetPasswordByEmailDialog_GeneratedInjector;
import com.torberex.presentation.auth.reset.email.ResetPasswordByEmailViewModel_HiltModules;
import com.torberex.presentation.auth.selector.SignUpSelectFragment_GeneratedInjector;
import com.torberex.presentation.auth.selector.SignUpSelectViewModel_HiltModules;
import com.torberex.presentation.auth.signin.SignInFragment_GeneratedInjector;
import com.torberex.presentation.auth.signin.SignInViewModel_HiltModules;
import com.torberex.presentation.auth.signup.SignUpViewModel_HiltModules;
import com.torberex.presentation.auth.signup.email.SignUpByEmailFragment_GeneratedInjector;
import com.torberex.presentation.auth.signup.sns.SignUpBySnsFragment_GeneratedInjector;
import com.torberex.presentation.billing.InAppBillingFragment_GeneratedInjector;
import com.torberex.presentation.billing.InAppBillingViewModel_HiltModules;
import com.torberex.presentation.common.di.ClipboardModule;
import com.torberex.presentation.common.di.HiltWrapper_EventBusModule;
import com.torberex.presentation.common.di.HiltWrapper_NewTtsModule;
import com.torberex.presentation.common.di.HiltWrapper_SimpleVoiceRecorderModule;
import com.torberex.presentation.common.di.HiltWrapper_TTSModule;
import com.torberex.presentation.common.di.HiltWrapper_VibratorModule;
import com.torberex.presentation.common.di.PackageInfoModule;
import com.torberex.presentation.common.eventbus.EventBusEntryPoint;
import com.torberex.presentation.emergency.EmergencyCheckFragment_GeneratedInjector;
import com.torberex.presentation.event.screen.EventHomeFragment_GeneratedInjector;
import com.torberex.presentation.event.screen.EventHomeViewModel_HiltModules;
import com.torberex.presentation.event.screen.eventdetail.EventDetailFragment_GeneratedInjector;
import com.torberex.presentation.event.screen.eventdetail.EventDetailViewModel_HiltModules;
import com.torberex.presentation.event.screen.eventplay.EventPlayFragment_GeneratedInjector;
import com.torberex.presentation.event.screen.eventplay.EventPlayViewModel_HiltModules;
import com.torberex.presentation.event.screen.events.EventsFragment_GeneratedInjector;
import com.torberex.presentation.event.screen.events.EventsViewModel_HiltModules;
import com.torberex.presentation.event.screen.transferguide.EventTransferGuideFragment_GeneratedInjector;
import com.torberex.presentation.home.HomeFragment_GeneratedInjector;
import com.torberex.presentation.home.HomeViewModel_HiltModules;
import com.torberex.presentation.home.news.NewsDialog_GeneratedInjector;
import com.torberex.presentation.home.news.NewsViewModel_HiltModules;
import com.torberex.presentation.image.picker.screen.camera.CameraFragment_GeneratedInjector;
import com.torberex.presentation.image.picker.screen.mediapicker.MediaPickerFragment_GeneratedInjector;
import com.torberex.presentation.image.picker.screen.mediapicker.MediaPickerViewModel_HiltModules;
import com.torberex.presentation.lite.participation.longtrdetail.PartLongTranslationDetailFragment_GeneratedInjector;
import com.torberex.presentation.lite.participation.longtrdetail.PartLongTranslationDetailViewModel_HiltModules;
import com.torberex.presentation.lite.participation.pfdetail.PartProofreadDetailFragment_GeneratedInjector;
import com.torberex.presentation.lite.participation.pfdetail.PartProofreadDetailViewModel_HiltModules;
import com.torberex.presentation.lite.participation.proofread.ProofreadSubmissionFragment_GeneratedInjector;
import com.torberex.presentation.lite.participation.proofread.ProofreadSubmissionViewModel_HiltModules;
import com.torberex.presentation.lite.participation.proofreadguide.ProofreadGuideFragment_GeneratedInjector;
import com.torberex.presentation.lite.participation.proofreadguide.ProofreadGuideViewModel_HiltModules;
import com.torberex.presentation.lite.participation.report.ReportSelectFragment_GeneratedInjector;
import com.torberex.presentation.lite.participation.report.ReportSelectViewModel_HiltModules;
import com.torberex.presentation.lite.participation.translate.TranslationSubmissionFragment_GeneratedInjector;
import com.torberex.presentation.lite.participation.translate.TranslationSubmissionViewModel_HiltModules;
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailFragment_GeneratedInjector;
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailViewModel_HiltModules;
import com.torberex.presentation.lite.request.longtrdetail.ReqLongTranslationDetailFragment_GeneratedInjector;
import com.torberex.presentation.lite.request.longtrdetail.ReqLongTranslationDetailViewModel_HiltModules;
import com.torberex.presentation.lite.request.proofread.ReqProofreadDetailFragment_GeneratedInjector;
import com.torberex.presentation.lite.request.proofread.ReqProofreadDetailViewModel_HiltModules;
import com.torberex.presentation.lite.request.translation.ReqTranslationDetailFragment_GeneratedInjector;
import com.torberex.presentation.lite.request.translation.ReqTranslationDetailViewModel_HiltModules;
import com.torberex.presentation.mypage.screen.MyPageFragment_GeneratedInjector;
import com.torberex.presentation.mypage.screen.MyPageViewModel_HiltModules;
import com.torberex.presentation.mypage.screen.SignupCompleteDialog_GeneratedInjector;
import com.torberex.presentation.mypage.screen.language.level.LanguageLevelSelectorFragment_GeneratedInjector;
import com.torberex.presentation.mypage.screen.language.level.LanguageLevelSelectorViewModel_HiltModules;
import com.torberex.presentation.mypage.screen.language.select.UsingLanguageSelectorFragment_GeneratedInjector;
import com.torberex.presentation.mypage.screen.language.select.UsingLanguageSelectorViewModel_HiltModules;
import com.torberex.presentation.mypage.screen.language.setting.LanguageSettingFragment_GeneratedInjector;
import com.torberex.presentation.mypage.screen.language.setting.LanguageSettingViewModel_HiltModules;
import com.torberex.presentation.mypage.screen.language.test.LanguageTestFragment_GeneratedInjector;
import com.torberex.presentation.mypage.screen.language.test.LanguageTestViewModel_HiltModules;
import com.torberex.presentation.mypage.screen.mypoint.MyPointFragment_GeneratedInjector;
import com.torberex.presentation.mypage.screen.mypoint.MyPointViewModel_HiltModules;
import com.torberex.presentation.mypage.screen.statistics.badge.BadgeStatisticsFragment_GeneratedInjector;
import com.torberex.presentation.mypage.screen.statistics.badge.BadgeStatisticsViewModel_HiltModules;
import com.torberex.presentation.mypage.screen.statistics.crowd.CrowdStatisticsFragment_GeneratedInjector;
import com.torberex.presentation.mypage.screen.statistics.crowd.CrowdStatisticsViewModel_HiltModules;
import com.torberex.presentation.mypage.screen.statistics.pro.ProStatisticsFragment_GeneratedInjector;
import com.torberex.presentation.mypage.screen.statistics.pro.ProStatisticsViewModel_HiltModules;
import com.torberex.presentation.notification.NotificationListFragment_GeneratedInjector;
import com.torberex.presentation.notification.NotificationListViewModel_HiltModules;
import com.torberex.presentation.participate.ParticipateRouterFragment_GeneratedInjector;
import com.torberex.presentation.participate.ParticipateRouterViewModel_HiltModules;
import com.torberex.presentation.participate.intro.ParticipateIntroFragment_GeneratedInjector;
import com.torberex.presentation.participate.intro.ParticipateIntroViewModel_HiltModules;
import com.torberex.presentation.pro.chat.proofread.ProProofreadChatFragment_GeneratedInjector;
import com.torberex.presentation.pro.chat.proofread.ProProofreadChatViewModel_HiltModules;
import com.torberex.presentation.pro.chat.translation.ProTranslateChatFragment_GeneratedInjector;
import com.torberex.presentation.pro.chat.translation.ProTranslateChatViewModel_HiltModules;
import com.torberex.presentation.pro.di.ProChatModule;
import com.torberex.presentation.pro.dialog.ProDetailRouterDialog_GeneratedInjector;
import com.torberex.presentation.pro.extenddeadline.ExtendDeadlineFragment_GeneratedInjector;
import com.torberex.presentation.pro.extenddeadline.ExtendDeadlineViewModel_HiltModules;
import com.torberex.presentation.pro.participation.pfdetail.PartProProofreadDetailFragment_GeneratedInjector;
import com.torberex.presentation.pro.participation.pfdetail.PartProProofreadDetailViewModel_HiltModules;
import com.torberex.presentation.pro.participation.trdetail.PartProTranslationDetailFragment_GeneratedInjector;
import com.torberex.presentation.pro.participation.trdetail.PartProTranslationDetailViewModel_HiltModules;
import com.torberex.presentation.pro.reject.RejectReasonInputFragment_GeneratedInjector;
import com.torberex.presentation.pro.reject.RejectReasonInputViewModel_HiltModules;
import com.torberex.presentation.pro.request.pfdetail.ReqProProofreadDetailFragment_GeneratedInjector;
import com.torberex.presentation.pro.request.pfdetail.ReqProProofreadDetailViewModel_HiltModules;
import com.torberex.presentation.pro.request.trdetail.ReqProTranslationDetailFragment_GeneratedInjector;
import com.torberex.presentation.pro.request.trdetail.ReqProTranslationDetailViewModel_HiltModules;
import com.torberex.presentation.pro.requestsummary.ProRequestSummaryFragment_GeneratedInjector;
import com.torberex.presentation.pro.requestsummary.ProRequestSummaryViewModel_HiltModules;
import com.torberex.presentation.pro.sendingestimate.SendingEstimateFragment_GeneratedInjector;
import com.torberex.presentation.pro.sendingestimate.SendingEstimateViewModel_HiltModules;
import com.torberex.presentation.profile.ProfileFragment_GeneratedInjector;
import com.torberex.presentation.profile.ProfileViewModel_HiltModules;
import com.torberex.presentation.profile.edit.experience.EditExperienceFragment_GeneratedInjector;
import com.torberex.presentation.profile.edit.experience.EditExperienceViewModel_HiltModules;
import com.torberex.presentation.profile.edit.introduction.EditIntroductionFragment_GeneratedInjector;
import com.torberex.presentation.profile.edit.introduction.EditIntroductionViewModel_HiltModules;
import com.torberex.presentation.profile.edit.qualification.EditQualificationFragment_GeneratedInjector;
import com.torberex.presentation.profile.edit.qualification.EditQualificationViewModel_HiltModules;
import com.torberex.presentation.profile.edit.relatefieldselector.RelateFieldSelectorFragment_GeneratedInjector;
import com.torberex.presentation.profile.edit.relatefieldselector.RelateFieldSelectorViewModel_HiltModules;
import com.torberex.presentation.proofread.ProofreadHomeFragment_GeneratedInjector;
import com.torberex.presentation.proofread.ProofreadHomeViewModel_HiltModules;
import com.torberex.presentation.proofread.languageselector.ProofreadLangSelectorFragment_GeneratedInjector;
import com.torberex.presentation.proofread.languageselector.ProofreadLangSelectorViewModel_HiltModules;
import com.torberex.presentation.proofread.proofreadinput.ProofreadInputFragment_GeneratedInjector;
import com.torberex.presentation.proofread.proofreadinput.ProofreadInputViewModel_HiltModules;
import com.torberex.presentation.request.field.RequestRelatedFieldFragment_GeneratedInjector;
import com.torberex.presentation.request.field.RequestRelatedFieldViewModel_HiltModules;
import com.torberex.presentation.request.memo.RequestMemoOptionFragment_GeneratedInjector;
import com.torberex.presentation.request.memo.RequestMemoOptionViewModel_HiltModules;
import com.torberex.presentation.request.point.RequestPointOptionFragment_GeneratedInjector;
import com.torberex.presentation.request.point.RequestPointOptionViewModel_HiltModules;
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoFragment_GeneratedInjector;
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoViewModel_HiltModules;
import com.torberex.presentation.setting.screen.country.SettingCountryFragment_GeneratedInjector;
import com.torberex.presentation.setting.screen.country.SettingCountryViewModel_HiltModules;
import com.torberex.presentation.setting.screen.faqs.FaqsFragment_GeneratedInjector;
import com.torberex.presentation.setting.screen.faqs.FaqsViewModel_HiltModules;
import com.torberex.presentation.setting.screen.languageselector.LanguageSelectorFragment_GeneratedInjector;
import com.torberex.presentation.setting.screen.languageselector.LanguageSelectorViewModel_HiltModules;
import com.torberex.presentation.setting.screen.leaveservice.LeaveServiceFragment_GeneratedInjector;
import com.torberex.presentation.setting.screen.leaveservice.LeaveServiceViewModel_HiltModules;
import com.torberex.presentation.setting.screen.notification.NotificationSettingsFragment_GeneratedInjector;
import com.torberex.presentation.setting.screen.notification.NotificationSettingsViewModel_HiltModules;
import com.torberex.presentation.setting.screen.passwordchange.PasswordChangeFragment_GeneratedInjector;
import com.torberex.presentation.setting.screen.passwordchange.PasswordChangeViewModel_HiltModules;
import com.torberex.presentation.setting.screen.settinghome.SettingHomeFragment_GeneratedInjector;
import com.torberex.presentation.setting.screen.settinghome.SettingHomeViewModel_HiltModules;
import com.torberex.presentation.setting.screen.versioncheck.SettingVersionCheckFragment_GeneratedInjector;
import com.torberex.presentation.setting.screen.versioncheck.SettingVersionCheckViewModel_HiltModules;
import com.torberex.presentation.splash.SplashFragment_GeneratedInjector;
import com.torberex.presentation.splash.SplashViewModel_HiltModules;
import com.torberex.presentation.store.detail.StoreItemDetailFragment_GeneratedInjector;
import com.torberex.presentation.store.detail.StoreItemDetailViewModel_HiltModules;
import com.torberex.presentation.store.history.StoreOrderHistoryFragment_GeneratedInjector;
import com.torberex.presentation.store.history.StoreOrderHistoryViewModel_HiltModules;
import com.torberex.presentation.store.identity.IdentityVerificationFragment_GeneratedInjector;
import com.torberex.presentation.store.identity.IdentityVerificationViewModel_HiltModules;
import com.torberex.presentation.store.inquiry.StoreInquiryFragment_GeneratedInjector;
import com.torberex.presentation.store.inquiry.StoreInquiryViewModel_HiltModules;
import com.torberex.presentation.store.inquiry.history.StoreInquiryListFragment_GeneratedInjector;
import com.torberex.presentation.store.inquiry.history.StoreInquiryListViewModel_HiltModules;
import com.torberex.presentation.store.items.StoreItemsFragment_GeneratedInjector;
import com.torberex.presentation.store.items.StoreItemsViewModel_HiltModules;
import com.torberex.presentation.store.niceId.NiceCheckFragment_GeneratedInjector;
import com.torberex.presentation.store.orderdetail.StoreOrderDetailFragment_GeneratedInjector;
import com.torberex.presentation.store.orderdetail.StoreOrderDetailViewModel_HiltModules;
import com.torberex.presentation.store.purchase.StorePurchaseFragment_GeneratedInjector;
import com.torberex.presentation.store.purchase.StorePurchaseViewModel_HiltModules;
import com.torberex.presentation.store.report.StoreTranslationReportFragment_GeneratedInjector;
import com.torberex.presentation.store.report.StoreTranslationReportViewModel_HiltModules;
import com.torberex.presentation.store.translation.StoreTranslationFragment_GeneratedInjector;
import com.torberex.presentation.store.translation.StoreTranslationLanguageSelectorFragment_GeneratedInjector;
import com.torberex.presentation.store.translation.StoreTranslationViewModel_HiltModules;
import com.torberex.presentation.terms.TermsFragment_GeneratedInjector;
import com.torberex.presentation.translate.audio.AudioTranslationFragment_GeneratedInjector;
import com.torberex.presentation.translate.audio.AudioTranslationViewModel_HiltModules;
import com.torberex.presentation.translate.audio.result.AudioTranslationResultFragment_GeneratedInjector;
import com.torberex.presentation.translate.audio.result.AudioTranslationResultViewModel_HiltModules;
import com.torberex.presentation.translate.bookmark.TranslationBookmarkFragment_GeneratedInjector;
import com.torberex.presentation.translate.bookmark.TranslationBookmarkViewModel_HiltModules;
import com.torberex.presentation.translate.di.HiltWrapper_TranslatorModule;
import com.torberex.presentation.translate.di.HiltWrapper_VoiceRecorderModule;
import com.torberex.presentation.translate.fullscreen.ResultFullScreenFragment_GeneratedInjector;
import com.torberex.presentation.translate.fullscreen.ResultFullScreenViewModel_HiltModules;
import com.torberex.presentation.translate.guide.AiPlusGuideFragment_GeneratedInjector;
import com.torberex.presentation.translate.home.TranslateHomeFragment_GeneratedInjector;
import com.torberex.presentation.translate.home.TranslateHomeViewModel_HiltModules;
import com.torberex.presentation.translate.image.ImageTranslationFragment_GeneratedInjector;
import com.torberex.presentation.translate.image.ImageTranslationViewModel_HiltModules;
import com.torberex.presentation.translate.image.camera.ImageTranslationCameraFragment_GeneratedInjector;
import com.torberex.presentation.translate.image.camera.ImageTranslationCameraViewModel_HiltModules;
import com.torberex.presentation.translate.languagepicker.TranslationLanguagePickerFragment_GeneratedInjector;
import com.torberex.presentation.translate.languagepicker.TranslationLanguagePickerViewModel_HiltModules;
import com.torberex.presentation.translate.literequestguide.LiteRequestGuideFragment_GeneratedInjector;
import com.torberex.presentation.translate.literequestguide.LiteRequestGuideViewModel_HiltModules;
import com.torberex.presentation.translate.othermt.OtherMtFragment_GeneratedInjector;
import com.torberex.presentation.translate.othermt.OtherMtViewModel_HiltModules;
import com.torberex.presentation.translate.similartr.SimilarTrFragment_GeneratedInjector;
import com.torberex.presentation.translate.similartr.SimilarTrViewModel_HiltModules;
import com.torberex.presentation.translate.text.TextTranslateFragment_GeneratedInjector;
import com.torberex.presentation.translate.text.TextTranslateViewModel_HiltModules;
import com.torberex.presentation.webview.NewArcadeWebViewFragment_GeneratedInjector;
import com.torberex.presentation.webview.WebViewFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace. Every component and builder module of the graph is a static nested
 * member, so code outside reaches them through this class name. Being final with a private
 * constructor, it can be neither extended nor created from outside. Nothing shown here creates an
 * instance, because only its nested types are used. Moving a nested type out would change the name
 * under which Dagger and the Hilt managers find it.
 */
public final class TorberexApplication_HiltComponents {
  /**
   * Private and empty so the holder cannot be instantiated. Without it, Java would supply a public
   * no-argument constructor that nothing in the graph needs.
   */
  private TorberexApplication_HiltComponents() {
  }

  /**
   * Component for a view whose injection also needs its host fragment's bindings. It lists no
   * modules of its own, so everything it can provide comes from FragmentC, ActivityC,
   * ActivityRetainedC and SingletonC above it. It is FragmentC's child only because FragmentC
   * installs ViewWithFragmentCBuilderModule. FragmentC hands out its builder through the
   * ViewWithFragmentComponentBuilderEntryPoint it implements. It implements no injector interface
   * in the list shown, so no view gets a members-injection method from it. Injecting a view here
   * means adding that view's injector to its implements list.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger supplies this Builder because ViewWithFragmentCBuilderModule names ViewWithFragmentC
     * in its subcomponents attribute. The body is empty, so every method is inherited from
     * ViewWithFragmentComponentBuilder. Callers set the instance that interface asks for and then
     * call build. The interface is package-private, so code outside this package reaches it only
     * as the library type bound in ViewWithFragmentCBuilderModule. Each build call yields a new
     * ViewWithFragmentC, so anything scoped to it is held per instance and never shared between
     * two views.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * There is one FragmentC per fragment, a child of ActivityC through FragmentCBuilderModule. The
   * modules listed here are visible in FragmentC and ViewWithFragmentC only. ActivityC, ViewC and
   * ViewModelC cannot see them, so a view model that needs HiltWrapper_TTSModule or ProChatModule
   * bindings cannot get them from here. Each _GeneratedInjector interface in the implements list
   * adds abstract methods that Dagger implements in this component, so a fragment whose injector
   * is left out cannot be injected through it. Two injectors share the simple name
   * ParticipateHomeFragment_GeneratedInjector, so the timeline one must stay fully qualified.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          HiltWrapper_FragmentModule.class,
          HiltWrapper_TTSModule.class,
          HiltWrapper_VibratorModule.class,
          HiltWrapper_VoiceRecorderModule.class,
          ProChatModule.class
      }
  )
  public abstract static class FragmentC implements ArcadeFragment_GeneratedInjector,
      ArcadeBasicInfoFragment_GeneratedInjector,
      BannedFragment_GeneratedInjector,
      DailyLimitFragment_GeneratedInjector,
      EmptyCardFragment_GeneratedInjector,
      ArcadeNewHistoryFragment_GeneratedInjector,
      IntroFragment_GeneratedInjector,
      LevelInfoFragment_GeneratedInjector,
      LevelUpFragment_GeneratedInjector,
      ParticipateHomeFragment_GeneratedInjector,
      TimeoutFragment_GeneratedInjector,
      ArcadeDashboardFragment_GeneratedInjector,
      UsingLanguageCampaignDialog_GeneratedInjector,
      ArcadeHistoryFilterFragment_GeneratedInjector,
      ArcadeGuideTabsFragment_GeneratedInjector,
      ImageCollectTabsFragment_GeneratedInjector,
      ArcadeWebViewFragment_GeneratedInjector,
      ArcadeHistoryFragment_GeneratedInjector,
      CaptionInfoFragment_GeneratedInjector,
      EditCaptionFragment_GeneratedInjector,
      ImageCollectDetailFragment_GeneratedInjector,
      ImageCollectInfoFragment_GeneratedInjector,
      ImageCollectsFragment_GeneratedInjector,
      ImageCollectSubmitResultFragment_GeneratedInjector,
      SelectCaptionFragment_GeneratedInjector,
      ArcadeImageViewerFragment_GeneratedInjector,
      ArcadeIntroFragment_GeneratedInjector,
      ArcadeCardObjectionFragment_GeneratedInjector,
      ArcadePlayHostFragment_GeneratedInjector,
      ChatCardFragment_GeneratedInjector,
      ChatQcCardFragment_GeneratedInjector,
      DicImageCardFragment_GeneratedInjector,
      DicImageQcCardFragment_GeneratedInjector,
      TrImageCardFragment_GeneratedInjector,
      TrImageQcCardFragment_GeneratedInjector,
      ProofreadCardFragment_GeneratedInjector,
      TrTextCardFragment_GeneratedInjector,
      TrTextQcCardFragment_GeneratedInjector,
      DicVideoCardFragment_GeneratedInjector,
      DicVideoQcCardFragment_GeneratedInjector,
      TrVideoCardFragment_GeneratedInjector,
      TrVideoQcCardFragment_GeneratedInjector,
      DuplicateDeviceFragment_GeneratedInjector,
      SpeakingMissionGuideFragment_GeneratedInjector,
      SpeakingPlayFragment_GeneratedInjector,
      PresentReceivedFragment_GeneratedInjector,
      PresentResultFragment_GeneratedInjector,
      PresentWaitingFragment_GeneratedInjector,
      SttQcEditFragment_GeneratedInjector,
      SttQcMissionGuideFragment_GeneratedInjector,
      SttQcPlayFragment_GeneratedInjector,
      TutorialFragment_GeneratedInjector,
      TutorialEndFragment_GeneratedInjector,
      UserBirthDateFragment_GeneratedInjector,
      UserGenderSelectFragment_GeneratedInjector,
      UserRegionSelectFragment_GeneratedInjector,
      ArchiveFragment_GeneratedInjector,
      UnlockDormantFragment_GeneratedInjector,
      ResetPasswordByEmailDialog_GeneratedInjector,
      SignUpSelectFragment_GeneratedInjector,
      SignInFragment_GeneratedInjector,
      SignUpByEmailFragment_GeneratedInjector,
      SignUpBySnsFragment_GeneratedInjector,
      InAppBillingFragment_GeneratedInjector,
      EmergencyCheckFragment_GeneratedInjector,
      EventHomeFragment_GeneratedInjector,
      EventDetailFragment_GeneratedInjector,
      EventPlayFragment_GeneratedInjector,
      EventsFragment_GeneratedInjector,
      EventTransferGuideFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      NewsDialog_GeneratedInjector,
      CameraFragment_GeneratedInjector,
      MediaPickerFragment_GeneratedInjector,
      PartLongTranslationDetailFragment_GeneratedInjector,
      PartProofreadDetailFragment_GeneratedInjector,
      ProofreadSubmissionFragment_GeneratedInjector,
      ProofreadGuideFragment_GeneratedInjector,
      ReportSelectFragment_GeneratedInjector,
      TranslationSubmissionFragment_GeneratedInjector,
      PartTranslationDetailFragment_GeneratedInjector,
      ReqLongTranslationDetailFragment_GeneratedInjector,
      ReqProofreadDetailFragment_GeneratedInjector,
      ReqTranslationDetailFragment_GeneratedInjector,
      MyPageFragment_GeneratedInjector,
      SignupCompleteDialog_GeneratedInjector,
      LanguageLevelSelectorFragment_GeneratedInjector,
      UsingLanguageSelectorFragment_GeneratedInjector,
      LanguageSettingFragment_GeneratedInjector,
      LanguageTestFragment_GeneratedInjector,
      MyPointFragment_GeneratedInjector,
      BadgeStatisticsFragment_GeneratedInjector,
      CrowdStatisticsFragment_GeneratedInjector,
      ProStatisticsFragment_GeneratedInjector,
      NotificationListFragment_GeneratedInjector,
      ParticipateRouterFragment_GeneratedInjector,
      ParticipateIntroFragment_GeneratedInjector,
      com.torberex.presentation.participate.timeline.ParticipateHomeFragment_GeneratedInjector,
      ProProofreadChatFragment_GeneratedInjector,
      ProTranslateChatFragment_GeneratedInjector,
      ProDetailRouterDialog_GeneratedInjector,
      ExtendDeadlineFragment_GeneratedInjector,
      PartProProofreadDetailFragment_GeneratedInjector,
      PartProTranslationDetailFragment_GeneratedInjector,
      RejectReasonInputFragment_GeneratedInjector,
      ReqProProofreadDetailFragment_GeneratedInjector,
      ReqProTranslationDetailFragment_GeneratedInjector,
      ProRequestSummaryFragment_GeneratedInjector,
      SendingEstimateFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      EditExperienceFragment_GeneratedInjector,
      EditIntroductionFragment_GeneratedInjector,
      EditQualificationFragment_GeneratedInjector,
      RelateFieldSelectorFragment_GeneratedInjector,
      ProofreadHomeFragment_GeneratedInjector,
      ProofreadLangSelectorFragment_GeneratedInjector,
      ProofreadInputFragment_GeneratedInjector,
      RequestRelatedFieldFragment_GeneratedInjector,
      RequestMemoOptionFragment_GeneratedInjector,
      RequestPointOptionFragment_GeneratedInjector,
      AccountInfoFragment_GeneratedInjector,
      SettingCountryFragment_GeneratedInjector,
      FaqsFragment_GeneratedInjector,
      LanguageSelectorFragment_GeneratedInjector,
      LeaveServiceFragment_GeneratedInjector,
      NotificationSettingsFragment_GeneratedInjector,
      PasswordChangeFragment_GeneratedInjector,
      SettingHomeFragment_GeneratedInjector,
      SettingVersionCheckFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      StoreItemDetailFragment_GeneratedInjector,
      StoreOrderHistoryFragment_GeneratedInjector,
      IdentityVerificationFragment_GeneratedInjector,
      StoreInquiryFragment_GeneratedInjector,
      StoreInquiryListFragment_GeneratedInjector,
      StoreItemsFragment_GeneratedInjector,
      NiceCheckFragment_GeneratedInjector,
      StoreOrderDetailFragment_GeneratedInjector,
      StorePurchaseFragment_GeneratedInjector,
      StoreTranslationReportFragment_GeneratedInjector,
      StoreTranslationFragment_GeneratedInjector,
      StoreTranslationLanguageSelectorFragment_GeneratedInjector,
      TermsFragment_GeneratedInjector,
      AudioTranslationFragment_GeneratedInjector,
      AudioTranslationResultFragment_GeneratedInjector,
      TranslationBookmarkFragment_GeneratedInjector,
      ResultFullScreenFragment_GeneratedInjector,
      AiPlusGuideFragment_GeneratedInjector,
      TranslateHomeFragment_GeneratedInjector,
      ImageTranslationFragment_GeneratedInjector,
      ImageTranslationCameraFragment_GeneratedInjector,
      TranslationLanguagePickerFragment_GeneratedInjector,
      LiteRequestGuideFragment_GeneratedInjector,
      OtherMtFragment_GeneratedInjector,
      SimilarTrFragment_GeneratedInjector,
      TextTranslateFragment_GeneratedInjector,
      NewArcadeWebViewFragment_GeneratedInjector,
      WebViewFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound as FragmentComponentBuilder by FragmentCBuilderModule. ActivityC then hands it out
    // through the FragmentComponentBuilderEntryPoint it implements. Every FragmentC is therefore
    // built from inside an ActivityC and inherits that activity's bindings along with the retained
    // and singleton ones. The empty body leaves every setter and build to the library interface.
    // Each build call creates a separate FragmentC, so anything scoped to FragmentC is held per
    // fragment and is not shared between two fragments in the same activity.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views that are injected without a fragment, a child of ActivityC through
   * ViewCBuilderModule. ActivityC hands out its builder via the ViewComponentBuilderEntryPoint it
   * implements. Since it installs no modules, it sees ActivityC's bindings and those above, but
   * none of FragmentC's. A binding installed only in FragmentC is therefore unreachable from a
   * view built here, and such a view needs ViewWithFragmentC instead. Like ViewWithFragmentC, it
   * implements no injector interface in the list shown, so it offers no members-injection method
   * for any view yet.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A child of ActivityRetainedC through ViewModelCBuilderModule. It sees bindings from
   * ActivityRetainedC and SingletonC, including those of HiltWrapper_SavedStateHandleModule
   * installed in its parent, but never those of ActivityC or FragmentC. The BindsModule entries,
   * one per named view model, supply the view models themselves.
   * HiltWrapper_HiltViewModelFactory_ViewModelModule and the ViewModelFactoriesEntryPoint it
   * implements let the Hilt factory read them. HiltWrapper_NewTtsModule,
   * HiltWrapper_SimpleVoiceRecorderModule and HiltWrapper_TranslatorModule are installed only
   * here, so fragments cannot inject their bindings. The timeline
   * ParticipateHomeViewModel_HiltModules entry stays fully qualified because its simple name
   * clashes with the imported one.
   */
  @Subcomponent(
      modules = {
          AccountInfoViewModel_HiltModules.BindsModule.class,
          ArcadeCardObjectionViewModel_HiltModules.BindsModule.class,
          ArcadeDashboardViewModel_HiltModules.BindsModule.class,
          ArcadeGuideTabsViewModel_HiltModules.BindsModule.class,
          ArcadeHistoryViewModel_HiltModules.BindsModule.class,
          ArcadeIntroViewModel_HiltModules.BindsModule.class,
          ArcadeNewHistoryViewModel_HiltModules.BindsModule.class,
          ArcadePlayHostViewModel_HiltModules.BindsModule.class,
          ArcadeViewModel_HiltModules.BindsModule.class,
          ArchiveViewModel_HiltModules.BindsModule.class,
          AudioTranslationResultViewModel_HiltModules.BindsModule.class,
          AudioTranslationViewModel_HiltModules.BindsModule.class,
          BadgeStatisticsViewModel_HiltModules.BindsModule.class,
          BannedViewModel_HiltModules.BindsModule.class,
          CaptionInfoViewModel_HiltModules.BindsModule.class,
          CrowdStatisticsViewModel_HiltModules.BindsModule.class,
          DailyLimitViewModel_HiltModules.BindsModule.class,
          DuplicateDeviceViewModel_HiltModules.BindsModule.class,
          EditCaptionViewModel_HiltModules.BindsModule.class,
          EditExperienceViewModel_HiltModules.BindsModule.class,
          EditIntroductionViewModel_HiltModules.BindsModule.class,
          EditQualificationViewModel_HiltModules.BindsModule.class,
          EmptyCardViewModel_HiltModules.BindsModule.class,
          EventDetailViewModel_HiltModules.BindsModule.class,
          EventHomeViewModel_HiltModules.BindsModule.class,
          EventPlayViewModel_HiltModules.BindsModule.class,
          EventsViewModel_HiltModules.BindsModule.class,
          ExtendDeadlineViewModel_HiltModules.BindsModule.class,
          FaqsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HiltWrapper_NewTtsModule.class,
          HiltWrapper_SimpleVoiceRecorderModule.class,
          HiltWrapper_TranslatorModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          IdentityVerificationViewModel_HiltModules.BindsModule.class,
          ImageCollectDetailViewModel_HiltModules.BindsModule.class,
          ImageCollectInfoViewModel_HiltModules.BindsModule.class,
          ImageCollectSubmitResultViewModel_HiltModules.BindsModule.class,
          ImageCollectTabsViewModel_HiltModules.BindsModule.class,
          ImageCollectsViewModel_HiltModules.BindsModule.class,
          ImageTranslationCameraViewModel_HiltModules.BindsModule.class,
          ImageTranslationViewModel_HiltModules.BindsModule.class,
          InAppBillingViewModel_HiltModules.BindsModule.class,
          IntroViewModel_HiltModules.BindsModule.class,
          LanguageLevelSelectorViewModel_HiltModules.BindsModule.class,
          LanguageSelectorViewModel_HiltModules.BindsModule.class,
          LanguageSettingViewModel_HiltModules.BindsModule.class,
          LanguageTestViewModel_HiltModules.BindsModule.class,
          LeaveServiceViewModel_HiltModules.BindsModule.class,
          LevelInfoViewModel_HiltModules.BindsModule.class,
          LevelUpViewModel_HiltModules.BindsModule.class,
          LiteRequestGuideViewModel_HiltModules.BindsModule.class,
          MediaPickerViewModel_HiltModules.BindsModule.class,
          MyPageViewModel_HiltModules.BindsModule.class,
          MyPointViewModel_HiltModules.BindsModule.class,
          NewsViewModel_HiltModules.BindsModule.class,
          NotificationListViewModel_HiltModules.BindsModule.class,
          NotificationSettingsViewModel_HiltModules.BindsModule.class,
          OtherMtViewModel_HiltModules.BindsModule.class,
          PartLongTranslationDetailViewModel_HiltModules.BindsModule.class,
          PartProProofreadDetailViewModel_HiltModules.BindsModule.class,
          PartProTranslationDetailViewModel_HiltModules.BindsModule.class,
          PartProofreadDetailViewModel_HiltModules.BindsModule.class,
          PartTranslationDetailViewModel_HiltModules.BindsModule.class,
          ParticipateHomeViewModel_HiltModules.BindsModule.class,
          com.torberex.presentation.participate.timeline.ParticipateHomeViewModel_HiltModules.BindsModule.class,
          ParticipateIntroViewModel_HiltModules.BindsModule.class,
          ParticipateRouterViewModel_HiltModules.BindsModule.class,
          PasswordChangeViewModel_HiltModules.BindsModule.class,
          PresentReceivedViewModel_HiltModules.BindsModule.class,
          PresentResultViewModel_HiltModules.BindsModule.class,
          PresentWaitingViewModel_HiltModules.BindsModule.class,
          ProProofreadChatViewModel_HiltModules.BindsModule.class,
          ProRequestSummaryViewModel_HiltModules.BindsModule.class,
          ProStatisticsViewModel_HiltModules.BindsModule.class,
          ProTranslateChatViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ProofreadGuideViewModel_HiltModules.BindsModule.class,
          ProofreadHomeViewModel_HiltModules.BindsModule.class,
          ProofreadInputViewModel_HiltModules.BindsModule.class,
          ProofreadLangSelectorViewModel_HiltModules.BindsModule.class,
          ProofreadSubmissionViewModel_HiltModules.BindsModule.class,
          RejectReasonInputViewModel_HiltModules.BindsModule.class,
          RelateFieldSelectorViewModel_HiltModules.BindsModule.class,
          ReportSelectViewModel_HiltModules.BindsModule.class,
          ReqLongTranslationDetailViewModel_HiltModules.BindsModule.class,
          ReqProProofreadDetailViewModel_HiltModules.BindsModule.class,
          ReqProTranslationDetailViewModel_HiltModules.BindsModule.class,
          ReqProofreadDetailViewModel_HiltModules.BindsModule.class,
          ReqTranslationDetailViewModel_HiltModules.BindsModule.class,
          RequestMemoOptionViewModel_HiltModules.BindsModule.class,
          RequestPointOptionViewModel_HiltModules.BindsModule.class,
          RequestRelatedFieldViewModel_HiltModules.BindsModule.class,
          ResetPasswordByEmailViewModel_HiltModules.BindsModule.class,
          ResultFullScreenViewModel_HiltModules.BindsModule.class,
          SelectCaptionViewModel_HiltModules.BindsModule.class,
          SendingEstimateViewModel_HiltModules.BindsModule.class,
          SettingCountryViewModel_HiltModules.BindsModule.class,
          SettingHomeViewModel_HiltModules.BindsModule.class,
          SettingVersionCheckViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SignUpSelectViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SimilarTrViewModel_HiltModules.BindsModule.class,
          SpeakingPlayViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          StoreInquiryListViewModel_HiltModules.BindsModule.class,
          StoreInquiryViewModel_HiltModules.BindsModule.class,
          StoreItemDetailViewModel_HiltModules.BindsModule.class,
          StoreItemsViewModel_HiltModules.BindsModule.class,
          StoreOrderDetailViewModel_HiltModules.BindsModule.class,
          StoreOrderHistoryViewModel_HiltModules.BindsModule.class,
          StorePurchaseViewModel_HiltModules.BindsModule.class,
          StoreTranslationReportViewModel_HiltModules.BindsModule.class,
          StoreTranslationViewModel_HiltModules.BindsModule.class,
          SttQcEditViewModel_HiltModules.BindsModule.class,
          SttQcMissionGuideViewModel_HiltModules.BindsModule.class,
          SttQcPlayViewModel_HiltModules.BindsModule.class,
          TextTranslateViewModel_HiltModules.BindsModule.class,
          TranslateHomeViewModel_HiltModules.BindsModule.class,
          TranslationBookmarkViewModel_HiltModules.BindsModule.class,
          TranslationLanguagePickerViewModel_HiltModules.BindsModule.class,
          TranslationSubmissionViewModel_HiltModules.BindsModule.class,
          TutorialEndViewModel_HiltModules.BindsModule.class,
          TutorialViewModel_HiltModules.BindsModule.class,
          UnlockDormantViewModel_HiltModules.BindsModule.class,
          UserBirthDateViewModel_HiltModules.BindsModule.class,
          UserGenderSelectViewModel_HiltModules.BindsModule.class,
          UserRegionSelectViewModel_HiltModules.BindsModule.class,
          UsingLanguageSelectorViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound as ViewModelComponentBuilder in ViewModelCBuilderModule, which ActivityRetainedC
    // installs. Every ViewModelC is therefore rooted in a retained component, not in an activity
    // or fragment. The Hilt view model factory builds a fresh ViewModelC for each view model it
    // creates, so anything scoped to ViewModelC lives exactly as long as that one view model and
    // is never shared with another. The empty body leaves every setter and build to
    // ViewModelComponentBuilder, so any instance that interface requires must be set before build
    // is called.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One instance per activity, as a child of ActivityRetainedC and the parent of FragmentC and
   * ViewC. MainActivity is the only activity injected here. Its injector type is used without an
   * import, so it must sit in this same package. Two modules share the simple name
   * HiltWrapper_ActivityModule: the app's own from com.torberex.app.di and Hilt's internal one,
   * which therefore has to be fully qualified. Both are installed, and dropping either removes its
   * activity bindings. ActivityCreatorEntryPoint and the DefaultViewModelFactories module and
   * entry point supply the view model factory. They read the key set and the ViewModelC builder,
   * which are bound in the parent ActivityRetainedC and visible here because this component
   * descends from it. Bindings from these modules are visible to fragments and views below, not to
   * the components above.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
          HiltWrapper_AppleAuthModule.class,
          HiltWrapper_AuthModule.class,
          HiltWrapper_DebuggingModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound as ActivityComponentBuilder in ActivityCBuilderModule, which ActivityRetainedC
    // installs, and handed out through the ActivityComponentBuilderEntryPoint that
    // ActivityRetainedC implements. Every ActivityC is built from an ActivityRetainedC, and one
    // retained parent can build several ActivityC instances over time. Each instance has its own
    // ActivityC-scoped objects while sharing the retained and singleton ones. The empty body
    // leaves every setter and build to ActivityComponentBuilder, so the activity instance that
    // interface asks for must be supplied before build.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Hilt keeps this component across an activity's configuration changes. It is a child of
   * SingletonC through ActivityRetainedCBuilderModule. It installs the KeyModule of each view
   * model whose BindsModule sits in ViewModelC, and the two lists name the same view models, so
   * adding or removing a view model means editing both. It installs the builder modules for both
   * ActivityC and ViewModelC, making it their shared parent. The Hilt lifecycle and
   * SavedStateHandle modules installed here therefore reach both children. The timeline KeyModule
   * is fully qualified for the same name clash as in ViewModelC.
   */
  @Subcomponent(
      modules = {
          AccountInfoViewModel_HiltModules.KeyModule.class,
          ArcadeCardObjectionViewModel_HiltModules.KeyModule.class,
          ArcadeDashboardViewModel_HiltModules.KeyModule.class,
          ArcadeGuideTabsViewModel_HiltModules.KeyModule.class,
          ArcadeHistoryViewModel_HiltModules.KeyModule.class,
          ArcadeIntroViewModel_HiltModules.KeyModule.class,
          ArcadeNewHistoryViewModel_HiltModules.KeyModule.class,
          ArcadePlayHostViewModel_HiltModules.KeyModule.class,
          ArcadeViewModel_HiltModules.KeyModule.class,
          ArchiveViewModel_HiltModules.KeyModule.class,
          AudioTranslationResultViewModel_HiltModules.KeyModule.class,
          AudioTranslationViewModel_HiltModules.KeyModule.class,
          BadgeStatisticsViewModel_HiltModules.KeyModule.class,
          BannedViewModel_HiltModules.KeyModule.class,
          CaptionInfoViewModel_HiltModules.KeyModule.class,
          CrowdStatisticsViewModel_HiltModules.KeyModule.class,
          DailyLimitViewModel_HiltModules.KeyModule.class,
          DuplicateDeviceViewModel_HiltModules.KeyModule.class,
          EditCaptionViewModel_HiltModules.KeyModule.class,
          EditExperienceViewModel_HiltModules.KeyModule.class,
          EditIntroductionViewModel_HiltModules.KeyModule.class,
          EditQualificationViewModel_HiltModules.KeyModule.class,
          EmptyCardViewModel_HiltModules.KeyModule.class,
          EventDetailViewModel_HiltModules.KeyModule.class,
          EventHomeViewModel_HiltModules.KeyModule.class,
          EventPlayViewModel_HiltModules.KeyModule.class,
          EventsViewModel_HiltModules.KeyModule.class,
          ExtendDeadlineViewModel_HiltModules.KeyModule.class,
          FaqsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          IdentityVerificationViewModel_HiltModules.KeyModule.class,
          ImageCollectDetailViewModel_HiltModules.KeyModule.class,
          ImageCollectInfoViewModel_HiltModules.KeyModule.class,
          ImageCollectSubmitResultViewModel_HiltModules.KeyModule.class,
          ImageCollectTabsViewModel_HiltModules.KeyModule.class,
          ImageCollectsViewModel_HiltModules.KeyModule.class,
          ImageTranslationCameraViewModel_HiltModules.KeyModule.class,
          ImageTranslationViewModel_HiltModules.KeyModule.class,
          InAppBillingViewModel_HiltModules.KeyModule.class,
          IntroViewModel_HiltModules.KeyModule.class,
          LanguageLevelSelectorViewModel_HiltModules.KeyModule.class,
          LanguageSelectorViewModel_HiltModules.KeyModule.class,
          LanguageSettingViewModel_HiltModules.KeyModule.class,
          LanguageTestViewModel_HiltModules.KeyModule.class,
          LeaveServiceViewModel_HiltModules.KeyModule.class,
          LevelInfoViewModel_HiltModules.KeyModule.class,
          LevelUpViewModel_HiltModules.KeyModule.class,
          LiteRequestGuideViewModel_HiltModules.KeyModule.class,
          MediaPickerViewModel_HiltModules.KeyModule.class,
          MyPageViewModel_HiltModules.KeyModule.class,
          MyPointViewModel_HiltModules.KeyModule.class,
          NewsViewModel_HiltModules.KeyModule.class,
          NotificationListViewModel_HiltModules.KeyModule.class,
          NotificationSettingsViewModel_HiltModules.KeyModule.class,
          OtherMtViewModel_HiltModules.KeyModule.class,
          PartLongTranslationDetailViewModel_HiltModules.KeyModule.class,
          PartProProofreadDetailViewModel_HiltModules.KeyModule.class,
          PartProTranslationDetailViewModel_HiltModules.KeyModule.class,
          PartProofreadDetailViewModel_HiltModules.KeyModule.class,
          PartTranslationDetailViewModel_HiltModules.KeyModule.class,
          ParticipateHomeViewModel_HiltModules.KeyModule.class,
          com.torberex.presentation.participate.timeline.ParticipateHomeViewModel_HiltModules.KeyModule.class,
          ParticipateIntroViewModel_HiltModules.KeyModule.class,
          ParticipateRouterViewModel_HiltModules.KeyModule.class,
          PasswordChangeViewModel_HiltModules.KeyModule.class,
          PresentReceivedViewModel_HiltModules.KeyModule.class,
          PresentResultViewModel_HiltModules.KeyModule.class,
          PresentWaitingViewModel_HiltModules.KeyModule.class,
          ProProofreadChatViewModel_HiltModules.KeyModule.class,
          ProRequestSummaryViewModel_HiltModules.KeyModule.class,
          ProStatisticsViewModel_HiltModules.KeyModule.class,
          ProTranslateChatViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ProofreadGuideViewModel_HiltModules.KeyModule.class,
          ProofreadHomeViewModel_HiltModules.KeyModule.class,
          ProofreadInputViewModel_HiltModules.KeyModule.class,
          ProofreadLangSelectorViewModel_HiltModules.KeyModule.class,
          ProofreadSubmissionViewModel_HiltModules.KeyModule.class,
          RejectReasonInputViewModel_HiltModules.KeyModule.class,
          RelateFieldSelectorViewModel_HiltModules.KeyModule.class,
          ReportSelectViewModel_HiltModules.KeyModule.class,
          ReqLongTranslationDetailViewModel_HiltModules.KeyModule.class,
          ReqProProofreadDetailViewModel_HiltModules.KeyModule.class,
          ReqProTranslationDetailViewModel_HiltModules.KeyModule.class,
          ReqProofreadDetailViewModel_HiltModules.KeyModule.class,
          ReqTranslationDetailViewModel_HiltModules.KeyModule.class,
          RequestMemoOptionViewModel_HiltModules.KeyModule.class,
          RequestPointOptionViewModel_HiltModules.KeyModule.class,
          RequestRelatedFieldViewModel_HiltModules.KeyModule.class,
          ResetPasswordByEmailViewModel_HiltModules.KeyModule.class,
          ResultFullScreenViewModel_HiltModules.KeyModule.class,
          SelectCaptionViewModel_HiltModules.KeyModule.class,
          SendingEstimateViewModel_HiltModules.KeyModule.class,
          SettingCountryViewModel_HiltModules.KeyModule.class,
          SettingHomeViewModel_HiltModules.KeyModule.class,
          SettingVersionCheckViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SignUpSelectViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SimilarTrViewModel_HiltModules.KeyModule.class,
          SpeakingPlayViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          StoreInquiryListViewModel_HiltModules.KeyModule.class,
          StoreInquiryViewModel_HiltModules.KeyModule.class,
          StoreItemDetailViewModel_HiltModules.KeyModule.class,
          StoreItemsViewModel_HiltModules.KeyModule.class,
          StoreOrderDetailViewModel_HiltModules.KeyModule.class,
          StoreOrderHistoryViewModel_HiltModules.KeyModule.class,
          StorePurchaseViewModel_HiltModules.KeyModule.class,
          StoreTranslationReportViewModel_HiltModules.KeyModule.class,
          StoreTranslationViewModel_HiltModules.KeyModule.class,
          SttQcEditViewModel_HiltModules.KeyModule.class,
          SttQcMissionGuideViewModel_HiltModules.KeyModule.class,
          SttQcPlayViewModel_HiltModules.KeyModule.class,
          TextTranslateViewModel_HiltModules.KeyModule.class,
          TranslateHomeViewModel_HiltModules.KeyModule.class,
          TranslationBookmarkViewModel_HiltModules.KeyModule.class,
          TranslationLanguagePickerViewModel_HiltModules.KeyModule.class,
          TranslationSubmissionViewModel_HiltModules.KeyModule.class,
          TutorialEndViewModel_HiltModules.KeyModule.class,
          TutorialViewModel_HiltModules.KeyModule.class,
          UnlockDormantViewModel_HiltModules.KeyModule.class,
          UserBirthDateViewModel_HiltModules.KeyModule.class,
          UserGenderSelectViewModel_HiltModules.KeyModule.class,
          UserRegionSelectViewModel_HiltModules.KeyModule.class,
          UsingLanguageSelectorViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound as ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule, which
    // SingletonC installs. It is exposed through the ActivityComponentBuilderEntryPoint-style
    // ActivityRetainedComponentBuilderEntryPoint that SingletonC implements, which is how the
    // retained component manager reaches it. Each build call creates one retained component with
    // its own scoped objects, sharing only SingletonC's bindings with any other. The empty body
    // leaves every setter and build to the library interface, so whatever that interface requires
    // must be set first.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for Android services, a child of SingletonC through ServiceCBuilderModule.
   * SingletonC hands out the builder via the ServiceComponentBuilderEntryPoint it implements. It
   * installs no modules and implements no injector interface. A service built here therefore sees
   * only SingletonC's bindings and gets no members-injection method from this component. Injecting
   * a service means adding its injector interface to this implements list, and any service-only
   * bindings would go in a module listed here.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ClipboardModule.class,
          CoroutinesModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_ApiModule.class,
          HiltWrapper_AppModule.class,
          HiltWrapper_DataSourceModule.class,
          HiltWrapper_DataStoreModule.class,
          HiltWrapper_DatabaseModule.class,
          HiltWrapper_EventBusModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_MapperModule.class,
          HiltWrapper_NetworkModule.class,
          HiltWrapper_RepositoryModule.class,
          HiltWrapper_SocketModule.class,
          HiltWrapper_SttApiModule.class,
          HiltWrapper_SystemModule.class,
          HiltWrapper_UtilModule.class,
          ImageLoaderModule.class,
          PackageInfoModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements TorberexApplication_GeneratedInjector,
      DomainInitializerEntryPoint,
      LangSetLoaderInitializerEntryPoint,
      PushEntryPoint,
      EventBusEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Exposes FragmentC.Builder as FragmentComponentBuilder, the type through which the entry
     * point that ActivityC implements returns it. The single parameter must be a subtype of the
     * return type, which holds because the Builder extends FragmentComponentBuilder. Dagger uses
     * the signature only and never invokes the method. Binding a second FragmentComponentBuilder
     * anywhere in ActivityC's ancestry would create a duplicate binding and fail the build.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps ViewC.Builder to ViewComponentBuilder, the type that ActivityC's
     * ViewComponentBuilderEntryPoint hands out. The parameter type must extend the return type, as
     * the Builder declaration ensures. Dagger resolves the alias from the signature alone and
     * never calls the method. If ViewC.Builder stopped extending ViewComponentBuilder, the graph
     * would fail to compile rather than fail at run time.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Declares ViewModelC as a subcomponent of the installing component. ActivityRetainedC installs
   * it, so view model components hang off the retained component and not off an activity. A view
   * model therefore outlives the activity component it was first requested from, and it cannot
   * depend on activity- or fragment-level bindings. The attribute makes Dagger supply
   * ViewModelC.Builder in ActivityRetainedC, where the view model factory support reads it.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelC.Builder to ViewModelComponentBuilder so the Hilt view model factory,
     * which asks only for the library type, receives this graph's builder. The single parameter
     * must be assignable to the return type, which the Builder's extends clause guarantees. Dagger
     * resolves the binding from the signature and never calls the method. Without this alias, the
     * factory support installed in ActivityC would have no ViewModelComponentBuilder to read.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder as ActivityComponentBuilder, the type that ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint returns to the activity component manager. The parameter
     * must be a subtype of the return type, which holds through the Builder's extends clause.
     * Dagger uses only the signature and never runs the method. A second ActivityComponentBuilder
     * binding visible in ActivityRetainedC would be a duplicate and stop the build.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps ActivityRetainedC.Builder to ActivityRetainedComponentBuilder, the type that
     * SingletonC's ActivityRetainedComponentBuilderEntryPoint hands to the retained component
     * manager. The single parameter must extend the return type, which the Builder's extends
     * clause provides. Dagger reads only the signature and never calls the method. Breaking that
     * extends relation would fail the graph at build time instead of at run time.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder as ServiceComponentBuilder, the type returned through the
     * ServiceComponentBuilderEntryPoint that SingletonC implements. The parameter type must be
     * assignable to the return type, which holds because the Builder extends
     * ServiceComponentBuilder. Dagger resolves the alias from the signature alone and never
     * invokes the method. Binding another ServiceComponentBuilder in SingletonC would be a
     * duplicate binding and fail the build.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
