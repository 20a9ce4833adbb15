/*
 * Turns StudentService calls into callback results. Each public method builds a Call with
 * DEFAULT_PLATFORM and the current user's token, hands it to enqueueObject or enqueueArray from
 * AbstractRepository, and converts the JSON it receives into model objects for an
 * OnSuccessListener. When an expected key is missing, the document, delete and class test methods
 * deliver an empty list or false instead of null. Saving documents maps Document models to a
 * snake_case criteria structure sent as JSON beside an optional file part. getPrintBirthdayCardUrl
 * only builds a request to read its URL and does not send it.
 */
package com.renrira.ssms.student.service;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.competition_cert.model.CompetitionList;
import com.renrira.ssms.helper.FileUtils;
import com.renrira.ssms.model.ClassTest;
import com.renrira.ssms.model.Document;
import com.renrira.ssms.model.StudentClassTestSummary;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.notebook_checking.model.ClassSectionApiModel;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.JsonArrayToListConverter;
import com.renrira.ssms.student.model.BirthdayCardFormat;
import com.renrira.ssms.student.model.StudentListCriteriaApiModel;
import com.renrira.ssms.student.model.StudentListModel;
import com.renrira.ssms.util.ArrayUtils;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.ListUtils;
import com.renrira.ssms.util.ReportFormat;
import com.renrira.ssms.util.Util;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public class StudentServiceRepository extends AbstractRepository<StudentService> {
	public StudentServiceRepository(Context context) {
		super(context, StudentService.class);
	}

	@SuppressWarnings("unchecked")
	public void myCompetitions(OnSuccessListener<List<CompetitionList>> success) {
		Call<ZResponse> call = this.service.myCompetitions(DEFAULT_PLATFORM, getUserToken());
		enqueueObject(call, object -> {
			// The cast is unchecked because getOfType receives the generic list type only at
			// runtime, through the TypeToken.
			List<CompetitionList> list = (List<CompetitionList>) getOfType(object, "competitions", new TypeToken<List<CompetitionList>>() {}.getType());
			success.onSuccess(CollectionsUtil.emptyOrList(list));
		});
	}

	public void categories(OnSuccessListener<List<UniqueObject>> success) {
		Call<ZResponse> call = this.service.categories(DEFAULT_PLATFORM, getUserToken());
		// The converter itself is the array callback, so parsing and delivery happen inside
		// JsonArrayToListConverter.
		enqueueArray(call, new JsonArrayToListConverter<>(success, new TypeToken<List<UniqueObject>>() {}.getType()));
	}

	public void studentDocumentList(OnSuccessListener<List<UniqueObject>> success) {
		Call<ZResponse> call = service.documentsList(DEFAULT_PLATFORM, getUserToken());
		enqueueObject(call, json -> {
			// A null body or a missing "documents" key gives a fresh empty list rather than null.
			if (json == null || !json.has("documents")) {
				success.onSuccess(new ArrayList<>());
			} else {
				UniqueObject[] documents = Util.convert(json.get("documents").getAsJsonArray(), UniqueObject[].class);
				// Arrays.asList is fixed-size, so it is copied into an ArrayList that listeners
				// can modify.
				success.onSuccess(new ArrayList<>(Arrays.asList(documents)));
			}
		});
	}

	public void studentList(StudentListCriteriaApiModel criteria, OnSuccessListener<StudentListModel> listener) {
		// The criteria object is sent as its toString output in the "criteria" query parameter.
		Call<ZResponse> call = this.service.studentList(DEFAULT_PLATFORM, getUserToken(), criteria.toString());
		enqueueObject(call, jsonObject -> listener.onSuccess(StudentListModel.parse(jsonObject)));
	}

	public void studentClassTestSummary(Long studentPk, OnSuccessListener<StudentClassTestSummary> listener) {
		Call<ZResponse> call = this.service.studentClassTestSummary(DEFAULT_PLATFORM, getUserToken(), studentPk);
		enqueueObject(call, jsonObject -> listener.onSuccess(StudentClassTestSummary.parse(jsonObject)));
	}

	public void saveDocuments(Document[] documents, File file, OnSuccessListener<Boolean> success) {
		// The payload becomes {"document_list":[...]}, one criteria entry per document.
		DocumentCriteria[] documentCriterias = convert(documents);
		JsonObject jsonObject = new JsonObject();
		jsonObject.add("document_list", Util.jsonTree(documentCriterias));
		String criteriaJson = jsonObject.toString();
		// The uploaded file's form field is named after the first document only. For example,
		// saving documents "Aadhar" and "TC" with one file sends the file under "Aadhar"; with no
		// documents the name is "".
		String documentName = !ArrayUtils.isEmpty(documents) ? documents[0].getDocumentName(): "";
		// Without a file the part is null, and the request carries only the JSON criteria.
		MultipartBody.Part part = file != null ? createPartFile(file, documentName) : null;
		Call<ZResponse> call = this.service.saveDocuments(DEFAULT_PLATFORM, getUserToken(), RequestBody.create(MediaType.parse("text/plain"), criteriaJson), part);
		// The result is the top-level "status" boolean of the response.
		enqueueObject(call, json -> success.onSuccess(this.getAsBoolean("status", json)));
	}

	private MultipartBody.Part createPartFile(File file, String documentName) {
		RequestBody requestBody = Util.prepareRequestBody(file, FileUtils.getMimeType(file));
		return MultipartBody.Part.createFormData(documentName, file.getName(), requestBody);
	}

	/**
	 * The field names are written in snake_case so that Gson, using field names as keys, produces
	 * the server's keys directly. They are boxed so values such as pk can be null.
	 */
	private static class DocumentCriteria {
		Number pk;
		String document_name;
		Number document_pk;
		Number student_profile_pk;
		Boolean required;
		Boolean submitted;
		Boolean original;
		String submitted_date;
	}

	/**
	 * Copies each Document into a criteria entry in the same order. Empty input yields a
	 * zero-length array, so the payload becomes {"document_list":[]}.
	 */
	private DocumentCriteria[] convert(Document[] documents) {
		if(!ArrayUtils.isEmpty(documents)) {
			DocumentCriteria[] criterias = new DocumentCriteria[documents.length];
			int index = 0;
			for (Document document : documents) {
				DocumentCriteria criteria = new DocumentCriteria();
				// A pk of zero or less becomes null, so the entry is sent without a primary key.
				// An existing pk of 42 is sent as 42.
				criteria.pk = document.getPk() > 0 ? document.getPk() : null;
				criteria.document_name = document.getDocumentName();
				criteria.document_pk = document.getDocumentPk();
				criteria.student_profile_pk = document.getStudentProfilePk();
				criteria.required = document.isRequired();
				criteria.submitted = document.isSubmitted();
				criteria.original = document.isOriginal();
				// Dates are formatted as yyyy-MM-dd, for example 2023-04-09.
				criteria.submitted_date = document.getSubmittedDateAsString("yyyy-MM-dd");
				criterias[index++] = criteria;
			}
			return criterias;
		}
		return new DocumentCriteria[0];
	}

	public void deleteStudentDocuments(long[] documentIdList, OnSuccessListener<Boolean> success) {
		// Arrays.toString turns {3, 7} into "[3, 7]", the format the endpoint receives.
		Call<ZResponse> call = this.service.deleteStudentDocuments(DEFAULT_PLATFORM, getUserToken(), Arrays.toString(documentIdList));
		enqueueObject(call, json -> {
			// Here status is read from inside the "documents" object, not from the top level as in
			// saveDocuments. A missing object reports false.
			if (json == null || !json.has("documents")) {
				success.onSuccess(false);
			} else {
				success.onSuccess(this.getAsBoolean("status", json.get("documents").getAsJsonObject()));
			}
		});
	}

	public void studentClassTestList(int offset, int pageSize, Long subjectPk, Long studentPk, OnSuccessListener<List<ClassTest>> listener) {
		// Either primary key may be null, in which case its query parameter is omitted.
		Call<ZResponse> call = this.service.studentClassTests(DEFAULT_PLATFORM, getUserToken(), studentPk, subjectPk, offset, pageSize);
		enqueueObject(call, jsonObject -> {
			Type type = new TypeToken<List<ClassTest>>() {
			}.getType();
			// A missing "tests" key yields an empty list, so the caller sees an empty page rather
			// than null.
			if (jsonObject == null || !jsonObject.has("tests")) {
				listener.onSuccess(new ArrayList<>());
			} else {
				Gson gson = new Gson();
				listener.onSuccess(gson.fromJson(jsonObject.get("tests"), type));
			}
		});
	}

	public void studentUpcomingClassTestList(int offset, int pageSize, Long studentPk, OnSuccessListener<List<ClassTest>> listener) {
		// Same parsing as studentClassTestList, but without a subject filter.
		Call<ZResponse> call = this.service.studentUpcomingClassTests(DEFAULT_PLATFORM, getUserToken(), studentPk, offset, pageSize);
		enqueueObject(call, jsonObject -> {
			Type type = new TypeToken<List<ClassTest>>() {
			}.getType();
			if (jsonObject == null || !jsonObject.has("tests")) {
				listener.onSuccess(new ArrayList<>());
			} else {
				Gson gson = new Gson();
				listener.onSuccess(gson.fromJson(jsonObject.get("tests"), type));
			}
		});
	}

	public void studentClassTestDetail(long testPk, Long studentPk, OnSuccessListener<ClassTest> listener) {
		Call<ZResponse> call = this.service.studentClassTest(DEFAULT_PLATFORM, getUserToken(), studentPk, testPk);
		enqueueObject(call, jsonObject -> listener.onSuccess(ClassTest.parse(jsonObject)));
	}

	public void classSections(OnSuccessListener<List<UniqueObject>> success) {
		Call<ZResponse> call = this.service.classSections(DEFAULT_PLATFORM, getUserToken());
		enqueueArray(call, jsonArray -> {
			Type type = new TypeToken<List<ClassSectionApiModel>>() {}.getType();
			List<ClassSectionApiModel> sections = new Gson().fromJson(jsonArray, type);
			// Each section becomes a UniqueObject pairing its pk with its toString text as the
			// label.
			List<UniqueObject> list = ListUtils.mapTo(sections, section -> new UniqueObject(section.getPk(), section.toString()));
			success.onSuccess(CollectionsUtil.emptyOrList(list));
		});
	}

	/**
	 * Both format and birthdayCardFormat are dereferenced, so neither may be null. call.request()
	 * builds the OkHttp request without executing it, and the returned URL includes the user
	 * token. For example, students [12, 15] in PDF give format=PDF, separate_page=true and
	 * student_pks=[12, 15] (URL-encoded). session_pk is left out when there is no current user.
	 */
	public String getPrintBirthdayCardUrl(List<? extends Number> studentPks, String fromDate, String toDate, ReportFormat format, BirthdayCardFormat birthdayCardFormat) {
		Long sessionPk = currentUser == null ? null : currentUser.getSession_pk();
		Call<ZResponse> call = this.service.studentBirthdayCard(
				DEFAULT_PLATFORM,
				getUserToken(),
				format.name(),
				true,
				sessionPk,
				birthdayCardFormat.getPk(),
				fromDate, toDate,
				Arrays.toString(studentPks.toArray())
		);
		return call.request().url().toString();
	}
}
