/*
 * Success callback for the ID check that hands the returned flag to the view model as a reducer.
 */
package com.torberex.presentation.auth.signup

import com.torberex.domain.model.DomainTypeModel

class IdExistResultHandler(
    private val viewModel: SignUpViewModel
) : (DomainTypeModel<Boolean>) -> Unit {
    override fun invoke(result: DomainTypeModel<Boolean>) {
        viewModel.setState(IdExistResultState(result))
    }
}
