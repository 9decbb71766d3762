/*
 * Lists the one-shot effects that ProfileFragment.processEffect handles: navigation targets, a
 * report dialog, completion notices, an image source sheet and sharing. Plain data objects carry
 * no payload. Each inline value class wraps exactly one value: the image source options, the share
 * text, or a Long that the fragment passes on as the user id to an edit screen.
 */
package com.torberex.presentation.profile

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.profile.model.ProfileEditType

sealed interface ProfileEffect : ViewEffect {
    data object NavigateToGallery : ProfileEffect
    data object NavigateToUsingLanguage : ProfileEffect
    data object ShowReportUserConfirmDialog : ProfileEffect
    data object ReportUserComplete : ProfileEffect
    data object UpdateProfileImageComplete : ProfileEffect
    data object NavigateSignIn : ProfileEffect

    /**
     * Each element becomes one row of a bottom sheet, labelled by its message and kept in list
     * order.
     */
    @JvmInline
    value class ShowProfileImageSourceSelector(
        val value: List<ProfileEditType>
    ) : ProfileEffect

    /**
     * @param message profile share message
     */
    @JvmInline
    value class ShareProfile(
        val value: String,
    ) : ProfileEffect

    /**
     * The Long goes to ProfileFragmentDirections as the userId argument of the matching edit
     * action, as do the next two effects.
     */
    @JvmInline
    value class NavigateToEditSelfIntroduction(
        val value: Long,
    ) : ProfileEffect

    @JvmInline
    value class NavigateToEditWorkExperience(
        val value: Long,
    ) : ProfileEffect

    @JvmInline
    value class NavigateToEditQualification(
        val value: Long,
    ) : ProfileEffect

    data object NavigateToImageSelector : ProfileEffect
}
