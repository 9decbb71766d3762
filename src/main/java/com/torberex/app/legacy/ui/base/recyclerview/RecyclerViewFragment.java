/*
 * Abstract fragment base that asks the subclass for a new adapter, presenter and model each time
 * its view is created. It then attaches the model to the presenter in onStart and detaches it in
 * onStop. Since onViewCreated normally precedes onStart, the presenter exists by then; the null
 * checks skip attach and detach if no view was ever created.
 */
package com.torberex.app.legacy.ui.base.recyclerview;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torberex.app.adapter.o.BaseRecyclerAdapter;
import com.torberex.app.d0.BaseModel;
import com.torberex.app.z.e.BasePresenter;
import com.torberex.base.kodein.KodeinBaseFragment;

import java.util.HashMap;

public abstract class RecyclerViewFragment<V extends BaseModel, P extends BasePresenter<V>, A extends BaseRecyclerAdapter<?>> extends KodeinBaseFragment {
    private A adapter;
    private P presenter;
    private V model;
    private HashMap viewCache;

    public final A getAdapter() {
        return adapter;
    }

    /**
     * Final, so every subclass gets a default vertical LinearLayoutManager; requireContext()
     * throws IllegalStateException if the fragment is not attached to a context.
     */
    public final RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.attach(model);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.detach(model);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // New instances replace any from a previous view, so a recreated view gets a fresh
        // adapter, presenter and model.
        adapter = createAdapter();
        presenter = createPresenter();
        model = createModel();
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    protected abstract A createAdapter();

    protected abstract P createPresenter();

    protected abstract V createModel();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
