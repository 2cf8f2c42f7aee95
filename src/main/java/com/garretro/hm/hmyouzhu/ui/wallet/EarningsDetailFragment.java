/*
 * Lets the user pick an earnings date range and then requests the earnings detail for that range.
 * Tapping the time label opens a panel with start and end fields, and each field opens a date
 * picker that is built on first use. onStartTimeSelected and onEndTimeSelected take a chosen Date,
 * reject invalid ones with a toast, and store the accepted value both as field text and in
 * startTime or endTime. Confirming needs both fields to be non-empty. It then writes the range
 * into the label, hides the panel and sends startTime and endTime to the earnings-detail API.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.pickerview.TimePickerView;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.ui.wallet.bean.WalletBean;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import app.brand.ui.CallbackRouter;
import app.net.ApiClient;
import app.toast.UiHelper;
import app.util3.DateDbModule;

public class EarningsDetailFragment extends BaseFragment {

    public static final int DEFAULT_STATE = 0;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_wallet_all)
    TextView tv_all;
    @BindView(R.id.tv_wallet_binding)
    TextView tv_binding;
    @BindView(R.id.tv_wallet_shengfeng)
    TextView tv_shengfeng;
    @BindView(R.id.tv_wallet_guanli)
    TextView tv_guanli;
    @BindView(R.id.tv_wallet_xiaoshou)
    TextView tv_xiaoshou;
    @BindView(R.id.tv_ea_time)
    TextView tv_ea_time;
    WalletBean walletBean;
    @BindView(R.id.ll_ea_time)
    LinearLayout ll_ea_time;
    @BindView(R.id.tv_ea_startTime)
    TextView tv_ea_startTime;
    @BindView(R.id.tv_ea_endTime)
    TextView tv_ea_endTime;
    @BindView(R.id.iv_ea_del)
    ImageView iv_ea_del;
    /**
     * Start time in epoch milliseconds, kept so an end time can be compared against it; 0 means no
     * start has been chosen, which lets any end time pass that comparison.
     */
    private long startMillis;
    /**
     * startTime and endTime are the formatted strings sent to the API; they are set and cleared
     * together with the matching field text, so the emptiness checks on the fields at confirm also
     * cover them.
     */
    private String startTime;
    private String endTime;
    /**
     * Each picker is created on the first tap of its field and reused on later taps.
     */
    private TimePickerView startPicker = null;
    private TimePickerView endPicker = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_earnings_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.setLeftLayoutClickListener(v -> pop());
    }

    @OnClick({R.id.tv_ea_time, R.id.tv_ea_startTime, R.id.tv_ea_endTime, R.id.tv_ea_restart, R.id.tv_ea_certain, R.id.iv_ea_del, R.id.tv_dissmiss})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ea_time:
                // Opening shows both the range panel and the delete icon; the dismiss, delete and
                // confirm paths hide the two together.
                ll_ea_time.setVisibility(View.VISIBLE);
                iv_ea_del.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_ea_startTime:
                if (startPicker == null) {
                    startPicker = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
                    startPicker.setCyclic(false);
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    // The selectable years run from fifty years before the current year through
                    // the current year; finer limits are applied when a date comes back.
                    startPicker.setRange(currentYear - 50, currentYear);
                    startPicker.setTime(new Date());
                    startPicker.setCancelable(true);
                    startPicker.setOnTimeSelectListener(new CallbackRouter(this, 8));
                }
                startPicker.show();
                break;
            case R.id.tv_ea_endTime:
                if (endPicker == null) {
                    endPicker = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
                    endPicker.setCyclic(false);
                    int currentEndYear = Calendar.getInstance().get(Calendar.YEAR);
                    endPicker.setRange(currentEndYear - 50, currentEndYear);
                    endPicker.setTime(new Date());
                    endPicker.setCancelable(true);
                    endPicker.setOnTimeSelectListener(new WalletPickerRefreshListener(this));
                }
                endPicker.show();
                break;
            // Clears both stored values and both fields, so confirm refuses until new times are
            // picked; setting startMillis back to 0 also removes the start bound on the end time.
            case R.id.tv_ea_restart:
                startTime = "";
                startMillis = 0;
                endTime = "";
                tv_ea_startTime.setText("");
                tv_ea_endTime.setText("");
                break;
            case R.id.tv_ea_certain:
                // Emptiness is checked on the field text rather than on startTime/endTime, which
                // hold the same formatted values.
                String st = tv_ea_startTime.getText().toString();
                if (TextUtils.isEmpty(st)) {
                    UiHelper.showToast(context, "请选择开始时间");
                    return;
                }
                String et = tv_ea_endTime.getText().toString();
                if (TextUtils.isEmpty(et)) {
                    UiHelper.showToast(context, "请选择结束时间");
                    return;
                }
                tv_ea_time.setText(st + " 至 " + et);
                ll_ea_time.setVisibility(View.GONE);
                iv_ea_del.setVisibility(View.GONE);
                // The request sends the stored strings, not the field text, and the response is
                // handled by an EarningsDetailCallback that receives this fragment.
                ApiClient.getApiService().getEarningsDetail(startTime, endTime)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribe(new EarningsDetailCallback(this));
                break;
            // Both the dismiss text and the delete icon only hide the panel; the stored times and
            // field text stay, so reopening shows the previous selection.
            case R.id.tv_dissmiss:
            case R.id.iv_ea_del:
                ll_ea_time.setVisibility(View.GONE);
                iv_ea_del.setVisibility(View.GONE);
                break;
        }
    }

    // Accepts only a start time at least one minute in the past
    public static void onStartTimeSelected(EarningsDetailFragment fragment, Date date) {
        Objects.requireNonNull(fragment);
        // Worked example: a date 30 seconds ago plus 60000 ms lies ahead of now and is rejected,
        // while one 2 minutes ago passes.
        if (date.getTime() + 60 * 1000 >= System.currentTimeMillis()) {
            UiHelper.showToast(fragment.context, "选择的时间无效");
            return;
        }
        // The stored string and the field get the same formatted text, and startMillis keeps the
        // raw value for the end-time comparison.
        fragment.startTime = DateDbModule.formatDate(date.getTime());
        fragment.startMillis = date.getTime();
        fragment.tv_ea_startTime.setText(DateDbModule.formatDate(date.getTime()));
    }

    // Accepts only an end time at least one minute in the past and not before the start time
    public static void onEndTimeSelected(EarningsDetailFragment fragment, Date date) {
        Objects.requireNonNull(fragment);
        // The order check runs only when the end is picked, because onStartTimeSelected does not
        // look at endTime. Example: start 10:00 and end 09:00 gives startMillis greater than the
        // end, which is rejected; equal times pass.
        if (date.getTime() + 60 * 1000 >= System.currentTimeMillis() || fragment.startMillis > date.getTime()) {
            UiHelper.showToast(fragment.context, "选择的时间无效");
            return;
        }
        fragment.endTime = DateDbModule.formatDate(date.getTime());
        fragment.tv_ea_endTime.setText(DateDbModule.formatDate(date.getTime()));
    }
}
