/*
 * Declares the callbacks a presenter uses to push issue-screen results, tips, errors and empty
 * states into a view, on top of the inherited base view callbacks. EmptyIssueView gives all of
 * them empty bodies so a screen can implement only the ones it uses.
 */
package app.listener2;

import com.garretro.hm.hmyouzhu.base.BaseView;
import com.garretro.hm.hmyouzhu.model.FollowReturnEntity;
import com.garretro.hm.hmyouzhu.model.IssueBuyEntity;
import com.garretro.hm.hmyouzhu.model.IssueHelpEntity;
import com.garretro.hm.hmyouzhu.model.IssueListEntity;
import com.garretro.hm.hmyouzhu.model.JoinInfoEntity;
import com.garretro.hm.hmyouzhu.model.LabelListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.ReplyListEntity;
import com.garretro.hm.hmyouzhu.model.ZoneListEntity;

import java.util.List;

public interface IssueView extends BaseView {
    void showLoading3();

    void showToast(String message);

    void onRefreshComplete();

    void dismissDialog();

    /**
     * A message-only error; the overload taking an int type as well is inherited and separate.
     */
    void showError(String message);

    void showMessage(String message);

    void onEmpty();

    void onLoadMoreEnd();

    void showNetError(String message);

    void showSubmitSuccess(String message);

    void showFailure(String message);

    void showAddressError(String message);

    /**
     * The list callbacks take a MultiPageEntity holding a paged result; empty and load-more-end
     * states arrive through their own calls.
     */
    void showIssueList(MultiPageEntity<IssueListEntity> model);

    void showIssueTip(String content);

    void showDetailTitle(String content);

    void showDetailDesc(String content);

    void showDetailImage(String url);

    void showBuyList(MultiPageEntity<IssueBuyEntity> model);

    void showBuyTip(String content);

    void onBuyEmpty();

    void showHelpList(MultiPageEntity<IssueHelpEntity> model);

    void onHelpEmpty();

    void onHelpRefresh();

    void showHelpTip(String content);

    void onHelpLoading();

    void onHelpDone();

    void onFollowStart();

    void showFollowResult(FollowReturnEntity model);

    void showReplyTip(String content);

    void showReplyError(String message);

    void showJoinTip(String content);

    void showJoinError(String message);

    void showZoneTip(String content);

    /**
     * type arrives with the labels and is not interpreted here; its meaning is left to the
     * implementer.
     */
    void showLabels(List<LabelListEntity> model, int type);

    void onLabelsEmpty();

    void showJoinInfo(JoinInfoEntity model);

    void showZones(List<ZoneListEntity> models);

    void showReplyList(MultiPageEntity<ReplyListEntity> model);


}
