/*
 * Implements every IssueView callback, and the ones it inherits, with empty bodies, so a subclass
 * can override just the callbacks its screen uses and every other call from a presenter does
 * nothing. No state is kept and no method returns a value, so the calls can come in any order.
 */
package app.listener2;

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

/**
 * No-op implementation of {@link IssueView}; subclasses override only what they need.
 */
public class EmptyIssueView implements IssueView {
    /**
     * Like every method here, ignores the call; a subclass that needs this loading indicator must
     * override it.
     */
    @Override
    public void showLoading3() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * This overload takes only a message; the two-argument showError below is a separate method
     * and must be overridden on its own.
     */
    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onLoadMoreEnd() {

    }

    @Override
    public void showNetError(String message) {

    }

    @Override
    public void showSubmitSuccess(String message) {

    }

    @Override
    public void showFailure(String message) {

    }

    @Override
    public void showAddressError(String message) {

    }

    /**
     * The paged model is dropped, so lists, empty states and load-more ends stay unshown unless
     * the matching callbacks are overridden together.
     */
    @Override
    public void showIssueList(MultiPageEntity<IssueListEntity> model) {

    }

    @Override
    public void showIssueTip(String content) {

    }

    @Override
    public void showDetailTitle(String content) {

    }

    @Override
    public void showDetailDesc(String content) {

    }

    @Override
    public void showDetailImage(String url) {

    }

    @Override
    public void showBuyList(MultiPageEntity<IssueBuyEntity> model) {

    }

    @Override
    public void showBuyTip(String content) {

    }

    @Override
    public void onBuyEmpty() {

    }

    @Override
    public void showHelpList(MultiPageEntity<IssueHelpEntity> model) {

    }

    @Override
    public void onHelpEmpty() {

    }

    @Override
    public void onHelpRefresh() {

    }

    @Override
    public void showHelpTip(String content) {

    }

    @Override
    public void onHelpLoading() {

    }

    @Override
    public void onHelpDone() {

    }

    @Override
    public void onFollowStart() {

    }

    @Override
    public void showFollowResult(FollowReturnEntity model) {

    }

    @Override
    public void showReplyTip(String content) {

    }

    @Override
    public void showReplyError(String message) {

    }

    @Override
    public void showJoinTip(String content) {

    }

    @Override
    public void showJoinError(String message) {

    }

    @Override
    public void showZoneTip(String content) {

    }

    /**
     * Both the labels and the type argument are ignored here.
     */
    @Override
    public void showLabels(List<LabelListEntity> model, int type) {

    }

    @Override
    public void onLabelsEmpty() {

    }

    @Override
    public void showJoinInfo(JoinInfoEntity model) {

    }

    @Override
    public void showZones(List<ZoneListEntity> models) {

    }

    @Override
    public void showReplyList(MultiPageEntity<ReplyListEntity> model) {

    }

    /**
     * These five methods are not declared in IssueView itself, so they come from BaseView; they
     * are empty here as well.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void showError(int type, String msg) {

    }
}
