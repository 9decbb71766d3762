/*
 * Loads the translators that exist for a chosen language pair and publishes them: each selection
 * launches a coroutine on the view model, fetches on the IO side, then posts the list.
 */
package com.torberex.app.ui.translate.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torberex.app.data.remote.model.ExistTranslator
import com.torberex.app.ext.ioCall
import com.torberex.core.data.remote.model.payload.LanguagePair
import coroutines.launch

internal class ExistTranslatorsCallback(
    private val model: RequestViewModel,
    private val liveData: MutableLiveData<List<ExistTranslator>>
) {

    fun onPairSelected(pair: LanguagePair) {
        model.launch {
            val translators = ioCall {
                model.translatorRepository.fetchExistTranslators(pair)
            }
            // Replaces whatever list observers held before.
            liveData.value = translators
        }
    }
}
