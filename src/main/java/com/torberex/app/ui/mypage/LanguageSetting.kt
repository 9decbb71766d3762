/*
 * Shows the user's languages in a list, loaded with a view model from the dependency container,
 * and sends its events to the adapter, to other screens or to dialogs. onCreateView creates the
 * view model, hooks up the list and subscribes to the view model, all bound to the view's
 * lifecycle. Rows and selection mode go to the inner adapter, which keeps its own list. Clicks
 * open other screens, a web guide page or dialogs. A confirmed remove dialog calls back into the
 * view model through the stored trigger.
 */
package com.torberex.app.ui.mypage

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.data.remote.model.getSystemLanguageId
import com.torberex.app.ext.CommonEventHandler
import com.torberex.app.ext.colorLazy
import com.torberex.app.ext.navigate
import com.torberex.app.ext.openUrl
import com.torberex.app.ext.showDialog
import com.torberex.app.ext.showMessage
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.auth.AuthNavigator
import com.torberex.app.ui.auth.AuthType
import com.torberex.app.ui.common.CommonDecoration
import com.torberex.app.ui.common.CommonDialogs
import com.torberex.app.ui.mypage.viewmodel.LanguageSettingViewModel
import com.torberex.app.ui.mypage.viewmodel.RemoveLanguageDialogUiModel
import com.torberex.app.util.StringUtils
import com.torberex.app.viewv2.webview.base.WebActivity
import com.torberex.core.cache.SCacheUtils
import config.DebugFlags
import databinding.FragmentLanguageSettingBinding
import databinding.ItemLanguageBinding
import dialog.DialogSpec
import dialog.createDialog
import org.kodein.di.direct
import org.kodein.di.instance
import viewholder.ViewHolder
import viewutil.inflater

class LanguageSetting : BaseBindingFragment<FragmentLanguageSettingBinding>() {
    private val highlightColor by colorLazy(R.color.system_blue)
    /**
     * Built once when the fragment is constructed, so a later change to the system language id
     * does not reach this URL until a new fragment is made.
     */
    private val guideUrl = "${DebugFlags.serverUrl}/webview/language_guide?lang_id=${UserCache.getSystemLanguageId()}"
    private val adapter by lazy { LanguageAdapter() }

    /**
     * Set in onCreateView before the observers are attached, so it is ready before any remove
     * dialog can call select on it.
     */
    private lateinit var trigger: LanguageSettingViewModel.Trigger


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.language_setting_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createBinding(inflater, container, R.layout.fragment_language_setting) {
        showMessage(SCacheUtils.get("selected_language"))
        // The view model is scoped to this fragment, so it lives across view rebuilds while the
        // observers below are re-added for each new view.
        val viewModel: LanguageSettingViewModel =
            ViewModelProvider(this@LanguageSetting, direct.instance<ViewModelProvider.Factory>())
                .get(LanguageSettingViewModel::class.java)
        viewModel.commonEvent.observe(
            viewLifecycleOwner,
            ResultObserver(CommonEventHandler(this@LanguageSetting))
        )
        // The adapter is attached before observeViewModel so the first items list lands in a
        // recycler that already has its adapter.
        setupBinding(this)
        trigger = viewModel.trigger
        observeViewModel(viewModel)
        this.viewModel = viewModel
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_info -> {
                openInfoPage()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupBinding(binding: FragmentLanguageSettingBinding) {
        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(CommonDecoration(requireContext()))
    }

    private fun openInfoPage() {
        val intent = WebActivity.createIntent(
            requireContext(),
            SCacheUtils.get("user_lang_info"),
            guideUrl
        )
        startActivity(intent)
    }

    private fun navigateToSelectLanguage() {
        navigate(LanguageNavigator.selectLanguage())
    }

    private fun navigateToTestLanguage(item: UiModel.UsageLanguageUiModel) {
        navigate(
            LanguageNavigator.testLanguage(
                item.item.id,
                item.item.langId
            )
        )
    }

    private fun showConfirmDialogForLanguageRemove(item: RemoveLanguageDialogUiModel) {
        val name = item.value.toString()
        val message = SCacheUtils.get("confirm_change_lang")
        // The name replaces "%%1", so it starts where the placeholder was
        val start = message.indexOf("%%1")
        // Example: for the message "Remove %%1?" and the name "French", start is 7 and end is 13,
        // which is exactly the span of "French" in "Remove French?".
        val end = start + name.length
        val span = SpannableStringBuilder(message.replace("%%1", name))
        span.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val spec = DialogSpec().apply {
            this.message = span
            positiveText = SCacheUtils.get("confirm")
            // Only the positive button reaches the view model; the negative button has no action
            // set here.
            positiveAction = { trigger.select(item.item) }
            negativeText = SCacheUtils.get("cancel")
        }
        showDialog(createDialog(spec))
    }

    private fun showValidationDialogForEmail() {
        showDialog(CommonDialogs.Ok {
            requireActivity().openUrl(
                StringUtils.toUrl(UserCache.info.email)
                    .let { if (!it.startsWith("http://") && !it.startsWith("https://")) "http://$it" else it }
            )
        })
    }

    private fun showValidationDialogForPhone() {
        showDialog(CommonDialogs.Phone {
            startActivity(
                AuthNavigator.verifyPhone(
                    requireContext(),
                    AuthType.VerifyPhone
                )
            )
        })
    }

    private fun observeViewModel(viewModel: LanguageSettingViewModel) {
        viewModel.events.run {
            // Rows and selection mode use plain Observer, so each new value goes straight to the
            // adapter; the click streams go through ResultObserver instead.
            items.observe(viewLifecycleOwner, Observer(adapter::setItems))
            selectionMode.observe(viewLifecycleOwner, Observer(adapter::switchMode))
            languageClicks.observe(viewLifecycleOwner, ResultObserver(::clickLanguage))
            testLanguageClicks.observe(viewLifecycleOwner, ResultObserver(::navigateToTestLanguage))
            selectLanguageClicks.observe(
                viewLifecycleOwner,
                ResultObserver { navigateToSelectLanguage() })
            emailValidationClicks.observe(
                viewLifecycleOwner,
                ResultObserver { showValidationDialogForEmail() })
            phoneValidationClicks.observe(
                viewLifecycleOwner,
                ResultObserver { showValidationDialogForPhone() })
            removeConfirm.observe(viewLifecycleOwner, ResultObserver(::showConfirmDialogForLanguageRemove))
        }
    }

    /**
     * The argument order here is langId, then id, then level; navigateToTestLanguage passes id
     * before langId, so check the order when editing either call.
     */
    private fun clickLanguage(item: UiModel.UsageLanguageUiModel) {
        navigate(
            LanguageNavigator.toLanguageLevel(
                item.item.langId,
                item.item.id,
                item.item.level,
                true
            )
        )
    }

    /**
     * Inner class, so it can reach the fragment's members; its list holds the same model objects
     * the view model sends, not copies of them.
     */
    inner class LanguageAdapter : RecyclerView.Adapter<ViewHolder<UiModel.UsageLanguageUiModel>>() {
        private val items = ArrayList<UiModel.UsageLanguageUiModel>()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ViewHolder<UiModel.UsageLanguageUiModel>, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder<UiModel.UsageLanguageUiModel> {
            // attachToParent is false because RecyclerView adds the row view to the parent itself.
            val item = ItemLanguageBinding.inflate(inflater(parent), parent, false)
            return ViewHolder(item)
        }

        fun setItems(items: List<UiModel.UsageLanguageUiModel>) {
            // Clearing first makes each call replace the whole list, so rows from an earlier
            // emission never stay alongside the new ones.
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        fun switchMode(isSelectionMode: Boolean) {
            // Changes the shared models in place and then redraws every row, so rows bound later
            // also pick up the new mode when the holder binds them.
            items.forEach { it.setSelectable(isSelectionMode) }
            notifyDataSetChanged()
        }
    }
}
