/*
 * Screen for editing a user's qualification: related fields, daily capacity and work type, skills,
 * and a list of qualification entries shown through an adapter. Each user action becomes an
 * EditQualificationIntent passed to setIntent. The fragment only renders what comes back:
 * processState switches between loading, content and error views and fills the inputs, while
 * processEffect handles one-off outcomes such as delete confirmations, navigation and a
 * profile-changed event. The related-field picker is opened by navigation and returns its
 * selection as a fragment result under "relateFieldKey", whose listener is registered in onCreate.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.core.mvi.MVIFragment
import android.os.Build
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.dialog.deleteAlertDialog
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.bindBackPressCallback
import com.torberex.presentation.common.ext.dispatchIntentOnTextChanged
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.setTextColorRes
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.profile.databinding.FragmentEditQualificationBinding
import com.torberex.presentation.profile.model.RelatedFieldUiModel
import com.torberex.domain.model.user.WorkTypeEntity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
class EditQualificationFragment : Hilt_EditQualificationFragment<FragmentEditQualificationBinding, EditQualificationIntent, EditQualificationState, EditQualificationEffect>(
    FragmentEditQualificationBinding::inflate
) {
    /**
     * viewModels() scopes the view model to this fragment, so its state outlives view recreation
     * and is rendered again through processState.
     */
    override val viewModel: EditQualificationViewModel by viewModels()

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Created lazily on first use in initView. Both callbacks forward the clicked item unchanged
     * as an intent, so adding and deleting are decided by the view model, not here.
     */
    private val qualificationAdapter: QualificationAdapter by lazy {
        QualificationAdapter(
            onItemAddClickListener = { setIntent(EditQualificationIntent.AddClicked(it)) },
            onItemDeleteClickListener = { setIntent(EditQualificationIntent.DeleteClicked(it)) }
        )
    }

    override fun initView() {
        setUpToolbar()
        binding.layEditRelatedField.ivRelatedField.setOnClickListener {
            setIntent(EditQualificationIntent.EditRelatedFieldClicked)
        }
        binding.rvQualification.adapter = qualificationAdapter
        // Pairs the SkillChanged constructor with setIntent, so edits to the skill field reach the
        // view model as intents.
        binding.layEditSkill.inputSkill.dispatchIntentOnTextChanged(
            EditQualificationIntent::SkillChanged to this::setIntent
        )
        setUpCapacityGroup()
        setUpNetworkErrorView()
        initLangSet()
    }

    private fun setUpToolbar() {
        binding.toolbar.apply {
            title = LangSet["qualification"]
            setNavigationOnClickListener {
                setIntent(EditQualificationIntent.PopBackClicked)
            }
        }
    }

    private fun setUpCapacityGroup() {
        binding.layEditCapacity.apply {
            rbFullTime.setOnClickListener {
                setIntent(EditQualificationIntent.WorkTypeChanged(WorkTypeEntity.FullTime))
            }
            rbPartTime.setOnClickListener {
                setIntent(EditQualificationIntent.WorkTypeChanged(WorkTypeEntity.PartTime))
            }
            inputCapacity.dispatchIntentOnTextChanged(
                EditQualificationIntent::CapacityChanged to this@EditQualificationFragment::setIntent
            )
        }
    }

    private fun setUpNetworkErrorView() {
        binding.viewNetworkError.setOnRetryClickListener {
            setIntent(EditQualificationIntent.OnRefresh)
        }
    }

    private fun initLangSet() {
        binding.layEditRelatedField.run {
            tvRelatedField.text = LangSet["spcls"]
            tvInputRelatedName.hint = LangSet["plz_set_spcls"]
        }
        binding.layEditCapacity.run {
            tvCapacityTitle.text = LangSet["daily_capacity"]
            tvCapacityUnit.text = LangSet["words_per_day"]
            inputCapacity.editText?.hint = LangSet["pro_mypage_words_input"]
            rbFullTime.text = LangSet["full_time"]
            rbPartTime.text = LangSet["part_time"]
        }
        binding.layEditSkill.run {
            tvSkill.text = LangSet["skills"]
            inputSkill.editText?.hint = LangSet["skill_example"]
        }
    }

    override fun processState(state: EditQualificationState) {
        renderInitializeState(state)
    }

    override fun processEffect(effect: EditQualificationEffect) {
        when (effect) {
            is EditQualificationEffect.UpdateQualificationComplete -> {
                // The event is published before popping back, so listeners on the event bus hear
                // about the profile change as this screen closes.
                eventBus.publishEvent(Event.UserInfo.ProfileInfoChanged)
                navPopBack()
            }
            is EditQualificationEffect.ShowAbroadDeleteDialog -> {
                // The confirmed intent carries the same value the effect named, so the view model
                // learns which abroad entry to remove only through this callback. The two cases
                // below follow the same pattern for education and certificates.
                deleteAlertDialog {
                    setIntent(EditQualificationIntent.AbroadDeleteConfirmed(effect.value))
                }.let(::showAlert)
            }
            is EditQualificationEffect.ShowEducationDeleteDialog -> {
                deleteAlertDialog {
                    setIntent(EditQualificationIntent.EducationDeleteConfirmed(effect.value))
                }.let(::showAlert)
            }
            is EditQualificationEffect.ShowCertificateDeleteDialog -> {
                deleteAlertDialog {
                    setIntent(EditQualificationIntent.CertificateDeleteConfirmed(effect.value))
                }.let(::showAlert)
            }
            EditQualificationEffect.NavigateBack -> {
                navPopBack()
            }
            is EditQualificationEffect.NavigateToRelateFieldSelector -> {
                // The selected fields are passed as an array, so the picker opens with the current
                // selection.
                navigate(
                    EditQualificationFragmentDirections.actionEditQualificationToRelateFieldSelector(
                        effect.value.toTypedArray()
                    ),
                    moveInOutOption
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // System back is sent as PopBackClicked, the same intent as the toolbar arrow, so both
        // exits go through the view model rather than popping directly.
        bindBackPressCallback { setIntent(EditQualificationIntent.PopBackClicked) }
        setFragmentResultListener("relateFieldKey") { _, bundle ->
            val relateFields = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList("data", RelatedFieldUiModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<RelatedFieldUiModel>("data")
            }
            relateFields?.toList()?.also {
                setIntent(EditQualificationIntent.RelateFieldChanged(it))
            }
        }
    }

    private fun renderInitializeState(state: EditQualificationState) {
        binding.apply {
            // Each view is tied to one state type, so at most one is visible. A state matching
            // none of the three hides all of them.
            pbLoading.isVisible = state is EditQualificationState.Loading
            layoutContent.isVisible = state is EditQualificationState.Success
            viewNetworkError.isVisible = state is EditQualificationState.Error
        }
        if (state is EditQualificationState.Success) {
            binding.apply {
                // A null qualification returns from the whole render: the content layout stays
                // visible but its inputs and list keep their previous values.
                val qualification = state.qualification ?: return
                layEditRelatedField.tvInputRelatedName.apply {
                    text = state.relatedFieldText
                    setTextColorRes(state.relatedFieldTextColor)
                }
                layEditCapacity.apply {
                    // Both buttons are set from the same value, so a work type other than these
                    // two leaves both unchecked.
                    rbFullTime.isChecked = qualification.works.type == WorkTypeEntity.FullTime
                    rbPartTime.isChecked = qualification.works.type == WorkTypeEntity.PartTime
                    // A null unit leaves the capacity field as it is rather than clearing it.
                    qualification.works.unit?.let {
                        // The field's own edits are sent out as CapacityChanged intents and come
                        // back here through state. Writing only new text keeps each render from
                        // replacing what is already shown.
                        inputCapacity.setTextIfNewWithSelection(it.toString())
                    }
                }
                qualificationAdapter.submitList(state.qualificationContentsList)
                layEditSkill.inputSkill.setTextIfNewWithSelection(qualification.skill)
            }
        }
    }
}
