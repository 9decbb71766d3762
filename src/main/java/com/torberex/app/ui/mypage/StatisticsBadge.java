/*
 * Shows the user's badges in one list and opens a web page with the badge guide when the view
 * model asks for it. onCreateView inflates the layout, gets a view model factory and builds
 * StatisticsBadgeViewModel scoped to this fragment. bindBadgeState then hooks the view model's
 * state to the screen: the badge list goes to the adapter and each guide event's url goes to
 * moveToBadgeGuide. Last, the fragment hands the view model to the binding and attaches the
 * adapter to rvBadge.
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
import com.torberex.app.databinding.FragmentStatisticsBadgeBinding;
import com.torberex.app.event.EventObserver;
import com.torberex.app.ext.LambdaObserver;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.common.adapter.BaseRecyclerAdapter;
import com.torberex.app.ui.mypage.model.BadgeItem;
import com.torberex.app.ui.mypage.viewmodel.StatisticsBadgeViewModel;
import com.torberex.app.viewv2.webview.base.WebActivity;
import com.torberex.base.mvvm.MVVMFragment;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import n.a.a.j0;

public final class StatisticsBadge extends MVVMFragment<FragmentStatisticsBadgeBinding> {
    public static final Companion Companion = new Companion();

    /**
     * Items are treated as the same badge when their getId() values compare equal with ==.
     * Contents are compared with equals, so a badge with the same id but any changed field is
     * redrawn in place rather than removed and inserted.
     */
    private static final DiffUtil.ItemCallback<BadgeItem> diffCallback = new DiffUtil.ItemCallback<BadgeItem>() {
        @Override
        public boolean areItemsTheSame(BadgeItem oldItem, BadgeItem newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(BadgeItem oldItem, BadgeItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    private HashMap _$_findViewCache;
    /**
     * The adapter is built on the first getBadgeAdapter call and kept for the fragment's lifetime,
     * so it outlives each view and keeps the last list it was given.
     */
    private final Lazy badgeAdapter;

    public StatisticsBadge() {
        badgeAdapter = LazyKt.lazy(() -> new BadgeAdapter());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateBinding(inflater, container, R.layout.fragment_statistics_badge, binding -> {
            // The view model factory is looked up through dependency injection
            ViewModelProvider.Factory factory = n.a.a.p_2.e(this).d().b(j0.b(new BadgeFactoryTypeToken()), null);
            // The provider is scoped to this fragment, so it returns the same view model when the
            // view is rebuilt while the fragment lives.
            StatisticsBadgeViewModel vm = new ViewModelProvider(this, factory).get(StatisticsBadgeViewModel.class);
            // Observers bind to the view lifecycle owner, so they are dropped when the view is
            // destroyed, and each onCreateView registers fresh ones.
            bindBadgeState(vm.getState());
            binding.setVm(vm);

            RecyclerView rvBadge = binding.rvBadge;
            rvBadge.setAdapter(getBadgeAdapter());
            return Unit.INSTANCE;
        });
    }

    private final void bindBadgeState(StatisticsBadgeViewModel.State state) {
        LiveData badgeList = state.getBadgeList();
        Function1<List<BadgeItem>, Unit> onBadgeList = list -> {
            getBadgeAdapter().submitList(list);
            return Unit.INSTANCE;
        };
        // Each list the LiveData emits goes to submitList, which diffs it against the current list
        // using diffCallback.
        badgeList.observe(getViewLifecycleOwner(), new LambdaObserver(onBadgeList));

        LiveData badgeGuideEvent = state.getBadgeGuideEvent();
        Function1<String, Unit> onBadgeGuide = url -> {
            moveToBadgeGuide(url);
            return Unit.INSTANCE;
        };
        // The guide event is observed through EventObserver with a handler that takes the url
        // string, and each url it passes on opens the guide page.
        badgeGuideEvent.observe(getViewLifecycleOwner(), new EventObserver<>(onBadgeGuide));
    }

    /**
     * requireContext throws if the fragment is not attached. The page title is the "badge_term"
     * entry from LangSet, and the url comes from the event.
     */
    private final void moveToBadgeGuide(String badgeTermUrl) {
        WebActivity.Companion companion = WebActivity.Companion;
        Context context = requireContext();
        startActivity(companion.createIntent(context, LangSet.INSTANCE.get("badge_term"), badgeTermUrl));
    }

    private final BadgeAdapter getBadgeAdapter() {
        // The lazy initializer only creates a BadgeAdapter, so this cast always matches.
        return (BadgeAdapter) badgeAdapter.getValue();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap findViewCache = _$_findViewCache;
        // The cache map may never have been created, so it is cleared only when present.
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Inner adapter for the badge list: the no-argument constructor uses holder_statistics_badge,
     * and getHolderLayout returns that one layout for every view type.
     */
    public final class BadgeAdapter extends BaseRecyclerAdapter<BadgeItem> {
        private final int layoutId;

        public BadgeAdapter(int layoutId) {
            super(StatisticsBadge.Companion.getDiffCallback(), null, 2, null);
            this.layoutId = layoutId;
        }

        public BadgeAdapter() {
            this(R.layout.holder_statistics_badge);
        }

        @Override
        public int getHolderLayout(int viewType) {
            return layoutId;
        }
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Gives the adapters access to the shared static diff callback.
         */
        public final DiffUtil.ItemCallback<BadgeItem> getDiffCallback() {
            return diffCallback;
        }

        public final StatisticsBadge newInstance() {
            return new StatisticsBadge();
        }
    }
}
