/*
 * One trade with the names of the jobs under it. The trade name is also the text the picker shows
 * for this entry.
 */
package com.jaldaro.app.bean.home;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;

/**
 * One trade of assets job.json with its jobs.
 */
public class JobBean implements IPickerViewData {

    private String name;
    private ArrayList<String> child;

    public String getName() {
        return name;
    }

    public ArrayList<String> getChild() {
        return child;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
