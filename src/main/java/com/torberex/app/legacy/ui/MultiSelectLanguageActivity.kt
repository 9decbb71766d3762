/*
 * Acts as the passive view of LanguageSelectionPresenter for picking target languages. onCreate
 * reads the language ids and the source id from the intent and builds the presenter; onStart
 * attaches it and onStop detaches it, so it drives the screen only while the screen is visible.
 * The presenter clears, adds and marks rows; row taps go out on languageSelections, the confirm
 * item goes out on refreshEvents, and loadEvents gives each subscriber one Unit. The screen closes
 * with a result only through finishWithResult.
 */
package com.torberex.app.legacy.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.forEach
import base.BaseActivity
import com.torberex.app.R
import com.torberex.app.domain.usecase.util.GetLanguageByTypeUseCase
import com.torberex.app.presenter.v2.LanguageSelectionPresenter
import com.torberex.core.cache.StringCache
import com.torberex.core.domain.model.Language
import databinding.MultiSelectLanguageBinding
import io.reactivex.Observable
import log.Logger
import org.kodein.di.instance
import util.gone
import util.inflater

class MultiSelectLanguageActivity: BaseActivity(), LanguageSelectionPresenter.LanguageSelectionView {
    private lateinit var presenter: LanguageSelectionPresenter

    private lateinit var toolbar: Toolbar
    private lateinit var supportedLanguageLabel: TextView
    private lateinit var supportedLanguageLayout: LinearLayout

    private val binding by lazy { MultiSelectLanguageBinding.inflate(inflater) }

    /**
     * Carries each tapped language to the presenter through languageSelections.
     */
    private val languageSubject = io.reactivex.subjects.a_2.h0<Language>()
    override val languageSelections: Observable<Language> get() = languageSubject

    private val refreshSubject = io.reactivex.subjects.a_2.h0<Any>()
    override val refreshEvents: Observable<Any> get() = refreshSubject

    /**
     * defer builds a new one-item Observable per subscriber, so each subscription gets its own
     * single load signal.
     */
    override val loadEvents: Observable<Any> = Observable.defer { Observable.just(Unit) }

    private lateinit var langIds: ArrayList<Int>
    /**
     * Stays -1 when from_lang_id_key is absent from the intent.
     */
    private var fromLangId = -1

    private val getLanguageByTypeUseCase: GetLanguageByTypeUseCase by instance()

    private fun bindViews() {
        toolbar = binding.toolbar
        supportedLanguageLabel = binding.langHeader
        supportedLanguageLayout = binding.langLayout
    }

    /**
     * Skips children that are not LanguageItemView and updates every row with a matching id, so
     * duplicate ids all change.
     */
    private fun applySelected(layout: LinearLayout, languageId: Int, selected: Int) {
        layout.forEach {
            if(it !is LanguageItemView) return@forEach
            if(it.language.id == languageId) it.updateSelected(selected)
        }
    }

    private fun applyTypeface(layout: LinearLayout, languageId: Int, typeface: Int) {
        layout.forEach {
            if(it !is LanguageItemView) return@forEach
            if(it.language.id == languageId) it.setTypeface(typeface)
        }
    }

    override fun setLanguageTypeface(languageId: Int, typeface: Int) {
        applyTypeface(supportedLanguageLayout, languageId, typeface)
    }

    override fun finishWithResult(data: Intent) {
        setResult(RESULT_OK, data)
        finish()
    }

    override fun clearLanguages() {
        supportedLanguageLayout.removeAllViews()
    }

    override fun addLanguage(language: Language) {
        val newLangView = LanguageItemView(this, itemType= 1, item = language, isSimple = true)
        // A tap only emits the language through f; the presenter decides what selecting means.
        newLangView.setOnClickListener { languageSubject.f(language) }
        supportedLanguageLayout.addView(newLangView)

        // The header label is hidden once any row is added, and clearLanguages does not show it
        // again.
        supportedLanguageLabel.gone()
    }

    override fun updateLanguageSelected(languageId: Int, selected: Int) {
        applySelected(supportedLanguageLayout, languageId, selected)
    }

    override fun showMessage(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showError(error: Throwable) {
        // Errors are only logged and nothing is shown to the user.
        Logger.d(error)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing lang_ids_key extra throws here. finish() only schedules closing, so onCreate
        // returns right after it.
        try {
            // The !! turns a missing extra into an exception, which the catch handles by closing
            // the screen.
            langIds = intent.getIntegerArrayListExtra("lang_ids_key")!!
            fromLangId = intent.getIntExtra("from_lang_id_key", -1)
        } catch (e : Exception) {
            e.printStackTrace()
            finish()
            return
        }

        title = StringCache["target_lang"]
        setContentView(binding.root)

        // Runs after setContentView; binding itself is inflated lazily on its first use.
        bindViews()

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.s(true)

        // Built last, after the intent has been read; when onCreate calls finish() early, Android
        // skips onStart and onStop, so the uninitialized presenter is never touched.
        presenter = LanguageSelectionPresenter(getLanguageByTypeUseCase, langIds, fromLangId)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.confirm_text_menu, menu)
        menu.findItem(R.id.menu_confirm).title = StringCache.get("confirm")
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                // Closes without setResult, so the caller gets RESULT_CANCELED.
                finish()
                true
            }
            R.id.menu_confirm -> {
                // Confirm does not close the screen itself; it only signals refreshEvents.
                refreshSubject.f(Unit)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with detach in onStop, so the presenter never holds this view while it is
        // stopped.
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach(this)
    }

    companion object
}
