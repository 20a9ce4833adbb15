/*
 * Turns an Android layout resource id and the tag on that layout's root view into the matching
 * ViewDataBinding implementation for 37 layouts, and turns binding variable ids into their names.
 * A view lookup crosses two tables: INTERNAL_LAYOUT_ID_LOOKUP maps the resource id to a dense
 * local index from 1 to 37, and getDataBinder switches on that index, checks the root view's tag
 * string, and only then builds the binding. getLayoutId goes the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup, while convertBrIdToString reads InnerBrLookup.
 * collectDependencies adds the androidx base-adapters mapper alongside this one. All tables are
 * static, filled once in static initializers, and nothing in this class writes them afterwards.
 */
package com.renrira.ssms;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrira.ssms.databinding.ActivityAddChapterTopicBindingImpl;
import com.renrira.ssms.databinding.ActivityAddEditChapterBindingImpl;
import com.renrira.ssms.databinding.ActivityAddEditNotebookTypeBindingImpl;
import com.renrira.ssms.databinding.ActivityAddLessonPlanBindingImpl;
import com.renrira.ssms.databinding.ActivityAddNewNotebookTypeBindingImpl;
import com.renrira.ssms.databinding.ActivityAddStudentRemarksBindingImpl;
import com.renrira.ssms.databinding.ActivityCompetitionCertificateDetailBindingImpl;
import com.renrira.ssms.databinding.ActivityCompetitionTestDetailBindingImpl;
import com.renrira.ssms.databinding.ActivityLessonPlanDetailBindingImpl;
import com.renrira.ssms.databinding.ActivityNotebookCheckAddScheduleBindingImpl;
import com.renrira.ssms.databinding.ActivityNotebookCheckingDetailBindingImpl;
import com.renrira.ssms.databinding.ActivityNotebookCheckingListBindingImpl;
import com.renrira.ssms.databinding.ActivityNotebookCheckingListItemBindingImpl;
import com.renrira.ssms.databinding.ActivityNotebookCheckingRecordBindingImpl;
import com.renrira.ssms.databinding.ActivityNotebookCheckingRemarksListItemBindingImpl;
import com.renrira.ssms.databinding.ActivityRemarksDetailBindingImpl;
import com.renrira.ssms.databinding.ActivityRemarksListBindingImpl;
import com.renrira.ssms.databinding.ActivityStudentRemarksDetailBindingImpl;
import com.renrira.ssms.databinding.ActivityStudentRemarksDetailEditBindingImpl;
import com.renrira.ssms.databinding.ActivityStudentRemarksListBindingImpl;
import com.renrira.ssms.databinding.ActivityStudentRemarksListItem2BindingImpl;
import com.renrira.ssms.databinding.ActivityStudentRemarksListItemBindingImpl;
import com.renrira.ssms.databinding.BirthdayCardFormatItemBindingImpl;
import com.renrira.ssms.databinding.ClassWiseRegFormVhBindingImpl;
import com.renrira.ssms.databinding.CompetitionListItemBindingImpl;
import com.renrira.ssms.databinding.CompetitionTestPartBindingImpl;
import com.renrira.ssms.databinding.LayoutDRegistrationFormSummaryBindingImpl;
import com.renrira.ssms.databinding.LayoutDocumentPartItemBindingImpl;
import com.renrira.ssms.databinding.LessonPlanListItemBindingImpl;
import com.renrira.ssms.databinding.NotebookTypeListItemBindingImpl;
import com.renrira.ssms.databinding.RegistrationFormsSummaryHeaderBindingImpl;
import com.renrira.ssms.databinding.RemarksItemBindingImpl;
import com.renrira.ssms.databinding.StaffDayAttendanceOverviewBindingImpl;
import com.renrira.ssms.databinding.StudentCompetitionStudentListItemBindingImpl;
import com.renrira.ssms.databinding.StudentSummaryRegVhBindingImpl;
import com.renrira.ssms.databinding.UpdateStudentLeaveRequestItemBindingImpl;
import com.renrira.ssms.databinding.VisitorPassListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this app's layouts, extending androidx DataBinderMapper. Adding a layout safely takes
 * four matching edits: a new LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the
 * single-view getDataBinder, and a tag entry in InnerLayoutIdLookup. If any one is missing, a
 * lookup returns null or 0, or the case throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. That
   * lets 0 mean "layout not handled here" in both getDataBinder overloads. The values run
   * contiguously from 1 to 37 and must stay unique, since each one is a switch case label.
   */
  private static final int LAYOUT_ACTIVITYADDCHAPTERTOPIC = 1;

  private static final int LAYOUT_ACTIVITYADDEDITCHAPTER = 2;

  private static final int LAYOUT_ACTIVITYADDEDITNOTEBOOKTYPE = 3;

  private static final int LAYOUT_ACTIVITYADDLESSONPLAN = 4;

  private static final int LAYOUT_ACTIVITYADDNEWNOTEBOOKTYPE = 5;

  private static final int LAYOUT_ACTIVITYADDSTUDENTREMARKS = 6;

  private static final int LAYOUT_ACTIVITYCOMPETITIONCERTIFICATEDETAIL = 7;

  private static final int LAYOUT_ACTIVITYCOMPETITIONTESTDETAIL = 8;

  private static final int LAYOUT_ACTIVITYLESSONPLANDETAIL = 9;

  private static final int LAYOUT_ACTIVITYNOTEBOOKCHECKADDSCHEDULE = 10;

  private static final int LAYOUT_ACTIVITYNOTEBOOKCHECKINGDETAIL = 11;

  private static final int LAYOUT_ACTIVITYNOTEBOOKCHECKINGLIST = 12;

  private static final int LAYOUT_ACTIVITYNOTEBOOKCHECKINGLISTITEM = 13;

  private static final int LAYOUT_ACTIVITYNOTEBOOKCHECKINGRECORD = 14;

  private static final int LAYOUT_ACTIVITYNOTEBOOKCHECKINGREMARKSLISTITEM = 15;

  private static final int LAYOUT_ACTIVITYREMARKSDETAIL = 16;

  private static final int LAYOUT_ACTIVITYREMARKSLIST = 17;

  private static final int LAYOUT_ACTIVITYSTUDENTREMARKSDETAIL = 18;

  private static final int LAYOUT_ACTIVITYSTUDENTREMARKSDETAILEDIT = 19;

  private static final int LAYOUT_ACTIVITYSTUDENTREMARKSLIST = 20;

  private static final int LAYOUT_ACTIVITYSTUDENTREMARKSLISTITEM = 21;

  private static final int LAYOUT_ACTIVITYSTUDENTREMARKSLISTITEM2 = 22;

  private static final int LAYOUT_BIRTHDAYCARDFORMATITEM = 23;

  private static final int LAYOUT_CLASSWISEREGFORMVH = 24;

  private static final int LAYOUT_COMPETITIONLISTITEM = 25;

  private static final int LAYOUT_COMPETITIONTESTPART = 26;

  private static final int LAYOUT_LAYOUTDREGISTRATIONFORMSUMMARY = 27;

  private static final int LAYOUT_LAYOUTDOCUMENTPARTITEM = 28;

  private static final int LAYOUT_LESSONPLANLISTITEM = 29;

  private static final int LAYOUT_NOTEBOOKTYPELISTITEM = 30;

  private static final int LAYOUT_REGISTRATIONFORMSSUMMARYHEADER = 31;

  private static final int LAYOUT_REMARKSITEM = 32;

  private static final int LAYOUT_STAFFDAYATTENDANCEOVERVIEW = 33;

  private static final int LAYOUT_STUDENTCOMPETITIONSTUDENTLISTITEM = 34;

  private static final int LAYOUT_STUDENTSUMMARYREGVH = 35;

  private static final int LAYOUT_UPDATESTUDENTLEAVEREQUESTITEM = 36;

  private static final int LAYOUT_VISITORPASSLISTITEM = 37;

  /**
   * Keyed by R.layout resource id, with the local index as the value. The initial capacity of 37
   * equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Each put pairs one layout resource with its local index. A resource id that is never put
    // here reads back as 0, and getDataBinder then returns null for it rather than throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_chapter_topic, LAYOUT_ACTIVITYADDCHAPTERTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_edit_chapter, LAYOUT_ACTIVITYADDEDITCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_edit_notebook_type, LAYOUT_ACTIVITYADDEDITNOTEBOOKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_lesson_plan, LAYOUT_ACTIVITYADDLESSONPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_notebook_type, LAYOUT_ACTIVITYADDNEWNOTEBOOKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_student_remarks, LAYOUT_ACTIVITYADDSTUDENTREMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_competition_certificate_detail, LAYOUT_ACTIVITYCOMPETITIONCERTIFICATEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_competition_test_detail, LAYOUT_ACTIVITYCOMPETITIONTESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lesson_plan_detail, LAYOUT_ACTIVITYLESSONPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notebook_check_add_schedule, LAYOUT_ACTIVITYNOTEBOOKCHECKADDSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notebook_checking_detail, LAYOUT_ACTIVITYNOTEBOOKCHECKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notebook_checking_list, LAYOUT_ACTIVITYNOTEBOOKCHECKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notebook_checking_list_item, LAYOUT_ACTIVITYNOTEBOOKCHECKINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notebook_checking_record, LAYOUT_ACTIVITYNOTEBOOKCHECKINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notebook_checking_remarks_list_item, LAYOUT_ACTIVITYNOTEBOOKCHECKINGREMARKSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remarks_detail, LAYOUT_ACTIVITYREMARKSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remarks_list, LAYOUT_ACTIVITYREMARKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_remarks_detail, LAYOUT_ACTIVITYSTUDENTREMARKSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_remarks_detail_edit, LAYOUT_ACTIVITYSTUDENTREMARKSDETAILEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_remarks_list, LAYOUT_ACTIVITYSTUDENTREMARKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_remarks_list_item, LAYOUT_ACTIVITYSTUDENTREMARKSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_remarks_list_item_2, LAYOUT_ACTIVITYSTUDENTREMARKSLISTITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.birthday_card_format_item, LAYOUT_BIRTHDAYCARDFORMATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.class_wise_reg_form_vh, LAYOUT_CLASSWISEREGFORMVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.competition_list_item, LAYOUT_COMPETITIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.competition_test_part, LAYOUT_COMPETITIONTESTPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_d_registration_form_summary, LAYOUT_LAYOUTDREGISTRATIONFORMSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_document_part_item, LAYOUT_LAYOUTDOCUMENTPARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lesson_plan_list_item, LAYOUT_LESSONPLANLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notebook_type_list_item, LAYOUT_NOTEBOOKTYPELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_forms_summary_header, LAYOUT_REGISTRATIONFORMSSUMMARYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remarks_item, LAYOUT_REMARKSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.staff_day_attendance_overview, LAYOUT_STAFFDAYATTENDANCEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_competition_student_list_item, LAYOUT_STUDENTCOMPETITIONSTUDENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_summary_reg_vh, LAYOUT_STUDENTSUMMARYREGVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_student_leave_request_item, LAYOUT_UPDATESTUDENTLEAVEREQUESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.visitor_pass_list_item, LAYOUT_VISITORPASSLISTITEM);
  }

  /**
   * Builds the binding for one inflated root view. The layout id is first reduced to a local
   * index; an unknown layout gives 0 and the method returns null. For a known layout the root view
   * must carry a non-null tag equal to "layout/<layout name>_0", otherwise it throws. For example,
   * R.layout.remarks_item reads back as 32, selects the LAYOUT_REMARKSITEM case, matches the tag
   * "layout/remarks_item_0" and returns a new RemarksItemBindingImpl built from the component and
   * the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Holds 0 when layoutId is absent from the table, which is why every constant is at least 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts this mapper knows about go on to the tag checks; any other id skips straight to
    // the final null.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. Each case below checks it against the
      // layout's expected tag string.
      final Object tag = view.getTag();
      // A missing tag fails here with a RuntimeException, before any case runs, so every case can
      // assume a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 37 has its own case, and each case either returns a new binding
      // or throws. None falls through to the next, and a value with no case would reach the final
      // return null.
      switch(localizedLayoutId) {
        // Each case follows the same pattern. It calls equals on the string literal rather than on
        // the tag, so a tag of any type can be compared; a non-String tag or a different string is
        // rejected. The rejection message includes the received tag so the mismatch can be seen.
        case  LAYOUT_ACTIVITYADDCHAPTERTOPIC: {
          if ("layout/activity_add_chapter_topic_0".equals(tag)) {
            return new ActivityAddChapterTopicBindingImpl(component, view);
          }
          // Reached when the tag is non-null but is not this layout's tag, for example a view
          // inflated from another layout but passed with this layout id.
          throw new IllegalArgumentException("The tag for activity_add_chapter_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDEDITCHAPTER: {
          if ("layout/activity_add_edit_chapter_0".equals(tag)) {
            return new ActivityAddEditChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_edit_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDEDITNOTEBOOKTYPE: {
          if ("layout/activity_add_edit_notebook_type_0".equals(tag)) {
            return new ActivityAddEditNotebookTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_edit_notebook_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDLESSONPLAN: {
          if ("layout/activity_add_lesson_plan_0".equals(tag)) {
            return new ActivityAddLessonPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_lesson_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDNEWNOTEBOOKTYPE: {
          if ("layout/activity_add_new_notebook_type_0".equals(tag)) {
            return new ActivityAddNewNotebookTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_new_notebook_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDSTUDENTREMARKS: {
          if ("layout/activity_add_student_remarks_0".equals(tag)) {
            return new ActivityAddStudentRemarksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_student_remarks is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPETITIONCERTIFICATEDETAIL: {
          if ("layout/activity_competition_certificate_detail_0".equals(tag)) {
            return new ActivityCompetitionCertificateDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_competition_certificate_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPETITIONTESTDETAIL: {
          if ("layout/activity_competition_test_detail_0".equals(tag)) {
            return new ActivityCompetitionTestDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_competition_test_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLESSONPLANDETAIL: {
          if ("layout/activity_lesson_plan_detail_0".equals(tag)) {
            return new ActivityLessonPlanDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lesson_plan_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEBOOKCHECKADDSCHEDULE: {
          if ("layout/activity_notebook_check_add_schedule_0".equals(tag)) {
            return new ActivityNotebookCheckAddScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notebook_check_add_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEBOOKCHECKINGDETAIL: {
          if ("layout/activity_notebook_checking_detail_0".equals(tag)) {
            return new ActivityNotebookCheckingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notebook_checking_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEBOOKCHECKINGLIST: {
          if ("layout/activity_notebook_checking_list_0".equals(tag)) {
            return new ActivityNotebookCheckingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notebook_checking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEBOOKCHECKINGLISTITEM: {
          if ("layout/activity_notebook_checking_list_item_0".equals(tag)) {
            return new ActivityNotebookCheckingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notebook_checking_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEBOOKCHECKINGRECORD: {
          if ("layout/activity_notebook_checking_record_0".equals(tag)) {
            return new ActivityNotebookCheckingRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notebook_checking_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEBOOKCHECKINGREMARKSLISTITEM: {
          if ("layout/activity_notebook_checking_remarks_list_item_0".equals(tag)) {
            return new ActivityNotebookCheckingRemarksListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notebook_checking_remarks_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMARKSDETAIL: {
          if ("layout/activity_remarks_detail_0".equals(tag)) {
            return new ActivityRemarksDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remarks_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMARKSLIST: {
          if ("layout/activity_remarks_list_0".equals(tag)) {
            return new ActivityRemarksListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remarks_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTREMARKSDETAIL: {
          if ("layout/activity_student_remarks_detail_0".equals(tag)) {
            return new ActivityStudentRemarksDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_remarks_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTREMARKSDETAILEDIT: {
          if ("layout/activity_student_remarks_detail_edit_0".equals(tag)) {
            return new ActivityStudentRemarksDetailEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_remarks_detail_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTREMARKSLIST: {
          if ("layout/activity_student_remarks_list_0".equals(tag)) {
            return new ActivityStudentRemarksListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_remarks_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTREMARKSLISTITEM: {
          if ("layout/activity_student_remarks_list_item_0".equals(tag)) {
            return new ActivityStudentRemarksListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_remarks_list_item is invalid. Received: " + tag);
        }
        // This layout's name already ends in _2, so its tag ends in _2_0; the last "_0" suffix is
        // common to every tag in this mapper.
        case  LAYOUT_ACTIVITYSTUDENTREMARKSLISTITEM2: {
          if ("layout/activity_student_remarks_list_item_2_0".equals(tag)) {
            return new ActivityStudentRemarksListItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_remarks_list_item_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_BIRTHDAYCARDFORMATITEM: {
          if ("layout/birthday_card_format_item_0".equals(tag)) {
            return new BirthdayCardFormatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for birthday_card_format_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSWISEREGFORMVH: {
          if ("layout/class_wise_reg_form_vh_0".equals(tag)) {
            return new ClassWiseRegFormVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for class_wise_reg_form_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPETITIONLISTITEM: {
          if ("layout/competition_list_item_0".equals(tag)) {
            return new CompetitionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for competition_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPETITIONTESTPART: {
          if ("layout/competition_test_part_0".equals(tag)) {
            return new CompetitionTestPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for competition_test_part is invalid. Received: " + tag);
        }
        // The expected tag keeps the layout name exactly as written, including the single-letter
        // segment, followed by "_0".
        case  LAYOUT_LAYOUTDREGISTRATIONFORMSUMMARY: {
          if ("layout/layout_d_registration_form_summary_0".equals(tag)) {
            return new LayoutDRegistrationFormSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_d_registration_form_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOCUMENTPARTITEM: {
          if ("layout/layout_document_part_item_0".equals(tag)) {
            return new LayoutDocumentPartItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_document_part_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONPLANLISTITEM: {
          if ("layout/lesson_plan_list_item_0".equals(tag)) {
            return new LessonPlanListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_plan_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEBOOKTYPELISTITEM: {
          if ("layout/notebook_type_list_item_0".equals(tag)) {
            return new NotebookTypeListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notebook_type_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONFORMSSUMMARYHEADER: {
          if ("layout/registration_forms_summary_header_0".equals(tag)) {
            return new RegistrationFormsSummaryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_forms_summary_header is invalid. Received: " + tag);
        }
        case  LAYOUT_REMARKSITEM: {
          if ("layout/remarks_item_0".equals(tag)) {
            return new RemarksItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remarks_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STAFFDAYATTENDANCEOVERVIEW: {
          if ("layout/staff_day_attendance_overview_0".equals(tag)) {
            return new StaffDayAttendanceOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for staff_day_attendance_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDENTCOMPETITIONSTUDENTLISTITEM: {
          if ("layout/student_competition_student_list_item_0".equals(tag)) {
            return new StudentCompetitionStudentListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for student_competition_student_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDENTSUMMARYREGVH: {
          if ("layout/student_summary_reg_vh_0".equals(tag)) {
            return new StudentSummaryRegVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for student_summary_reg_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATESTUDENTLEAVEREQUESTITEM: {
          if ("layout/update_student_leave_request_item_0".equals(tag)) {
            return new UpdateStudentLeaveRequestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_student_leave_request_item is invalid. Received: " + tag);
        }
        // Last case, for local index 37; it matches the final put into INTERNAL_LAYOUT_ID_LOOKUP
        // and the final tag in InnerLayoutIdLookup.
        case  LAYOUT_VISITORPASSLISTITEM: {
          if ("layout/visitor_pass_list_item_0".equals(tag)) {
            return new VisitorPassListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for visitor_pass_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id not in INTERNAL_LAYOUT_ID_LOOKUP. The null tells the caller
    // that this mapper does not handle the layout.
    return null;
  }

  /**
   * Overload for a layout whose root is given as an array of views. A null or empty array returns
   * null at once. For a known layout, only the first view's tag is checked, and a null tag throws.
   * No case here builds a binding from an array, so whenever it does not throw the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check must come before views[0] is read; otherwise an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so an unknown layout also gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is inspected; later elements in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup, from a root-view tag string to its layout resource id. Both a null tag and an
   * unknown tag give 0. For example, "layout/visitor_pass_list_item_0" gives
   * R.layout.visitor_pass_list_item, while "layout/visitor_pass_list_item" without the suffix
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check runs first so a null key never reaches the map, and the method keeps the same
    // 0 result as for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // get yields a boxed Integer or null. The ternary below checks for null before unboxing, which
    // avoids a NullPointerException on a missed key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding variable id, for example 28 gives "viewModel" and 0
   * gives "_all". An id outside 0 to 29 is not in the SparseArray, so get returns null, and that
   * null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding a fresh base-adapters DataBinderMapperImpl from androidx. A
   * new list and a new mapper are built on each call, and the capacity of 1 matches the single
   * entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id-to-name table. As a nested static class it is initialised on first
   * access, so this table is filled the first time convertBrIdToString runs rather than when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 30 matches the ids 0 to 29 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Keys run contiguously from 0 to 29, and the names after "_all" are in alphabetical order.
      // The names are returned exactly as stored, so each key must map to exactly one name.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "chapter");
      sKeys.put(3, "chapterNameList");
      sKeys.put(4, "checked");
      sKeys.put(5, "countData");
      sKeys.put(6, "data");
      sKeys.put(7, "detail");
      sKeys.put(8, "detailData");
      sKeys.put(9, "format");
      sKeys.put(10, "hasChapterPermission");
      sKeys.put(11, "imageUri");
      sKeys.put(12, "loading");
      sKeys.put(13, "marks");
      sKeys.put(14, "marksEnterAllowed");
      sKeys.put(15, "marksValid");
      sKeys.put(16, "onClickListener");
      sKeys.put(17, "part");
      sKeys.put(18, "recordData");
      sKeys.put(19, "remark");
      sKeys.put(20, "remarks");
      sKeys.put(21, "remarksData");
      sKeys.put(22, "scheduleData");
      sKeys.put(23, "statisticsData");
      sKeys.put(24, "submitted");
      sKeys.put(25, "topic");
      sKeys.put(26, "topicNames");
      sKeys.put(27, "type");
      sKeys.put(28, "viewModel");
      sKeys.put(29, "visitor");
    }
  }

  /**
   * Holder for the tag-to-layout-id table used by getLayoutId; like InnerBrLookup, it is filled on
   * first access. Its keys must be exactly the string literals the switch in getDataBinder
   * compares against; otherwise getLayoutId and getDataBinder would disagree about which tags are
   * valid.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 37 is a sizing hint for the 37 tags put below. Lookups match the
     * whole string exactly and are case-sensitive.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is that layout's
      // R.layout id. These are the same id and tag pairs that INTERNAL_LAYOUT_ID_LOOKUP and the
      // switch cases link together.
      sKeys.put("layout/activity_add_chapter_topic_0", R.layout.activity_add_chapter_topic);
      sKeys.put("layout/activity_add_edit_chapter_0", R.layout.activity_add_edit_chapter);
      sKeys.put("layout/activity_add_edit_notebook_type_0", R.layout.activity_add_edit_notebook_type);
      sKeys.put("layout/activity_add_lesson_plan_0", R.layout.activity_add_lesson_plan);
      sKeys.put("layout/activity_add_new_notebook_type_0", R.layout.activity_add_new_notebook_type);
      sKeys.put("layout/activity_add_student_remarks_0", R.layout.activity_add_student_remarks);
      sKeys.put("layout/activity_competition_certificate_detail_0", R.layout.activity_competition_certificate_detail);
      sKeys.put("layout/activity_competition_test_detail_0", R.layout.activity_competition_test_detail);
      sKeys.put("layout/activity_lesson_plan_detail_0", R.layout.activity_lesson_plan_detail);
      sKeys.put("layout/activity_notebook_check_add_schedule_0", R.layout.activity_notebook_check_add_schedule);
      sKeys.put("layout/activity_notebook_checking_detail_0", R.layout.activity_notebook_checking_detail);
      sKeys.put("layout/activity_notebook_checking_list_0", R.layout.activity_notebook_checking_list);
      sKeys.put("layout/activity_notebook_checking_list_item_0", R.layout.activity_notebook_checking_list_item);
      sKeys.put("layout/activity_notebook_checking_record_0", R.layout.activity_notebook_checking_record);
      sKeys.put("layout/activity_notebook_checking_remarks_list_item_0", R.layout.activity_notebook_checking_remarks_list_item);
      sKeys.put("layout/activity_remarks_detail_0", R.layout.activity_remarks_detail);
      sKeys.put("layout/activity_remarks_list_0", R.layout.activity_remarks_list);
      sKeys.put("layout/activity_student_remarks_detail_0", R.layout.activity_student_remarks_detail);
      sKeys.put("layout/activity_student_remarks_detail_edit_0", R.layout.activity_student_remarks_detail_edit);
      sKeys.put("layout/activity_student_remarks_list_0", R.layout.activity_student_remarks_list);
      sKeys.put("layout/activity_student_remarks_list_item_0", R.layout.activity_student_remarks_list_item);
      sKeys.put("layout/activity_student_remarks_list_item_2_0", R.layout.activity_student_remarks_list_item_2);
      sKeys.put("layout/birthday_card_format_item_0", R.layout.birthday_card_format_item);
      sKeys.put("layout/class_wise_reg_form_vh_0", R.layout.class_wise_reg_form_vh);
      sKeys.put("layout/competition_list_item_0", R.layout.competition_list_item);
      sKeys.put("layout/competition_test_part_0", R.layout.competition_test_part);
      sKeys.put("layout/layout_d_registration_form_summary_0", R.layout.layout_d_registration_form_summary);
      sKeys.put("layout/layout_document_part_item_0", R.layout.layout_document_part_item);
      sKeys.put("layout/lesson_plan_list_item_0", R.layout.lesson_plan_list_item);
      sKeys.put("layout/notebook_type_list_item_0", R.layout.notebook_type_list_item);
      sKeys.put("layout/registration_forms_summary_header_0", R.layout.registration_forms_summary_header);
      sKeys.put("layout/remarks_item_0", R.layout.remarks_item);
      sKeys.put("layout/staff_day_attendance_overview_0", R.layout.staff_day_attendance_overview);
      sKeys.put("layout/student_competition_student_list_item_0", R.layout.student_competition_student_list_item);
      sKeys.put("layout/student_summary_reg_vh_0", R.layout.student_summary_reg_vh);
      sKeys.put("layout/update_student_leave_request_item_0", R.layout.update_student_leave_request_item);
      // Final entry, the counterpart of the visitor_pass_list_item case in getDataBinder; a layout
      // added above without a matching line here makes getLayoutId return 0 for its tag.
      sKeys.put("layout/visitor_pass_list_item_0", R.layout.visitor_pass_list_item);
    }
  }
}
