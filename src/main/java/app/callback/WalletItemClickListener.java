/*
 * Item-click listener for the wallet's recycler lists. POINTS holds type 0 and BILL holds type 1,
 * and onItemClick switches on that type, but both branches are empty, so clicking an item does
 * nothing.
 */
package app.callback;

import android.view.View;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;

public final class WalletItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public static final WalletItemClickListener POINTS = new WalletItemClickListener(0);
    public static final WalletItemClickListener BILL = new WalletItemClickListener(1);

    public final int type;

    public WalletItemClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onItemClick(View view, int position) {
        switch (type){
            case 0:
                // points list: item clicks do nothing
                break;
            default:
                // bill list: item clicks do nothing
                break;
        }
    }
}
