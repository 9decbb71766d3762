/*
 * Base fragment for screens that show a single feed item of type T. An item handed to
 * onItemReceived is stored and passed to the subclass's bindItem. It is bound again to each new
 * view in onViewCreated. If no item has arrived by onActivityCreated, loadItem is called to obtain
 * one. Each instance also owns a lazily created CompositeDisposable, disposed in onDestroy, and an
 * options menu that starts out empty.
 */
package com.torberex.app.legacy.ui.base;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.torberex.app.R;
import com.torberex.app.network.model.BaseFeedItem;
import com.torberex.base.kodein.KodeinBaseFragment;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.HashMap;

public abstract class AbsFragment<T extends BaseFeedItem> extends KodeinBaseFragment implements ClearableFragment, ItemReceiver<T> {

    /**
     * Created on the first getDisposables call, so each instance gets its own container.
     */
    private final Lazy disposables = LazyKt.lazy(CompositeDisposableFactory.INSTANCE);

    private T item;
    private int verticalMargin;

    protected final T getItem() {
        return item;
    }

    protected final int getVerticalMargin() {
        return verticalMargin;
    }

    protected final void setItem(T item) {
        this.item = item;
    }

    protected final void setVerticalMargin(int verticalMargin) {
        this.verticalMargin = verticalMargin;
    }

    @Override
    public void onItemReceived(T item) {
        // A null item is ignored, so onViewCreated before any delivery binds nothing.
        if (item == null) {
            return;
        }

        // Stored before binding so getItem already returns it inside bindItem.
        this.item = item;
        bindItem(item);
    }

    public abstract void bindItem(T item);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Root view consumes clicks so they do not reach views underneath
        if (getView() != null) {
            getView().setClickable(true);
        }
        // Only asks for data when nothing was delivered before the activity finished creating.
        if (item == null) {
            loadItem();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verticalMargin = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        // The half margin is read here but its result is not kept.
        getResources().getDimensionPixelOffset(R.dimen.activity_half_margin);

        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item already in the menu, so a subclass must add its own entries after
        // calling super.
        menu.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once disposed, any disposable added later to this container is disposed immediately.
        getDisposables().dispose();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rebinds the stored item to the freshly created view, such as after the view was
        // destroyed and recreated.
        onItemReceived(item);
    }

    @Override
    public void clearViewCache() {
        if (viewCache2 != null) {
            viewCache2.clear();
        }
    }

    protected final CompositeDisposable getDisposables() {
        return (CompositeDisposable) disposables.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    private HashMap viewCache2;
}
