/*
 * Shows the comments of one feed item and loads them from the server in pages of 20. init stores
 * the feed type, observer manager and feed item, attaches an empty adapter, adds a footer of up to
 * two gray placeholder rows and requests the first page with -1 as the starting id. The scroll
 * listener then requests the page after the last loaded comment's id once the last row is visible.
 * Each response removes the placeholder footer, parses the JSON into Comment objects, appends them
 * on the UI thread and reports them to the optional onListListener. Long-pressing one of the
 * signed-in user's own comments offers a delete dialog.
 */
package com.torberex.app.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.CommentController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.AbsFeedItem;
import com.torberex.app.model.Comment;
import com.torberex.app.model.LangSet;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CustomDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentListView extends ListView {

	private static final String TAG = "CommentListView";
	/**
	 * variables
	 */
	private CommentListAdapter adapter;
	/**
	 * Set only by the four-argument init; when present, its loading indicator is shown and hidden
	 * around requests, and paging waits while it reports loading.
	 */
	private AbsDetailListView parentView;

	/**
	 * Placeholder footer holding gray skeleton rows; it is removed on the first response or error.
	 */
	private LinearLayout emptyCommentView;
	/**
	 * feedType, obManager and feedItem are set by init and are used to build every load and delete
	 * request.
	 */
	private CodeBook.NEWSFEED feedType;
	private TwFeedObManager obManager;
	private AbsFeedItem feedItem;

	//callback function call when comment set complete
	private onListListener listListener;

	/**
	 * Becomes true once a page returns fewer than 20 items and is never cleared, so paging stops
	 * for the life of this view.
	 */
	private boolean isDone = false;
	/**
	 * Set only by scroll-triggered requests; the request sent from init does not set it, but its
	 * response or error still clears it.
	 */
	private boolean isRequesting = false;
	/**
	 * Must be an Activity: footer and item updates cast it to reach runOnUiThread, and a failed
	 * cast is caught and logged, so that update is skipped.
	 */
	private Context context;
	
	/**
	 * listener
	 */
	public interface onListListener {
		/**
		 * After a load it receives that page's size and list; after a delete it receives the
		 * remaining count and the adapter's whole list.
		 */
		void onComplete(int size, ArrayList<Comment> commentItems);
	}
	//--------------------------------------------------------------------------------------------------------------------
	//---------------------------------------------------Response---------------------------------------------------------
	//--------------------------------------------------------------------------------------------------------------------

	/**
	 * response listener
	 */
	private Response.Listener<String> commentGetlistener = 
			new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			if(parentView != null) {
				parentView.hideLoading();				
			}

			// Clearing the flag lets the next scroll to the bottom send another request; the
			// placeholder is removed on every response, not only the first.
			isRequesting = false;
			removeViewToFooter(emptyCommentView);

			ArrayList<Comment> commentItems = new ArrayList<Comment>();
			try {
				JSONArray jsonArr = new JSONArray(response);

				// Pages hold 20 items, so a shorter page is the last one.
				if (jsonArr.length() < 20) {
					isDone = true;	
				}

				// Each array element becomes one Comment parsed for this feed type, so the page
				// list has the same length as the array.
				for (int i = 0; i < jsonArr.length(); i++) {
					JSONObject jsonObj = jsonArr.getJSONObject(i);

					Comment commentItem = new Comment();
					commentItem.setModel(feedType,jsonObj);

					commentItems.add(commentItem);
				}

				addCommentItems(commentItems);

				//set listener
				if (listListener != null) {
					// Receives the raw array length, which matches commentItems.size() because
					// each element yields one Comment.
					listListener.onComplete(jsonArr.length(), commentItems);
				}

			} catch (JSONException e) {
				// On a parse error no items are added and the listener is not called, but
				// isRequesting is already cleared, so a later scroll can retry.
				e.printStackTrace();
			}
		}
	};

	//error listener
	private Response.ErrorListener errorListener = 
			new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			if(parentView != null) {
				parentView.hideLoading();				
			}

			// Same cleanup as a successful response, with isDone left unchanged, so the next
			// scroll to the bottom retries the same page.
			isRequesting = false;
			removeViewToFooter(emptyCommentView);

			TorberexException exception = new TorberexException(error);
			exception.printError("CommentListView");
		}
	};

	//--------------------------------------------------------------------------------------------------------------------
	//---------------------------------------------------Constructor----------------------------------------------------
	//--------------------------------------------------------------------------------------------------------------------

	/**
	 * @description 생성자.
	 *
	 * @param context
	 */
	public CommentListView(Context context) {
		this(context, null);
	}


	/**
	 * @description 생성자.
	 *
	 * @param context
	 * @param attrs
	 */
	public CommentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		// Created empty here; init fills it with zero, one or two skeleton rows.
		emptyCommentView = new LinearLayout(context);
		emptyCommentView.setOrientation(LinearLayout.VERTICAL);
	}

	//--------------------------------------------------------------------------------------------------------------------
	//------------------------------------------------------INIT--------------------------------------------------------
	//--------------------------------------------------------------------------------------------------------------------

	/**
	 * @description init
	 *
	 * @param feedType
	 * @param obManager
	 * @param feedItem
	 */
	public void init(CodeBook.NEWSFEED feedType, TwFeedObManager obManager, AbsFeedItem feedItem) {
		// Leaves parentView unset, so no loading indicator is shown and paging is held back only
		// by isRequesting.
		this.feedType = feedType;
		this.obManager = obManager;
		this.feedItem = feedItem;

		// A zero cache color hint and a transparent background let whatever lies behind the list
		// show through while it scrolls.
		setCacheColorHint(0);
		setBackgroundColor(0x00000000);

		// Any failure during setup is logged, leaving the list without requests or a scroll
		// listener.
		try {
			// The adapter has to exist before any footer change, because each footer runnable
			// calls adapter.notifyDataSetChanged().
			adapter = new CommentListAdapter(context);
			setAdapter(adapter);

			//기존에 달린 comment가있는경우 보여줌
			if (feedItem.getCommentCnt() > 0) {
				//첫번째 아이템
				emptyCommentView.addView(makeAheadCommentView(0));
			}
			// The second placeholder is added only when there are at least two comments; for
			// example, a count of 5 gives two rows, 1 gives one row and 0 gives none.
			if (feedItem.getCommentCnt() > 1) {
				//두번째 아이템
				emptyCommentView.addView(makeAheadCommentView(1));
			}
			addViewToFooter(emptyCommentView);


			//comment list load
			CommentController.getCommentItems(context, 
					feedType, 
					commentGetlistener, 
					errorListener,  
					feedItem.getId(),
					feedItem.getSubId(),
					20, 
					-1);
			
			// Installed after the first request is sent; until that response fills the adapter,
			// getLastCommentItem returns null, so the listener does not page.
			setOnScrollListener(getScrollListener());
		} catch (Exception e) {
			Log.e(TAG, "init Error : " + e.getMessage());
		}
	}


	/**
	 * @description init
	 *
	 * @param absListView
	 * @param feedType
	 * @param obManager
	 * @param feedItem
	 */
	public void init(AbsDetailListView absListView, CodeBook.NEWSFEED feedType, TwFeedObManager obManager, AbsFeedItem feedItem) {
		// This variant requires a non-null absListView: showLoading is called on it directly, and
		// a NullPointerException there is caught and logged, skipping the first request and the
		// scroll listener.
		this.parentView = absListView;
		this.obManager = obManager;
		this.feedType = feedType;
		this.feedItem = feedItem;

		try {
			adapter = new CommentListAdapter(context);
			setAdapter(adapter);

			//기존에 달린 comment가있는경우 보여줌
			if (feedItem.getCommentCnt() > 0) {
				//첫번째 아이템
				emptyCommentView.addView(makeAheadCommentView(0));
			}
			if (feedItem.getCommentCnt() > 1) {
				//두번째 아이템
				emptyCommentView.addView(makeAheadCommentView(1));
			}
			addViewToFooter(emptyCommentView);


			// Shown before the first request, so the parent shows progress until the response or
			// error handler hides it.
			parentView.showLoading();

			//comment list load
			CommentController.getCommentItems(context, 
					feedType, 
					commentGetlistener, 
					errorListener,  
					feedItem.getId(),
					feedItem.getSubId(),
					20, 
					-1);
			
			setOnScrollListener(getScrollListener());
		} catch (Exception e) {
			Log.e(TAG, "init Error : " + e.getMessage());
		}
	}


	/**
	 * @description row view 생성
	 *
	 * @param position
	 * @return LinearLayout
	 */
	@SuppressWarnings("deprecation")
	private LinearLayout makeAheadCommentView(final int position)
	{
		// Builds a gray skeleton row from the comment row layout: the name and content views get
		// fixed boxes and a light gray fill and carry no text.
		final int INNER_PADDING = (int) getResources().getDimension(R.dimen.standard_padding);

		LinearLayout rowView = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.comment_row, null);

		// Top padding applies only to position 0 so stacked rows do not double the gap; the
		// adapter's getView uses the same rule.
		rowView.setPadding(INNER_PADDING,
				position == 0 ? INNER_PADDING : 0, 
						INNER_PADDING, INNER_PADDING);

		TextView nameTxt = (TextView) rowView.findViewById(R.id.comment_name_txt);
		ImageView profileIV = (ImageView) rowView.findViewById(R.id.comment_profile_iv);
		TextView contentTxt = (TextView) rowView.findViewById(R.id.comment_content_txt);

		profileIV.setBackgroundResource(R.color.gray_light_pressed);

		// The name box is 50 dp wide and 10 dp tall with a 10 dp bottom margin; the content box
		// below it is 120 dp by 10 dp.
		LinearLayout.LayoutParams nameTxtParams = new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 50),UIUtil.getDpToPix(context, 10));
		nameTxtParams.setMargins(0, 0, 0, UIUtil.getDpToPix(context, 10));
		nameTxt.setLayoutParams(nameTxtParams);
		nameTxt.setBackgroundResource(R.color.gray_light_pressed);

		LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 120),UIUtil.getDpToPix(context, 10));
		contentTxt.setLayoutParams(contentParams);
		contentTxt.setBackgroundResource(R.color.gray_light_pressed);

		return rowView;
	}


	/**
	 * @description 외부에서 onListListener()를 셋해줌
	 * 
	 * @param listener
	 */
	public void setOnListListener(onListListener listener) {
		this.listListener = listener;
	}


	//--------------------------------------------------------------------------------------------------------------------
	//-------------------------------------------------------UI---------------------------------------------------------
	//--------------------------------------------------------------------------------------------------------------------

	/**
	 * @description listview 내부 레이아웃 조절
	 */
	@Override
	protected void layoutChildren() {
		try {
			// Any exception thrown while laying out children is swallowed, so the list keeps its
			// previous layout instead of propagating the error.
			super.layoutChildren();
		} catch (Exception e) {}
	}


	/**
	 * @description listview FooterView에 add 
	 *
	 * @param view
	 */
	synchronized public void addViewToFooter(final View view)
	{
		// The footer change and the adapter refresh are posted to the UI thread through the
		// Activity; a failure to cast or post is only logged.
		try {
			((Activity)context).runOnUiThread(new Runnable() {
				public void run() {
					addFooterView(view);
					adapter.notifyDataSetChanged();
				}
			});
		}
		catch (Exception e) {
			Log.e(TAG, "addViewToFooter Error : " + e.getMessage());
		}
	}


	/**
	 * @description removeViewFromFooter
	 *
	 * @param view
	 */
	synchronized public void removeViewToFooter(final View view)
	{
		// The removal is posted to the UI thread in the same way as addViewToFooter, followed by
		// an adapter refresh.
		try {
			((Activity)context).runOnUiThread(new Runnable() {
				public void run() {
					removeFooterView(view);
					adapter.notifyDataSetChanged();
				}
			});
		}
		catch (Exception e) {
			Log.e(TAG, "removeViewToFooter Error : " + e.getMessage());
		}
	}


	/**
	 * @description addViewToHeader
	 *
	 * @param view
	 */
	synchronized public void addViewToHeader(final View view)
	{
		// The header is added on the UI thread, followed by an adapter refresh.
		try {
			((Activity)context).runOnUiThread(new Runnable() {
				public void run() {
					addHeaderView(view);
					adapter.notifyDataSetChanged();
				}
			});
		}
		catch (Exception e) {
			Log.e(TAG, "addViewToHeader Error : " + e.getMessage());
		}
	}


	/**
	 * @description comment add
	 *
	 * @param newComentItem
	 */
	synchronized public void addCommentItem(final Comment newComentItem)
	{
		// A single comment is inserted at the top of the list, index 0, by the adapter on the UI
		// thread.
		try {
			((Activity)context).runOnUiThread(new Runnable() {
				public void run() {
					adapter.setCommentItem(newComentItem);
				}
			});
		}
		catch (Exception e) {
			Log.e(TAG, "addCommentItem Error : " + e.getMessage());
		}
	}


	/**
	 * @description comments add
	 *
	 * @param newCommentItmes
	 */
	synchronized public void addCommentItems(final ArrayList<Comment> newCommentItmes)
	{
		// A loaded page is appended to the end of the adapter's list, on the UI thread.
		try {
			((Activity)context).runOnUiThread(new Runnable() {
				public void run() {
					adapter.setCommentItems(newCommentItmes);
				}
			});
		}
		catch (Exception e) {
			Log.e(TAG, "addCommentItems Error : " + e.getMessage());
		}
	}

	//--------------------------------------------------------------------------------------------------------------------
	//---------------------------------------------------Gadget---------------------------------------------------------
	//--------------------------------------------------------------------------------------------------------------------
	/**
	 * @description listview scrolling listener
	 * 
	 * @return OnScrollListener
	 */
	private OnScrollListener getScrollListener() {
		return new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				// One past the last visible row; for example, first 15 plus 6 visible gives 21,
				// which equals a total of 21, so the list is at its bottom.
				int lastItem = firstVisibleItem + visibleItemCount;

				//리스트가 다 로딩 된 후 스크롤압 할때
				//parentView가 있는 경우, parentView가 로딩중이 아니라면 로딩할수있음				
				//parentView가 없는경우는 로딩 할 수 있음.
				if (!isRequesting && ((parentView != null && !parentView.isLoading()) || parentView == null)) {
					//서버에서 네트워킹이 완료되어서 새로운 목록이 들어왔는지 계속 체크 함
					if(!isDone && adapter.getLastCommentItem() != null) {
						//화면상 리스트의 맨 아래로 스크롤 된 경우 = if (x&y == 뷰의크기)
						if(lastItem == totalItemCount) {
							if(parentView != null) {
								parentView.showLoading();								
							}

							// Set before the request so repeated onScroll calls at the same bottom
							// position send no duplicates; the next 20 items are requested after
							// the id of the last loaded comment.
							isRequesting = true;
							//post comment load
							CommentController.getCommentItems(context, 
									feedType, 
									commentGetlistener, 
									errorListener,  
									feedItem.getId(),
									feedItem.getSubId(),
									20, 
									adapter.getLastCommentItem().getCommentId());
						}
					}					
				}
			}
		};
	}

	//--------------------------------------------------------------------------------------------------------------------
	//----------------------------------ListViewAdapter für CommentListView-------------------------------------------------
	//--------------------------------------------------------------------------------------------------------------------
	public class CommentListAdapter extends BaseAdapter {

		private static final String TAG = "CommentListAdapter";

		/**
		 * variables
		 */
		private Context context;
		/**
		 * Single new comments go to index 0 and loaded pages go to the end, so the last element is
		 * the paging cursor.
		 */
		private ArrayList<Comment> commentItems;

		private int INNER_PADDING;


		/**
		 * @description 생성자.
		 *
		 * @param context
		 */
		public CommentListAdapter(Context context) {
			this.context = context;
			commentItems = new ArrayList<Comment>();

			INNER_PADDING = (int) getResources().getDimension(R.dimen.standard_padding);
		}



		/**
		 * @description row view 생성
		 *
		 * @param position
		 * @param convertView
		 * @param parent
		 * @return View
		 */
		@SuppressWarnings("deprecation")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A recycled convertView is reused when given; otherwise the row is inflated against
			// the parent without being attached to it.
			View rowView = convertView;

			if (rowView == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(R.layout.comment_row, parent, false);
			}

			// Padding is reset on every call because a recycled row may have been laid out at
			// position 0 earlier.
			rowView.setPadding(INNER_PADDING, position == 0 ? INNER_PADDING : 0, INNER_PADDING, INNER_PADDING);

			final ImageView profileIV = (ImageView) rowView.findViewById(R.id.comment_profile_iv);
			final TextView nameTxt = (TextView) rowView.findViewById(R.id.comment_name_txt);
			final TextView contentTxt = (TextView) rowView.findViewById(R.id.comment_content_txt);
			final TextView createdTimeTxt = (TextView) rowView.findViewById(R.id.comment_created_time_txt);

			//get current item
			final Comment commentItem = commentItems.get(position);


			//seting images
			ImageAware imageAware = new ImageViewAware(profileIV, false);

			// The default profile drawable is set as the background when loading starts and
			// cleared once a bitmap arrives, so on failure the default stays behind the image
			// view.
			ImageLoader.getInstance().displayImage(
					ImageUtil.getProfilePhotoUrlByType(commentItem.getUserSimple().getPhotoUrl()), 
					imageAware,
					ImageUtil.getProfileRoundImageOptions(context),
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(final String imageUri, View view) {
							super.onLoadingStarted(imageUri, view);
							profileIV.setBackgroundResource(R.drawable.profile_default);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							profileIV.setBackgroundResource(0);
						}
					});

			nameTxt.setText(commentItem.getUserSimple().getName());
			contentTxt.setText(commentItem.getContent());
			createdTimeTxt.setText(Util.getLocalizedDateFormat(commentItem.getCreateDate()));

			// delete comment event (by long click comment)
			rowView.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					doDeleteComment(position);
					// Returning false leaves the long click unconsumed.
					return false;
				}
			});

			return rowView;
		}


		/**
		 * @description delete comment
		 *
		 * @param position
		 */
		private void doDeleteComment(final int position) {

			//if it is mine, then delete.
			if(UserProfileModel.userID == commentItems.get(position).getUserSimple().getId()) {
				// The Comment object is captured now, so the later removal targets this object
				// even if positions have shifted by the time the server responds.
				final Comment targetItem = commentItems.get(position);

				// Button order matters: index 0 is delete and index 1 is cancel, which matches the
				// switch on which.
				CharSequence[] btnNames = {
						AppGlobalContainer.getLangSet("delete"), 
						AppGlobalContainer.getLangSet("cancel")};

				DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						//delete
						case 0:
							Response.Listener<String> listener = 
							new Response.Listener<String>() {
								@Override
								public void onResponse(String response) {
									// Seting is processing, close dialog
									if(parentView != null) {
										parentView.hideLoading();
									}
									// Removes the comment captured when the dialog was opened, and
									// only after the server confirms the deletion.
									commentItems.remove(targetItem);
									notifyDataSetChanged();

									if (listListener != null) {
										// Unlike a page load, this passes the full remaining count
										// and the adapter's whole list.
										listListener.onComplete(commentItems.size(), commentItems);
									}

									if (obManager != null) {
										// Pushes the feed item's total, one less, to observers of
										// the feed item.
										obManager.setTempCommentCount(obManager.getTempCommentCount() - 1);
										obManager.notifyObservers();
									}
								}
							};

							Response.ErrorListener errorListener = new Response.ErrorListener() {

								@Override
								public void onErrorResponse(VolleyError error) {
									if(parentView != null) {
										parentView.hideLoading();
									}

									TorberexException exception = new TorberexException(error);
									// Unlike the load error handler, this shows the localized
									// network error using the context.
									exception.printError(context, TAG, LangSet.getNetworkError());
								}
							};

							if(parentView != null) {
								parentView.showLoading();
							}

							// The delete request identifies the comment by the feed item's id and
							// sub id plus the comment id.
							CommentController.deleteComment(
									context, 
									feedType, 
									listener,
									errorListener, 
									feedItem.getId(),
									feedItem.getSubId(),
									commentItems.get(position).getCommentId());
							break;
							//cancel
						case 1:
							// Cancel only closes the dialog; nothing is sent.
							dialog.dismiss();
							break;
						default:
							break;
						}
					}
				};
				
				CustomDialog.showActionDialog(context, btnNames, listener);
			}
		}


		@Override
		public int getCount() {
			return commentItems.size();
		}

		@Override
		public Comment getItem(int position) {
			return commentItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the item id.
			return position;
		}


		/**
		 * @description comments set
		 * 
		 * @param newCommentItmes
		 */
		public void setCommentItems(ArrayList<Comment> newCommentItmes) {
			commentItems.addAll(newCommentItmes);

			notifyDataSetChanged();
		}

		/**
		 * @description comment set
		 * 
		 * @param commentItem
		 */
		public void setCommentItem(Comment commentItem) {
			commentItems.add(0,commentItem);

			notifyDataSetChanged();
		}

		/**
		 * @description get latest comment
		 *
		 * @return Comment
		 */
		public Comment getLastCommentItem() {
			// Returns null when the list is empty; the scroll listener reads null as nothing
			// loaded yet and does not page.
			return commentItems.size() == 0 ? null : commentItems.get(commentItems.size() - 1);
		}

	}


}
