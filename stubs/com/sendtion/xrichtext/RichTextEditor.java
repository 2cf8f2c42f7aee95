// Stand-in for XRichText's RichTextEditor (com.sendtion.xrichtext, not served): a scrolling editor of text blocks
// and images. insertImage splits the focused text block at the cursor and puts the image between the two parts;
// an image shows through the app's image loader (app.res.ImageLoader, the app's copy of XRichText's loader), and its
// delete mark removes it and joins the text around it; buildEditData lists the blocks in order.
package com.sendtion.xrichtext;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.res.ImageLoader;

/**
 * Holds the content as a vertical list of text and image blocks inside a scroll view, starting
 * with one empty text block. insertImage splits the text block that last gained focus at its
 * cursor. Each image block keeps its path as its tag, which buildEditData reads back in block
 * order.
 */
public class RichTextEditor extends ScrollView {
    public interface OnRtImageDeleteListener {
        void onRtImageDelete(String imagePath);
    }

    public interface OnRtImageClickListener {
        void onRtImageClick(View view, String imagePath);
    }

    /** One block of the content: text (inputStr) or an image (imagePath). */
    public static class EditData {
        public String inputStr;
        public String imagePath;
    }

    private final LinearLayout blocks;
    private EditText lastFocused;
    private OnRtImageDeleteListener deleteListener;
    private OnRtImageClickListener clickListener;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        blocks = new LinearLayout(context);
        blocks.setOrientation(LinearLayout.VERTICAL);
        addView(blocks, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lastFocused = newText("");
        blocks.addView(lastFocused);
    }

    public void setOnRtImageDeleteListener(OnRtImageDeleteListener listener) {
        deleteListener = listener;
    }

    public void setOnRtImageClickListener(OnRtImageClickListener listener) {
        clickListener = listener;
    }

    public void insertImage(String imagePath) {
        EditText edit = lastFocused;
        String text = edit.getText().toString();
        int cursor = Math.max(0, Math.min(edit.getSelectionStart(), text.length()));
        int index = blocks.indexOfChild(edit);
        edit.setText(text.substring(0, cursor));
        blocks.addView(newImage(imagePath), index + 1);
        EditText after = newText(text.substring(cursor));
        blocks.addView(after, index + 2);
        after.requestFocus();
        lastFocused = after;
    }

    /** The index after the last block. */
    public int getLastIndex() {
        return blocks.getChildCount();
    }

    public void addEditTextAtIndex(int index, CharSequence text) {
        blocks.addView(newText(text.toString()), index);
    }

    public void addImageViewAtIndex(int index, String imagePath) {
        blocks.addView(newImage(imagePath), index);
    }

    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < blocks.getChildCount(); i++) {
            View child = blocks.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
            } else {
                data.imagePath = (String) child.getTag();
            }
            list.add(data);
        }
        return list;
    }

    private EditText newText(String text) {
        EditText edit = new EditText(getContext());
        edit.setBackground(null);
        edit.setGravity(Gravity.TOP | Gravity.START);
        edit.setText(text);
        edit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) lastFocused = (EditText) v;
        });
        return edit;
    }

    private View newImage(final String imagePath) {
        final FrameLayout frame = new FrameLayout(getContext());
        frame.setTag(imagePath);
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onRtImageClick(v, imagePath);
        });
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setTextSize(20);
        delete.setOnClickListener(v -> removeImage(frame, imagePath));
        frame.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        ImageLoader.getInstance().displayImage(imagePath, image, 0);
        return frame;
    }

    private void removeImage(View frame, String imagePath) {
        int index = blocks.indexOfChild(frame);
        View before = blocks.getChildAt(index - 1);
        View after = blocks.getChildAt(index + 1);
        blocks.removeView(frame);
        // The text blocks on both sides become one again.
        if (before instanceof EditText && after instanceof EditText) {
            Editable joined = ((EditText) before).getText();
            int cursor = joined.length();
            joined.append(((EditText) after).getText());
            blocks.removeView(after);
            before.requestFocus();
            ((EditText) before).setSelection(cursor);
            lastFocused = (EditText) before;
        }
        if (deleteListener != null) deleteListener.onRtImageDelete(imagePath);
    }
}
