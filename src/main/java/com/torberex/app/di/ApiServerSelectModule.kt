/*
 * Lets the debug drawer show and change the stored API server address. onCreateView inflates the
 * panel and keeps its binding, and pressing Done in the field stores the typed address on the
 * global scope. onOpened reads the stored address and socket domain off the main thread, then
 * writes them into the field and its helper text.
 */
package com.torberex.app.di

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.torberex.app.databinding.LayoutDebugEndpointBinding
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase
import com.torberex.domain.usecase.settings.GetCurrentSocketDomainUseCase
import com.torberex.domain.usecase.settings.UpdateCurrentDomainUseCase
import com.torberex.domain.usecase.settings.UpdateCurrentSocketDomainUseCase
import com.torberex.domain.util.getData
import io.palaima.debugdrawer.base.DebugModule
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Debug drawer panel that shows the stored API server address and stores the one typed in. The
 * address is read at the next start by DomainInitializer, which hands it to NetworkDomain.
 */
class ApiServerSelectModule @Inject constructor(
    private val activity: Activity,
    private val globalScope: CoroutineScope,
    private val getCurrentDomainUseCase: GetCurrentDomainUseCase,
    private val getCurrentSocketDomainUseCase: GetCurrentSocketDomainUseCase,
    private val updateCurrentDomainUseCase: UpdateCurrentDomainUseCase,
    private val updateCurrentSocketDomainUseCase: UpdateCurrentSocketDomainUseCase
) : DebugModule {

    /**
     * Null until onCreateView runs; onOpened reaches it only through safe calls, so a panel opened
     * before its view exists shows nothing.
     */
    private var binding: LayoutDebugEndpointBinding? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding = LayoutDebugEndpointBinding.inflate(inflater, parent, false)
        this.binding = binding
        binding.inputEndpoint.editText?.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val url = view.text.toString().trim()
                // A blank address is not stored: DomainInitializer would replace it by the default.
                if (url.isNotBlank()) {
                    // Launched on the global scope, so the write completes even if the drawer
                    // closes first.
                    globalScope.launch { updateCurrentDomainUseCase(url) }
                }
            }
            // Returning false leaves the event unconsumed, so the default Done handling still
            // runs.
            false
        }
        return binding.root
    }

    override fun onOpened() {
        globalScope.launch {
            // With no stored address nothing is written to the panel, and the socket domain is not
            // read either.
            val domain = getCurrentDomainUseCase(Unit).getData()?.url ?: return@launch
            val socketDomain = getCurrentSocketDomainUseCase(Unit).getData()?.value.orEmpty()
            // The global scope runs on Dispatchers.Default, so the views are updated only after
            // switching to the main thread.
            withContext(Dispatchers.Main) {
                binding?.inputEndpoint?.editText?.setText(domain)
                binding?.inputEndpoint?.helperText = socketDomain
            }
        }
    }

    /**
     * None of the drawer's lifecycle callbacks need work here.
     */
    override fun onClosed() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onResume() {}

    override fun onPause() {}
}
