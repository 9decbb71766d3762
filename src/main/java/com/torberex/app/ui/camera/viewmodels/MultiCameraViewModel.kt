/*
 * Holds the camera screen's state on top of the language-pair logic inherited from PairViewModel:
 * which of the two modes is active, the two tab labels, and the fixed color and icon resources the
 * layout binds to. The mode lives in one private ResultLiveData that starts at Camera;
 * selectCamera and selectQr write to it, isCameraMode maps it to a Boolean, and ModeProvider
 * exposes it read-only to the activity.
 */
package com.torberex.app.ui.camera.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.torberex.app.R
import com.torberex.app.domain.usecase.util.GetLanguageByIdUseCase
import com.torberex.app.ext.setLiveValue
import com.torberex.app.result.ResultLiveData
import com.torberex.app.ui.widget.PairViewModel
import com.torberex.core.cache.StringCache
import recentlanguage.AddRecentLanguageUseCase
import recentlanguage.GetRecentLanguageByTypeUseCase
import settings.UserSettingCache

class MultiCameraViewModel(
    userSettingCache: UserSettingCache,
    getLanguageByIdUseCase: GetLanguageByIdUseCase,
    addRecentLanguageUseCase: AddRecentLanguageUseCase,
    getRecentLanguageByTypeUseCase: GetRecentLanguageByTypeUseCase
): PairViewModel(userSettingCache, getLanguageByIdUseCase, addRecentLanguageUseCase, getRecentLanguageByTypeUseCase) {

    enum class Mode {
        Camera,
        Qr;
    }

    /**
     * Starts at Camera, so both isCameraMode and the activity see camera mode before the user
     * makes any selection.
     */
    private val modeLiveData = ResultLiveData<Mode>(viewModelScope, 500L).apply {
        value = Mode.Camera
    }
    /**
     * Both labels are looked up once, when the view model is constructed.
     */
    val takeFromCameraLabel = StringCache.get("take_from_camera")
    val qrScanLabel = StringCache.get("qr_scan")
    override val blackColorRes: LiveData<Int> = MutableLiveData(R.color.system_black)
    override val whiteColorRes: LiveData<Int> = MutableLiveData(R.color.system_white)
    override val dropDownIcon: LiveData<Int> = MutableLiveData(R.drawable.ic_drop_down_white)
    /**
     * Camera maps to true and Qr to false, and map recomputes the value on every mode change.
     */
    override val isCameraMode: LiveData<Boolean> = modeLiveData.map { mode ->
        mode == Mode.Camera
    }

    /**
     * Hands out the same private instance typed as plain LiveData, so callers can observe the mode
     * but not set it.
     */
    val modeProvider: ModeProvider = object: ModeProvider {
        override val modeLiveData: LiveData<Mode> = this@MultiCameraViewModel.modeLiveData
    }

    fun selectCamera() {
        modeLiveData setLiveValue Mode.Camera
    }

    fun selectQr() {
        modeLiveData setLiveValue Mode.Qr
    }

    interface ModeProvider {
        val modeLiveData: LiveData<Mode>
    }
}
