/*
 * Shows a gender and age picker built from two radio groups. Each checked radio id is sent to the
 * view model as an intent. The returned state re-checks the groups and enables the confirm button
 * once input is complete. On the navigate effect, the chosen ids are mapped back to Gender and
 * Ages values and returned to the caller as a fragment result before popping back. When the view
 * model is still in its default state, onCreate seeds it from the navigation arguments.
 */
package com.torberex.presentation.arcade.screen.usermetadata.genderage

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.domain.enums.Ages
import com.torberex.domain.enums.Gender
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.databinding.FragmentUserGenderAgeBinding
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
internal class UserGenderAgeFragment :
    Hilt_UserGenderAgeFragment<FragmentUserGenderAgeBinding, UserGenderAgeIntent, UserGenderAgeState, UserGenderAgeEffect>(
        FragmentUserGenderAgeBinding::inflate
    ) {

    private val args: UserGenderAgeFragmentArgs by navArgs()

    override val viewModel: UserGenderAgeViewModel by viewModels()

    /**
     * These id-to-enum tables are used in both directions: to turn the argument enums into ids in
     * onCreate, and to turn the effect's ids back into enums for the result.
     */
    private val genderPairList = listOf(
        Pair(R.id.rb_male, Gender.MALE),
        Pair(R.id.rb_female, Gender.FEMALE)
    )
    private val agePairList = listOf(
        Pair(R.id.rb_age10, Ages.Teens),
        Pair(R.id.rb_age20, Ages.Twenties),
        Pair(R.id.rb_age30, Ages.Thirties),
        Pair(R.id.rb_age40, Ages.Forties),
        Pair(R.id.rb_age50, Ages.Fifties)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A view model that outlived the screen already holds the passed or chosen values.
        if (viewModel.currentState != UserGenderAgeState()) return
        // 넘어온 값으로 선택처리 --------------------------------------------------------- //
        // 나이는 성별이 선택된 경우에만 처리
        val initialGender = genderPairList.find { it.second == args.gender } ?: return
        setIntent(UserGenderAgeIntent.OnChangedGender(initialGender.first))
        // An age that matches no entry sends no intent, so only the gender is preselected.
        agePairList.find { it.second == args.age }?.let {
            setIntent(UserGenderAgeIntent.OnChangedAge(it.first))
        }
    }

    override fun initView() {
        binding.toolbar.apply {
            title = LangSet["select_gender_age"]

            // Leaving through the navigation icon sets no fragment result, so the caller's
            // previous values stay as they were.
            setNavigationOnClickListener {
                navPopBack()
            }

        }

        binding.tvGenderTitle.text = LangSet["sex"]
        binding.rbMale.text = LangSet["male"]
        binding.rbFemale.text = LangSet["female"]

        binding.tvAgeTitle.text = LangSet["age"]
        binding.rbAge10.text = LangSet["age_10s"]
        binding.rbAge20.text = LangSet["age_20s"]
        binding.rbAge30.text = LangSet["age_30s"]
        binding.rbAge40.text = LangSet["age_40s"]
        binding.rbAge50.text = LangSet["age_50s"]

        binding.btnApply.text = LangSet["confirm"]

        initListener()
    }

    private fun initListener() {
        // This also fires when processState's check call changes the selection, so a rendered id
        // comes back as another intent carrying the same id.
        binding.rgGender.setOnCheckedChangeListener { _, checkedId ->
            setIntent(UserGenderAgeIntent.OnChangedGender(checkedId))
        }

        binding.rgAge.setOnCheckedChangeListener { _, checkedId ->
            setIntent(UserGenderAgeIntent.OnChangedAge(checkedId))
        }

        binding.btnApply.setOnClickListener {
            setIntent(UserGenderAgeIntent.OnClickConfirm)
        }
    }

    /**
     * Each state is rendered in full, with no diffing, because RadioGroup.check ignores an id that
     * is already checked.
     */
    override fun processState(state: UserGenderAgeState) {
        with(binding) {
            rgGender.check(state.genderId)
            rgAge.check(state.ageId)

            btnApply.isEnabled = state.isInputComplete()
        }
    }

    override fun processEffect(effect: UserGenderAgeEffect) {
        when (effect) {
            is UserGenderAgeEffect.NavigateToUserMetadata -> {
                // gender, age 선택된 데이터로 set_fragment_result ----------------- //
                val selectedGender = genderPairList.find {
                    // An id with no matching entry gives null, and that null is still written into
                    // the bundle.
                    it.first == effect.selectedGenderViewId
                }?.second
                val selectedAge = agePairList.find {
                    it.first == effect.selectedAgeViewId
                }?.second
                // 선택한 gender, age gender_age_selected_key 값으로 전달
                // result bundle
                val bundle = bundleOf()
                bundle.putSerializable("gender", selectedGender)
                bundle.putSerializable("age", selectedAge)
                // The receiving screen must listen on this exact key and read the "gender" and
                // "age" entries. The result is set before popping so that it is waiting when the
                // caller resumes.
                setFragmentResult("GENDER_AGE_SELECTED_KEY", bundle)
                // set_fragment_result 끝 ---------------------------- //

                navPopBack()
            }
        }
    }

}
