package com.renrira.ssms.onlinetest.dialog;

import android.content.Context;

import com.google.gson.JsonObject;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import retrofit2.Response;

/**
 * Sends the report on one question of an online test to the school's server.
 */
public class QuestionIssueReportDialog extends DialogOnlineTestQuestionIssueReport {

    private final Context context;
    private final long testPk;
    private final long questionPk;

    public QuestionIssueReportDialog(Context context, long testPk, long questionPk) {
        super(context);
        this.context = context;
        this.testPk = testPk;
        this.questionPk = questionPk;
    }

    @Override
    protected void reportIssue(String message, String issue) {
        User user = Util.getUser(context);
        ServiceLoader.createService(AppService.class)
                .reportQuestionIssue(AbstractRepository.DEFAULT_PLATFORM, user.getToken(), testPk, questionPk, issue, message)
                .enqueue(new CallbackHandlerImpl<JsonObject>(context, true, true, JsonObject.class) {
                    @Override
                    protected void success(JsonObject data) {
                        Util.showToast(context, "Issue reported");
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
