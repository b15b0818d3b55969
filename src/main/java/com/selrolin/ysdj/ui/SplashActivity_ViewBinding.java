/*
 * Binds SplashActivity's toolbar field to the Toolbar with id R.id.toolbar under the given view,
 * failing with a message naming the field if that view is missing or of another type.
 */
package com.selrolin.ysdj.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.ysdj.R;

public class SplashActivity_ViewBinding implements Unbinder {

    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    }

    @Override
    public void unbind() {

    }
}
