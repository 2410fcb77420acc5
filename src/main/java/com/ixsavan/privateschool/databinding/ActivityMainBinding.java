/*
 * Declares the home screen's binding with final references to the logo image, the name and
 * school-name texts, and the meeting, home and logout buttons. ActivityMainBindingImpl sets each
 * one once through the protected constructor.
 */
package com.ixsavan.privateschool.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_main.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonHome;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final Button buttonMeeting;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewSchoolName;

  /**
   * The views come in field-name order (buttons, then image, then texts), not slot order. Two
   * Buttons or two TextViews passed in the wrong positions would still compile, so each argument
   * has to be matched by its id.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonHome, Button buttonLogout, Button buttonMeeting, ImageView imageLogo,
      TextView textViewName, TextView textViewSchoolName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonHome = buttonHome;
    this.buttonLogout = buttonLogout;
    this.buttonMeeting = buttonMeeting;
    this.imageLogo = imageLogo;
    this.textViewName = textViewName;
    this.textViewSchoolName = textViewSchoolName;
  }
}
