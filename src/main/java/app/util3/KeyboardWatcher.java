/*
 * Detects the soft keyboard opening and closing by watching the visible height of an activity's
 * decor view on every global layout pass. A drop of more than 200 px reports onShown and a rise of
 * more than 200 px reports onHidden to a listener that setListener stores.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class KeyboardWatcher {
    private KeyboardListener listener;
    private View rootView;
    /**
     * Baseline visible height. It is 0 until the first layout pass records it, and it is updated
     * only when a change larger than 200 px is reported.
     */
    int lastHeight;
    public interface KeyboardListener {
        void onHidden(int contentHeight);
        void onShown(int contentHeight);
    }

    /**
     * Registers a layout listener that lives as long as the decor view's tree observer. The
     * listener is never removed here.
     */
    public KeyboardWatcher(final Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(         //设置监听,监听是否有软键盘弹出或者收起
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        Rect r = new Rect();
                        rootView.getWindowVisibleDisplayFrame(r);    //r为根视图当前可见的区域(屏幕除去软键盘遮挡的部分)

                        int contentHeight = r.height();                  //获得屏幕可见区域的高度

                        // The first layout only records the baseline and reports nothing, since
                        // there is no earlier height to compare against.
                        if (lastHeight == 0) {
                            lastHeight = contentHeight;
                            return;
                        }

                        if (lastHeight == contentHeight) {           //如果上次高度等于当前可见区域的高度则跳出避免重复操作
                            return;
                        }

                        // For example, going from 1800 to 1100 gives a drop of 700, so
                        // onShown(700) fires and 1100 becomes the new baseline. Changes of 200 px
                        // or less fall through without updating the baseline, so later heights are
                        // still compared against the old value.
                        if (lastHeight - contentHeight > 200) {      //如果当前可见区域高度比上次小200以上,说明软键盘弹出
                            if (listener != null) {
                                listener.onShown(lastHeight-contentHeight);
                            }
                            lastHeight = contentHeight;
                            return;
                        }

                        if (contentHeight - lastHeight > 200) {      //如果当前可见区域高度比上次大200以上,说明软键盘收起
                            if (listener != null) {
                                listener.onHidden(contentHeight-lastHeight);
                            }
                            lastHeight = contentHeight;
                            return;
                        }
                    }
                });
    }

    /**
     * Uses the window token of the given view, so the view must be attached to a window for the
     * hide request to reach the right window.
     */
    public void hideKeyboard(Activity activity,View view){                   //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }
    /**
     * Holds the watcher built by setListener. It is compared by decor view so that a different
     * activity gets a new watcher.
     */
    private KeyboardWatcher watcher;
    /**
     * The first call for an activity builds a watcher with its own layout listener; later calls
     * for the same activity reuse it. The listener is stored there, not on this instance.
     */
    public void setListener(Activity activity, KeyboardListener listener){
         if (watcher == null || watcher.rootView != activity.getWindow().getDecorView()) {
             watcher = new KeyboardWatcher(activity);
         }
         watcher.listener = listener;
    }

}
