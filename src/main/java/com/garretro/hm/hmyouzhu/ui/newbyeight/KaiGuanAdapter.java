/*
 * Binds GoodsListEntity rows that each have a quantity field and minus and plus buttons. Every
 * quantity change updates goods.num, the fragment's static totalMoney and its tvMoney label, and
 * the static selectedGoodsIds list and selectedGoodsMap. The unit price is singlePrice for a
 * current user whose authentication is 1, and getOldPrice otherwise. QuantityTextWatcher applies
 * typed input only while editing is true and the field's tag equals focusPosition. The button
 * handlers set editing to false and clear focus first. listener must be a
 * FuCaiGoodsFragment.GoodsCountListener, because every handler casts it to reach the fragment.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import app.util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.local.LocalGoodsInfo;

import app.ui.listeners.OrderGoodsClickListener;
import util.ListUtils;

import app.toast.UiHelper;
import app.util3.UserActionTracker;
import app.util3.AppConfig;
import app.util3.KeyboardWatcher;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;

import java.math.BigDecimal;
import java.util.List;

public class KaiGuanAdapter extends CommonAdapter {

    /**
     * convertView and the button handlers set this to false; QuantityTextWatcher ignores text
     * changes unless it is true.
     */
    boolean  editing = false;
    /**
     * -1 means no row; on rebind, any row whose position differs loses focus.
     */
    int focusPosition =-1;
    /**
     * These statics are shared by every adapter instance; the watcher stores the field it last
     * applied.
     */
    static EditText focusedEditText;
    static long lastActionTime ;

    public  KaiGuanAdapter(Context context, List mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }
    CountChangeListener listener;

    private KeyboardWatcher helper;

    public void setCountChangeListener(CountChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        GoodsListEntity goods = (GoodsListEntity)item;
        String image = goods.getImage();
        if(ListUtils.isNotEmpty(image)){
            String[] urls = image.split(",");
            image = urls[0];
        };

        holder.setImageUrl(R.id.iv_goods_avatar, goods.getThumbnail(), R.drawable.icon_placeholder);
        if(TextUtils.isEmpty(goods.getSetMealName())){
            holder.setText(R.id.tv_goods_name,goods.getName());
        }else{
        holder.setText(R.id.tv_goods_name,goods.getSetMealName());
        }
        if(UserDataHelper.getCurrentUser()!=null&&UserDataHelper.getCurrentUser().getAuthentication()==1){
            // For example, singlePrice 3.5 and unit "kg" give "¥3.50/kg".
            holder.setText(R.id.tv_goods_price,String.format("¥%1$s/%2$s", String.format("%.2f", goods.singlePrice),goods.getUnit()));
        }else{
            holder.setText(R.id.tv_goods_price,String.format("¥%1$s/%2$s", String.format("%.2f", goods.getOldPrice()),goods.getUnit()));
        }
        TextView oldPriceView = (TextView) holder.getView(R.id.tv_old_price);
        // setFlags replaces all paint flags with strike-through alone.
        oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // With no SKU entries, tv_kong and tv_old_price are cleared here.
        if(goods.mallGoodsSkuEntities!=null&&!goods.mallGoodsSkuEntities.isEmpty()){
            holder.setText(R.id.tv_kong,goods.mallGoodsSkuEntities.get(0).skuPropertiesName);
            oldPriceView.setText(String.format("¥%1$s",goods.mallGoodsSkuEntities.get(0).oldPrice));
        }else{
            holder.setText(R.id.tv_kong,"");
            oldPriceView.setText("");
        }

        EditText editText = (EditText) holder.getView(R.id.et_buy_amount);

        editText.setOnTouchListener(new ItemTouchTagListener(this));
        // Reset before the text is set below, so the row's own setText is not treated as an edit.
        editing  = false;
        // The position tag lets QuantityTextWatcher check whether this field is the focused row.
        editText.setTag(position);
        // Recycled views may still hold focus from another row, so only the row at focusPosition
        // keeps it.
        if(focusPosition==-1||focusPosition!=position){
            editText.clearFocus();
        }
        editText.setText(""+goods.num);
        editText.setOnFocusChangeListener(new QuantityFocusListener(this,editText,goods));
        holder.setOnClickListener(R.id.iv_goods_minus, (View view) -> KaiGuanAdapter.onMinusClicked(this,editText,goods,position,view));
        holder.getView(R.id.iv_goods_add).setOnClickListener(new OrderGoodsClickListener(this, editText, goods, position,1));
        holder.setOnClickListener(R.id.iv_goods_avatar, new GoodsItemClickListener(this,goods,position));
        //创建对象
        if(helper==null){
            // The cast needs mContext to be an Activity, or it throws ClassCastException.
            helper=new KeyboardWatcher((Activity) mContext);
        }
        //添加监听
        helper.setListener((Activity) mContext, new SoftKeyboardListener(this));
    }


    /**
     * Applies a quantity typed into a row's field to the goods, the fragment total and the
     * selection collections.
     */
    class QuantityTextWatcher implements TextWatcher {

        EditText amountEdit;
        GoodsListEntity goods;

        public QuantityTextWatcher(GoodsListEntity goods, View view) {
            this.goods = goods;
            this.amountEdit = (EditText) view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(s==null){
                return;
            }
            if(!editing){
                return;
            }
            if((int)amountEdit.getTag()!=focusPosition){
                return;
            }
            String inputValue = s.toString();
            AppUtils.logMessage("输入购买数量>>>", inputValue);
            focusedEditText  = amountEdit;
            // Empty text counts as 0; text that is not an integer makes Integer.valueOf throw
            // NumberFormatException.
            inputValue = "".equals(inputValue)?"0":inputValue;
            Integer inputNum = Integer.valueOf(inputValue);
                // Over stock, the text is reset to the stock count and the method returns without
                // touching totals. If this watcher is on amountEdit, that setText runs it again
                // with the stock value while editing is still true.
                if (goods.getStock()  < inputNum ) {
                    UiHelper.showToast(mContext, "库存不足");
                    amountEdit.setText(""+goods.getStock());
                    return;
                }else if(inputNum  > 0 ){
                    LocalGoodsInfo localGoodsInfo = new LocalGoodsInfo();
                    localGoodsInfo.goodsImage = goods.getThumbnail();
                    localGoodsInfo.groupName = goods.getName();
                    localGoodsInfo.goodsName =goods.skuName;
                    AppConfig.localGoods = localGoodsInfo;
                }
            // Worked example: num 2 and input 5 give difference 3, so unitPrice*3 is added and
            // updatePointCount gets (0, true, 3). Input 1 gives difference -1, so unitPrice*1 is
            // subtracted and updatePointCount gets (1, true, -1). A difference of 0 takes the add
            // branch with nothing added.
            int difference = inputNum - goods.num;
            goods.num = inputNum;
            FuCaiGoodsFragment fragment = ((FuCaiGoodsFragment.GoodsCountListener) listener).fragment;
            // update the cart total by the changed quantity
            if (difference < 0) {
                // Float.toString before BigDecimal keeps the short decimal form (0.1f becomes 0.1,
                // not its binary expansion), so sums come out as written.
                BigDecimal total = new BigDecimal(Float.toString(FuCaiGoodsFragment.totalMoney));
                float unitPrice = UserDataHelper.getCurrentUser() != null
                        && UserDataHelper.getCurrentUser().getAuthentication() == 1 ? goods.singlePrice
                        : (float) goods.getOldPrice();
                FuCaiGoodsFragment.totalMoney = total.subtract(new BigDecimal(Float.toString(unitPrice * Math.abs(difference))))
                        .floatValue();
                FuCaiGoodsFragment.updatePointCount(fragment, 1, true, difference);
            } else {
                BigDecimal total = new BigDecimal(Float.toString(FuCaiGoodsFragment.totalMoney));
                float unitPrice = UserDataHelper.getCurrentUser() != null
                        && UserDataHelper.getCurrentUser().getAuthentication() == 1 ? goods.singlePrice
                        : (float) goods.getOldPrice();
                FuCaiGoodsFragment.totalMoney = total.add(new BigDecimal(Float.toString(unitPrice * difference))).floatValue();
                FuCaiGoodsFragment.updatePointCount(fragment, 0, true, difference);
            }
            String money = PriceFormat.formatMoney(FuCaiGoodsFragment.totalMoney);
            fragment.tvMoney.setText("¥" + money);
            // The entry is refreshed first, then removed together with the id when the quantity
            // reaches zero.
            FuCaiGoodsFragment.selectedGoodsMap.put(goods.getGoodsId(), goods);
            // The indexOf check keeps each goods id in the list at most once.
            if (FuCaiGoodsFragment.selectedGoodsIds.indexOf(Integer.valueOf(goods.getGoodsId())) == -1) {
                FuCaiGoodsFragment.selectedGoodsIds.add(Integer.valueOf(goods.getGoodsId()));
            }
            if (goods.num == 0) {
                FuCaiGoodsFragment.selectedGoodsIds.remove(Integer.valueOf(goods.getGoodsId()));
                FuCaiGoodsFragment.selectedGoodsMap.remove(Integer.valueOf(goods.getGoodsId()));
            }
            UserActionTracker.recordAction(fragment.getClass().getSimpleName(), 2, goods.getGoodsId());
        }
    }


    /**
     * Reads the count from the field's text rather than goods.num, and adds one only while that
     * count is below stock. For example, stock 5 and text "4" set the field to "5" and add one
     * unit price to totalMoney; text "5" only shows the stock toast.
     */
    public static void onAddClicked(KaiGuanAdapter kaiGuanAdapter,EditText amountEdit, GoodsListEntity goods, int position, View view) {
        kaiGuanAdapter.editing = false;
        amountEdit.clearFocus();
        Editable text = amountEdit.getText();
        CharSequence inputValue = text!=null && !"".equals(text.toString())?text.toString().trim():"0";
        Integer inputNum = Integer.valueOf((String) inputValue);
        if (inputNum < goods.getStock()) {
            amountEdit.setText(String.valueOf(inputNum+1));
            LocalGoodsInfo localGoodsInfo = new LocalGoodsInfo();
            localGoodsInfo.goodsImage = goods.getThumbnail();
            localGoodsInfo.groupName = goods.getName();
            localGoodsInfo.goodsName = goods.skuName;
            AppConfig.localGoods = localGoodsInfo;
            FuCaiGoodsFragment fragment = ((FuCaiGoodsFragment.GoodsCountListener) kaiGuanAdapter.listener).fragment;
            goods.num++;
            BigDecimal total = new BigDecimal(Float.toString(FuCaiGoodsFragment.totalMoney));
            float unitPrice = UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 1
                    ? goods.singlePrice : (float) goods.getOldPrice();
            BigDecimal price = new BigDecimal(Float.toString(unitPrice));
            FuCaiGoodsFragment.totalMoney = total.add(price).floatValue();
            // This is the same sum stored into totalMoney on the line above.
            String money = PriceFormat.formatMoney(total.add(price).floatValue());
            fragment.tvMoney.setText("¥" + money);
            FuCaiGoodsFragment.updatePointCount(fragment, 0, false, 1);
            if (FuCaiGoodsFragment.selectedGoodsIds.indexOf(Integer.valueOf(goods.getGoodsId())) == -1) {
                FuCaiGoodsFragment.selectedGoodsIds.add(Integer.valueOf(goods.getGoodsId()));
            }
            FuCaiGoodsFragment.selectedGoodsMap.put(goods.getGoodsId(), goods);
            UserActionTracker.recordAction(fragment.getClass().getSimpleName(), 2, goods.getGoodsId());
        } else {
            UiHelper.showToast(kaiGuanAdapter.mContext, "库存不足");
        }
    }


    /**
     * Removes one unit, as onAddClicked adds one, with no stock check; at a count of 0 it returns
     * with nothing changed. The goods entry is put into selectedGoodsMap and removed again
     * together with its id once num reaches 0.
     */
    public static void onMinusClicked(KaiGuanAdapter orderGoodsAdapter,EditText amountEdit, GoodsListEntity goods, int position, View view) {
        orderGoodsAdapter.editing = false;
        amountEdit.clearFocus();
        Editable inputText = amountEdit.getText();
        String numStr = inputText!=null && !"".equals(inputText.toString())?inputText.toString().trim():"0";
        Integer inputNum = Integer.valueOf(numStr);
        if(inputNum==0){
            return;
        }
        inputNum--;
        amountEdit.setText(String.valueOf(inputNum));
        FuCaiGoodsFragment fragment = ((FuCaiGoodsFragment.GoodsCountListener) orderGoodsAdapter.listener).fragment;
        goods.num--;
        BigDecimal total = new BigDecimal(Float.toString(FuCaiGoodsFragment.totalMoney));
        float unitPrice = UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 1
                ? goods.singlePrice : (float) goods.getOldPrice();
        BigDecimal price = new BigDecimal(Float.toString(unitPrice));
        FuCaiGoodsFragment.totalMoney = total.subtract(price).floatValue();
        String money = PriceFormat.formatMoney(total.subtract(price).floatValue());
        fragment.tvMoney.setText("¥" + money);
        FuCaiGoodsFragment.updatePointCount(fragment, 1, false, 1);
        FuCaiGoodsFragment.selectedGoodsMap.put(goods.getGoodsId(), goods);
        if (goods.num == 0) {
            FuCaiGoodsFragment.selectedGoodsIds.remove(Integer.valueOf(goods.getGoodsId()));
            FuCaiGoodsFragment.selectedGoodsMap.remove(Integer.valueOf(goods.getGoodsId()));
        }
    }

    /**
     * Declares no methods; the handlers cast the stored listener to
     * FuCaiGoodsFragment.GoodsCountListener to reach its fragment.
     */
    public interface CountChangeListener{

    }

}
