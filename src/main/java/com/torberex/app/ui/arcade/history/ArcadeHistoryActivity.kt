/*
 * Shows arcade history. The companion builds launch intents that store ArcadeHistoryArgs in the
 * extras, either with language ids and lists or with a single card id. onCreate reads those args
 * back through navArgs. It then gets the ArcadeHistoryViewModel from the injected factory, hands
 * the args to the view model's trigger, binds the view model and finally configures the toolbar.
 * Both back and up close the screen.
 */
package com.torberex.app.ui.arcade.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navArgs
import base.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.ext.TypeReferenceHelper
import com.torberex.app.manager.AnalyticsManager
import com.torberex.app.ui.arcade.history.viewmodels.ArcadeHistoryViewModel
import com.torberex.core.domain.model.Language
import databinding.ArcadeHistoryBinding
import ij.d_2
import ij.r_2
import org.kodein.di.f_2

class ArcadeHistoryActivity : BaseBindingActivity<ArcadeHistoryBinding>() {

    companion object ArcadeHistoryLauncher {
        fun createIntent(
            context: Context,
            learningLangId: Int?,
            nativeLangId: Int?,
            allList: ArrayList<Language>?,
            participatedList: ArrayList<Language>?,
            availableList: ArrayList<Language>?
        ): Intent {
            return Intent(
                context,
                ArcadeHistoryActivity::class.java
            ).apply {
                // Null language ids become -1, so args always carry an int. For example,
                // learningLangId null is stored as -1. Null lists stay null, and the rest are
                // copied into arrays.
                val args = ArcadeHistoryArgs(
                    learningLangId = learningLangId ?: -1,
                    nativeLangId = nativeLangId ?: -1,
                    allList = allList?.toTypedArray(),
                    participatedList = participatedList?.toTypedArray(),
                    availableList = availableList?.toTypedArray()
                )
                putExtras(args.toBundle())
            }
        }

        fun createCardIntent(
            context: Context,
            arcadeCardId: Long
        ): Intent {
            return Intent(
                context,
                ArcadeHistoryActivity::class.java
            ).apply {
                // The card variant builds args from the card id alone.
                val args = ArcadeHistoryArgs(
                    arcadeCardId
                )
                putExtras(args.toBundle())
            }
        }
    }

    /**
     * Holds the navigation args, not a view model. They are parsed lazily from the intent extras
     * on first access.
     */
    private val viewModel: ArcadeHistoryArgs by navArgs()

    /**
     * Assigned inside the setup block, so reading it before onCreate has run that block throws.
     */
    private lateinit var historyState: ArcadeHistoryViewModel.Trigger

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // The safe call skips configuration when no action bar is set.
        getSupportActionBar()?.apply {
            v(false)
            s(true)
            x(R.drawable.ic_arrow_back_grey)
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsManager.logScreen("arcade_history")
        setup(R.layout.activity_arcade_history) {
            // The ViewModel factory is resolved from the DI container
            val vm = ViewModelProvider(
                this@ArcadeHistoryActivity,
                f_2.e(this@ArcadeHistoryActivity).d().f(
                    d_2(
                        r_2.d(TypeReferenceHelper().a()),
                        ViewModelProvider.Factory::class.java
                    ), null
                )
            )[ArcadeHistoryViewModel::class.java]
            historyState = vm.trigger

            // Gives the trigger the launch parameters read from the intent.
            vm.trigger.setArgs(viewModel)

            setVm(vm)
        }
        setupToolbar()
    }

    /**
     * Routes the toolbar arrow through onBackPressed, so up and back both finish the activity.
     * Returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
