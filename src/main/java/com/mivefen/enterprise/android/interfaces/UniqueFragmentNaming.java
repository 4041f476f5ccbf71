/*
 * Declares no methods, so it can only serve as a marker type for classes to implement.
 */
package com.mivefen.enterprise.android.interfaces;

public interface UniqueFragmentNaming {
}
