/*
 * Binds each custom payment entry to two editable fields, a remark and an amount, and follows
 * edits through per-row text watchers built for that entity. Each field's tag holds the watcher
 * currently attached. This lets a recycled row drop its previous entity's watcher before showing
 * the new entity's text.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextWatcher;
import android.widget.EditText;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.CustomPayEntity;

import java.util.List;

public class CustomPayAdapter extends CommonAdapter<CustomPayEntity> {

    public CustomPayAdapter(Context context, List<CustomPayEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convertView(ViewHolder holder, CustomPayEntity entity, int position) {
        EditText etWorkTitle = holder.getView(R.id.et_work_remark);
        // Removed before setText, or the previous entity's watcher would be notified of this
        // entity's text and watchers would pile up on recycled rows.
        if (etWorkTitle.getTag() instanceof TextWatcher) {
            etWorkTitle.removeTextChangedListener((TextWatcher) etWorkTitle.getTag());
        }
        etWorkTitle.setText(entity.getWorkRemark());
        // Puts the cursor after the restored text.
        etWorkTitle.setSelection(etWorkTitle.length());
        WorkRemarkWatcher workTitleWatcher = new WorkRemarkWatcher(this, entity);
        etWorkTitle.addTextChangedListener(workTitleWatcher);
        // Stored in the tag so the next binding of this view can find and remove it.
        etWorkTitle.setTag(workTitleWatcher);
        EditText etWorkMoney = holder.getView(R.id.et_work_money);
        if (etWorkMoney.getTag() instanceof TextWatcher) {
            etWorkMoney.removeTextChangedListener((TextWatcher) etWorkMoney.getTag());
        }
        etWorkMoney.setText(entity.getWorkMoney());
        etWorkMoney.setSelection(etWorkMoney.length());
        WorkMoneyWatcher workMoneyWatcher = new WorkMoneyWatcher(this, entity);
        etWorkMoney.addTextChangedListener(workMoneyWatcher);
        etWorkMoney.setTag(workMoneyWatcher);
    }
}
