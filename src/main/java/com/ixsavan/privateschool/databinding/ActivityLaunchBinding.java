package com.ixsavan.privateschool.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_launch, which has no views with ids.
 */
public abstract class ActivityLaunchBinding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 0 because nothing is
   * observed.
   */
  protected ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
