package callback;

import android.view.View;

import com.garretro.hm.hmyouzhu.ui.wallet.MyWalletFragment_copy;

/**
 * Title bar click listener of the wallet page; kind 2 is the back button, which pops the page.
 */
public final class WalletTitleClickListener implements View.OnClickListener {

    public final MyWalletFragment_copy fragment;
    public final int kind;

    public WalletTitleClickListener(MyWalletFragment_copy fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 2) {
            fragment.pop();
        }
    }
}
