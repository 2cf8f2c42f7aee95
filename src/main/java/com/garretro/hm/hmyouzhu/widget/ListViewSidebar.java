/*
 * Vertical A to Z plus # index strip for a ListView. It draws 27 letters at a fixed spacing and
 * maps a touch's y position to one letter. It then scrolls the bound ListView to that letter's
 * section from the adapter's SectionIndexer. Touches do nothing until setListView is called. The
 * indexer is taken from the adapter on first use and reused afterwards.
 */
package com.garretro.hm.hmyouzhu.widget;

import util.ListUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class ListViewSidebar extends View {

    private ListView listView;

    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W",
            "X", "Y", "Z", "#"}; // 定义索引数组

    private Paint paint; // 画笔
    private float itemHeight; // item高度
    private Context context;

    private SectionIndexer indexer = null;

    public ListViewSidebar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListViewSidebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint(Paint.FAKE_BOLD_TEXT_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextAlign(Paint.Align.CENTER);
        // 13sp converted to pixels and rounded down after adding 0.5. For example, scaledDensity 3
        // gives 39.5, which is cast to 39.
        int px = (int) (13 * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
        paint.setTextSize(px);//默认字体大小
    }

    /**
     * 滑动改变
     */
    private void setHeaderTextAndScroll(MotionEvent event) {
        if (listView == null) {
            return;
        }
        String[] headers = letters;
        int y = (int) event.getY();
        // onDraw sets itemHeight by the same 13sp rule, so letter i owns the band from
        // i*itemHeight to (i+1)*itemHeight. With itemHeight 39, a y of 100 gives index 2, "C". A y
        // past the last band is clamped to "#".
        int index = (int) (y / itemHeight); // 点击y坐标除以item高度 => 字母索引
        if (index < 0) {
            index = 0;
        } else if (index > headers.length - 1) {
            index = headers.length - 1;
        }

        String header = headers[index];
        ListAdapter adapter = listView.getAdapter();
        // Cached on the first touch, so an adapter set later is not checked again. For a
        // header-wrapped adapter, the inner adapter is used. Any other adapter must implement
        // SectionIndexer, or a RuntimeException is thrown.
        if (indexer == null) {
            if (adapter instanceof HeaderViewListAdapter) {
                indexer = (SectionIndexer) ((HeaderViewListAdapter) adapter)
                        .getWrappedAdapter();
            } else if (adapter instanceof SectionIndexer) {
                indexer = (SectionIndexer) adapter;
            } else {
                throw new RuntimeException(
                        "ListView sets adapter does not implement SectionIndexer interface");
            }
        }
        // The sections array must be a String[] for this cast.
        String[] sections = (String[]) indexer.getSections();
        try {
            // Searches from the last section down and jumps to the first match. A letter with no
            // section leaves the list where it is. Exceptions from the indexer or from
            // setSelection are only printed.
            for (int i = sections.length - 1; i > -1; i--) {
                if (sections[i].equals(header)) {
                    int position = indexer.getPositionForSection(i);
                    listView.setSelection(position);
                    break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 绘制索引列表
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getWidth()/2 is integer division, so an odd width puts the centre half a pixel to the
        // left.
        float widthCenter = getWidth() / 2;
        itemHeight = (int) (13 * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);// 获取每一个item的高度
        for (int i = letters.length - 1; i > -1; i--) {// 循环取得item
            // 计算每个item的y坐标
            float posY = itemHeight * (i + 1);
            // 在水平中心绘制字母
            canvas.drawText(letters[i], widthCenter, posY, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The preferred size is 14dp per letter (378dp for 27 letters) by 50dp wide. It is applied
        // only to a dimension whose mode is AT_MOST. When neither mode is AT_MOST, the size from
        // super.onMeasure stands.
        int height = ListUtils.dp2px(context, 14) * letters.length;
        int width = ListUtils.dp2px(context, 50);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 宽和高都为wrap_content
        if (widthMode == MeasureSpec.AT_MOST
                && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, height);
        } else if (widthMode == MeasureSpec.AT_MOST) {// 只有宽度为wrap_content
            setMeasuredDimension(width, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {// 只有高度为wrap_content
            setMeasuredDimension(widthSize, height);
        }
    }

    /**
     * 触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for DOWN keeps MOVE events coming, so dragging keeps scrolling the list.
        // UP and CANCEL only reset the background to transparent.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:// 按下
                setHeaderTextAndScroll(event);
                return true;
            case MotionEvent.ACTION_MOVE:// 滑动
                setHeaderTextAndScroll(event);
                return true;
            case MotionEvent.ACTION_UP:// 松开
                setBackgroundColor(Color.TRANSPARENT);
                return true;
            case MotionEvent.ACTION_CANCEL:// 取消操作
                setBackgroundColor(Color.TRANSPARENT);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置绑定的listView
     */
    public void setListView(ListView listView) {
        this.listView = listView;
    }

}
