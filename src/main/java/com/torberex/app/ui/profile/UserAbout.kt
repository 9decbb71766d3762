/*
 * Fragment screen with a save action in its toolbar, backed by a ProfileViewModel. In onCreateView
 * it builds the view model through a DI-backed factory fed with the navigation argument and stores
 * the view model's trigger. It then routes the view model's alert and back results to alerts and
 * back-stack pops. The save menu item and the back press are forwarded to that trigger, so both
 * rely on the view having been created first.
 */
package com.torberex.app.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.setupToolbar
import com.torberex.app.ext.showAlert
import com.torberex.app.legacy.ui.base.NavArgsHolder
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.profile.viewmodel.ProfileViewModel
import com.torberex.core.cache.StringCache
import databinding.UserAboutBinding
import org.kodein.di.direct
import org.kodein.di.instanceOrNull

class UserAbout : BaseBindingFragment<UserAboutBinding>(), NavArgsHolder {

    private val navArgs: ProfileArgs by navArgs()

    /**
     * Set only in onCreateView; menu or back handling before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var trigger: ProfileViewModel.Trigger

    private fun observeLiveData(viewModel: ProfileViewModel) {
        viewModel.state().run {
            // Observers are tied to viewLifecycleOwner, so they are removed when the view is
            // destroyed and re-added on the next onCreateView.
            alert().observe(viewLifecycleOwner, ResultObserver(this@UserAbout::showAlert))
            back().observe(viewLifecycleOwner, ResultObserver { _: Unit -> findNavController().popBackStack() })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are never
        // called and the save item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.save_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return setup(inflater, container, R.layout.fragment_user_about) {
            setupToolbar(StringCache.get("self_introduction"))

            // Passed as the DI lookup argument, so the bound view model can vary with the fragment
            // named in the navigation args.
            val arg = navArgs.fragment
            val direct = this@UserAbout.direct
            // Looks the view model up in the DI container by its class name and the argument,
            // falling back to plain instantiation when nothing is bound.
            val factory = object : ViewModelProvider.NewInstanceFactory() {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    val viewModel = direct.instanceOrNull<String, ViewModel>(
                        tag = modelClass.canonicalName,
                        arg = arg
                    ) as T?
                    return viewModel ?: super.create(modelClass)
                }
            }
            // Scoped to this fragment, so after view recreation the stored instance is returned
            // and the factory is not called again.
            ViewModelProvider(this@UserAbout, factory).get(ProfileViewModel::class.java).let {
                trigger = it.trigger()
                observeLiveData(it)
                setViewModel(it)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returns true so the menu event is treated as handled once save has been triggered.
            R.id.menu_save -> return trigger.save().run { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Replaces the title from the string cache each time the menu is prepared.
        menu.findItem(R.id.menu_save)?.title = StringCache.get("save")
    }

    /**
     * doBackPress is not called here, so leaving the screen happens only when the view model emits
     * on back().
     */
    override fun onBackPressed(doBackPress: () -> Unit) {
        trigger.back()
    }
}
