package com.lgc.garylianglib.util.base;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The open screens, held weakly, so that several of them can be closed at once.
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return instance;
    }

    /**
     * Keeps the screen; references whose screen is gone are dropped.
     */
    public void addActivity(WeakReference<Activity> activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
        activities.add(activity);
    }

    /**
     * Closes every screen that is not closing yet.
     */
    public void exit() {
        finishAll(null);
    }

    /**
     * Closes every screen except those of the class cls (the main screen).
     */
    public void exitIsNotHaveMain(Class<?> cls) {
        finishAll(cls);
    }

    private void finishAll(Class<?> keep) {
        List<WeakReference<Activity>> left = new ArrayList<>();
        for (WeakReference<Activity> reference : new ArrayList<>(activities)) {
            Activity activity = reference.get();
            if (activity == null) {
                continue;
            }
            if (keep != null && activity.getClass() == keep) {
                left.add(reference);
            } else if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
        activities.addAll(left);
    }
}
