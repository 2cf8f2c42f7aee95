/*
 * Binds each order to a card that shows the customer contact and address, a nested goods list that
 * can be collapsed, an item count, a total, a status label and one primary action button. The
 * button's visibility, text and click action depend on the status, on isOwner and on whether the
 * current user id matches the order's measure, delivery or fix id. Visibility is decided in
 * several passes in a fixed order, and later passes override earlier ones. Actions go to
 * OrderListPresenter, some of them only after a confirm dialog. setLoadMoreWrapper must be called
 * before any expand toggle, because onExpandClick notifies through it.
 */
package com.garretro.hm.hmyouzhu.adapter;

import app.toast.UiHelper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.OrderEntityListDetail;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.local.LocalGoodsInfo;
import app.util3.AppConfig;
import app.util3.UserPrefs;
import util.ListUtils;
import app.dialog.AlertDialog2;
import app.ui.listeners.CartSelectClickListener;
import app.ui.listeners.DetailActionClickListener;
import app.ui.listeners.ItemClickDispatcher;
import com.garretro.hm.hmyouzhu.adapter.MultiActionClickListener;
import app.ui.listeners.MultiTypeItemClickDispatcher;
import app.ui.listeners.OrderActionClickListener;
import app.order.view.OrderListPresenter;

import java.util.List;

public class OrderListAdapter_copy extends CommonAdapter<OrderListEntity> {

    private OrderListPresenter actionListener;
    OrderEntityListener entityListener;
    private boolean isOwner;

    /**
     * True only when the title type given to the constructor equals "待配送". At the end of
     * convertView it turns the menu button into a photo action.
     */
    private boolean isPendingDelivery;
    /**
     * The expand toggle refreshes rows through this wrapper. If it is unset, onExpandClick fails
     * with a null dereference.
     */
    private LoadMoreWrapper loadMoreWrapper;

    public OrderListAdapter_copy(Context context, List<OrderListEntity> datas, int layoutId,
                                 OrderListPresenter actionListener, boolean isOwner, String titleType) {
        super(context, datas, layoutId);
        this.actionListener = actionListener;
        this.isOwner = isOwner;

        // TextUtils.equals handles a null titleType, which leaves the flag false.
        if (TextUtils.equals(titleType, "待配送")) {
            isPendingDelivery = true;
        }
    }

    // Handlers invoked from the listener classes created in convertView.
    public static void onViewProgress(OrderListAdapter_copy adapter, OrderListEntity entity, View view) {
        adapter.actionListener.confirmOrder(entity);
    }

    /**
     * Both item-click handlers report the outer card position, not the nested itemPosition, and do
     * nothing when no listener is set.
     */
    public static void onGroupItemClick(OrderListAdapter_copy adapter, ViewHolder holder, int position,
                                        View view, int itemPosition) {
        MultiItemTypeAdapter.OnItemClickListener onItemClickListener = adapter.getOnItemClickListener();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getConvertView(), position);
        }
    }

    public static void onDeleteOrder(OrderListAdapter_copy adapter, OrderListEntity entity, View view) {
        adapter.actionListener.deleteOrder(entity);
    }

    public static void onGoodsItemClick(OrderListAdapter_copy adapter, ViewHolder holder, int position,
                                        View view, int itemPosition) {
        MultiItemTypeAdapter.OnItemClickListener onItemClickListener = adapter.getOnItemClickListener();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getConvertView(), position);
        }
    }

    public static void onConfirmAcceptance(OrderListAdapter_copy adapter, OrderListEntity entity, View view) {
        // This is the action behind the "确认验收?" dialog's confirm button, set in convertView. It
        // forwards to requestRefund.
        adapter.actionListener.requestRefund(entity);
    }

    public static void onShipOrder(OrderListAdapter_copy adapter, OrderListEntity entity, View view) {
        adapter.actionListener.payOrder(entity);
    }

    public static void onCancelOrder(OrderListAdapter_copy adapter, OrderListEntity entity, View view) {
        adapter.actionListener.cancelOrder(entity);
    }

    /**
     * Negates the expanded value that was captured when the row was bound, then redraws that row
     * so convertView shows or hides the goods list.
     */
    public static void onExpandClick(OrderListAdapter_copy adapter, OrderListEntity entity, boolean expanded,
                                     int position, View view) {
        entity.setExpend(!expanded);
        adapter.loadMoreWrapper.notifyItemChanged(position);
    }

    public void setLoadMoreWrapper(LoadMoreWrapper loadMoreWrapper) {
        this.loadMoreWrapper = loadMoreWrapper;
    }

    public void setEntityListener(OrderEntityListener entityListener) {
        this.entityListener = entityListener;
    }

    @Override
    protected void convertView(ViewHolder holder, OrderListEntity bean, int position) {

        holder.setText(R.id.tv_user_name, bean.getUserName());
        holder.setText(R.id.tv_user_phone, bean.getPhone());

        // The parts are joined with no separator. Any null part appears as the text "null" through
        // string concatenation.
        holder.setText(R.id.tv_user_address,
                bean.getProvinceName()
                        + bean.getCityName()
                        + bean.getAreaName()
                        + bean.getAddress());

        boolean isExpand = bean.isExpend();

        // The group name is visible only when the card is expanded and the order type is 2.
        holder.setVisible(R.id.tv_group_name, isExpand && bean.getType() == 2);

        holder.setText(R.id.tv_group_name, bean.getGroupName());
        List<OrderGoodsEntity> goods = bean.getList();

        RecyclerView rvGoods = holder.getView(R.id.rv_order_goods);

        // Type 4 lists its sub-orders from getSmallOrder and reports taps with tag 1. Every other
        // type lists its flat goods and uses tag 3. A new nested adapter is built on each bind.
        if (bean.getType() == 4) {
            MultiItemTypeAdapter<OrderEntityListDetail> adapter =
                    new OrderGoodsAdapter_copy(mContext, bean.getSmallOrder(),
                            R.layout.recycler_item_order_car_root_copy_order,
                            false);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvGoods.setLayoutManager(mLayoutManager);
            rvGoods.setAdapter(adapter);

            adapter.setOnItemClickListener(
                    new ItemClickDispatcher(this, holder, position, 1));
        } else {
            MultiItemTypeAdapter<OrderGoodsEntity> adapter =
                    new OrderGoodsAdapter(mContext, goods,
                            R.layout.recycler_item_order_goods);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvGoods.setLayoutManager(mLayoutManager);
            rvGoods.setAdapter(adapter);


            adapter.setOnItemClickListener(
                    new MultiTypeItemClickDispatcher(this, holder, position, 3));
        }


        ImageView ivExpand = holder.getView(R.id.iv_expand);
        ivExpand.setSelected(isExpand);
        // Collapsing hides only the nested list. The address, total and buttons stay visible.
        rvGoods.setVisibility(isExpand ? View.VISIBLE : View.GONE);

        // The listener gets the isExpand value read at this bind, so each tap flips the state as
        // it was when the row was last drawn.
        ivExpand.setOnClickListener(new CartSelectClickListener(this, bean, isExpand, position, 1));

        // A null goods list counts as 0. For type 4 the count still comes from getList, not from
        // the sub-orders.
        holder.setText(R.id.tv_goods_amount, String.format("共含%1$s件商品",
                (goods == null ? 0 : goods.size())));

        // The format string uses only %2$s, so only the second argument, workMoney + money +
        // freight, is printed. The first and third arguments are ignored.
        holder.setText(R.id.tv_order_money,
                String.format("合计¥%2$s", bean.getWorkMoney(), bean.getWorkMoney() + bean.getMoney() + bean.freight, bean.freight));


        int status = bean.getStatus();

        String orderStatus;
        // Several codes share one label. Any status not listed, such as -2 or 15, shows "订单关闭".
        switch (status) {
            case -1:
                orderStatus = "未付款";
                break;
            case 0:
            case 1:
                orderStatus = "定金已付待量尺";
                break;
            case 2:
                orderStatus = "已量尺待付尾款";
                break;
            case 3:
            case 4:
            case 5:
                orderStatus = "尾款已付待发货";
                break;
            case 6:
            case 7:
            case 8:
                orderStatus = "已发货待安装";
                break;
            case 9:
            case 11:
                orderStatus = "待验收";
                break;
            case 10:
                orderStatus = "已验收待评价";
                break;
            case 12:
                orderStatus = "订单已评论";
                break;
            case 13:
                orderStatus = "已送达";
                break;
            case 14:
                orderStatus = "配送中";
                break;
            default:
                orderStatus = "订单关闭";
                break;
        }
        int refundStatus = bean.refundStatus;
        // Refund status 31 replaces the label whatever the order status is.
        if (refundStatus == 31) {
            orderStatus = "退款中";
        }
        holder.setText(R.id.tv_order_status, orderStatus);

        TextView tv_order_menu = holder.getView(R.id.tv_order_menu);
        // First visibility pass, based only on status and isOwner. Status 2, 3 and 4 are shown for
        // both roles.
        holder.setVisible(R.id.tv_order_menu,
                (status == 1 && isOwner)
                        || status == 2
                        || status == 3
                        || status == 4
                        || (status == 5 && !isOwner)
                        || (status == 8 && isOwner)
                        || (status == 9 || status == 11) && !isOwner
                        || (status == 10 || status == 12) && !isOwner);

        String primaryName;          //主要按钮文字

        // Statuses 0, 6, 7, 13, 14 and any unlisted code fall through to "查看订单".
        if (status == -1) {
            primaryName = "支付定金";
        } else if (status == 1) {
            primaryName = "去量尺";
        } else if (status == 2) {
            primaryName = isOwner ? "修改量尺" : "支付尾款";
        } else if (status == 3 || status == 4) {
            primaryName = isOwner ? "提醒发货" : "发货安装";
        } else if (status == 5) {
            primaryName = "发货安装";
        } else if (status == 8) {
            primaryName = "去安装";
        } else if (status == 9 || status == 11) {
            primaryName = "去验收";
        } else if (status == 10) {
            primaryName = "去评价";
        } else if (status == 12) {
            primaryName = "删除";
        } else {
            primaryName = "查看订单";
        }
        holder.setText(R.id.tv_order_menu, primaryName);


        // Second pass: for statuses 1, 2, 5 and 8 the button is hidden unless the current user's
        // id equals the relevant order id. This pass can only hide the button, never show it.
        if (status == 1) {
            if (!UserPrefs.getInstance().getUserId().equals(String.valueOf(bean.getMeasureId()))) {
                holder.setVisible(R.id.tv_order_menu, false);
            }
        } else if (status == 5) {
            // For status 5 both checks apply, so the user must be both the delivery id and the fix
            // id for the button to stay visible.
            if (!UserPrefs.getInstance().getUserId().equals(String.valueOf(bean.deliveryId))) {
                holder.setVisible(R.id.tv_order_menu, false);
            }
            if (!UserPrefs.getInstance().getUserId().equals(String.valueOf(bean.getFixId()))) {
                holder.setVisible(R.id.tv_order_menu, false);
            }
        } else if (status == 8) {
            if (!UserPrefs.getInstance().getUserId().equals(String.valueOf(bean.getFixId()))) {
                holder.setVisible(R.id.tv_order_menu, false);
            }
        } else if (status == 2) {
            if (!UserPrefs.getInstance().getUserId().equals(String.valueOf(bean.getMeasureId()))) {
                holder.setVisible(R.id.tv_order_menu, false);
            }
        }

        // The text read back is the one set just above. "支付尾款" appears only for status 2 when
        // isOwner is false. Example: user "7" with measureId 9 is hidden by the second pass, then
        // shown again here.
        String text = tv_order_menu.getText().toString();
        if (text.equals("支付尾款")) {
            if (!UserPrefs.getInstance().getUserId().equals(String.valueOf(bean.getMeasureId()))) {
                holder.setVisible(R.id.tv_order_menu, true);
            }
        }

        // Tag 0 identifies the view-progress action to the shared listener class.
        holder.setOnClickListener(R.id.tv_view_progress, new app.ui.listeners.OrderListCopyClickListener(this, bean, 0));
        // The lambda captures status, bean, goods and position from this bind. A tap acts on the
        // data as it was when the row was last drawn.
        holder.setOnClickListener(R.id.tv_order_menu, view -> {
            if (status == -1) {
                actionListener.refreshOrder(bean, true);
            } else if (status == 1) {
                actionListener.cancelOrder(bean);
            } else if (status == 2) {
                // Owners must confirm first. The confirm button hands the order to
                // DetailActionClickListener with tag 7.
                if (isOwner) {
                    AlertDialog2 dialog = new AlertDialog2(mContext);
                    dialog.createDialog();
                    dialog.setTitle("提示");
                    dialog.setMessage("请在修改前与客户沟通取得客户同间意，确认修改？");
                    dialog.setNegativeButton(mContext.getString(R.string.cancel), null);
                    dialog.setPositiveButton(mContext.getString(R.string.confirm),
                            new DetailActionClickListener(OrderListAdapter_copy.this, bean, 7));
                    dialog.show();
                } else {
                    // The first goods item is stored in AppConfig.localGoods before refreshOrder
                    // runs. An empty list or a null first item shows a toast instead.
                    if (ListUtils.isNotEmpty(goods)) {
                        OrderGoodsEntity orderGoodsEntity = goods.get(0);
                        if (orderGoodsEntity != null) {
                            LocalGoodsInfo goodsInfo = new LocalGoodsInfo();
                            goodsInfo.goodsImage = orderGoodsEntity.getGoodsImage();
                            goodsInfo.groupName = orderGoodsEntity.getGoodsName();
                            goodsInfo.goodsName = orderGoodsEntity.getSkuName();
                            AppConfig.localGoods = goodsInfo;
                            actionListener.refreshOrder(bean, false);
                            // Returning here skips the failure toast below.
                            return;
                        }
                    }
                    UiHelper.showToast(mContext, "获取订单数据失败!");

                }
            } else if (status == 3 || status == 4 || status == 5) {

                // Statuses 3, 4 and 5 share one dialog. Its message depends on isOwner, and its
                // confirm button uses OrderActionClickListener with tag 6.
                AlertDialog2 dialog = new AlertDialog2(mContext);
                dialog.createDialog();
                dialog.setTitle("提示");
                dialog.setMessage(isOwner ? "提醒业主发货？" : "发货安装代表您具备安装条件，如上上门后无法进行安装，二次上门将收取上门费用。");
                dialog.setNegativeButton(mContext.getString(R.string.cancel), null);
                dialog.setPositiveButton(mContext.getString(R.string.confirm),
                        new OrderActionClickListener(OrderListAdapter_copy.this, bean, 6));
                dialog.show();
            } else if (status == 8) {
                actionListener.rateOrder(bean);
            } else if (status == 9 || status == 11) {
                AlertDialog2 dialog = new AlertDialog2(mContext);
                dialog.createDialog();
                dialog.setTitle("提示");
                dialog.setMessage("确认验收?");
                dialog.setNegativeButton(mContext.getString(R.string.cancel), null);
                dialog.setPositiveButton(mContext.getString(R.string.confirm),
                        v -> onConfirmAcceptance(OrderListAdapter_copy.this, bean, v));
                dialog.show();
            } else if (status == 10) {
                actionListener.updateOrderStatus(bean.getId());
            } else if (status == 12) {
                AlertDialog2 dialog = new AlertDialog2(mContext);
                dialog.createDialog();
                dialog.setTitle("提示");
                dialog.setMessage("确认删除该订单?");
                dialog.setNegativeButton(mContext.getString(R.string.cancel), null);
                dialog.setPositiveButton(mContext.getString(R.string.confirm),
                        new app.ui.listeners.OrderListCopyClickListener(OrderListAdapter_copy.this, bean, 1));
                dialog.show();
            } else {
                // Every other status, including 0, 6, 7, 13 and 14, is handled like a tap on the
                // card itself, reported with the outer position.
                getOnItemClickListener().onItemClick(holder.getConvertView(), position);
            }

        });


        // Pending-delivery lists override all the earlier passes. The button is forced visible,
        // its text depends on status 11, and the click listener set above is replaced.
        if (isPendingDelivery) {
            holder.setVisible(R.id.tv_order_menu, true);
            if (status == 11) {
                holder.setText(R.id.tv_order_menu, "修改拍照");
            } else {
                holder.setText(R.id.tv_order_menu, "去拍照");
            }
            holder.setOnClickListener(R.id.tv_order_menu, new OrderListCopyClickListener(this, bean));
        }

        // Final pass, run after the pending-delivery override. Status 13 is always hidden, and
        // status 14 stays visible only for the order's delivery user.
        if (status == 13) {
            holder.setVisible(R.id.tv_order_menu, false);
        }
        if (status == 13 || status == 14) {
            if (!UserPrefs.getInstance().getUserId().equals(String.valueOf(bean.deliveryId))) {
                holder.setVisible(R.id.tv_order_menu, false);
            }
        }
    }

    /**
     * Callback type stored by setEntityListener.
     */
    public interface OrderEntityListener {
        void onOrderEntity(OrderListEntity entity);
    }
}
