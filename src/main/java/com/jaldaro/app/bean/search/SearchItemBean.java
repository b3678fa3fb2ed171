package com.jaldaro.app.bean.search;

import java.util.List;

/**
 * One filter group of the search drawer: its title, parameter name and options.
 */
public class SearchItemBean {

    private String title;
    private String type;
    private List<SearchTagBean> option;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<SearchTagBean> getOption() {
        return option;
    }
}
