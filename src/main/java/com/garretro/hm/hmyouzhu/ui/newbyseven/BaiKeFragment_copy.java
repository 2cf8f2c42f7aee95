/*
 * Fragment that fills a page from two API lists. initData requests a pair of type ids, and on
 * success two requests run with those ids. The realCaseType list fills two header cards, and the
 * designSchemeType list fills a RecyclerView through NewBaikeProdAdapter. A swipe refresh repeats
 * both list requests with the stored ids, and any SimpleEvent repeats the whole chain from the id
 * request. Navigation works by posting a StartBrotherEvent that wraps a new fragment, and the
 * scroll view's offset is saved when the fragment is hidden and restored after it is shown again.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.renvafen.widget.AppTitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.event.SimpleEvent;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.newbyseven.newsbaike.NewBaikeProdAdapter;
import com.garretro.hm.hmyouzhu.ui.newbyseven.newsbaike.NewsBaikeBean;
import com.garretro.hm.hmyouzhu.upprod.DesigningSchemeFragment;
import com.garretro.hm.hmyouzhu.upprod.bean.TypesIdBean;
import com.garretro.hm.hmyouzhu.widget.CustomScrollView;

import app.net.ApiClient;
import app.net.ApiObserver;
import app.net.ApiSubscriber;
import app.util3.AppConfig;
import app.toast.StatusBarHelper;
import app.toast.UiHelper;
import app.util3.UserDataHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaiKeFragment_copy extends MVPBaseFragment
    implements SwipeRefreshLayout.OnRefreshListener {
  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout swipe_refresh_layout;

  @BindView(R.id.rv_wiki_list)
  RecyclerView rvWikiList;
  @BindView(R.id.appbar_layout)
  AppBarLayout appBarLayout;

  /**
   * The design-scheme entry sends this value (0) as "flag", and the real-case entries send
   * DEFAULT_FLAG + 1, which is 1.
   */
  public static final int DEFAULT_FLAG = 0;
  /**
   * scrollX and scrollY are written in onSupportInvisible and read back in onSupportVisible.
   */
  private int scrollX;
  private int scrollY;
  @BindView(R.id.iv1)
  RoundedImageView iv1;

  @BindView(R.id.iv2)
  RoundedImageView iv2;

  @BindView(R.id.image_head1)
  RoundedImageView image_head1;
  @BindView(R.id.image_head2)
  RoundedImageView image_head2;

  @BindView(R.id.tv1)
  TextView tv1;
  @BindView(R.id.tv2)
  TextView tv2;
  @BindView(R.id.appbar)
  AppTitleBar appbar;

  /**
   * dataList is reloaded from the adapter, so postion must index the adapter's current data, and
   * showBaikeList must already have created the adapter. The bundle carries flag 1, url, cai
   * (negative comments), zan (praise points) and id, and it is handed to BaiKeNewsFragment through
   * EventBus.
   */
  public static void openBaikeDetail(
      BaiKeFragment_copy fragment, View view, int postion) {
    fragment.dataList = fragment.adapter.getData();
    Bundle bundle = android.support.v4.media.MiscHelpers.bundleWithInt("flag", 1);
    bundle.putString("url", fragment.dataList.get(postion).getUrl());
    bundle.putInt("cai", fragment.dataList.get(postion).getNegativeComment());
    bundle.putInt("zan", fragment.dataList.get(postion).getPraisePoints());
    bundle.putInt("id", fragment.dataList.get(postion).getId());
    EventBus.getDefault().post(new StartBrotherEvent(BaiKeNewsFragment.newInstance(bundle)));
  }

  /**
   * Both ids stay 0 until loadTypeIds succeeds, so a refresh before that sends type 0.
   */
  private int realCaseType;
  private int designSchemeType;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_baike_copy;
  }

  @Override
  protected BasePresenter createPresenter() {
    // The fragment has no presenter; every request goes straight through ApiClient.
    return null;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    setStatusBarColor(R.color.white);
    // Registration is undone in onDestroy, and update is the subscriber method EventBus finds on
    // this class.
    EventBus.getDefault().register(this);
    appbar.getTitleLayout().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    // The id request starts both list loads when it succeeds, so no list is requested here
    // directly.
    loadTypeIds();
    swipe_refresh_layout.setOnRefreshListener(this);

    // INVISIBLE hides the two entries but keeps their space in the layout.
    if (AppConfig.isReviewMode()) {
      llGCZS.setVisibility(View.INVISIBLE);
      llZXGL.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onRefresh() {
    // Only loadBaikeList's callbacks turn off the refresh indicator; the header request does not
    // touch it.
    loadHeaderItems(UserDataHelper.currentUserId(), realCaseType);
    loadBaikeList(UserDataHelper.currentUserId(), designSchemeType);
  }

  @Override
  public void onSupportInvisible() {
    //记录下滑动距离
    scrollX = scrollView.getScrollX();
    scrollY = scrollView.getScrollY();
  }

  @Override
  public void onSupportVisible() {
    //设置statusBar 字体颜色
    StatusBarHelper.setLightMode(getActivity(), true);

    //延迟一段时间恢复位置
    Observable.timer(5L, TimeUnit.MILLISECONDS)
        .compose(new IoSchedulerTransformer<>())
        .subscribe(
            new ApiSubscriber() {
              @Override
              public void onSuccess( Object value) {
                scrollView.scrollTo(scrollX, scrollY);
              }
            });
  }

  private void loadTypeIds() {
    ApiClient.getApiService()
        .getTypeIds()
        .compose(new IoSchedulerTransformer<>())
        .subscribeWith(
            new ApiObserver() {
@Override
              public void onSuccess( Object result) {
                // A null bean skips both loads. Failures and API errors are ignored, so the ids
                // stay 0 and the lists stay empty.
                TypesIdBean bean = (TypesIdBean) result;
                if (bean != null) {
                  realCaseType = bean.getRealCase();
                  designSchemeType = bean.getDesignScheme();
                  loadHeaderItems(UserDataHelper.currentUserId(), realCaseType);
                  loadBaikeList(UserDataHelper.currentUserId(), designSchemeType);
                }
              }

@Override
              public void onFailure(Throwable e) {}

@Override
              public void onApiError(String code, String message) {}
            });
  }

  //百科列表
  private NewBaikeProdAdapter adapter;

  /**
   * Sends the same request as loadHeaderItems; only the type id differs.
   */
  private void loadBaikeList(String userId, int type) {
    ApiClient.getApiService()
        .listDecorationNewsNoDesigner(userId, type, 1, null, null, null, 1)
        .compose(new IoSchedulerTransformer<>())
        .subscribeWith(
            new ApiSubscriber() {
              @Override
              public void onSuccess( Object result) {
                HttpResult httpResult = (HttpResult) result;
                // The indicator is stopped before the null checks, so even an empty response ends
                // the refresh.
                swipe_refresh_layout.setRefreshing(false);
                if (httpResult != null) {
                  MultiPageEntity<NewsBaikeBean> pageEntity =
                      (MultiPageEntity<NewsBaikeBean>) httpResult.getData();
                  if (pageEntity != null) {
                    List<NewsBaikeBean> dataList = pageEntity.getList();
                    showBaikeList(BaiKeFragment_copy.this, dataList);
                  }
                }
              }

@Override
              public void onError(Throwable t) {
                swipe_refresh_layout.setRefreshing(false);
              }

@Override
              public void onComplete() {}

@Override
              public void onSubscribe(Disposable d) {}
            });
  }

  /**
   * Holds at most two items and is cleared on every header response.
   */
  ArrayList<NewsBaikeBean> headerItems = new ArrayList<>();

  /**
   * The header request's subscriber; the header click listeners reach the fragment through it.
   */
  abstract class BaiKeFragmentWrapper extends ApiSubscriber {
    final BaiKeFragment_copy fragment = BaiKeFragment_copy.this;
  }

  private void loadHeaderItems(String userId, int type) {
    ApiClient.getApiService()
        .listDecorationNewsNoDesigner(userId, type, 1, null, null, null, 1)
        .compose(new IoSchedulerTransformer<>())
        .subscribeWith(
            new BaiKeFragmentWrapper() {
              @Override
              public void onSuccess( Object result) {
                HttpResult httpResult = (HttpResult) result;
                if (httpResult != null) {
                  MultiPageEntity<NewsBaikeBean> pageEntity =
                      (MultiPageEntity<NewsBaikeBean>) httpResult.getData();
                  // Every header view is reset before filling. A response with fewer than two
                  // items therefore leaves the unused card undrawn, with a transparent avatar and
                  // an empty name.
                  headerItems.clear();
                  iv1.setWillNotDraw(true);
                  iv2.setWillNotDraw(true);
                  image_head1.setImageResource(android.R.color.transparent);
                  image_head2.setImageResource(android.R.color.transparent);
                  tv1.setText("");
                  tv2.setText("");

                  if (pageEntity != null) {
                    List<NewsBaikeBean> dataList = pageEntity.getList();

                    if (dataList != null) {
                      // Copies the first min(2, size) items: with 5 items, indexes 0 and 1; with 1
                      // item, index 0 only; with 0 items, nothing.
                      if (dataList.size() >= 2) {
                        for (int i = 0; i < 2; i++) {
                          headerItems.add(dataList.get(i));
                        }
                      } else if (dataList.size() < 2) {
                        for (int i = 0; i < dataList.size(); i++) {
                          headerItems.add(dataList.get(i));
                        }
                      }
                      // With an empty list, headerItems.get(0) throws IndexOutOfBoundsException,
                      // which is caught below. Both cards then stay blank, and click listeners set
                      // by an earlier response are left in place.
                      try {
                        if (headerItems.get(0) != null) {
                          iv1.setWillNotDraw(false);
                          Glide.with(getContext())
                              .load(headerItems.get(0).getImg())
                              .asBitmap()
                              .centerCrop()
                              .placeholder(R.drawable.icon_placeholder) // 占位图
                              .into(iv1);
                          tv1.setText(headerItems.get(0).getName());
                          Glide.with(getContext())
                              .load(headerItems.get(0).getHeadimage())
                              .asBitmap()
                              .centerCrop()
                              .placeholder(R.drawable.icon_placeholder) // 占位图
                              .into(image_head1);
                          // The listeners receive the subscriber rather than the fragment and
                          // reach the fragment through its fragment field.
                          image_head1.setOnClickListener(
                              new FirstItemSerializableClickListener(this));
                          iv1.setOnClickListener(new FirstNewsClickListener(this));
                        } else {
                          image_head1.setOnClickListener(null);
                          iv1.setOnClickListener(null);
                        }
                        // The size check keeps the second card blank when only one item came back.
                        if (headerItems.size() > 1 && headerItems.get(1) != null) {
                          iv2.setWillNotDraw(false);
                          //代表第二个条目不为空
                          Glide.with(getContext())
                              .load(headerItems.get(1).getImg())
                              .asBitmap()
                              .centerCrop()
                              .placeholder(R.drawable.icon_placeholder) // 占位图
                              .into(iv2);
                          tv2.setText(headerItems.get(1).getName());
                          Glide.with(getContext())
                              .load(headerItems.get(1).getHeadimage())
                              .asBitmap()
                              .centerCrop()
                              .placeholder(R.drawable.icon_placeholder) // 占位图
                              .into(image_head2);
                          image_head2.setOnClickListener(
                              new SecondItemSerializableClickListener(this));
                          iv2.setOnClickListener(new SecondItemNewsClickListener(this));
                        } else {
                          image_head2.setOnClickListener(null);
                          iv2.setOnClickListener(null);
                        }

                      } catch (Exception e) {
                        // Exceptions thrown while filling the cards are only printed, and the
                        // request continues as if it had succeeded.
                        e.printStackTrace();
                      }
                    }
                  }
                }
              }

              // Errors are ignored, so the header keeps whatever the reset above or an earlier
              // response left in it.
              @Override
              public void onError(Throwable e) {}

              @Override
              public void onComplete() {}

              @Override
              public void onSubscribe(Disposable d) {}
            });
  }

  /**
   * The first call creates the adapter and wires the layout manager, the scroll listener and the
   * item click listener. Later calls only swap in the new list and redraw it.
   */
  static void showBaikeList(BaiKeFragment_copy fragment, List<NewsBaikeBean> dataList) {
    if (fragment.adapter == null) {
      fragment.adapter = new NewBaikeProdAdapter(fragment.context, dataList, R.layout.my_prod_item, 1);
      fragment.rvWikiList.setLayoutManager(fragment.createLinearLayoutManager(true));
      // Paging is driven by scroll events on the outer scroll view rather than on the
      // RecyclerView.
      fragment.scrollView.setOnScrollChangeListener(new LoadMoreScrollListener(fragment));
      fragment.rvWikiList.setAdapter(fragment.adapter);
      fragment.adapter.setOnItemClickListener(new NewbySevenMultiListener(fragment,2));
    } else {
      fragment.adapter.setDataList(dataList);
      fragment.adapter.notifyDataSetChanged();
    }
  }

  @BindView(R.id.scrollView)
  CustomScrollView scrollView;
  @BindView(R.id.llGCZS)
  LinearLayout llGCZS;
  @BindView(R.id.llZXGL)
  LinearLayout llZXGL;

  @OnClick({
    R.id.llJCXG, R.id.llZXGL, R.id.llSJFA,
    R.id.llGCZS, R.id.tvMore,
  })
  public void onViewClicked(View view) {
    // llJCXG and tvMore open DesigningSchemeFragment with realCaseType and flag 1, and llSJFA
    // opens it with designSchemeType and flag 0. llZXGL and llGCZS only show a toast.
    switch (view.getId()) {
      case R.id.llJCXG:
      case R.id.tvMore:
        Bundle bundle = new Bundle();
        bundle.putInt("type", realCaseType);
        bundle.putInt("flag", DEFAULT_FLAG + 1);
        DesigningSchemeFragment fragment = new DesigningSchemeFragment();
        fragment.setArguments(bundle);
        EventBus.getDefault().post(new StartBrotherEvent(fragment));
        break;
      case R.id.llZXGL:
        //装修攻略
        UiHelper.showToast(context, "敬请期待");
        break;
      case R.id.llGCZS:
        UiHelper.showToast(context, "敬请期待");
        break;
      case R.id.llSJFA:
        // bundle and fragment are the locals declared in the first case. They are in scope here
        // because the whole switch is a single block, and they are assigned again before use.
        bundle = new Bundle();
        bundle.putInt("type", designSchemeType);
        bundle.putInt("flag", DEFAULT_FLAG);
        fragment = new DesigningSchemeFragment();
        fragment.setArguments(bundle);
        EventBus.getDefault().post(new StartBrotherEvent(fragment));
        break;
    }
  }

  /**
   * Replaced by the adapter's data each time openBaikeDetail runs.
   */
  private List<NewsBaikeBean> dataList = new ArrayList<>();

  @Subscribe
  public void update(SimpleEvent event) {
    loadTypeIds();
  }
}
