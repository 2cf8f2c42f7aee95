/*
 * A single click listener where type picks both the class the target must have and the action.
 * Type 0 finishes a GSRZActivity, 1 pops a JCXGFragment, 2 pops a QiangGouFragment, and any other
 * value toggles manage mode on a ShoppingCarDaiTiFragment.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;


    /**
     * target must be an instance of the class that type selects, otherwise the cast in onClick
     * throws ClassCastException on the first click.
     */
    public ClickDispatcher(Object target,int type) {

        this.type = type;
        this.target = target;
    }




    @Override
    public final void onClick(View view) {
        switch (this.type){
            case 0:{
                GSRZActivity activity = (GSRZActivity)target;

                activity.finish();
                break;
            }
            case 1:{
                JCXGFragment fragment = (JCXGFragment)target;

                fragment.pop();
                break;
            }
            case 2:{
                QiangGouFragment fragment = (QiangGouFragment)target;

                fragment.pop();
                break;
            }
            default:{
                ShoppingCarDaiTiFragment.toggleManageMode((ShoppingCarDaiTiFragment)target, view);
                break;
            }

        }

    }
}
