/*
 * Shows a full-width popup list of items in a dialog and turns a tapped item into navigation.
 * onCreateView builds the binding and view model. onViewCreated wires the RecyclerView adapter,
 * then observes three view model streams: the item list is pushed into the adapter, a dismiss
 * event closes the dialog, and an item selection event runs the item's action and then closes it.
 * The nested lambda classes reach the dialog's private adapter and action handler through the
 * static accessors.
 */
package com.torberex.app.viewv2.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import com.torberex.app.R;
import com.torberex.app.callback.EventBus;
import com.torberex.app.callback.model.CallbackValue;
import com.torberex.app.callback.model.OpenArcade;
import com.torberex.app.databinding.LayoutPopUpBinding;
import com.torberex.app.event.Event;
import com.torberex.app.event.EventObserver;
import com.torberex.app.legacy.ui.content.ContentDetailArgs;
import com.torberex.app.network.model.PopupItem;
import com.torberex.app.network.model.UserCache;
import com.torberex.app.network.model.UserCacheKt;
import com.torberex.app.ui.main.MainHost;
import com.torberex.app.ui.main.MainTabs;
import com.torberex.app.util.LambdaObserver;
import com.torberex.app.util.NavigationUtils;
import com.torberex.app.viewv2.webview.base.WebActivity;
import com.torberex.base.mvvm.MVVMFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

import n.a.a.j0;
import n.a.a.p_2;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

public final class PopUpDialog extends DialogFragment implements KodeinAware {
    /**
     * Property descriptor for the kodein delegate; kodeinLazy passes it when building the
     * container that getKodein returns on first access.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PopUpDialog.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;"))};
    private LayoutPopUpBinding binding;
    private PopUpViewModel viewModel;
    /**
     * Created in setupList from the view model; stays null until onViewCreated runs, so list
     * updates depend on that order.
     */
    private PopupAdapter adapter;
    private final Lazy kodeinLazy = org.kodein.di.android.x.a.a(this).a(this, delegatedProperties[0]);
    private HashMap viewCache;

    /**
     * Static accessors let the nested action classes read the private adapter and call the private
     * item handler.
     */
    public static final PopupAdapter getAdapter(PopUpDialog dialog) {
        return dialog.adapter;
    }

    public static final void dispatchItem(PopUpDialog dialog, PopupItem item) {
        dialog.handleItemAction(item);
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAware.DefaultImpls.getKodeinContext(this);
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return KodeinAware.DefaultImpls.getKodeinTrigger(this);
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) kodeinLazy.getValue();
    }

    /**
     * Observer body for the popup item list: each emitted list replaces the adapter's current list
     * through submitList.
     */
    static final class PopupListAction extends Lambda implements Function1 {
        final PopUpDialog dialog;

        public final void updateList(d.s.h_2<PopupItem> list) {
            PopUpDialog.getAdapter(this.dialog).submitList(list);
        }

        @Override
        public Object invoke(Object value) {
            this.updateList((d.s.h_2) value);
            return Unit.INSTANCE;
        }

        PopupListAction(PopUpDialog dialog) {
            super(1);
            this.dialog = dialog;
        }
    }

    /**
     * Runs for each dismiss event delivered by EventObserver; the Boolean payload is not checked,
     * so any event closes the dialog.
     */
    static final class DismissAction extends Lambda implements Function1 {
        final PopUpDialog dialog;

        public final void onDismiss(boolean dismissed) {
            this.dialog.dismiss();
        }

        @Override
        public Object invoke(Object value) {
            this.onDismiss((Boolean) value);
            return Unit.INSTANCE;
        }

        DismissAction(PopUpDialog dialog) {
            super(1);
            this.dialog = dialog;
        }
    }

    static final class ItemSelectAction extends Lambda implements Function1 {
        final PopUpDialog dialog;

        /**
         * The item's action is dispatched while the dialog is still open, then the dialog closes;
         * every selection event both acts and dismisses.
         */
        public final void onItemSelected(PopupItem item) {
            PopUpDialog.dispatchItem(this.dialog, item);
            this.dialog.dismiss();
        }

        @Override
        public Object invoke(Object value) {
            this.onItemSelected((PopupItem) value);
            return Unit.INSTANCE;
        }

        ItemSelectAction(PopUpDialog dialog) {
            super(1);
            this.dialog = dialog;
        }
    }

    private final void observeDismiss(LiveData<Event<Boolean>> dismissEvent) {
        LifecycleOwner owner = ((Object) this instanceof MVVMFragment) ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this;
        dismissEvent.observe(owner, new EventObserver<>(new DismissAction(this)));
    }

    private final void observeItemSelection(LiveData<Event<PopupItem>> itemSelectEvent) {
        LifecycleOwner owner = ((Object) this instanceof MVVMFragment) ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this;
        itemSelectEvent.observe(owner, new EventObserver<>(new ItemSelectAction(this)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutPopUpBinding binding = LayoutPopUpBinding.inflate(inflater, container, false);
        // ViewModelProvider keyed on this fragment returns the same PopUpViewModel instance for as
        // long as the fragment's ViewModelStore lives, including across view recreation.
        ViewModelProvider.Factory factory = p_2.e(this).d().b(j0.b(new PopUpViewModelFactory()), null);
        this.viewModel = new ViewModelProvider(this, factory).get(PopUpViewModel.class);
        binding.setViewModel(this.viewModel);
        binding.setLifecycleOwner(this);
        this.binding = binding;
        Dialog d = this.getDialog();
        if (d != null) {
            Window window = d.getWindow();
            if (window != null) {
                // The title bar is removed here because requestFeature has to run before the
                // dialog's content is set, which happens after onCreateView returns.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog d = this.getDialog();
        if (d != null) {
            Window window = d.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the screen width
                // and sizes its height to the list; done in onResume, after the dialog was shown
                // in onStart, so these attributes override the window's default size.
                params.width = -1;
                params.height = -2;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutPopUpBinding binding = this.binding;
        RecyclerView rv = binding.rv;
        // The adapter must exist before the list observer below fires, since PopupListAction
        // submits straight to it.
        this.setupList(rv);
        PopUpViewModel popUpViewModel = binding.getViewModel();
        // With no view model on the binding, none of the three observers are registered and the
        // dialog shows an empty list.
        if (popUpViewModel != null) {
            LiveData popupItems = popUpViewModel.getPopupItemList();
            // Observe with the view lifecycle when hosted as an MVVMFragment, else with this fragment
            LifecycleOwner owner = ((Object) this instanceof MVVMFragment) ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this;
            popupItems.observe(owner, new LambdaObserver(new PopupListAction(this)));
            this.observeDismiss(popUpViewModel.getDismissEvent());
            this.observeItemSelection(popUpViewModel.getItemSelectEvent());
        }
    }

    private final void setupList(RecyclerView recyclerView) {
        PopUpViewModel vm = this.viewModel;
        this.adapter = new PopupAdapter(this, vm);
        recyclerView.setAdapter(this.adapter);
        // Decoration built with its default arguments
        recyclerView.addItemDecoration(new PopupItemDecoration(null, 1, null));
        recyclerView.setNestedScrollingEnabled(false);
    }

    private final void openWebPage(PopupItem item) {
        WebActivity.Companion companion = WebActivity.Companion;
        Context context = this.requireContext();
        this.startActivity(companion.createIntent(context, item.getTitle(), item.getTargetUrl()));
    }

    private final void handleItemAction(PopupItem item) {
        // Maps the item type to one action; types not listed fall to default and do nothing, and
        // the caller still dismisses the dialog.
        switch (item.getType()) {
            case ARCADE:
                EventBus.post(OpenArcade.INSTANCE);
                break;
            case BROWSER:
                String urlOfBrowser = item.getTargetUrl();
                // A browser item without a URL is skipped silently.
                if (urlOfBrowser != null) {
                    FragmentActivity activity = this.requireActivity();
                    NavigationUtils.openBrowser(activity, urlOfBrowser, null, 2, null);
                }
                break;
            case CONTENTS:
                // Navigates within this fragment's nav graph to the content detail screen, passing
                // the item's target id as the content argument.
                FragmentKt.findNavController(this).navigate(R.id.content_detail, (new ContentDetailArgs(null, item.getTargetId(), 0, 4, null)).toBundle());
                break;
            case EVENT:
                FragmentActivity activity = this.requireActivity();
                // The event screen only opens when the hosting activity implements MainHost;
                // otherwise the tap does nothing beyond dismissing.
                MainHost host = (MainHost) (activity instanceof MainHost ? activity : null);
                if (host != null) {
                    // NavigationUtils.runAction receives the launch as a deferred action rather
                    // than starting EventActivity directly.
                    NavigationUtils.runAction(this, new EventLaunchAction(host, this));
                }
                break;
            case TRANSLATION:
                CallbackValue value;
                // Requester-mode users are sent to the translate timeline tab, everyone else to
                // the participate tab; the tab reaches its receiver through the posted callback
                // value.
                if (UserCacheKt.isRequesterMode(UserCache.INSTANCE)) {
                    value = new CallbackValue<>(MainTabs.Tab.TimelineTranslate);
                } else {
                    value = new CallbackValue<>(MainTabs.Tab.TimelineParticipate);
                }

                EventBus.post(value);
                break;
            case WEB_VIEW:
                this.openWebPage(item);
                break;
            default:
                break;
        }

    }

    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views are dropped once the view is gone so no stale references outlive it.
        this.clearViewCache();
    }

}
