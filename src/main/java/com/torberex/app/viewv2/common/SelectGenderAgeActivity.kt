/*
 * Screen where the user picks a gender and an age band from two radio groups. The incoming
 * "gender" and "age" extras are indices into genderList and ageList, and they preselect a button
 * in each group. When the view model sends a result event, confirm closes the screen and returns
 * the checked buttons as indices again, under the same extra keys.
 */
package com.torberex.app.viewv2.common

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.result.ResultObserver
import com.torberex.app.viewv2.common.viewmodel.SelectGenderAgeViewModel
import com.torberex.core.cache.StringCache
import databinding.ActivitySelectGenderAgeBinding
import navigation.finishWith
import org.kodein.di.direct
import org.kodein.di.instance

class SelectGenderAgeActivity : BaseBindingActivity<ActivitySelectGenderAgeBinding>() {

    /**
     * List order defines the index sent and received: 0 is rb_age_10 and 4 is rb_age_50.
     */
    private val ageList = listOf(
        R.id.rb_age_10,
        R.id.rb_age_20,
        R.id.rb_age_30,
        R.id.rb_age_40,
        R.id.rb_age_50
    )

    private val genderList = listOf(
        R.id.rb_gender_male,
        R.id.rb_gender_female
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras default to 0, the first button. Any value outside the list range makes
        // the list lookups below throw.
        val defGender = intent.getIntExtra("gender", 0)
        val defAge = intent.getIntExtra("age", 0)

        setupLayout(R.layout.activity_select_gender_age) {
            val viewModel = ViewModelProvider(
                this@SelectGenderAgeActivity,
                this@SelectGenderAgeActivity.direct.instance<ViewModelProvider.Factory>()
            ).get(SelectGenderAgeViewModel::class.java)
            // Each result event closes the screen with the current selection.
            viewModel.resultEvent().liveData.observe(this@SelectGenderAgeActivity, ResultObserver {
                confirm()
            })
            this.viewModel = viewModel
            this.rgGender.check(genderList[defGender])
            this.rgAge.check(ageList[defAge])
            setSupportActionBar(toolbar)
        }

        supportActionBar?.apply {
            s(true)
            x(R.drawable.ic_close_24dp_gray)
            B(StringCache["arcade_user_info"])
        }
    }

    /**
     * finishWith is called with no action, so unlike confirm no result intent is built here.
     */
    override fun onSupportNavigateUp(): Boolean {
        finishWith()
        return true
    }

    private fun confirm() {
        finishWith(action = {
            val intent = Intent()
            intent.putExtra("age", selectedAgeIndex)
            intent.putExtra("gender", selectedGenderIndex)
            setResult(RESULT_OK, intent)
        })
    }

    /**
     * indexOf gives -1 when nothing is checked, because the checked id is then not in the list.
     */
    private val selectedAgeIndex: Int
        get() = ageList.indexOf(binding.rgAge.checkedRadioButtonId)

    private val selectedGenderIndex: Int
        get() = genderList.indexOf(binding.rgGender.checkedRadioButtonId)

}
