/*
 * Declares the meetings screen's binding with a single final reference, the RecyclerView, which is
 * also the layout's root view. The protected constructor sets it.
 */
package com.ixsavan.privateschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_meetings, whose root is the list.
 */
public abstract class ActivityMeetingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityMeetingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
