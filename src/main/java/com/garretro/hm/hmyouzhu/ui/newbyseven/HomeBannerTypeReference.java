/*
 * Gson TypeToken subclass that captures HttpResult<List<HomeBannerEntity>> for parsing; its
 * constructor ignores the activity argument.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.garretro.hm.hmyouzhu.model.HomeBannerEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class HomeBannerTypeReference extends TypeToken<HttpResult<List<HomeBannerEntity>>> {
    HomeBannerTypeReference(GongZhuangActivity gongZhuangActivity) {
    }
}
