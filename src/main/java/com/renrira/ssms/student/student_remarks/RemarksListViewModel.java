package com.renrira.ssms.student.student_remarks;

import androidx.lifecycle.ViewModel;

/** State holder of the student's remarks list screen, handed to its layout. */
public class RemarksListViewModel extends ViewModel {
}
