/*
 * Runs the notification settings screen. It inflates the layout, sets the toolbar title from
 * StringCache, and connects NotificationSettingViewModel's toast, navigation and time-span results
 * to the fragment. When the view model emits a time-span string, the fragment opens TimeSpanDialog
 * and sends the user's choice back through the view model's listener.
 */
package com.torberex.app.ui.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.getViewModel
import com.torberex.app.ext.navigate
import com.torberex.app.ext.setToolbarTitle
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.mypage.viewmodel.NotificationSettingViewModel
import com.torberex.app.widgets.TimeSpanDialog
import com.torberex.core.cache.StringCache
import databinding.FragmentNotificationSettingBinding
import toast.showToast

class NotificationSetting : BaseBindingFragment<FragmentNotificationSettingBinding>() {

    /**
     * Assigned in onCreateView from viewModel.listener. It is read only inside the dialog
     * callback, which can only run after the view exists.
     */
    private lateinit var trigger: NotificationSettingViewModel.NotificationSettingTrigger

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = bindView(inflater, container, R.layout.fragment_notification_setting) {
        setToolbarTitle(StringCache.get("noti_setting"))

        val viewModel = getViewModel<NotificationSettingViewModel>()
        trigger = viewModel.listener

        bindViewModel(viewModel)

        setViewModel(viewModel)
    }

    /**
     * timeSpan must have at least two characters, or substring throws
     * StringIndexOutOfBoundsException before the dialog appears.
     */
    private fun showTimeSpanSelector(timeSpan: String) {
        // The first two characters hold the start part, the rest the end part.
        TimeSpanDialog(binding.timeSpan.anchor).apply {
            setEndText(timeSpan.substring(2))
            setStartText(timeSpan.substring(0, 2))
            // The picked texts go only to the view model. The fragment does not update any state
            // itself.
            setOnSelectedListener { startText, endText ->
                trigger.onDisturbTimeChanged(endText + startText)
            }
        }.show()
    }

    private fun bindViewModel(viewModel: NotificationSettingViewModel) {
        val state = viewModel.state

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again each time onCreateView runs.
        viewModel.toastMessage.observe(viewLifecycleOwner, ResultObserver {
            showToast(it)
        })

        state.navigateEvent.observe(viewLifecycleOwner, ResultObserver {
            navigate(it)
        })

        // Every emitted result opens a new dialog.
        state.dayAllowTimeResult.observe(viewLifecycleOwner, ResultObserver {
            showTimeSpanSelector(it)
        })
    }
}
