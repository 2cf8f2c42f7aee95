/*
 * Loads an image URL into an ImageView through Glide as a center-cropped bitmap and caches it on
 * disk with DiskCacheStrategy.ALL.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoader {

  private Context context;

  /**
   * The context given here scopes every Glide request made by load2.
   */
  public ImageLoader(Context context) {
    this.context = context;
  }

  public void load2(String url, ImageView imageView) {
    Glide.with(context).load(url).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
  }
}
