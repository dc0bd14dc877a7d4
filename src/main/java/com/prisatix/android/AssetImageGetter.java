/*
 * Supplies drawables for images referenced in HTML text: each requested path is loaded from the
 * AssetManager through AndroidTools, and its bounds are scaled to the width and height fixed at
 * construction.
 */
package com.prisatix.android;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.text.Html;

final class AssetImageGetter implements Html.ImageGetter
{
    private final AssetManager assets;
    private final int width;
    private final int height;

    AssetImageGetter(AssetManager assets, int width, int height)
    {
        super();
        this.assets = assets;
        this.width = width;
        this.height = height;
    }

    @Override
	public final Drawable getDrawable(String filePath)
    {
        Drawable drawable = AndroidTools.loadDrawable(this.assets, filePath);
        AndroidTools.scaleDrawableBounds(drawable, this.width, this.height);
        return drawable;
    }
}
