/*
 * Reads the cached user in onCreate and builds each request against that user's stored base URL,
 * sending its token. Verify sends the trimmed code and hands the returned user, given the same
 * base URL, to LoginActivity.onSignedIn, which caches it again and routes it. Resend asks for a
 * new code and shows the server's message as a toast.
 */
package com.renrira.ssms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.CallResponse;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import retrofit2.Response;

/**
 * The unverified user enters the OTP the server sent; the right one marks the user verified and
 * opens the dashboard, a wrong one shows the server's message.
 */
public class OTPActivity extends BaseActivity {

    /**
     * Unlike InstituteSelectionActivity.start, this does not finish the caller; onSignedIn does
     * that.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, OTPActivity.class));
    }

    private EditText otpView;
    /**
     * Set in onCreate; every request reads its token and base URL, so it must be non-null before a
     * button is pressed.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        user = Util.getUser(this);
        otpView = findViewById(R.id.otp);
        findViewById(R.id.verify).setOnClickListener(v -> verify());
        findViewById(R.id.resend).setOnClickListener(v -> resend());
    }

    /**
     * A new service for each request, pointed at the server the user signed in to.
     */
    private AppService service() {
        return ServiceLoader.createService(AppService.class, user.getBase_url());
    }

    private void verify() {
        String otp = otpView.getText().toString().trim();
        if (TextUtils.isEmpty(otp)) {
            otpView.setError("Enter the OTP");
            return;
        }
        showProgress("Verifying");
        service().verifyOtp(AbstractRepository.DEFAULT_PLATFORM, user.getToken(), otp)
                .enqueue(new CallbackHandlerImpl<User>(this, true, true, User.class) {
                    @Override
                    protected void success(User verified) {
                        hideProgress();
                        // Copied so the cached user keeps the server address that the login
                        // stored.
                        verified.setBase_url(user.getBase_url());
                        // If the returned user is still unverified, onSignedIn opens a new OTP
                        // screen and finishes this one.
                        LoginActivity.onSignedIn(OTPActivity.this, verified);
                    }

                    @Override
                    protected void failure(Response<ZResponse> response) {
                        hideProgress();
                        // A null body passes null, which clears the field's error.
                        otpView.setError(response.body() != null ? response.body().getMessage() : null);
                    }

                    @Override
                    protected void failure(Throwable t) {
                        hideProgress();
                    }
                });
    }

    /**
     * No progress is shown here, and both failure overrides do nothing.
     */
    private void resend() {
        service().resendOtp(AbstractRepository.DEFAULT_PLATFORM, user.getToken())
                .enqueue(new CallbackHandlerImpl<CallResponse>(this, true, true, CallResponse.class) {
                    @Override
                    protected void success(CallResponse response) {
                        Util.showToast(OTPActivity.this, response.getMessage());
                    }

                    @Override
                    protected void failure(Response<ZResponse> response) {
                    }

                    @Override
                    protected void failure(Throwable t) {
                    }
                });
    }
}
