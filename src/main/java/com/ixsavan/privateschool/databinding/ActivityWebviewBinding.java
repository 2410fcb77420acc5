/*
 * Declares the web view screen's binding with final references to the progress bar and the
 * AdvancedWebView. The constructor takes them in field-name order, so an implementation must pass
 * the progress bar first.
 */
package com.ixsavan.privateschool.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixsavan.privateschool.controls.AdvancedWebView;

/**
 * Binding for R.layout.activity_webview.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final AdvancedWebView webview;

  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar1, AdvancedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar1 = progressBar1;
    this.webview = webview;
  }
}
