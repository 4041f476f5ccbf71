/*
 * Ties EventBus registration to the fragment's started state through onStart and onStop.
 */
package com.mivefen.enterprise.android.ui.fragments;

import org.greenrobot.eventbus.EventBus;

/**
 * A screen that receives EventBus events while it is started: it is registered in onStart and
 * unregistered in onStop, so screens further down the back stack get no events. Subclasses must
 * declare at least one @Subscribe method.
 */
public class JBLEventRegisteredFragment extends JBLBaseFragment {

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check avoids the exception EventBus throws when an object registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop so no event arrives once stopping has begun.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
