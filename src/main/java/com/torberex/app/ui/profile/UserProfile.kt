/*
 * Shows one user's profile: badges, work, content, introduction, experience and qualification
 * lists, under three tabs that both jump to a section and follow the section in view. onCreateView
 * builds a ProfileViewModel through a Kodein-backed factory keyed by the user id.
 * bindViewModelData then routes its LiveData outputs to the list adapters and to one-off events
 * for navigation, sharing, toasts and the image action sheet. User actions flow back through the
 * view model's trigger, which is lateinit and must be assigned in onCreateView before any menu
 * item or action-sheet button uses it. A new profile image passes through a permission request and
 * onActivityResult before reaching trigger.updateProfileImage.
 */
package com.torberex.app.ui.profile

import adapter.ContentAdapter
import adapter.ExperienceAdapter
import adapter.IntroAdapter
import adapter.QualificationAdapter
import adapter.WorkAdapter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import badge.BadgeItem
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.data.remote.model.getSystemLanguageId
import com.torberex.app.ext.launch
import com.torberex.app.ext.resultObserver
import com.torberex.app.ext.setActionBarTitle
import com.torberex.app.ext.showDialog
import com.torberex.app.ext.startSafely
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.common.DimenSpacingDecoration
import com.torberex.app.ui.common.ItemSpacingDecoration
import com.torberex.app.ui.common.SimpleOnTabSelectedListener
import com.torberex.app.ui.common.setTabStyle
import com.torberex.app.ui.profile.viewmodel.ProfileViewModel
import com.torberex.app.ui.widget.StickyNestedScrollView
import com.torberex.app.util.AppLanguageHelper
import com.torberex.app.util.NetworkUtils
import com.torberex.app.util.createReportDialog
import com.torberex.app.widgets.DialogBuilder
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.api.UtilAPI
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import config.ServerConfig
import databinding.ActionSheetBinding
import databinding.UserProfileBinding
import event.Event
import event.EventBus
import ktx.inflater
import ktx.showToast
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.instanceOrNull
import picker.RequestCode
import picker.Source
import recycler.BaseListAdapter

class UserProfile :
        BaseBindingFragment<UserProfileBinding>() {
    /**
     * Navigation arguments; userId keys the view model, decides whether the report item is visible
     * and is the id sent to blockUser.
     */
    private val args by navArgs<UserProfileArgs>()
    /**
     * Each adapter is created on first access and kept with the fragment instance; setUpViews
     * attaches it to its list and bindViewModelData feeds it.
     */
    private val badgeAdapter by lazy {
        BadgeAdapter()
    }
    private val workAdapter by lazy {
        WorkAdapter()
    }
    private val contentAdapter by lazy {
        ContentAdapter()
    }
    private val introAdapter by lazy {
        IntroAdapter()
    }
    private val experienceAdapter by lazy {
        ExperienceAdapter()
    }
    private val qualificationAdapter by lazy {
        QualificationAdapter()
    }
    /**
     * One decoration instance is shared by four lists; requireContext means it can only be first
     * read while the fragment is attached.
     */
    private val spacingDecoration by lazy { ItemSpacingDecoration(requireContext()) }
    /**
     * Resolved from Kodein and used only by reportUser.
     */
    private val utilAPI by instance<UtilAPI>()
    /**
     * Built once, on the first showEditProfileImageDialog call. Every option acts first and then
     * dismisses the sheet. Gallery and camera go through a permission request, and delete goes
     * straight to the view model.
     */
    private val actionSheet by lazy {
        BottomSheetDialog(requireContext(), R.style.Theme_Torberex_BottomSheetDialog).apply {
            val layout = ActionSheetBinding.inflate(requireContext().inflater)
            setContentView(layout.root)

            with(layout.tvGallery) {
                text = StringCache.get("choose_from_gallery")
                setOnClickListener {
                    openGallery()
                    dismiss()
                }
            }

            with(layout.tvCamera) {
                text = StringCache.get("take_from_camera")
                setOnClickListener {
                    openCamera()
                    dismiss()
                }
            }

            with(layout.tvDelete) {
                text = StringCache.get("delete")
                setOnClickListener {
                    trigger.delete()
                    dismiss()
                }
            }
        }
    }
    private lateinit var trigger: ProfileViewModel.Trigger
    /**
     * Remembered so onRequestPermissionsResult can repeat the request for the same source after
     * the grant; CAMERA is only the initial value.
     */
    private var pendingSource = Source.CAMERA

    private fun setUpViews(
            binding: UserProfileBinding
    ) {
        // Reselection also scrolls, so tapping the current tab again returns to the top of its
        // section.
        binding.tabLayout.addOnTabSelectedListener(object : SimpleOnTabSelectedListener() {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                super.onTabReselected(tab)
                tab?.let { scrollToSectionTop(it.position) }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                super.onTabSelected(tab)
                tab?.let { scrollToSectionTop(it.position) }
            }
        })
        // Tabs are added in enum order so a tab's index equals its Tab.tag, which is what
        // scrollToSectionTop and scrollBySectionPosition compare positions with.
        arrayOf(
                StringCache.get(Tab.SELF_INTRODUCTION.langSetKey),
                StringCache.get(Tab.WORK_EXPERIENCE.langSetKey),
                StringCache.get(Tab.QUALIFICATION.langSetKey)
        ).forEachIndexed { index, label ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(label), index)
        }

        // The badge row gets its own fixed dimension spacing rather than the shared item
        // decoration.
        binding.badgeList.addItemDecoration(
                DimenSpacingDecoration(spaceRes = R.dimen.space_4)
        )
        binding.badgeList.adapter = badgeAdapter

        with(binding) {
            workList.addItemDecoration(spacingDecoration)
            contentList.addItemDecoration(spacingDecoration)
            introList.addItemDecoration(spacingDecoration)
            experienceList.addItemDecoration(spacingDecoration)
        }

        with(binding) {
            workList.adapter = workAdapter
            contentList.adapter = contentAdapter
            introList.adapter = introAdapter
            experienceList.adapter = experienceAdapter
            qualificationList.adapter = qualificationAdapter
        }
    }


    /**
     * Each edit or settings move goes through startSafely with a destination from
     * ProfileNavigation; the self-introduction screen receives the current text.
     */
    private fun moveToEditQualification() {
        startSafely(ProfileNavigation.qualification())
    }

    private fun moveToEditSelfIntroduction(text: String) {
        startSafely(ProfileNavigation.selfIntroduction(text))
    }

    private fun moveToEditWorkExperience() {
        startSafely(ProfileNavigation.workExperience())
    }

    private fun moveToLanguageSetting() {
        startSafely(ProfileNavigation.languageSettings())
    }
    private fun moveToUp() {
        findNavController().navigateUp()
    }

    /**
     * Any result other than RESULT_OK is ignored. Codes 200 and 2011 hand the returned intent,
     * with the same code, on to startActivityForResultSafely. Code 203 uses the intent's data URI
     * directly. CHANGE_PROFILE reads the URI as a string extra under "uri_key".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            200 -> {
                startActivityForResultSafely(data, requestCode)
            }
            2011 -> {
                startActivityForResultSafely(data, requestCode)
            }
            203 -> {
                data?.data?.let { trigger.updateProfileImage(it) }
            }
            RequestCode.CHANGE_PROFILE.code -> {
                data?.let {
                    // Without the "uri_key" extra the result is dropped and the image is left
                    // unchanged.
                    if (it.hasExtra("uri_key")) {
                        val uri = it.extras?.let { extras -> Uri.parse(extras.getString("uri_key")) }
                        uri?.let { uri -> trigger.updateProfileImage(uri) }
                    }
                }
            }
        }
    }

    /**
     * Requires the host activity to be an AppCompatActivity, because the cast throws otherwise.
     */
    private fun startActivityForResultSafely(intent: Intent?, code: Int) {
        AppLanguageHelper.getActivity(requireActivity() as AppCompatActivity, intent, code, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.profile_menu, menu)
        // Hidden only when a signed-in user looks at their own profile
        menu.findItem(R.id.menu_report).isVisible = UserCache.isGuest() ||
                UserCache.getCached()?.userId != args.userId
    }

    /**
     * blockUser runs in a coroutine, and the completion handler acts only when the cause is null.
     * If the call throws or the job is cancelled, nothing is posted and the screen stays open. On
     * success, UserBlocked is broadcast on the EventBus, a toast is shown and the screen is
     * popped.
     */
    private fun reportUser() {
        launch {
            utilAPI.blockUser(args.userId)
        }.invokeOnCompletion {
            if (it == null) {
                EventBus.post(Event.UserBlocked)
                showToast(StringCache.get("flt_blok_done_tst"))
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Returns true for the two handled items; any other id is left to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_report -> on2rdReportMenuClicked()
            R.id.menu_share -> trigger.share()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    /**
     * Moves the tab indicator to sectionPosition without selecting a tab, and restyles every tab:
     * style 1 for the matching one, 0 for the rest. For example, sectionPosition 1 puts the
     * indicator on the work tab with style 1 and gives tabs 0 and 2 style 0.
     */
    private fun scrollBySectionPosition(sectionPosition: Int) {
        binding.tabLayout.let {
            val tabs = (0 until it.tabCount).mapNotNull { index -> it.getTabAt(index) }
            for (tab in tabs.withIndex()) {
                if (tab.index == sectionPosition) it.setScrollPosition(
                        tab.value.position,
                        0f,
                        true
                )
                tab.value.setTabStyle(
                        if (tab.index == sectionPosition) {
                            1
                        } else {
                            0
                        }
                )
            }
        }
    }

    /**
     * Subtracts the tab bar height so the section's top ends just below the tab layout. For
     * example, workSection.y of 1200 and tabHeight of 150 scroll to 1050. Any position other than
     * the work or qualification tag scrolls to the introduction.
     */
    private fun scrollToSectionTop(position: Int) {
        with(binding) {
            val tabHeight = tabLayout.height
            when (position) {
                Tab.WORK_EXPERIENCE.tag -> scrollView.smoothScrollTo(
                        0,
                        workSection.y.toInt() - tabHeight
                )
                Tab.QUALIFICATION.tag -> scrollView.smoothScrollTo(
                        0,
                        qualificationSection.y.toInt() - tabHeight
                )
                else -> scrollView.smoothScrollTo(0, introSection.y.toInt() - tabHeight)
            }
        }
    }

    /**
     * The source is stored before the request so a later permission grant knows which picker to
     * reopen.
     */
    private fun openGallery() {
        pendingSource = Source.GALLERY
        AppLanguageHelper.requestPermission(
                requireActivity(),
                Source.GALLERY,
                RequestCode.CHANGE_PROFILE
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The block's receiver is the UserProfileBinding, which is why setUpViews(this) and
        // this.viewModel refer to the binding.
        return setup(inflater, container, R.layout.fragment_user_profile) {
            setActionBarTitle(StringCache.get("about_profile"))
            val userId = args.userId
            // The direct DI handle is captured here so the factory below can use it.
            val directDI = direct
            // The factory first asks Kodein for a ViewModel bound under the requested class's
            // canonical name, passing the user id as its argument. If no such binding exists, it
            // falls back to NewInstanceFactory, which needs a no-argument constructor. The
            // provider is scoped to this fragment, so a stored instance is reused and the factory
            // only runs when none exists.
            val viewModel = ViewModelProvider(
                    this@UserProfile,
                    object : ViewModelProvider.NewInstanceFactory() {
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                                directDI.instanceOrNull<Long, ViewModel>(
                                        tag = modelClass.canonicalName,
                                        arg = userId
                                ) as T? ?: super.create(modelClass)
                    }
            )[ProfileViewModel::class.java]

            bindViewModelData(viewModel.outputs)
            trigger = viewModel.trigger

            setUpViews(this)
            // Exposes the view model to the layout's binding variable.
            this.viewModel = viewModel
        }
    }

    /**
     * Does nothing when isAttachable is false. Otherwise, each scroll compares y plus the tab
     * height with the section tops. For example, with y of 900, tabHeight of 150, workSection.top
     * of 1000 and qualificationSection.top of 2000, the total of 1050 falls in the work range.
     */
    private fun setUpTab(isAttachable: Boolean) {
        with(binding) {
            if (isAttachable.not()) return
            scrollView.setListener(object : StickyNestedScrollView.ScrollListener {
                override fun onScrolled(y: Int, oldY: Int) {
                    val tabHeight = tabLayout.height
                    val workSectionTop = workSection.top
                    val qualificationSectionTop = qualificationSection.top
                    val standard = y + tabHeight
                    if (standard in 0 until workSectionTop) {
                        scrollBySectionPosition(Tab.SELF_INTRODUCTION.tag)
                    } else if (standard in workSectionTop until qualificationSectionTop) {
                        scrollBySectionPosition(
                                with(scrollView) {
                                    // diff is 0 only when the last child's bottom meets the
                                    // visible bottom, meaning the view is scrolled to its end. In
                                    // that case the qualification tab is highlighted even though
                                    // the line is still inside the work range.
                                    val diff =
                                            getChildAt(childCount - 1).bottom - (height + scrollY)
                                    if (diff == 0) Tab.QUALIFICATION.tag
                                    else Tab.WORK_EXPERIENCE.tag
                                }
                        )
                    } else {
                        scrollBySectionPosition(Tab.QUALIFICATION.tag)
                    }
                }
            })
        }
    }

    /**
     * Same flow as openGallery, but with the camera as the remembered source.
     */
    private fun openCamera() {
        pendingSource = Source.CAMERA
        AppLanguageHelper.requestPermission(
                requireActivity(),
                Source.CAMERA,
                RequestCode.CHANGE_PROFILE
        )
    }

    /**
     * For CHANGE_PROFILE, once NetworkUtils.hasGrantedAll accepts the results, the request is
     * repeated with pendingSource; otherwise nothing happens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            RequestCode.CHANGE_PROFILE.code -> {
                if (NetworkUtils.hasGrantedAll(requireActivity(), grantResults)) {
                    AppLanguageHelper.requestPermission(
                            requireActivity(),
                            pendingSource,
                            RequestCode.CHANGE_PROFILE
                    )
                }
            }
        }
    }


    /**
     * The link is ServerConfig.baseUrl followed by /users/<uuid>/profile and the system language
     * id as lang_id. Every "%%" in the cached message is replaced by the uuid, and the app name is
     * wrapped in square brackets.
     */
    private fun shareProfile(uuid: String) {
        val link = ServerConfig.baseUrl + "/users/" + uuid + "/profile?lang_id=" + UserCache.getSystemLanguageId()
        val appName = "[${resources.getString(R.string.app_name)}]"
        val text = StringCache.get("resume_cover_msg").replace("%%", uuid)
        NetworkUtils.share(requireContext(), appName, text, link)
    }

    private fun showEditProfileImageDialog() = actionSheet.show()

    /**
     * Guests get the dialog from DialogBuilder; signed-in users get the report confirmation.
     */
    private fun on2rdReportMenuClicked() {
        if (UserCache.isGuest()) {
            DialogBuilder.create(context).show()
        } else {
            askReport()
        }
    }

    /**
     * reportUser runs only from the confirmation dialog's callback.
     */
    private fun askReport() {
        showDialog(createReportDialog { reportUser() })
    }

    /**
     * All observers use viewLifecycleOwner, so they stop with the view rather than the fragment.
     * Lists and tabVisible use resultObserver, while one-off events use ResultObserver.
     */
    private fun bindViewModelData(outputs: ProfileViewModel.Outputs) {
        with(outputs) {
            badges.observe(viewLifecycleOwner, resultObserver {
                badgeAdapter.submitList(it)
            })

            workItems.observe(viewLifecycleOwner, resultObserver {
                // The commit callback runs after the diff is applied and rebinds every row, even
                // items the diff found unchanged; badges and qualifications rely on the diff
                // alone.
                workAdapter.submitList(it) { workAdapter.notifyDataSetChanged() }
            })

            contentItems.observe(viewLifecycleOwner, resultObserver {
                contentAdapter.submitList(it) { contentAdapter.notifyDataSetChanged() }
            })

            introItems.observe(viewLifecycleOwner, resultObserver {
                introAdapter.submitList(it) { introAdapter.notifyDataSetChanged() }
            })

            experienceItems.observe(viewLifecycleOwner, resultObserver {
                experienceAdapter.submitList(it) { experienceAdapter.notifyDataSetChanged() }
            })

            qualificationItems.observe(viewLifecycleOwner, resultObserver {
                qualificationAdapter.submitList(it)
            })

            // Decides whether the scroll listener that follows sections is installed.
            tabVisible.observe(viewLifecycleOwner, resultObserver {
                setUpTab(it)
            })

            editProfileImageEvent.observe(viewLifecycleOwner, ResultObserver {
                showEditProfileImageDialog()
            })

            editSelfIntroductionEvent.observe(
                    viewLifecycleOwner,
                    ResultObserver {
                        moveToEditSelfIntroduction(it)
                    }
            )

            editWorkExperienceEvent.observe(viewLifecycleOwner, ResultObserver {
                moveToEditWorkExperience()
            })

            editQualificationEvent.observe(viewLifecycleOwner, ResultObserver {
                moveToEditQualification()
            })

            languageSettingEvent.observe(viewLifecycleOwner, ResultObserver {
                moveToLanguageSetting()
            })

            moveToUpEvent.observe(viewLifecycleOwner, ResultObserver {
                moveToUp()
            })

            shareProfileEvent.observe(viewLifecycleOwner, ResultObserver {
                shareProfile(it)
            })

            toastEvent.observe(viewLifecycleOwner, ResultObserver {
                showToast(it)
            })
        }
    }

    /**
     * Each tag must equal the tab's index in the tab layout; langSetKey is the StringCache key for
     * the tab's label.
     */
    enum class Tab(val langSetKey: String, val tag: Int) {
        SELF_INTRODUCTION("self_introduction", 0),
        WORK_EXPERIENCE("work_experience", 1),
        QUALIFICATION("qualification", 2)
    }

    /**
     * Every view type uses the same layout, which by default is the large badge holder.
     */
    class BadgeAdapter(layoutRes: Int = R.layout.holder_badge_large) :
        BaseListAdapter<BadgeItem>(diffCallback) {
        private val layout = layoutRes
        override fun getLayoutRes(viewType: Int): Int = layout
    }

    companion object {
        /**
         * Items are matched by id and their contents compared with equals, so an item that keeps
         * its id but changes is rebound in place instead of being removed and inserted.
         */
        val diffCallback = object : DiffUtil.ItemCallback<BadgeItem>() {
            override fun areItemsTheSame(oldItem: BadgeItem, newItem: BadgeItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: BadgeItem, newItem: BadgeItem): Boolean =
                oldItem == newItem
        }
    }
}
