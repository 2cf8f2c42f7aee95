package app.common;

import com.garretro.hm.hmyouzhu.model.CityListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the city level of the province/city/area picker lists.
 */
public final class CityNameHelper {
    private CityNameHelper() {
    }

    /** Adds the city's name to names and returns a new, empty list for its areas. */
    public static ArrayList addCityName(CityListEntity city, List names) {
        names.add(city.getCity());
        return new ArrayList<>();
    }
}
