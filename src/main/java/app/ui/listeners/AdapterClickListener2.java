/*
 * Click listener that routes a tap to one of two static adapter handlers, chosen by the type code
 * fixed at construction. Type 0 casts the stored adapter and entity to the collect-list types. Any
 * other code casts them to the issue-help types. Because the casts happen only when the click
 * arrives, a mismatched pairing fails with ClassCastException then, not when the listener is
 * built.
 */
package app.ui.listeners;

import android.view.View;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.garretro.hm.hmyouzhu.adapter.CollectListAdapter;
import com.garretro.hm.hmyouzhu.adapter.IssueHelpAdapter;
import com.garretro.hm.hmyouzhu.model.CollectListEntity;
import com.garretro.hm.hmyouzhu.model.IssueHelpEntity;

/** 列表点击事件处理 */
public final class AdapterClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;
    public final int extraId;

    public AdapterClickListener2(CommonAdapter adapter, Object entity, int position, int type) {
        kind = type;
        owner = adapter;
        extra = entity;
        extraId = position;
    }

    /**
     * 点击事件处理
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CollectListAdapter.onCheckClick((CollectListAdapter) owner, (CollectListEntity) extra, extraId, view);
                break;
            default:
                IssueHelpAdapter.onFollowClick((IssueHelpAdapter) owner, (IssueHelpEntity) extra, extraId, view);
        }
    }
}
