/*
 * Subclasses the support library FileProvider without adding or overriding anything, so it behaves
 * exactly like FileProvider.
 */
package com.mivefen.enterprise.android.helper;

import android.support.v4.content.FileProvider;

public class JustBuyCustomFileProvider extends FileProvider
{
}
