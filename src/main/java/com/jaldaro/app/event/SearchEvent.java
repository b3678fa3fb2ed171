package com.jaldaro.app.event;

import com.jaldaro.app.bean.search.SearchChoiceBean;

import java.util.List;

/**
 * Filters chosen in the search dialog, for the home list on screen.
 */
public class SearchEvent {

    private List<SearchChoiceBean> list;

    public SearchEvent(List<SearchChoiceBean> list) {
        this.list = list;
    }

    public List<SearchChoiceBean> getList() {
        return list;
    }
}
