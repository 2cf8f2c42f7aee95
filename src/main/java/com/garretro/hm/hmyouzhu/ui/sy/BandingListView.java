/*
 * Callbacks for the presenter: deliver a page, stop the refresh spinner, or reload from page 1.
 */
package com.garretro.hm.hmyouzhu.ui.sy;

import com.garretro.hm.hmyouzhu.base.BaseView;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.ui.sy.bean.ListBean;

interface BandingListView extends BaseView{

       void showBandingList(MultiPageEntity<ListBean> response);

       void hideLoading5();

       void refresh();
}
