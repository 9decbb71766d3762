package com.torberex.app.ui.mypage;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

import n.a.a.j0;

// Looks up a factory bound for the requested view model class in the DI container,
// falling back to default construction when none is bound.
public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    final Object $id;
    final n.a.a.i_2 $scope;

    public ViewModelFactory(n.a.a.i_2 scope, Object id) {
        super();
        this.$scope = scope;
        this.$id = id;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        n.a.a.j_2 registry = this.$scope;
        String canonicalName = modelClass.getCanonicalName();
        Object obj = this.$id;
        // Bindings are keyed by a Long argument, a ViewModel result and the class's canonical
        // name. Anonymous or local classes have no canonical name.
        Function1 factory = registry.d().e(j0.b(new LongTypeRef()), j0.b(new ViewModelTypeRef()), canonicalName);
        // The stored id is passed to the bound factory.
        ViewModel viewModel = (ViewModel) (factory != null ? factory.invoke(obj) : null);
        if (viewModel == null) {
            // Default construction needs a public no-argument constructor.
            return super.create(modelClass);
        }
        // Unchecked cast: a binding that returns another class fails only where the caller uses
        // the result.
        return (T) viewModel;
    }
}
