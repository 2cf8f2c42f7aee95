/*
 * Holds the views of one list row and caches each lookup by id, so repeated setter calls on a
 * recycled row avoid findViewById. Every setter returns the holder, so calls can be chained, and
 * each one reaches its view through getView. The image setters load through Glide with the
 * holder's context and use the same placeholder both while loading and on error.
 */
package com.renvafen.adapter.recyclerview.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.toast.CircleCrop;
import app.toast.RoundedCorner;

/**
 * Holder of one list row; finds the row's views by id once and keeps them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id; an id not found in the row stores null, which reads as absent, so that id
     * is looked up again on every call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private final Context context;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.convertView = itemView;
    }

    /**
     * The cast is unchecked: asking for the wrong view type for an id fails with
     * ClassCastException where the caller assigns the result, not here.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /** The text colour from a colour resource. */
    public ViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView tv = getView(viewId);
        // ContextCompat.getColor turns the resource id into a colour value; passing the id
        // straight to setTextColor would be read as an ARGB colour.
        tv.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    /** VISIBLE or GONE. */
    public ViewHolder setVisible(int viewId, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setEnabled(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    public ViewHolder setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /** Loads the picture at url into the image view; placeholder shows while loading and on error. */
    public ViewHolder setImageUrl(int viewId, String url, int placeholder) {
        ImageView view = getView(viewId);
        // Using placeholder as the error drawable too means a failed load leaves the placeholder
        // in place instead of an empty view.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
        return this;
    }

    /** As setImageUrl, cut to a circle. */
    public ViewHolder setCircleImageUrl(int viewId, String url, int placeholder) {
        ImageView view = getView(viewId);
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new CircleCrop(context)).into(view);
        return this;
    }

    /** As setImageUrl, with rounded corners. */
    public ViewHolder setRoundImageUrl(int viewId, String url, int placeholder) {
        ImageView view = getView(viewId);
        // Four dp in pixels, truncated: density 2.0 gives 8, 3.0 gives 12, and 2.625 gives 10.5,
        // cut to 10.
        int radius = (int) (4 * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new RoundedCorner(context, radius)).into(view);
        return this;
    }
}
