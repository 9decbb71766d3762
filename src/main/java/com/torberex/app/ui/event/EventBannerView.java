/*
 * A banner card that shows one Event's title, date and background image, and runs the event when
 * tapped. The constructor sizes the view and inflates its child views into itself. updateViews
 * fills in the text, then waits for the image view's first layout so its size is known before the
 * image is loaded and scaled to fit it. Each click creates an EventManager and passes it the
 * clicked view and the event id.
 */
package com.torberex.app.ui.event;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.manager.EventManager;
import com.torberex.app.model.Event;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.UIUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class EventBannerView extends LinearLayout implements iViewUpdate<Event> {
    private static final String TAG = EventBannerView.class.getSimpleName();

    private Event eventItem;

    private LinearLayout bannerPan;

    private ImageView bgIV;
    private TextView titleTV;
    private TextView dateTV;
    private ProgressBar loading;

    public EventBannerView(Context context) {
        super(context);

        // Height is one third of the screen width, for example 1080 px wide gives a 360 px banner,
        // and there is a 10 dp gap below.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, UIUtil.getScreenWidth(context)/3));
        ((LayoutParams)getLayoutParams()).setMargins(0, 0, 0, UIUtil.getDpToPix(context, 10));

        setBackgroundColor(getResources().getColor(R.color.gray_light_pressed));

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.view_event_banner, this);

        bannerPan = (LinearLayout) layout.findViewById(R.id.event_banner_pan);

        bgIV = (ImageView) layout.findViewById(R.id.event_top_banner_img);
        titleTV = (TextView) layout.findViewById(R.id.event_top_banner_title);
        dateTV = (TextView) layout.findViewById(R.id.event_top_banner_date);
        loading = (ProgressBar) layout.findViewById(R.id.event_top_banner_loading);
    }

    @Override
    public void updateViews(Event model) {
        eventItem = model;

        // The spinner is made invisible before loading starts, and set to GONE once the image
        // arrives.
        loading.setVisibility(View.INVISIBLE);

        titleTV.setText(eventItem.getBannerTitle());
        dateTV.setText(eventItem.getBannerDate());

        // The image's target size comes from bgIV, whose width and height are known only after
        // layout. The load therefore waits for the next global layout.
        bgIV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so each updateViews call loads the image only once.
                bgIV.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                ImageLoader.getInstance().displayImage(eventItem.getBannerImgUrl(), bgIV, new SimpleImageLoadingListener(){
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        loading.setVisibility(View.GONE);

                        // The bitmap is stretched to the view's exact width and height, without
                        // keeping its aspect ratio, and without filtering since the last argument
                        // is false.
                        Bitmap b = Bitmap.createScaledBitmap(loadedImage, bgIV.getWidth(), bgIV.getHeight(), false);
                        bgIV.setImageBitmap(b);
                    }
                });
            }
        });

        // The listener keeps the event object it was given here, and a later updateViews replaces
        // it with one for the new event.
        bannerPan.setOnClickListener(getClickListener(eventItem));
    }

    @Override
    public void reqUpdateModel() {


    }

    private OnClickListener getClickListener(final Event eventItem){
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventManager eventManager = new EventManager(getContext());
                eventManager.processEvent(v, eventItem.getId());
            }
        };
    }
}
