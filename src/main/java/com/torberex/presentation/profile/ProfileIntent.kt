/*
 * Defines every user action the profile screen can send as a ViewIntent. Two of them carry data: a
 * chosen image Uri or a ProfileEditType. The others are singletons with no data, covering edit,
 * report, share, confirm-report and refresh events.
 */
package com.torberex.presentation.profile

import android.net.Uri
import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.profile.model.ProfileEditType

/**
 * Because the interface is sealed, a when over ProfileIntent must handle each case, so adding an
 * intent makes its handlers fail to compile until they cover it.
 */
sealed interface ProfileIntent : ViewIntent {

    @JvmInline
    value class ProfileImageSelected(val value: Uri) : ProfileIntent

    @JvmInline
    value class ProfileEditSelected(val value: ProfileEditType) : ProfileIntent

    /** 자신의 프로필을 확인할 때 사용 */
    data object ProfileImageEditClicked : ProfileIntent
    data object EditSelfIntroductionClicked : ProfileIntent
    data object EditQualificationClicked : ProfileIntent
    data object EditWorkExperienceClicked : ProfileIntent
    data object OnClickUsingLanguage : ProfileIntent

    /** 다른 사람이 프로필 확인할 때 사용 */
    data object ProfileReportClicked : ProfileIntent
    data object ProfileShareClicked : ProfileIntent

    data object ConfirmReportUserClicked : ProfileIntent
    data object OnRefresh : ProfileIntent
}
