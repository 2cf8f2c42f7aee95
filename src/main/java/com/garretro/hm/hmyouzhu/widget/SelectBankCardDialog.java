/*
 * Shows a dialog anchored to the bottom of the screen that lists bank cards in a vertical
 * RecyclerView, and reports the user's choice through SelectBankCardListener: either a picked card
 * or a request to add one. show2 must run before show, because it binds rvBankCard from
 * contentView and builds the full-width Dialog, and show uses that binding when it first creates
 * the adapter. Each path that ends with a choice dismisses the dialog before it calls the
 * listener.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.SelectBankCardAdapter;
import com.garretro.hm.hmyouzhu.model.BankCardEntity;

import java.util.List;

import app.dialog.BaseDialog;
import app.toast.ScreenUtil;
import address2.AddressEventDispatcher;

/**
 * 选择银行卡
 */
public class SelectBankCardDialog extends BaseDialog {
    @BindView(R.id.rv_bank_card)
    RecyclerView rvBankCard;
    private SelectBankCardListener listener;
    private SelectBankCardAdapter adapter;
    /**
     * Kept as passed in, and handed to the adapter on the first show.
     */
    private List<BankCardEntity> bankCards;

    public SelectBankCardDialog(Context context, List<BankCardEntity> bankCards) {
        super(context);
        this.bankCards = bankCards;
    }

    public SelectBankCardDialog setListener(SelectBankCardListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_bank_card;
    }

    @Override
    public void show() {
        // The adapter, layout manager and divider are set up only on the first show. Later shows
        // only call notifyDataSetChanged to rebind the existing rows.
        if (adapter == null) {
            adapter = new SelectBankCardAdapter(context, bankCards, R.layout.recycler_item_select_bank_card);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvBankCard.setLayoutManager(mLayoutManager);
            rvBankCard.addItemDecoration(new RecycleViewDivider(context, 0, 1, context.getResources().getColor(R.color.line_color)));
            rvBankCard.setAdapter(adapter);
            adapter.setOnItemClickListener(new AddressEventDispatcher(this, 18));
        } else {
            adapter.notifyDataSetChanged();
        }
        super.show();
    }

    /**
     * Looks up the card at the clicked position through the adapter, so the adapter built by show
     * must already exist. The dialog is already closed by the time the listener hears of the card.
     */
    public static void onBankCardClicked(SelectBankCardDialog dialog, View view, int postion) {
        BankCardEntity card = (BankCardEntity) dialog.adapter.getItem(postion);
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onBankCardSelected(card);
        }
    }

    public SelectBankCardDialog show2() {
        ButterKnife.bind(this, contentView);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // The content spans the full screen width and wraps its height.
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(ScreenUtil.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT));

        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            //设置Dialog从窗体左下方弹出
            dialogWindow.setGravity(Gravity.START | Gravity.BOTTOM);
            //获得窗体的属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;//设置x坐标
            lp.y = 0;//设置y坐标
            dialogWindow.setAttributes(lp);
        }
        return this;
    }

    @OnClick({R.id.tv_add_card, R.id.iv_dialog_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_close:
                dismiss();
                break;
            // Adding a card also closes this dialog first, and only then notifies the listener.
            case R.id.tv_add_card:
                dismiss();
                if (listener != null) {
                    listener.onAddCardClicked();
                }
                break;
        }
    }

    public interface SelectBankCardListener {
        void onBankCardSelected(BankCardEntity card);

        void onAddCardClicked();
    }
}
