/*
 * Stands in for StudentServiceRepository by answering from bundled raw JSON resources or fixed
 * results instead of the network, each after a 3000 delay passed to afterFakeCall. The competition
 * and document lists are parsed with Gson inside the delayed callback. Save and delete ignore
 * their input and report true. The class test methods throw UnsupportedOperationException, so
 * screens using this fake must not reach them. Methods not overridden here keep the parent's
 * network-backed behaviour.
 */
package com.renrira.ssms.student.service;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.R;
import com.renrira.ssms.competition_cert.model.CompetitionList;
import com.renrira.ssms.model.ClassTest;
import com.renrira.ssms.model.Document;
import com.renrira.ssms.model.StudentClassTestSummary;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.service.FakeRepository;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

public class FakeStudentServiceRepository extends StudentServiceRepository implements FakeRepository {

	public FakeStudentServiceRepository(Context context) {
		super(context);
	}

	@Override
	public void myCompetitions(OnSuccessListener<List<CompetitionList>> success) {
		// The resource is read only when the delayed callback runs. Try-with-resources closes both
		// the reader and the stream even if parsing throws.
		afterFakeCall(() -> {
			List<CompetitionList> list;
			try (InputStream inputStream = context.getResources()
					.openRawResource(R.raw.fake_student_competition_certs_sample_data);
				 InputStreamReader reader = new InputStreamReader(inputStream)) {
				// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
				// CompetitionList objects rather than maps.
				Type type = new TypeToken<List<CompetitionList>>() {}.getType();
				list = new Gson().fromJson(reader, type);
			} catch (IOException e) {
				// A read failure becomes an unchecked exception thrown from the callback, so the
				// listener is never called with a partial list.
				throw new RuntimeException(e);
			}
			success.onSuccess(list);
		}, 3000);
	}

	@Override
	public void studentClassTestSummary(Long studentPk, OnSuccessListener<StudentClassTestSummary> success) {
		// Calling this on the fake fails at once, with no delay and no callback.
		throw new UnsupportedOperationException();
	}

	@Override
	public void studentDocumentList(OnSuccessListener<List<UniqueObject>> success) {
		// Follows the same pattern as myCompetitions, using the document list resource and the
		// UniqueObject element type that the real method delivers.
		afterFakeCall(() -> {
			List<UniqueObject> list;
			try (InputStream inputStream = context.getResources().openRawResource(R.raw.fake_student_document_list_sample_data);
				 InputStreamReader reader = new InputStreamReader(inputStream)) {
				Type type = new TypeToken<List<UniqueObject>>() {}.getType();
				list = new Gson().fromJson(reader, type);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			success.onSuccess(list);
		}, 3000);
	}

	@Override
	public void studentClassTestList(int offset, int pageSize, Long subjectPk, Long studentPk, OnSuccessListener<List<ClassTest>> success) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void studentUpcomingClassTestList(int offset, int pageSize, Long studentPk, OnSuccessListener<List<ClassTest>> success) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void studentClassTestDetail(long testPk, Long studentPk, OnSuccessListener<ClassTest> success) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void saveDocuments(Document[] documents, File file, OnSuccessListener<Boolean> success) {
		// The documents and file are ignored; success is always true after the delay.
		afterFakeCall(() -> success.onSuccess(true), 3000);
	}

	@Override
	public void deleteStudentDocuments(long[] documentPks, OnSuccessListener<Boolean> success) {
		// The primary keys are ignored; success is always true after the delay.
		afterFakeCall(() -> success.onSuccess(true), 3000);
	}
}
