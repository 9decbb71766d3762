/*
 * Shows one voice event received as a navigation argument and reacts to events from
 * DetailViewModel. onCreateView seeds the view model with the event, keeps its bundle and
 * subscribes to four streams. Assign either opens the detail dialog destination or shows a "no
 * item" dialog. The toast stream shows a message, and the two validation streams open email or
 * phone verification dialogs.
 */
package com.torberex.app.ui.event.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.torberex.app.R
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.navigate
import com.torberex.app.ext.openBrowser
import com.torberex.app.ext.showDialog
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.auth.AuthNavigator
import com.torberex.app.ui.auth.AuthType
import com.torberex.app.ui.common.ValidationDialogFactory
import com.torberex.app.ui.event.BaseEventFragment
import com.torberex.app.ui.event.screen.viewmodels.DetailViewModel
import com.torberex.app.util.EmailUtil
import com.torberex.core.cache.LangCache
import com.torberex.core.data.remote.model.event.VoiceEvent
import com.torberex.core.data.remote.model.event.VoiceEventOrigin
import databinding.FragmentEventDetailBinding
import dialog.DialogSpec
import dialog.createDialog
import org.kodein.di.direct
import org.kodein.di.instance
import toast.showToast

class Detail : BaseEventFragment<FragmentEventDetailBinding>() {

	/**
	 * Despite its name, this holds the navigation arguments (DetailArgs).
	 */
	private val vm: DetailArgs by navArgs()
	/**
	 * Assigned in onCreateView before any observer is registered, so assign can read it.
	 */
	private lateinit var bundle: DetailViewModel.Bundle
	private val voiceEvent: VoiceEvent by lazy { vm.voiceEvent }

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return setup(inflater, container, R.layout.fragment_event_detail) {
			val viewModel = ViewModelProvider(
				this@Detail,
				this@Detail.direct.instance<ViewModelProvider.Factory>()
			).get(DetailViewModel::class.java)

			bundle = viewModel.bundle
			// The event from the arguments is handed to the view model before the observers are
			// attached.
			viewModel.initVoiceEvent(voiceEvent)

			// Observers use viewLifecycleOwner, so they end with the fragment's view rather than
			// the fragment itself.
			bundle.assignEvent.observe(
				viewLifecycleOwner,
				ResultObserver(::assign)
			)
			bundle.toastEvent.observe(
				viewLifecycleOwner,
				ResultObserver(this@Detail::showToast)
			)
			bundle.emailValidationEvent.observe(
				viewLifecycleOwner,
				ResultObserver { showValidationDialogForEmail() }
			)
			bundle.phoneValidationEvent.observe(
				viewLifecycleOwner,
				ResultObserver { showValidationDialogForPhone() }
			)

			setVm(viewModel)
		}
	}

	private fun assign(origin: VoiceEventOrigin) {
		// An originId of 0 is treated as having no item: a plain dialog is shown and no navigation
		// happens.
		if (origin.origin.originId == 0) {
			val spec = DialogSpec().apply {
				content = LangCache.get("event_no_item")
				positiveButtonText = LangCache.get("ok")
			}
			showDialog(createDialog(spec))
			return
		}

		// If userStats or its requirements are null, the call does nothing and gives no feedback.
		bundle.userStats.value?.requirements?.let {
			navigate(
				DetailDirections.actionDetailToEventDetailDialog(origin, it)
			)
		}
	}

	private fun showValidationDialogForPhone() {
		// The dialog's action opens the auth flow in phone verification mode.
		showDialog(ValidationDialogFactory.createPhoneDialog(fun() {
			startActivity(
				AuthNavigator.createIntent(
					requireContext(),
					AuthType.VerifyPhone
				)
			)
		}))
	}

	private fun showValidationDialogForEmail() {
		showDialog(ValidationDialogFactory.createEmailDialog(fun() {
			EmailUtil.getUrlFromEmail(UserCache.info.email).let {
				val uri = if (!(it.startsWith("http://") || it.startsWith("https://"))) {
					"http://$it"
				} else {
					it
				}

				requireActivity().openBrowser(uri)
			}
		}))
	}

}
