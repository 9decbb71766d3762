package com.torberex.presentation.auth.signup.navigator

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.torberex.core.base.BaseFragment
import com.torberex.presentation.auth.R
import com.torberex.presentation.auth.SignType
import com.torberex.presentation.auth.SignUpArguments
import com.torberex.presentation.auth.databinding.FragmentSignUpNavigatorBinding

/**
 * Start of the signUpNavigator graph: hands the sign-up arguments ("item") on to the e-mail
 * sign-up, or to the SNS sign-up for an SNS sign type, and leaves the back stack.
 */
class SignUpNavigatorFragment : BaseFragment<FragmentSignUpNavigatorBinding>(FragmentSignUpNavigatorBinding::inflate) {

    override fun initView() {
        val item = requireArguments().getSerializable("item") as SignUpArguments
        val action = if (item.signType is SignType.EMAIL) {
            R.id.action_signUpNavigator_to_signUpByEmail
        } else {
            R.id.action_signUpNavigator_to_signUpBySns
        }
        // Posted, so the hand-over runs after this screen's own transaction. The enter animation
        // that never ran is cleared first: a view removed with a pending animation stays in the nav
        // host as a disappearing child, and its full-width progress then showed under the next
        // screens' toolbars.
        binding.root.post {
            binding.root.clearAnimation()
            val navController = findNavController()
            navController.navigate(action, Bundle().apply { putSerializable("item", item) }, navOptions {
                popUpTo(navController.currentDestination!!.id) { inclusive = true }
            })
        }
    }
}
