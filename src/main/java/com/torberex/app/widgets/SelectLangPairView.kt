/*
 * Shows a source and a target language label. Tapping one starts the language selection screen for
 * a result, passing that side's candidate list. This class does not handle the result; a chosen
 * language shows up only when fromLanguage or toLanguage is set, whose setters refresh the label.
 * The reverse icon sends clicks to whichever of two listeners was registered last. The lists, the
 * request flag and the request type are plain state that the host sets before a tap.
 */
package com.torberex.app.widgets

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.torberex.app.legacy.ui.SelectLanguageActivity
import com.torberex.app.legacy.ui.SelectLanguageParams
import com.torberex.core.cache.StringCache
import com.torberex.core.domain.model.Language
import d9.inflater
import i4.SelectLangPairViewBinding

class SelectLangPairView : RelativeLayout {

    interface LanguageChangeListener {
        fun onLanguageChange(fromLanguage: Language?, toLanguage: Language?)
    }

    private val binding by lazy {
        SelectLangPairViewBinding.inflate(context.inflater, this, true)
    }

    // Label type 0 is the source language, 1 the target language
    var fromLanguage: Language? = null
        set(value) {
            // A null value shows the cached "from" or "to" text instead of a language name.
            field = value
            updateLanguageLabel(0, value)
        }

    var toLanguage: Language? = null
        set(value) {
            field = value
            updateLanguageLabel(1, value)
        }

    private var fromLanguages: List<Language>? = null
    private var toLanguages: List<Language>? = null

    private var activity: Activity? = null

    private var request: Boolean = true

    /**
     * Passed unchanged into SelectLanguageParams, with -1 as the default.
     */
    var requestType = -1

    /**
     * Not initialised until setLanguageChangeListener, which also installs the only click handler
     * that reads it.
     */
    private lateinit var langChangeListener: LanguageChangeListener

    private lateinit var reverseListener: LanguageReverseListener

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Property initialisers do not run setters, so the placeholder labels must be written
        // here.
        updateLanguageLabel(0, null)
        updateLanguageLabel(1, null)

        binding.fromLanguageLayout.setOnClickListener { onFromClicked(it) }
        binding.toLanguageLayout.setOnClickListener { onToClicked(it) }
    }

    private fun onFromClicked(v: View) {
        openLanguageSelector(0)
    }

    private fun onToClicked(v: View) {
        openLanguageSelector(1)
    }

    private fun openLanguageSelector(type: Int) {
        // Type 0 picks the source list and any other type the target list; a null list is sent as
        // an empty ArrayList copy.
        val langs = if (type == 0) fromLanguages else toLanguages

        // The intent starts only when the context is an Activity; otherwise the tap does nothing.
        // The result goes to that Activity's onActivityResult with request code 8004.
        val intent = SelectLanguageActivity.createIntent(
            context, SelectLanguageParams(type, request, requestType, ArrayList(langs.orEmpty()))
        )

        (context as? Activity)?.startActivityForResult(intent, 8004)
    }

    private fun updateLanguageLabel(type: Int, language: Language?) {
        val origin = language?.origin ?: StringCache.get(if (type == 0) "from" else "to")

        when (type) {
            0 -> binding.fromLanguageText.text = origin
            1 -> binding.toLanguageText.text = origin
        }
    }

    private fun onLanguageChangeClicked(v: View) {
        langChangeListener.onLanguageChange(fromLanguage, toLanguage)
    }

    private fun onReverseClicked(v: View) {
        reverseListener.onReverse()
    }

    fun getFromLanguages(): List<Language>? = fromLanguages

    fun setFromLanguages(langList: List<Language>) {
        fromLanguages = langList
    }

    fun getToLanguages(): List<Language>? = toLanguages

    fun setToLanguages(langList: List<Language>) {
        toLanguages = langList
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setRequest(request: Boolean) {
        this.request = request
    }

    fun setLanguageChangeListener(listener: LanguageChangeListener) {
        langChangeListener = listener
        // Both listener setters replace the reverse icon's click handler, so after calling both,
        // only the one called last receives clicks.
        binding.reverseImage.setOnClickListener { onLanguageChangeClicked(it) }
    }

    fun setLanguageReverseListener(listener: LanguageReverseListener) {
        reverseListener = listener
        binding.reverseImage.setOnClickListener { onReverseClicked(it) }
    }

    /**
     * Changes the reverse icon.
     * @param resId
     */
    fun setReverseIcon(resId: Int) {
        binding.reverseImage.setImageResource(resId)
    }

    /**
     * Available when you want to disable reverse
     * @param isEnabled
     */
    fun setReverseEnabled(isEnabled: Boolean) {
        // A disabled image ignores clicks, so neither listener is called.
        binding.reverseImage.setEnabled(isEnabled)
    }

    fun setCharacterColor(color: Int) {
        binding.fromLanguageText.setTextColor(color)
        binding.toLanguageText.setTextColor(color)
        binding.fromIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        binding.toIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    fun setFromLanguageEnabled(isEnabled: Boolean) {
        // Hiding the icon and disabling the layout together stop the source side from opening the
        // selector.
        binding.fromIcon.setVisibility(if (isEnabled) View.VISIBLE else View.GONE)
        binding.fromLanguageLayout.setEnabled(isEnabled)
    }

    fun setToLanguageEnabled(isEnabled: Boolean) {
        binding.toIcon.setVisibility(if (isEnabled) View.VISIBLE else View.GONE)
        binding.toLanguageLayout.setEnabled(isEnabled)
    }

    companion object
}
