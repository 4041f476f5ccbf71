/*
 * Empty common supertype for the event classes in this package; it holds no state, so subclasses
 * carry all their data.
 */
package com.mivefen.enterprise.android.events;

public class BaseEvent {

    public BaseEvent() {

    }

}
