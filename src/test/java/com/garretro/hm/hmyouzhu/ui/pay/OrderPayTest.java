package com.garretro.hm.hmyouzhu.ui.pay;

import static com.garretro.hm.hmyouzhu.ui.home.CartTabTest.all;

import android.app.Dialog;
import android.view.View;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.home.CartTabTest;
import com.garretro.hm.hmyouzhu.ui.home.ShoppingCarFragment_copy;
import com.garretro.hm.hmyouzhu.ui.main.MainFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

public class OrderPayTest extends JobTest {

    @Test
    public void probe() {
        login("13800000410", "123456");
        CartTabTest.addToCart(411, "36,421", "10,4");
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_shopping_car);
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        ShoppingCarFragment_copy cart = tabs.findChildFragment(ShoppingCarFragment_copy.class);
        click(cart.getView(), R.id.tv_select_all);
        System.out.println("TOTAL " + text(cart.getView(), R.id.tv_total_money));
        click(cart.getView(), R.id.tv_order_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        idle();
        View v = main.getTopFragment().getView();
        System.out.println("PAY " + text(v, R.id.tv_pay_money));
        click(v, R.id.tv_to_pay);
        noErrors();
        System.out.println("TOP " + main.getTopFragment());
        v = main.getTopFragment().getView();
        System.out.println("PAYPAGE " + text(v, R.id.tv_pay_money) + " " + text(v, R.id.btn_submit_pay));
        click(v, R.id.btn_submit_pay);
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DLG " + d + " " + d.isShowing() + " tok=" + app.util3.UserDataHelper.getCurrentUser().getPayToken() + " k1=" + d.findViewById(R.id.ll_key_1));
        for (int k : new int[]{R.id.ll_key_1, R.id.ll_key_2, R.id.ll_key_3, R.id.ll_key_4, R.id.ll_key_5, R.id.ll_key_6}) {
            click(d.getWindow().getDecorView(), k);
        }
        idle();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        noErrors();
        System.out.println("TOP " + main.getTopFragment());
        System.out.println("USER " + Backend.store().byId("users", "410"));
        System.out.println("ORDERS " + Backend.store().coll("orders"));
        System.out.println("CART " + Backend.store().coll("cart"));
        System.out.println("TOAST " + toast());
    }
}
