/*
 * Shows pro statistics in two lists, one for translation and one for proofreading. Its flow
 * matches the crowd screen, using ProStatisticsItem and StatisticsProViewModel. onCreateView
 * inflates the layout, builds the view model scoped to this fragment through an injected factory,
 * and subscribes the two adapters to the state's two lists. It then adds one lazily created
 * divider to both RecyclerViews and sets the adapters. The adapters and the divider live as long
 * as the fragment, and each view creation re-attaches them and re-adds the observers.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberex.app.R;
import com.torberex.app.databinding.FragmentStatisticsProBinding;
import com.torberex.app.ext.LambdaObserver;
import com.torberex.app.ui.common.ListDividerDecoration;
import com.torberex.app.ui.common.adapter.BaseRecyclerAdapter;
import com.torberex.app.ui.mypage.model.ProStatisticsItem;
import com.torberex.app.ui.mypage.viewmodel.StatisticsProViewModel;
import com.torberex.base.mvvm.MVVMFragment;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import n.a.a.j0;

public final class StatisticsPro extends MVVMFragment<FragmentStatisticsProBinding> {
    public static final Companion Companion = new Companion();

    /**
     * A row keeps its identity when getLangCode() values compare equal with ==. equals decides
     * whether the row's contents need rebinding.
     */
    private static final DiffUtil.ItemCallback<ProStatisticsItem> diffCallback = new DiffUtil.ItemCallback<ProStatisticsItem>() {
        @Override
        public boolean areItemsTheSame(ProStatisticsItem oldItem, ProStatisticsItem newItem) {
            return oldItem.getLangCode() == newItem.getLangCode();
        }

        @Override
        public boolean areContentsTheSame(ProStatisticsItem oldItem, ProStatisticsItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    private HashMap _$_findViewCache;
    /**
     * The decoration is lazy so that requireContext runs only after attachment, on the first
     * getDecoration call inside onCreateView.
     */
    private final Lazy decoration;
    private final Lazy translateAdapter;
    private final Lazy proofreadAdapter;

    public StatisticsPro() {
        decoration = LazyKt.lazy(() -> {
            Context context = StatisticsPro.this.requireContext();
            return new ListDividerDecoration(context, 0, 2, null);
        });
        // Two separate adapter instances give each list independent data and diffing, even though
        // the class and layout are the same.
        translateAdapter = LazyKt.lazy(() -> new ProStatsAdapter());
        proofreadAdapter = LazyKt.lazy(() -> new ProStatsAdapter());
    }

    /**
     * Both observers use the view lifecycle owner, so a destroyed view stops receiving lists and a
     * new one subscribes again.
     */
    private final void bindProState(StatisticsProViewModel.State state) {
        LiveData translateList = state.getTranslateList();
        Function1<List<ProStatisticsItem>, Unit> onTranslateList = it -> {
            getTranslateAdapter().submitList(it);
            return Unit.INSTANCE;
        };
        // Each translation list emitted is passed to submitList, which diffs it with diffCallback.
        translateList.observe(getViewLifecycleOwner(), new LambdaObserver(onTranslateList));

        LiveData proofreadList = state.getProofreadList();
        Function1<List<ProStatisticsItem>, Unit> onProofreadList = it -> {
            getProofreadAdapter().submitList(it);
            return Unit.INSTANCE;
        };
        // The proofreading list is wired the same way into the other adapter.
        proofreadList.observe(getViewLifecycleOwner(), new LambdaObserver(onProofreadList));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateBinding(inflater, container, R.layout.fragment_statistics_pro, binding -> {
            // The view model factory is looked up through dependency injection
            ViewModelProvider.Factory factory = n.a.a.p_2.e(this).d().b(j0.b(new ProFactoryTypeToken()), null);
            // The view model belongs to the fragment's scope, so rebuilding the view reuses it.
            StatisticsProViewModel vm = new ViewModelProvider(this, factory).get(StatisticsProViewModel.class);
            bindProState(vm.getState());
            binding.setVm(vm);

            // Both lists get the one shared decoration instance. It is created on the first call
            // and returned unchanged afterward.
            binding.rvTranslate.addItemDecoration(getDecoration());
            binding.rvProofread.addItemDecoration(getDecoration());

            RecyclerView rvTranslate = binding.rvTranslate;
            rvTranslate.setAdapter(getTranslateAdapter());
            RecyclerView rvProofread = binding.rvProofread;
            // The adapters already hold any list submitted earlier, so it shows again at once in a
            // rebuilt view.
            rvProofread.setAdapter(getProofreadAdapter());
            return Unit.INSTANCE;
        });
    }

    private final ListDividerDecoration getDecoration() {
        return (ListDividerDecoration) decoration.getValue();
    }

    private final ProStatsAdapter getProofreadAdapter() {
        // The casts here and in getTranslateAdapter always match, because the lazy fields only
        // ever build ProStatsAdapter.
        return (ProStatsAdapter) proofreadAdapter.getValue();
    }

    private final ProStatsAdapter getTranslateAdapter() {
        return (ProStatsAdapter) translateAdapter.getValue();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap findViewCache = _$_findViewCache;
        // The map is cleared only when it has been created.
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the superclass's view teardown.
        _$_clearFindViewByIdCache();
    }

    /**
     * Inner adapter used by both pro lists. The default constructor picks holder_statistics_pro,
     * and every view type maps to that one layout.
     */
    public final class ProStatsAdapter extends BaseRecyclerAdapter<ProStatisticsItem> {
        private final int layoutId;

        public ProStatsAdapter(int layoutId) {
            super(StatisticsPro.Companion.getDiffCallback(), null, 2, null);
            this.layoutId = layoutId;
        }

        public ProStatsAdapter() {
            this(R.layout.holder_statistics_pro);
        }

        @Override
        public int getHolderLayout(int viewType) {
            return layoutId;
        }
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Shares the static diff callback with the adapters.
         */
        public final DiffUtil.ItemCallback<ProStatisticsItem> getDiffCallback() {
            return diffCallback;
        }

        public final StatisticsPro newInstance() {
            return new StatisticsPro();
        }
    }
}
