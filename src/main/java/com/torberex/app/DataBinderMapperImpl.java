/*
 * Maps Android layout resource ids to data-binding classes so that a binding object can be built
 * for an inflated view. A static table turns each R.layout id into a local index from 1 to 256.
 * getDataBinder reads that index, rejects views without a tag, and picks one of six group methods
 * by blocks of 50 indices. That group method compares the view's tag string and either constructs
 * the matching binding class or throws. Layouts missing from the table produce null, and
 * collectDependencies supplies two further mappers that cover layouts held elsewhere. The table
 * values and the group case labels must agree index for index, or a layout is routed to the wrong
 * case and rejected.
 */
package com.torberex.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityArcadeEtcReasonBinding;
import databinding.ActivityArcadeGalleryBinding;
import databinding.ActivityArcadeHistoryBinding;
import databinding.ActivityArcadeHistoryFilterBinding;
import databinding.ActivityArcadePlayBinding;
import databinding.ActivityArcadeScoreboardBinding;
import databinding.ActivityArcadeSelectLanguageBinding;
import databinding.ActivityArchiveFilterBinding;
import databinding.ActivityArchiveParticipateFilterBinding;
import databinding.ActivityAuthBinding;
import databinding.ActivityCrowdRequestGuideBinding;
import databinding.ActivityEditImageBinding;
import databinding.ActivityEventBinding;
import databinding.ActivityFavoriteListBinding;
import databinding.ActivityInAppPurchaseBinding;
import databinding.ActivityIntroBinding;
import databinding.ActivityLanguagePickerBinding;
import databinding.ActivityMainBinding;
import databinding.ActivityMultiCameraBinding;
import databinding.ActivityOtherMtResultBinding;
import databinding.ActivityProofreadGuideBinding;
import databinding.ActivityProofreadRequestBinding;
import databinding.ActivitySelectCountryBinding;
import databinding.ActivitySelectExtendDeadlineBinding;
import databinding.ActivitySelectGenderAgeBinding;
import databinding.ActivitySelectLanguageNewBinding;
import databinding.ActivitySelectLanguageV2Binding;
import databinding.ActivitySelectPlayerInfoBinding;
import databinding.ActivitySelectRelatedFieldsBinding;
import databinding.ActivitySimilarTranslateResultBinding;
import databinding.ActivityTermsBinding;
import databinding.ActivityTranslateRequestBinding;
import databinding.ActivityTranslateResultBinding;
import databinding.ActivityTranslateResultLandBinding;
import databinding.ActivityUnlockDormantBinding;
import databinding.ActivityWebBinding;
import databinding.ComponentArcadeChatFooterBinding;
import databinding.ComponentArcadeFooterBinding;
import databinding.ComponentArcadeImageContentBinding;
import databinding.ComponentArcadeProofreadFooterBinding;
import databinding.DialogConfirmEstimateBinding;
import databinding.DialogCrowdGuideBinding;
import databinding.DialogLeaveBinding;
import databinding.DialogLevelVerifyGuideBinding;
import databinding.DialogResetPasswordBinding;
import databinding.DialogReviewBinding;
import databinding.DialogWelcomeGuideBinding;
import databinding.FragmentAccountInfoBinding;
import databinding.FragmentArcadeChatPlayBinding;
import databinding.FragmentArcadeChatQcPlayBinding;
import databinding.FragmentArcadeDashboardBinding;
import databinding.FragmentArcadeHistoryListBinding;
import databinding.FragmentArcadeImagePlayBinding;
import databinding.FragmentArcadeIntroBinding;
import databinding.FragmentArcadeJoinBinding;
import databinding.FragmentArcadeProofreadPlayBinding;
import databinding.FragmentArcadeSelectLanguageBinding;
import databinding.FragmentArcadeTextPlayBinding;
import databinding.FragmentArcadeVideoPlayBinding;
import databinding.FragmentArchiveParticipateBinding;
import databinding.FragmentArchiveRequestBinding;
import databinding.FragmentBoardListBinding2;
import databinding.FragmentBoardWriteBinding2;
import databinding.FragmentCameraBinding;
import databinding.FragmentDiscoveryListBinding;
import databinding.FragmentDiscoveryMainBinding;
import databinding.FragmentDiscoveryRankingBinding;
import databinding.FragmentDiscoveryWebNewsDetailBinding;
import databinding.FragmentEventDetailBinding;
import databinding.FragmentEventListBinding;
import databinding.FragmentEventRecordBinding;
import databinding.FragmentEventUserMetaBinding;
import databinding.FragmentFaqListBinding;
import databinding.FragmentFollowingListBinding;
import databinding.FragmentFollowingTabsBinding;
import databinding.FragmentLanguageLevelSelectorBinding;
import databinding.FragmentLanguageSettingBinding;
import databinding.FragmentLanguageTestBinding;
import databinding.FragmentLongTrReceiveDetailBinding;
import databinding.FragmentLongTranslateListBinding;
import databinding.FragmentMainTabsBinding;
import databinding.FragmentMyPageBinding;
import databinding.FragmentNotificationListBinding;
import databinding.FragmentNotificationSettingBinding2;
import databinding.FragmentParticipateEntryBinding;
import databinding.FragmentParticipateTimelineBinding;
import databinding.FragmentPointListBinding2;
import databinding.FragmentProProofreadChatBinding;
import databinding.FragmentProProofreadEstimateBinding;
import databinding.FragmentProProofreadInfoBinding;
import databinding.FragmentProProofreadReceiveDetailBinding;
import databinding.FragmentProProofreadRejectMemoBinding;
import databinding.FragmentProProofreadRequestDetailBinding;
import databinding.FragmentProTranslateChatBinding;
import databinding.FragmentProTranslateEstimateBinding;
import databinding.FragmentProTranslateInfoBinding;
import databinding.FragmentProTranslateReceiveDetailBinding;
import databinding.FragmentProTranslateRejectMemoBinding;
import databinding.FragmentProTranslateRequestDetailBinding;
import databinding.FragmentProofreadDetailBinding;
import databinding.FragmentProofreadInputBinding;
import databinding.FragmentProofreadOptionBinding;
import databinding.FragmentProofreadPointBinding;
import databinding.FragmentProofreadSubmitBinding;
import databinding.FragmentProofreadTimelineBinding;
import databinding.FragmentQrBinding;
import databinding.FragmentRequestAudioBinding;
import databinding.FragmentRequestImageBinding;
import databinding.FragmentSettingListBinding;
import databinding.FragmentSetupPasswordBinding;
import databinding.FragmentSignInBinding;
import databinding.FragmentSignUpBinding;
import databinding.FragmentSignUpEmailBinding;
import databinding.FragmentSignUpPhoneBinding;
import databinding.FragmentSignUpSnsBinding;
import databinding.FragmentSimilarTranslationBinding;
import databinding.FragmentStatisticsArcadeBinding;
import databinding.FragmentStatisticsBadgeBinding;
import databinding.FragmentStatisticsCrowdBinding;
import databinding.FragmentStatisticsProBinding;
import databinding.FragmentStatisticsTabsBinding;
import databinding.FragmentStoreOrderHistoryBinding;
import databinding.FragmentTranslateInputBinding;
import databinding.FragmentTranslateOptionBinding;
import databinding.FragmentTranslatePointBinding;
import databinding.FragmentTranslateTimelineBinding;
import databinding.FragmentUserAboutBinding;
import databinding.FragmentUserExperienceEditBinding;
import databinding.FragmentUserProfileBinding;
import databinding.FragmentUserQualificationEditBinding;
import databinding.FragmentUsingLanguageSelectorBinding;
import databinding.FragmentVerifyCaptchaBinding;
import databinding.FragmentVerifyPhoneBinding;
import databinding.FragmentVersionCheckBinding;
import databinding.HolderAbroadBinding;
import databinding.HolderArcadeBannerBinding;
import databinding.HolderArcadeChatBinding;
import databinding.HolderArcadeHistoryChatBinding;
import databinding.HolderArcadeHistoryImageBinding;
import databinding.HolderArcadeHistoryProofreadBinding;
import databinding.HolderArcadeHistoryTextBinding;
import databinding.HolderArcadeHistoryVideoBinding;
import databinding.HolderArcadeSelectLanguageItemBinding;
import databinding.HolderArchiveCrowdProofreadBinding;
import databinding.HolderArchiveCrowdSecretBinding;
import databinding.HolderArchiveCrowdTranslateAudioBinding;
import databinding.HolderArchiveCrowdTranslateImageBinding;
import databinding.HolderArchiveCrowdTranslateTextBinding;
import databinding.HolderArchiveProProofreadBinding;
import databinding.HolderArchiveProTranslateBinding;
import databinding.HolderAssigneeBinding;
import databinding.HolderBadgeLargeBinding;
import databinding.HolderBadgeSmallBinding;
import databinding.HolderCertificationBinding;
import databinding.HolderChatMeBinding;
import databinding.HolderChatNoticeBinding;
import databinding.HolderChatOppositeBinding;
import databinding.HolderContentBinding;
import databinding.HolderCountryBinding;
import databinding.HolderEducationBinding;
import databinding.HolderFanletterBinding;
import databinding.HolderFaqHeaderBinding;
import databinding.HolderFaqItemBinding;
import databinding.HolderFollowingCuratorBinding;
import databinding.HolderFollowingProBinding;
import databinding.HolderFollowingSocialBinding;
import databinding.HolderGuideCardBinding;
import databinding.HolderImageSliderBinding;
import databinding.HolderLanguageBinding;
import databinding.HolderLanguagePickerBinding;
import databinding.HolderLanguageRecentBinding;
import databinding.HolderLeaderboardUserBinding;
import databinding.HolderLongTranslateBinding;
import databinding.HolderNotificationBinding;
import databinding.HolderParticipateAddLanguageGuideBinding;
import databinding.HolderParticipateDividerBinding;
import databinding.HolderParticipateEmptyBinding;
import databinding.HolderParticipateProTranslateGuideBinding;
import databinding.HolderPointEmptyBinding;
import databinding.HolderPointHistoryBinding;
import databinding.HolderPointHistoryHeaderBinding;
import databinding.HolderPointProductBinding;
import databinding.HolderPointStepBinding;
import databinding.HolderPopUpBinding;
import databinding.HolderProRequestDetailHeaderBinding;
import databinding.HolderProTranslateFileBinding;
import databinding.HolderProfileProLanguageBinding;
import databinding.HolderProofreadCommentBinding;
import databinding.HolderProofreadEditBinding;
import databinding.HolderProofreadResponseBinding;
import databinding.HolderProofreadTimelineInputBinding;
import databinding.HolderQnaBinding;
import databinding.HolderRankingBinding;
import databinding.HolderRankingHeaderBinding;
import databinding.HolderRecommendBinding;
import databinding.HolderRequestCanceledBinding;
import databinding.HolderSelectPointBinding;
import databinding.HolderSelectorBinding;
import databinding.HolderSimilarTranslationBinding;
import databinding.HolderSocketChatNoticeBinding;
import databinding.HolderStatCardBinding;
import databinding.HolderStatisticsArcadeBinding;
import databinding.HolderStatisticsBadgeBinding;
import databinding.HolderStatisticsCrowdBinding;
import databinding.HolderStatisticsProBinding;
import databinding.HolderTranslateFavoriteBinding;
import databinding.HolderTranslateHistoryBinding;
import databinding.HolderTranslatorBinding;
import databinding.HolderTweetBinding;
import databinding.HolderUsageLanguageBinding;
import databinding.HolderUserReviewBinding;
import databinding.HolderVoiceEventBinding;
import databinding.HolderWaitingEstimateBinding;
import databinding.HolderWorkExperienceBinding;
import databinding.LayoutArcadeChatPlayContentBinding;
import databinding.LayoutArcadeEventBannerBinding;
import databinding.LayoutArcadeHistoryHolderBottomBinding;
import databinding.LayoutArcadeHistoryHolderContentBinding;
import databinding.LayoutArcadeHistoryHolderUpperBinding;
import databinding.LayoutArcadeIntroPagerBinding;
import databinding.LayoutArcadeLanguageInfoBinding;
import databinding.LayoutArcadePointInfoBinding;
import databinding.LayoutArcadeVideoPlayerExpandedBinding;
import databinding.LayoutArcadeVideoPlayerMiniBinding;
import databinding.LayoutChangePasswordBinding;
import databinding.LayoutChatEvaluationBinding;
import databinding.LayoutEventBottomAlertBinding;
import databinding.LayoutEventControllerBinding;
import databinding.LayoutLanguageBinding;
import databinding.LayoutLanguageTagBinding;
import databinding.LayoutMenuItemBinding;
import databinding.LayoutNoUsingLanguageBottomSheetBinding;
import databinding.LayoutNotificationCrowdSettingBinding;
import databinding.LayoutNotificationMktSettingBinding;
import databinding.LayoutNotificationProSettingBinding;
import databinding.LayoutNotificationTimeSettingBinding;
import databinding.LayoutParticipantsBinding;
import databinding.LayoutPopUpBinding;
import databinding.LayoutProAutoCancelBinding;
import databinding.LayoutProContentBinding;
import databinding.LayoutProVideoContentBinding;
import databinding.LayoutProfileImgBottomSheetBinding;
import databinding.LayoutProofreadEvaluationBinding;
import databinding.LayoutSelectNativeLanguageBinding;
import databinding.LayoutSelectPaymentSheetBinding;
import databinding.LayoutSelectUsingLanguageBinding;
import databinding.LayoutTermsListBottomSheetBinding;
import databinding.LayoutTranslateAiBinding;
import databinding.RowStoreOrderBinding;
import databinding.SeparatorBinding;
import databinding.ToolbarProofreadGuideBinding;
import databinding.ToolbarRecordBinding;
import databinding.ToolbarSingleLanguageBinding;
import databinding.ViewGuideCardBinding;
import databinding.ViewLanguageSelectNewBinding;
import databinding.ViewRealtimeImageTranslationBinding;
import databinding.WidgetRequestBtnBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for this module's own layouts. Its only state is the static index table, and each public
 * method reads that table before doing anything else. Instances carry no fields, so every instance
 * behaves the same way and all of them share one table. Control always flows table lookup, then
 * group choice, then tag comparison, then construction or exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are local indices from 1 to 256. SparseIntArray.get
   * returns 0 for a key that is absent, so no layout is ever given index 0; zero must keep meaning
   * "not mapped here". The initial capacity of 256 equals the number of entries put in the static
   * block. More entries can still be added, because the array grows on demand. The field is
   * private and written only in the static block, so after class initialization it is only read.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(256);

  static {
    // Indices follow the alphabetical order of the layout names and start at 1, never 0. Each
    // value must match a case label in exactly one group method, and the value alone fixes the
    // group: (value - 1) / 50. For example, 1 gives 0 / 50 = 0, so it is handled by
    // createBindingGroup0.
    layoutIdLookup.put(R.layout.activity_arcade_etc_reason, 1);
    layoutIdLookup.put(R.layout.activity_arcade_gallery, 2);
    layoutIdLookup.put(R.layout.activity_arcade_history, 3);
    layoutIdLookup.put(R.layout.activity_arcade_history_filter, 4);
    layoutIdLookup.put(R.layout.activity_arcade_play, 5);
    layoutIdLookup.put(R.layout.activity_arcade_scoreboard, 6);
    layoutIdLookup.put(R.layout.activity_arcade_select_language, 7);
    layoutIdLookup.put(R.layout.activity_archive_filter, 8);
    layoutIdLookup.put(R.layout.activity_archive_participate_filter, 9);
    // Index 10 pairs with case 10 in createBindingGroup0. If only this value or only that label is
    // edited, the layout reaches a case that expects a different tag and throws
    // IllegalArgumentException.
    layoutIdLookup.put(R.layout.activity_auth, 10);
    layoutIdLookup.put(R.layout.activity_crowd_request_guide, 11);
    layoutIdLookup.put(R.layout.activity_edit_image, 12);
    layoutIdLookup.put(R.layout.activity_event, 13);
    layoutIdLookup.put(R.layout.activity_favorite_list, 14);
    layoutIdLookup.put(R.layout.activity_in_app_purchase, 15);
    layoutIdLookup.put(R.layout.activity_intro, 16);
    layoutIdLookup.put(R.layout.activity_language_picker, 17);
    // Index 18 is checked in group 0, since (18 - 1) / 50 = 0. If any entry is renumbered, its
    // case must move to whichever group the new value selects.
    layoutIdLookup.put(R.layout.activity_main, 18);
    layoutIdLookup.put(R.layout.activity_multi_camera, 19);
    layoutIdLookup.put(R.layout.activity_other_mt_result, 20);
    layoutIdLookup.put(R.layout.activity_proofread_guide, 21);
    layoutIdLookup.put(R.layout.activity_proofread_request, 22);
    layoutIdLookup.put(R.layout.activity_select_country, 23);
    layoutIdLookup.put(R.layout.activity_select_extend_deadline, 24);
    layoutIdLookup.put(R.layout.activity_select_gender_age, 25);
    layoutIdLookup.put(R.layout.activity_select_language_new, 26);
    layoutIdLookup.put(R.layout.activity_select_language_v2, 27);
    layoutIdLookup.put(R.layout.activity_select_player_info, 28);
    layoutIdLookup.put(R.layout.activity_select_related_fields, 29);
    layoutIdLookup.put(R.layout.activity_similar_translate_result, 30);
    layoutIdLookup.put(R.layout.activity_terms, 31);
    layoutIdLookup.put(R.layout.activity_translate_request, 32);
    // Index 33 serves two view tags, one for the default layout folder and one for the landscape
    // folder. As a result, this single resource id can yield either of two binding classes; the
    // case for 33 in group 0 decides which.
    layoutIdLookup.put(R.layout.activity_translate_result, 33);
    layoutIdLookup.put(R.layout.activity_unlock_dormant, 34);
    layoutIdLookup.put(R.layout.activity_web, 35);
    layoutIdLookup.put(R.layout.component_arcade_chat_footer, 36);
    layoutIdLookup.put(R.layout.component_arcade_footer, 37);
    layoutIdLookup.put(R.layout.component_arcade_image_content, 38);
    layoutIdLookup.put(R.layout.component_arcade_proofread_footer, 39);
    // Dialog layouts occupy 40 to 46 and need no special handling. They are numbered and matched
    // exactly like the activity layouts before them.
    layoutIdLookup.put(R.layout.dialog_confirm_estimate, 40);
    layoutIdLookup.put(R.layout.dialog_crowd_guide, 41);
    layoutIdLookup.put(R.layout.dialog_leave, 42);
    layoutIdLookup.put(R.layout.dialog_level_verify_guide, 43);
    layoutIdLookup.put(R.layout.dialog_reset_password, 44);
    layoutIdLookup.put(R.layout.dialog_review, 45);
    layoutIdLookup.put(R.layout.dialog_welcome_guide, 46);
    // Index 47 is the first fragment layout. It still belongs to group 0, because (47 - 1) / 50 =
    // 0 and the boundary only comes at 51.
    layoutIdLookup.put(R.layout.fragment_account_info, 47);
    layoutIdLookup.put(R.layout.fragment_arcade_chat_play, 48);
    layoutIdLookup.put(R.layout.fragment_arcade_chat_qc_play, 49);
    // Index 50 is the last index of group 0, since (50 - 1) / 50 = 0. Index 51 on the next line
    // gives 50 / 50 = 1 and moves to createBindingGroup1.
    layoutIdLookup.put(R.layout.fragment_arcade_dashboard, 50);
    layoutIdLookup.put(R.layout.fragment_arcade_history_list, 51);
    layoutIdLookup.put(R.layout.fragment_arcade_image_play, 52);
    layoutIdLookup.put(R.layout.fragment_arcade_intro, 53);
    layoutIdLookup.put(R.layout.fragment_arcade_join, 54);
    layoutIdLookup.put(R.layout.fragment_arcade_proofread_play, 55);
    layoutIdLookup.put(R.layout.fragment_arcade_select_language, 56);
    layoutIdLookup.put(R.layout.fragment_arcade_text_play, 57);
    layoutIdLookup.put(R.layout.fragment_arcade_video_play, 58);
    layoutIdLookup.put(R.layout.fragment_archive_participate, 59);
    layoutIdLookup.put(R.layout.fragment_archive_request, 60);
    // Indices 61 and 62 map to binding classes whose names end in 2. The table and the tag check
    // use only the layout name; the suffix appears only in the class that the group 1 case
    // constructs.
    layoutIdLookup.put(R.layout.fragment_board_list, 61);
    layoutIdLookup.put(R.layout.fragment_board_write, 62);
    layoutIdLookup.put(R.layout.fragment_camera, 63);
    layoutIdLookup.put(R.layout.fragment_discovery_list, 64);
    layoutIdLookup.put(R.layout.fragment_discovery_main, 65);
    layoutIdLookup.put(R.layout.fragment_discovery_ranking, 66);
    layoutIdLookup.put(R.layout.fragment_discovery_web_news_detail, 67);
    layoutIdLookup.put(R.layout.fragment_event_detail, 68);
    layoutIdLookup.put(R.layout.fragment_event_list, 69);
    layoutIdLookup.put(R.layout.fragment_event_record, 70);
    layoutIdLookup.put(R.layout.fragment_event_user_meta, 71);
    // Index 72 falls in group 1, since 71 / 50 = 1 with integer division dropping the remainder.
    layoutIdLookup.put(R.layout.fragment_faq_list, 72);
    layoutIdLookup.put(R.layout.fragment_following_list, 73);
    layoutIdLookup.put(R.layout.fragment_following_tabs, 74);
    layoutIdLookup.put(R.layout.fragment_language_level_selector, 75);
    layoutIdLookup.put(R.layout.fragment_language_setting, 76);
    layoutIdLookup.put(R.layout.fragment_language_test, 77);
    layoutIdLookup.put(R.layout.fragment_long_tr_receive_detail, 78);
    layoutIdLookup.put(R.layout.fragment_long_translate_list, 79);
    layoutIdLookup.put(R.layout.fragment_main_tabs, 80);
    layoutIdLookup.put(R.layout.fragment_my_page, 81);
    layoutIdLookup.put(R.layout.fragment_notification_list, 82);
    // Index 83 also builds a class with the 2 suffix. Its tag string still uses the plain layout
    // name fragment_notification_setting.
    layoutIdLookup.put(R.layout.fragment_notification_setting, 83);
    layoutIdLookup.put(R.layout.fragment_participate_entry, 84);
    layoutIdLookup.put(R.layout.fragment_participate_timeline, 85);
    // Index 86 is the third entry whose class carries the 2 suffix. Matching again uses only the
    // plain layout name.
    layoutIdLookup.put(R.layout.fragment_point_list, 86);
    layoutIdLookup.put(R.layout.fragment_pro_proofread_chat, 87);
    layoutIdLookup.put(R.layout.fragment_pro_proofread_estimate, 88);
    layoutIdLookup.put(R.layout.fragment_pro_proofread_info, 89);
    layoutIdLookup.put(R.layout.fragment_pro_proofread_receive_detail, 90);
    layoutIdLookup.put(R.layout.fragment_pro_proofread_reject_memo, 91);
    layoutIdLookup.put(R.layout.fragment_pro_proofread_request_detail, 92);
    layoutIdLookup.put(R.layout.fragment_pro_translate_chat, 93);
    layoutIdLookup.put(R.layout.fragment_pro_translate_estimate, 94);
    layoutIdLookup.put(R.layout.fragment_pro_translate_info, 95);
    layoutIdLookup.put(R.layout.fragment_pro_translate_receive_detail, 96);
    layoutIdLookup.put(R.layout.fragment_pro_translate_reject_memo, 97);
    layoutIdLookup.put(R.layout.fragment_pro_translate_request_detail, 98);
    layoutIdLookup.put(R.layout.fragment_proofread_detail, 99);
    // Index 100 closes group 1, since (100 - 1) / 50 = 1. Index 101 on the next line opens group
    // 2.
    layoutIdLookup.put(R.layout.fragment_proofread_input, 100);
    layoutIdLookup.put(R.layout.fragment_proofread_option, 101);
    layoutIdLookup.put(R.layout.fragment_proofread_point, 102);
    layoutIdLookup.put(R.layout.fragment_proofread_submit, 103);
    layoutIdLookup.put(R.layout.fragment_proofread_timeline, 104);
    // Index 105 is handled in group 2, since 104 / 50 = 2.
    layoutIdLookup.put(R.layout.fragment_qr, 105);
    layoutIdLookup.put(R.layout.fragment_request_audio, 106);
    layoutIdLookup.put(R.layout.fragment_request_image, 107);
    layoutIdLookup.put(R.layout.fragment_setting_list, 108);
    layoutIdLookup.put(R.layout.fragment_setup_password, 109);
    layoutIdLookup.put(R.layout.fragment_sign_in, 110);
    layoutIdLookup.put(R.layout.fragment_sign_up, 111);
    layoutIdLookup.put(R.layout.fragment_sign_up_email, 112);
    layoutIdLookup.put(R.layout.fragment_sign_up_phone, 113);
    layoutIdLookup.put(R.layout.fragment_sign_up_sns, 114);
    layoutIdLookup.put(R.layout.fragment_similar_translation, 115);
    layoutIdLookup.put(R.layout.fragment_statistics_arcade, 116);
    layoutIdLookup.put(R.layout.fragment_statistics_badge, 117);
    layoutIdLookup.put(R.layout.fragment_statistics_crowd, 118);
    layoutIdLookup.put(R.layout.fragment_statistics_pro, 119);
    // Index 120 still lies inside group 2. The fragment entries continue up to 133 before the
    // holder entries begin.
    layoutIdLookup.put(R.layout.fragment_statistics_tabs, 120);
    layoutIdLookup.put(R.layout.fragment_store_order_history, 121);
    layoutIdLookup.put(R.layout.fragment_translate_input, 122);
    layoutIdLookup.put(R.layout.fragment_translate_option, 123);
    layoutIdLookup.put(R.layout.fragment_translate_point, 124);
    layoutIdLookup.put(R.layout.fragment_translate_timeline, 125);
    layoutIdLookup.put(R.layout.fragment_user_about, 126);
    layoutIdLookup.put(R.layout.fragment_user_experience_edit, 127);
    layoutIdLookup.put(R.layout.fragment_user_profile, 128);
    layoutIdLookup.put(R.layout.fragment_user_qualification_edit, 129);
    layoutIdLookup.put(R.layout.fragment_using_language_selector, 130);
    layoutIdLookup.put(R.layout.fragment_verify_captcha, 131);
    layoutIdLookup.put(R.layout.fragment_verify_phone, 132);
    layoutIdLookup.put(R.layout.fragment_version_check, 133);
    // Row layouts with the holder_ prefix begin at 134, which is inside group 2. The prefix
    // boundary and the group boundary therefore do not coincide, because grouping is purely
    // numeric.
    layoutIdLookup.put(R.layout.holder_abroad, 134);
    layoutIdLookup.put(R.layout.holder_arcade_banner, 135);
    layoutIdLookup.put(R.layout.holder_arcade_chat, 136);
    layoutIdLookup.put(R.layout.holder_arcade_history_chat, 137);
    layoutIdLookup.put(R.layout.holder_arcade_history_image, 138);
    layoutIdLookup.put(R.layout.holder_arcade_history_proofread, 139);
    layoutIdLookup.put(R.layout.holder_arcade_history_text, 140);
    layoutIdLookup.put(R.layout.holder_arcade_history_video, 141);
    layoutIdLookup.put(R.layout.holder_arcade_select_language_item, 142);
    layoutIdLookup.put(R.layout.holder_archive_crowd_proofread, 143);
    layoutIdLookup.put(R.layout.holder_archive_crowd_secret, 144);
    layoutIdLookup.put(R.layout.holder_archive_crowd_translate_audio, 145);
    layoutIdLookup.put(R.layout.holder_archive_crowd_translate_image, 146);
    layoutIdLookup.put(R.layout.holder_archive_crowd_translate_text, 147);
    layoutIdLookup.put(R.layout.holder_archive_pro_proofread, 148);
    layoutIdLookup.put(R.layout.holder_archive_pro_translate, 149);
    // Index 150 is the last entry of group 2. Index 151 starts group 3, since 150 / 50 = 3.
    layoutIdLookup.put(R.layout.holder_assignee, 150);
    layoutIdLookup.put(R.layout.holder_badge_large, 151);
    layoutIdLookup.put(R.layout.holder_badge_small, 152);
    layoutIdLookup.put(R.layout.holder_certification, 153);
    layoutIdLookup.put(R.layout.holder_chat_me, 154);
    layoutIdLookup.put(R.layout.holder_chat_notice, 155);
    layoutIdLookup.put(R.layout.holder_chat_opposite, 156);
    layoutIdLookup.put(R.layout.holder_content, 157);
    layoutIdLookup.put(R.layout.holder_country, 158);
    layoutIdLookup.put(R.layout.holder_education, 159);
    layoutIdLookup.put(R.layout.holder_fanletter, 160);
    layoutIdLookup.put(R.layout.holder_faq_header, 161);
    layoutIdLookup.put(R.layout.holder_faq_item, 162);
    layoutIdLookup.put(R.layout.holder_following_curator, 163);
    layoutIdLookup.put(R.layout.holder_following_pro, 164);
    layoutIdLookup.put(R.layout.holder_following_social, 165);
    // Index 166 goes to group 3, since 165 / 50 = 3. Every holder entry needs a distinct index,
    // even for layouts with related names.
    layoutIdLookup.put(R.layout.holder_guide_card, 166);
    layoutIdLookup.put(R.layout.holder_image_slider, 167);
    layoutIdLookup.put(R.layout.holder_language, 168);
    layoutIdLookup.put(R.layout.holder_language_picker, 169);
    layoutIdLookup.put(R.layout.holder_language_recent, 170);
    layoutIdLookup.put(R.layout.holder_leaderboard_user, 171);
    layoutIdLookup.put(R.layout.holder_long_translate, 172);
    layoutIdLookup.put(R.layout.holder_notification, 173);
    layoutIdLookup.put(R.layout.holder_participate_add_language_guide, 174);
    layoutIdLookup.put(R.layout.holder_participate_divider, 175);
    layoutIdLookup.put(R.layout.holder_participate_empty, 176);
    layoutIdLookup.put(R.layout.holder_participate_pro_translate_guide, 177);
    layoutIdLookup.put(R.layout.holder_point_empty, 178);
    layoutIdLookup.put(R.layout.holder_point_history, 179);
    layoutIdLookup.put(R.layout.holder_point_history_header, 180);
    layoutIdLookup.put(R.layout.holder_point_product, 181);
    layoutIdLookup.put(R.layout.holder_point_step, 182);
    layoutIdLookup.put(R.layout.holder_pop_up, 183);
    layoutIdLookup.put(R.layout.holder_pro_request_detail_header, 184);
    layoutIdLookup.put(R.layout.holder_pro_translate_file, 185);
    layoutIdLookup.put(R.layout.holder_profile_pro_language, 186);
    layoutIdLookup.put(R.layout.holder_proofread_comment, 187);
    layoutIdLookup.put(R.layout.holder_proofread_edit, 188);
    layoutIdLookup.put(R.layout.holder_proofread_response, 189);
    layoutIdLookup.put(R.layout.holder_proofread_timeline_input, 190);
    // Index 191 remains in group 3. The block allows any index up to 200.
    layoutIdLookup.put(R.layout.holder_qna, 191);
    layoutIdLookup.put(R.layout.holder_ranking, 192);
    layoutIdLookup.put(R.layout.holder_ranking_header, 193);
    layoutIdLookup.put(R.layout.holder_recommend, 194);
    layoutIdLookup.put(R.layout.holder_request_canceled, 195);
    layoutIdLookup.put(R.layout.holder_select_point, 196);
    layoutIdLookup.put(R.layout.holder_selector, 197);
    layoutIdLookup.put(R.layout.holder_similar_translation, 198);
    layoutIdLookup.put(R.layout.holder_socket_chat_notice, 199);
    // Index 200 ends group 3, since (200 - 1) / 50 = 3. Index 201 gives 4 and moves to
    // createBindingGroup4.
    layoutIdLookup.put(R.layout.holder_stat_card, 200);
    layoutIdLookup.put(R.layout.holder_statistics_arcade, 201);
    layoutIdLookup.put(R.layout.holder_statistics_badge, 202);
    layoutIdLookup.put(R.layout.holder_statistics_crowd, 203);
    layoutIdLookup.put(R.layout.holder_statistics_pro, 204);
    layoutIdLookup.put(R.layout.holder_translate_favorite, 205);
    layoutIdLookup.put(R.layout.holder_translate_history, 206);
    layoutIdLookup.put(R.layout.holder_translator, 207);
    layoutIdLookup.put(R.layout.holder_tweet, 208);
    layoutIdLookup.put(R.layout.holder_usage_language, 209);
    layoutIdLookup.put(R.layout.holder_user_review, 210);
    layoutIdLookup.put(R.layout.holder_voice_event, 211);
    layoutIdLookup.put(R.layout.holder_waiting_estimate, 212);
    layoutIdLookup.put(R.layout.holder_work_experience, 213);
    // Layouts with the layout_ prefix begin at 214, part-way through group 4. As with the holder_
    // prefix, the name prefix has no bearing on grouping.
    layoutIdLookup.put(R.layout.layout_arcade_chat_play_content, 214);
    layoutIdLookup.put(R.layout.layout_arcade_event_banner, 215);
    layoutIdLookup.put(R.layout.layout_arcade_history_holder_bottom, 216);
    layoutIdLookup.put(R.layout.layout_arcade_history_holder_content, 217);
    layoutIdLookup.put(R.layout.layout_arcade_history_holder_upper, 218);
    layoutIdLookup.put(R.layout.layout_arcade_intro_pager, 219);
    layoutIdLookup.put(R.layout.layout_arcade_language_info, 220);
    layoutIdLookup.put(R.layout.layout_arcade_point_info, 221);
    layoutIdLookup.put(R.layout.layout_arcade_video_player_expanded, 222);
    layoutIdLookup.put(R.layout.layout_arcade_video_player_mini, 223);
    layoutIdLookup.put(R.layout.layout_change_password, 224);
    layoutIdLookup.put(R.layout.layout_chat_evaluation, 225);
    layoutIdLookup.put(R.layout.layout_event_bottom_alert, 226);
    layoutIdLookup.put(R.layout.layout_event_controller, 227);
    // Index 228 is looked up by its resource id, not its name. Because of that, a renamed layout
    // keeps working as long as this put and the tag literal in its case are updated together.
    layoutIdLookup.put(R.layout.layout_language, 228);
    layoutIdLookup.put(R.layout.layout_language_tag, 229);
    layoutIdLookup.put(R.layout.layout_menu_item, 230);
    layoutIdLookup.put(R.layout.layout_no_using_language_bottom_sheet, 231);
    layoutIdLookup.put(R.layout.layout_notification_crowd_setting, 232);
    layoutIdLookup.put(R.layout.layout_notification_mkt_setting, 233);
    layoutIdLookup.put(R.layout.layout_notification_pro_setting, 234);
    layoutIdLookup.put(R.layout.layout_notification_time_setting, 235);
    layoutIdLookup.put(R.layout.layout_participants, 236);
    // Index 237 lives in group 4, since 236 / 50 = 4.
    layoutIdLookup.put(R.layout.layout_pop_up, 237);
    layoutIdLookup.put(R.layout.layout_pro_auto_cancel, 238);
    layoutIdLookup.put(R.layout.layout_pro_content, 239);
    layoutIdLookup.put(R.layout.layout_pro_video_content, 240);
    layoutIdLookup.put(R.layout.layout_profile_img_bottom_sheet, 241);
    layoutIdLookup.put(R.layout.layout_proofread_evaluation, 242);
    layoutIdLookup.put(R.layout.layout_select_native_language, 243);
    layoutIdLookup.put(R.layout.layout_select_payment_sheet, 244);
    layoutIdLookup.put(R.layout.layout_select_using_language, 245);
    layoutIdLookup.put(R.layout.layout_terms_list_bottom_sheet, 246);
    layoutIdLookup.put(R.layout.layout_translate_ai, 247);
    // Index 248 begins the entries without the usual prefixes. They are still numbered in
    // alphabetical order.
    layoutIdLookup.put(R.layout.row_store_order, 248);
    layoutIdLookup.put(R.layout.separator, 249);
    // Index 250 is the last index of group 4. Index 251 starts group 5.
    layoutIdLookup.put(R.layout.toolbar_proofread_guide, 250);
    layoutIdLookup.put(R.layout.toolbar_record, 251);
    layoutIdLookup.put(R.layout.toolbar_single_language, 252);
    layoutIdLookup.put(R.layout.view_guide_card, 253);
    layoutIdLookup.put(R.layout.view_language_select_new, 254);
    layoutIdLookup.put(R.layout.view_realtime_image_translation, 255);
    // Index 256 is the highest value in the table. Group 5 could take indices up to 300 without
    // any change to the dispatch switch, since (300 - 1) / 50 = 5. Index 301 would need a new
    // group method and an extra case in getDataBinder.
    layoutIdLookup.put(R.layout.widget_request_btn, 256);
  }

  /**
   * Builds a fresh list on each call. It holds two other mappers: one from the androidx base
   * adapters library and one from another module. These cover layout ids that layoutIdLookup does
   * not hold. For such ids getDataBinder here returns null, which leaves those layouts to the
   * listed mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. Because the list is new on each call,
    // a caller that modifies it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // A new mapper instance is created on every call rather than kept in a field. Nothing in this
    // class keeps a reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the com.torberex.core module. Its layouts resolve there, not through layoutIdLookup.
    result.add(new com.torberex.core.DataBinderMapperImpl());
    // The list holds the base adapters mapper first and the module mapper second. No code in this
    // class depends on that order.
    return result;
  }

  /**
   * Resolves layoutId to a local index, then to a binding for view. The view must be non-null for
   * mapped layouts, because its tag is read. For a mapped layout the tag must also be non-null and
   * equal to one of the known tag strings, or an exception is thrown. Unmapped layouts return null
   * without the view being touched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout this module does not know reads back as 0 from the SparseIntArray, not as an error.
    // For example, a layout id that only the other module's mapper holds is absent here, so the
    // value is 0 and the method ends by returning null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Only positive indices are dispatched. The table never stores 0 or a negative value, so this
    // test is exactly the check for membership in this module.
    if(localizedLayoutId > 0) {
      // The tag names the layout file the view was inflated from. It is read once here and passed
      // to the group method, so every comparison there works on the same object.
      final Object tag = view.getTag();
      // A mapped layout whose view has no tag cannot be matched to any variant, so it fails here
      // with RuntimeException before any group is chosen. An unmapped layout never reaches this
      // check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each group method handles a block of 50 local layout indices.
      switch((localizedLayoutId - 1) / 50) {
        // Handles indices 1 to 50. At both ends, (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0, so the
        // whole block lands here.
        case 0: {
          return createBindingGroup0(bindingComponent, view, localizedLayoutId, tag);
        }
        // Handles indices 51 to 100. For example, 75 gives 74 / 50 = 1, because integer division
        // truncates the fraction.
        case 1: {
          return createBindingGroup1(bindingComponent, view, localizedLayoutId, tag);
        }
        // Handles indices 101 to 150. For example, 133 gives 132 / 50 = 2.
        case 2: {
          return createBindingGroup2(bindingComponent, view, localizedLayoutId, tag);
        }
        // Handles indices 151 to 200. For example, 200 gives 199 / 50 = 3, and 200 is the last
        // index of this block.
        case 3: {
          return createBindingGroup3(bindingComponent, view, localizedLayoutId, tag);
        }
        // Handles indices 201 to 250. For example, 247 gives 246 / 50 = 4.
        case 4: {
          return createBindingGroup4(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indices 251 to 300 would land here, but the table stops at 256. For example, 256 gives
        // 255 / 50 = 5.
        case 5: {
          return createBindingGroup5(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unmapped layouts. It would also be reached by a positive index whose quotient
    // has no case above, which the current table cannot produce, since its largest quotient is 5.
    // A null result means this mapper holds no binding for the layout.
    return null;
  }

  /**
   * Variant for layouts whose roots are several views. It returns null on every path. Its only
   * effect is to throw when the layout is mapped here and the first view has no tag. No group
   * method is called, so none of the tag strings below are compared for view arrays.
   */
  @Override
  public ViewDataBinding getDataBinderForViews(DataBindingComponent component,
      View[] views, int layoutId) {
    // A null or empty array is answered with null before any lookup. As a result, views[0] below
    // is read only when the array has at least one element.
    if (views == null || views.length == 0) {
      return null;
    }
    // This is the same membership test as in getDataBinder. A 0 from the table means the layout is
    // not mapped here, and the tag is then left unexamined.
    if (layoutIdLookup.get(layoutId) > 0) {
      // Only the first view's tag is checked; later elements are never read. A null element at
      // position 0 would throw NullPointerException from getTag rather than this RuntimeException.
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Two cases arrive here with null as the result: mapped layouts whose first view has a tag,
    // and unmapped layouts.
    return null;
  }

  /**
   * Handles indices 1 to 50: the activity, component and dialog layouts plus the first three
   * fragment layouts. Each case either returns a newly constructed binding or throws, so control
   * never falls from one case into the next. The caller has already checked that tag is non-null.
   */
  private final ViewDataBinding createBindingGroup0(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // This switch covers only the 50 indices of this block. Any other value skips every case and
    // reaches the final null.
    switch(localizedLayoutId) {
      // Every case in the group methods follows the same pattern. It compares the expected tag
      // string with the view's tag, builds the binding on a match, and otherwise throws with the
      // layout name and the tag it received.
      case 1: {
        // The string literal is the receiver of equals, so a tag that is not a String simply
        // compares false instead of failing on a cast. A String naming another layout also
        // compares false. For example, a tag of "layout/activity_auth_0" arriving with index 1
        // goes to the throw below.
        if ("layout/activity_arcade_etc_reason_0".equals(tag)) {
          // A new binding object is created on every call. Nothing in this mapper caches bindings,
          // so two calls for the same view return two distinct objects.
          return new ActivityArcadeEtcReasonBinding(bindingComponent, view);
        }
        // The message concatenates the tag, so it shows the tag object's toString. The exception
        // is IllegalArgumentException, a different type from the RuntimeException thrown for a
        // missing tag, so callers can tell the two failures apart.
        throw new IllegalArgumentException("The tag for activity_arcade_etc_reason is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_arcade_gallery_0".equals(tag)) {
          return new ActivityArcadeGalleryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_arcade_gallery is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_arcade_history_0".equals(tag)) {
          return new ActivityArcadeHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_arcade_history is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_arcade_history_filter_0".equals(tag)) {
          return new ActivityArcadeHistoryFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_arcade_history_filter is invalid. Received: " + tag);
      }
      // Index 5 reaches this method because 4 / 50 = 0. It has exactly one accepted tag, so any
      // other tag value throws.
      case 5: {
        if ("layout/activity_arcade_play_0".equals(tag)) {
          return new ActivityArcadePlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_arcade_play is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_arcade_scoreboard_0".equals(tag)) {
          return new ActivityArcadeScoreboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_arcade_scoreboard is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_arcade_select_language_0".equals(tag)) {
          return new ActivityArcadeSelectLanguageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_arcade_select_language is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_archive_filter_0".equals(tag)) {
          return new ActivityArchiveFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_archive_filter is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_archive_participate_filter_0".equals(tag)) {
          return new ActivityArchiveParticipateFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_archive_participate_filter is invalid. Received: " + tag);
      }
      // This label 10 must equal the value put for activity_auth in the static block. If it
      // differed, an activity_auth view would be compared against another layout's tag and
      // rejected.
      case 10: {
        if ("layout/activity_auth_0".equals(tag)) {
          return new ActivityAuthBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_crowd_request_guide_0".equals(tag)) {
          return new ActivityCrowdRequestGuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_crowd_request_guide is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_edit_image_0".equals(tag)) {
          return new ActivityEditImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_image is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_event_0".equals(tag)) {
          return new ActivityEventBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_event is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_favorite_list_0".equals(tag)) {
          return new ActivityFavoriteListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_favorite_list is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_in_app_purchase_0".equals(tag)) {
          return new ActivityInAppPurchaseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_in_app_purchase is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_intro_0".equals(tag)) {
          return new ActivityIntroBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_language_picker_0".equals(tag)) {
          return new ActivityLanguagePickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_language_picker is invalid. Received: " + tag);
      }
      // Index 18 is routed here by (18 - 1) / 50 = 0. A view tagged for a different layout fails
      // the comparison and throws instead of being bound as the wrong class.
      case 18: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_multi_camera_0".equals(tag)) {
          return new ActivityMultiCameraBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_multi_camera is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_other_mt_result_0".equals(tag)) {
          return new ActivityOtherMtResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_mt_result is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_proofread_guide_0".equals(tag)) {
          return new ActivityProofreadGuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_proofread_guide is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_proofread_request_0".equals(tag)) {
          return new ActivityProofreadRequestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_proofread_request is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_select_country_0".equals(tag)) {
          return new ActivitySelectCountryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_country is invalid. Received: " + tag);
      }
      // Indices 23 to 29 are separate select layouts. Each one accepts only its own tag, so
      // sharing a prefix gives no shared handling.
      case 24: {
        if ("layout/activity_select_extend_deadline_0".equals(tag)) {
          return new ActivitySelectExtendDeadlineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_extend_deadline is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_select_gender_age_0".equals(tag)) {
          return new ActivitySelectGenderAgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_gender_age is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_select_language_new_0".equals(tag)) {
          return new ActivitySelectLanguageNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_language_new is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_select_language_v2_0".equals(tag)) {
          return new ActivitySelectLanguageV2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_language_v2 is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_select_player_info_0".equals(tag)) {
          return new ActivitySelectPlayerInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_player_info is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_select_related_fields_0".equals(tag)) {
          return new ActivitySelectRelatedFieldsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_related_fields is invalid. Received: " + tag);
      }
      // Index 30 builds ActivitySimilarTranslateResultBinding only for its exact tag. Layouts with
      // similar names never match one another's tags.
      case 30: {
        if ("layout/activity_similar_translate_result_0".equals(tag)) {
          return new ActivitySimilarTranslateResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_similar_translate_result is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_terms_0".equals(tag)) {
          return new ActivityTermsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_translate_request_0".equals(tag)) {
          return new ActivityTranslateRequestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_translate_request is invalid. Received: " + tag);
      }
      // Index 33 accepts two tags. The default folder tag is tried first and builds
      // ActivityTranslateResultBinding; the landscape folder tag builds
      // ActivityTranslateResultLandBinding. Which tag arrives depends on which layout file was
      // inflated, so both classes must stay registered under this one index.
      case 33: {
        if ("layout/activity_translate_result_0".equals(tag)) {
          return new ActivityTranslateResultBinding(bindingComponent, view);
        }
        // Only the exact landscape prefix matches here. Any other folder qualifier falls through
        // to the throw, and that message names the layout but not which variants were expected.
        if ("layout-land/activity_translate_result_0".equals(tag)) {
          return new ActivityTranslateResultLandBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_translate_result is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_unlock_dormant_0".equals(tag)) {
          return new ActivityUnlockDormantBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_unlock_dormant is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // Indices 36 to 39 are component layouts. They are bound through the same path as full
      // screens, with no separate handling.
      case 36: {
        if ("layout/component_arcade_chat_footer_0".equals(tag)) {
          return new ComponentArcadeChatFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_arcade_chat_footer is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/component_arcade_footer_0".equals(tag)) {
          return new ComponentArcadeFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_arcade_footer is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/component_arcade_image_content_0".equals(tag)) {
          return new ComponentArcadeImageContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_arcade_image_content is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/component_arcade_proofread_footer_0".equals(tag)) {
          return new ComponentArcadeProofreadFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for component_arcade_proofread_footer is invalid. Received: " + tag);
      }
      // Indices 40 to 46 are dialog layouts, handled by the same tag rule as the activities above.
      case 40: {
        if ("layout/dialog_confirm_estimate_0".equals(tag)) {
          return new DialogConfirmEstimateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_estimate is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/dialog_crowd_guide_0".equals(tag)) {
          return new DialogCrowdGuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_crowd_guide is invalid. Received: " + tag);
      }
      // Index 42 reaches here because 41 / 50 = 0. A tag mismatch throws, and no fallback binding
      // is returned.
      case 42: {
        if ("layout/dialog_leave_0".equals(tag)) {
          return new DialogLeaveBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_leave is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/dialog_level_verify_guide_0".equals(tag)) {
          return new DialogLevelVerifyGuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_level_verify_guide is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/dialog_reset_password_0".equals(tag)) {
          return new DialogResetPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reset_password is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/dialog_review_0".equals(tag)) {
          return new DialogReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_review is invalid. Received: " + tag);
      }
      // Index 46 is the last dialog layout. The next case switches to fragment layouts without any
      // change in handling.
      case 46: {
        if ("layout/dialog_welcome_guide_0".equals(tag)) {
          return new DialogWelcomeGuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_welcome_guide is invalid. Received: " + tag);
      }
      // Index 47 is the first fragment layout. It stays in this method because 47 is below 51.
      case 47: {
        if ("layout/fragment_account_info_0".equals(tag)) {
          return new FragmentAccountInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_info is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_arcade_chat_play_0".equals(tag)) {
          return new FragmentArcadeChatPlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_arcade_chat_play is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_arcade_chat_qc_play_0".equals(tag)) {
          return new FragmentArcadeChatQcPlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_arcade_chat_qc_play is invalid. Received: " + tag);
      }
      // Index 50 is the last case this method can match. Index 51 is handled by
      // createBindingGroup1.
      case 50: {
        if ("layout/fragment_arcade_dashboard_0".equals(tag)) {
          return new FragmentArcadeDashboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_arcade_dashboard is invalid. Received: " + tag);
      }
    }
    // Not reached for any index the table produces, since each of 1 to 50 has a case above that
    // returns or throws.
    return null;
  }

  /**
   * Handles indices 51 to 100, all of them fragment layouts. The contract matches group 0: the tag
   * is already known to be non-null, and each case returns a new binding or throws
   * IllegalArgumentException.
   */
  private final ViewDataBinding createBindingGroup1(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // This is the first case of the block, routed here by (51 - 1) / 50 = 1.
      case 51: {
        if ("layout/fragment_arcade_history_list_0".equals(tag)) {
          return new FragmentArcadeHistoryListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_arcade_history_list is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_arcade_image_play_0".equals(tag)) {
          return new FragmentArcadeImagePlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_arcade_image_play is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/fragment_arcade_intro_0".equals(tag)) {
          return new FragmentArcadeIntroBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_arcade_intro is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_arcade_join_0".equals(tag)) {
          return new FragmentArcadeJoinBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_arcade_join is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fragment_arcade_proofread_play_0".equals(tag)) {
          return new FragmentArcadeProofreadPlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_arcade_proofread_play is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/fragment_arcade_select_language_0".equals(tag)) {
          return new FragmentArcadeSelectLanguageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_arcade_select_language is invalid. Received: " + tag);
      }
      // Index 57 lands here because 56 / 50 = 1. The several arcade play layouts each have their
      // own tag, so one cannot be bound as another.
      case 57: {
        if ("layout/fragment_arcade_text_play_0".equals(tag)) {
          return new FragmentArcadeTextPlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_arcade_text_play is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_arcade_video_play_0".equals(tag)) {
          return new FragmentArcadeVideoPlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_arcade_video_play is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fragment_archive_participate_0".equals(tag)) {
          return new FragmentArchiveParticipateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_archive_participate is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_archive_request_0".equals(tag)) {
          return new FragmentArchiveRequestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_archive_request is invalid. Received: " + tag);
      }
      // The tag and the message use the name fragment_board_list, while the class built is
      // FragmentBoardListBinding2. The suffix plays no part in matching.
      case 61: {
        if ("layout/fragment_board_list_0".equals(tag)) {
          return new FragmentBoardListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_board_list is invalid. Received: " + tag);
      }
      // Index 62 follows the same pattern as 61: it builds FragmentBoardWriteBinding2 from the
      // plain layout tag.
      case 62: {
        if ("layout/fragment_board_write_0".equals(tag)) {
          return new FragmentBoardWriteBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_board_write is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_camera_0".equals(tag)) {
          return new FragmentCameraBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fragment_discovery_list_0".equals(tag)) {
          return new FragmentDiscoveryListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discovery_list is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/fragment_discovery_main_0".equals(tag)) {
          return new FragmentDiscoveryMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discovery_main is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fragment_discovery_ranking_0".equals(tag)) {
          return new FragmentDiscoveryRankingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discovery_ranking is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/fragment_discovery_web_news_detail_0".equals(tag)) {
          return new FragmentDiscoveryWebNewsDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discovery_web_news_detail is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/fragment_event_detail_0".equals(tag)) {
          return new FragmentEventDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/fragment_event_list_0".equals(tag)) {
          return new FragmentEventListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_list is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/fragment_event_record_0".equals(tag)) {
          return new FragmentEventRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_record is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/fragment_event_user_meta_0".equals(tag)) {
          return new FragmentEventUserMetaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_user_meta is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/fragment_faq_list_0".equals(tag)) {
          return new FragmentFaqListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq_list is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/fragment_following_list_0".equals(tag)) {
          return new FragmentFollowingListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_following_list is invalid. Received: " + tag);
      }
      // Index 74 and index 73 share a prefix but are separate layouts with separate tags. A view
      // inflated from one therefore throws if it is looked up as the other.
      case 74: {
        if ("layout/fragment_following_tabs_0".equals(tag)) {
          return new FragmentFollowingTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_following_tabs is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/fragment_language_level_selector_0".equals(tag)) {
          return new FragmentLanguageLevelSelectorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language_level_selector is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/fragment_language_setting_0".equals(tag)) {
          return new FragmentLanguageSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language_setting is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/fragment_language_test_0".equals(tag)) {
          return new FragmentLanguageTestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language_test is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fragment_long_tr_receive_detail_0".equals(tag)) {
          return new FragmentLongTrReceiveDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_long_tr_receive_detail is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_long_translate_list_0".equals(tag)) {
          return new FragmentLongTranslateListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_long_translate_list is invalid. Received: " + tag);
      }
      // Index 80 lands here because 79 / 50 = 1. A mismatched tag throws, leaving the caller
      // without a binding.
      case 80: {
        if ("layout/fragment_main_tabs_0".equals(tag)) {
          return new FragmentMainTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_tabs is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/fragment_my_page_0".equals(tag)) {
          return new FragmentMyPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_page is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/fragment_notification_list_0".equals(tag)) {
          return new FragmentNotificationListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: " + tag);
      }
      // Index 83 builds FragmentNotificationSettingBinding2 even though its tag uses the name
      // fragment_notification_setting. As with 61 and 62, the class name suffix has no effect on
      // the lookup.
      case 83: {
        if ("layout/fragment_notification_setting_0".equals(tag)) {
          return new FragmentNotificationSettingBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_setting is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/fragment_participate_entry_0".equals(tag)) {
          return new FragmentParticipateEntryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_participate_entry is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/fragment_participate_timeline_0".equals(tag)) {
          return new FragmentParticipateTimelineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_participate_timeline is invalid. Received: " + tag);
      }
      // Index 86 builds FragmentPointListBinding2, once more from a plain layout tag.
      case 86: {
        if ("layout/fragment_point_list_0".equals(tag)) {
          return new FragmentPointListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_point_list is invalid. Received: " + tag);
      }
      // Indices 87 to 98 are twelve pro layouts in one run. Each case still compares its own full
      // tag string.
      case 87: {
        if ("layout/fragment_pro_proofread_chat_0".equals(tag)) {
          return new FragmentProProofreadChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_proofread_chat is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fragment_pro_proofread_estimate_0".equals(tag)) {
          return new FragmentProProofreadEstimateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_proofread_estimate is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/fragment_pro_proofread_info_0".equals(tag)) {
          return new FragmentProProofreadInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_proofread_info is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fragment_pro_proofread_receive_detail_0".equals(tag)) {
          return new FragmentProProofreadReceiveDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_proofread_receive_detail is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_pro_proofread_reject_memo_0".equals(tag)) {
          return new FragmentProProofreadRejectMemoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_proofread_reject_memo is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fragment_pro_proofread_request_detail_0".equals(tag)) {
          return new FragmentProProofreadRequestDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_proofread_request_detail is invalid. Received: " + tag);
      }
      // Index 93 reaches here because 92 / 50 = 1. Its tag differs from the matching proofread
      // layout at 87 only in one word, and the comparison is exact.
      case 93: {
        if ("layout/fragment_pro_translate_chat_0".equals(tag)) {
          return new FragmentProTranslateChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_translate_chat is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/fragment_pro_translate_estimate_0".equals(tag)) {
          return new FragmentProTranslateEstimateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_translate_estimate is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/fragment_pro_translate_info_0".equals(tag)) {
          return new FragmentProTranslateInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_translate_info is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fragment_pro_translate_receive_detail_0".equals(tag)) {
          return new FragmentProTranslateReceiveDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_translate_receive_detail is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_pro_translate_reject_memo_0".equals(tag)) {
          return new FragmentProTranslateRejectMemoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_translate_reject_memo is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_pro_translate_request_detail_0".equals(tag)) {
          return new FragmentProTranslateRequestDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_translate_request_detail is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_proofread_detail_0".equals(tag)) {
          return new FragmentProofreadDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proofread_detail is invalid. Received: " + tag);
      }
      // Index 100 closes this block, since (100 - 1) / 50 = 1.
      case 100: {
        if ("layout/fragment_proofread_input_0".equals(tag)) {
          return new FragmentProofreadInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proofread_input is invalid. Received: " + tag);
      }
    }
    // Reached only by an index that maps to group 1 but has no case here, which the current table
    // never produces.
    return null;
  }

  /**
   * Handles indices 101 to 150: the remaining fragment layouts and the first holder row layouts.
   * The contract matches the other groups: each case returns a new binding or throws.
   */
  private final ViewDataBinding createBindingGroup2(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // This is the first case here, since (101 - 1) / 50 = 2.
      case 101: {
        if ("layout/fragment_proofread_option_0".equals(tag)) {
          return new FragmentProofreadOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proofread_option is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_proofread_point_0".equals(tag)) {
          return new FragmentProofreadPointBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proofread_point is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_proofread_submit_0".equals(tag)) {
          return new FragmentProofreadSubmitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proofread_submit is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_proofread_timeline_0".equals(tag)) {
          return new FragmentProofreadTimelineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proofread_timeline is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_qr_0".equals(tag)) {
          return new FragmentQrBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_request_audio_0".equals(tag)) {
          return new FragmentRequestAudioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_audio is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_request_image_0".equals(tag)) {
          return new FragmentRequestImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_image is invalid. Received: " + tag);
      }
      // Index 108 lands here because 107 / 50 = 2. An exact tag match is the only way to get the
      // binding.
      case 108: {
        if ("layout/fragment_setting_list_0".equals(tag)) {
          return new FragmentSettingListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_list is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_setup_password_0".equals(tag)) {
          return new FragmentSetupPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setup_password is invalid. Received: " + tag);
      }
      // Indices 110 to 114 are the sign-in and sign-up layouts. They are independent entries with
      // their own tags, not variants of one layout.
      case 110: {
        if ("layout/fragment_sign_in_0".equals(tag)) {
          return new FragmentSignInBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          return new FragmentSignUpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_sign_up_email_0".equals(tag)) {
          return new FragmentSignUpEmailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_email is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_sign_up_phone_0".equals(tag)) {
          return new FragmentSignUpPhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_phone is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_sign_up_sns_0".equals(tag)) {
          return new FragmentSignUpSnsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_sns is invalid. Received: " + tag);
      }
      // Index 115 is matched by its own tag. The related holder row at 198 is a different layout
      // with a different tag and class.
      case 115: {
        if ("layout/fragment_similar_translation_0".equals(tag)) {
          return new FragmentSimilarTranslationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_similar_translation is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_statistics_arcade_0".equals(tag)) {
          return new FragmentStatisticsArcadeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statistics_arcade is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_statistics_badge_0".equals(tag)) {
          return new FragmentStatisticsBadgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statistics_badge is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_statistics_crowd_0".equals(tag)) {
          return new FragmentStatisticsCrowdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statistics_crowd is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_statistics_pro_0".equals(tag)) {
          return new FragmentStatisticsProBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statistics_pro is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_statistics_tabs_0".equals(tag)) {
          return new FragmentStatisticsTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statistics_tabs is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_store_order_history_0".equals(tag)) {
          return new FragmentStoreOrderHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_order_history is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/fragment_translate_input_0".equals(tag)) {
          return new FragmentTranslateInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_translate_input is invalid. Received: " + tag);
      }
      // Index 123 comes here because 122 / 50 = 2. The translate layouts from 122 to 125 each need
      // their own tag.
      case 123: {
        if ("layout/fragment_translate_option_0".equals(tag)) {
          return new FragmentTranslateOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_translate_option is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_translate_point_0".equals(tag)) {
          return new FragmentTranslatePointBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_translate_point is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_translate_timeline_0".equals(tag)) {
          return new FragmentTranslateTimelineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_translate_timeline is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_user_about_0".equals(tag)) {
          return new FragmentUserAboutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_about is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_user_experience_edit_0".equals(tag)) {
          return new FragmentUserExperienceEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_experience_edit is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/fragment_user_profile_0".equals(tag)) {
          return new FragmentUserProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_user_qualification_edit_0".equals(tag)) {
          return new FragmentUserQualificationEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_qualification_edit is invalid. Received: " + tag);
      }
      // Index 130 lands here because 129 / 50 = 2. A view whose tag was set for another layout
      // throws rather than binding.
      case 130: {
        if ("layout/fragment_using_language_selector_0".equals(tag)) {
          return new FragmentUsingLanguageSelectorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_using_language_selector is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_verify_captcha_0".equals(tag)) {
          return new FragmentVerifyCaptchaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_captcha is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/fragment_verify_phone_0".equals(tag)) {
          return new FragmentVerifyPhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_phone is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_version_check_0".equals(tag)) {
          return new FragmentVersionCheckBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_version_check is invalid. Received: " + tag);
      }
      // Index 134 is the first holder layout. It sits in this method because grouping follows the
      // number, not the prefix.
      case 134: {
        if ("layout/holder_abroad_0".equals(tag)) {
          return new HolderAbroadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_abroad is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/holder_arcade_banner_0".equals(tag)) {
          return new HolderArcadeBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_arcade_banner is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/holder_arcade_chat_0".equals(tag)) {
          return new HolderArcadeChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_arcade_chat is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/holder_arcade_history_chat_0".equals(tag)) {
          return new HolderArcadeHistoryChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_arcade_history_chat is invalid. Received: " + tag);
      }
      // Indices 137 to 141 are five history row layouts. Each accepts only its own tag.
      case 138: {
        if ("layout/holder_arcade_history_image_0".equals(tag)) {
          return new HolderArcadeHistoryImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_arcade_history_image is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/holder_arcade_history_proofread_0".equals(tag)) {
          return new HolderArcadeHistoryProofreadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_arcade_history_proofread is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/holder_arcade_history_text_0".equals(tag)) {
          return new HolderArcadeHistoryTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_arcade_history_text is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/holder_arcade_history_video_0".equals(tag)) {
          return new HolderArcadeHistoryVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_arcade_history_video is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/holder_arcade_select_language_item_0".equals(tag)) {
          return new HolderArcadeSelectLanguageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_arcade_select_language_item is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/holder_archive_crowd_proofread_0".equals(tag)) {
          return new HolderArchiveCrowdProofreadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_archive_crowd_proofread is invalid. Received: " + tag);
      }
      // Index 144 reaches here because 143 / 50 = 2. A mismatched tag produces the
      // IllegalArgumentException below, not null.
      case 144: {
        if ("layout/holder_archive_crowd_secret_0".equals(tag)) {
          return new HolderArchiveCrowdSecretBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_archive_crowd_secret is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/holder_archive_crowd_translate_audio_0".equals(tag)) {
          return new HolderArchiveCrowdTranslateAudioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_archive_crowd_translate_audio is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/holder_archive_crowd_translate_image_0".equals(tag)) {
          return new HolderArchiveCrowdTranslateImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_archive_crowd_translate_image is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/holder_archive_crowd_translate_text_0".equals(tag)) {
          return new HolderArchiveCrowdTranslateTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_archive_crowd_translate_text is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/holder_archive_pro_proofread_0".equals(tag)) {
          return new HolderArchiveProProofreadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_archive_pro_proofread is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/holder_archive_pro_translate_0".equals(tag)) {
          return new HolderArchiveProTranslateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_archive_pro_translate is invalid. Received: " + tag);
      }
      // Index 150 is the last case of this block. Index 151 goes to createBindingGroup3.
      case 150: {
        if ("layout/holder_assignee_0".equals(tag)) {
          return new HolderAssigneeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_assignee is invalid. Received: " + tag);
      }
    }
    // Not reached for table indices 101 to 150, since each has a case above that returns or
    // throws.
    return null;
  }

  /**
   * Handles indices 151 to 200, all of them holder row layouts. Each is built by the same rule:
   * compare, then construct or throw.
   */
  private final ViewDataBinding createBindingGroup3(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // This case is routed here by (151 - 1) / 50 = 3.
      case 151: {
        if ("layout/holder_badge_large_0".equals(tag)) {
          return new HolderBadgeLargeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_badge_large is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/holder_badge_small_0".equals(tag)) {
          return new HolderBadgeSmallBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_badge_small is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/holder_certification_0".equals(tag)) {
          return new HolderCertificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_certification is invalid. Received: " + tag);
      }
      // Indices 154 to 156 are three separate chat row layouts. A row inflated from one cannot be
      // bound as another, because each tag names its own file.
      case 154: {
        if ("layout/holder_chat_me_0".equals(tag)) {
          return new HolderChatMeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_chat_me is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/holder_chat_notice_0".equals(tag)) {
          return new HolderChatNoticeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_chat_notice is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/holder_chat_opposite_0".equals(tag)) {
          return new HolderChatOppositeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_chat_opposite is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/holder_content_0".equals(tag)) {
          return new HolderContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_content is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/holder_country_0".equals(tag)) {
          return new HolderCountryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_country is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/holder_education_0".equals(tag)) {
          return new HolderEducationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_education is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/holder_fanletter_0".equals(tag)) {
          return new HolderFanletterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_fanletter is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/holder_faq_header_0".equals(tag)) {
          return new HolderFaqHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_faq_header is invalid. Received: " + tag);
      }
      // Index 162 reaches here because 161 / 50 = 3. The header layout at 161 and this item layout
      // are distinct and never share a binding.
      case 162: {
        if ("layout/holder_faq_item_0".equals(tag)) {
          return new HolderFaqItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_faq_item is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/holder_following_curator_0".equals(tag)) {
          return new HolderFollowingCuratorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_following_curator is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/holder_following_pro_0".equals(tag)) {
          return new HolderFollowingProBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_following_pro is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/holder_following_social_0".equals(tag)) {
          return new HolderFollowingSocialBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_following_social is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/holder_guide_card_0".equals(tag)) {
          return new HolderGuideCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_guide_card is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/holder_image_slider_0".equals(tag)) {
          return new HolderImageSliderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_image_slider is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/holder_language_0".equals(tag)) {
          return new HolderLanguageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_language is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/holder_language_picker_0".equals(tag)) {
          return new HolderLanguagePickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_language_picker is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/holder_language_recent_0".equals(tag)) {
          return new HolderLanguageRecentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_language_recent is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/holder_leaderboard_user_0".equals(tag)) {
          return new HolderLeaderboardUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_leaderboard_user is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/holder_long_translate_0".equals(tag)) {
          return new HolderLongTranslateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_long_translate is invalid. Received: " + tag);
      }
      // Index 173 lands here because 172 / 50 = 3. Its binding is constructed fresh for each call.
      case 173: {
        if ("layout/holder_notification_0".equals(tag)) {
          return new HolderNotificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_notification is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/holder_participate_add_language_guide_0".equals(tag)) {
          return new HolderParticipateAddLanguageGuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_participate_add_language_guide is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/holder_participate_divider_0".equals(tag)) {
          return new HolderParticipateDividerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_participate_divider is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/holder_participate_empty_0".equals(tag)) {
          return new HolderParticipateEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_participate_empty is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/holder_participate_pro_translate_guide_0".equals(tag)) {
          return new HolderParticipateProTranslateGuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_participate_pro_translate_guide is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/holder_point_empty_0".equals(tag)) {
          return new HolderPointEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_point_empty is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/holder_point_history_0".equals(tag)) {
          return new HolderPointHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_point_history is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/holder_point_history_header_0".equals(tag)) {
          return new HolderPointHistoryHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_point_history_header is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/holder_point_product_0".equals(tag)) {
          return new HolderPointProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_point_product is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/holder_point_step_0".equals(tag)) {
          return new HolderPointStepBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_point_step is invalid. Received: " + tag);
      }
      // Index 183 and index 237 are two different pop-up layouts. Each has its own index, tag and
      // binding class.
      case 183: {
        if ("layout/holder_pop_up_0".equals(tag)) {
          return new HolderPopUpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_pop_up is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/holder_pro_request_detail_header_0".equals(tag)) {
          return new HolderProRequestDetailHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_pro_request_detail_header is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/holder_pro_translate_file_0".equals(tag)) {
          return new HolderProTranslateFileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_pro_translate_file is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/holder_profile_pro_language_0".equals(tag)) {
          return new HolderProfileProLanguageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_profile_pro_language is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/holder_proofread_comment_0".equals(tag)) {
          return new HolderProofreadCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_proofread_comment is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/holder_proofread_edit_0".equals(tag)) {
          return new HolderProofreadEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_proofread_edit is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/holder_proofread_response_0".equals(tag)) {
          return new HolderProofreadResponseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_proofread_response is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/holder_proofread_timeline_input_0".equals(tag)) {
          return new HolderProofreadTimelineInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_proofread_timeline_input is invalid. Received: " + tag);
      }
      // Index 191 reaches here because 190 / 50 = 3. On any tag mismatch, the exception message
      // reports the tag actually received.
      case 191: {
        if ("layout/holder_qna_0".equals(tag)) {
          return new HolderQnaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_qna is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/holder_ranking_0".equals(tag)) {
          return new HolderRankingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_ranking is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/holder_ranking_header_0".equals(tag)) {
          return new HolderRankingHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_ranking_header is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/holder_recommend_0".equals(tag)) {
          return new HolderRecommendBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_recommend is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/holder_request_canceled_0".equals(tag)) {
          return new HolderRequestCanceledBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_request_canceled is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/holder_select_point_0".equals(tag)) {
          return new HolderSelectPointBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_select_point is invalid. Received: " + tag);
      }
      // Index 197 is accepted only with its own tag. The layout at 196 has a similar name but a
      // different tag.
      case 197: {
        if ("layout/holder_selector_0".equals(tag)) {
          return new HolderSelectorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_selector is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/holder_similar_translation_0".equals(tag)) {
          return new HolderSimilarTranslationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_similar_translation is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/holder_socket_chat_notice_0".equals(tag)) {
          return new HolderSocketChatNoticeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_socket_chat_notice is invalid. Received: " + tag);
      }
      // Index 200 ends this block, since (200 - 1) / 50 = 3.
      case 200: {
        if ("layout/holder_stat_card_0".equals(tag)) {
          return new HolderStatCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_stat_card is invalid. Received: " + tag);
      }
    }
    // Not reached for indices the table produces, since 151 to 200 are all covered above.
    return null;
  }

  /**
   * Handles indices 201 to 250: the last holder layouts, the layout-prefixed layouts, and a few
   * unprefixed names. The contract matches the other groups: each case returns a new binding or
   * throws.
   */
  private final ViewDataBinding createBindingGroup4(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // This case is routed here by (201 - 1) / 50 = 4.
      case 201: {
        if ("layout/holder_statistics_arcade_0".equals(tag)) {
          return new HolderStatisticsArcadeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_statistics_arcade is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/holder_statistics_badge_0".equals(tag)) {
          return new HolderStatisticsBadgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_statistics_badge is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/holder_statistics_crowd_0".equals(tag)) {
          return new HolderStatisticsCrowdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_statistics_crowd is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/holder_statistics_pro_0".equals(tag)) {
          return new HolderStatisticsProBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_statistics_pro is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/holder_translate_favorite_0".equals(tag)) {
          return new HolderTranslateFavoriteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_translate_favorite is invalid. Received: " + tag);
      }
      // Index 206 lands here because 205 / 50 = 4. Its tag names its own layout file and no other.
      case 206: {
        if ("layout/holder_translate_history_0".equals(tag)) {
          return new HolderTranslateHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_translate_history is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/holder_translator_0".equals(tag)) {
          return new HolderTranslatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_translator is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/holder_tweet_0".equals(tag)) {
          return new HolderTweetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_tweet is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/holder_usage_language_0".equals(tag)) {
          return new HolderUsageLanguageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_usage_language is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/holder_user_review_0".equals(tag)) {
          return new HolderUserReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_user_review is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/holder_voice_event_0".equals(tag)) {
          return new HolderVoiceEventBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_voice_event is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/holder_waiting_estimate_0".equals(tag)) {
          return new HolderWaitingEstimateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_waiting_estimate is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/holder_work_experience_0".equals(tag)) {
          return new HolderWorkExperienceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_work_experience is invalid. Received: " + tag);
      }
      // Index 214 opens the layout-prefixed entries. As with the holder boundary, it does not line
      // up with a group boundary.
      case 214: {
        if ("layout/layout_arcade_chat_play_content_0".equals(tag)) {
          return new LayoutArcadeChatPlayContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_arcade_chat_play_content is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/layout_arcade_event_banner_0".equals(tag)) {
          return new LayoutArcadeEventBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_arcade_event_banner is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/layout_arcade_history_holder_bottom_0".equals(tag)) {
          return new LayoutArcadeHistoryHolderBottomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_arcade_history_holder_bottom is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/layout_arcade_history_holder_content_0".equals(tag)) {
          return new LayoutArcadeHistoryHolderContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_arcade_history_holder_content is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/layout_arcade_history_holder_upper_0".equals(tag)) {
          return new LayoutArcadeHistoryHolderUpperBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_arcade_history_holder_upper is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/layout_arcade_intro_pager_0".equals(tag)) {
          return new LayoutArcadeIntroPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_arcade_intro_pager is invalid. Received: " + tag);
      }
      // Index 220 reaches here because 219 / 50 = 4. Only an exact tag match constructs the
      // binding.
      case 220: {
        if ("layout/layout_arcade_language_info_0".equals(tag)) {
          return new LayoutArcadeLanguageInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_arcade_language_info is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/layout_arcade_point_info_0".equals(tag)) {
          return new LayoutArcadePointInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_arcade_point_info is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/layout_arcade_video_player_expanded_0".equals(tag)) {
          return new LayoutArcadeVideoPlayerExpandedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_arcade_video_player_expanded is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/layout_arcade_video_player_mini_0".equals(tag)) {
          return new LayoutArcadeVideoPlayerMiniBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_arcade_video_player_mini is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/layout_change_password_0".equals(tag)) {
          return new LayoutChangePasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_change_password is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/layout_chat_evaluation_0".equals(tag)) {
          return new LayoutChatEvaluationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_evaluation is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/layout_event_bottom_alert_0".equals(tag)) {
          return new LayoutEventBottomAlertBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_bottom_alert is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/layout_event_controller_0".equals(tag)) {
          return new LayoutEventControllerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_controller is invalid. Received: " + tag);
      }
      // Index 228 is matched by the tag of its layout file. Layout 229 starts with the same name
      // and is still a distinct entry.
      case 228: {
        if ("layout/layout_language_0".equals(tag)) {
          return new LayoutLanguageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_language is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/layout_language_tag_0".equals(tag)) {
          return new LayoutLanguageTagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_language_tag is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/layout_menu_item_0".equals(tag)) {
          return new LayoutMenuItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_item is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/layout_no_using_language_bottom_sheet_0".equals(tag)) {
          return new LayoutNoUsingLanguageBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_using_language_bottom_sheet is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/layout_notification_crowd_setting_0".equals(tag)) {
          return new LayoutNotificationCrowdSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_crowd_setting is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/layout_notification_mkt_setting_0".equals(tag)) {
          return new LayoutNotificationMktSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_mkt_setting is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/layout_notification_pro_setting_0".equals(tag)) {
          return new LayoutNotificationProSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_pro_setting is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/layout_notification_time_setting_0".equals(tag)) {
          return new LayoutNotificationTimeSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_time_setting is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/layout_participants_0".equals(tag)) {
          return new LayoutParticipantsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_participants is invalid. Received: " + tag);
      }
      // Index 237 lands here because 236 / 50 = 4. It is a separate layout from the holder pop-up
      // at 183.
      case 237: {
        if ("layout/layout_pop_up_0".equals(tag)) {
          return new LayoutPopUpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pop_up is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/layout_pro_auto_cancel_0".equals(tag)) {
          return new LayoutProAutoCancelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pro_auto_cancel is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/layout_pro_content_0".equals(tag)) {
          return new LayoutProContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pro_content is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/layout_pro_video_content_0".equals(tag)) {
          return new LayoutProVideoContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pro_video_content is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/layout_profile_img_bottom_sheet_0".equals(tag)) {
          return new LayoutProfileImgBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_img_bottom_sheet is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/layout_proofread_evaluation_0".equals(tag)) {
          return new LayoutProofreadEvaluationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_proofread_evaluation is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/layout_select_native_language_0".equals(tag)) {
          return new LayoutSelectNativeLanguageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_native_language is invalid. Received: " + tag);
      }
      // Index 244 reaches here because 243 / 50 = 4. A tag mismatch throws
      // IllegalArgumentException naming the layout.
      case 244: {
        if ("layout/layout_select_payment_sheet_0".equals(tag)) {
          return new LayoutSelectPaymentSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_payment_sheet is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/layout_select_using_language_0".equals(tag)) {
          return new LayoutSelectUsingLanguageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_using_language is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/layout_terms_list_bottom_sheet_0".equals(tag)) {
          return new LayoutTermsListBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_terms_list_bottom_sheet is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/layout_translate_ai_0".equals(tag)) {
          return new LayoutTranslateAiBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_translate_ai is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/row_store_order_0".equals(tag)) {
          return new RowStoreOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_store_order is invalid. Received: " + tag);
      }
      // Index 249 has a layout name with no prefix. The tag rule is unchanged: "layout/", then the
      // layout name, then "_0".
      case 249: {
        if ("layout/separator_0".equals(tag)) {
          return new SeparatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for separator is invalid. Received: " + tag);
      }
      // Index 250 is the last case of this block. Index 251 goes to createBindingGroup5.
      case 250: {
        if ("layout/toolbar_proofread_guide_0".equals(tag)) {
          return new ToolbarProofreadGuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_proofread_guide is invalid. Received: " + tag);
      }
    }
    // Not reached for table indices 201 to 250, since every one of them has a case above.
    return null;
  }

  /**
   * Handles indices 251 to 256, the six layouts at the end of the table. The block could hold up
   * to index 300 before the dispatch switch would need another case.
   */
  private final ViewDataBinding createBindingGroup5(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // This case is routed here by (251 - 1) / 50 = 5.
      case 251: {
        if ("layout/toolbar_record_0".equals(tag)) {
          return new ToolbarRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_record is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/toolbar_single_language_0".equals(tag)) {
          return new ToolbarSingleLanguageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_single_language is invalid. Received: " + tag);
      }
      // Index 253 lands here because 252 / 50 = 5. It is a different layout from the holder guide
      // card at 166, with its own tag and class.
      case 253: {
        if ("layout/view_guide_card_0".equals(tag)) {
          return new ViewGuideCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_guide_card is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/view_language_select_new_0".equals(tag)) {
          return new ViewLanguageSelectNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_language_select_new is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/view_realtime_image_translation_0".equals(tag)) {
          return new ViewRealtimeImageTranslationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_realtime_image_translation is invalid. Received: " + tag);
      }
      // Index 256 is the highest value the table produces. A layout added after it needs both a
      // put in the static block and a case here; without the case it reaches the null below.
      case 256: {
        if ("layout/widget_request_btn_0".equals(tag)) {
          return new WidgetRequestBtnBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for widget_request_btn is invalid. Received: " + tag);
      }
    }
    // Returned for any index from 257 to 300 that has no case above. The current table never
    // produces such an index.
    return null;
  }
}
