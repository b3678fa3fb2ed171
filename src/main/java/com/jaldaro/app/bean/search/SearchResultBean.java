/*
 * Serializable pair of a list of SearchUserBean entries and an int total, both public fields.
 */
package com.jaldaro.app.bean.search;

import java.io.Serializable;
import java.util.List;

public class SearchResultBean implements Serializable {

    public List<SearchUserBean> users;
    public int total;

}
