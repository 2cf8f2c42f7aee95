/*
 * Handles the response of a request for encyclopedia entries. It picks out the entries whose
 * recommend flag is 1 into the fragment's recommendList. It then fills the fragment's first two
 * featured slots (title text, image and click listener) from that list's first two elements. The
 * click listeners it installs hold this subscriber and read recommendList through it when tapped,
 * so they rely on the list keeping its order.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garretro.hm.hmyouzhu.R;

import java.util.List;

import app.net.ApiObserver;

class BaiKeDataSubscriber extends ApiObserver {

    final BaiKeFragment fragment;
    BaiKeDataSubscriber(BaiKeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        // A null response leaves the fragment untouched. In a non-null list each element is cast,
        // so all of them must be BeanBaiKe.
        List t = (List) data;
        if (t == null) {
            return;
        }
        // Recommended entries are appended in response order; with flags 1, 0, 1 the first and
        // third entries fill slots one and two.
        int i = 0;
        while (i < t.size()) {
            if (((BeanBaiKe) t.get(i)).recommend == 1) {
                fragment.recommendList.add((BeanBaiKe) t.get(i));
            }
            i++;
        }
        // With no recommended entry, get(0) throws, the catch prints the trace and both slots stay
        // as they were; with exactly one, the size check skips the second slot.
        try {
            if (fragment.recommendList.get(0) != null) {
                fragment.tv1.setText(fragment.recommendList.get(0).name);
                // Loads the image as a center-cropped bitmap into iv1, caching on disk and showing
                // the placeholder until it arrives.
                Glide.with(fragment.getContext()).load(fragment.recommendList.get(0).img).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_placeholder).into(fragment.iv1);
                fragment.iv1.setOnClickListener(new FirstItemClickListener(this));
            }
            if (fragment.recommendList.size() > 1 && fragment.recommendList.get(1) != null) {
                fragment.tv2.setText(fragment.recommendList.get(1).name);
                Glide.with(fragment.getContext()).load(fragment.recommendList.get(1).img).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_placeholder).into(fragment.iv2);
                fragment.iv2.setOnClickListener(new SecondItemClickListener(this));
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Transport failures and API errors are ignored, leaving the featured slots as they were.
     */
    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onApiError(String errorCode, String errorMessage) {

    }}
