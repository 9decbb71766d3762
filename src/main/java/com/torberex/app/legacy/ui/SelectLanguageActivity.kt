/*
 * Shows a screen for picking a language, with the list contents driven by a
 * SelectLanguagePresenter that is attached in onStart and detached in onStop. Callers build the
 * launching Intent with createIntent. onCreate reads the SelectLanguageParams back from the
 * extras, binds the header and list views, sets the toolbar title and creates the presenter. The
 * SelectLanguageView methods overridden here fill two LinearLayouts, recent and supported, and
 * mark items in them. Each item click is pushed into languageSubject and exposed as
 * languageSelections. returnResult sets RESULT_OK with the given data and closes the screen.
 */
package com.torberex.app.legacy.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torberex.app.R
import com.torberex.app.data.local.UserSettingCache
import com.torberex.app.databinding.ActivitySelectLanguageBinding
import com.torberex.app.domain.usecase.util.GetLanguageByIdUseCase
import com.torberex.app.ext.setToolbar
import com.torberex.app.presenter.v2.SelectLanguagePresenter
import com.torberex.core.base.BaseActivity
import com.torberex.core.cache.StringCache
import com.torberex.core.domain.model.Language
import com.torberex.core.domain.usecase.language.AddRecentLanguageUseCase
import com.torberex.core.domain.usecase.language.GetRecentLanguageListByTypeUseCase
import flags.DebugFlags
import io.reactivex.Observable
import io.reactivex.subjects.a_2
import locale.LanguageCode
import logging.Logger
import org.kodein.di.instance
import view.SelectLanguageView

class SelectLanguageActivity : BaseActivity<ActivitySelectLanguageBinding>(ActivitySelectLanguageBinding::inflate), SelectLanguageView {
    /**
     * Resolved through Kodein instance delegates on first use; all four are handed to the
     * presenter in onCreate.
     */
    private val userSettingCache by instance<UserSettingCache>()
    private val getLanguageByIdUseCase by instance<GetLanguageByIdUseCase>()
    private val getRecentLanguageListByTypeUseCase by instance<GetRecentLanguageListByTypeUseCase>()
    private val addRecentLanguageUseCase by instance<AddRecentLanguageUseCase>()

    /**
     * Created in onCreate and used by onStart and onStop, so it must exist before the first
     * onStart.
     */
    private lateinit var presenter: SelectLanguagePresenter

    /**
     * These four are assigned in bindViews; any view callback that runs before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recentlyUsedLanguageLabel: TextView
    private lateinit var recentlyUsedLanguageLayout: LinearLayout
    private lateinit var supportedLanguageLabel: TextView
    private lateinit var supportedLanguageLayout: LinearLayout

    /**
     * Every item view added by addRecentLanguage or addSupportedLanguage emits its own Language
     * here on click.
     */
    private val languageSubject = a_2.create<Language>()
    private lateinit var toLangIds: ArrayList<Int>

    /**
     * 0 selects the source-language title; the value is also passed to every item view. Only
     * onCreate sets it, from the params.
     */
    override var languageType = 0
        private set
    override lateinit var languages: ArrayList<Language>
    override var isSelectionEnabled = true
    /**
     * Stays -1 until onCreate copies it from the params; only isSpecialLanguage reads it.
     */
    private var argumentTypeId = -1

    override val languageSelections: Observable<Language>
        get() = languageSubject

    /**
     * Because this is lazy, it emits isSelectionEnabled as it stands at first access; if read
     * before onCreate copies the params, it emits the initial true.
     */
    override val initViewObservable: Observable<Boolean> by lazy {
        Observable.just(isSelectionEnabled)
    }

    private fun bindViews() = binding {
        recentlyUsedLanguageLabel = recentlyUsedLangHeader
        recentlyUsedLanguageLayout = recentlyUsedLangLayout

        supportedLanguageLabel = langHeader
        supportedLanguageLayout = langLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.slide_in_enter, R.anim.slide_in_exit)

        // If the extras are missing or hold another type, the screen finishes at once and nothing
        // below runs, so the views and presenter stay uninitialized.
        val params = intent?.extras?.getSerializable(SELECT_LANGUAGE_ACTIVITY_ARGUMENT_KEY) as? SelectLanguageParams
            ?: return finish()
        languageType = params.languageType
        languages = params.languages
        isSelectionEnabled = params.isSelectionEnabled
        argumentTypeId = params.argumentTypeId
        toLangIds = params.toLangIds

        // Must run before the presenter is attached in onStart, since the presenter's view calls
        // touch these layouts.
        bindViews()

        binding {
            // Language type 0 shows the source language title, any other the target language title
            val title = StringCache.get(if (languageType == 0) "cwd_src_lang" else "target_lang")
            setToolbar(toolbar, title)
        }

        presenter = SelectLanguagePresenter(
            StringCache,
            userSettingCache,
            getRecentLanguageListByTypeUseCase,
            addRecentLanguageUseCase,
            getLanguageByIdUseCase,
            toLangIds
        )
    }

    /**
     * Overridden so every exit, whether from the home button or returnResult, plays the slide-out
     * animation, matching the slide-in applied in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_out_enter, R.anim.slide_out_exit)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish(); return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach(this)
    }

    override fun showError(error: Throwable) {
        Logger.d(error)
    }

    override fun setRecentlyUsedLabelVisible(visible: Boolean) {
        recentlyUsedLanguageLabel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setRecentlyUsedLabelText(title: String) {
        recentlyUsedLanguageLabel.text = title
    }

    override fun addRecentLanguage(language: Language) {
        // addSupportedLanguage builds the same item; the two differ only in the layout they append
        // to.
        recentlyUsedLanguageLayout.addView(SelectLanguageItemView(this, languageType, language, isSpecialLanguage(language)).apply {
            setOnClickListener { languageSubject.onNext(language) }
        })
    }

    override fun setSupportedLanguageLabelVisible(visible: Boolean) {
        supportedLanguageLabel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun clearLanguageViews() {
        recentlyUsedLanguageLayout.removeAllViews()
        supportedLanguageLayout.removeAllViews()
    }

    /**
     * Only the last child of each layout is cleared, as clearLastHighlight does.
     */
    override fun clearHighlights() {
        clearLastHighlight(recentlyUsedLanguageLayout)
        clearLastHighlight(supportedLanguageLayout)
    }

    override fun setLanguageSelected(language: Language) {

        boldLanguage(recentlyUsedLanguageLayout, language)
        boldLanguage(supportedLanguageLayout, language)
    }

    /**
     * The parameter shadows the languageType property, so the passed value, not the screen's own
     * type, reaches highlight.
     */
    override fun setLanguageSelection(language: Language, languageType: Int) {
        highlightLanguage(recentlyUsedLanguageLayout, language, languageType)
        highlightLanguage(supportedLanguageLayout, language, languageType)
    }

    override fun addSupportedLanguage(language: Language) {
        supportedLanguageLayout.addView(SelectLanguageItemView(this, languageType, language, isSpecialLanguage(language)).apply {
            setOnClickListener { languageSubject.onNext(language) }
        })
    }

    override fun setSupportedLanguageLabelText(title: String) {
        supportedLanguageLabel.text = title
    }

    override fun returnResult(data: Intent) {
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * True for the MS and MT codes when the argument type is 1224 or 1221 and the flag is on.
     */
    private fun isSpecialLanguage(language: Language): Boolean {
        // Example: with argumentTypeId 1224, the flag on and a language whose code equals
        // LanguageCode.MS.code, this is true. With argumentTypeId -1 it is false for every
        // language.
        return (argumentTypeId == 1224 || argumentTypeId == 1221) && DebugFlags.isEnabled() && (language.code == LanguageCode.MS.code || language.code == LanguageCode.MT.code)
    }

    /**
     * Highlight language in a language layout.
     */
    private fun highlightLanguage(layout: LinearLayout, language: Language, languageType: Int) {
        // Matches by id, not by object identity. Example: with items of ids 5, 7 and 9 and a
        // language of id 7, only the second item is highlighted. Children that are not
        // SelectLanguageItemView are skipped.
        for (i in 0 until layout.childCount) {
            val childView = layout.getChildAt(i)
            if (childView is SelectLanguageItemView) {
                if (childView.language.id == language.id)
                    childView.highlight(languageType)
            }
        }
    }

    /**
     * Bold language in a language layout.
     */
    private fun boldLanguage(layout: LinearLayout, language: Language) {
        // Same id-matching scan as highlightLanguage. A duplicate id in one layout bolds every
        // match.
        for (i in 0 until layout.childCount) {
            val childView = layout.getChildAt(i)
            if (childView is SelectLanguageItemView) {
                if (childView.language.id == language.id)
                    childView.setTypeface(Typeface.BOLD)
            }
        }
    }

    /**
     * Clear highlights from the last item of the layout.
     */
    private fun clearLastHighlight(layout: LinearLayout) {

        // An empty layout is left alone, and a last child that is not a SelectLanguageItemView is
        // ignored.
        if (layout.childCount > 0) {
            val childView = layout.getChildAt(layout.childCount - 1)
            if (childView is SelectLanguageItemView) {
                childView.clearHighlight()
            }
        }
    }

    companion object {

        /**
         * Shared by createIntent and onCreate. Changing it on one side only makes onCreate finish
         * at once.
         */
        private const val SELECT_LANGUAGE_ACTIVITY_ARGUMENT_KEY = "argument_key"

        /**
         * The params are stored as a Serializable extra, which onCreate reads back with
         * getSerializable and a safe cast.
         */
        fun createIntent(context: Context, param: SelectLanguageParams): Intent {
            return Intent(context, SelectLanguageActivity::class.java).apply {
                putExtra(SELECT_LANGUAGE_ACTIVITY_ARGUMENT_KEY, param)
            }
        }
    }
}
