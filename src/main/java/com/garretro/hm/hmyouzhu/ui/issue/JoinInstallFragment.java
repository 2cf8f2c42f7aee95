/*
 * Runs a form for joining as an installer. The form collects a contact name, a phone number, a
 * service zone, a work-experience choice and building-material categories, checks them, and passes
 * them to the presenter for submission. Lifecycle hooks request label data through the presenter,
 * and the view callbacks in createPresenter fill the horizontal label list and open the zone
 * picker. Every callback except showLabels and showJoinTip closes the loading dialog that
 * onViewClicked opens before its request. A back press closes an open picker before leaving the
 * fragment, and the join button slides a cover layout away to reveal the form.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import picker.AddressPickerBuilder;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ListUtils;
import app.cache.DelegatingCallback;
import app.listener2.EmptyIssueView;
import app.toast.UiHelper;
import app.util.AppUtils;
import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.LabelListAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.LabelListEntity;
import com.garretro.hm.hmyouzhu.model.ZoneListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入安装工
 */

public class JoinInstallFragment extends MVPBaseFragment<IssuePresenter> {
    public static final int DEFAULT_TYPE = 0;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.tv_work_experience)
    TextView tvWorkExperience;
    @BindView(R.id.et_build_type)
    EditText etBuildType;
    @BindView(R.id.rv_build_type)
    RecyclerView rvBuildType;
    @BindView(R.id.ll_cover)
    RelativeLayout ll_cover;

    int installType;

    private LabelListAdapter labelAdapter;
    /**
     * showLabels clears and refills this single instance; refreshLabels hands it to the adapter on
     * first use and later only calls notifyDataSetChanged.
     */
    private List<LabelListEntity> labelList = new ArrayList<>();

    /**
     * Stays null until showZones first runs, so onBackPressedSupport checks for null before
     * calling isShowing.
     */
    private AddressPickerBuilder<ZoneListEntity> zonePicker = null;
    /**
     * Set only by the zone picker's select listener to the chosen entity's id and sent by
     * submitReply; it stays 0 until a zone is picked.
     */
    int zoneId;
    /**
     * Rebuilt on every click of the experience row, replacing any earlier picker.
     */
    private AddressPickerBuilder<String> workExperiencePicker = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_join_install;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(v -> {
            pop();
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Type 1 is the only value showLabels acts on, so this request and that check must stay in
        // step.
        presenter.loadLabelList(1);
    }

    @Override
    protected IssuePresenter createPresenter() {
        // Each callback runs in reply to a presenter request, and most close the loading dialog
        // before giving feedback.
        return new IssuePresenter(context, new EmptyIssueView() {
            @Override
            public void showJoinTip(String mess) {
                android.support.v4.media.TextHelpers.log("获取标签列表失败>>>", mess);
            }

            @Override
            public void showError(String mess) {
                activity.dismissLoading();
                // A null message falls back to a fixed text, so a toast always appears.
                UiHelper.showToast(context, mess==null? "获取区域失败!":mess);
            }

            @Override
            public void onRequestError() {
                activity.dismissLoading();
            }

            @Override
            public void showDetailDesc(String mess) {
                activity.dismissLoading();
                UiHelper.showToast(context, mess==null? "提交失败，请重试!":mess);
            }

            @Override
            public void onHelpLoading() {
                activity.dismissLoading();
                UiHelper.showToast(context, "提交工友招聘成功");
                // Closes the form only after a successful submission.
                pop();
            }

            @Override
            public void onNoNetwork() {
                activity.dismissLoading();
                UiHelper.showNetworkError(activity);
            }

            @Override
            public void showLabels(List<LabelListEntity> labels, int type) {
                if (type == 1) {
                    labelList.clear();
                    // A null or empty result leaves the list empty, but refreshLabels still runs
                    // and the list shows nothing.
                    if (ListUtils.isNotEmpty(labels)) {
                        labelList.addAll(labels);
                    }

                    refreshLabels(labelList);
                }
            }

            @Override
            public void showZones(List<ZoneListEntity> datas) {
                activity.dismissLoading();

                //显示地址选择器
                zonePicker = new AddressPickerBuilder<>(context);
                zonePicker.setPicker(datas);
                zonePicker.setCyclic(false);
                zonePicker.setOnOptionsSelectListener((position, option2, option3) -> {
                    //对应的区域
                    tvSelectArea.setText(datas.get(position).getName());
                    zoneId = datas.get(position).getId();
                });

                zonePicker.show();
            }
        });
    }

    /**
     * On the first call it sets up a horizontal layout, the adapter and the click listener. Later
     * calls only notify the adapter, so they rely on the same list instance having been refilled.
     */
    private void refreshLabels(List<LabelListEntity> labels) {
        if (labelAdapter == null) {
            labelAdapter = new LabelListAdapter(context, labels, R.layout.recycler_item_label_type);

            LinearLayoutManager linearHor = new LinearLayoutManager(context);
            linearHor.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvBuildType.setLayoutManager(linearHor);
            rvBuildType.setAdapter(labelAdapter);

            labelAdapter.setOnItemClickListener(new DelegatingCallback(this, labels, 3));
        } else {
            labelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Flips the clicked label's flag, then rebuilds the text from every selected label in list
     * order, not click order. For example, selecting B and then A from [A, B, C] gives "A,B," with
     * a trailing comma.
     */
    public static void onLabelSelected(JoinInstallFragment fragment, List<LabelListEntity> labels, View view, int position) {
        LabelListEntity label = (LabelListEntity) fragment.labelAdapter.getItem(position);
        label.setSelected(!label.isSelected());
        fragment.labelAdapter.notifyItemChanged(position);

        StringBuilder builder = new StringBuilder();
        for (LabelListEntity le : labels) {
            if (le.isSelected()) {
                builder.append(le.getName()).append(",");
            }
        }

        fragment.etBuildType.setText(builder.toString());
        // Puts the cursor after the generated text, so any typing by hand continues from the end.
        AppUtils.moveCursorToEnd(fragment.etBuildType);
    }

    @Override
    public boolean onBackPressedSupport() {
        // The open zone picker is closed first, then the experience picker; only when neither is
        // showing does the back press reach the fragment.
        if (zonePicker != null && zonePicker.isShowing()) {
            zonePicker.dismiss();
            return true;
        }

        if(workExperiencePicker != null && workExperiencePicker.isShowing()) {
            workExperiencePicker.dismiss();
            return true;
        }

        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and clears the view fields bound from this fragment's
        // layout.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_select_area, R.id.ll_work_experience, R.id.btn_submit,R.id.but_jion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_area:
            // The loading dialog shown here is closed by showZones, showError, onRequestError or
            // onNoNetwork.
            activity.showLoading("请稍后...");
            presenter.loadIssueTypes();
                break;
            case R.id.ll_work_experience:
                // The fixed option order matches the picker's positions, so the select listener
                // maps position straight to this list.
                List<String> works = new ArrayList<>();
                works.add("一年以内");
                works.add("一至三年");
                works.add("三年到五年");
                works.add("五年以上");

                workExperiencePicker = new AddressPickerBuilder<>(context);
                workExperiencePicker.setPicker(works);
                workExperiencePicker.setCyclic(false);
                workExperiencePicker.setOnOptionsSelectListener((position, option2, option3) -> {
                    //选择结果
                    String we = works.get(position);
                    tvWorkExperience.setText(we);
                });

                workExperiencePicker.show();
                break;
            case R.id.btn_submit:
                String userName = AppUtils.getTrimmedText(etContactName);
                String mobile = AppUtils.getTrimmedText(etContactPhone);
                // The zone label text is used only to check that a zone was chosen; the request
                // sends zoneId.
                String buildZoneName = tvSelectArea.getText().toString().trim();
                String workExperience = tvWorkExperience.getText().toString().trim();
                String buildType = AppUtils.getTrimmedText(etBuildType);


                // The checks run in form order, and the first empty field shows a toast and
                // returns without submitting.
                if (userName.isEmpty()) {
                    UiHelper.showToast(context, "请输入您的称呼!");
                    return;
                }

                if (mobile.isEmpty()) {
                    UiHelper.showToast(context, "请输入您的联系电话!");
                    return;
                }

                if (buildZoneName.isEmpty()) {
                    UiHelper.showToast(context, "请选择服务区域!");
                    return;
                }

                if (workExperience.isEmpty()) {
                    UiHelper.showToast(context, "请输入工作经验!");
                    return;
                }

                if (buildType.isEmpty()) {
                    UiHelper.showToast(context, "请输入或选择您会安装建材类别!");
                    return;
                }

                activity.showLoading("提交中...");
                presenter.submitReply(userName, mobile, zoneId, buildType,workExperience);
                break;
            case R.id.but_jion:
                // Shifts the cover left by its own width, measured at click time, while it fades
                // from 1 to 0, both over 300 ms; true makes the two animations share one
                // interpolator.
                TranslateAnimation objectAnimator =  new TranslateAnimation(0, -ll_cover.getWidth(),0,0);
                AlphaAnimation objectAlpha = new AlphaAnimation(1,0);

                objectAnimator.setDuration(300);
                objectAlpha.setDuration(300);
                AnimationSet animatorSet = new AnimationSet(true);
                animatorSet.addAnimation(objectAnimator);
                animatorSet.addAnimation(objectAlpha);
                ll_cover.startAnimation(animatorSet);
                animatorSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // A view animation does not keep its final state here, so the cover would
                        // return unless it is set to GONE, which also stops it taking space or
                        // clicks.
                        ll_cover.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
        }
    }

}
