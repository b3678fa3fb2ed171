/*
 * Three-level place data for a picker: provinces hold cities, and cities hold area names as plain
 * strings. Only the province implements IPickerViewData, so its name is the picker text, while
 * cities and areas are read through their own getters.
 */
package com.jaldaro.app.bean.me;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of assets province.json with its cities and their areas.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
