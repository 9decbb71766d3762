/*
 * Shows one received translation request, or every block of a long request, as swipeable pages
 * with left and right arrow buttons over a white frame. onCreate takes the request from DataCache,
 * preferring a cached TrReceive's request over a cached TrRequest, and settles longReqId from the
 * arguments or the request link. onViewCreated then either adds the single request to the adapter
 * or, for a long request, calls reqLongTrItems, which fetches the blocks, fills the adapter and
 * jumps to the block the link points at. setbottomController keeps the title counter and both
 * arrows in step with the current page. With neither a cached request nor a positive id the
 * fragment removes itself.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.adapter.ReceivePagerAdapter;
import com.torberex.app.api.TrController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.TrLongRequest;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.TrRequest;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.ui.common.OnBackPressedListener;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.CustomLoading;

import org.json.JSONObject;

public class ReceiveDetailPagerFragment extends AbsFragment implements ViewPager.OnPageChangeListener, OnBackPressedListener{

    private static final String TAG = ReceiveDetailPagerFragment.class.getSimpleName();
    /**
     * Bundle key shared by the factory arguments and the saved instance state.
     */
    private static final String ID = "sub_id";

    private ViewPager pager;
    private ReceivePagerAdapter adapter;

    /**
     * Request taken from DataCache in onCreate; it is null when neither a TrReceive nor a
     * TrRequest is cached, which sends onViewCreated down the id-only path.
     */
    private TrRequest trRequestItem;
    private ImageView prevBtn;
    private ImageView nextBtn;

    /**
     * Id of the long request to fetch; without a cached request only a value above zero is
     * fetched, and it is replaced by the id parsed from the server response.
     */
    private long longReqId;

    /**
     * Packs reqId into the arguments under ID, so onCreate reads it with a -1 default instead of
     * taking it from the cached request's link.
     */
    public static ReceiveDetailPagerFragment newInstance(long reqId){
        ReceiveDetailPagerFragment f = new ReceiveDetailPagerFragment();

        Bundle args = new Bundle();
        args.putLong(ID, reqId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A cached TrReceive takes precedence: its embedded request is used, and the cached
        // TrRequest is looked up only when no receive is cached.
        TrReceive rcvItem = (TrReceive) DataCache.getInstance().get(TrReceive.class);

        if(rcvItem == null)
            this.trRequestItem = (TrRequest) DataCache.getInstance().get(TrRequest.class);
        else
            this.trRequestItem = rcvItem.getRequestItem();


        // Any arguments at all win over the link, so a Bundle without ID yields -1; with no
        // arguments and no link the field keeps its default of 0.
        if(getArguments() != null)
            this.longReqId = getArguments().getLong(ID, -1);
        else if(this.trRequestItem != null && this.trRequestItem.getTrRequestLink() != null)
            this.longReqId = this.trRequestItem.getTrRequestLink().getLongReqId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view is built in code: a full-size white frame whose children stack in add order, so
        // the loading indicator sits underneath the pager and the two arrows sit on top of it.
        FrameLayout root = new FrameLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(Color.WHITE);

        FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.loading_size_m),
                getResources().getDimensionPixelSize(R.dimen.loading_size_m));
        loadingParams.gravity = Gravity.CENTER;
        ProgressBar loading = new CustomLoading(getActivity());
        loading.setLayoutParams(loadingParams);
        root.addView(loading);

        pager = new ViewPager(getActivity());
        pager.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        pager.setId(R.id.pager);
        pager.setOnPageChangeListener(this);
        // The adapter gets the child fragment manager, so the fragments it manages belong to this
        // fragment rather than to the activity.
        adapter = new ReceivePagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        root.addView(pager);

        FrameLayout.LayoutParams controllerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        controllerParams.gravity = Gravity.CENTER_VERTICAL;

        // Each arrow is pinned to its side and centred vertically over the pager; the cast works
        // because initBottomButton gives it FrameLayout.LayoutParams.
        prevBtn = initBottomButton(getActivity());
        ((FrameLayout.LayoutParams)prevBtn.getLayoutParams()).gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        prevBtn.setImageResource(R.drawable.ic_swipe_left_arrow);
        root.addView(prevBtn);

        nextBtn = initBottomButton(getActivity());
        ((FrameLayout.LayoutParams)nextBtn.getLayoutParams()).gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;
        nextBtn.setImageResource(R.drawable.ic_swipe_right_arrow);
        root.addView(nextBtn);

        // Sets up page 0 while the adapter is still empty; the previous arrow is hidden, and the
        // title is left alone because the count is not above 1.
        setbottomController(0);
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the current id, which by now may be the one returned by the server, so a recreated
        // fragment can fetch the blocks again.
        outState.putLong(ID, this.longReqId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Saved state overrides the id chosen in onCreate, so after recreation the saved value is
        // the one fetched.
        if(savedInstanceState != null)
            this.longReqId = savedInstanceState.getLong(ID, -1);

        // A cached request decides the path; only without one does the id alone trigger a fetch,
        // and an id of 0 or -1 closes the screen.
        if(trRequestItem != null){
            if(trRequestItem.isLongTr())
                reqLongTrItems();
            else
                adapter.add(trRequestItem);
        }else{
            if(this.longReqId > 0){
                reqLongTrItems();
            }else
                NaviUtil.removeFragment(getActivity());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears every item already in the menu, so this screen shows no options.
        menu.clear();
    }

    @Override
    public void updateModelViews(BaseFeedItem item) {

    }

    @Override
    public void reqUpdateModel() {

    }

    @Override
    public String getTitle() {
        // setbottomController replaces this title with the same text plus a page counter once two
        // or more pages exist.
        return AppGlobalContainer.getLangSet("translate");
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    /**
     * Called repeatedly while the user drags, with the index of the leftmost visible page, so the
     * arrows and counter follow the swipe instead of waiting for it to settle.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        setbottomController(position);
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void reqLongTrItems(){

        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try{
                    final TrLongRequest item = new TrLongRequest();
                    // Parses the response as a received long request; any exception from parsing,
                    // adding or positioning is caught and logged below, and the pager is left as
                    // it was.
                    item.setModel(response, TrLongRequest.REQUEST_TYPE.RECEIVED);

                    // Adopts the server's id so that onSaveInstanceState stores it.
                    longReqId = item.getLongReqId();
                    adapter.addAll(item.getBlockItems());
                    if(trRequestItem != null) {
                        // Jumps without animation to the block index from the cached request's
                        // link; for example, index 2 of 4 shows the third block and the title ends
                        // in " (3/4)".
                        pager.setCurrentItem(trRequestItem.getTrRequestLink().getBlockIndex(), false);
                        setbottomController(trRequestItem.getTrRequestLink().getBlockIndex());
                    }
                }catch(Exception e){
                    LogUtil.e(TAG, e);
                }
            }
        };

        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException err) {
                // The callback can arrive after the fragment has left its activity, and then there
                // is nothing to toast on or to remove from.
                if(getActivity() != null) {
                    Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
                    NaviUtil.removeFragment(getActivity());
                }
            }
        };
        TrController.getLongTrItem(getActivity(), listener, errorListener, this.longReqId);
    }

    /**
     * Recomputes the page counter and arrow state for position; it runs at view creation, on every
     * scroll callback and after the fetch.
     */
    private void setbottomController(final int position){

        //네비게이션 바에 표시
        if(adapter.getCount() > 1){
            // Shown only with two or more pages; for example, position 1 of 3 gives the translate
            // text followed by " (2/3)".
            NaviUtil.setTitle(getActivity(), AppGlobalContainer.getLangSet("translate") + " (" + (position + 1) + "/" + adapter.getCount() + ")");
        }

        //이전버튼
        if(position == 0){
            prevBtn.setEnabled(false);
            prevBtn.setVisibility(View.GONE);
        }else{
            prevBtn.setEnabled(true);
            prevBtn.setVisibility(View.VISIBLE);
            // A new listener is attached on every call and captures this position, so a tap moves
            // exactly one page from the position last reported.
            prevBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position - 1);
                }
            });
        }
        //다음버튼
        if(position == adapter.getCount() - 1){
            nextBtn.setEnabled(false);
            nextBtn.setVisibility(View.GONE);
        }else{
            nextBtn.setEnabled(true);
            nextBtn.setVisibility(View.VISIBLE);
            nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position + 1);
                }
            });
        }
    }

    private ImageView initBottomButton(Context cxt){
        // 28dp converted to pixels for the screen density; the button is twice as tall as it is
        // wide, so 28dp by 56dp.
        final int IMAGE_WIDTH = UIUtil.getDpToPix(cxt, 28);

        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(IMAGE_WIDTH, IMAGE_WIDTH * 2);
        ImageView btn = new ImageView(cxt);
        btn.setLayoutParams(bottomParams);

        return btn;
    }

    @Override
    public void onBackPressed() {
        // Back closes this fragment through NaviUtil, which is given both the activity and this
        // fragment's root view.
        NaviUtil.removeFragment(getActivity(), getView());
    }
}
