/*
 * Binds each order row of an order list for a merchant or a customer. The order status, the refund
 * status, the tab type, the mode and the current user decide which labels and buttons appear and
 * what they do. convertView fills the row, builds a nested goods list and computes a total. It
 * then runs a long chain of visibility overrides on the main menu button, in which later steps win
 * over earlier ones. The public static handlers take the adapter explicitly and forward to the
 * OrderPresenter, or open a confirmation dialog first. onOrderMenuClick repeats the status rules
 * of convertView, so the two must be changed together.
 */
package com.garretro.hm.hmyouzhu.adapter;

import app.toast.UiHelper;


import util.ListUtils;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util3.AppConfig;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;
import app.dialog.AlertDialog2;
import listener.OrderActionClickListener;
import listener.OrderDeleteClickListener;
import app.ui.listeners.OrderItemClickListener;
import app.ui.listeners.OrderListMenuClickListener;
import app.ui.listeners.OrderListStateClickListener;
import app.ui.listeners.OrderListTabClickListener;
import listener.OrderMenuClickListener;
import app.toast.Logger2;

import app.util.AppUtils;
import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.TabModelsBean;
import com.garretro.hm.hmyouzhu.model.local.LocalGoodsInfo;
import com.garretro.hm.hmyouzhu.ui.order.OrderPresenter;

import java.util.List;

public class OrderListAdapter extends CommonAdapter {
    /**
     * True only when the constructor's tabType equals the pending-delivery tab label. When set,
     * convertView forces the menu button visible and replaces its text and listener.
     */
    private boolean isPendingDeliveryTab;
    private OrderPresenter orderPresenter;
    OrderActionListener orderListener;
    private boolean isMerchant;
    /**
     * Recomputed on every convertView call by comparing the current user id with the order's
     * fixId, so it only describes the row being bound at that moment.
     */
    private boolean isSelfOrder;
    /**
     * Read as 1 in onOrderMenuClick, where status 9 and 11 ask for an acceptance confirmation, and
     * as 0 in convertView's menu visibility rules for status 9 and 11.
     */
    private int mode;
    /**
     * The expand toggle calls notifyItemChanged on this wrapper, so setLoadMoreWrapper must be
     * called before a user can tap expand, otherwise the lambda throws a NullPointerException.
     */
    private LoadMoreWrapper loadMoreWrapper;
    private String tabType = "";

    public OrderListAdapter(Context context, List<OrderListEntity> data, int layoutId,
                            OrderPresenter presenter, boolean isMerchant,
                            String tabType, int mode) {
        super(context, data, layoutId);
        this.orderPresenter = presenter;
        this.isMerchant = isMerchant;
        this.mode = mode;
        this.tabType = tabType;
        // TextUtils.equals accepts a null tabType and then simply returns false, so
        // isPendingDeliveryTab keeps its default of false.
        if (TextUtils.equals(tabType, "待配送")) {
            isPendingDeliveryTab = true;
        }
    }

    public static void onDeleteConfirm(OrderListAdapter adapter, OrderListEntity orderEntity, View view) {
        adapter.orderPresenter.deleteOrder(orderEntity);
    }

    public static void onDeleteClosedConfirm(OrderListAdapter adapter, OrderListEntity orderEntity, View view) {
        adapter.orderPresenter.deleteOrder(orderEntity);
    }

    /**
     * Forwards a goods click to the outer row's click listener with the outer row view and outer
     * position, so a tap on any goods item behaves like a tap on the whole order.
     */
    public static void onGoodsItemClick(OrderListAdapter adapter, ViewHolder holder, int position, View view, int itemPosition) {
        MultiItemTypeAdapter.OnItemClickListener onItemClickListener = adapter.getOnItemClickListener();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getConvertView(), position);
        }
    }

    /**
     * Handles the main menu button, branching on the status captured at bind time. time is the
     * remaining validity in milliseconds computed in convertView; a negative value means the
     * unpaid order is older than 48 hours. Each branch either calls a presenter action directly or
     * opens a confirmation dialog whose positive button carries a listener with a distinct code.
     */
    public static void onOrderMenuClick(OrderListAdapter adapter, int status, long time, OrderListEntity orderEntity,
                                        List<OrderGoodsEntity> goodsEntityList, ViewHolder holder, int position, View view) {
        // Status -1 is the unpaid state. Merchants get no action here, which matches convertView
        // hiding the menu button from merchants for this status.
        if (status == -1) {
            if (adapter.isMerchant) {
                return;
            }
            // Example: an order created 50 hours ago gives time = 48h − 50h = −7,200,000 ms, so
            // the delete dialog opens instead of the payment path.
            if (time < 0) {
                //订单已失效 确认删除
                AlertDialog2 dialog = new AlertDialog2(adapter.mContext);
                dialog.createDialog();
                dialog.setTitle("提示");
                dialog.setMessage("确认删除该订单?");
                dialog.setNegativeButton(adapter.mContext.getString(R.string.cancel), null);
                dialog.setPositiveButton(adapter.mContext.getString(R.string.confirm), new OrderDeleteClickListener(adapter, orderEntity, 0));
                dialog.show();
            } else if (ListUtils.isNotEmpty(goodsEntityList)) {
                // Only the first goods entry is copied into the static AppConfig.localGoods,
                // and it must be set before payOrder. groupName takes the goods name and goodsName
                // the SKU name, exactly as assigned here.
                OrderGoodsEntity goodsEntity = goodsEntityList.get(0);
                if (goodsEntity != null) {
                    LocalGoodsInfo goodsInfo = new LocalGoodsInfo();
                    goodsInfo.goodsImage = goodsEntity.getGoodsImage();
                    goodsInfo.groupName = goodsEntity.getGoodsName();
                    goodsInfo.goodsName = goodsEntity.getSkuName();
                    AppConfig.localGoods = goodsInfo;
                    adapter.orderPresenter.updateOrderFlag(orderEntity, false);
                }
            }
            return;
        }
        // The cases here follow the menu labels chosen in convertView. Status 1 goes to measuring;
        // status 2 means editing the measurement for merchants and paying the balance for
        // customers; 8, 9 and 11 concern installation; 10 means evaluation; 12, 15 and 99 mean
        // deletion.
        switch (status) {
            case 1:
                adapter.orderPresenter.goMeasure(orderEntity);
                break;
            case 2:
                // The merchant must confirm before editing the measurement.
                // OrderActionClickListener with code 1 performs the follow-up once the dialog is
                // confirmed.
                if (adapter.isMerchant) {
                    AlertDialog2 dialog = new AlertDialog2(adapter.mContext);
                    dialog.createDialog();
                    dialog.setTitle("提示");
                    dialog.setMessage("请在修改前与客户沟通取得客户同意，确认修改？");
                    dialog.setNegativeButton(adapter.mContext.getString(R.string.cancel), null);
                    dialog.setPositiveButton(adapter.mContext.getString(R.string.confirm), new OrderActionClickListener(adapter, orderEntity, 1));
                    dialog.show();
                    return;
                }
                // Same copy of the first goods entry into AppConfig.localGoods as in the unpaid
                // branch. If the list is empty or its first entry is null, only a failure toast is
                // shown.
                if (ListUtils.isNotEmpty(goodsEntityList)) {
                    OrderGoodsEntity goodsEntity = goodsEntityList.get(0);
                    if (goodsEntity != null) {
                        LocalGoodsInfo goodsInfo = new LocalGoodsInfo();
                        goodsInfo.goodsImage = goodsEntity.getGoodsImage();
                        goodsInfo.groupName = goodsEntity.getGoodsName();
                        goodsInfo.goodsName = goodsEntity.getSkuName();
                        AppConfig.localGoods = goodsInfo;
                        adapter.orderPresenter.updateOrderFlag(orderEntity, false);
                        return;
                    }
                }
                UiHelper.showToast(adapter.mContext, "获取订单数据失败!");
                break;
            case 8:
                // refundStatus 32 is the value convertView labels as refund succeeded. For such
                // orders the menu offers deletion instead of installation.
                if (orderEntity.refundStatus == 32) {
                    AlertDialog2 dialog = new AlertDialog2(adapter.mContext);
                    dialog.createDialog();
                    dialog.setTitle("提示");
                    dialog.setMessage("确认删除该订单?");
                    dialog.setNegativeButton(adapter.mContext.getString(R.string.cancel), null);
                    dialog.setPositiveButton(adapter.mContext.getString(R.string.confirm), new OrderListMenuClickListener(adapter, orderEntity, 2));
                    dialog.show();
                    return;
                }
                adapter.orderPresenter.goInstall(orderEntity);
                break;
            case 9:
            case 11:
                if (orderEntity.refundStatus == 32) {
                    AlertDialog2 dialog = new AlertDialog2(adapter.mContext);
                    dialog.createDialog();
                    dialog.setTitle("提示");
                    dialog.setMessage("确认删除该订单?");
                    dialog.setNegativeButton(adapter.mContext.getString(R.string.cancel), null);
                    dialog.setPositiveButton(adapter.mContext.getString(R.string.confirm), new OrderListStateClickListener(adapter, orderEntity, 2));
                    dialog.show();
                    return;
                }
                // In mode 1 the user must confirm acceptance first. In any other mode the tap goes
                // straight to goInstall.
                if (adapter.mode == 1) {
                    AlertDialog2 dialog = new AlertDialog2(adapter.mContext);
                    dialog.createDialog();
                    dialog.setTitle("提示");
                    dialog.setMessage("确认验收?");
                    dialog.setNegativeButton(adapter.mContext.getString(R.string.cancel), null);
                    dialog.setPositiveButton(adapter.mContext.getString(R.string.confirm), new OrderListTabClickListener(adapter, orderEntity, 2));
                    dialog.show();
                    return;
                }
                adapter.orderPresenter.goInstall(orderEntity);
                break;
            case 10:
                adapter.orderPresenter.goEvaluate(orderEntity.getId());
                break;
            case 12:
            case 15:
            case 99:
                AlertDialog2 deleteDialog = new AlertDialog2(adapter.mContext);
                deleteDialog.createDialog();
                deleteDialog.setTitle("提示");
                deleteDialog.setMessage("确认删除该订单?");
                deleteDialog.setNegativeButton(adapter.mContext.getString(R.string.cancel), null);
                deleteDialog.setPositiveButton(adapter.mContext.getString(R.string.confirm), new OrderDeleteClickListener(adapter, orderEntity, 1));
                deleteDialog.show();
                break;
            // Any status not listed falls through to the row's own item click, matching the
            // generic view-order label convertView shows by default.
            default:
                if (orderEntity.refundStatus == 32) {
                    AlertDialog2 dialog = new AlertDialog2(adapter.mContext);
                    dialog.createDialog();
                    dialog.setTitle("提示");
                    dialog.setMessage("确认删除该订单?");
                    dialog.setNegativeButton(adapter.mContext.getString(R.string.cancel), null);
                    dialog.setPositiveButton(adapter.mContext.getString(R.string.confirm), new OrderActionClickListener(adapter, orderEntity, 2));
                    dialog.show();
                    return;
                }
                adapter.getOnItemClickListener().onItemClick(holder.getConvertView(), position);
                break;
        }
    }

    public static void onDeleteRefundConfirm(OrderListAdapter adapter, OrderListEntity orderEntity, View view) {
        adapter.orderPresenter.deleteOrder(orderEntity);
    }

    public static void onDeleteClick(OrderListAdapter adapter, OrderListEntity orderEntity, View view) {
        AlertDialog2 dialog = new AlertDialog2(adapter.mContext);
        dialog.createDialog();
        dialog.setTitle("提示");
        dialog.setMessage("确认删除该订单?");
        dialog.setNegativeButton(adapter.mContext.getString(R.string.cancel), null);
        dialog.setPositiveButton(adapter.mContext.getString(R.string.confirm), new OrderListTabClickListener(adapter, orderEntity, 1));
        dialog.show();
    }

    public static void onViewProgressClick(OrderListAdapter adapter, OrderListEntity orderEntity, View view) {
        adapter.orderPresenter.viewProgress(orderEntity);
    }

    /**
     * Marks the order with setJump(true) before payOtherMoney; that flag is the only difference
     * from onPayOtherMoneyClick.
     */
    public static void onPayOtherMoneyJump(OrderListAdapter adapter, OrderListEntity orderEntity, View view) {
        orderEntity.setJump(true);
        adapter.orderPresenter.payOtherMoney(orderEntity);
    }

    public static void onPayOtherMoneyClick(OrderListAdapter adapter, OrderListEntity orderEntity, View view) {
        adapter.orderPresenter.payOtherMoney(orderEntity);
    }

    public static void onOpenOrderClick(OrderListAdapter adapter, OrderListEntity orderEntity, View view) {
        adapter.orderPresenter.openOrder(orderEntity);
    }

    public static void onMeasureConfirm(OrderListAdapter adapter, OrderListEntity orderEntity, View view) {
        adapter.orderPresenter.goMeasure(orderEntity);
    }

    /**
     * Passes 2 for the pending-delivery tab and 3 for the pending-install tab, the same type codes
     * convertView checks in tab models when it decides whether the extra-fee button is still
     * needed. On any other tab nothing happens.
     */
    public static void onEditOtherMoneyClick(OrderListAdapter adapter, OrderListEntity orderEntity, View view) {
        if ("待配送".equals(adapter.tabType)) {
            adapter.orderPresenter.editOtherMoney(orderEntity.getId(), 2);
        } else if ("待安装".equals(adapter.tabType)) {
            adapter.orderPresenter.editOtherMoney(orderEntity.getId(), 3);
        }
    }

    public static void onDeleteExpiredConfirm(OrderListAdapter adapter, OrderListEntity orderEntity, View view) {
        adapter.orderPresenter.deleteOrder(orderEntity);
    }

    public static void onDeleteInstallConfirm(OrderListAdapter adapter, OrderListEntity orderEntity, View view) {
        adapter.orderPresenter.deleteOrder(orderEntity);
    }

    public static void onDeleteDefaultConfirm(OrderListAdapter adapter, OrderListEntity orderEntity, View view) {
        adapter.orderPresenter.deleteOrder(orderEntity);
    }

    /**
     * Asks for confirmation before removing a binding; OrderListStateClickListener with code 1
     * receives the confirmed action.
     */
    public static void onUnbindClick(OrderListAdapter adapter, OrderListEntity orderEntity, View view) {
        AlertDialog2 dialog = new AlertDialog2(adapter.mContext);
        dialog.createDialog();
        dialog.setTitle("提示");
        dialog.setMessage("确认删除该绑定?");
        dialog.setNegativeButton(adapter.mContext.getString(R.string.cancel), null);
        dialog.setPositiveButton(adapter.mContext.getString(R.string.confirm), new OrderListStateClickListener(adapter, orderEntity, 1));
        dialog.show();
    }

    public void setOrderListener(OrderActionListener listener) {
        this.orderListener = listener;
    }

    public void setLoadMoreWrapper(LoadMoreWrapper loadMoreWrapper) {
        this.loadMoreWrapper = loadMoreWrapper;
    }

    /**
     * Rebinds every view of the row on each call, because RecyclerView reuses holders. Any view
     * whose visibility or listener is changed conditionally must be set on all paths, or it keeps
     * state from a previously bound order.
     */
    @Override
    protected void convertView(ViewHolder holder, Object item, final int position) {

        final OrderListEntity orderEntity = (OrderListEntity) item;
        holder.setText(R.id.tv_user_name, orderEntity.getUserName());
        holder.setText(R.id.tv_user_phone, orderEntity.getPhone());
        // Province, city, area and street are concatenated with no separator.
        holder.setText(R.id.tv_user_address, orderEntity.getProvinceName() + orderEntity.getCityName() + orderEntity.getAreaName() + orderEntity.getAddress());

        //展开
        final boolean isExpend = orderEntity.isExpend();

        // The current user id comes from UserDataHelper here, while the measurer and delivery
        // checks further down read it from UserPrefs.
        String userId = UserDataHelper.getCurrentUser().getUserId();
        //是否是自己的订单
        isSelfOrder = userId.equals(orderEntity.getFixId() + "");
        //组名
        holder.setVisible(R.id.tv_group_name, isExpend && orderEntity.getType() == 2);
        holder.setText(R.id.tv_group_name, orderEntity.getGroupName());

        //商品列表
        final List<OrderGoodsEntity> goodsEntityList = orderEntity.getList();
        RecyclerView rvGoods = holder.getView(R.id.rv_order_goods);


        // Type 4 orders list their sub-orders from getSmallOrder with a different item adapter.
        // Both branches create a fresh adapter and layout manager on every bind, and both report
        // goods clicks as clicks on the outer row position.
        if (orderEntity.getType() == 4) {
            MultiItemTypeAdapter goodsAdapter =
                    new OrderGoodsAdapter_copy(mContext, orderEntity.getSmallOrder(),
                            R.layout.recycler_item_order_car_root_copy_order, false);

            LinearLayoutManager rvLayoutManager = new LinearLayoutManager(mContext);
            rvLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvGoods.setLayoutManager(rvLayoutManager);
            rvGoods.setAdapter(goodsAdapter);

            goodsAdapter.setOnItemClickListener((view, position1) -> {
                MultiItemTypeAdapter.OnItemClickListener onItemClickListener = getOnItemClickListener();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getConvertView(), position);
                }
            });

        } else {
            MultiItemTypeAdapter goodsAdapter = new OrderGoodsAdapter(mContext, goodsEntityList, R.layout.recycler_item_order_goods);
            LinearLayoutManager rvLayoutManager = new LinearLayoutManager(mContext);
            rvLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvGoods.setLayoutManager(rvLayoutManager);
            rvGoods.setAdapter(goodsAdapter);
            goodsAdapter.setOnItemClickListener(new OrderItemClickListener(this, holder, position, 1));
        }

        //展开按钮
        final ImageView ivExpand = holder.getView(R.id.iv_expand);
        ivExpand.setSelected(isExpend);
        rvGoods.setVisibility(isExpend ? View.VISIBLE : View.GONE);
        // The lambda captures the isExpend value from bind time and stores its inverse. It then
        // asks the wrapper to rebind this row, which re-runs convertView and applies the new
        // visibility.
        ivExpand.setOnClickListener(v -> {
            //取反
            orderEntity.setExpend(!isExpend);
            loadMoreWrapper.notifyItemChanged(position);
        });

        //商品总数
        int count = 0;
        // A null goods list counts as 0 goods.
        count = goodsEntityList == null ? 0 : goodsEntityList.size();
        holder.setText(R.id.tv_goods_amount, String.format("共含%1$s件商品", count));
        // Sums tab-model entries with payStatus 2 whose type is not 1. Example: entries (2, type
        // 2, 50), (1, type 3, 30) and (2, type 1, 100) give billPrice 50, because the second is
        // unpaid and the third is type 1.
        double billPrice = 0;
        List<TabModelsBean> tabModels = orderEntity.getTabModels();
        if (tabModels != null && tabModels.size() > 0) {
            for (int i = 0; i < tabModels.size(); i++) {
                TabModelsBean tabModelsBean = tabModels.get(i);
                if (tabModelsBean.getPayStatus() == 2 && tabModelsBean.getType() != 1) {
                    billPrice += tabModelsBean.getMoney();
                }
            }
        }
        // The format uses only %2$s, so only the formatted sum of money, workMoney, freight and
        // billPrice is printed; the workMoney and freight arguments around it are ignored by the
        // pattern.
        holder.setText(R.id.tv_order_money, String.format("合计：¥%2$s", orderEntity.getWorkMoney(), PriceFormat.formatPlain((orderEntity.getMoney() + orderEntity.getWorkMoney() + orderEntity.freight + billPrice)), orderEntity.freight));
        // The button is shown, and its listener attached, only when the current user is neither
        // the order's user nor a merchant.
        holder.setVisible(R.id.tv_view_delet, !(("" + userId).equals(orderEntity.getUserId() + "") || isMerchant));
        if (!(("" + userId).equals(orderEntity.getUserId() + "") || isMerchant)) {
            holder.setOnClickListener(R.id.tv_view_delet, new OrderListMenuClickListener(this, orderEntity, 0));
        }
        //状态
        int status = orderEntity.getStatus();
        String statusText = "";
        // Statuses 0 and 1 share a label, as do 7 and 8. Statuses without a case, such as 4 and 5,
        // keep an empty label.
        switch (status) {
            case -1:
                statusText = "未付款";
                break;
            case 0:
            case 1://定金已付
                statusText = "定金已付待量尺";
                break;
            case 2://量尺完成
                statusText = "已量尺待付尾款";
                break;
            case 3://尾款已付
                statusText = "尾款已付";
                break;
            case 7:
            case 8://待安装
                statusText = "待安装";
                break;
            case 9://已安装
                statusText = "已安装待验收";
                break;
            case 10://验收完成/待评价
                statusText = "已验收待评价";
                break;
            case 11:
                statusText = "待验收";
                break;
            case 12://已评论
                statusText = "订单已评论";
                break;
            case 13://已送达
                statusText = "已送达";
                break;
            case 14://配送中
                statusText = "配送中";
                break;
            case 15://取消订单
                statusText = "取消订单";
                break;
            case 99:
                statusText = "订单关闭";
                break;
        }
        // For merchants, status 11 without a refund in progress or completed gets the
        // disputed-acceptance label. Refund statuses 31 and 32 then override every status label.
        if (isMerchant && status == 11 && orderEntity.refundStatus != 31 && orderEntity.refundStatus != 32) {
            statusText = "验收有异议";
        }

        if (orderEntity.refundStatus == 31) {
            statusText = "退款中";
        } else if (orderEntity.refundStatus == 32) {
            statusText = "退款成功";
        }
        holder.setText(R.id.tv_order_status, statusText);

        TextView menuView = holder.getView(R.id.tv_order_menu);
        // First pass at the menu button's visibility. The checks below it can still override the
        // result, and the last override applied wins.
        boolean orderDown = true;
        if (status == -1) {
            //商家不显示付款菜单
            orderDown = !isMerchant;
        } else if (status == 1 && isMerchant) {
            orderDown = true;
        } else if (status == 2) {
            orderDown = true;
        } else if (status == 3 && orderEntity.refundStatus != 31) {
            orderDown = true;
        } else if (status == 8 && orderEntity.refundStatus != 32 && isMerchant && isSelfOrder) {
            orderDown = true;
        } else if ((status == 13 || status == 14) && orderEntity.refundStatus == 32
                && !isMerchant
                && ("" + userId).equals("" + orderEntity.getUserId())) {
            orderDown = true;
        } else if ((status == 9 || status == 11)
                && !isMerchant && orderEntity.refundStatus != 31
                && orderEntity.refundStatus != 32
                && ("" + userId).equals("" + orderEntity.getUserId())) {
            orderDown = true;
        } else if ((status == 10 || status == 12 || status == 15 || status == 99 ||
                orderEntity.refundStatus == 32)
                && !isMerchant
                && ("" + userId).equals("" + orderEntity.getUserId())) {
            orderDown = true;
        } else {
            orderDown = false;
        }

        holder.setVisible(R.id.tv_order_menu, orderDown);

        // Controls the progress button. It is hidden for statuses 15 and 99, for completed refunds
        // and for unpaid orders; the unpaid case may be re-shown below as a delete button.
        boolean luo = true;
        if (status == 15 || status == 99) {
            luo = false;
        } else if (orderEntity.refundStatus == 32) {
            luo = false;
        } else if (status == -1) {
            luo = false;
        }
        holder.setVisible(R.id.tv_view_progress, luo);
        String menuText = "";
        // Chooses the menu text, with the first matching rule winning. For example, status 9 with
        // no completed refund shows the acceptance label to the owning customer and the
        // edit-installation label to a merchant; anyone else sees the view-order label.
        if (status == -1) {
            menuText = "付款";
        } else if (status == 1) {
            menuText = "去量尺";
        } else if (status == 2) {
            menuText = isMerchant ? "修改量尺" : "支付尾款";
        } else if (status == 8 && orderEntity.refundStatus != 32) {
            menuText = "去安装";
        } else if ((status == 9 || status == 11)
                && orderEntity.refundStatus != 32
                && !isMerchant && ("" + userId).equals("" + orderEntity.getUserId())) {
            menuText = "去验收";
        } else if ((status == 9 || status == 11) && orderEntity.refundStatus != 32 && isMerchant) {
            menuText = "修改安装";
        } else if (status == 10 &&
                ("" + userId).equals("" + orderEntity.getUserId())) {
            menuText = "去评价";
        } else if (status == 12 || status == 15 || status == 99 || (orderEntity.refundStatus == 32
                && ("" + userId).equals("" + orderEntity.getUserId()))) {
            menuText = "删除";
        } else {
            menuText = "查看订单";
        }
        holder.setText(R.id.tv_order_menu, menuText);

        // For statuses 1 and 2 the menu is hidden when the current user is not the order's
        // measurer.
        if (status == 1) {
            if (!UserPrefs.getInstance().getUserId().equals(String.valueOf(orderEntity.getMeasureId()))) {
                holder.setVisible(R.id.tv_order_menu, false);
            }
        } else if (status == 2) {
            if (!UserPrefs.getInstance().getUserId().equals(String.valueOf(orderEntity.getMeasureId()))) {
                holder.setVisible(R.id.tv_order_menu, false);
            }
        }

        // Reads back the text set above. For status 2 a customer sees the pay-balance label, so
        // this re-shows the button the measurer check just hid; the measurer check therefore only
        // hides it from merchants.
        if (menuView.getText().toString().equals("支付尾款")) {
            if (!UserPrefs.getInstance().getUserId().equals(String.valueOf(orderEntity.getMeasureId()))) {
                holder.setVisible(R.id.tv_order_menu, true);
            }
        }

        if ((status == 3 || status == 4 || status == 5) && orderEntity.refundStatus != 32) {
            holder.setVisible(R.id.tv_order_menu, false);
        }

        // Merchants cannot edit the measurement when finalPayType is 3 or 5.
        if (status == 2 && isMerchant && (orderEntity.getFinalPayType() == 3 || orderEntity.getFinalPayType() == 5)) {
            holder.setVisible(R.id.tv_order_menu, false);
        }

        // Paid orders use the progress button to view progress. For an unpaid order that belongs
        // to the current customer it becomes a delete button with OrderListTabClickListener code
        // 0.
        if (status != -1) {
            holder.setText(R.id.tv_view_progress, "查看进度");
            //订单流程查看
            holder.setOnClickListener(R.id.tv_view_progress, new OrderListStateClickListener(this, orderEntity, 0));

        } else {
            if (!isMerchant && ("" + userId).equals("" + orderEntity.getUserId())) {
                holder.setText(R.id.tv_view_progress, "删除");
                holder.setVisible(R.id.tv_view_progress, true);
                holder.setOnClickListener(R.id.tv_view_progress, new OrderListTabClickListener(this, orderEntity, 0));
            }
        }
        // 1000 * 60 * 60 * 48 is 172,800,000 ms (48 hours); it fits in an int before being added
        // to the long createTime. The result is the time left before an unpaid order expires.
        long time = (orderEntity.getCreateTime() + (1000 * 60 * 60 * 48)) - System.currentTimeMillis();
        Logger2.logWarn(System.currentTimeMillis() + "===" + (orderEntity.getCreateTime() + (1000 * 60 * 60 * 48)) + "   del  == " + time);
        // An expired unpaid order for a customer turns the menu into delete, hides the progress
        // button and replaces the status label. onOrderMenuClick's negative-time branch then opens
        // the delete dialog.
        if (time < 0 && status == -1 && !isMerchant) {
            holder.setVisible(R.id.tv_view_progress, false);
            holder.setText(R.id.tv_order_menu, "删除");
            holder.setText(R.id.tv_order_status, "订单已失效");
        }
        // The listener is built with the status, time and goods list from this bind, so
        // onOrderMenuClick acts on a snapshot of the row. On the pending-delivery tab it is
        // replaced just below.
        holder.setOnClickListener(R.id.tv_order_menu, new OrderMenuClickListener(this, status, time, orderEntity, goodsEntityList, holder, position));
        // On the pending-delivery tab the menu is always shown at this point, labelled edit-info
        // for status 11 and take-photo otherwise, and is handled by OrderListClickListener. The
        // checks that follow can still hide it.
        if (isPendingDeliveryTab) {
            holder.setVisible(R.id.tv_order_menu, true);
            if (status == 11) {
                holder.setText(R.id.tv_order_menu, "修改信息");
            } else {
                holder.setText(R.id.tv_order_menu, "去拍照");
            }
            holder.setOnClickListener(R.id.tv_order_menu, new OrderListClickListener(this, orderEntity));
        }
        // Status 11, or status 9 for the owning customer without a refund, hides the menu for
        // merchants unless mode is 0 and shows it otherwise.
        if (status == 11 || (status == 9 && orderEntity.refundStatus != 31 && orderEntity.refundStatus != 32
                && ("" + userId).equals("" + orderEntity.getUserId()))) {
            if (mode != 0 && isMerchant) {
                holder.setVisible(R.id.tv_order_menu, false);
            } else {
                holder.setVisible(R.id.tv_order_menu, true);
            }
        }
        if (status == 11 && !isMerchant && !("" + userId).equals("" + orderEntity.getUserId())) {
            holder.setVisible(R.id.tv_order_menu, false);
        }
        // A merchant whose own order is at status 9 in mode 0 is shown the edit-installation label
        // even though earlier steps may have hidden or relabelled the button.
        if (status == 9 && mode == 0 && orderEntity.refundStatus != 31 && orderEntity.refundStatus != 32 && isSelfOrder && isMerchant) {
            holder.setVisible(R.id.tv_order_menu, true);
            holder.setText(R.id.tv_order_menu, "修改安装");
        }

        // The null check is required because a switch on a null String throws a
        // NullPointerException.
        if (tabType != null) {
            switch (tabType) {
                case "待配送":
                    // deliveryId 0 and fixId 0 mean nobody has grabbed the order yet, so the menu
                    // is hidden on these tabs.
                    if (orderEntity.deliveryId == 0) {
                        //如果没有抢单 隐藏菜单
                        holder.setVisible(R.id.tv_order_menu, false);
                    }
                    break;
                case "待安装":
                    if (orderEntity.getFixId() == 0) {
                        //如果没有抢单 隐藏菜单
                        holder.setVisible(R.id.tv_order_menu, false);
                    }
                    break;
            }
        }
        if (status == 13 && orderEntity.refundStatus != 32) {
            holder.setVisible(R.id.tv_order_menu, false);
        }

        // For statuses 13 and 14 without a completed refund, only the assigned delivery user keeps
        // the menu.
        if ((status == 13 || status == 14) && orderEntity.refundStatus != 32
                && !UserPrefs.getInstance().getUserId().equals(String.valueOf(orderEntity.deliveryId))) {
            holder.setVisible(R.id.tv_order_menu, false);
        }

        //修改其他费用
        if (("待配送".equals(tabType) || "待安装".equals(tabType)) && isMerchant
                && holder.getView(R.id.tv_order_menu).getVisibility() == View.VISIBLE
                && status != 11 && orderEntity.refundStatus != 31
                && orderEntity.refundStatus != 32 && status != 9) {
            holder.setVisible(R.id.tv_view_other_money, true);
            if (orderEntity.getTabModels() != null && orderEntity.getTabModels().size() > 0) {
                for (int i = 0; i < orderEntity.getTabModels().size(); i++) {
                    int payStatus = orderEntity.getTabModels().get(i).getPayStatus();
                    int moneyType = orderEntity.getTabModels().get(i).getType();
                    if ("待配送".equals(tabType) && moneyType == 2 && payStatus == 2) {
                        holder.setVisible(R.id.tv_view_other_money, false);
                        break;
                    } else if ("待安装".equals(tabType) && moneyType == 3 && payStatus == 2) {
                        holder.setVisible(R.id.tv_view_other_money, false);
                        break;
                    }
                }
            }
            holder.setOnClickListener(R.id.tv_view_other_money, new OrderActionClickListener(this, orderEntity, 0));
        } else {
            holder.setVisible(R.id.tv_view_other_money, false);
        }
        //去支付其他费用
        if (!isMerchant && orderEntity.refundStatus != 31
                && orderEntity.refundStatus != 32 && orderEntity.getTabModels() != null && orderEntity.getTabModels().size() > 0) {
            for (int i = 0; i < orderEntity.getTabModels().size(); i++) {
                int payStatus = orderEntity.getTabModels().get(i).getPayStatus();
                int moneyType = orderEntity.getTabModels().get(i).getType();
                if (payStatus == 1 && moneyType != 1) {
                    holder.setVisible(R.id.tv_view_other_money, true);
                    holder.setText(R.id.tv_view_other_money, "去付款");
                    holder.setOnClickListener(R.id.tv_view_other_money, new OrderListMenuClickListener(this, orderEntity, 1));
                    break;
                }
            }
        }
    }

    /**
     * Callback for an action on a single order; it is stored through setOrderListener.
     */
    public interface OrderActionListener {
        void onOrderAction(OrderListEntity orderEntity);
    }
}
