/*
 * Hosts the arcade intro screen: a three-page swipeable tutorial with a tab strip, plus reactions
 * to events from ArcadeIntroViewModel. onCreateView inflates the layout through a callback. That
 * callback gets the view model from a factory and subscribes handleEvents and showSuggestSheet to
 * its two LiveData streams. It then builds the pager and hands the view model to the binding.
 * Events lead to the join flow, login, email or phone verification snackbars, or a no-language
 * dialog. A language suggestion opens a bottom sheet whose confirm button goes to the main screen.
 */
package com.torberex.app.ui.arcade.intro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.torberex.app.R;
import com.torberex.app.analytics.AnalyticsTracker;
import com.torberex.app.callback.EventBus;
import com.torberex.app.callback.Events;
import com.torberex.app.databinding.ArcadeIntroBinding;
import com.torberex.app.databinding.ArcadeLimitSheetBinding;
import com.torberex.app.event.EventObserver;
import com.torberex.app.ext.ContextUtils;
import com.torberex.app.ext.DialogUtils;
import com.torberex.app.ext.NavigationUtils;
import com.torberex.app.legacy.ui.base.ClearableFragment;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.arcade.TorberexDialog;
import com.torberex.app.ui.arcade.intro.model.ArcadeIntroItem;
import com.torberex.app.ui.arcade.intro.viewmodels.ArcadeIntroViewModel;
import com.torberex.app.ui.arcade.join.ArcadeJoinActivity;
import com.torberex.app.ui.auth.AuthRouter;
import com.torberex.app.ui.auth.AuthType;
import com.torberex.app.ui.common.adapter.BaseRecyclerAdapter;
import com.torberex.app.ui.common.adapter.ItemViewHolder;
import com.torberex.app.ui.main.MainDestinations;
import com.torberex.app.util.AuthNavigator;
import com.torberex.app.util.ColorUtil;
import com.torberex.base.mvvm.MVVMFragment;
import com.torberex.entity.AlertDialogSpec;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;

import n.a.a.j0;

public final class ArcadeIntroFragment extends MVVMFragment<ArcadeIntroBinding> implements ClearableFragment {
    /**
     * Pages match by id and are rebound only when equals reports a change. The pager adapter gets
     * this same instance through Companion.getDIFF_CALLBACK.
     */
    private static final DiffUtil.ItemCallback<ArcadeIntroItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<ArcadeIntroItem>() {
        @Override
        public boolean areItemsTheSame(ArcadeIntroItem oldItem, ArcadeIntroItem newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(ArcadeIntroItem oldItem, ArcadeIntroItem newItem) {
            return oldItem.equals(newItem);
        }
    };
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Three fixed pages with ids 1 to 3, each with an illustration and a localized title and body.
     * The LangSet lookups run once, when the fragment object is constructed, so the text follows
     * the language active at that moment.
     */
    private final List<ArcadeIntroItem> items = CollectionsKt.listOf(new ArcadeIntroItem[]{new ArcadeIntroItem(1L, R.drawable.illust_arcade_main_01, LangSet.INSTANCE.get("ac_tutor_title1"), LangSet.INSTANCE.get("ac_tutor_cont1")), new ArcadeIntroItem(2L, R.drawable.illust_arcade_main_02, LangSet.INSTANCE.get("ac_tutor_title2"), LangSet.INSTANCE.get("ac_tutor_cont2")), new ArcadeIntroItem(3L, R.drawable.illust_arcade_main_03, LangSet.INSTANCE.get("ac_tutor_title3"), LangSet.INSTANCE.get("ac_tutor_cont3"))});
    /**
     * Built on first read through AlertDialogSpecProvider and then reused. The spec is therefore
     * only created if a NoAvailableLanguage event arrives.
     */
    private final Lazy noAvailableLanguageSpec$delegate = LazyKt.lazy(AlertDialogSpecProvider.INSTANCE);
    private HashMap viewCache12;

    public static final DiffUtil.ItemCallback getDiffCallback() {
        return DIFF_CALLBACK;
    }

    /**
     * This and the three static methods below are public bridges. They let the package's listener
     * and function-reference classes reach this fragment's private methods.
     */
    public static final void dispatchEvents(ArcadeIntroFragment fragment, ArcadeIntroViewModel.Events events) {
        fragment.handleEvents(events);
    }

    public static final void bindLayout(ArcadeIntroFragment fragment, ArcadeIntroBinding binding) {
        fragment.setupPager(binding);
    }

    public static final void onSuggestLanguageConfirmed(ArcadeIntroFragment fragment) {
        fragment.openMainScreen();
    }

    public static final void showSuggestUsingLanguage(ArcadeIntroFragment fragment, String language) {
        fragment.showSuggestSheet(language);
    }

    @Override
    public String getTitle() {
        return LangSet.INSTANCE.get("arcade");
    }

    private final AlertDialogSpec getNoAvailableLanguageSpec() {
        return (AlertDialogSpec) this.noAvailableLanguageSpec$delegate.getValue();
    }

    @Override
    public void clearViewCache() {
        // The null check covers the case where the cache map was never created. onDestroyView
        // calls this too.
        HashMap hashMap = this.viewCache12;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        FragmentActivity activity = requireActivity();
        // Reports the screen under the name "arcade_intro" each time a view is created for this
        // fragment.
        tracker.trackScreen(activity, "arcade_intro");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class ArcadeIntroPagerAdapter extends BaseRecyclerAdapter<ArcadeIntroItem> {
        private final int layoutRes;

        // Falls back to the default page layout when bit 0 of mask is set.
        public ArcadeIntroPagerAdapter(int layoutRes, int mask, DefaultConstructorMarker marker) {
            // Example: setupPager passes (0, 1, null). Since 1 & 1 is 1, the 0 is dropped and
            // layout_arcade_intro_pager is used.
            this((mask & 1) != 0 ? R.layout.layout_arcade_intro_pager : layoutRes);
        }

        @Override
        public int getItemViewType(int position) {
            // Every position returns the same value, the layout resource id, so all pages share
            // one view type.
            return this.layoutRes;
        }

        public ArcadeIntroPagerAdapter(int layoutRes) {
            // Uses the fragment's diff callback, so submitted lists are compared page by page by
            // id.
            super(ArcadeIntroFragment.Companion.getDIFF_CALLBACK(), null, 2, null);
            this.layoutRes = layoutRes;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
        final class ViewModelBinder extends Lambda implements Function1 {
            public final void bindViewModel(ArcadeIntroBinding binding) {
                ArcadeIntroFragment fragment = ArcadeIntroFragment.this;
                // ViewModelProvider is scoped to this fragment, so the same ArcadeIntroViewModel
                // is returned across configuration changes while the fragment lives.
                ViewModelProvider.Factory factory = n.a.a.p_2.e(fragment).d().b(j0.b(new ArcadeIntroViewModelFactory()), null);
                ViewModel viewModel = new ViewModelProvider(fragment, factory).get(ArcadeIntroViewModel.class);
                ArcadeIntroViewModel vm = (ArcadeIntroViewModel) viewModel;
                ArcadeIntroFragment eventsFragment = ArcadeIntroFragment.this;
                LifecycleOwner owner = eventsFragment;
                LiveData events = vm.getEvents();
                HandleEventsReference handleEventsReference = new HandleEventsReference(ArcadeIntroFragment.this);
                // This class extends MVVMFragment, so the view lifecycle owner is always chosen.
                // LiveData then drops the observer when the view is destroyed, and a recreated
                // view does not get duplicate observers.
                events.observe(owner instanceof MVVMFragment ? eventsFragment.getViewLifecycleOwner() : owner, new EventObserver<>(handleEventsReference));
                ArcadeIntroFragment suggestFragment = ArcadeIntroFragment.this;
                LifecycleOwner owner2 = suggestFragment;
                LiveData suggestLanguage = vm.getSuggestLanguage();
                SuggestLanguageReference suggestLanguageReference = new SuggestLanguageReference(ArcadeIntroFragment.this);
                // Uses the same owner choice. Each suggested language value reaches
                // showSuggestSheet through SuggestLanguageReference.
                suggestLanguage.observe(owner2 instanceof MVVMFragment ? suggestFragment.getViewLifecycleOwner() : owner2, new EventObserver<>(suggestLanguageReference));
                // The pager is set up after both observers are attached and before the view model
                // is put on the binding.
                ArcadeIntroFragment.bindLayout(ArcadeIntroFragment.this, binding);
                binding.setViewModel(vm);
            }

            @Override
            public Object invoke(Object o) {
                bindViewModel((ArcadeIntroBinding) o);
                return Unit.INSTANCE;
            }

            ViewModelBinder() {
                super(1);
            }
        }
        return inflateBinding(layoutInflater, container, R.layout.fragment_arcade_intro, new ViewModelBinder());
    }

    private final void handleEvents(ArcadeIntroViewModel.Events events) {
        // Each view model event maps to one action. Any event not listed falls to default and does
        // nothing.
        switch (events) {
            case NavigateToJoin:
                navigateToJoin();
                break;
            case RequireLogin:
                AuthNavigator.navigateToLogin(requireActivity());
                break;
            case RequireEmailAuth:
                {
                    Activity activity = requireActivity();
                    showEmailAuthSnackbar(activity);
                    break;
                }
            case RequirePhoneAuth:
                {
                    Activity activity2 = requireActivity();
                    showPhoneAuthSnackbar(activity2);
                    break;
                }
            case NoAvailableLanguage:
                // Wraps the lazily built no-language spec in a TorberexDialog.
                NavigationUtils.showDialog(requireContext(), new TorberexDialog(getNoAvailableLanguageSpec()));
                break;
            default:
                break;
        }
    }

    private final void setupPager(ArcadeIntroBinding binding) {
        ViewPager2 viewPager2 = binding.pager;
        // The mask 1 has bit 0 set, so the layout argument 0 is replaced by the default pager
        // layout.
        ListAdapter<ArcadeIntroItem, ItemViewHolder<ArcadeIntroItem>> adapter = new ArcadeIntroPagerAdapter(0, 1, null);
        adapter.submitList(this.items);
        viewPager2.setAdapter(adapter);
        // attach must come after setAdapter, because TabLayoutMediator reads the pager's adapter
        // when attaching and fails if none is set. It then keeps one tab per page in step with the
        // pager.
        new TabLayoutMediator(binding.tabLayout, binding.pager, TabConfigurator.INSTANCE).attach();
    }

    private final void openMainScreen() {
        NavigationUtils.navigate(this, MainDestinations.Destinations.mainScreen(), null, 2, null);
    }

    private final void navigateToJoin() {
        // The join event is logged before the join activity starts.
        AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, "join_arcade", null, 2, null);
        ArcadeJoinActivity.Factory factory = ArcadeJoinActivity.Companion;
        FragmentActivity activity = requireActivity();
        // Request code 1717 must match the one checked in onActivityResult, or the join result is
        // ignored.
        startActivityForResult(factory.createIntent(activity), 1717);
    }

    private final void showEmailAuthSnackbar(Activity activity) {
        // Duration 0 is Snackbar.LENGTH_LONG. The snackbar is anchored to the binding root, so it
        // needs the fragment's view to exist.
        Snackbar it = Snackbar.make(getBinding().getRoot(), LangSet.INSTANCE.get("req_email_val"), 0);
        it.e0(ColorUtil.getColor(activity, R.color.red_60));
        // The action sends the user to a web address derived from their cached email, through
        // VerifyEmailClickListener.
        it.setAction(LangSet.INSTANCE.get("open"), new VerifyEmailClickListener(activity));
        it.show();
    }

    private final void showPhoneAuthSnackbar(Activity activity) {
        Snackbar it = Snackbar.make(getBinding().getRoot(), LangSet.INSTANCE.get("val_mn_desc"), 0);
        it.e0(ColorUtil.getColor(activity, R.color.red_60));
        it.setAction(LangSet.INSTANCE.get("verify_email"), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Fragment fragment = ArcadeIntroFragment.this;
                AuthRouter.Companion companion = AuthRouter.Companion;
                Context context = fragment.requireContext();
                // Starts the auth router in phone verification mode.
                fragment.startActivity(companion.createIntent(context, AuthType.VerifyPhone));
            }
        });
        it.show();
    }

    private final void showSuggestSheet(String language) {
        createSuggestSheet(language).show();
    }

    private final void refreshUserInfo() {
        // Posted on the EventBus for other subscribers. This fragment does not reload user data
        // itself.
        EventBus.post(Events.RefreshUserInfo.INSTANCE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when all four hold: the join request code, a non-null intent, RESULT_OK
        // (-1), and register_completed set to true. A cancelled join or a missing extra leaves
        // user info untouched.
        if (requestCode == 1717 && data != null && resultCode == -1 && data.getBooleanExtra("register_completed", false)) {
            refreshUserInfo();
        }
    }

    private final BottomSheetDialog createSuggestSheet(String language) {
        // A new sheet is built on every suggestion, themed with Theme_Torberex_BottomSheetDialog.
        BottomSheetDialog bottomSheet = new BottomSheetDialog(requireContext(), R.style.Theme_Torberex_BottomSheetDialog);
        Context requireContext = requireContext();
        ArcadeLimitSheetBinding binding = ArcadeLimitSheetBinding.inflate(ContextUtils.getLayoutInflater(requireContext));
        // The content view is attached first, then its fields are filled from the same binding.
        bottomSheet.setContentView(binding.getRoot());
        TextView textView = binding.tvTitle;
        textView.setText(LangSet.INSTANCE.get("arcade_limit_guide"));
        LinearLayout linearLayout = binding.callout;
        DialogUtils.show(linearLayout);
        TextView textView2 = binding.tvCalloutTitle;
        textView2.setText(LangSet.INSTANCE.get("arcade_avail_lang"));
        TextView textView3 = binding.tvCalloutDesc;
        // The language string from the view model is shown as is, under the available-language
        // heading.
        textView3.setText(language);
        // Confirm opens the main screen and then closes the sheet. Later, below, only closes it.
        binding.btnConfirm.setOnClickListener(new SuggestLanguageClickListener(bottomSheet, this, language));
        TextView textView4 = binding.btnLater;
        DialogUtils.show(textView4);
        binding.btnLater.setOnClickListener(new DismissClickListener(bottomSheet, this, language));
        // The sheet opens fully expanded, so the callout and both buttons show without dragging.
        BottomSheetBehavior<FrameLayout> behavior = bottomSheet.getBehavior();
        // 3 is the expanded state
        behavior.setState(3);
        return bottomSheet;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final DiffUtil.ItemCallback<ArcadeIntroItem> getDIFF_CALLBACK() {
            // Forwards to the static accessor, so one diff callback instance is shared by every
            // adapter.
            return ArcadeIntroFragment.getDiffCallback();
        }

        public final ArcadeIntroFragment newInstance() {
            return new ArcadeIntroFragment();
        }
    }
}
