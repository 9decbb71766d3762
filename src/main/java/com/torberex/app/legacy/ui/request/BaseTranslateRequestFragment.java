/*
 * Caches views looked up by id for fragments built on the swipe-refresh endless list fragment,
 * which are typed by a model, a presenter and an endless scroll adapter. findCachedView creates
 * the map on first use and fills it from the fragment's root view on demand. onDestroyView clears
 * the map after the superclass has torn down the view, so lookups against a newly created view go
 * back to findViewById.
 */
package com.torberex.app.legacy.ui.request;

import android.view.View;

import com.torberex.app.adapter.endless.EndlessScrollAdapter;
import com.torberex.app.mvp.BaseModel;
import com.torberex.app.legacy.ui.base.recyclerview.SwipeEndlessRecyclerFragment;
import com.torberex.app.ui.presenter.BasePresenter;

import java.util.HashMap;

public abstract class BaseTranslateRequestFragment<V extends BaseModel, P extends BasePresenter<V>, A extends EndlessScrollAdapter<?>> extends SwipeEndlessRecyclerFragment<V, P, A> {
    /**
     * Keyed by view id. Stays null until the first lookup.
     */
    private HashMap viewCache9;

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache9;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findCachedView(int i2) {
        if (this.viewCache9 == null) {
            this.viewCache9 = new HashMap();
        }
        View view = (View) this.viewCache9.get(i2);
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // With no view (before creation or after destruction) this returns null and caches
        // nothing, so a later call tries again.
        if (view2 == null) {
            return null;
        }
        // A miss is stored even when findViewById returns null, but a null entry counts as a miss
        // on the next call, so the lookup is simply repeated.
        View findViewById = view2.findViewById(i2);
        this.viewCache9.put(i2, findViewById);
        return findViewById;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
