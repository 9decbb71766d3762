/*
 * Lets the player set gender and age and returns them to the calling screen. createIntent packs
 * the current values into extras, and onCreate seeds PlayerInfoViewModel from them only when they
 * hold real values. observePlayerInfo then waits for the view model's playerInfo result, sends the
 * pair back as RESULT_OK under the same extra keys, and closes. The toolbar home button closes
 * without setting a result.
 */
package com.torberex.app.ui.arcade.playerinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingActivity
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.setupToolbarTitle
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.arcade.playerinfo.viewmodels.PlayerInfoViewModel
import com.torberex.core.cache.StringCache
import com.torberex.app.ui.arcade.playerinfo.PlayerInfoBinding
import org.kodein.di.direct
import org.kodein.di.instance

class SelectPlayerInfoActivity : BaseBindingActivity<PlayerInfoBinding>() {

    companion object {
        /**
         * Null inputs become "" and 0, which onCreate treats as unset. For example, age null is
         * sent as 0, and setAge is then skipped.
         */
        fun createIntent(activity: Activity, gender: String?, age: Int?): Intent {
            val intent = Intent(activity, SelectPlayerInfoActivity::class.java)
            intent.putExtra("gender", gender ?: "")
            intent.putExtra("age", age ?: 0)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindLayout(R.layout.activity_select_player_info) {
            val vm = ViewModelProvider(
                this@SelectPlayerInfoActivity,
                this@SelectPlayerInfoActivity.direct.instance<ViewModelProvider.Factory>()
            ).get(PlayerInfoViewModel::class.java)
            // The empty check matches the "" that createIntent stores for a null gender, so the
            // view model keeps its own default.
            val gender = intent.getStringExtra("gender")
            if (!gender.isNullOrEmpty()) {
                vm.setGender(gender)
            }
            val age = intent.getIntExtra("age", 0)
            // A stored 0 means no age was given, so only positive ages reach the view model.
            if (age > 0) {
                vm.setAge(age)
            }
            observePlayerInfo(vm)
            setToolbar()
            // Gives the binding the view model, for use by the layout.
            viewModel = vm
        }
    }

    private fun PlayerInfoBinding.setToolbar() {
        setupToolbarTitle(
            toolbar,
            StringCache.get("arcade_user_info"),
            R.drawable.ic_close_24dp_gray
        )
    }

    private fun observePlayerInfo(vm: PlayerInfoViewModel) {
        // Fragments observe with their view lifecycle
        val owner: LifecycleOwner = this
        // The observer fires only when playerInfo delivers a result, and the result's payload is
        // destructured into gender and age.
        vm.playerInfo.observe(
            if (owner is BaseBindingFragment<*>) owner.viewLifecycleOwner else owner,
            ResultObserver { (gender, age) ->
                setResult(RESULT_OK, Intent().apply {
                    putExtra("gender", gender)
                    putExtra("age", age)
                })
                finish()
            }
        )
    }

    /**
     * Home finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
