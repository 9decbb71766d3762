/*
 * Screen that lists languages and returns the one the user taps. Callers build the launch intent
 * with createIntent from a SelectLanguageConfig. onCreate reads the extras back and passes them to
 * the view model's trigger. Each languageInfo emission installs a new LanguageAdapter, and a tap
 * finishes with the language and the original type as result extras. LanguageResultContract turns
 * that result back into a type and language pair.
 */
package com.torberex.app.viewv2.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.ext.LambdaObserver
import com.torberex.app.ui.common.ItemSpacingDecoration
import com.torberex.app.viewv2.common.adapter.LanguageAdapter
import com.torberex.app.viewv2.common.viewmodel.SelectLanguageViewModel
import com.torberex.core.cache.StringCache
import com.torberex.core.domain.model.Language
import databinding.ActivitySelectLanguageV2Binding
import navigation.finishWith
import org.kodein.di.direct
import org.kodein.di.instance

class SelectLanguageActivity : BaseBindingActivity<ActivitySelectLanguageV2Binding>() {

    /**
     * The values createIntent writes into the launch extras.
     */
    data class SelectLanguageConfig(
        val type: Int,
        val currentLanguage: Language?,
        val enableDetectLanguage: Boolean = false
    )

    // Assigned inside the setup lambda of onCreate
    private lateinit var trigger: SelectLanguageViewModel.LanguageTrigger

    /**
     * Stays -1 when the activity starts without extras.
     */
    private var languageType = -1
    private var currentLanguage: Language? = null
    /**
     * Makes ItemSpacingDecoration go to h only on the first emission; later emissions only replace
     * the adapter.
     */
    private var spacingDecorationAdded = false

    /**
     * Passes the caller's intent through unchanged, so it expects one built by the companion
     * createIntent.
     */
    class LanguageResultContract : ActivityResultContract<Intent, Pair<Int, Language>?>() {
        override fun createIntent(context: Context, input: Intent): Intent = input
        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Language>? {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                // Type falls back to -1 if the result has no type extra.
                val type = intent.getIntExtra(EXTRA_LANGUAGE_TYPE, -1)
                val language = intent.getParcelableExtra<Language>(EXTRA_LANGUAGE)

                // A RESULT_OK result with no language still parses to null.
                return if (language != null) {
                    type to language
                } else {
                    null
                }
            }
            // Any other result code, or a missing intent, gives null.
            return null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLayout(R.layout.activity_select_language_v2) {
            val viewModel = ViewModelProvider(
                this@SelectLanguageActivity,
                this@SelectLanguageActivity.direct.instance<ViewModelProvider.Factory>()
            ).get(SelectLanguageViewModel::class.java)
            viewModel.languageInfo().liveData.observe(this@SelectLanguageActivity, LambdaObserver {
                languageLoaded(currentLanguages = it)
            })
            trigger = viewModel.trigger()
            setSupportActionBar(toolbar)
        }

        // Without extras trigger.load is never called. With extras, this relies on setupLayout
        // having already run its block.
        val bundle = intent.extras
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent.
            languageType = bundle.getInt(EXTRA_LANGUAGE_TYPE)

            bundle.getParcelable<Language>(EXTRA_LANGUAGE)?.let {
                currentLanguage = it
            }

            // The detection flag defaults to false when the extra is missing.
            trigger.load(languageType, currentLanguage, bundle.getBoolean(EXTRA_ENABLE_DETECT_LANGUAGE, false))
        }

        supportActionBar?.apply {
            s(true)
            x(R.drawable.ic_close_24dp_gray)
            B(StringCache[
                when (intent.extras?.getInt(EXTRA_LANGUAGE_TYPE)) {
                    TYPE_LANGUAGE_NATIVE -> "native_language"
                    else -> "lang_settings"
                }
            ])
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finishWith()
        return true
    }

    private fun languageLoaded(currentLanguages: SelectLanguageViewModel.LanguageInfo) {
        binding.rvLanguage.apply {
            // The adapter is rebuilt on every emission with the current languageType; taps go to
            // selectedLanguage.
            adapter = LanguageAdapter(this@SelectLanguageActivity, currentLanguages, languageType) {
                selectedLanguage(it)
            }
            if (!spacingDecorationAdded) {
                h(ItemSpacingDecoration(this@SelectLanguageActivity, dividerHeight = 1))
                spacingDecorationAdded = true
            }
        }
    }

    private fun selectedLanguage(language: Language) {
        // Uses the same keys parseResult reads, and echoes the type this screen was opened with.
        finishWith(action = {
            val intent = Intent()
            intent.putExtras(bundleOf(
                EXTRA_LANGUAGE to language,
                EXTRA_LANGUAGE_TYPE to languageType
            ))
            setResult(RESULT_OK, intent)
        })
    }

    companion object {
        const val TYPE_LANGUAGE_NATIVE = 2

        private const val EXTRA_LANGUAGE_TYPE = "type"
        private const val EXTRA_LANGUAGE = "language"
        private const val EXTRA_ENABLE_DETECT_LANGUAGE = "detect_language"

        fun createIntent(context: Context, config: SelectLanguageConfig): Intent {
            val intent = Intent(context, SelectLanguageActivity::class.java)
            val bundle = Bundle().apply {
                putInt(EXTRA_LANGUAGE_TYPE, config.type)
                // The language is written only when present, so onCreate then leaves
                // currentLanguage null.
                config.currentLanguage?.let { putParcelable(EXTRA_LANGUAGE, config.currentLanguage) }
                putBoolean(EXTRA_ENABLE_DETECT_LANGUAGE, config.enableDetectLanguage)
            }
            intent.putExtras(bundle)
            return intent
        }
    }

}
