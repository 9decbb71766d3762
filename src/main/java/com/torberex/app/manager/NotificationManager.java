/*
 * Turns server notifications into on-screen navigation and keeps the notification badge and
 * request tab current when a push arrives. processNotification picks a screen by notification
 * type: type 7 is routed again by page code in openDetailView, and type 8 goes through movePage,
 * which resets the navigation stack and switches tabs first. goNotificationContent and
 * updateNotificationContent fetch one notification by id through NotificationController and parse
 * the JSON into a Notification. The first then navigates; the second only refreshes the request
 * tab. processPush reacts to a live push by setting the static UserProfileModel flags, updating
 * the menu icon and showing the notification list.
 */
package com.torberex.app.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.NotificationController;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.main.BaseTabView;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.Commerce;
import com.torberex.app.model.Content;
import com.torberex.app.model.News;
import com.torberex.app.model.Notification;
import com.torberex.app.model.SimpleUser;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.TrRequest;
import com.torberex.app.model.Tweet;
import com.torberex.app.ui.add.SocialProfileView;
import com.torberex.app.ui.common.AbsActionBarFragmentActivity;
import com.torberex.app.ui.common.AbsDetailListView;
import com.torberex.app.ui.content.ContentDetailActivity;
import com.torberex.app.ui.mypage.MyPageActivity;
import com.torberex.app.ui.newsfeed.NewsView;
import com.torberex.app.ui.newsfeed.TweetDetailView;
import com.torberex.app.ui.notification.NotificationMainView;
import com.torberex.app.ui.request.AbsTrDetailView;
import com.torberex.app.ui.request.LongReceiveDetailPager;
import com.torberex.app.ui.request.LongTrRequestListView;
import com.torberex.app.ui.request.ReceiveDetailView;
import com.torberex.app.ui.request.RequestDetailView;
import com.torberex.app.ui.request.TrRequestFragment;
import com.torberex.app.ui.request.TrRequestType;
import com.torberex.app.ui.store.DealsDetailView;
import com.torberex.app.ui.store.QAPageView;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.TabUtil;
import com.torberex.app.util.Util;

import org.json.JSONObject;

/**
 * Stateless helper: every member is static, and the only field is the log tag, so callers pass the
 * activity and navigation controller on each call.
 */
public class NotificationManager {
	private static final String TAG = NotificationManager.class.getSimpleName();	
	
	/**
	 * Casts the target model to the class its type implies, so a model of another class throws
	 * ClassCastException; when reached from goNotificationContent, that is caught and only
	 * printed. Types matching no branch do nothing. Types 4 and 6 both open the request detail and
	 * differ only in the flag passed to setShouldShow.
	 */
	public static void processNotification(final Activity activity, final NaviController topNaviController, final Notification notiItem) {
		int type = notiItem.getNotiType();

		// Tweet-translator and follower pushes both carry a Tweet and open the same tweet detail.
		if(type == CodeBook.PUSH_TYPE.TYPE1_TWEET_TRANSLATOR.getCode() ||
			type == CodeBook.PUSH_TYPE.TYPE2_FOLLOWER.getCode()) {
			Tweet tweet = (Tweet)notiItem.getTargetModel();
			addTweetDetailView(activity, topNaviController, tweet);
			
		}	else if(type == CodeBook.PUSH_TYPE.TYPE3_RECEIVE_REQUEST.getCode()) {
			TrReceive received = (TrReceive)notiItem.getTargetModel();
			addReceiveDetailView(activity, topNaviController, received);
			
		} else if(type == CodeBook.PUSH_TYPE.TYPE4_RECEIVE_RESPONSE.getCode()) {
			TrRequest request = (TrRequest)notiItem.getTargetModel();
			addRequestDetailView(activity, topNaviController, request, false);
			
		} else if(type == CodeBook.PUSH_TYPE.TYPE5_RECEIVE_STORE_QNA.getCode()) {
			// The store Q&A type ignores the target model and always opens the Q&A page.
			addQAPage(activity, topNaviController);
			
		} else if(type == CodeBook.PUSH_TYPE.TYPE6_SELECTED_MY_RESPONSE.getCode()) {
			TrRequest request = (TrRequest)notiItem.getTargetModel();
			addRequestDetailView(activity, topNaviController, request, true);
			
		} else if(type == CodeBook.PUSH_TYPE.TYPE7_CONFIRM_NEWSFEED.getCode()) {
			// Newsfeed-confirm notifications are routed by the page code rather than the type, and
			// the same target model is handed over uncast.
			openDetailView(activity, notiItem, notiItem.getTargetModel(), topNaviController);
			
		} else if(type == CodeBook.PUSH_TYPE.TYPE8_MOVE_PAGE.getCode()) {
			movePage(activity, topNaviController, notiItem);
		}		
	}

	/**
	 * 푸시 수신 시 알림 아이콘을 갱신하고, 앱이 실행 중이 아니면 알림 목록을 보여준다
	 * */
	public static void processPush(final Activity activity, final NaviController navigation, 
			final int pushId, final int pushType, boolean isRunnigApp) {		
		// A push that arrives before the navigation has a root view is dropped entirely, including
		// the flag and icon updates below.
		if(navigation != null && navigation.getChildCount() > 0) {
			// Email validation only marks the profile verified and asks the request tab to refresh
			// its email state, passing -1 where other updates pass an item id.
			if(pushType == CodeBook.PUSH_TYPE.EMAIL_VALIDATION) {
				UserProfileModel.verified = true;
				TabUtil.requestUpdate(activity, CodeBook.MAIN_TAB.REQUEST.getCode() , CodeBook.UPDATE_CODE.EMAIL.getCode(), -1);
			} else {
				// The shared static flag is set before the icon setters read it. Only BaseActivity
				// and AbsActionBarFragmentActivity show the new-notification icon; other
				// activities just keep the flag.
				UserProfileModel.isNew = true;
				if(activity instanceof BaseActivity) {
					((BaseActivity) activity).setAccountMenuIcon(UserProfileModel.isNew);
				} else if(activity instanceof AbsActionBarFragmentActivity) {
					((AbsActionBarFragmentActivity) activity).setNotiMenuIcon(UserProfileModel.isNew);	
				}				

				// Only a response to the user's request triggers a network refresh of the request
				// tab's item.
				if(pushType == CodeBook.PUSH_TYPE.TYPE4_RECEIVE_RESPONSE.getCode()) {
					updateNotificationContent(activity, pushId);
				}

				// When the app was not already running, the notification list is shown. If one is
				// already on top, it is reused through setPushView instead of pushing a second
				// copy.
				if(!isRunnigApp) {
					int lastIndex = navigation.getChildCount() - 1;
					if(navigation.getChildAt(lastIndex) instanceof NotificationMainView) {
						NotificationMainView layout = (NotificationMainView) navigation.getChildAt(lastIndex);
						layout.setPushView(activity, pushId);
					} else {
						NotificationMainView layout = new NotificationMainView(activity, navigation, pushId);
						navigation.push(layout, false);
					}					
				}
			}
		} 
	}

	/**
	 * Asynchronous: navigation happens only in the Volley success callback after the detail
	 * arrives. Parse errors and network errors are only logged, so the user stays on the current
	 * screen.
	 */
	public static  void goNotificationContent(final Activity activity, final NaviController topNaviController, int notiID) {
		final Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(final String res) {
				try {
					final JSONObject jsonObject = new JSONObject(res);
					final Notification notification = new Notification();
					notification.setModel(jsonObject);

					processNotification(activity, topNaviController, notification);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		final Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(final VolleyError error) {
				final TorberexException exception = new TorberexException(error);
				Log.e(TAG, "error loadNotificationDetail : " + exception.getCode() + " , " + exception.getMessage());
			}
		};

		NotificationController.getNotificationDetail(activity, listener, errorListener, notiID);
	}

	/**
	 * Same detail request as goNotificationContent, but the result refreshes data through
	 * updateContent instead of opening a screen.
	 */
	public static void updateNotificationContent(final Activity activity, int notiID) {
		final Response.Listener<String> listener = new Response.Listener<String>() {

			@Override
			public void onResponse(final String res) {
				try {
					final JSONObject jsonObject = new JSONObject(res);
					final Notification notification = new Notification();
					notification.setModel(jsonObject);
					updateContent(activity, notification);

				} catch (Exception e) {
					e.printStackTrace();

				}

			}
		};

		final Response.ErrorListener errorListener = new Response.ErrorListener() {

			@Override
			public void onErrorResponse(final VolleyError error) {
				final TorberexException exception = new TorberexException(error);

				Log.e(TAG, "error loadNotificationDetail : " + exception.getCode() + " , " + exception.getMessage());
			}
		};

		NotificationController.getNotificationDetail(activity, listener, errorListener, notiID);
	}
	
	/**
	 * 요청탭의 받은 리스트 쪽에 표시 되는 디테일을 갱신함!
	 * 
	 * */
	private static void updateContent(final Activity activity, final Notification notification) {
		// Only BaseActivity owns the main view with the request tab, so pushes received in other
		// activities refresh nothing. Of the parsed notifications, only type 4 updates the tab,
		// keyed by the request's id.
		if(activity instanceof BaseActivity) {
			if(notification.getNotiType() == CodeBook.PUSH_TYPE.TYPE4_RECEIVE_RESPONSE.getCode()) {
				final TrRequest trRequest = (TrRequest) notification.getTargetModel();
				((BaseActivity)activity).getMainView().update(CodeBook.MAIN_TAB.REQUEST.getCode(), CodeBook.UPDATE_CODE.REQUEST.getCode(), (int)trRequest.getReqId());
			}
		} 
	}
	
	/**
	 * notiContent is the notification's target model, cast by page code. A TR_REQUEST page carries
	 * a TrReceive, and its wrapped request is opened, not the receive itself. Page codes with no
	 * branch do nothing.
	 */
	private static void openDetailView(final Activity activity, final Notification notiItem, final Object notiContent, final NaviController topNaviController) {
		int type = notiItem.getPage();
		
		if(type == CodeBook.NEWSFEED.SOCIALMEDIA.getCode()) {
			Tweet tweet = (Tweet)notiContent;
			addTweetDetailView(activity, topNaviController, tweet);
			
		} else if(type == CodeBook.NEWSFEED.CONTENT.getCode()) {
			Content contentItem = (Content) notiContent;
			addContentDetailView(activity, topNaviController, contentItem);
			
		} else if(type == CodeBook.NEWSFEED.DEALS.getCode()) {
			Commerce commerceItem = (Commerce) notiContent;
			addDealDetailView(activity, topNaviController, commerceItem);
		
		} else if(type == CodeBook.NEWSFEED.TR_REQUEST.getCode()) {
			TrReceive trReceived = (TrReceive) notiContent;
			addRequestDetailView(activity, topNaviController, trReceived.getRequestItem(), false);

		} else if(type == CodeBook.NEWSFEED.TR_RECEIVE.getCode()) {
			TrReceive trReceived = (TrReceive) notiContent;
			addReceiveDetailView(activity, topNaviController, trReceived);

		} else if(type == CodeBook.NEWSFEED.NEWS.getCode()) {
			News news = (News) notiContent;
			addNewsDetailView(activity, topNaviController, news);
			
		} else if(type == CodeBook.NEWSFEED.TR_RECEIVE.getCode()) {
			TrReceive trReceived = (TrReceive) notiContent;
			addReceiveDetailView(activity, topNaviController, trReceived);	

		}		
	}	

	/**
	 * Does nothing unless the notification asks to move. A page code other than -1 clears the
	 * stack back to its root before the tab switch, while -1 drops only the top view and never the
	 * root. The whole routing runs in a try block, so a failed cast or an unexpected top view is
	 * logged rather than thrown.
	 */
	private static void movePage(final Activity activity, final NaviController navigation, 
			final Notification notiItem) {		
		if(notiItem.isMovePage()) {				
			if(notiItem.getPage() != -1) {
				navigation.popAll();
				
			} else if(navigation.getChildCount() > 1) {
				navigation.pop();											
			}			

			// The tab switch happens even for page -1; only BaseActivity has tabs.
			if(activity instanceof BaseActivity) {
				((BaseActivity)activity).moveTabTo(notiItem.getPage());
			}
			
			try {
				if(notiItem.getTargetModel() != null && notiItem.getPage() == CodeBook.MAIN_TAB.NEWSFEED.getCode()) {
					Tweet tweet = (Tweet)notiItem.getTargetModel();
					// A tweet id of 0 or less means there is no single tweet, so the Twitter
					// profile is opened from the tweet's twitterId instead.
					if(tweet.getTweetId() <= 0) {
						addTweeterView(activity, navigation, tweet);
					} else {
						addTweetDetailView(activity, navigation, tweet);	
					}					
					
				} else if(notiItem.getPage() == CodeBook.MAIN_TAB.REQUEST.getCode()) {
					// This relies on the stack root, left on top by popAll, being a BaseTabView.
					// It then switches the request fragment's inner tabs to page1 and page2 before
					// a detail is pushed over it.
					if(activity instanceof BaseActivity) {
						BaseTabView baseTabView = (BaseTabView)navigation.getTopView();
						Fragment fragment = baseTabView.getCurTabFragment();
						if (fragment instanceof TrRequestFragment) {
							TrRequestFragment trRequestFragment = (TrRequestFragment)fragment;
							trRequestFragment.changeTab(notiItem.getPage1(), notiItem.getPage2());
						}
					}
					
					if(notiItem.getTargetModel() != null) {
						// page1 picks the side of the request tab. A receive without a request
						// link opens the regular detail, and one with a link opens the long
						// variant.
						if(notiItem.getPage1() == TrRequestType.TAB.REQUEST.getCode()) {	
							TrReceive trReceiveItem = (TrReceive)notiItem.getTargetModel(); 
							if(trReceiveItem.getTrRequestLink() == null) {
								addRequestDetailView(activity, navigation, trReceiveItem.getRequestItem(), false);
								
							} else {
								addLongRequestDetailView(activity, navigation, trReceiveItem.getRequestItem());									
							}

						} else if(notiItem.getPage1() == TrRequestType.TAB.TRANSLATE.getCode()) {	
							TrReceive trReceiveItem = (TrReceive)notiItem.getTargetModel(); 

							if(trReceiveItem.getTrRequestLink() == null) { 
								addReceiveDetailView(activity, navigation, trReceiveItem);
							} else {
								addLongReceiveDetailView(activity, navigation, trReceiveItem);
							}

						}
					}

				} else if(notiItem.getTargetModel() != null && notiItem.getPage() == CodeBook.MAIN_TAB.CONTENT.getCode()) {
					Content contentItem = (Content)notiItem.getTargetModel();
					// Content with a curator id above 0 opens nothing; the user is left on the
					// content tab.
					if(contentItem.getCuratorId() <= 0) {
						addContentDetailView(activity, navigation, contentItem);
					}

				} else if(notiItem.getTargetModel() != null && notiItem.getPage() == CodeBook.MAIN_TAB.STORE.getCode()) {
					Commerce commerceItem = (Commerce)notiItem.getTargetModel();
					addDealDetailView(activity, navigation, commerceItem);
	
				} else if(notiItem.getPage1() == CodeBook.SUB_TAB.ACCOUNT.getCode()) {		
					if(notiItem.getPage2() == CodeBook.ACCOUNT_MENU.POINTS.getCode()) {	
						Util.startPageActivityForResult(activity, CodeBook.ACTIVITY_REQUEST_CODE.POINT.getCode());
					} else {
						SimpleUser me = new SimpleUser();
						me.setMe();
						Intent intent = new Intent(activity, MyPageActivity.class);
						intent.putExtra("simple_user_item", me);
						activity.startActivityForResult(intent, CodeBook.ACTIVITY_REQUEST_CODE.MY_PAGE.getCode());										
						activity.overridePendingTransition(R.anim.anim_translate_from_right, R.anim.anim_translate_hold);
						
					}
				}
				
			} catch(Exception e) {
				Log.e(TAG, "movePage Exception:" + e.getMessage());
			}

		} 
	}

	private static void addTweeterView(final Activity activity, final NaviController topNavigation, final Tweet tweetItem) {
		SocialProfileView snsProfileView = new SocialProfileView(topNavigation, activity, tweetItem.getTwitterId());
		topNavigation.push(snsProfileView, false);
	}

	private static void addTweetDetailView(final Activity activity, final NaviController topNavigation, final Tweet tweetItem) {
		TweetDetailView socialMediaDetailView = new TweetDetailView(activity, topNavigation, null,
				tweetItem, AbsDetailListView.OPEN_TYPE.DETAIL);
		topNavigation.push(socialMediaDetailView, false);
	}

	/**
	 * Content opens as a separate activity instead of being pushed, so the navigation argument is
	 * not used. Only the content id is passed, and the hold animation on both sides means no slide
	 * is visible.
	 */
	private static void addContentDetailView(final Activity activity,final NaviController topNavigation, final Content contentItem) {
		Intent intent = new Intent(activity, ContentDetailActivity.class);

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("content_id", contentItem.getId());
		activity.startActivity(intent);

		activity.overridePendingTransition(R.anim.anim_translate_hold, R.anim.anim_translate_hold);
	}
	
	/**
	 * showRateOurApp goes straight to setShouldShow; processNotification sets it to true only for
	 * the selected-response type.
	 */
	private static void addRequestDetailView(final Activity activity,final NaviController topNavigation, final TrRequest request, boolean showRateOurApp) {
		RequestDetailView requestDetailView = new RequestDetailView(activity, topNavigation, 
				null, request, AbsTrDetailView.OPEN_TYPE.DETAIL);
		requestDetailView.setShouldShow(showRateOurApp);
		topNavigation.push(requestDetailView, false);
	}
	
	private static void addLongRequestDetailView(final Activity activity,final NaviController topNavigation, final TrRequest request) {
		LongTrRequestListView longRequestDetailView = new LongTrRequestListView(activity, 
				null, request, AbsTrDetailView.OPEN_TYPE.DETAIL, topNavigation);
		topNavigation.push(longRequestDetailView, false);
	}

	private static void addReceiveDetailView(final Activity activity, final NaviController topNavigation, final TrReceive received) {
		ReceiveDetailView receiveDetailView = new ReceiveDetailView(activity, topNavigation,
				null, received, AbsTrDetailView.OPEN_TYPE.DETAIL);
		topNavigation.push(receiveDetailView, false);
	}
	
	private static void addLongReceiveDetailView(final Activity activity, final NaviController topNavigation, final TrReceive received) {
		LongReceiveDetailPager receiveDetailView = new LongReceiveDetailPager(activity, topNavigation,
				null, received, AbsTrDetailView.OPEN_TYPE.DETAIL);
		topNavigation.push(receiveDetailView, false);
	}

	/**
	 * Only the product id is handed to the deals view, not the whole Commerce item.
	 */
	private static void addDealDetailView(Activity activity,final NaviController topNavigation, final Commerce commerceItem) {	
		DealsDetailView dealsDetailView = new DealsDetailView(activity, topNavigation, commerceItem.getProductId());
		topNavigation.push(dealsDetailView, false);
	}

	private static void addQAPage(final Activity activity, final NaviController topNavigation) {
		QAPageView qaPageView = new QAPageView(topNavigation, activity);
		topNavigation.push(qaPageView, false);
	}	
	
	/**
	 * The NewsView is never pushed; openDetailByType decides how the detail is shown.
	 */
	private static void addNewsDetailView(final Activity activity, final NaviController topNavigation, final News news) {
		NewsView newsView = new NewsView(activity, topNavigation, news, false);
		newsView.openDetailByType();
	}		

	/**
	 * 안읽은 푸시들을 모두 읽은 것으로 처리한다
	 * */
	public static void readAllNotification(final Context context) {
		final Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(final String response) {
			}
		};

		final Response.ErrorListener errorListener = new Response.ErrorListener() {

			@Override
			public void onErrorResponse(final VolleyError error) {
					final TorberexException exception = new TorberexException(error);
					Log.e(TAG, "error readNotification : " + exception.getCode() + " , " + exception.getMessage());
			}
		};

		try {			
			NotificationController.setReadAllNotification(context, listener, errorListener);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears every status-bar notification this app is showing, including those PushProcessor
	 * posts under their push-type ids.
	 */
	public static void cancelAllNotification(final Context context) {
		final android.app.NotificationManager notificationManager = (android.app.NotificationManager) 				
				context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();
	}
}
