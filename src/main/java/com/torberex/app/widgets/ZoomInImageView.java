/*
 * Shows a bitmap in a popup over a mostly opaque black full-screen panel. The image can be
 * pinch-zoomed, with an optional bottom bar of download and share buttons. The constructor builds
 * the views from the anchor's context, and setBitmapImage supplies the image. show() then places
 * the popup at the centre.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torberex.app.R;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

public class ZoomInImageView extends PopView {

	public static final String TAG = ZoomInImageView.class.getSimpleName();

	private ZoomableImageView zoomableImageView;
	private RelativeLayout mainPan;
	private ImageView imgDownIV;
	private ImageView shareIV;
	private String shareTxt;
	private boolean canDownload;
	private Context context;

	public ZoomInImageView(View anchor, boolean canDownload) {
		super(anchor);
		context = anchor.getContext();
		this.canDownload = canDownload;
		initViews();
	}

	private void initViews() {

		mainPan = new RelativeLayout(context);
		mainPan.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mainPan.setBackgroundColor(Color.parseColor("#E8000000"));
		setContentView(mainPan);

		zoomableImageView = new ZoomableImageView(context);
		zoomableImageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mainPan.addView(zoomableImageView);

		initBottomViews();

	}

	/**
	 * Compares real display size with usable metrics size. For example, real 1080x1920 against
	 * metrics 1080x1794 gives sums of 3000 and 2874, which means true.
	 */
	public static boolean hasNavBar(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Point realPoint = new Point();
		Display display = wm.getDefaultDisplay();
		if (Build.VERSION.SDK_INT >= 17) {
			display.getRealSize(realPoint);
		} else if (Build.VERSION.SDK_INT >= 14) {
			display.getSize(realPoint);
		} else {
			display.getSize(realPoint);
		}
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels + metrics.widthPixels != realPoint.y + realPoint.x;
	}

	private void initBottomViews() {
		int STANDARD_HALP_PADDING = getContext().getResources().getDimensionPixelOffset(R.dimen.standard_half_padding);
		int ICON_SIZE = UIUtil.getDpToPix(context, 26);

		RelativeLayout.LayoutParams bottomPanParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		bottomPanParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Leave room for a soft navigation bar
		int resourceId = getContext().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
		if (resourceId > 0 && Util.isOverIceCream()) {
			boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
			boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
			KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
			if (!hasMenuKey && !hasBackKey) {
				bottomPanParams.setMargins(0, 0, 0, getContext().getResources().getDimensionPixelSize(resourceId));
			}
		}
		final LinearLayout bottomPan = new LinearLayout(context);
		bottomPan.setLayoutParams(bottomPanParams);
		bottomPan.setBackgroundColor(Color.parseColor("#A8000000"));

		LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ICON_SIZE, ICON_SIZE);
		btnParams.setMargins(STANDARD_HALP_PADDING, STANDARD_HALP_PADDING, STANDARD_HALP_PADDING, STANDARD_HALP_PADDING);
		// The download button saves the bitmap currently shown by the zoomable view, passing
		// bottomPan to ImageUtil.downloadImage.
		if (canDownload) {
			imgDownIV = new ImageView(context);
			imgDownIV.setLayoutParams(btnParams);
			imgDownIV.setImageResource(R.drawable.btn_image_download);
			imgDownIV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bitmap bitmap = zoomableImageView.getImageBitmap();
					ImageUtil.downloadImage(context, bitmap, bottomPan);
				}
			});
			bottomPan.addView(imgDownIV);
		}
		// The share button is added only if shareTxt is a valid string when the bar is built. A
		// weight-1 spacer before it pushes it to the right end.
		if(CharUtil.isValidString(shareTxt)){
			LinearLayout emptyPan = new LinearLayout(context);
			emptyPan.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1));
			bottomPan.addView(emptyPan);
			
			
			shareIV = new ImageView(context);
			shareIV.setLayoutParams(btnParams);
			shareIV.setImageResource(R.drawable.btn_image_share);
			bottomPan.addView(shareIV);
			shareIV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Util.shareWithText(v.getContext(), shareTxt);
				}
			});
		}
		// With no buttons, the bar is left out so that no empty strip appears.
		if (bottomPan.getChildCount() > 0) {
			mainPan.addView(bottomPan);
		}

	}

	@Override
	public void show() {

		// preShow from PopView runs first, before the window is displayed.
		preShow();

		int[] location = new int[2];

		anchor.getLocationOnScreen(location);

		// The popup is centred with zero offsets in the anchor's window.
		window.showAtLocation(anchor, Gravity.CENTER, 0, 0);

	}

	public void setBitmapImage(Bitmap bitmap) {
		zoomableImageView.setImageBitmap(bitmap);
	}

}
