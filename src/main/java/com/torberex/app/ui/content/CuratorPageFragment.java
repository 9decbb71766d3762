/*
 * Shows a curator profile with a follow button, post and fan counters, and one pager page listing
 * the curator's content. The curator is taken from DataCache if present; otherwise it is fetched
 * by id in onActivityCreated via reqUpdateModel. updateModelViews binds a Curator to the header
 * and wires the follow button. Following is optimistic: clickFollow flips the button and adjusts
 * the fan count at once, sends the request, then overwrites both with the server's values.
 * isLikeLoading ignores further taps until a response or error arrives.
 */
package com.torberex.app.ui.content;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.ContentController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.Curator;
import com.torberex.app.ui.common.AbsOverlayFragment;
import com.torberex.app.ui.common.AbsProfileFragment;
import com.torberex.app.ui.common.media.MediaFactory;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.ImageLoader;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AbsCustomBtn;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CuratorPageFragment extends AbsProfileFragment {
	/**
	 * True from the moment a follow request is sent until its response or error arrives, or until
	 * the next rebind clears it. While true, taps on the follow button are ignored.
	 */
	private boolean isLikeLoading;
	/**
	 * The id is set from the arguments, then replaced by a cached Curator's id, by saved state, or
	 * by a later rebind.
	 */
	private long curatorId;
	private AbsCustomBtn followBtn, postView, followView;
	private ArrayList<AbsOverlayFragment> fragmentItems;
	private Curator curatorItem;

	public static final String TAG = CuratorPageFragment.class.getSimpleName();

	public static CuratorPageFragment newInstance(long id) {
		CuratorPageFragment fragment = new CuratorPageFragment();
		Bundle bundle = new Bundle();
		bundle.putLong("id", id);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	protected String getScreenName() {
		return "CU_Profile";
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		if (bundle != null) {
			curatorId = bundle.getLong("id", -1);
		}

		// Whatever Curator the shared cache returns takes precedence over the argument id.
		curatorItem = (Curator) DataCache.getInstance().get(Curator.class);
		if (curatorItem != null) {
			curatorId = curatorItem.getId();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putLong("id", curatorId);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initView runs before onActivityCreated, so the content page is created with the id known
		// after onCreate.
		initView(getActivity());

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A restored id only affects the fetch below; the already created content page keeps the
		// id it was given.
		if (savedInstanceState != null) {
			curatorId = savedInstanceState.getLong("id", -1);
		}

		// A cached curator is shown without a request; otherwise the profile is fetched by id.
		if (curatorItem != null) {
			updateViews(curatorItem);
		} else {
			reqUpdateModel();
		}
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		// Posted to this thread's queue with a 50 ms delay, so the menu is cleared after this
		// callback and the caller's menu setup have returned.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				menu.clear();
			}
		}, 50);
	}

	private void initView(Context context) {

		followBtn = new AbsCustomBtn(context);
		followBtn.setBtnName(AppGlobalContainer.getLangSet("follow"));
		followBtn.setBtnPressedName(AppGlobalContainer.getLangSet("following"));
		followBtn.setTxtColor(R.color.white);
		followBtn.setTxtPressedColor(R.color.white);
		followBtn.setBackgroundResId(R.drawable.custom_btn_white_round);
		followBtn.setBackgroundPressedResId(R.drawable.custom_btn_torberex_round);
		followBtn.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_micro));
		followBtn.setPadding(UIUtil.getDpToPix(context, 15), UIUtil.getDpToPix(context, 8), UIUtil.getDpToPix(context, 15), UIUtil.getDpToPix(context, 8));
		followBtn.build();
		((LinearLayout.LayoutParams) followBtn.getLayoutParams()).setMargins(0, (int) getResources().getDimension(R.dimen.basic_inner_padding), 0, 0);

		addViewToTopPan(followBtn);

		postView = new AbsCustomBtn(context);
		postView.setBtnName(AppGlobalContainer.getLangSet("posts"));
		postView.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_small));
		postView.setPadding(0, 0, 0, 0);
		postView.build();
		postView.enableRightBorder();

		addViewToBottomPan(postView);

		followView = new AbsCustomBtn(context);
		followView.setBtnName(AppGlobalContainer.getLangSet("fan"));
		followView.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_small));
		followView.setPadding(0, 0, 0, 0);
		followView.build();

		addViewToBottomPan(followView);

		fragmentItems = new ArrayList<>();
		// The single page receives curatorId as it is at this moment; later changes to the field
		// do not reach it.
		fragmentItems.add(CuratorPageContentsFragment.newInstance(0, curatorId));

		addViewsToPager(fragmentItems);
	}

	private void clickFollow(long curatorId) {
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String jsonStr) {
				try {
					JSONObject curatorObj = new JSONObject(jsonStr);
					// Missing fields fall back to 0 fans and not following.
					int followCnt = curatorObj.optInt("follow_cnt", 0);
					boolean isFollowing = curatorObj.optBoolean("following");

					// curatorItem is set here, because the click that leads to this call is wired
					// only in updateModelViews after that method assigns it.
					curatorItem.setFollow(isFollowing);
					curatorItem.setFollowCnt(followCnt);

					isLikeLoading = false;

					curatorItem.setFollowCnt(followCnt);

					followView.update(followCnt);
					// The server's values replace the optimistic state set before the request.
					followBtn.updateState(-1, isFollowing);

					if (onDataChangeListener != null) {
						onDataChangeListener.onChanged(curatorItem);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError err) {
				isLikeLoading = false;
				TorberexException exception = new TorberexException(err);
				exception.printError(TAG);
			}
		};

		if (!isLikeLoading) {
			// The flag is passed as it was before the toggle below.
			ContentController.followCurator(getActivity(), listener, errorListener, followBtn.isAttended(), curatorId);
			isLikeLoading = true;

			followBtn.setAttended(!followBtn.isAttended());
			followBtn.update();

			// Optimistic count, for example 10 fans while not following. A tap marks the button
			// attended and shows 11, while a tap while following shows 9.
			followView.update((followBtn.isAttended()) ? followView.getCount() + 1 : followView.getCount() - 1);
		}
	}

	@Override
	public void updateModelViews(BaseFeedItem model) {
		// Null and non-Curator models are ignored.
		if (model == null) {
			return;
		}
		if (model instanceof Curator) {
			curatorItem = (Curator) model;
			curatorId = curatorItem.getId();
			updateViews(curatorItem.getName(), "", curatorItem.getDesc());
			ImageLoader.cropCircle(getContext(), profileImg, curatorItem.getProfileImgItem().getMediaUrl());
			
			MediaFactory.loadImage(getActivity(), profileBgImg, curatorItem.getImageItem().getMediaUrl(),false);
			followBtn.updateState(-1, curatorItem.isFollow());
			postView.update(curatorItem.getPostCnt());
			followView.update(curatorItem.getFollowCnt());
			// Rebinding clears the guard, so a new tap can send a request even if an earlier one
			// has not yet answered.
			isLikeLoading = false;

			followBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Reads the curatorId field at click time, so it uses the id from the latest
					// binding.
					clickFollow(curatorId);
				}
			});
		}
	}

	@Override
	public void reqUpdateModel() {
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String jsonStr) {
				try {
					JSONObject curatorObj = new JSONObject(jsonStr);
					Curator curator = new Curator();
					curator.setModel(curatorObj);

					updateViews(curator);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError err) {

				// Wrapped because the fragment may no longer be attached when the error arrives.
				// In that case getActivity() returns null, and the exception is logged instead of
				// being thrown.
				try {
					TorberexException exception = new TorberexException(err);
					exception.printError(TAG);
					Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
					// On a failed load the toast is shown and the back stack is popped, which
					// leaves this screen.
					getActivity().getSupportFragmentManager().popBackStack();

				} catch (Exception e) {
					LogUtil.e(TAG, e);
				}
			}
		};

		ContentController.getCurator(getActivity(), listener, errorListener, curatorId);
	}
}
