/*
 * Model and network entry points for assignments. The static list, detail and submissions methods
 * each build an AppService call with the default platform and the user's token. Each passes that
 * call to the inherited callService, together with the class the reply maps to. Lombok generates
 * getters for every field.
 */
package com.renrira.ssms.assignments.model;

import android.content.Context;

import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.Entity;

import java.util.List;

import lombok.Getter;

/** An assignment a teacher gave to class sections, with how many students have submitted it. */
@Getter
public class Assignment extends Entity {
    private long pk;
    private String title, subject_name, description, assign_date, submission_date, teacher_name;
    private List<String> sections;
    private int submission_count;

    /**
     * Creates a new service on each call rather than keeping one in a field.
     */
    private static AppService service() {
        return ServiceLoader.createService(AppService.class);
    }

    /** The user's assignments, newest first. */
    public static void list(Context context, String token, int offset, int pageSize, Callback<Assignment[]> callback) {
        callService(context, callback, service().assignments(AbstractRepository.DEFAULT_PLATFORM, token, offset, pageSize), true, Assignment[].class);
    }

    public static void detail(Context context, String token, long pk, Callback<Assignment> callback) {
        callService(context, callback, service().assignmentDetail(AbstractRepository.DEFAULT_PLATFORM, token, pk), true, Assignment.class);
    }

    public static void submissions(Context context, String token, long pk, int offset, int pageSize, Callback<Submission[]> callback) {
        callService(context, callback, service().assignmentSubmissions(AbstractRepository.DEFAULT_PLATFORM, token, pk, offset, pageSize), true, Submission[].class);
    }

    /** A student's submission: when, its status ("Submitted", "Checked") and marks once checked. */
    @Getter
    public static class Submission {
        private long pk;
        private String student_name, roll_no, submitted_on, status, marks;

        /**
         * ArrayAdapter shows toString in each row, so this sets the label of a submission row.
         */
        @Override
        public String toString() {
            return student_name;
        }
    }
}
