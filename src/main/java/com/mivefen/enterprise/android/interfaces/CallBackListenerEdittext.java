/*
 * Declares two callbacks that each receive an arbitrary tag object, a price as a String and an
 * item position.
 */
package com.mivefen.enterprise.android.interfaces;

public interface CallBackListenerEdittext {
    void updateTagAmount(Object tag,String price,int position);
    void validateTotalAmount(Object tag,String price,int position);

}
