/*
 * Shows the main screen as a ViewPager of tab fragments from BaseTabPagerAdapter, with a
 * SlidingTabLayout as its tab header. Selecting a page updates the activity title and the tracked
 * screen name. When the selected page is a DiscoveryListFragment, it also marks all current news
 * as read in the database. Listeners are placed on the NewsHelper and EventHelper singletons while
 * the view exists and are cleared in onDestroyView. A news load can switch the pager to the
 * discovery tab. Tab indices come from CodeBook enums, chosen by whether the user is a requester.
 */
package com.torberex.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.R;
import com.torberex.app.adapter.BaseTabPagerAdapter;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.News;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.discovery.DiscoveryListFragment;
import com.torberex.app.ui.discovery.news.NewsHelper;
import com.torberex.app.ui.event.EventHelper;
import com.torberex.app.util.DatabaseHelper;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.SlidingTabLayout;

import java.util.ArrayList;

public class BaseTabFragment extends AbsFragment {
    private static final String TAG = BaseTabFragment.class.getSimpleName();

    private BaseTabPagerAdapter mAdapter;
    private ViewPager mViewPager;
    private SlidingTabLayout mSlidingTabLayout;
    /**
     * Last page index reported by onPageSelected and only set there, so it stays 0 until the first
     * selection callback and is not reset by refreshViewPager.
     */
    private int mPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_pager, container, false);

        mAdapter = new BaseTabPagerAdapter(getChildFragmentManager());

        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.standard_half_padding));
        // Keeps up to two pages on each side of the current one alive, so nearby tab fragments
        // stay created and can be found through getRegisteredFragment.
        mViewPager.setOffscreenPageLimit(2);

        mSlidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.tabs);

        // Only non-requester users get this tab strip background; requesters keep the color from
        // the layout.
        if(!UserProfileModel.isRequester()){
            mSlidingTabLayout.setBackgroundColor(getResources().getColor(R.color.color_second_primary));
        }

        //커스텀 탭 레이아웃
        mSlidingTabLayout.setCustomTabView(R.layout.view_custom_tab_item,R.id.tab_img,R.id.tab_new );

        // The indicator is white for every position; the position argument is ignored.
        mSlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.white);
            }
        });

        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Holds the selected page when it is the discovery fragment, otherwise the role's
                // discovery tab code, so setNewsScroll always targets the discovery tab.
                int discoveryPosition;

                mPosition = position;
                getActivity().setTitle(mAdapter.getPageTitle(position));
                setScreenName(position);

                if(mAdapter.getRegisteredFragment(position) instanceof DiscoveryListFragment) {
                    discoveryPosition = position;
                    // Marks news as read before the tracker event is chosen. The event is
                    // Force_To_Discovery if NewsHelper still reports new news, otherwise
                    // To_Discovery.
                    readAllNews();

                    if(NewsHelper.getInstance().isNewNews()) {
                        Util.setGoogleTrackerEvent("News", "Click", "Force_To_Discovery");
                    } else {
                        Util.setGoogleTrackerEvent("News", "Click", "To_Discovery");
                    }
                } else {
                    if(UserProfileModel.isRequester()) {
                        discoveryPosition = CodeBook.MAIN_TAB_REQUEST.DISCOVERY.getCode();
                    } else {
                        discoveryPosition = CodeBook.MAIN_TAB_TRANSLATE.DISCOVERY.getCode();
                    }
                }

                // Does nothing if the discovery fragment has not been registered by the adapter
                // yet.
                setNewsScroll(discoveryPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mSlidingTabLayout.setViewPager(mViewPager);
        // The singleton keeps this anonymous listener, and with it this fragment, until
        // onDestroyView sets it back to null.
        NewsHelper.getInstance().setDataLoadListener(new NewsHelper.DataLoadListener() {
            @Override
            public void onLoad() {
                getNewNews();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, so the event listener can reach the activity when loading
        // ends.
        getEventData();
    }

    @Override
    public void onDestroyView() {
        // Clears both singleton listeners so that loads finishing after the view is gone do not
        // call back into this fragment.
        NewsHelper.getInstance().setDataLoadListener(null);
        EventHelper.getInstance().setDataLoadListener(null);
        super.onDestroyView();
    }

    private void getEventData(){
        // The listener is set before getData starts, so a load that finishes quickly still reaches
        // onLoad.
        EventHelper.getInstance().setDataLoadListener(new EventHelper.DataLoadListener() {
            @Override
            public void onLoad() {
                //이벤트 관련 화면으로 이동
                if(getActivity() == null) return;
                // Returns early above because the callback can arrive after the fragment has left
                // its activity.
                EventHelper.getInstance().showNewEvents(getActivity());
            }

            @Override
            public void onCompleteLoad() {

            }
        });
        EventHelper.getInstance().getData(getActivity());
    }

    //화면 진입 시에 기본화면 구글트레킹
    public void setScreenName(int postion){
        // Maps a page index to a tracker screen name for the user's role; any index other than the
        // two named tabs falls through to that role's discovery name.
        if(UserProfileModel.isRequester()){
            if(postion == CodeBook.MAIN_TAB_REQUEST.REQUEST.getCode()){
                Util.setGoogleTrakerScreen("REQ_List");

            }else if(postion == CodeBook.MAIN_TAB_REQUEST.FIND_TRANLATOR.getCode()){
                Util.setGoogleTrakerScreen("DTR_Search_Condition");

            }else{

                Util.setGoogleTrakerScreen("DSC_Requestor");

            }

        }else{
            if(postion == CodeBook.MAIN_TAB_TRANSLATE.TRANSLATE.getCode()){
                Util.setGoogleTrakerScreen("TR_List");

            }else if(postion == CodeBook.MAIN_TAB_TRANSLATE.STORE.getCode()){
                Util.setGoogleTrakerScreen("ST_List");

            }else{

                Util.setGoogleTrakerScreen("DSC_Translator");

            }
        }
    }

    public void changeFragment(){
        // Reuses the last selected index, so this only affects the page if that tab holds a
        // DiscoveryListFragment.
        setNewsScroll(mPosition);

    }

    private void setNewsScroll(int position) {
        // Both the adapter and a registered fragment at that index are required; otherwise the
        // call is a no-op.
        if(mAdapter == null || mAdapter.getRegisteredFragment(position) == null) return;
        if(mAdapter.getRegisteredFragment(position) instanceof DiscoveryListFragment) {
            ((DiscoveryListFragment) mAdapter.getRegisteredFragment(position)).setNewsWorking();
        }
    }

    //new 뉴스가 있을 때 발견화면으로 복귀
    public void getNewNews() {
        //Tab과 Adapter가 있을때만 작업
        if(mViewPager == null || mAdapter == null || getActivity() == null || UserProfileModel.isSignUp
                || (getActivity().getIntent() != null && getActivity().getIntent().getStringExtra("noti_type") != null)) return;

        // The guard above exits when the pager or activity is missing, during sign-up, or when the
        // activity's intent carries a noti_type extra.
        int discoveryPosition;
        if(UserProfileModel.isRequester()){
            discoveryPosition = CodeBook.MAIN_TAB_REQUEST.DISCOVERY.getCode();
        }else{
            discoveryPosition = CodeBook.MAIN_TAB_TRANSLATE.DISCOVERY.getCode();
        }

        if(NewsHelper.getInstance().isNewNews()) {
            // The pager switches to the discovery tab only while NewsHelper reports new news.
            mViewPager.setCurrentItem(discoveryPosition);

            // The loadComplete hook is attached only if the discovery fragment is already
            // registered, so that setNewsWorking runs after its data has loaded.
            if(mAdapter.getRegisteredFragment(discoveryPosition) instanceof DiscoveryListFragment) {
                final DiscoveryListFragment discoveryListFragment = (DiscoveryListFragment) mAdapter.getRegisteredFragment(discoveryPosition);
                discoveryListFragment.setDataLoadListener(new DiscoveryListFragment.DataLoadListener() {
                    @Override
                    public void loadComplete() {
                        discoveryListFragment.setNewsWorking();
                    }
                });
            }
        }
    }

    //최신 뉴스를 DB에 읽음 처리
    private void readAllNews() {
        // Each item in NewsHelper's list must be a News because of the cast below; an empty list
        // passes an empty id list to the database.
        ArrayList<Long> newsIds = new ArrayList<>();
        //읽음 처리 요청
        for(int i=0; i<NewsHelper.getInstance().getNewsItem().size(); i++) {
            newsIds.add(((News) NewsHelper.getInstance().getNewsItem().get(i)).getNewsId());
        }
        DatabaseHelper.getInstance().readAllNews(newsIds);
    }

    public int getTabPosition(){
        // Returns the page from the last selection callback, which can differ from mViewPager's
        // current item right after refreshViewPager.
        return mPosition;
    }

    @Override
    public void reqUpdateModel() {

    }

    @Override
    public void updateModelViews(BaseFeedItem model) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // The null check covers onResume running before onCreateView has built the adapter.
        if(mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getTitle() {
        // Needs onCreateView to have run first, because both mAdapter and mViewPager are null
        // before then.
        return String.valueOf(mAdapter.getPageTitle(mViewPager.getCurrentItem()));
    }

    @Override
    protected String getScreenName() {
        // Screen names for this fragment are reported per tab through setScreenName instead.
        return null;
    }

    /**
     * Removes existing fragments, builds a fresh adapter, and rebinds the tab layout so the tabs
     * match the new adapter; mPosition is left unchanged.
     */
    public void refreshViewPager(){
        if(getActivity() != null) {
            //fragment 삭제
            NaviUtil.removeAllFragment(getActivity());
            mAdapter = new BaseTabPagerAdapter(getChildFragmentManager());
            mViewPager.setAdapter(mAdapter);
            mSlidingTabLayout.setViewPager(mViewPager);
            //갱신 시 화면이름 갱신
            setScreenName(mViewPager.getCurrentItem());
        }
    }

    public void onChangedColor(int colorId) {
        if(mSlidingTabLayout != null) {
            // The argument goes straight to setBackgroundColor, so it must be a resolved color
            // value, not a resource id.
            mSlidingTabLayout.setBackgroundColor(colorId);
        }
    }

    public void updateTab(int position) {
        // Only tabs holding an AbsPullToRefreshFragment are refreshed; any other or unregistered
        // fragment is ignored.
        if(mAdapter.getRegisteredFragment(position) instanceof AbsPullToRefreshFragment) {
            ((AbsPullToRefreshFragment) mAdapter.getRegisteredFragment(position)).refreshListView();
        }
    }

    public void moveTab(int num) {
        mViewPager.setCurrentItem(num);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
