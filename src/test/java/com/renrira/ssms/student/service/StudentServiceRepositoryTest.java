/*
 * Exercises the student repository against the stub server. It saves, lists and deletes student
 * documents, with each asynchronous answer waited for. It builds a birthday-card URL from the
 * chosen students, dates, format and view format. It checks that the sample-data repository
 * answers from its own data and throws for a call it has no samples for.
 */
package com.renrira.ssms.student.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.renrira.ssms.competition_cert.model.CompetitionList;
import com.renrira.ssms.model.Document;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.student.model.BirthdayCardFormat;
import com.renrira.ssms.testing.AppTest;
import com.renrira.ssms.util.ReportFormat;
import com.renrira.ssms.util.Util;

import org.junit.Test;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The student repository's document calls, its birthday-card URL and its sample-data repository. */
public class StudentServiceRepositoryTest extends AppTest {

    @Test
    public void documentsAreListedSavedAndDeleted() {
        signInStudent();
        StudentServiceRepository repository = new StudentServiceRepository(app());
        // One slot holds each call's answer and is reset to null between calls, so each wait sees
        // only the answer to its own call.
        Object[] answer = {null};
        Document document = Util.convert("{\"documentName\":\"Address Proof\",\"required\":true,\"submitted\":true,\"original\":false,\"submittedDate\":\"2025-06-01\"}", Document.class);
        repository.saveDocuments(new Document[]{document}, null, ok -> answer[0] = ok);
        waitFor(() -> answer[0] != null);
        // The document's submittedDate reaches the stub table as submitted_date.
        assertEquals("2025-06-01", server.db.find("student_documents", "name", "Address Proof").get("submitted_date").getAsString());
        answer[0] = null;
        repository.studentDocumentList(list -> answer[0] = list);
        waitFor(() -> answer[0] != null);
        @SuppressWarnings("unchecked") List<UniqueObject> documents = (List<UniqueObject>) answer[0];
        // The saved document comes after the two already on record.
        assertEquals(List.of("Birth Certificate", "Transfer Certificate", "Address Proof"), documents.stream().map(UniqueObject::getName).toList());

        answer[0] = null;
        repository.deleteStudentDocuments(new long[]{documents.get(2).getPk()}, ok -> answer[0] = ok);
        waitFor(() -> answer[0] != null);
        assertTrue((Boolean) answer[0]);
        answer[0] = null;
        // Deleting the same pk a second time reports false, since that document no longer exists.
        repository.deleteStudentDocuments(new long[]{documents.get(2).getPk()}, ok -> answer[0] = ok);
        waitFor(() -> answer[0] != null);
        assertFalse((Boolean) answer[0]);
    }

    @Test
    public void birthdayCardUrlCarriesTheChoiceAndTheSampleRepositoryAnswersFromItsData() {
        signInStaff();
        BirthdayCardFormat format = new BirthdayCardFormat();
        format.setPk(3);
        String url = new StudentServiceRepository(app()).getPrintBirthdayCardUrl(List.of(5, 9), "2025-01-01", "2025-01-31", ReportFormat.IMAGE, format);
        assertTrue(url, url.startsWith(server.baseUrl() + "student/birthday-card?__platform__=mobile&__token__="));
        // The student pks [5, 9] appear URL-encoded at the end of the query, after the from and to
        // dates.
        assertTrue(url, url.endsWith("&format=IMAGE&separate_page=true&view_format_pk=3&from_date=2025-01-01&to_date=2025-01-31&student_pks=%5B5%2C%209%5D"));

        List<?>[] answer = {null};
        FakeStudentServiceRepository fake = new FakeStudentServiceRepository(app());
        fake.myCompetitions(list -> answer[0] = list);
        // The fake repository posts its answer to the main looper, so the looper is run to the end
        // before the answer is read.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals("Inter-School Science Quiz", ((CompetitionList) answer[0].get(0)).getTitle());
        try {
            fake.studentClassTestSummary(1L, summary -> { });
            // Reaching this line means no exception was thrown, so the test fails. The sample
            // repository must throw UnsupportedOperationException for class test summaries.
            throw new AssertionError("class tests are not in the samples");
        } catch (UnsupportedOperationException expected) {
            // as the stand-in says
        }
    }
}
