/*
 * Shows the user's photo, name, native language and description from an ArcadeUserInfo on the
 * dashboard binding.
 */
package com.torberex.presentation.arcade.dashboard

import com.torberex.presentation.arcade.databinding.FragmentArcadeDashboardBinding
import com.torberex.presentation.common.ext.loadImage

internal class ArcadeDashboardUserInfoRenderer(private val userInfo: ArcadeUserInfo) :
    Function1<FragmentArcadeDashboardBinding, Unit> {

    @Override
    public override fun invoke(binding: FragmentArcadeDashboardBinding) {
        val ivUserProfile = binding.ivPhoto
        ivUserProfile.loadImage(userInfo.photoUrl);
        binding.tvUserName.setText(userInfo.userName);
        // The native language is shown through its origin field, not through LanguageCodeMapper as
        // the stats language button is.
        binding.tvNativeLanguage.setText(userInfo.nativeLanguage.origin);
        binding.tvUserDescription.setText(userInfo.description);
    }

}
