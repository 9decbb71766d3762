package com.torberex.app.viewv2.setting;

import com.torberex.app.network.model.UserSettings;
import com.torberex.app.repository.UserSettingCache;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

@Metadata(mv = {1, 1, 16}, d1 = "\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\0\u001a\u00020\u00012\u0015\u0010\u0002\u001a\u00110\u0003\u00a2\u0006\f\b\u0004\u0012\b\b\u0005\u0012\u0004\b\b(\u0006\u00a2\u0006\u0002\b\u0007", d2 = {"<anonymous>",
        "", "p1", "Lcom/torberex/app/network/model/UserSettings;", "Lkotlin/ParameterName;", "name", "model", "invoke"})
final class UserSettingsSetter extends FunctionReference implements Function1 {
    UserSettingsSetter(UserSettingCache userSettingCache) {
        super(1, userSettingCache);
    }

    @Override
    public final String getName() {
        return "set";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(UserSettingCache.class);
    }

    @Override
    public final String getSignature() {
        return "set(Lcom/torberex/app/network/model/UserSettings;)V";
    }

    @Override
    public Object invoke(Object o) {
        invoke((UserSettings) o);
        return Unit.INSTANCE;
    }

    public final void invoke(UserSettings userSettings) {
        ((UserSettingCache) this.receiver).set(userSettings);
    }
}
