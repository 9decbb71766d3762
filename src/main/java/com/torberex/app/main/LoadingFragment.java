/*
 * Shows the startup splash: a background, a logo with a subtitle, and a pulsing loading label,
 * while onActivityCreated loads the global language data and then tries automatic sign-in.
 * showSignView later stops the pulse and cross-fades the label into a sign-up/sign-in panel. In
 * debug builds it also shows a grid of server buttons, which write the chosen API host to
 * preferences and to APIController. The language code travels from newInstance through the
 * arguments and saved state into AppGlobalContainer.load. The fields holding views are only set
 * once onCreateView has run.
 */
package com.torberex.app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.api.APIController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.manager.LoginManager;
import com.torberex.app.ui.login.LoginFragment;
import com.torberex.app.util.DatabaseHelper;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public class LoadingFragment extends Fragment {
	/**
	 * Log tag that showSignView passes to LogUtil when it catches an exception.
	 */
	private static final String TAG = LoadingFragment.class.getSimpleName();

	/**
	 * serverBtn stays null unless debug mode is on, because only setSelectSeverView fills it.
	 */
	private Button singUpBtn, singInBtn, serverBtn[];

	/**
	 * Kept so that showSignView and onDestroyView can cancel the endless fade started in
	 * onCreateView.
	 */
	private ObjectAnimator loadingAni;
	private RelativeLayout signPan;
	private LinearLayout severPan;

	private TextView loadingTxt;
	/**
	 * The same duration drives each cycle of the loading pulse and the single cross-fade in
	 * showSignView.
	 */
	private static final int FADE_IN_OUT_MS = 2000;

	/**
	 * Labels of the debug server buttons; the array index is the button index used by both host
	 * switches below, so the order must match those switches.
	 */
	private String[] serverName = {"DEV1", "DEV2", "STAGING", "C_HTTP", "C_HTTPS", "F_HTTP", "F_HTTPS"};

	/**
	 * The language code is stored in the arguments so that onSaveInstanceState and
	 * onActivityCreated can read it back after the fragment is recreated.
	 */
	public static LoadingFragment newInstance(String langCode) {
		LoadingFragment fragment = new LoadingFragment();

		Bundle args = new Bundle();
		args.putString("lang_code", langCode);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		String langCode = getArguments().getString("lang_code");

		// A fragment whose arguments lack the key saves "en" instead of null.
		if(langCode == null) {
			langCode = "en";
		}

		outState.putString("lang_code", langCode);

		super.onSaveInstanceState(outState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Views are built in code against the activity context, so this needs the fragment to be
		// attached.
		Context context = getActivity();

		int INNER_PADDING = context.getApplicationContext().getResources()
				.getDimensionPixelSize(R.dimen.standard_padding);

		// main panel
		FrameLayout.LayoutParams matchParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

		FrameLayout mainPan = new FrameLayout(context);
		mainPan.setLayoutParams(matchParams);
		mainPan.setBackgroundColor(Color.BLACK);

		// bg img
		ImageView backImg = new ImageView(context);
		backImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
		backImg.setLayoutParams(matchParams);

		BitmapFactory.Options options = new BitmapFactory.Options();
		// A sample size of 4 decodes the background at a quarter of its width and height, which is
		// one sixteenth of the pixels, and CENTER_CROP then scales it to fill the screen.
		options.inSampleSize = 4;

		Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.bg4, options);

		backImg.setImageBitmap(bg);
		mainPan.addView(backImg);

		// logo panel
		FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// The extra bottom margin (action height plus padding) lifts the centred logo block above
		// the bottom area used by the loading text and the sign panel.
		logoParams.setMargins(INNER_PADDING, 0, INNER_PADDING, getResources().getDimensionPixelSize(R.dimen.action_default_height) + INNER_PADDING);
		logoParams.gravity = Gravity.CENTER;

		LinearLayout logoPan = UIUtil.makeLinearLayout(context);
		logoPan.setLayoutParams(logoParams);
		logoPan.setGravity(Gravity.CENTER);

		mainPan.addView(logoPan);

		// logo icon
		ImageView logoImg = new ImageView(context);

		// The logo is half the screen wide and a quarter high, a 2:1 box; for example, a 1080 px
		// wide screen gives 540 by 270 px.
		FrameLayout.LayoutParams logoImgParams = new FrameLayout.LayoutParams(UIUtil.getScreenWidth(context) * 3 / 6, UIUtil.getScreenWidth(context) * 3 / 12);
		logoImgParams.gravity = Gravity.CENTER;

		logoImg.setLayoutParams(logoImgParams);
		logoImg.setBackgroundResource(BaseApplication.isChinaMode ? R.drawable.title_logo_china : R.drawable.title_logo);
		logoPan.addView(logoImg);

		// logo sub title
		TextView logoTxt = new TextView(context);

		FrameLayout.LayoutParams logoTxtParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		logoTxtParams.topMargin = INNER_PADDING * 2;

		logoTxt.setLayoutParams(logoTxtParams);
		logoTxt.setGravity(Gravity.CENTER);
		logoTxt.setTextColor(Color.WHITE);
		logoTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getApplicationContext().getResources()
				.getDimension(R.dimen.font_medium));

		// In China mode a fixed Chinese subtitle replaces the string resource; the loading text
		// below does the same.
		logoTxt.setText(BaseApplication.isChinaMode ? "全球互助翻译平台" : context.getApplicationContext().getResources()
				.getString(R.string.logo_sub_title));
		logoPan.addView(logoTxt);

		// loading text
		FrameLayout.LayoutParams logoTxtParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		logoTxtParams1.bottomMargin = INNER_PADDING * 2;
		logoTxtParams1.gravity = Gravity.BOTTOM;

		loadingTxt = new TextView(context);
		loadingTxt.setLayoutParams(logoTxtParams1);
		loadingTxt.setGravity(Gravity.CENTER);
		loadingTxt.setTextColor(Color.WHITE);
		loadingTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getApplicationContext().getResources()
				.getDimension(R.dimen.font_medium));

		loadingTxt.setText(BaseApplication.isChinaMode ? "加载中.." : context.getResources().getString(R.string.loading));
		mainPan.addView(loadingTxt);

		// The text fades in from 0 to 1 over FADE_IN_OUT_MS and jumps back to 0 each cycle. It
		// runs until showSignView or onDestroyView cancels it.
		loadingAni = ObjectAnimator.ofFloat(loadingTxt, "alpha", 0f, 1f);
		loadingAni.setDuration(FADE_IN_OUT_MS);
		loadingAni.setRepeatCount(ValueAnimator.INFINITE);
		loadingAni.setRepeatMode(ValueAnimator.RESTART);
		loadingAni.start();

		// signin/signup panel
		setSignView(context, mainPan);

		// server selection panel
		setSelectSeverView(context, mainPan);

		// store banner for China release
		if(Util.isChinaRelease() && !getResources().getString(R.string.store_name).equals("others")) {
			setLogoView(context, mainPan);
		}

		return mainPan;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// A saved state takes priority over the arguments, so a recreated fragment reloads the
		// same language that was saved earlier.
		String langCode = getArguments().getString("lang_code");

		if (savedInstanceState != null) {
			langCode = savedInstanceState.getString("lang_code");
		}

		// Automatic sign-in is only attempted once the global container reports that loading
		// succeeded; no failure path is handled here.
		AppGlobalContainer.load(getActivity(), langCode, new AppGlobalContainer.Listener() {
			@Override
			public void onSuccess() {
				LoginManager.getInstance().signInAuto(getActivity());
			}
		});
	}

	/**
	 * Adds a small banner, 24 dp high, in the top-right corner. The drawable is chosen by matching
	 * the store_name resource against fixed names.
	 */
	private void setLogoView(Context context, FrameLayout mainPan) {
		int margin = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_half_padding);

		// logo view
		FrameLayout.LayoutParams logoImgParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, UIUtil.getDpToPix(context, 24));
		logoImgParams.setMargins(margin, margin, margin, margin);

		logoImgParams.gravity = Gravity.RIGHT | Gravity.TOP;

		ImageView logoImg = new ImageView(context);
		logoImg.setLayoutParams(logoImgParams);
		logoImg.setScaleType(ImageView.ScaleType.FIT_END);

		if(getResources().getString(R.string.store_name).equals("jinli"))
			logoImg.setImageResource(R.drawable.banner_jinli);
		else if(getResources().getString(R.string.store_name).equals("360"))
			logoImg.setImageResource(R.drawable.banner_360);
		else if(getResources().getString(R.string.store_name).equals("sogou"))
			logoImg.setImageResource(R.drawable.banner_sogou);
		else if(getResources().getString(R.string.store_name).equals("huawei"))
			logoImg.setImageResource(R.drawable.banner_huawei);
		else if(getResources().getString(R.string.store_name).equals("wandoujia"))
			logoImg.setImageResource(R.drawable.banner_wandoujia);
		else if(getResources().getString(R.string.store_name).equals("lenovo"))
			logoImg.setImageResource(R.drawable.banner_lenovo);
		else if(getResources().getString(R.string.store_name).equals("baidu"))
			logoImg.setImageResource(R.drawable.banner_baidu);
		else if(getResources().getString(R.string.store_name).equals("ppuctaobao"))
			logoImg.setImageResource(R.drawable.banner_pp);
		else if(getResources().getString(R.string.store_name).equals("tencent"))
			logoImg.setImageResource(R.drawable.banner_yingyongbao);

		mainPan.addView(logoImg);
	}

	private void setSignView(Context context, FrameLayout mainPan){
		FrameLayout.LayoutParams signPanParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		signPanParams.bottomMargin = context.getApplicationContext().getResources()
				.getDimensionPixelSize(R.dimen.standard_padding);
		signPanParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

		signPan = new RelativeLayout(context);
		signPan.setLayoutParams(signPanParams);
		// INVISIBLE rather than GONE keeps the panel's layout size, so it can be faded in with
		// alpha without moving anything.
		signPan.setVisibility(View.INVISIBLE);
		mainPan.addView(signPan);

		// The thin divider is centred in the panel; giving it an id lets the two buttons lay out
		// to its left and right.
		RelativeLayout.LayoutParams dividerParam = new RelativeLayout.LayoutParams(
				UIUtil.getDpToPix(context, 0.5), UIUtil.getDpToPix(context, 18));
		dividerParam.addRule(RelativeLayout.CENTER_IN_PARENT);

		View divider = new View(context);
		divider.setId(R.id.sign_divider);
		divider.setLayoutParams(dividerParam);
		divider.setBackgroundColor(context.getResources().getColor(R.color.border));
		signPan.addView(divider);

		// These labels come from AppGlobalContainer as it is when the view is built; showSignView
		// sets them again later.
		singUpBtn = makeSignButton(context, AppGlobalContainer.getLangSet("signup"));
		RelativeLayout.LayoutParams singUpParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		singUpParam.addRule(RelativeLayout.LEFT_OF, R.id.sign_divider);
		singUpBtn.setLayoutParams(singUpParam);

		// Flag 1 opens LoginFragment for sign-up and flag 0 for sign-in.
		singUpBtn.setOnClickListener(getOnClickListener(1));
		signPan.addView(singUpBtn);

		singInBtn = makeSignButton(context, AppGlobalContainer.getLangSet("signin"));
		RelativeLayout.LayoutParams singInParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		singInParam.addRule(RelativeLayout.RIGHT_OF, R.id.sign_divider);
		singInBtn.setLayoutParams(singInParam);

		singInBtn.setOnClickListener(getOnClickListener(0));
		signPan.addView(singInBtn);
	}

	private void setSelectSeverView(Context context, FrameLayout mainPan){
		// In non-debug builds this method does nothing, leaving serverBtn and severPan null.
		if(BaseApplication.isDebugMode) {
			int INNER_PADDING = context.getApplicationContext().getResources()
					.getDimensionPixelSize(R.dimen.standard_half_padding);

			serverBtn = new Button[serverName.length];

			for(int i = 0; i < serverName.length; i++) {
				serverBtn[i] = makeServerBtn(context, i);
			}

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			params.bottomMargin = INNER_PADDING * 6;
			params.gravity = Gravity.BOTTOM;

			severPan = new LinearLayout(context);
			severPan.setLayoutParams(params);
			severPan.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
			severPan.setOrientation(LinearLayout.VERTICAL);
			severPan.setVisibility(View.GONE);
			mainPan.addView(severPan);

			LinearLayout server1stPan = new LinearLayout(context);
			server1stPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			server1stPan.setOrientation(LinearLayout.HORIZONTAL);
			severPan.addView(server1stPan);

			// The first row takes buttons 0 to 2 and the second row 3 to 6, so the seven entries
			// of serverName each get exactly one slot.
			server1stPan.addView(serverBtn[0]);
			server1stPan.addView(serverBtn[1]);
			server1stPan.addView(serverBtn[2]);

			LinearLayout server2ndPan = new LinearLayout(context);
			server2ndPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			server2ndPan.setOrientation(LinearLayout.HORIZONTAL);
			severPan.addView(server2ndPan);

			server2ndPan.addView(serverBtn[3]);
			server2ndPan.addView(serverBtn[4]);
			server2ndPan.addView(serverBtn[5]);
			server2ndPan.addView(serverBtn[6]);

			// Applies the stored host (or the default when none is stored) to APIController and
			// marks its button. This replaces the enabled states that makeServerBtn set from
			// server_id.
			setServerSettings(BaseApplication.oriPref.getString("host_name", "https://www.app-host.example/api/1.1"));
		}
	}

	private Button makeServerBtn(Context context, final int indexId){
		int INNER_PADDING = context.getApplicationContext().getResources()
				.getDimensionPixelSize(R.dimen.standard_half_padding);

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
		params.setMargins(INNER_PADDING/2, 0, INNER_PADDING/2, INNER_PADDING);

		Button button = new Button(context);
		button.setLayoutParams(params);
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_micro));
		button.setTextColor(context.getApplicationContext().getResources().getColor(R.color.txt_white_alpha));
		button.setBackgroundResource(R.drawable.torberex_btn_white_circle_low_trans_enabled);
		// A disabled button marks the active server; this first guess is based on the server_id
		// preference.
		button.setEnabled(preferences.getInt("server_id", 0) != indexId ? true : false);
		button.setGravity(Gravity.CENTER);
		button.setText(serverName[indexId]);
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(BaseApplication.isDebugMode){
					String hostName;

					// Maps button index to host. Index 6 and any other value fall to the default
					// host, which is also the fallback in setSelectSeverView.
					switch(indexId){
						case 0:
							hostName = "http://dev1.example:5080/api/1.1";
							break;
						case 1:
							hostName = "http://dev2.example:5080/api/1.1";
							break;
						case 2:
							hostName = "http://staging.example:5080/api/1.1";
							break;
						case 3:
							hostName = "http://www.mirror-host.example:12824/api/1.1";
							break;
						case 4:
							hostName = "https://www.mirror-host.example:12443/api/1.1";
							break;
						case 5:
							hostName = "http://www.app-host.example:12824/api/1.1";
							break;
						default:
							hostName = "https://www.app-host.example/api/1.1";
							break;
					}

					// commit writes synchronously, so the new host is stored before the cached
					// data is reset below.
					BaseApplication.oriPref.edit().putString("host_name", hostName).commit();

					// Zeroes the two language update timestamps in loginPref and clears the
					// database when the host is switched.
					BaseApplication.loginPref.edit().putLong("langlist_updated_time", 0L).commit();
					BaseApplication.loginPref.edit().putLong("langset_updated_time", 0L).commit();
					DatabaseHelper.getInstance().onClear();

					setServerSettings(hostName);
				}
			}
		});

		return button;
	}

	/**
	 * Sets the API host, then maps the host string back to a button index. For example, the index
	 * 3 host yields 3, so button 3 is disabled and the other six are enabled. Any unmatched
	 * string, including the default host, selects button 6. Only debug paths call this, because it
	 * reads serverBtn.
	 */
	private void setServerSettings(String hostName){
		APIController.setServerHost(hostName);
		int btnIndex;

		switch(hostName){
			case "http://dev1.example:5080/api/1.1":
				btnIndex = 0;
				break;
			case "http://dev2.example:5080/api/1.1":
				btnIndex = 1;
				break;
			case "http://staging.example:5080/api/1.1":
				btnIndex = 2;
				break;
			case "http://www.mirror-host.example:12824/api/1.1":
				btnIndex = 3;
				break;
			case "https://www.mirror-host.example:12443/api/1.1":
				btnIndex = 4;
				break;
			case "http://www.app-host.example:12824/api/1.1":
				btnIndex = 5;
				break;
			default:
				btnIndex = 6;
				break;
		}

		int li = serverBtn.length;
		for(int i=0; i<li; i++){
			if(i==btnIndex){
				serverBtn[i].setEnabled(false);
			}else{
				serverBtn[i].setEnabled(true);
			}
		}
	}

	/**
	 * The cast fails with a ClassCastException if the fragment sits in any activity other than
	 * AppIntroActivity.
	 */
	private OnClickListener getOnClickListener(final int flag) {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				((AppIntroActivity) getActivity()).addFragment(LoginFragment.newInstance(flag));
			}
		};
	}

	/**
	 * Transparent buttons with only horizontal padding, so the two labels read as text on each
	 * side of the divider.
	 */
	private Button makeSignButton(Context context, String text) {
		int INNER_PADDING = context.getApplicationContext().getResources()
				.getDimensionPixelSize(R.dimen.standard_padding);

		Button button = new Button(context);
		button.setPadding(INNER_PADDING, 0, INNER_PADDING, 0);
		button.setBackgroundColor(Color.TRANSPARENT);
		button.setTextColor(Color.WHITE);
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getApplicationContext()
				.getResources().getDimension(R.dimen.font_medium));
		button.setText(text);

		return button;
	}

	/**
	 * Cancels the loading pulse, refreshes the button labels from the language set current at this
	 * call, then fades the loading text out while the sign panel fades in over FADE_IN_OUT_MS with
	 * linear timing. If it is called before onCreateView, the null view fields throw, and the
	 * catch below only logs the error.
	 */
	public void showSignView() {
		try {
			if(loadingAni != null && loadingAni.isRunning()) {
				loadingAni.cancel();
			}

			singUpBtn.setText(AppGlobalContainer.getLangSet("signup"));
			singInBtn.setText(AppGlobalContainer.getLangSet("signin"));

			signPan.setVisibility(View.VISIBLE);

			final AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.setDuration(FADE_IN_OUT_MS);
			animatorSet.setInterpolator(new LinearInterpolator());

			animatorSet.play(ObjectAnimator.ofFloat(loadingTxt, "alpha", 1f, 0f))
			.with(ObjectAnimator.ofFloat(signPan, "alpha", 0f, 1f));

			animatorSet.start();

			// severPan exists only in debug mode, which is why it is shown under the same flag it
			// was built with.
			if(BaseApplication.isDebugMode){
				severPan.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			LogUtil.e(TAG, e);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		// The infinite repeat would otherwise keep animating a TextView whose view hierarchy is
		// being torn down.
		if(loadingAni != null) {
			loadingAni.cancel();
		}
		super.onDestroyView();
	}
}
