/*
 * A WebView subclass with only the constructor that layout inflation calls with attributes.
 */
package com.ixsavan.privateschool.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
