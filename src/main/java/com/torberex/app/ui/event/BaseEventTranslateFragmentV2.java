/*
 * Base screen for translating an event's original texts: subclasses receive the event through
 * onEventLoaded and drive the shared views declared here. onCreate takes the current Event from
 * the EventStore singleton, onCreateView binds views and fixes the collapsible panel's height
 * after its first layout, and onViewCreated either leaves the screen when the event is unusable or
 * hands it to the subclass. The presenter reads the event through getEventObservable and calls
 * back into the animation, points and error methods.
 */
package com.torberex.app.ui.event;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torberex.app.R;
import com.torberex.app.exception.ApiException;
import com.torberex.app.util.AnimationUtils;
import com.torberex.app.util.DisplayUtils;
import com.torberex.app.util.LoginNavigator;
import com.torberex.app.util.PermissionUtils;
import com.torberex.app.views.EventTranslateView;
import com.torberex.app.network.model.Event;
import com.torberex.app.network.model.EventOriginEntity;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.BaseFragment;
import com.torberex.app.widgets.CustomLoading;
import com.torberex.app.widgets.EventStore;
import com.torberex.app.widgets.ExpandCollapseView;
import com.torberex.app.widgets.FloatingEditText;

import rx.Observable;

public abstract class BaseEventTranslateFragmentV2<V, P> extends BaseFragment implements EventTranslateView {

    private static final String TAG = EventTranslateFragment.class.getSimpleName();

    private final int longDuration = 800;
    /**
     * Shared by the outgoing and incoming text slides so both finish together.
     */
    protected final int shortDuration = 600;

    // animate speed from off-screen to center

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.event_original_txt)
    TextView originalTxt;
    @BindView(R.id.event_next_original_txt)
    TextView nextOriginalTxt;
    @BindView(R.id.event_point_txt)
    TextView pointTxt;
    @BindView(R.id.event_point_warning_txt)
    TextView middleWarningTxt;
    @BindView(R.id.event_skip_txt)
    TextView skipTxt;
    @BindView(R.id.event_prev_img)
    ImageView prevImg;
    @BindView(R.id.event_next_img)
    ImageView nextImg;
    @BindView(R.id.event_translate_txt)
    TextView translateTxt;
    @BindView(R.id.event_content_edit)
    FloatingEditText contentEdit;
    @BindView(R.id.pending_points_txt)
    TextView pendingPointsTxt;

    @BindView(R.id.event_static_pan)
    ExpandCollapseView expandCollapseView;
    @BindView(R.id.event_record_view)
    EventAudioRecordView audioRecorderView;

    @BindView(R.id.event_getpoints_info_txt)
    TextView getPointsInfoTxt;

    @BindView(R.id.event_center_loading)
    CustomLoading loading;

    /**
     * Taken once in onCreate and shared by onViewCreated, the history menu item and
     * getEventObservable.
     */
    protected Event event;
    protected Mode mode;
    protected String pointsUnit;
    /**
     * Stays 0 until the first global layout pass after onCreateView, then holds the panel's
     * wrap-content height in pixels.
     */
    protected int measuredHeight;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store is looked up by class key; a null result is handled later in onViewCreated.
        event = (Event) EventStore.getInstance().get(Event.class);
        // Without this the fragment's onCreateOptionsMenu is not called, so the history item would
        // not appear.
        setHasOptionsMenu(true);

        pointsUnit = getResources().getString(R.string.points_unit);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating without a parent means the layout root's own layout parameters are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_event_translate, null);
        unbinder = ButterKnife.bind(this, view);

        // set dynamic height and save it to measuredHeight
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        expandCollapseView.setLayoutParams(params);
        expandCollapseView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once, so later layout passes keep the
                // pinned height.
                expandCollapseView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                measuredHeight = expandCollapseView.getMeasuredHeight();
                // Pins that height as a fixed pixel value, e.g. a panel measured at 320 px keeps
                // height 320 from then on.
                expandCollapseView.getLayoutParams().height = measuredHeight;
            }
        });

        DisplayUtils.setTextById(view, R.id.peding_points_label_txt, LangSet.getInstance().get("e_attainable_points"));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each new view starts in TRANSLATE mode, whatever mode a previous view of this fragment
        // ended in.
        mode = Mode.TRANSLATE;
        skipTxt.setText(LangSet.getInstance().get("skip") + " >>");


        // event not null, load event
        if (event == null || event.getPartnerName() == null) {
            // back and display message
            Toast.makeText(getActivity(), LangSet.getInstance().get("request_fail"), Toast.LENGTH_SHORT).show();
            // Leaves the screen before onEventLoaded, so subclasses only ever see an event with a
            // partner name.
            getActivity().getSupportFragmentManager().popBackStack();
            return;
        }

        onEventLoaded(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.event_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_event_history) {
            // Without an event there is no id to pass, so nothing opens and the base class handles
            // the item.
            if (event == null) {
                return super.onOptionsItemSelected(item);
            }

            Bundle bundle = new Bundle();
            bundle.putLong("id", event.getId());
            bundle.putString("type", event.getTypeString());

            // stop recording, if it is
            if (audioRecorderView.isRecording()) {
                audioRecorderView.onRecordClick();
            }

            LoginNavigator.showFragmentWithBundle(getActivity(), new EventHistoryFragment(), bundle);

            // hide keyboard in case it is visible
            DisplayUtils.hideKeyboard(getActivity(), getView());
        }
        // Every item, the handled history item included, ends here, so the return value always
        // comes from the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showPendingPoints(int points) {
        pendingPointsTxt.setText(PermissionUtils.formatNumber(points) + pointsUnit);
    }

    @Override
    public Observable<Event> getEventObservable() {
        // defer reads event at subscription time, so each subscriber gets the field's current
        // value, not the one present when this method ran.
        return Observable.defer(() -> Observable.just(event));
    }

    @Override
    public void animateOriginalOut() {
        // Slides originalTxt left by one full screen width over shortDuration, e.g. from x 0 to
        // -1080 on a 1080-pixel-wide screen.
        TranslateAnimation translateAnimation = AnimationUtils.createTranslateAnimation(0, -DisplayUtils.getScreenWidth(getActivity()), shortDuration);
        originalTxt.startAnimation(translateAnimation);
    }

    @Override
    public void showNextOriginal(EventOriginEntity eventOriginEntity) {

        nextOriginalTxt.setText(eventOriginEntity.getContent());

        // Paired with animateOriginalOut: the new text enters from the right edge while the old
        // one leaves to the left, both over shortDuration.
        TranslateAnimation translateAnimation = AnimationUtils.createTranslateAnimation(DisplayUtils.getScreenWidth(getActivity()), 0, shortDuration);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                nextOriginalTxt.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The incoming copy is visible only during the slide and is hidden again once it
                // reaches the centre.
                nextOriginalTxt.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        nextOriginalTxt.startAnimation(translateAnimation);
    }

    protected void setTranslateEnabled(final boolean enabled) {
        // Posting to a Handler on the calling thread's looper delays the change until the current
        // message finishes; by then onDestroyView may have nulled translateTxt, hence the check.
        new Handler().post(() -> {
            if (null == translateTxt) {
                return;
            }
            translateTxt.setEnabled(enabled);
            translateTxt.setBackgroundResource(enabled ? R.drawable.custom_btn_torberex_round : R.drawable.custom_btn_torberex_round_disable);
        });
    }

    @Override
    public void showError(Throwable throwable) {
        // cancel loading
        showLoading(false);

        ApiException apiException = new ApiException(throwable);

        // Codes 4203 and 4209 turn the screen into a message-only state: the editor, points and
        // skip are hidden, the message replaces the original text and translating is disabled;
        // every other code goes to ApiException.handle.
        if (apiException.getCode() == 4203 || apiException.getCode() == 4209) {
            contentEdit.setVisibility(View.GONE);
            originalTxt.setText(apiException.getMessage());
            pointTxt.setVisibility(View.GONE);
            skipTxt.setVisibility(View.GONE);
            setTranslateEnabled(false);
            return;
        }

        apiException.handle(TAG, getActivity());
    }

    /**
     * Implemented by subclasses and called from onViewCreated once all views are bound; the event
     * passed in has a non-null partner name.
     */
    abstract void onEventLoaded(Event event);

    /**
     * EDIT and TRANSLATE are the only two modes; this base only ever sets TRANSLATE.
     */
    protected enum Mode {EDIT, TRANSLATE}

}
