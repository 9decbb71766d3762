/*
 * Loads a remote image into an ImageView through Glide, cropped to a circle, with a round default
 * profile picture shown while loading and when loading fails.
 */
package com.torberex.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torberex.app.R;
import com.torberex.app.util.transformations.CropCircleTransformation;

public class ImageLoader {
    public static final String TAG = ImageLoader.class.getSimpleName();

    public static void cropCircle(Context ctx, ImageView iv, String url) {
        Glide.with(ctx)
                .load(url)
                .placeholder(getDefaultDrawable(ctx))
                .error(getDefaultDrawable(ctx))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new CropCircleTransformation(ctx))
                .into(iv);
    }

    private static Drawable getDefaultDrawable(Context ctx) {
        Bitmap bitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.profile_default);
        RoundedBitmapDrawable roundedBitmapDrawable =
                RoundedBitmapDrawableFactory.create(ctx.getResources(), bitmap);
        // A corner radius of half the bitmap's width turns a square image into a circle; a 200
        // pixel wide bitmap gets radius 100, and integer division gives 100 for 201 as well.
        roundedBitmapDrawable.setCornerRadius(bitmap.getWidth() / 2);
        roundedBitmapDrawable.setAntiAlias(true);

        return roundedBitmapDrawable;
    }

}
