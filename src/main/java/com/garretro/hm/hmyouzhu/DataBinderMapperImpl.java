/*
 * Maps each of 17 layout resource ids to its binding class, and maps a view tag back to a layout
 * id. getDataBinder turns a resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks that the root view carries the tag "layout/<name>_0", and only then builds the binding.
 * getLayoutId works the other way through InnerLayoutIdLookup, and convertBrIdToString turns a BR
 * variable id into its name through InnerBrLookup. The tables are static, filled once when each
 * class loads, and only read afterwards. Layouts outside the tables give null or 0 rather than an
 * error.
 */
package com.garretro.hm.hmyouzhu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garretro.hm.hmyouzhu.databinding.*;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout constants run from 1 to 17 with no gaps. 0 stays free because
     * SparseIntArray.get returns 0 for a missing key, which getDataBinder reads as "not one of
     * these layouts". A new layout needs a constant here, a put below, a case in the switch and a
     * tag entry in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_ADDADDRESSACTIVITY = 1;

    private static final int LAYOUT_AGENTVERIFYACTIVITY = 2;

    private static final int LAYOUT_COMPLETESTATUSACTIVITY = 3;

    private static final int LAYOUT_EMPTYLAYOUTIMAGE = 4;

    private static final int LAYOUT_INTERIORACTIVITY = 5;

    private static final int LAYOUT_INTERIORDETAILACTIVITY = 6;

    private static final int LAYOUT_INTERIORLISTFRAGMENT = 7;

    private static final int LAYOUT_ITEMINCOMEHISTORY = 8;

    private static final int LAYOUT_ITEMINTERIOR = 9;

    private static final int LAYOUT_ITEMMYINTERIORORDER = 10;

    private static final int LAYOUT_ITEMPUBLISH = 11;

    private static final int LAYOUT_ITEMSEARCHRESULT = 12;

    private static final int LAYOUT_LAYOUTBUTTONSUBMITYELLOW = 13;

    private static final int LAYOUT_MYINCOMEFRAGMENT = 14;

    private static final int LAYOUT_MYINTERIORORDERFRAGMENT = 15;

    private static final int LAYOUT_MYPUBLISHLISTFRAGMENT = 16;

    private static final int LAYOUT_SEARCHADDRESSACTIVITY = 17;

    /**
     * Sized for the 17 layouts; the capacity is only a starting size, so adding an entry does not
     * fail.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

    static {
        // Keys are R.layout resource ids and values are the local constants above; each layout
        // appears once, so no put overwrites another.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_address_activity, LAYOUT_ADDADDRESSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agent_verify_activity, LAYOUT_AGENTVERIFYACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complete_status_activity, LAYOUT_COMPLETESTATUSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_layout_image, LAYOUT_EMPTYLAYOUTIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interior_activity, LAYOUT_INTERIORACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interior_detail_activity, LAYOUT_INTERIORDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interior_list_fragment, LAYOUT_INTERIORLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_income_history, LAYOUT_ITEMINCOMEHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interior, LAYOUT_ITEMINTERIOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_interior_order, LAYOUT_ITEMMYINTERIORORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish, LAYOUT_ITEMPUBLISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_button_submit_yellow, LAYOUT_LAYOUTBUTTONSUBMITYELLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_income_fragment, LAYOUT_MYINCOMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_interior_order_fragment, LAYOUT_MYINTERIORORDERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_publish_list_fragment, LAYOUT_MYPUBLISHLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_address_activity, LAYOUT_SEARCHADDRESSACTIVITY);
    }

    /**
     * Returns the binding for a single-root layout. The result is null when layoutId is not in the
     * lookup, a new binding on view when it is, or an exception when the tag does not fit. For
     * example, R.layout.item_publish maps to LAYOUT_ITEMPUBLISH, and a view tagged
     * "layout/item_publish_0" yields an ItemPublishBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that is not in the table gives 0 here, so the check below skips the whole
        // switch and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read once from the root view, before the switch, because every case
            // compares it.
            final Object tag = view.getTag();
            if (tag == null) {
                // For a known layout, a root without a tag is an error rather than a miss:
                // RuntimeException instead of null.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the "_0" tag of its own layout. equals is called on the
            // literal, so a tag of another type fails the match instead of throwing
            // ClassCastException.
            switch (localizedLayoutId) {
                case LAYOUT_ADDADDRESSACTIVITY:
                    if ("layout/add_address_activity_0".equals(tag)) {
                        return new AddAddressActivityBindingImpl(component, view);
                    }
                    // A tag from a different layout, e.g. "layout/item_interior_0" on an
                    // add_address_activity view, ends in IllegalArgumentException naming the
                    // received tag.
                    throw new IllegalArgumentException("The tag for add_address_activity is invalid. Received: " + tag);
                case LAYOUT_AGENTVERIFYACTIVITY:
                    if ("layout/agent_verify_activity_0".equals(tag)) {
                        return new AgentVerifyActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for agent_verify_activity is invalid. Received: " + tag);
                case LAYOUT_COMPLETESTATUSACTIVITY:
                    if ("layout/complete_status_activity_0".equals(tag)) {
                        return new CompleteStatusActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for complete_status_activity is invalid. Received: " + tag);
                case LAYOUT_EMPTYLAYOUTIMAGE:
                    if ("layout/empty_layout_image_0".equals(tag)) {
                        return new EmptyLayoutImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for empty_layout_image is invalid. Received: " + tag);
                case LAYOUT_INTERIORACTIVITY:
                    if ("layout/interior_activity_0".equals(tag)) {
                        return new InteriorActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for interior_activity is invalid. Received: " + tag);
                case LAYOUT_INTERIORDETAILACTIVITY:
                    if ("layout/interior_detail_activity_0".equals(tag)) {
                        return new InteriorDetailActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for interior_detail_activity is invalid. Received: " + tag);
                case LAYOUT_INTERIORLISTFRAGMENT:
                    if ("layout/interior_list_fragment_0".equals(tag)) {
                        return new InteriorListFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for interior_list_fragment is invalid. Received: " + tag);
                case LAYOUT_ITEMINCOMEHISTORY:
                    if ("layout/item_income_history_0".equals(tag)) {
                        return new ItemIncomeHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_income_history is invalid. Received: " + tag);
                case LAYOUT_ITEMINTERIOR:
                    if ("layout/item_interior_0".equals(tag)) {
                        return new ItemInteriorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_interior is invalid. Received: " + tag);
                case LAYOUT_ITEMMYINTERIORORDER:
                    if ("layout/item_my_interior_order_0".equals(tag)) {
                        return new ItemMyInteriorOrderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_interior_order is invalid. Received: " + tag);
                case LAYOUT_ITEMPUBLISH:
                    if ("layout/item_publish_0".equals(tag)) {
                        return new ItemPublishBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_publish is invalid. Received: " + tag);
                case LAYOUT_ITEMSEARCHRESULT:
                    if ("layout/item_search_result_0".equals(tag)) {
                        return new ItemSearchResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
                case LAYOUT_LAYOUTBUTTONSUBMITYELLOW:
                    if ("layout/layout_button_submit_yellow_0".equals(tag)) {
                        return new LayoutButtonSubmitYellowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_button_submit_yellow is invalid. Received: " + tag);
                case LAYOUT_MYINCOMEFRAGMENT:
                    if ("layout/my_income_fragment_0".equals(tag)) {
                        return new MyIncomeFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_income_fragment is invalid. Received: " + tag);
                case LAYOUT_MYINTERIORORDERFRAGMENT:
                    if ("layout/my_interior_order_fragment_0".equals(tag)) {
                        return new MyInteriorOrderFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_interior_order_fragment is invalid. Received: " + tag);
                case LAYOUT_MYPUBLISHLISTFRAGMENT:
                    if ("layout/my_publish_list_fragment_0".equals(tag)) {
                        return new MyPublishListFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_publish_list_fragment is invalid. Received: " + tag);
                case LAYOUT_SEARCHADDRESSACTIVITY:
                    if ("layout/search_address_activity_0".equals(tag)) {
                        return new SearchAddressActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_address_activity is invalid. Received: " + tag);
            }
        }
        // Reached only when the lookup missed. Every local constant has a case that either returns
        // or throws, so a hit never falls through to here.
        return null;
    }

    /**
     * The variant for layouts with several root views returns null for any id, including the 17
     * above.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a view tag back into a layout resource id; a null or unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // E.g. "layout/item_publish_0" gives R.layout.item_publish, while "layout/item_publish_1"
        // is not a key and gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The name of a BR variable id, e.g. 2 gives "listener"; an id without an entry, such as 4,
     * gives null from SparseArray.get.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * As a nested class, its table is filled on the first access to sKeys rather than together
     * with DataBinderMapperImpl. Keys must equal the BR constants: 0 _all, 1 item, 2 listener, 3
     * viewModel.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            // Changing a BR value without changing the matching entry here makes
            // convertBrIdToString return the wrong name.
            sKeys.put(0, "_all");
            sKeys.put(1, "item");
            sKeys.put(2, "listener");
            sKeys.put(3, "viewModel");
        }
    }

    /**
     * The inverse of the tag check in getDataBinder: its keys are exactly the tags the switch
     * accepts, so a tag that getLayoutId resolves is one getDataBinder also accepts for that
     * layout.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Holds 17 entries with unique keys, so no put replaces another.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

        static {
            // Each key is "layout/" plus the layout name plus "_0", and each value is that
            // layout's resource id.
            sKeys.put("layout/add_address_activity_0", R.layout.add_address_activity);
            sKeys.put("layout/agent_verify_activity_0", R.layout.agent_verify_activity);
            sKeys.put("layout/complete_status_activity_0", R.layout.complete_status_activity);
            sKeys.put("layout/empty_layout_image_0", R.layout.empty_layout_image);
            sKeys.put("layout/interior_activity_0", R.layout.interior_activity);
            sKeys.put("layout/interior_detail_activity_0", R.layout.interior_detail_activity);
            sKeys.put("layout/interior_list_fragment_0", R.layout.interior_list_fragment);
            sKeys.put("layout/item_income_history_0", R.layout.item_income_history);
            sKeys.put("layout/item_interior_0", R.layout.item_interior);
            sKeys.put("layout/item_my_interior_order_0", R.layout.item_my_interior_order);
            sKeys.put("layout/item_publish_0", R.layout.item_publish);
            sKeys.put("layout/item_search_result_0", R.layout.item_search_result);
            sKeys.put("layout/layout_button_submit_yellow_0", R.layout.layout_button_submit_yellow);
            sKeys.put("layout/my_income_fragment_0", R.layout.my_income_fragment);
            sKeys.put("layout/my_interior_order_fragment_0", R.layout.my_interior_order_fragment);
            sKeys.put("layout/my_publish_list_fragment_0", R.layout.my_publish_list_fragment);
            sKeys.put("layout/search_address_activity_0", R.layout.search_address_activity);
        }
    }
}
