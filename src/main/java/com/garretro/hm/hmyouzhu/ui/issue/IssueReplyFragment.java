/*
 * Lets the user write a reply to an issue and sends it through IssuePresenter.modifyIssue,
 * together with the type, help id and seek id read from the fragment arguments in initViews.
 * submitReply checks the text, shows a loading dialog and starts the request. The anonymous view
 * callback built in createPresenter then closes that dialog and either toasts success and pops the
 * fragment, or reports the failure.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;

import app.util.AppUtils;
import app.toast.UiHelper;
import app.util3.UserDataHelper;
import app.listener2.EmptyIssueView;
import app.listener2.IssuePopClickListener;
import app.listener2.IssueGoodsClickListener;

public class IssueReplyFragment extends MVPBaseFragment<IssuePresenter> {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.et_reply_content)
    EditText etReplyContent;

    public int type;
    public int seekId;
    public int helpId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_issue_reply;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new IssuePopClickListener(this, 2));
        // Bundle.getInt yields 0 for a missing key, so an absent type, seek_id or help_id is sent
        // as 0; getArguments() must be non-null when this runs.
        type = getArguments().getInt("type");
        seekId = getArguments().getInt("seek_id");
        helpId = getArguments().getInt("help_id");
        titleBar.setRightTitleClickListener(new IssueGoodsClickListener(this, 1));
    }

    @Override
    protected IssuePresenter createPresenter() {
        // Every callback dismisses activity first, because submitReply shows it before the
        // request starts.
        return new IssuePresenter(context, new EmptyIssueView() {
            @Override
            public void onHelpEmpty() {
                activity.dismissLoading();
                UiHelper.showToast(context, "评论成功");
                pop();
            }

            @Override
            public void showFailure(String msg) {
                activity.dismissLoading();
                // A null message from the presenter falls back to the generic retry text, so the
                // toast never shows null.
                if (msg == null) {
                    msg = "提交失败，请重试!";
                }
                UiHelper.showToast(context, msg);
            }

            @Override
            public void onRequestError() {
                activity.dismissLoading();
            }

            @Override
            public void onNoNetwork() {
                activity.dismissLoading();
                UiHelper.showNetworkError(activity);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound views after the superclass has torn down the view; calling
        // unbind a second time throws.
        unbinder.unbind();
    }

    public static void submitReply(IssueReplyFragment fragment, View v) {
        // Whitespace-only input trims to empty and is rejected before any loading dialog appears,
        // so that path needs no dismiss.
        String replyContent = AppUtils.getTrimmedText(fragment.etReplyContent);
        if (replyContent.isEmpty()) {
            UiHelper.showToast(fragment.context, "请输入评论内容!");
            return;
        }
        //留言
        fragment.activity.showLoading("提交中...");
        fragment.presenter.modifyIssue(UserDataHelper.currentUserId(), fragment.type,
                fragment.helpId,
                fragment.seekId,
                replyContent);
    }

    public static final int DEFAULT_VALUE = 0;
}
