/*
 * Signs the user in against the base URL that Util gives. The login button checks both fields,
 * calls AppService.login and, on success, stamps that URL on the returned user and passes it to
 * onSignedIn. onSignedIn, shared with OTPActivity, caches the user and then routes it: an
 * unverified user to OTPActivity, a verified one to the dashboard once Util.switchUser calls back.
 * It finishes the calling screen in both cases.
 */
package com.renrira.ssms;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.app.model.Institute;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import retrofit2.Response;

/**
 * Signs in to the institute's school server. The returned user is stored with that server's
 * address; an unverified user confirms by OTP first. A wrong password shows the server's message.
 */
public class LoginActivity extends BaseActivity {

    private EditText usernameView;
    private EditText passwordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Without a saved institute the name view is given null, which shows nothing.
        Institute institute = Institute.getSaved(this);
        ((TextView) findViewById(R.id.institute_name)).setText(institute != null ? institute.getName() : null);
        usernameView = findViewById(R.id.username);
        passwordView = findViewById(R.id.password);
        findViewById(R.id.login).setOnClickListener(v -> login());
    }

    private void login() {
        String username = usernameView.getText().toString().trim();
        // The username is trimmed, but the password is sent as typed.
        String password = passwordView.getText().toString();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            Util.showToast(this, "Enter username and password");
            return;
        }
        // Read once, before the call, so the request and the stored user use the same address.
        String baseUrl = Util.getBaseUrl();
        showProgress("Signing in");
        ServiceLoader.createService(AppService.class, baseUrl)
                .login(AbstractRepository.DEFAULT_PLATFORM, username, password)
                .enqueue(new CallbackHandlerImpl<User>(this, true, true, false, User.class) {
                    @Override
                    protected void success(User user) {
                        hideProgress();
                        // Set before onSignedIn so the cached user already carries its server
                        // address, which OTPActivity uses for its calls.
                        user.setBase_url(baseUrl);
                        onSignedIn(LoginActivity.this, user);
                    }

                    // Both failure overrides only hide the progress shown before the call.
                    @Override
                    protected void failure(Response<ZResponse> response) {
                        hideProgress();
                    }

                    @Override
                    protected void failure(Throwable t) {
                        hideProgress();
                    }
                });
    }

    /** Stores the user; a verified one reaches its dashboard, an unverified one the OTP entry. */
    static void onSignedIn(BaseActivity activity, User user) {
        // Cached before either branch; OTPActivity reads the user back through Util.getUser.
        CacheHelper.cacheUser(activity, user, true, true);
        if (!user.isVerified()) {
            // Finishing after the start keeps this screen out of the back stack.
            OTPActivity.start(activity);
            activity.finish();
        } else {
            // The dashboard opens only once switchUser calls back; the callback's argument is not
            // used.
            Util.switchUser(activity, user, fresh -> {
                AppContextHelper.startDashboardActivity(activity);
                activity.finish();
            });
        }
    }
}
