package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.ui.order.OrderListFragment;

import java.util.ArrayList;

/**
 * UI helper for binding to ViewHolders and collecting city data.
 */
public final class OrderListHelper implements OrderListFragment.OrderListCallback {

    public static final OrderListHelper DEFAULT = new OrderListHelper(0);
    public static final OrderListHelper ALTERNATE = new OrderListHelper(1);

    /**
     * kind is accepted but not stored, so nothing in this class tells DEFAULT and ALTERNATE apart.
     */
    public OrderListHelper(int kind) {
    }

    /**
     * Formats a template string with args and sets it on the primary TextView.
     * Returns the view with the secondary id.
     */
    public static View bindFormattedText(String template, Object[] args, ViewHolder holder, int primaryId, int secondaryId) {
        // String.format uses the default locale and throws IllegalFormatException when args do not
        // fit template, for example "%d" with a String.
        String formatted = String.format(template, args);
        TextView tv = (TextView) holder.getView(primaryId);
        tv.setText(formatted);
        return holder.getView(secondaryId);
    }

    /**
     * Adds the entity's city to the first list and the group list to the second.
     */
    public static void collectCity(CityListEntity entity, ArrayList out0, ArrayList out1, ArrayList groups) {
        // Each call adds one entry to both out0 and out1, so index i refers to the same city in
        // each. groups is added by reference, not copied.
        out0.add(entity.getCity());
        out1.add(groups);
    }
}
