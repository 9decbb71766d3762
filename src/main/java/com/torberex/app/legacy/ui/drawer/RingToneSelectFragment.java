/*
 * Lists notification ringtones in a RecyclerView and acts as the view of a
 * RingtoneSelectPresenter. The presenter is attached in onStart and detached in onStop. While
 * attached, it calls back into setLoading, setTitleText, showWrappers, loadRingtones and
 * getLangSetObservable. loadRingtones reads the RingtoneManager cursor on the io scheduler and
 * emits a single Ringtone-to-Uri map. The adapter and presenter are built lazily with Dependency
 * instances resolved from Kodein. The title listener must be set before onViewCreated first asks
 * for the adapter. Views are fetched through findCachedView, whose cache is cleared in
 * onDestroyView.
 */
package com.torberex.app.legacy.ui.drawer;

import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torberex.app.R;
import com.torberex.app.adapter.RingtoneAdapter;
import com.torberex.app.di.Dependency;
import com.torberex.app.mvp.presenter.RingtoneSelectPresenter;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.util.BuildUtil;
import com.torberex.app.wrapper.ItemWrapper;
import com.torberex.base.kodein.KodeinBaseFragment;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypeTokensJVMKt;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RingToneSelectFragment extends KodeinBaseFragment implements RingtoneSelectPresenter.View {
    /**
     * Read only once, when the adapter is first built; it must be non-null by then.
     */
    private TitleListener titleListener;

    private final Lazy adapterLazy;

    @Override
    public String getRingtoneTitle(final Ringtone ringtone) {
        Intrinsics.checkParameterIsNotNull(ringtone, "ringtone");
        String title = ringtone.getTitle(this.getContext());
        // Throws IllegalStateException if getTitle returned null.
        Intrinsics.checkExpressionValueIsNotNull(title, "ringtone.getTitle(context)");
        return title;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Not attached to the container because the fragment manager adds the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_ringtone_select, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the detach in onStop, so presenter callbacks only reach a started fragment.
        this.getPresenter().attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.getPresenter().detachView(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading indicator starts hidden until the presenter turns it on.
        this.setLoading(false);
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.ringtone_recycler_view);
        // First adapter access here builds the adapter, which requires the title listener to be
        // set already.
        recyclerView.setAdapter((RecyclerView.Adapter) this.getAdapter());
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.requireContext())));
    }

    @Override
    public Observable<LangSet> getLangSetObservable() {
        // Deferred, so each subscriber gets a fresh just(LangSet.INSTANCE).
        Observable<LangSet> observable = Observable.defer((Callable) RingToneSelectFragment.LangSetSupplier.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer { Observable.just(LangSet) }");
        return observable;
    }

    @Override
    public void setLoading(final boolean status) {
        if (status) {
            ((AVLoadingIndicatorView) this.findCachedView(R.id.ringtone_loading_view)).show();
        } else {
            ((AVLoadingIndicatorView) this.findCachedView(R.id.ringtone_loading_view)).hide();
        }

    }

    @Override
    public void showWrappers(List<? extends ItemWrapper> wrappers) {
        Intrinsics.checkParameterIsNotNull(wrappers, "wrappers");
        // Clearing first makes each call replace the list instead of appending to it.
        this.getAdapter().clear();
        this.getAdapter().addAll(wrappers);
    }

    @Override
    public void setTitleText(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        // Throws if the title view cannot be found, for example when the fragment has no root
        // view.
        TextView titleTextView = (TextView) this.findCachedView(R.id.torberex_title_text);
        Intrinsics.checkExpressionValueIsNotNull(titleTextView, "torberex_title_text");
        titleTextView.setText((CharSequence) text);
    }

    @Override
    public Observable<HashMap<Ringtone, Uri>> loadRingtones() {
        // The RingtoneManager is built on the calling thread when this method runs. subscribeOn
        // moves the type setting and cursor reading onto an io thread, and doOnNext sets the type
        // before flatMap opens the cursor.
        Observable<HashMap<Ringtone, Uri>> observable = Observable.just(new RingtoneManager(this.getContext())).subscribeOn(Schedulers.io()).doOnNext(RingToneSelectFragment.RingtoneTypeSetter.INSTANCE).flatMap(new Function<RingtoneManager, ObservableSource<? extends HashMap<Ringtone, Uri>>>() {
            @Override
            public final Observable<HashMap<Ringtone, Uri>> apply(RingtoneManager ringtoneManager) {
                Intrinsics.checkParameterIsNotNull(ringtoneManager, "ringtoneManager");
                final HashMap<Ringtone, Uri> map = new HashMap<>();
                Cursor cursor = ringtoneManager.getCursor();

                try {
                    Cursor nonNullCursor = cursor;
                    // A null cursor raises a NullPointerException here, which the catch below
                    // logs, so an empty map is emitted.
                    if (cursor == null) {
                        Intrinsics.throwNpe();
                    }

                    if (nonNullCursor.getCount() == 0 && !nonNullCursor.moveToFirst()) {
                        Observable.defer((Callable) (new Callable() {
                            public final Observable<HashMap<Ringtone, Uri>> call() {
                                return Observable.just(map);
                            }
                        }));
                    }

                    // A fresh cursor sits before its first row, so moveToNext visits every row:
                    // with three rows, positions 0, 1 and 2 are added and the fourth moveToNext
                    // returns false.
                    while(!cursor.isAfterLast() && cursor.moveToNext()) {
                        int currentPosition = cursor.getPosition();
                        // Ringtone and Uri are taken at the same position, so each map entry pairs
                        // matching data.
                        Ringtone ringtone = ringtoneManager.getRingtone(currentPosition);
                        Intrinsics.checkExpressionValueIsNotNull(ringtone, "ringtoneManager.getRingtone(currentPosition)");
                        Uri uri = ringtoneManager.getRingtoneUri(currentPosition);
                        Intrinsics.checkExpressionValueIsNotNull(uri, "ringtoneManager.getRingt\u2026                        )");
                        map.put(ringtone, uri);
                    }
                } catch (Exception e) {
                    // Errors are swallowed, and whatever was collected is still emitted: a failure
                    // at position 1 yields a map holding only position 0.
                    RingToneSelectFragment.this.logError((Throwable) e);
                } finally {
                    // Runs on both the normal and the error path, so the cursor is closed before
                    // the map is emitted.
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }

                }

                // flatMap thus emits exactly one map, possibly empty, and then completes.
                return Observable.defer((Callable)(new Callable() {
                    public final Observable<HashMap<Ringtone, Uri>> call() {
                        return Observable.just(map);
                    }
                }));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(Ringtone…just(map) }\n            }");
        return observable;
    }

    private final RingtoneAdapter getAdapter() {
        return (RingtoneAdapter)this.adapterLazy.getValue();
    }

    private final RingtoneSelectPresenter getPresenter() {
        return (RingtoneSelectPresenter)this.presenterLazy.getValue();
    }

    @Override
    public void logError(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        BuildUtil buildUtil = BuildUtil.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(buildUtil, "BuildUtil.getInstance()");
        // Outside debug builds, errors are dropped without any output.
        if (buildUtil.isDebug()) {
            error.printStackTrace();
        }

    }

    private final Lazy presenterLazy;

    @Override
    public void clearViewCache() {
        if (this.viewCache8 != null) {
            this.viewCache8.clear();
        }

    }

    /**
     * Looks up a view by id under the current root view and remembers the result. Returns null
     * without caching anything when there is no root view. A null lookup result is stored, but a
     * stored null reads as a miss, so that id is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache8 == null) {
            // The cache is created on first use and dropped only through clearViewCache.
            this.viewCache8 = new HashMap();
        }

        Integer key = id;
        View cached = (View) this.viewCache8.get(key);
        View result;
        if (cached == null) {
            /*
            回傳當前 fragment  的根布局。這通常是由 onCreateView 返回的 View，指向當前 fragment 對應的布局文件的根布局元素。
            當 fragment 尚未被加載到活躍容器中時，getView() 返回 null，並且此時不能使用它來進行佈局操作。
             */
            View root = this.getView();
            if (root == null) {
                result = (View)null;
                return result;
            }

            View found = root.findViewById(id);
            this.viewCache8.put(key, found);
            cached = found;
        }

        result = cached;
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps a recreated layout from receiving views of
        // the old one.
        this.clearViewCache();
    }

    /**
     * Callback passed to RingtoneAdapter when it is built.
     */
    public interface TitleListener {
        void onTitleChanged(String title);
    }

    private final class AdapterFactory extends Lambda implements Function0 {

        @Override
        public final RingtoneAdapter invoke() {
            // Resolves Dependency from this fragment's direct Kodein, using the adapter type token
            // and no tag.
            Dependency depend = KodeinAwareKt.getDirect(RingToneSelectFragment.this).getDkodein().Instance(TypeTokensJVMKt.TT(new AdapterKodeinType()), null);
            TitleListener listener = RingToneSelectFragment.getTitleListener(RingToneSelectFragment.this);
            if (listener == null) {
                // Throws NullPointerException if setOnRingtoneSelectedListener was not called
                // before the first adapter access.
                Intrinsics.throwNpe();
            }
            return new RingtoneAdapter(depend, listener);
        }


        AdapterFactory() {
            super(0);
        }
    }

    private final class PresenterFactory extends Lambda implements Function0 {

        @Override
        public final RingtoneSelectPresenter invoke() {
            Dependency depend = KodeinAwareKt.getDirect(RingToneSelectFragment.this).getDkodein().Instance(TypeTokensJVMKt.TT(new PresenterKodeinType()), null);
            // The presenter gets the shared LangSet.INSTANCE and its own new CompositeDisposable.
            return new RingtoneSelectPresenter(depend, LangSet.INSTANCE, new CompositeDisposable());
        }

        PresenterFactory() {
            super(0);
        }
    }

    /**
     * Static accessor through which the inner AdapterFactory reads the private listener.
     */
    public static final TitleListener getTitleListener(RingToneSelectFragment $this) {
        return $this.titleListener;
    }

    /**
     * Must be called before onViewCreated, because the adapter captures the listener only once.
     */
    public final void setOnRingtoneSelectedListener(TitleListener listener) {
        this.titleListener = listener;
    }

    private static final class LangSetSupplier implements Callable<Observable<LangSet>> {
        public static final LangSetSupplier INSTANCE;

        @Override
        public final Observable<LangSet> call() {
            return Observable.just(LangSet.INSTANCE);
        }

        static {
            LangSetSupplier supplier = new LangSetSupplier();
            INSTANCE = supplier;
        }
    }

    private static final class RingtoneTypeSetter<T> implements Consumer<RingtoneManager> {
        /**
         * Shared stateless consumer used in loadRingtones' doOnNext, so the cursor lists only that
         * ringtone type.
         */
        public static final RingtoneTypeSetter INSTANCE;

        @Override
        public final void accept(RingtoneManager it) {
            // 2 is RingtoneManager.TYPE_NOTIFICATION
            it.setType(2);
        }

        static {
            RingtoneTypeSetter setter = new RingtoneTypeSetter();
            INSTANCE = setter;
        }
    }

    /**
     * Maps a boxed view id to the view found for it; it stays null until findCachedView first
     * runs.
     */
    private HashMap viewCache8;

    public RingToneSelectFragment() {
        // Both lazies use Kotlin's default synchronized mode and build their objects on first
        // access, not at construction.
        this.adapterLazy = LazyKt.lazy((Function0) (new RingToneSelectFragment.AdapterFactory()));
        this.presenterLazy = LazyKt.lazy((Function0) (new RingToneSelectFragment.PresenterFactory()));
    }
}
