/*
 * Wraps a FavoriteTrigger as a one-argument Kotlin function so FavoriteAdapter can report a
 * selected FavoriteItem. invoke forwards the item to the trigger's onItemSelected and returns
 * Unit. The FunctionReference overrides name that target for Kotlin reflection, and the
 * constructor passes arity 1 with the trigger as receiver.
 */
package com.torberex.app.ui.favorite;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import com.torberex.app.ui.favorite.model.FavoriteItem;
import com.torberex.app.ui.favorite.viewmodel.FavoriteViewModel;

final class FavoriteListTriggerAdapter extends FunctionReference implements Function1<FavoriteItem, Unit> {
    FavoriteListTriggerAdapter(FavoriteViewModel.FavoriteTrigger favoriteTrigger) {
        super(1, favoriteTrigger);
    }

    @Override
    public Unit invoke(FavoriteItem p1) {
        onItemSelected(p1);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "onItemSelected";
    }

    @Override
    public final String getSignature() {
        return "onItemSelected(Lcom/torberex/app/ui/favorite/model/FavoriteUiModel;)V";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FavoriteViewModel.FavoriteTrigger.class);
    }

    /**
     * Casts the receiver stored by the constructor back to FavoriteTrigger before delegating.
     */
    public final void onItemSelected(FavoriteItem p1) {
        ((FavoriteViewModel.FavoriteTrigger) this.receiver).onItemSelected(p1);
    }
}
