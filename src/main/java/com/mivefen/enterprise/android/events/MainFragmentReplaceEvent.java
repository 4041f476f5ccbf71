/*
 * Event wrapping a JBLBaseFragment given at construction and returned unchanged by getFragment; no
 * null check is made.
 */
package com.mivefen.enterprise.android.events;

import com.mivefen.enterprise.android.ui.fragments.JBLBaseFragment;

public class MainFragmentReplaceEvent extends BaseEvent {

    JBLBaseFragment fragment;

    public MainFragmentReplaceEvent(JBLBaseFragment fragment) {
        this.fragment = fragment;
    }

    public JBLBaseFragment getFragment() {
        return fragment;
    }
}
