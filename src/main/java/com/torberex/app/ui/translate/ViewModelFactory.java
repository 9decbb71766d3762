package com.torberex.app.ui.translate;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import j.i0.c.l_2;
import n.a.a.i_2;
import n.a.a.j0;
import n.a.a.j_2;

/**
 * Builds view models from bindings in the registry, falling back to plain no-argument construction
 * when none matches.
 */
public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    final i_2 registry;

    final Object argument;

    public ViewModelFactory(i_2 registry, Object argument) {
        this.registry = registry;
        this.argument = argument;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Object obj;
        j_2 scope = this.registry;
        Object arg = this.argument;
        // The binding is looked up with the model's canonical name as tag
        l_2 creator = scope.d().e(j0.b(new ViewModelTypeRef()), j0.b(new ViewModelTypeRef2()), modelClass.getCanonicalName());
        ViewModel viewModel = (creator == null) ? null : (ViewModel) creator.f(arg);
        // Falls through when no creator is bound or the creator returns null.
        if (viewModel == null) {
        } else {
            obj = viewModel;
            return (T) obj;
        }
        // No binding found: fall back to the default instance factory
        obj = super.create(modelClass);
        return (T) obj;
    }
}
