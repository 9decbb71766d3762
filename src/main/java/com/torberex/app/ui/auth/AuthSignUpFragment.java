/*
 * Base for sign-up screens that share navigation back to sign-in and handling of an id chosen in
 * another activity. Subclasses attach their view model through initViewModel and setViewModel, and
 * onActivityResult then forwards a valid id from request code 8 to that trigger.
 */
package com.torberex.app.ui.auth;

import android.content.Intent;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavOptions;

import com.torberex.app.R;
import com.torberex.app.ui.auth.viewmodel.AuthSignUpViewModel;
import com.torberex.app.util.IdValidator;
import com.torberex.app.util.NavOptionsFactory;
import com.torberex.app.util.NavigationUtils;
import com.torberex.base.mvvm.MVVMFragment;

import java.util.HashMap;

public abstract class AuthSignUpFragment<T extends ViewDataBinding, TR extends AuthSignUpViewModel.AuthTrigger> extends MVVMFragment<T> {
    protected TR viewModel;
    private HashMap findViewCache;

    public abstract void initViewModel();

    protected final void openSignIn() {
        // Entries above sign_in are popped while sign_in itself is kept, then navigation targets
        // sign_in.
        NavOptions options = NavOptionsFactory.Default.builder().setPopUpTo(R.id.sign_in, false).build();
        NavigationUtils.navigate$default(this, R.id.sign_in, null, options, 2, null);
    }

    protected final void setViewModel(TR viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8) {
            // A resultCode other than -1 leaves fragment null, so the result is dropped.
            AuthSignUpFragment fragment = resultCode == -1 ? this : null;

            if (fragment != null && data != null) {
                // A missing extra yields the default 0, which then goes through the same
                // IdValidator check as any other value.
                Integer id = data.getIntExtra("id", 0);
                // Only a valid id is forwarded to the trigger
                if (!IdValidator.isValid(id)) {
                    id = null;
                }

                if (id != null) {
                    // setViewModel must have been called before a result arrives, because the
                    // trigger is read from that field without a check.
                    AuthSignUpViewModel.AuthTrigger trigger = fragment.viewModel;
                    trigger.selectId(id);
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }
}
