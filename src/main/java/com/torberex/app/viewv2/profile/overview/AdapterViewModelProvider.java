/*
 * Supplies, as a stateless singleton Function0, the BaseAdapterViewModel that the overview
 * fragment creates lazily. It registers the five row view types 100 to 104 and starts with an
 * empty item list, which setItems in the fragment fills once a profile arrives.
 */
package com.torberex.app.viewv2.profile.overview;

import com.torberex.app.base.recyclerview.AdapterItemsInfo;
import com.torberex.app.base.recyclerview.BaseAdapterViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdapterViewModelProvider
extends Lambda
implements Function0<BaseAdapterViewModel> {
    public static final AdapterViewModelProvider INSTANCE = new AdapterViewModelProvider();

    AdapterViewModelProvider() {
        super(0);
    }

    public final BaseAdapterViewModel createViewModel() {
        List<Integer> list = new ArrayList<>();
        // These are the same types that getProfileOverViewList in the fragment can emit.
        List viewTypes = CollectionsKt.c(new Integer[]{Integer.valueOf(100), Integer.valueOf(101), Integer.valueOf(102), Integer.valueOf(103), Integer.valueOf(104)});
        AdapterItemsInfo itemsInfo = new AdapterItemsInfo(viewTypes, list);
        return new BaseAdapterViewModel(itemsInfo);
    }

    @Override
    public BaseAdapterViewModel invoke() {
        return this.createViewModel();
    }
}
