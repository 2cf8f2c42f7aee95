/*
 * Search screen with a city label, an input box and stored search history. initViews reads
 * city_name from the arguments and subscribes an EditorActionConsumer to the input's editor
 * actions. initData shows the keyboard and the city, then fills the history flow layout, whose
 * item taps go to GoodsClickListener. onViewClicked clears the stored history, clears the input or
 * pops the fragment.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import util.ListUtils;
import app.ui.listeners.SetMealOrSearchAdapter;
import app.util3.UserPrefs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.AutoFlowLayout;

import java.util.List;

public class GoodsSearchFragment extends BaseFragment {

    /**
     * Passed to GoodsClickListener as its index argument.
     */
    public static final int defaultIndex = 0;

    @BindView(R.id.fl_search_history)
    AutoFlowLayout<String> flSearchHistory;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    @BindView(R.id.iv_input_delete)
    ImageView ivInputDelete;
    @BindView(R.id.et_search_city)
    EditText etSearchCity;
    @BindView(R.id.tv_city)
    TextView tvCity;

    private String cityName;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Any exception in this block is only printed, so a failure leaves history hidden rather
        // than crashing the screen.
        try {
            showSoftInput(etSearchCity);
            tvCity.setText(cityName);

            List<String> history = UserPrefs.getInstance()
                    .getSearchHistory();
            // With null or empty history no adapter or click listener is set.
            if (ListUtils.isEmpty(history)) {
                return;
            }
            SetMealOrSearchAdapter adapter = new SetMealOrSearchAdapter(context, history, R.layout.list_item_search_history, 1);
            flSearchHistory.setAdapter(adapter);
            flSearchHistory.setOnItemClickListener(new GoodsClickListener(this,history,defaultIndex));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        // getArguments() must be non-null here; a missing city_name key only yields null.
        cityName = getArguments().getString("city_name");

        // 输入框事件监听
        RxTextView.editorActionEvents(etSearchCity).subscribe(new EditorActionConsumer(this, 1));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_search;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_title_cancel, R.id.iv_input_delete, R.id.tv_city, R.id.iv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_history:
                // Removes the stored history and the views already shown, so both stay empty until
                // new history is saved.
                UserPrefs.getInstance()
                        .remove2("search_history");
                flSearchHistory.clearAllViews();
                break;
            case R.id.iv_input_delete:
                etSearchCity.getText()
                        .clear();
                break;
            case R.id.tv_title_cancel:
                pop();
                break;
        }
    }
}
