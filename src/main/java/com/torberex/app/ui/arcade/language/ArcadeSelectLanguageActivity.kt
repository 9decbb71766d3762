/*
 * Hosts the language-selection screen: it inflates a data-bound layout, gets its view model
 * through a factory taken from the DI container, sets up a toolbar and places the selection
 * fragment into the frame layout. The fragment receives the intent's extras exactly as
 * createIntent wrote them. Back and the toolbar's up button, which is drawn with a close drawable,
 * both end the screen with finish.
 */
package com.torberex.app.ui.arcade.language

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import base.BaseActivity

import com.torberex.app.R
import com.torberex.app.ext.replaceFragment
import com.torberex.app.ui.arcade.language.viewmodels.ArcadeSelectLanguageViewModel
import com.torberex.core.cache.StringCache
import com.torberex.core.domain.model.Language

import databinding.ActivityArcadeSelectLanguageBinding

import org.kodein.di.direct
import org.kodein.di.instance

import java.util.ArrayList

class ArcadeSelectLanguageActivity : BaseActivity() {
    private lateinit var viewModel: ArcadeSelectLanguageViewModel
    private lateinit var binding: ActivityArcadeSelectLanguageBinding

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_24dp_gray)
            title = StringCache["sel_lang_bt"]
        }
    }

    /**
     * Calls finish directly rather than running the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_arcade_select_language
        )
        // ViewModelProvider keeps the same instance across configuration changes, and the factory
        // from the container supplies its dependencies.
        viewModel = ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())
            .get(ArcadeSelectLanguageViewModel::class.java)
        binding.run {
            vm = viewModel
            // Without a lifecycle owner, LiveData bound in the layout would not update the views.
            lifecycleOwner = this@ArcadeSelectLanguageActivity
        }

        setupToolbar()

        // The extras may be null, and they are passed through unchanged.
        replaceFragment(
            ArcadeSelectLanguageFragment.newInstance(intent?.extras),
            R.id.frameLayout
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Requests the slide-out animation pair as the activity goes away.
        overridePendingTransition(
            R.anim.slide_out_enter,
            R.anim.slide_out_exit
        )
    }

    /**
     * Returning true marks up navigation as handled after onBackPressed has finished the activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        fun createIntent(
            context: Context,
            learningLangId: Int?,
            allLangList: ArrayList<Language>,
            availableLangList: ArrayList<Language>
        ): Intent {
            return Intent(context, ArcadeSelectLanguageActivity::class.java).apply {
                // learningLangId may be null, and these key strings are what the fragment has to
                // read from the bundle it gets.
                putExtra("learning_lang_id", learningLangId)
                putParcelableArrayListExtra("all_language", allLangList)
                putParcelableArrayListExtra("available_language", availableLangList)
            }
        }
    }
}
