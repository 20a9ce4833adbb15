package com.renrira.ssms.model;

import android.content.Context;

import com.google.gson.JsonObject;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.Entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import okhttp3.MultipartBody;

/** One subject's homework (or classwork) of a class section for a day: its text and files. */
@Getter
@Setter
public class HomeworkSubject extends Entity {
    private long subject_pk;
    private String subject_name, homework;
    private List<AttachmentData> attachments = new ArrayList<>();

    private static AppService service() {
        return ServiceLoader.createService(AppService.class);
    }

    /** Every subject of the section for the day and type ("Homework" or "Classwork"), set or not. */
    public static void list(Context context, String token, long sectionPk, String date, String type, Callback<HomeworkSubject[]> callback) {
        callService(context, callback, service().homework(AbstractRepository.DEFAULT_PLATFORM, token, sectionPk, date, type), true, HomeworkSubject[].class);
    }

    /** subjects: the list as JSON; deletedAttachments: [{"pk": n}, ...] as JSON. */
    public static void save(Context context, String token, long sectionPk, String date, String type, String subjects,
                            String deletedAttachments, Callback<JsonObject> callback) {
        callService(context, callback, service().saveHomework(AbstractRepository.DEFAULT_PLATFORM, token, sectionPk, date, type,
                subjects, deletedAttachments), true, JsonObject.class);
    }

    /** Stores the file for the subject; the answer is the stored attachment. */
    public static void uploadAttachment(Context context, String token, long subjectPk, MultipartBody.Part file, Callback<AttachmentData> callback) {
        callService(context, callback, service().uploadHomeworkAttachment(AbstractRepository.DEFAULT_PLATFORM, token, subjectPk, file), true, AttachmentData.class);
    }
}
