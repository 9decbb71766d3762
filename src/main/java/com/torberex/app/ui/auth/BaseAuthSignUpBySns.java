/*
 * Abstract sign-up screen that inflates fragment_sign_up_sns, creates a SignUpSnsViewModel through
 * SignUpViewModelFactory using the AuthSignUpArguments from the fragment's nav args, and connects
 * the view model's events to navigation and toast handlers. The binding callback in onCreateView
 * has to build the view model before bindViewModel can attach its event streams. Sign-up and login
 * events are passed to onSignUp and navigateToLogin.
 */
package com.torberex.app.ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.d0;

import com.torberex.app.R;
import com.torberex.app.databinding.SignUpSnsBinding;
import com.torberex.app.event.EventObserver;
import com.torberex.app.ext.ActionObserver;
import com.torberex.app.ext.AuthNavigator;
import com.torberex.app.ui.auth.viewmodel.SignUpSnsViewModel;
import com.torberex.app.ui.common.model.SelectLanguageArgument;

import j.a0;
import j.i0.d.z;

import n.a.a.i_2;
import n.a.a.p_2;

public abstract class BaseAuthSignUpBySns extends AuthSignUpFragment<SignUpSnsBinding, SignUpSnsViewModel.Bindings> {

    /**
     * The nav-args holder pairs the AuthSignUpNavArgs class with a FragmentArgumentsProvider. That
     * provider throws IllegalStateException when the fragment has no arguments Bundle.
     */
    private final d.r.f_2 navArgsLazy = new d.r.f_2<>(z.b(AuthSignUpNavArgs.class),
            new FragmentArgumentsProvider(this));

    /**
     * Called from the onCreateView binding callback right after the view model is created. Each
     * stream is passed along with getViewLifecycleOwner().
     */
    public void bindViewModel(final @NonNull SignUpSnsViewModel vm) {
        final SignUpSnsViewModel.SignUpSnsEvents events = vm.getEvents();

        events.selectLanguageEvent().h(getViewLifecycleOwner(),
                new EventObserver<>((SelectLanguageArgument argument) -> {
                    AuthNavigator.openSelectLanguageActivity(this, argument);
                    return a0.a;
                }));

        // The sign-up, restart-dialog and login handlers use no payload, so they are wrapped in
        // ActionObserver. Only the language and toast events pass their value on.
        events.signUpEvent().h(getViewLifecycleOwner(), new EventObserver<>(
                new ActionObserver(() -> {
                    onSignUp();
                    return a0.a;
                })
        ));

        events.restartDialogEvent().h(getViewLifecycleOwner(), new EventObserver<>(
                new ActionObserver(() -> {
                    AuthNavigator.showRestartDialog(this);
                    return a0.a;
                })
        ));

        events.loginEvent().h(getViewLifecycleOwner(), new EventObserver<>(
                new ActionObserver(() -> {
                    navigateToLogin();
                    return a0.a;
                })
        ));

        vm.getToastMessage().h(getViewLifecycleOwner(), new EventObserver<>((String message) -> {
            AuthNavigator.showToast(this, message);
            return a0.a;
        }));

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, container, R.layout.fragment_sign_up_sns, new j.i0.c.l_2<SignUpSnsBinding, a0>() {
            @Override
            public @NonNull a0 f(@NonNull SignUpSnsBinding signUpSnsBinding) {
                // A fragment created without an arguments Bundle fails here with
                // IllegalStateException, before any view model exists.
                final AuthSignUpArguments arguments = getNavArgs().getArguments();
                final i_2 scope = p_2.e(BaseAuthSignUpBySns.this);
                // The factory holds the scope and the sign-up arguments so the view model can be
                // built from them. d0 is given this fragment as its owner.
                final d0.b factory = new SignUpViewModelFactory(scope, arguments);
                final d0 provider = new d0(BaseAuthSignUpBySns.this, factory);
                final SignUpSnsViewModel vm = provider.a(SignUpSnsViewModel.class);
                // setViewModel gets only the Bindings part, while the layout binding below gets
                // the full view model.
                setViewModel(vm.getBindings());
                bindViewModel(vm);

                signUpSnsBinding.setViewModel(vm);

                return a0.a;
            }
        });
    }

    private AuthSignUpNavArgs getNavArgs() {
        return (AuthSignUpNavArgs) navArgsLazy.getValue();
    }
}
