/*
 * Turns issue-screen actions into calls on ApiClient's service and routes each outcome to one
 * IssueView callback. Write requests run through IoSchedulerTransformer and report one of three
 * things: success, an API error message, or a failure passed to handleError. List and detail reads
 * go through CacheSource.fetchWithCache under a query-string key built from their arguments, so a
 * cached copy and a fresh one can both reach the same handler. Each subscription except the one in
 * loadRegionData is registered with addDisposable. The callbacks use the view field and
 * handleError inherited from BasePresenter.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import app.toast.Logger2;

import android.content.Context;

import app.cache.CacheSource;
import app.cache.DelegatingCallback;
import app.listener2.IssueView;
import app.net.ApiClient;
import app.net.ApiObserver;
import app.net.ApiSubscriber;

import com.google.gson.reflect.TypeToken;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.FollowReturnEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.IssueBuyEntity;
import com.garretro.hm.hmyouzhu.model.IssueHelpEntity;
import com.garretro.hm.hmyouzhu.model.IssueListEntity;
import com.garretro.hm.hmyouzhu.model.JoinInfoEntity;
import com.garretro.hm.hmyouzhu.model.LabelListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.ReplyListEntity;
import com.garretro.hm.hmyouzhu.model.ZoneListEntity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Declares no fields of its own. Each public method starts one independent request, so calls may
 * come in any order, and calling a method twice starts two separate subscriptions.
 */
public class IssuePresenter extends BasePresenter<IssueView> {

    /**
     * Passes context and view up to BasePresenter; the view field that every callback below reads
     * comes from there.
     */
    public IssuePresenter(Context context, IssueView view) {
        super(context, view);
    }

    /**
     * Sends a reply through saveRecruit with the arguments in the same order. Success calls
     * onHelpLoading, an API error shows its message through showDetailDesc, and any other failure
     * goes to handleError.
     */
    public void submitReply(String helpId, String seekId, int num, String content, String voice) {
        // The Disposable returned by subscribeWith is handed to BasePresenter's addDisposable
        // rather than kept in this class.
        addDisposable(
                ApiClient.getApiService().saveRecruit(helpId, seekId, num, content, voice)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable throwable) {
                                // Failures other than API errors all go to the shared handler, so
                                // every request in this class reports them the same way.
                                handleError(throwable);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                // The code argument is ignored here and in every other onApiError
                                // below; only msg reaches the view.
                                view.showDetailDesc(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                // The response body is discarded; only the fact of success is
                                // reported.
                                view.onHelpLoading();
                            }
                        })
        );
    }

    /**
     * Loads one page of replies through CacheSource. Each result, cached or fresh, passes through
     * onDataReceived, which marks its source before onSuccess decides what the view sees.
     */
    public void loadReplyList(String helpId, String seekId, int pageNo) {
        // Example: helpId "7", seekId "9" and pageNo 2 give
        // getReplyList?helpId=7&seekId=9&pageNO=2, so each page of each pair gets its own cache
        // entry.
        final String key = String.format("getReplyList?helpId=%1$s&seekId=%2$s&pageNO=%3$s", helpId, seekId, pageNo);
        // The TypeToken keeps the full generic type HttpResult<MultiPageEntity<ReplyListEntity>>,
        // which erasure would lose, so a cached entry can be parsed back as that type. The
        // observer gets true only for page 1, along with the same key.
        addDisposable(
                CacheSource.fetchWithCache(key,
                        new TypeToken<HttpResult<MultiPageEntity<ReplyListEntity>>>() {
                        }.getType(),
                        ApiClient.getApiService().getReplyList(helpId, seekId, pageNo))
                        .subscribeWith(new ApiObserver<MultiPageEntity<ReplyListEntity>>(pageNo == 1, key) {
                            @Override
                            public void onFailure(Throwable throwable) {
                                // Network or parsing failures skip the view callbacks and go to
                                // the shared handler.
                                handleError(throwable);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showReplyTip(msg);
                            }

                            @Override
                            public void onSuccess(MultiPageEntity<ReplyListEntity> data) {
                                // A null payload, whether it comes from the cache or the network,
                                // is shown as tip text instead of a list.
                                if (data == null) {
                                    view.showReplyTip("data is empty");
                                } else {
                                    // a page past the last one carries no entries
                                    if (data.isIsLastPage()
                                            && pageNo > data.getLastPage())
                                        data.setList(null);
                                    // Example: with isLastPage true and lastPage 3, page 4 arrives
                                    // here with its list set to null, while page 3 keeps its
                                    // entries. If isLastPage is false, the list is kept whatever
                                    // the numbers are.
                                    view.showReplyList(data);
                                }
                            }

                            // Cached and fresh data both end in onSuccess, so the null check and
                            // the last-page trimming apply to cached data too.
                            @Override
                            public void onDataReceived(MultiPageEntity<ReplyListEntity> data, boolean fromCache) {
                                if (data != null) {
                                    // Recording fromCache on the entity carries the source of the
                                    // page to showReplyList. It is skipped for null, which
                                    // onSuccess reports on its own.
                                    data.setCache(fromCache);
                                }
                                onSuccess(data);
                            }
                        }));
    }

    /**
     * Sends an order through addSeek with all nine arguments in order; offer is passed on as a
     * double unchanged.
     */
    public void submitBuyOrder(String buyerId, int helpType, int helpId,
                               int quarter, String userName, double offer,
                               String tel, String addr, String issueType) {
        addDisposable(
                ApiClient.getApiService().addSeek(buyerId, helpType, helpId, quarter, userName, offer, tel, addr, issueType)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable throwable) {
                                handleError(throwable);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                // An API error message goes to showNetError, the same callback
                                // submitIssueInfo uses.
                                view.showNetError(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                // Success only closes the dialog; the response body is not read.
                                view.dismissDialog();
                            }
                        })
        );
    }

    /**
     * Follows the same cached paging flow as loadReplyList, for IssueBuyEntity pages filtered by
     * buyType. Pages reach showBuyList, while errors and a null payload go to showBuyTip.
     */
    public void loadIssueBuyList(String userId, int pageNO, int buyType) {
        // Example: userId "u1", page 1 and buyType 2 give
        // getIssueBuyList?userId=u1&pageNO=1&buyType=2. Changing buyType switches to a separate
        // cache entry.
        final String key = String.format("getIssueBuyList?userId=%1$s&pageNO=%2$s&buyType=%3$s", userId, pageNO, buyType);
        addDisposable(
                CacheSource.fetchWithCache(key,
                        new TypeToken<HttpResult<MultiPageEntity<IssueBuyEntity>>>() {
                        }.getType(),
                        ApiClient.getApiService().getIssueBuyList(userId, pageNO, buyType))
                        .subscribeWith(new ApiObserver<MultiPageEntity<IssueBuyEntity>>(pageNO == 1, key) {
                            @Override
                            public void onFailure(Throwable throwable) {
                                handleError(throwable);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                // The same tip callback receives both server messages and the
                                // null-data text below.
                                view.showBuyTip(msg);
                            }

                            @Override
                            public void onSuccess(MultiPageEntity<IssueBuyEntity> data) {
                                if (data == null) {
                                    view.showBuyTip("data is empty");
                                } else {
                                    // a page past the last one carries no entries
                                    if (data.isIsLastPage()
                                            && pageNO > data.getLastPage())
                                        data.setList(null);
                                    // Example: with isLastPage true and lastPage 5, page 6 reaches
                                    // showBuyList with a null list, while pages 1 to 5 keep
                                    // theirs.
                                    view.showBuyList(data);
                                }
                            }

                            @Override
                            public void onDataReceived(MultiPageEntity<IssueBuyEntity> data, boolean fromCache) {
                                // The fromCache flag is stored only on a non-null entity before
                                // the shared onSuccess path runs.
                                if (data != null) {
                                    data.setCache(fromCache);
                                }
                                onSuccess(data);
                            }
                        }));
    }

    /**
     * Posts a new issue through addJoin. images is passed as one string, and type, area, city and
     * address go through unchanged.
     */
    public void publishIssue(String userId, String title, String desc, String images, int type,
                             String area, String city, String address) {
        addDisposable(
                ApiClient.getApiService().addJoin(userId, title, desc, images, type, area, city, address)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable throwable) {
                                handleError(throwable);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                // API errors go to showIssueTip; success on the line below calls
                                // onBuyEmpty without reading the body.
                                view.showIssueTip(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                view.onBuyEmpty();
                            }
                        })
        );
    }

    /**
     * Changes an issue through replyHelp, forwarding issueId, issueType, status and ticketNo in
     * that order. Success calls onHelpEmpty and an API error calls showFailure.
     */
    public void modifyIssue(String userId, int issueId, int issueType, int status, String ticketNo) {
        addDisposable(
                ApiClient.getApiService().replyHelp(userId, issueId, issueType, status, ticketNo)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable throwable) {
                                handleError(throwable);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showFailure(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                view.onHelpEmpty();
                            }
                        })
        );
    }

    /**
     * Cached paging for IssueHelpEntity, keyed only by user and page, since this list takes no
     * filter. Pages go to showHelpList, while errors and null data go to showReplyError.
     */
    public void loadIssueHelpList(String userId, int pageNO) {
        // Example: userId "u1" and page 3 give getIssueHelpList?userId=u1&pageNO=3.
        final String key = String.format("getIssueHelpList?userId=%1$s&pageNO=%2$s", userId, pageNO);
        addDisposable(
                CacheSource.fetchWithCache(key,
                        new TypeToken<HttpResult<MultiPageEntity<IssueHelpEntity>>>() {
                        }.getType(),
                        ApiClient.getApiService().getIssueHelpList(userId, pageNO))
                        .subscribeWith(new ApiObserver<MultiPageEntity<IssueHelpEntity>>(pageNO == 1, key) {
                            @Override
                            public void onFailure(Throwable throwable) {
                                // As in the other methods, only non-API failures reach
                                // handleError.
                                handleError(throwable);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showReplyError(msg);
                            }

                            @Override
                            public void onSuccess(MultiPageEntity<IssueHelpEntity> data) {
                                if (data == null) {
                                    view.showReplyError("data is empty");
                                } else {
                                    // a page past the last one carries no entries
                                    if (data.isIsLastPage()
                                            && pageNO > data.getLastPage())
                                        data.setList(null);
                                    // Example: with isLastPage true and lastPage 2, page 3 reaches
                                    // showHelpList with a null list.
                                    view.showHelpList(data);
                                }
                            }

                            @Override
                            public void onDataReceived(MultiPageEntity<IssueHelpEntity> data, boolean fromCache) {
                                // Marking the source must happen before onSuccess, because
                                // onSuccess forwards this same object to the view.
                                if (data != null) {
                                    data.setCache(fromCache);
                                }
                                onSuccess(data);
                            }
                        }));
    }

    /**
     * Cached paging for the user's own issues, filtered by issueType. Pages go to showIssueList,
     * while errors and null data go to showMessage.
     */
    public void loadMyIssueList(String userId, int pageNO, int issueType) {
        // Example: userId "u1", page 2 and issueType 1 give
        // getMyIssueList?userId=u1&pageNO=2&issueType=1, so each issueType is cached apart.
        final String key = String.format("getMyIssueList?userId=%1$s&pageNO=%2$s&issueType=%3$s", userId, pageNO, issueType);
        addDisposable(
                CacheSource.fetchWithCache(key,
                        new TypeToken<HttpResult<MultiPageEntity<IssueListEntity>>>() {
                        }.getType(),
                        ApiClient.getApiService().getMyIssueList(userId, pageNO, issueType))
                        .subscribeWith(new ApiObserver<MultiPageEntity<IssueListEntity>>(pageNO == 1, key) {
                            @Override
                            public void onFailure(Throwable throwable) {
                                handleError(throwable);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showMessage(msg);
                            }

                            @Override
                            public void onSuccess(MultiPageEntity<IssueListEntity> data) {
                                if (data == null) {
                                    view.showMessage("data is empty");
                                } else {
                                    // a page past the last one carries no entries
                                    if (data.isIsLastPage()
                                            && pageNO > data.getLastPage())
                                        data.setList(null);
                                    // The view always gets the entity when it is not null, even
                                    // with its list cleared, so the page's paging fields still
                                    // arrive.
                                    view.showIssueList(data);
                                }
                            }

                            @Override
                            public void onDataReceived(MultiPageEntity<IssueListEntity> data, boolean fromCache) {
                                if (data != null) {
                                    // The flag set here travels with the entity into
                                    // showIssueList.
                                    data.setCache(fromCache);
                                }
                                onSuccess(data);
                            }
                        }));
    }

    /**
     * Calls deleteMallSeek with the user and orderNo. Success calls onHelpDone and an API error
     * calls showBuyTip; no cache key is touched.
     */
    public void closeIssue(String userId, int orderNo) {
        addDisposable(
                ApiClient.getApiService().deleteMallSeek(userId, orderNo)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable throwable) {
                                handleError(throwable);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showBuyTip(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                view.onHelpDone();
                            }
                        })
        );
    }

    /**
     * Unlike the other writes, this one parses the response as FollowReturnEntity and passes it to
     * showFollowResult. laoFuEid, type and version are forwarded unchanged.
     */
    public void getFollowReturn(String userId, int laoFuEid, int type, int version) {
        addDisposable(
                ApiClient.getApiService().followSeek(userId, laoFuEid, type, version)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<FollowReturnEntity>() {
                            @Override
                            public void onFailure(Throwable throwable) {
                                handleError(throwable);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                // An API error message is handed to showSubmitSuccess.
                                view.showSubmitSuccess(msg);
                            }

                            @Override
                            public void onSuccess(FollowReturnEntity data) {
                                // data is passed on without a null check.
                                view.showFollowResult(data);
                            }
                        })
        );
    }

    /**
     * Calls overFollow with the user and laoFuEid. Success calls onRefreshComplete and an API
     * error calls showAddressError.
     */
    public void submitFollow(String userId, int laoFuEid) {
        addDisposable(
                ApiClient.getApiService().overFollow(userId, laoFuEid)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable throwable) {
                                handleError(throwable);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showAddressError(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                view.onRefreshComplete();
                            }
                        })
        );
    }

    /**
     * Passes its ten arguments to updateSeek in declaration order, with base_price and quantity as
     * ints and price as a double.
     */
    public void submitSellOrder(String userId, int buyId, int base_price, int buyType, int quantity,
                                String realName, double price, String tel, String address1, String address2) {
        addDisposable(
                ApiClient.getApiService().updateSeek(userId, buyId, base_price, buyType, quantity, realName, price, tel, address1, address2)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable throwable) {
                                handleError(throwable);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                // API errors use showJoinTip and success uses onHelpRefresh, the
                                // same pair as submitAppeal.
                                view.showJoinTip(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                view.onHelpRefresh();
                            }
                        })
        );
    }

    /**
     * Sends the user, id, num, content and image through updateMallHelp. Because it shares its
     * callbacks with submitSellOrder, the view can't tell these two results apart from the
     * callbacks alone.
     */
    public void submitAppeal(String userId, int id, String num, String content, String image) {
        addDisposable(
                ApiClient.getApiService().updateMallHelp(userId, id, num, content, image)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable throwable) {
                                handleError(throwable);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showJoinTip(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                view.onHelpRefresh();
                            }
                        })
        );
    }

    /**
     * Reads one JoinInfoEntity through the cache under getJoinInfo?userId=..., with the observer
     * flag fixed at true since there is no paging.
     */
    public void loadJoinInfo(String userId) {
        final String key = String.format("getJoinInfo?userId=%1$s", userId);
        addDisposable(
                CacheSource.fetchWithCache(key,
                        new TypeToken<HttpResult<JoinInfoEntity>>() {
                        }.getType(),
                        ApiClient.getApiService().getJoinInfo(userId))
                        .subscribeWith(new ApiObserver<JoinInfoEntity>(true, key) {
                            @Override
                            public void onFailure(Throwable throwable) {
                                handleError(throwable);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showJoinError(msg);
                            }

                            @Override
                            public void onSuccess(JoinInfoEntity data) {
                                // A null payload is passed to showJoinInfo as it is.
                                view.showJoinInfo(data);
                            }
                        }));
    }

    /**
     * Fetches the labels of one type through the cache; for type 3 the key is
     * getLabelList?labelType=3.
     */
    public void loadLabelList(int type) {
        final String key = String.format("getLabelList?labelType=%1$s", type);
        addDisposable(
                CacheSource.fetchWithCache(key,
                        new TypeToken<HttpResult<List<LabelListEntity>>>() {
                        }.getType(),
                        ApiClient.getApiService().getLabelList(type))
                        .subscribeWith(new ApiObserver<List<LabelListEntity>>(true, key) {
                            @Override
                            public void onFailure(Throwable throwable) {
                                handleError(throwable);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showJoinTip(msg);
                            }

                            @Override
                            public void onSuccess(List<LabelListEntity> data) {
                                // The captured type is passed back with the list, so the view can
                                // match each result to its request when several types are loaded.
                                view.showLabels(data, type);
                            }

                        }));
    }

    /**
     * Calls listZones straight from the network, without CacheSource, and hands the
     * List<ZoneListEntity> to showZones. API errors go to showError.
     */
    public void loadIssueTypes() {
        addDisposable(
                ApiClient.getApiService().listZones()
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<List<ZoneListEntity>>() {
                            @Override
                            public void onFailure(Throwable throwable) {
                                handleError(throwable);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showError(msg);
                            }

                            @Override
                            public void onSuccess(List<ZoneListEntity> data) {
                                view.showZones(data);
                            }
                        })
        );
    }

    /**
     * Posts title, content and images through addHelp. It shares dismissDialog and showNetError
     * with submitBuyOrder, so both report success and API errors the same way.
     */
    public void submitIssueInfo(String userId, String title, String content, String images) {
        addDisposable(
                ApiClient.getApiService().addHelp(userId, title, content, images)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable throwable) {
                                handleError(throwable);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showNetError(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                view.dismissDialog();
                            }
                        })
        );
    }

    /**
     * Uses DelegatingCallback, built from items, subA and the constant 2, as the emitter of a
     * string stream on the threads set by IoSchedulerTransformer. Each emitted string triggers
     * onLabelsEmpty; the handlers match AreaObserver's.
     */
    public void loadRegionData(List<String> items, List<List<String>> subA) {
        Observable.create(new DelegatingCallback(items, subA, 2))
                .compose(new IoSchedulerTransformer<>())
                .safeSubscribe(new ApiSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // This is the only callback in the class that checks view for null before
                        // using it.
                        if (view != null) {
                            view.onLabelsEmpty();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Completion is only logged; the view is not told that the stream
                        // finished.
                        Logger2.logDebug("获取省市数据完成...");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; the view gets no notice of a failure.
                        e.printStackTrace();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Calls deleteMallHelp with the user and id. Success calls onLoadMoreEnd and an API error
     * calls showHelpTip; the response body is ignored.
     */
    public void checkIssueStatus(String userId, int id) {
        addDisposable(
                ApiClient.getApiService().deleteMallHelp(userId, id)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable throwable) {
                                handleError(throwable);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showHelpTip(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                view.onLoadMoreEnd();
                            }
                        })
        );
    }
}
