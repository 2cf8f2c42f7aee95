/*
 * Holds a cart list and total captured at construction, and on click passes them with the clicked
 * view to the fragment's order submission.
 */
package app.mall;

import android.view.View;

import com.garretro.hm.hmyouzhu.ui.home.ShoppingCarFragment_copy;

import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;

import java.util.ArrayList;
import java.util.List;

public final class CartSelectAllClickListener implements View.OnClickListener {
    public final List list;
    public final ShoppingCarFragment_copy fragment;
    /**
     * Fixed at construction, so it does not follow later changes to the cart.
     */
    private final double total;

    public CartSelectAllClickListener(ShoppingCarFragment_copy fragment, double total, List list) {
        this.fragment = fragment;
        this.total = total;
        this.list= list;
    }

    /**
     * Opens order submission for the stored list, passing the stored total and the clicked view.
     */
    @Override
    public final void onClick(View it) {
        // The list must be an ArrayList, or this cast throws ClassCastException on click.
        fragment.goToOrderSubmit(total, (ArrayList<ShoppingCarEntity>) list, it);
    }
}
