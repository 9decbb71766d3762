/*
 * Bottom sheet for choosing how to reset a password: by email in every build, or by phone
 * verification only when BuildUtil reports a China build. Outside China it navigates to the email
 * flow as soon as the view is set up, so the user never makes a choice there. Every route pops the
 * back stack down to the auth destination but keeps it, so this sheet does not stay behind the
 * next screen.
 */
package com.torberex.presentation.auth.reset

import android.view.View
import com.torberex.design.system.base.BaseBottomSheetDialogFragment
import com.torberex.presentation.auth.R
import com.torberex.presentation.auth.databinding.BottomSheetResetPasswordSelectBinding
import com.torberex.presentation.common.PhoneNumberValidationSpec
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.BuildUtil
import com.torberex.design.system.R as DesignR

class PasswordResetSelectorBottomSheet :
    BaseBottomSheetDialogFragment<BottomSheetResetPasswordSelectBinding>(
        BottomSheetResetPasswordSelectBinding::inflate,
    ) {

    override fun initView() {
        binding {
            // Read once and used for both the redirect and the phone button's visibility, so the
            // two decisions always agree.
            val isChina = BuildUtil.isChina()
            // ✅ 중국 외 지역은 선택지 없이 바로 이메일로 이동
            if (!isChina) {
                navigate(
                    PasswordResetSelectorBottomSheetDirections
                        .actionPasswordResetSelectorBottomSheetToResetPasswordByEmail(),
                ) {
                    // inclusive = false keeps auth itself and removes everything above it,
                    // including this sheet.
                    popUpTo(R.id.auth) {
                        inclusive = false
                    }
                }
            }

            // ✅ 이메일은 항상 표시
            btnEmail.apply {
                // Labels come from LangSet keys at runtime, not from string resources.
                text = LangSet.get("find_password_email")
                setOnClickListener {
                    navigate(
                        PasswordResetSelectorBottomSheetDirections
                            .actionPasswordResetSelectorBottomSheetToResetPasswordByEmail(),
                    ) {
                        popUpTo(R.id.auth) {
                            inclusive = false
                        }
                    }
                }
            }

            btnPhone.apply {
                text = LangSet.get("find_password_phone")
                // GONE rather than INVISIBLE, so the hidden button takes no layout space.
                visibility = if (isChina) View.VISIBLE else View.GONE
                setOnClickListener {

                    // Phone reset goes through a deep link to the phone verification screen, with
                    // the reset-password spec, rather than a local action.
                    deepLink(
                        DeepLink.PhoneNumberVerify(
                            spec = PhoneNumberValidationSpec.ResetPassword
                        ),
                    ) {
                        popUpTo(R.id.auth) {
                            inclusive = false
                        }
                        // Only this route sets slide transitions for forward and back navigation,
                        // so the email route uses the defaults.
                        anim {
                            enter = DesignR.anim.slide_in_enter
                            exit = DesignR.anim.slide_in_exit
                            popEnter = DesignR.anim.slide_out_enter
                            popExit = DesignR.anim.slide_out_exit
                        }
                    }
                }
            }
        }
    }
}
