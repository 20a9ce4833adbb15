/*
 * Loads the pickers whose keys feed one another (class sections, then a section's terms, then
 * skills, child skills, subjects or assessments) and loads and saves marks sheets. Calls go
 * through two services: the repository's own ExaminationService for sections, terms, skills and
 * child-skill results, and an AppService from ServiceLoader for subjects, assessments and subject
 * marks. Every list passes through JsonArrayToListConverter, so a null array reaches the listener
 * as an empty list. Both saves send the whole list as one JSON string from Util.json and report
 * the boolean read from the answer's "status".
 */
package com.renrira.ssms.skills.service;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.model.ExamResult;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.JsonArrayToListConverter;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.skills.model.ExamSkillResult;
import com.renrira.ssms.util.Util;

import java.util.List;

import retrofit2.Call;

/**
 * Exam terms and the entry of exam marks (by subject and assessment) and of skill marks (by skill
 * and child skill) for a class section. Saving reports the server's "status".
 */
public class ExaminationRepository extends AbstractRepository<ExaminationService> {

    /** A marks sheet: the marks out of which, and one row per student. */
    public interface OnMarksListener {
        /**
         * Before this runs, maxMarks has already been copied onto every result, so each row holds
         * the same maximum as the sheet.
         */
        void onMarks(double maxMarks, List<ExamResult> results);
    }

    /**
     * Built with the one-argument createService, whose client rewrites each request to the current
     * server's scheme, host and port, so this field follows a change of institute after the
     * repository is made.
     */
    private final AppService appService = ServiceLoader.createService(AppService.class);

    public ExaminationRepository(Context context) {
        super(context, ExaminationService.class);
    }

    /**
     * Shared by the six picker lists, which all convert to UniqueObject; the result lists use
     * their own TypeToken.
     */
    private void list(Call<ZResponse> call, OnSuccessListener<List<UniqueObject>> listener) {
        enqueueArray(call, new JsonArrayToListConverter<>(listener, new TypeToken<List<UniqueObject>>() {}.getType()));
    }

    public void classSections(OnSuccessListener<List<UniqueObject>> listener) {
        list(service.examClassSections(DEFAULT_PLATFORM, getUserToken()), listener);
    }

    public void terms(Long sectionPk, OnSuccessListener<List<UniqueObject>> listener) {
        list(service.examTerms(DEFAULT_PLATFORM, getUserToken(), sectionPk), listener);
    }

    public void skills(Long sectionPk, Long termPk, OnSuccessListener<List<UniqueObject>> listener) {
        list(service.examSkillList(DEFAULT_PLATFORM, getUserToken(), sectionPk, termPk), listener);
    }

    public void childSkills(Long skillPk, OnSuccessListener<List<UniqueObject>> listener) {
        list(service.examChildSkillList(DEFAULT_PLATFORM, getUserToken(), skillPk), listener);
    }

    public void subjects(Long sectionPk, Long termPk, OnSuccessListener<List<UniqueObject>> listener) {
        list(appService.examSubjects(DEFAULT_PLATFORM, getUserToken(), sectionPk, termPk), listener);
    }

    public void assessments(Long termPk, OnSuccessListener<List<UniqueObject>> listener) {
        list(appService.examAssessments(DEFAULT_PLATFORM, getUserToken(), termPk), listener);
    }

    public void childSkillResults(Long sectionPk, Long termPk, Long childSkillPk, OnSuccessListener<List<ExamSkillResult>> listener) {
        // Same path as list, but the elements are ExamSkillResult, each carrying its own max_marks
        // from the server.
        enqueueArray(service.examChildSkillResultList(DEFAULT_PLATFORM, getUserToken(), sectionPk, termPk, childSkillPk),
                new JsonArrayToListConverter<>(listener, new TypeToken<List<ExamSkillResult>>() {}.getType()));
    }

    public void saveChildSkillResults(List<ExamSkillResult> results, OnSuccessListener<Boolean> listener) {
        // The list is serialized whole by Util.json; no row is checked with isValid here.
        enqueueObject(service.examChildSkillResultSave(DEFAULT_PLATFORM, getUserToken(), Util.json(results)), json -> listener.onSuccess(getAsBoolean("status", json)));
    }

    public void marks(Long sectionPk, Long termPk, Long subjectPk, Long assessmentPk, OnMarksListener listener) {
        enqueueObject(appService.examMarks(DEFAULT_PLATFORM, getUserToken(), sectionPk, termPk, subjectPk, assessmentPk), json -> {
            List<ExamResult> results = getOfType(json, "results", new TypeToken<List<ExamResult>>() {}.getType());
            // The sheet has a single maximum, for example 50.0, read from the answer's top level
            // rather than from the rows.
            double maxMarks = json.get("max_marks").getAsDouble();
            // Each row gets the sheet's maximum, so with max_marks 50 every ExamResult in the list
            // holds 50.0 before the listener sees it.
            for (ExamResult result : results) result.setMaxMarks(maxMarks);
            listener.onMarks(maxMarks, results);
        });
    }

    /**
     * Unlike marks, no section pk is sent: the save names only the term, subject and assessment,
     * and the rows travel as one JSON string.
     */
    public void saveMarks(Long termPk, Long subjectPk, Long assessmentPk, List<ExamResult> results, OnSuccessListener<Boolean> listener) {
        enqueueObject(appService.examMarksSave(DEFAULT_PLATFORM, getUserToken(), termPk, subjectPk, assessmentPk, Util.json(results)), json -> listener.onSuccess(getAsBoolean("status", json)));
    }
}
