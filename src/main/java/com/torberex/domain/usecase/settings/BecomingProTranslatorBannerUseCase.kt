/*
 * Decides whether to show the become-pro-translator banner and lets it be dismissed. Get loads the
 * current user with an Always cache policy and answers false for a missing user, a pro user or one
 * with no using languages. Otherwise it answers with the stored visibility preference. Update
 * writes false to that preference.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class BecomingProTranslatorBannerUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<BecomingProTranslatorBannerUseCase.Action, DomainTypeModel<Boolean>>(
    ioDispatcher
) {

    /**
     * Sealed, so the when in execute must cover both actions without an else branch.
     */
    sealed interface Action {
        object Update : Action
        object Get : Action
    }

    override suspend fun execute(params: Action): DomainTypeModel<Boolean> {
        return when (params) {
            Action.Get -> {
                val user =
                    userRepository.getMe(CachePolicy(CachePolicy.Type.Always))

                // The banner is only offered to non-pro users who have set up their languages
                if (user == null ||
                    user.isPro() ||
                    user.usingLanguageEntities.isEmpty()
                ) {
                    DomainTypeModel(false)
                } else {
                    // first() reads only the current stored value and stops collecting, so the
                    // call returns instead of waiting for changes.
                    DomainTypeModel(preferenceRepository.getIsBecomingProTranslatorBannerVisible().first())
                }
            }
            Action.Update -> {
                preferenceRepository.updateBecomingProTranslatorBannerVisible(false)
                // Answers false directly rather than re-reading the preference it just wrote.
                DomainTypeModel(false)
            }
        }
    }
}
