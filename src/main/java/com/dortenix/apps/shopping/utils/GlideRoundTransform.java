/*
 * A Glide bitmap transformation that first centre-crops to the target size, then rounds the
 * corners by a radius fixed in pixels when the object is made. Its cache key, equals and hashCode
 * all depend only on that radius, so Glide can reuse cached results across instances that have the
 * same radius.
 */
package com.dortenix.apps.shopping.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

/** Centre-crops the picture and rounds its corners by the given number of dp. */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.dortenix.apps.shopping.utils.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // Converts dp to pixels once. At density 2, 8 dp gives a radius of 16 px.
        radius = Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners on the final output edges, not on a bitmap that
        // is scaled later.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Adding the radius to the key keeps disk-cached images with different radii apart.
        // CHARSET is Glide's Key charset.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Must agree with hashCode and the disk key, because Glide's memory cache compares
        // transformations with these.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(ID.hashCode(), Util.hashCode(radius));
    }
}
