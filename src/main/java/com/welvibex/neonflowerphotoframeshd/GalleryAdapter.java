/*
 * Supplies the gallery activity's image files to a Gallery widget. The count is the length of
 * imageFiles, and each position serves as its own item and id. Each call builds a new square
 * ImageView from the file and frames it with a themed background.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public final class GalleryAdapter extends BaseAdapter {

    final GalleryActivity activity;

    private Context context;

    // the frame background drawable res id
    private int frameBackgroundRes;

    public GalleryAdapter(GalleryActivity activity, Context context) {
        this.activity = activity;
        this.context = context;

        // Reads the first attribute of backgroundAttrs from the activity's theme, giving 0 when it
        // is unset; the TypedArray is recycled once read.
        TypedArray attrArray = activity.obtainStyledAttributes(StyleableAttrs.backgroundAttrs);
        this.frameBackgroundRes = attrArray.getResourceId(0, 0);
        attrArray.recycle();
    }

    /**
     * returns the number of items in image files array
     */
    @Override
    public final int getCount() {
        return activity.imageFiles.length;
    }

    /**
     * returns the position passed to it
     *
     * @param position
     */
    @Override
    public final Object getItem(int position) {
        return position;
    }

    /**
     * returns the position passed to it
     *
     * @param position
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        ImageView iv = new ImageView(context);

        try {
            // Both sides are screenWidth / 3 with integer division, so a width of 1080 gives a 360
            // by 360 cell.
            iv.setLayoutParams(new Gallery.LayoutParams(MainActivity.screenWidth / 3, MainActivity.screenWidth / 3));
            iv.setImageURI(Uri.fromFile(activity.imageFiles[position]));
            iv.setBackgroundResource(frameBackgroundRes);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
        } catch (Exception e) {
        }

        return iv;
    }

}
