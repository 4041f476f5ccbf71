/*
 * Empty AppCompatActivity subclass that adds no fields or behavior.
 */
package com.mivefen.enterprise.android.ui.activities;

import android.support.v7.app.AppCompatActivity;

public class JBLBaseActivity extends AppCompatActivity {
}
