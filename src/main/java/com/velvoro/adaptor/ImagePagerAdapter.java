/*
 * Supplies ViewPager pages, one per gallery item, each showing an image decoded from the item's
 * Base64 string. When the gallery list is empty, getCount falls back to the length of
 * image_static. In that case instantiateItem inflates the pages without setting any image. Each
 * page is the inflated pager_item view, which also serves as the key the pager passes back to
 * isViewFromObject and destroyItem.
 */
package com.velvoro.adaptor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.velvoro.R;
import com.velvoro.model.Gallery;

import java.io.ByteArrayInputStream;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    Context context;
    int[] image_static;
    LayoutInflater mLayoutInflater;
    List<Gallery> images;

    public ImagePagerAdapter(Context context, List<Gallery> images, int[] image_static) {
        this.context = context;
        this.images = images;
        this.image_static = image_static;

        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        if (images.size()>0){
            return images.size();
        }else {
            return image_static.length;
        }

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast requires the root of pager_item to be a LinearLayout; any other root throws
        // ClassCastException here.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
        if (images.size() > 0) {
            // Decoding runs each time the pager instantiates a page; no bitmap is cached between
            // instantiations.
            loadImage(images.get(position).getImage(), imageView);
        }
        container.addView(itemView);
        return itemView;
    }

    // Decode Base64 String into Bitmap
    public void loadImage(String encodedImage, ImageView imageView) {

        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which the catch
            // logs. If the bytes are not a decodable image, decodeStream returns null and the
            // ImageView is left without a bitmap.
            byte[] decodedByteArray = Base64.decode(encodedImage, Base64.DEFAULT);
            Bitmap imgBmp = BitmapFactory.decodeStream(new ByteArrayInputStream(decodedByteArray));
            imageView.setImageBitmap(imgBmp);
         } catch (Exception e) {
            Log.e("ImagePagerAdapter", "Failed to decode gallery image", e);
        }

    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned as the page key.
        container.removeView((LinearLayout) object);
    }

}
