/*
 * Runs at app startup through AndroidX App Startup to settle which HTTP and socket domains the app
 * uses. create fetches four use cases from an entry point, then setupDomain reads the stored
 * domains, passes them with build flags to NetworkDomain.init and saves the returned pair. A
 * failed read is rethrown, so startup stops instead of going on without a domain.
 */
package com.torberex.presentation.common.init.domain

import android.content.Context
import androidx.startup.Initializer
import com.torberex.data.NetworkDomain
import com.torberex.domain.Result
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase
import com.torberex.domain.usecase.settings.GetCurrentSocketDomainUseCase
import com.torberex.domain.usecase.settings.UpdateCurrentDomainUseCase
import com.torberex.domain.usecase.settings.UpdateCurrentSocketDomainUseCase
import com.torberex.presentation.common.util.BuildUtil

class DomainInitializer : Initializer<Unit> {

    lateinit var getCurrentDomainUseCase: GetCurrentDomainUseCase

    lateinit var getCurrentSocketDomainUseCase: GetCurrentSocketDomainUseCase

    lateinit var updateCurrentDomainUseCase: UpdateCurrentDomainUseCase

    lateinit var updateCurrentSocketDomainUseCase: UpdateCurrentSocketDomainUseCase

    override fun create(context: Context) {
        // All four fields must be assigned before setupDomain runs, since reading an unassigned
        // lateinit field throws.
        val entryPoint = DomainInitializerEntryPoint.resolve(context)
        getCurrentDomainUseCase = entryPoint.getCurrentDomainUseCase()
        getCurrentSocketDomainUseCase = entryPoint.getCurrentSocketDomainUseCase()
        updateCurrentDomainUseCase = entryPoint.updateCurrentDomainUseCase()
        updateCurrentSocketDomainUseCase = entryPoint.updateCurrentSocketDomainUseCase()
        setupDomain()
    }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    private fun setupDomain() {
        val httpDomain = when (val result = getCurrentDomainUseCase(Unit)) {
            is Result.Success -> result.data.url
            is Result.Failure -> throw result.exception
        }
        val socketDomain = when (val result = getCurrentSocketDomainUseCase(Unit)) {
            is Result.Success -> result.data.value
            is Result.Failure -> throw result.exception
        }
        // The pair's first element is saved as the HTTP domain, the second as the socket domain.
        val currentDomain = NetworkDomain.init(
            BuildUtil.isChina(),
            BuildUtil.isDebugBuildType(),
            httpDomain,
            socketDomain
        )
        updateCurrentDomainUseCase(currentDomain.first)
        updateCurrentSocketDomainUseCase(currentDomain.second)
    }
}
