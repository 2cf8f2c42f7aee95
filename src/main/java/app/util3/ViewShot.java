package app.util3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import app.toast.ScreenUtil;
import paths.AppPaths;

/**
 * Draws a view into a picture, saves it as a PNG in the app's picture folder and hands the picture
 * and its path to the listener. Runs on the main thread; a view not laid out yet gives nothing.
 */
public class ViewShot {

    /** The view as it is laid out now. */
    public static void captureView(View view, ScreenUtil.OnBitmapSaveListener listener) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        save(view.getContext(), bitmap, listener);
    }

    /**
     * Every row of the list, also those scrolled out of sight, one under another at the list's
     * width.
     */
    public static void captureRecyclerView(RecyclerView recyclerView, ScreenUtil.OnBitmapSaveListener listener) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int width = recyclerView.getWidth();
        if (adapter == null || adapter.getItemCount() == 0 || width <= 0) {
            return;
        }
        Bitmap[] rows = new Bitmap[adapter.getItemCount()];
        int height = 0;
        for (int i = 0; i < rows.length; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View row = holder.itemView;
            row.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
            if (row.getMeasuredHeight() > 0) {
                rows[i] = Bitmap.createBitmap(width, row.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                row.draw(new Canvas(rows[i]));
                height += row.getMeasuredHeight();
            }
        }
        if (height == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap row : rows) {
            if (row != null) {
                canvas.drawBitmap(row, 0, top, null);
                top += row.getHeight();
                row.recycle();
            }
        }
        save(recyclerView.getContext(), bitmap, listener);
    }

    private static void save(Context context, Bitmap bitmap, ScreenUtil.OnBitmapSaveListener listener) {
        File dir = AppPaths.getImageDir(context);
        File file = new File(dir, "shot_" + System.currentTimeMillis() + ".png");
        try {
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (listener != null) {
            listener.onSaved(bitmap, file.getPath());
        }
    }
}
