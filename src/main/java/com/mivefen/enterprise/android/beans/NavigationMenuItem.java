/*
 * Describes one side-menu entry: a label, a drawable resource id for its icon, and the
 * SideMenuActionEvent type tied to it. All three are fixed at construction, and only the enabled
 * flag can change afterwards.
 */
package com.mivefen.enterprise.android.beans;

import android.support.annotation.DrawableRes;

import com.mivefen.enterprise.android.events.SideMenuActionEvent;
import com.mivefen.enterprise.android.webservice.response.JBLResponseData;

public class NavigationMenuItem extends JBLResponseData {

    String menuName;
    int imageId;
    SideMenuActionEvent.EventType firedEventType;
    boolean enabled;



    /**
     * The enabled flag is not assigned here, so a new item starts disabled (the boolean default,
     * false) until setEnabled(true) is called.
     */
    public NavigationMenuItem(String menuName, @DrawableRes int imageId, SideMenuActionEvent.EventType firedEvent) {
        this.imageId = imageId;
        this.menuName = menuName;
        this.firedEventType = firedEvent;
    }

    public int getImageId() {
        return imageId;
    }

    public String getMenuName() {
        return menuName;
    }

    public SideMenuActionEvent.EventType getFiredEventType() {
        return firedEventType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
