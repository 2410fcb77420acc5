/*
 * Declares the login screen's binding with final references to the username field, the password
 * field and the login button. The subclass constructor sets each one once, and LoginActivityTest
 * finds the same views by their ids.
 */
package com.ixsavan.privateschool.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextUsername;

  /**
   * The views come in field-name order (button, password, username), not in layout order, so
   * ActivityLoginBindingImpl has to pass array slots 3, 2 and 1 in that order.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonLogin, EditText editTextPassword, EditText editTextUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.editTextPassword = editTextPassword;
    this.editTextUsername = editTextUsername;
  }
}
