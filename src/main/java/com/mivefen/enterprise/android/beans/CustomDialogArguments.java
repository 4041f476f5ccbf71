/*
 * Holds the settings for one popup: the context it is built in, a case number, the message and two
 * button labels. Only the context is fixed at construction; the rest are filled in through setters
 * before the popup is built.
 */
package com.mivefen.enterprise.android.beans;

import android.content.Context;

/**
 * What a one-message, two-button popup shows and how its buttons are handled: the dialog case is
 * passed with the button number to AppData.popUpCaseHandling.
 */
public class CustomDialogArguments {
    Context context;
    int dialogCase;
    String message;
    String button1Text;
    String button2Text;
    /**
     * Popups can be dismissed unless a caller sets this to false.
     */
    boolean cancellable = true;

    /**
     * dialogCase stays 0 and the three texts stay null until their setters are called.
     */
    public CustomDialogArguments(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getDialogCase() {
        return dialogCase;
    }

    public void setDialogCase(int dialogCase) {
        this.dialogCase = dialogCase;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getButton1Text() {
        return button1Text;
    }

    public void setButton1Text(String button1Text) {
        this.button1Text = button1Text;
    }

    public String getButton2Text() {
        return button2Text;
    }

    public void setButton2Text(String button2Text) {
        this.button2Text = button2Text;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }
}
