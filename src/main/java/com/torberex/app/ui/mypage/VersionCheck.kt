package com.torberex.app.ui.mypage

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.EventObserver
import com.torberex.app.ext.logScreen
import com.torberex.app.ext.openUrl
import com.torberex.app.ui.mypage.viewmodel.VersionCheckViewModel
import com.torberex.core.cache.StringCache
import databinding.FragmentVersionCheckBinding
import org.kodein.di.direct
import org.kodein.di.instance

class VersionCheck : BaseBindingFragment<FragmentVersionCheckBinding>() {

    /**
     * Read from the context on every access, so the fragment must be attached when this is used.
     */
    private val appPackageName: String get() = requireContext().packageName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = bindContent(inflater, container, R.layout.fragment_version_check) {
        val viewModel = ViewModelProvider(
            this@VersionCheck,
            direct.instance<ViewModelProvider.Factory>()
        )[VersionCheckViewModel::class.java]
        logScreen(StringCache["version_check"])
        // The observer is attached before checkVersion runs, so a store-navigation result reaches
        // moveToStore.
        viewModel.moveToStore.observe(viewLifecycleOwner, EventObserver(::moveToStore))
        viewModel.trigger.checkVersion()
        this.viewModel = viewModel
    }

    private fun isStoreGooglePlay(): Boolean {
        // The comparison ignores case, so "GooglePlay" and "GOOGLEPLAY" both match.
        return requireContext()
            .getString(R.string.store_name)
            .equals("googleplay", ignoreCase = true)
    }

    private fun moveToStore() {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            if (isStoreGooglePlay()) {
                requireContext().openUrl("https://play.google.com/store/apps/details?id=$appPackageName")
            }
        }
    }
}
