/*
 * Abstract binding for the meeting list item layout. It holds the root card, five text views and
 * the join button as final fields, each set once by the constructor. The static inflate overloads
 * inflate R.layout.r_meeting_item and return its generated binding. Overloads without a component
 * argument pass the default DataBindingComponent. The overloads without a parent inflate detached,
 * with no root and attachToRoot false. bind wraps a view that was already inflated from that
 * layout.
 */
package com.ixsavan.privateschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsavan.privateschool.R;

public abstract class RMeetingItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonJoin;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNote;

  @NonNull
  public final TextView textViewSubject;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTopic;

  protected RMeetingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonJoin, CardView cardView, TextView textViewName, TextView textViewNote,
      TextView textViewSubject, TextView textViewTime, TextView textViewTopic) {
    // _localFieldCount is the number of observable fields the subclass watches; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonJoin = buttonJoin;
    this.cardView = cardView;
    this.textViewName = textViewName;
    this.textViewNote = textViewNote;
    this.textViewSubject = textViewSubject;
    this.textViewTime = textViewTime;
    this.textViewTopic = textViewTopic;
  }

  @NonNull
  public static RMeetingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static RMeetingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the view stays detached.
    return ViewDataBinding.<RMeetingItemBinding>inflateInternal(inflater, R.layout.r_meeting_item, root, attachToRoot, component);
  }

  @NonNull
  public static RMeetingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static RMeetingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the item is returned unattached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<RMeetingItemBinding>inflateInternal(inflater, R.layout.r_meeting_item, null, false, component);
  }

  public static RMeetingItemBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads above.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  public static RMeetingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the generated binding class, which the cast narrows to this type.
    return (RMeetingItemBinding)bind(component, view, R.layout.r_meeting_item);
  }
}
