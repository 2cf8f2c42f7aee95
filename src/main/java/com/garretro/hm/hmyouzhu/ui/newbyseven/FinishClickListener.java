/*
 * Closes the screen held in target, with kind selecting its class. Kind 0 finishes a GZFBActivity,
 * 2 a WDFBActivity, 3 a WDSQActivity and any other value a WebViewActivity, while kind 1 pops a
 * ShoppingCarDaiTiFragment.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;


    /**
     * target has to match the class that kind selects, or the cast throws ClassCastException when
     * clicked.
     */
    public FinishClickListener(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }




    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:{
                GZFBActivity activity = (GZFBActivity)target;

                activity.finish();
                break;
            }
            case 1:{
                ShoppingCarDaiTiFragment fragment = (ShoppingCarDaiTiFragment) target;
                boolean started = ShoppingCarDaiTiFragment.started;

                fragment.pop();
                break;
            }
            case 2:{
                WDFBActivity activity = (WDFBActivity)target;

                activity.finish();
                break;
            }
            case 3:{
                WDSQActivity activity = (WDSQActivity)target;

                activity.finish();
                break;
            }
            default:{
                WebViewActivity activity = (WebViewActivity)target;

                activity.finish();
                break;
            }
        }

    }
}
