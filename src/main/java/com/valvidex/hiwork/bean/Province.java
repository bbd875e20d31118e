package com.valvidex.hiwork.bean;

import java.util.List;

/**
 * One province of the assets/citylist.json read by CustomCityPicker through fastjson:
 * [{"name":"...","city":[{"name":"...","area":["...", ...]}]}]. fastjson fills it through the
 * setters.
 */
public class Province {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /**
     * A city and the names of its areas.
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
