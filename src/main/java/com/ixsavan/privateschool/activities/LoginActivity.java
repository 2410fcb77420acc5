/*
 * Collects a username and password, checks that neither is blank, and posts them as a form to the
 * login endpoint through the shared network repository. A STATUS of "1" with a non-blank MESSAGE
 * counts as success: the MESSAGE text is saved as the user through SharedPrefManager and control
 * passes to ApplicationEx.getStarted. Any other answer, parse error or network failure shows a
 * message and puts the login button back to its normal state. The button is disabled with a
 * waiting label while the request is in flight. A separate link opens the password reset page in
 * the browser.
 */
package com.ixsavan.privateschool.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkResponse;
import com.ixsavan.privateschool.ApplicationEx;
import com.ixsavan.privateschool.R;
import com.ixsavan.privateschool.databinding.ActivityLoginBinding;
import com.ixsavan.privateschool.providers.SharedPrefManager;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;

import org.json.JSONObject;

public class LoginActivity extends CommonActivity {

    private ActivityLoginBinding binding;
    private TextView forgetpassword=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        binding.buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndSubmit();
            }
        });
        forgetpassword=findViewById(R.id.txtForgetPassword);
        // LinkMovementMethod makes links inside the text tappable, and the click listener below
        // opens the reset page in the browser as well.
        forgetpassword.setMovementMethod(LinkMovementMethod.getInstance());
        forgetpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browse=new Intent( Intent.ACTION_VIEW , Uri.parse("https://school-portal.example/forgot-password.html"));
                startActivity( browse );
            }
        });


    }

    private void validateAndSubmit() {
        // Earlier errors are cleared first so only the result of this attempt is shown.
        binding.editTextUsername.setError(null);
        binding.editTextPassword.setError(null);

        // Whitespace-only input counts as empty. Checking stops at the first missing field, so at
        // most one error shows at a time.
        if (binding.editTextUsername.getText().toString().trim().isEmpty()) {
            binding.editTextUsername.setError("Username field is required");
            return;
        }

        if (binding.editTextPassword.getText().toString().trim().isEmpty()) {
            binding.editTextPassword.setError("Password field is required");
            return;
        }

        // Each trimmed value is followed by a pipe. For example, username "user1" and password
        // "pw" give "user1|pw|". Because of the trim, leading or trailing spaces in the password
        // are dropped.
        String params = binding.editTextUsername.getText().toString().trim() + "|"
                + binding.editTextPassword.getText().toString().trim() + "|";

        try {
            // LinkedHashMap keeps insertion order, so the form fields are added to the body in the
            // order they are put here.
            Map<String, String> postData = new LinkedHashMap<>();
            postData.put("ClientNo", "2");
            postData.put("ProcID", "623");
            postData.put("ParamPath", "Params");
            postData.put("Params", params);

            FormBody.Builder formBuilder = new FormBody.Builder();
            for (String key : postData.keySet()) {
                formBuilder.add(key, postData.get(key));
            }

            // The button is disabled before posting so repeated taps cannot send duplicate
            // requests. The error paths in both callbacks re-enable it.
            binding.buttonLogin.setText("Please wait...");
            binding.buttonLogin.setEnabled(false);

            ApplicationEx.getNetworkRepo().post("https://school-portal.example:9002/L2xvZ2lu", formBuilder.build(), new IConnectionListener() {
                @Override
                public void onResponse(Call call, NetworkResponse response) {
                    try {
                        // The body must be JSON with STATUS and MESSAGE fields. If the body is not
                        // JSON or a field is missing, getString throws and the catch below runs.
                        JSONObject json = new JSONObject(response.getResponse().toString());

                        String MESSAGE = json.getString("MESSAGE");
                        String STATUS = json.getString("STATUS");

                        // On success the whole MESSAGE string is what SharedPrefManager stores as
                        // the user.
                        if (STATUS.equals("1") && !MESSAGE.trim().isEmpty()) {
                            SharedPrefManager.getInstance().saveUser(MESSAGE);
                            ApplicationEx.getStarted(LoginActivity.this);
                        } else {
                            showMsg("Invalid Username / Password");
                            binding.buttonLogin.setText("Login");
                            binding.buttonLogin.setEnabled(true);
                        }
                    } catch (Exception e) {
                        // The raw exception text is shown, and the button is restored so the user
                        // can retry.
                        showMsg("" + e.toString());

                        binding.buttonLogin.setText("Login");
                        binding.buttonLogin.setEnabled(true);
                    }
                }

                @Override
                public void onFailure(Call call, NetworkResponse response) {
                    showMsg("" + response.getErrorMsg());

                    binding.buttonLogin.setText("Login");
                    binding.buttonLogin.setEnabled(true);
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown synchronously while the request is being built or
            // dispatched.
            showMsg("" + e.toString());
        }
    }

}
