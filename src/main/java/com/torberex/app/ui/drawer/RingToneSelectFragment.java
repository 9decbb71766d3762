/*
 * Lists the device's notification sounds in a RecyclerView and hands an OnRingtoneSelectedListener
 * to its Dagger module. The fragment acts as its own presenter view: createPresenter returns this,
 * and onCreateView builds a RingToneComponent from the context, the current listener and the app
 * component, then injects into the fragment. Through the RingToneView methods it supplies sounds
 * from getRingtonesObservable, titles from getRingtoneTitle and language data from
 * getLangObservable, and it receives results through showRingtones, setTitle and setLoading. The
 * listener is copied into the module when the view is created, so setOnRingtoneSelectedListener
 * has to be called before that.
 */
package com.torberex.app.ui.drawer;

import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.adapter.RingToneRecyclerViewAdapter;
import com.torberex.app.c.a.DaggerRingToneComponent;
import com.torberex.app.c.a.RingToneComponent;
import com.torberex.app.c.b.LanguageModule;
import com.torberex.app.c.b.RingToneModule;
import com.torberex.app.i.a.RingTonePresenter;
import com.torberex.app.k.AppConfig;
import com.torberex.app.l.BaseCallback;
import com.torberex.app.f.RingToneItem;
import com.torberex.app.main.BaseFragment;
import com.torberex.app.network.model.global.LangSet;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.i.b_2;
import rx.schedulers.Schedulers;

public class RingToneSelectFragment extends BaseFragment
        implements RingTonePresenter.RingToneView {
    private Unbinder unbinder;
    /**
     * Read only by buildComponent, so a change after the view is created does not reach a
     * component that is already built.
     */
    private OnRingtoneSelectedListener listener;
    /**
     * Receives the selected sound as a URL string; PushSettingFragment shows it as the push sound.
     */
    public interface OnRingtoneSelectedListener{
        void onRingtoneSelected(String url);
    }

    @BindView(R.id.ringtone_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.torberex_title_text)
    TextView ringtoneTitleText;

    @BindView(R.id.ringtone_loading_view)
    AVLoadingIndicatorView loadingView;

    @Override
    public BaseCallback createPresenter() {
        // For this to compile, RingTonePresenter.RingToneView has to be a BaseCallback.
        return asPresenterView();
    }

    public static RingToneSelectFragment newInstance() {
        RingToneSelectFragment fragment = new RingToneSelectFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ringtone_select, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The indicator starts hidden until setLoading(true).
        loadingView.hide();
        // Injection runs on every view creation, each time with a new component that carries the
        // listener current at that moment.
        buildComponent().inject(this);
        return v;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RingToneComponent buildComponent(){
        return DaggerRingToneComponent.builder()
                .ringToneModule(new RingToneModule(getContext(), listener))
                .languageModule(new LanguageModule(LangSet.getInstance(), new b_2()))
                .appComponent(AppComponent.getInstance())
                .build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setLoading(boolean isLoading) {
        if(isLoading){
            loadingView.show();
        }else{
            loadingView.hide();
        }

    }

    @Override
    public void onError(Throwable t) {
        // Errors are only printed, and only in debug mode; the user sees nothing.
        if (AppConfig.getInstance().isDebugMode()) {
            t.printStackTrace();
        }
    }

    @Override
    public Observable<LangSet> getLangObservable() {
        // defer reads LangSet.getInstance at subscription time, so each subscriber gets the
        // instance that is current then.
        return Observable.defer(() -> Observable.just(LangSet.getInstance()));
    }

    @Override
    public void setTitle(String title) {
        ringtoneTitleText.setText(title);
    }

    @Override
    public Observable<HashMap<Ringtone, Uri>> getRingtonesObservable() {
        // The RingtoneManager is constructed when this method is called, on the caller's thread.
        // The lambdas below set it to notification sounds and then read its cursor.
        return Observable.just(new RingtoneManager(getContext()))
                .a(Schedulers.io())
                .a(ringT -> {
                    ringT.setType(RingtoneManager.TYPE_NOTIFICATION);
                }).b(ringtoneManager -> {
                    HashMap<Ringtone, Uri> ringtones = new HashMap<>();
                    Cursor cursor = ringtoneManager.getCursor();
                    try {
                        // With no rows, moveToFirst fails and an empty map is returned, and the
                        // finally block still closes the cursor. When rows exist, moveToFirst is
                        // never called, so the cursor stays before the first row.
                        if (cursor.getCount() == 0 && !cursor.moveToFirst()) {
                            return Observable.defer(() -> Observable.just(ringtones));
                        }
                        // moveToNext starts from before the first row, so a cursor with 3 rows
                        // yields positions 0, 1 and 2 and three map entries.
                        while (!cursor.isAfterLast() && cursor.moveToNext()) {
                            int position = cursor.getPosition();
                            Uri uri = ringtoneManager.getRingtoneUri(position);
                            Ringtone ringtone = ringtoneManager.getRingtone(position);
                            // The Ringtone is the key and its URI the value; a HashMap does not
                            // keep the cursor order.
                            ringtones.put(ringtone, uri);
                        }
                    } catch (Exception e) {
                        // A failure goes to onError, and the entries gathered so far are still
                        // returned.
                        onError(e);
                    } finally {
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    }
                    return Observable.defer(() -> Observable.just(ringtones));
                });
    }

    /**
     * Replaces the adapter's items rather than appending them; the inherited adapter has to be a
     * RingToneRecyclerViewAdapter, or the cast throws ClassCastException.
     */
    @Override
    public void showRingtones(List<RingToneItem> ringItems) {
        ((RingToneRecyclerViewAdapter) adapter).clear();
        ((RingToneRecyclerViewAdapter) adapter).addItems(ringItems);
    }

    @Override
    public String getRingtoneTitle(Ringtone ringtone) {
        // The title needs a Context, so this only works while the fragment is attached.
        return ringtone.getTitle(getContext());
    }

    public void setOnRingtoneSelectedListener(OnRingtoneSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Gives buildComponent-free callers such as createPresenter the fragment typed as the
     * presenter view.
     */
    public RingTonePresenter.RingToneView asPresenterView(){
        return this;
    }
}
