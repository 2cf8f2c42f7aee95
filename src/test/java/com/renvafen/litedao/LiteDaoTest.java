package com.renvafen.litedao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.presenter.RegionDataSaver;
import app.util3.DateDbModule;
import app.util3.UserDataHelper;

@RunWith(RobolectricTestRunner.class)
public class LiteDaoTest {

    private static HttpResult<MultiPageEntity<ProvinceListEntity>> regions(String json) {
        return new Gson().fromJson("{\"code\":\"0\",\"data\":{\"list\":" + json + "}}",
                new TypeToken<HttpResult<MultiPageEntity<ProvinceListEntity>>>() {}.getType());
    }

    @Test
    public void savedRegionsAreFoundAndReplacedByTheNextDownload() {
        LiteDao.initialize(ApplicationProvider.getApplicationContext(), new DateDbModule());
        RegionDataSaver.INSTANCE.accept(regions("[{\"province\":\"广东\",\"provinceId\":1,\"cityList\":["
                + "{\"city\":\"广州\",\"cityId\":10,\"provinceId\":1,\"areaList\":[{\"area\":\"天河\",\"areaId\":100,\"cityId\":10}]},"
                + "{\"city\":\"深圳\",\"cityId\":11,\"provinceId\":1,\"areaList\":[]}]}]"));

        assertEquals(1, UserDataHelper.findProvinceByName("广东").getProvinceId());
        assertEquals(2, UserDataHelper.findCitiesByProvince(1).size());
        assertEquals(11, UserDataHelper.findCityByNameAndProvince(1, "深圳").getCityId());
        assertEquals(100, UserDataHelper.findArea(10, "天河").getAreaId());

        RegionDataSaver.INSTANCE.accept(regions("[{\"province\":\"浙江\",\"provinceId\":2,\"cityList\":[]}]"));

        assertNull(UserDataHelper.findProvinceByName("广东"));
        assertEquals(0, UserDataHelper.findCitiesByProvince(1).size());
        assertEquals(1, UserDataHelper.findAllProvinces().size());
    }
}
