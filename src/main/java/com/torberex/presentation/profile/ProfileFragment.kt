/*
 * Renders a user's profile screen and turns taps into ProfileIntent values sent through setIntent.
 * processState draws each ProfileState, and processEffect carries out one-shot ProfileEffect
 * values such as navigation, dialogs and sharing. initView wires adapters, tabs and toolbar
 * listeners once per view; processState then fills those adapters, toggles visibility, and
 * attaches the sticky scroll listener only while the tab row is shown. A picked image URI is
 * base64-encoded into an image crop deep link and comes back through the "data" fragment result as
 * ProfileImageSelected. An injected EventBus is collected from onCreate and also receives block
 * and image-changed events.
 */
package com.torberex.presentation.profile

import com.torberex.core.mvi.MVIFragment
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torberex.core.ext.toastL
import com.torberex.design.resource.R as DesignResourceR
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.decorator.DividerItemDecoratorWithPadding
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.dialog.SimpleSelectorBottomSheetDialog
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.circularProfile
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.setTextColorRes
import com.torberex.presentation.common.ext.share
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.encodeToBase64
import com.torberex.presentation.common.util.galleryIntent
import com.torberex.presentation.common.util.isPhotoPickerAvailable
import com.torberex.presentation.profile.adapter.AbroadAdapter
import com.torberex.presentation.profile.adapter.CertificationAdapter
import com.torberex.presentation.profile.adapter.EducationAdapter
import com.torberex.presentation.profile.adapter.ProLanguageAdapter
import com.torberex.presentation.profile.adapter.ProfileBadgeAdapter
import com.torberex.presentation.profile.adapter.WorkExperienceAdapter
import com.torberex.presentation.profile.databinding.FragmentProfileBinding
import com.torberex.presentation.profile.model.ProfileEditType
import com.torberex.presentation.profile.model.ProfileTab
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_ProfileFragment as the real superclass on top of MVIFragment;
 * FragmentProfileBinding::inflate is handed up so the base can create binding.
 */
@AndroidEntryPoint(MVIFragment::class)
class ProfileFragment :
    Hilt_ProfileFragment<FragmentProfileBinding, ProfileIntent, ProfileState, ProfileEffect>(
        FragmentProfileBinding::inflate
    ) {

    /**
     * Obtained with viewModels, so it is scoped to this fragment and survives view recreation.
     */
    override val viewModel by viewModels<ProfileViewModel>()

    /**
     * Field-injected by Hilt when the fragment attaches, so it is ready before onCreate starts
     * collecting it.
     */
    @Inject
    lateinit var eventBus: EventBus

    /**
     * Adapters are created lazily and kept for the fragment's life, so a recreated view reattaches
     * the same instances in initView.
     */
    private val badgeAdapter by lazy { ProfileBadgeAdapter() }
    private val proLanguageAdapter by lazy { ProLanguageAdapter() }
    private val workExperienceAdapter by lazy { WorkExperienceAdapter() }
    private val certificationAdapter by lazy { CertificationAdapter() }
    private val abroadAdapter by lazy { AbroadAdapter() }
    private val educationAdapter by lazy { EducationAdapter() }

    /**
     * Created once per view in initView and attached or detached by setUpTab, so the same listener
     * instance is reused across state updates.
     */
    private var stickyScrollViewScrollListener: StickyScrollListener? = null
    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the fragment is created.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            // A null URI means the picker closed without a choice, and nothing happens.
            it?.let { uri ->
                val encodedUri = uri.toString().encodeToBase64()
                // The URI string is base64-encoded before it goes into the ImageCrop deep link;
                // onActivityResult takes the same route for the legacy chooser.
                deepLink(DeepLink.ImageCrop(encodedUri))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // "data" is both the request key and the bundle key that must hold the chosen image Uri; a
        // missing or non-Uri value returns without sending an intent.
        setFragmentResultListener("data") { _, bundle ->
            val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("data", Uri::class.java) ?: return@setFragmentResultListener
            } else {
                @Suppress("DEPRECATION")
                (bundle.getParcelable<Parcelable>("data") as? Uri) ?: return@setFragmentResultListener
            }

            setIntent(ProfileIntent.ProfileImageSelected(imageUri))
        }

        // Collection starts in onCreate rather than initView, so it runs once per fragment
        // instance and is cancelled with lifecycleScope, not with the view.
        lifecycleScope.launch {
            eventBus.collect(ProfileEventCollector(this@ProfileFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener was built with this view's binding; dropping it lets initView build a fresh
        // one for the next view.
        stickyScrollViewScrollListener = null
    }

    override fun initView() {
        // Built first so it exists before setUpTab reads it from processState; if it were still
        // null, setUpTab would attach null.
        stickyScrollViewScrollListener = StickyScrollListener(this, binding)
        binding.toolbar.apply {
            title = LangSet["about_profile"]
            setNavigationOnClickListener { navPopBack() }

            // Returning true marks share and report as handled; any other item is reported as
            // unhandled.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_share -> {
                        setIntent(ProfileIntent.ProfileShareClicked)
                        true
                    }

                    R.id.menu_report -> {
                        setIntent(ProfileIntent.ProfileReportClicked)
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        }
        binding.layoutUserOverview.layoutUserProfile.apply {
            rvBadge.adapter = badgeAdapter
            ivProfileEdit.setOnClickListener {
                setIntent(ProfileIntent.ProfileImageEditClicked)
            }
        }
        binding.layoutUserOverview.layoutUsingLanguage.actionOnClick {
            setIntent(ProfileIntent.OnClickUsingLanguage)
        }
        binding.layoutProLanguage.rvProLanguage.adapter = proLanguageAdapter
        binding.layoutResume.apply {
            // One decoration instance is added to all four resume lists below.
            val itemDecoration = DividerItemDecoratorWithPadding()
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { scrollByTabPosition(it.position) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                // Reselecting the current tab scrolls again, so the user can return to that
                // section after scrolling away.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    tab?.let { scrollByTabPosition(it.position) }
                }
            })
            // Tabs are inserted at indexes 0, 1 and 2 in this order; scrollByTabPosition compares
            // those positions with each ProfileTab.tag, so this order must match the tags.
            listOf(
                LangSet[ProfileTab.SELF_INTRODUCTION.langSetKey],
                LangSet[ProfileTab.WORK_EXPERIENCE.langSetKey],
                LangSet[ProfileTab.QUALIFICATION.langSetKey]
            ).forEachIndexed { index, langKey ->
                tabLayout.addTab(tabLayout.newTab().setText(langKey), index)
            }
            layoutSelfIntroduction.btnEditSelfIntroduction.setOnClickListener {
                setIntent(ProfileIntent.EditSelfIntroductionClicked)
            }
            layoutWorkExperience.apply {
                tvWorkEdit.setOnClickListener { setIntent(ProfileIntent.EditWorkExperienceClicked) }
                rvWorkExperience.adapter = workExperienceAdapter
                rvWorkExperience.addItemDecoration(itemDecoration)
            }
            layoutQualification.apply {
                tvQualificationEdit.setOnClickListener {
                    setIntent(
                        ProfileIntent.EditQualificationClicked
                    )
                }
                layoutQualificationCertification.rvCertification.adapter = certificationAdapter
                layoutQualificationCertification.rvCertification.addItemDecoration(itemDecoration)
                layoutQualificationAbroad.rvAbroad.adapter = abroadAdapter
                layoutQualificationAbroad.rvAbroad.addItemDecoration(itemDecoration)
                layoutQualificationEducation.rvEducation.adapter = educationAdapter
                layoutQualificationEducation.rvEducation.addItemDecoration(itemDecoration)
            }
        }
        binding.viewNetworkError.setOnRetryClickListener {
            setIntent(ProfileIntent.OnRefresh)
        }
        // Labels come from LangSet lookups at runtime, set once per view here.
        initLangSet()
    }

    private fun initLangSet() {
        binding.layoutProLanguage.apply {
            tvProTitle.text = LangSet["expert"]
            tvProTag.text = LangSet["tag_pro"]
        }
        binding.layoutResume.apply {
            layoutSelfIntroduction.apply {
                btnEditSelfIntroduction.text =
                    LangSet["edit_profile_detail"]
            }
            layoutWorkExperience.apply {
                tvWorkTitle.text = LangSet["work_experience"]
                tvWorkEdit.text =
                    LangSet["edit_profile_detail"]
                tvEmpty.text = LangSet["no_info_profile"]
            }
            layoutQualification.apply {
                tvQualificationTitle.text =
                    LangSet["qualification"]
                tvQualificationEdit.text =
                    LangSet["edit_profile_detail"]
                layoutQualificationRelatedField.tvRelatedFieldTitle.text =
                    LangSet["spcls"]
                layoutQualificationWorkType.apply {
                    tvWorkTitle.text = LangSet["daily_capacity"]
                    tvWorkUnit.text = LangSet["word"]
                }
                layoutQualificationCertification.tvCertificationTitle.text =
                    LangSet["cert_and_scores"]
                layoutQualificationAbroad.tvAbroadTitle.text =
                    LangSet["overseas_exp"]
                layoutQualificationEducation.tvEducationTitle.text =
                    LangSet["education"]
                layoutQualificationSkill.tvSkillTitle.text =
                    LangSet["skills"]
            }
        }
    }

    /**
     * Calls setScrollPosition rather than selecting the tab, so only the indicator and the
     * highlighted label move; the tab listener and its scroll are not run.
     */
    fun scrollBySectionPosition(position: Int) {
        binding.layoutResume.tabLayout.setScrollPosition(position, 0f, true)
    }

    private fun scrollByTabPosition(position: Int) {
        binding.layoutResume.apply {
            // Holds the tab row height in pixels, subtracted so the section's top stops one
            // tab-row height below the scroll top.
            val tagId = tabLayout.height
            // Example: section y 900 and tab height 120 give offset 780; with root.top 600 the
            // sticky view scrolls to 1380. An unknown position gives 0, which scrolls to root.top.
            val offset = when (position) {
                ProfileTab.SELF_INTRODUCTION.tag -> {
                    layoutSelfIntroduction.root.y.toInt() - tagId
                }

                ProfileTab.WORK_EXPERIENCE.tag -> {
                    layoutWorkExperience.root.y.toInt() - tagId
                }

                ProfileTab.QUALIFICATION.tag -> {
                    layoutQualification.root.y.toInt() - tagId
                }

                else -> {
                    0
                }
            }

            val totalOffset = root.top + offset
            binding.layoutSticky.smoothScrollTo(0, totalOffset)
        }
    }

    /**
     * renderInitializeState runs for every state; the rest binds data only for Success, so other
     * states keep whatever was bound last.
     */
    override fun processState(state: ProfileState) {
        renderInitializeState(state)

        if (state !is ProfileState.Success) {
            return
        }

        // The sticky header id is taken from each Success state before the sections are bound.
        binding.layoutSticky.setHeaderId(state.getStickyHeaderId())

        // The report item is hidden on the user's own profile; ?. tolerates a menu that lacks it.
        binding.toolbar.menu.findItem(R.id.menu_report)?.isVisible = !state.isMe

        binding.layoutUserOverview.layoutUserProfile.apply {
            ivProfileEdit.visibility = if (state.isMe) View.VISIBLE else View.GONE
            ivProfile.circularProfile(state.profileImageUrl) {
                placeholder(DesignResourceR.drawable.default_profile)
            }
            tvUserName.text = state.userName
            tvCountry.text = state.country
            tvNativeLanguage.text = state.nativeLanguage
        }
        binding.layoutUserOverview.layoutUsingLanguage.apply {
            render(state.usingLanguageList, state.isMe)
        }
        // Reads the visibility that render just set, so render must run first; the separator shows
        // only together with the using-language row.
        binding.layoutUserOverview.layoutHeaderSeparator.root.visibility =
            if (binding.layoutUserOverview.layoutUsingLanguage.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.layoutProLanguage.root.visibility =
            if (state.visibleProLanguageLayout) View.VISIBLE else View.GONE
        badgeAdapter.submitList(state.badgeList)
        proLanguageAdapter.submitList(state.proLanguageList)
        binding.layoutResume.apply {
            layoutSelfIntroduction.btnEditSelfIntroduction.visibility =
                if (state.isMe) View.VISIBLE else View.GONE
            layoutSelfIntroduction.tvSelfIntroduction.text = state.selfIntroduction
            layoutSelfIntroduction.tvSelfIntroduction.setTextColorRes(state.selfIntroductionTextColor)
            layoutWorkExperience.apply {
                root.visibility = if (state.visibleLayoutCareer) View.VISIBLE else View.GONE
                tvEmpty.visibility = if (state.visibleCareerEmpty) View.VISIBLE else View.GONE
                tvWorkEdit.visibility = if (state.isMe) View.VISIBLE else View.GONE
            }
            layoutQualification.apply {
                root.visibility = if (state.visibleLayoutQualification) View.VISIBLE else View.GONE
                tvQualificationEdit.visibility = if (state.isMe) View.VISIBLE else View.GONE
                // Each qualification sub-section and its divider use the same flag, so a hidden
                // section leaves no stray divider.
                layoutQualificationRelatedField.root.visibility =
                    if (state.visibleRelatedFieldLayout) View.VISIBLE else View.GONE
                layoutQualificationRelatedField.tvRelatedField.text = state.relatedField
                dividerRelatedField.root.visibility =
                    if (state.visibleRelatedFieldLayout) View.VISIBLE else View.GONE
                layoutQualificationWorkType.tvWorkType.text = state.workType
                layoutQualificationCertification.root.visibility =
                    if (state.visibleCertificationLayout) View.VISIBLE else View.GONE
                certificationAdapter.submitList(state.certificationList)
                dividerCertification.root.visibility =
                    if (state.visibleCertificationLayout) View.VISIBLE else View.GONE
                layoutQualificationAbroad.root.visibility =
                    if (state.visibleAbroadLayout) View.VISIBLE else View.GONE
                abroadAdapter.submitList(state.abroadEntityList)
                dividerAbroad.root.visibility =
                    if (state.visibleAbroadLayout) View.VISIBLE else View.GONE
                layoutQualificationEducation.root.visibility =
                    if (state.visibleEducationLayout) View.VISIBLE else View.GONE
                educationAdapter.submitList(state.educationEntityList)
                dividerEducation.root.visibility =
                    if (state.visibleEducationLayout) View.VISIBLE else View.GONE
                layoutQualificationSkill.root.visibility =
                    if (state.visibleSkillLayout) View.VISIBLE else View.GONE
                layoutQualificationSkill.tvSkill.text = state.skill
            }
            workExperienceAdapter.submitList(state.careerEntityList)
            tabLayout.visibility = if (state.visibleTabLayout) View.VISIBLE else View.GONE
        }

        // Runs last so the scroll listener is attached only when visibleTabLayout is true and
        // detached otherwise.
        setUpTab(state.visibleTabLayout)
    }

    /**
     * Loading shows only the spinner. Success and LoadingToRefresh keep the content and share item
     * visible, so a refresh does not blank the screen. Error shows the retry view, and a state
     * matching none of these hides all of them.
     */
    private fun renderInitializeState(state: ProfileState) {
        binding.pbLoading.isVisible = state is ProfileState.Loading
        binding.layoutSticky.isVisible =
            state is ProfileState.Success || state is ProfileState.LoadingToRefresh
        binding.toolbar.menu.findItem(R.id.menu_share)?.isVisible =
            state is ProfileState.Success || state is ProfileState.LoadingToRefresh
        binding.viewNetworkError.isVisible = state is ProfileState.Error
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 100, which navigateToPhotoPicker uses for its chooser, is handled; a
        // result other than RESULT_OK returns early.
        when (requestCode) {
            100 -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }

                // Follows the same route as pickMedia; an intent without data does nothing.
                data?.data?.let {
                    val encodedUri = it.toString().encodeToBase64()
                    deepLink(DeepLink.ImageCrop(encodedUri))
                }
            }
        }
    }

    /**
     * Passing null detaches the listener, so no scroll callbacks reach it while the tab row is
     * hidden.
     */
    private fun setUpTab(isEnable: Boolean) {
        binding.layoutSticky.setListener(
            if (isEnable) stickyScrollViewScrollListener else null
        )
    }

    override fun processEffect(effect: ProfileEffect) {
        when (effect) {
            is ProfileEffect.ShowProfileImageSourceSelector -> {
                // Each ProfileEditType in the effect becomes one row labelled by its message, in
                // list order.
                val source =
                    effect.value.map { it.message }
                SimpleSelectorBottomSheetDialog.newInstance(
                    title = "",
                    items = source
                ).apply {
                    // The clicked row index is matched against ProfileEditType.id over all
                    // entries, not against effect.value, so a row selects the entry whose id
                    // equals its position; no match sends nothing.
                    setOnItemClicked { position ->
                        ProfileEditType.entries.firstOrNull { it.id == position }?.let {
                            setIntent(ProfileIntent.ProfileEditSelected(it))
                        }
                    }
                }.show(
                    childFragmentManager,
                    SimpleSelectorBottomSheetDialog::class.java.simpleName
                )
            }

            is ProfileEffect.NavigateToGallery -> {
                navigateToPhotoPicker()
            }

            is ProfileEffect.ShareProfile -> requireContext().share(effect.value)

            ProfileEffect.NavigateSignIn -> deepLink(DeepLink.Auth)
            // Confirming sends ConfirmReportUserClicked; the cancel button has no listener here.
            ProfileEffect.ShowReportUserConfirmDialog -> {
                showAlert(
                    Builder().apply {
                        title = LangSet["flt_glob_issu_ttl"]
                        message = LangSet["flt_blok_user_txt"]
                        positiveText = LangSet["confirm"]
                        positiveClicked = DialogButtonClickListener {
                            setIntent(ProfileIntent.ConfirmReportUserClicked)
                        }
                        negativeText = LangSet["cancel"]
                    }.build()
                )
            }

            // Publishes UserBlocked on the bus, shows a toast, then pops back off the blocked
            // user's profile.
            ProfileEffect.ReportUserComplete -> {
                eventBus.publishEvent(Event.UserInfo.UserBlocked)
                requireContext().toastL(LangSet["flt_blok_done_tst"])
                navPopBack()
            }

            ProfileEffect.NavigateToImageSelector -> deepLink(DeepLink.ImagePicker, moveInOutOption)
            // Only publishes ProfileImageChanged on the bus; nothing on this screen is changed
            // here.
            ProfileEffect.UpdateProfileImageComplete -> {
                eventBus.publishEvent(Event.UserInfo.ProfileImageChanged)
            }

            is ProfileEffect.NavigateToEditSelfIntroduction ->
                navigate(
                    ProfileFragmentDirections.actionProfileToEditIntroduction(
                        effect.value
                    )
                )

            is ProfileEffect.NavigateToEditWorkExperience ->
                navigate(
                    ProfileFragmentDirections.actionProfileToEditExperience(
                        effect.value
                    )
                )

            is ProfileEffect.NavigateToEditQualification ->
                navigate(
                    ProfileFragmentDirections.actionProfileToEditQualification(
                        effect.value
                    )
                )

            ProfileEffect.NavigateToUsingLanguage -> deepLink(DeepLink.UsingLanguage)
        }
    }

    /**
     * Uses the system photo picker limited to images when isPhotoPickerAvailable allows it.
     * Otherwise it opens a chooser over galleryIntent, whose result returns through
     * onActivityResult with request code 100.
     */
    private fun navigateToPhotoPicker() {
        if (isPhotoPickerAvailable()) {
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            val intent = Intent.createChooser(
                galleryIntent(requireContext()),
                LangSet["select_image"]
            )
            startActivityForResult(intent, 100)
        }
    }

}

/**
 * Holds the same value as the literal 100 used in navigateToPhotoPicker and onActivityResult.
 */
private const val GalleryRequestCode = 100
