/*
 * A lazily created singleton keeps activities as weak map keys, so a registered activity that is
 * garbage collected drops out by itself. finishAll finishes every entry that is still alive and
 * not already finishing, then empties the map.
 */
package com.jaldaro.app.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps every created activity (weakly) so that a logout or ban can close them all.
 */
public class ActivityTask {

    private static ActivityTask instance;
    /**
     * Weak keys: a collected activity leaves the map with no remove call, and adding the same
     * activity again only replaces its name.
     */
    private final Map<Activity, String> mActivities = new WeakHashMap<>();

    public static synchronized ActivityTask getInstance() {
        if (instance == null) {
            instance = new ActivityTask();
        }
        return instance;
    }

    public synchronized void add(String name, Activity activity) {
        mActivities.put(activity, name);
    }

    public synchronized void finishAll() {
        // Walks a copy of the keys rather than the live weak map, whose entries can vanish during
        // the loop.
        for (Activity activity : new ArrayList<>(mActivities.keySet())) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared afterwards, so activities finished here are not tracked further.
        mActivities.clear();
    }
}
