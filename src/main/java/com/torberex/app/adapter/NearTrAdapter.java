/*
 * Shows requests as a grid of square images whose side is the screen width divided by the column
 * count. A cell with a usable content URL loads its image and, on click, puts the request in
 * DataCache and opens its detail fragment; a cell without one is cleared and made unclickable, so
 * recycled cells never keep an old image or listener.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.torberex.app.model.TrRequest;
import com.torberex.app.ui.request.RequestDetailFragment;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NearTrAdapter extends AbsAdapter<TrRequest> {

    /**
     * Number of grid columns; must be non-zero because the cell size divides the screen width by
     * it.
     */
    private int numColumns;

    public NearTrAdapter(Context context, int numColumns) {
        super(context);
        this.numColumns = numColumns;
    }

    @Override
    public long getItemId(int position) {
        return feedItems.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TrRequest trRequestItem = feedItems.get(position);

        if (convertView == null) {
            // E.g. a 1080-pixel-wide screen with 3 columns gives 360 by 360 cells. The size is set
            // only when a cell is first created, so recycled cells keep it.
            int imgSize = UIUtil.getScreenWidth(context) / numColumns;
            ImageView iv = new ImageView(context);
            iv.setLayoutParams(new AbsListView.LayoutParams(imgSize, imgSize));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView = iv;
        }

        if (CharUtil.isValidString(trRequestItem.getContentUrl())) {
            ImageLoader.getInstance().displayImage(trRequestItem.getContentUrl(), (ImageView) convertView, ImageUtil.imgOptions);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataCache.getInstance().put(trRequestItem);
                    NaviUtil.addFragment(context, RequestDetailFragment.newInstance(trRequestItem.getReqId()));
                }
            });
        } else {
            // Cancels any load still pending for this recycled cell, so an image for the item it
            // showed before does not arrive later, then clears the image and click handling.
            ImageLoader.getInstance().cancelDisplayTask((ImageView) convertView);
            ((ImageView) convertView).setImageDrawable(null);
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
        }

        return convertView;
    }

    @Override
    public long getLastId() {
        // -1 when the list is empty.
        return getCount() <= 0 ? -1 : getLastItem().getId();
    }
}
