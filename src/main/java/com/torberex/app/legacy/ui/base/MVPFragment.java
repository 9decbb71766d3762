/*
 * Base fragment that pairs a presenter with the view object it drives, both supplied by
 * subclasses. onViewCreated builds the presenter first, then the view. onResume attaches the view
 * to the presenter and onPause detaches it, so the presenter only drives a resumed fragment. It
 * also exposes a Kodein container resolved lazily from the closest enclosing context, and a lazily
 * created CompositeDisposable that onDestroy disposes.
 */
package com.torberex.app.legacy.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torberex.app.base.BaseModel;
import com.torberex.app.mvp.presenter.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.android.x.ClosestKt;

public abstract class MVPFragment<V extends BaseModel, P extends BasePresenter<V>> extends Fragment implements KodeinAware {
    protected P basePresenter;
    protected V baseView;

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAware.DefaultImpls.getKodeinContext(this);
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return KodeinAware.DefaultImpls.getKodeinTrigger(this);
    }

    /**
     * Resolved on the first getKodein call, not when the fragment is constructed.
     */
    private final Lazy kodeinLazy = ClosestKt.closestKodein(this).provideDelegate(this, kodeinProperties[0]);

    /**
     * Throws UninitializedPropertyAccessException when called before onViewCreated has assigned
     * the presenter.
     */
    protected final P getBasePresenter() {
        P p = this.basePresenter;
        if (p != null) {
            return p;
        }
        Intrinsics.throwUninitializedPropertyAccessException("basePresenter");
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDisposables().dispose();
    }

    protected abstract P createBasePresenter();

    protected abstract V createBaseView();

    @Override
    public void onPause() {
        super.onPause();
        // Both fields must have been set by onViewCreated; otherwise an
        // UninitializedPropertyAccessException is thrown.
        P p = this.basePresenter;
        if (p != null) {
            V v = this.baseView;
            if (v != null) {
                // Detach happens on every pause, mirroring the attach in onResume.
                p.detachView(v);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("baseView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("basePresenter");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        P p = this.basePresenter;
        if (p != null) {
            V v = this.baseView;
            if (v != null) {
                // Attaching on each resume means a pair rebuilt by a recreated view is attached at
                // the next resume.
                p.attachView(v);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("baseView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("basePresenter");
        throw null;
    }

    protected final CompositeDisposable getDisposables() {
        return (CompositeDisposable) disposables.getValue();
    }

    /**
     * Created on first use, giving each fragment its own container.
     */
    private final Lazy disposables = LazyKt.lazy(MvpDisposableFactory.INSTANCE);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created before the view, and every view recreation replaces both; the
        // old presenter was already detached in onPause.
        this.basePresenter = this.createBasePresenter();
        this.baseView = this.createBaseView();
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public Kodein getKodein() {
        Lazy kodeinLazy = this.kodeinLazy;
        KProperty kodeinProperty = kodeinProperties[0];
        return (Kodein) kodeinLazy.getValue();
    }

    /**
     * Describes the kodein property handed to provideDelegate when the Kodein lazy is built.
     */
    static final KProperty[] kodeinProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MVPFragment.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;"))};

    private HashMap viewCache;
}
