/*
 * Defines a generic callback with a result type, an error type and a progress type.
 */
package com.mivefen.enterprise.android.network;

public interface ICallback<T, U, P>{

    public void success(T data);
    public void failure(U errorMessage);
    public void progress(P progress);
}
