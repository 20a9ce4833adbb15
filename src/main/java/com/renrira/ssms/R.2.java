package com.renrira.ssms;

public final class R {
    public static final class id_2 {

        public static final int image_view_performa = 0x7f0a0537;

        public static final int imageview_layout = 0x7f0a053b;

        public static final int img = 0x7f0a053c;

        public static final int img_holder = 0x7f0a053e;

        public static final int img_pager_item = 0x7f0a0540;

        public static final int in_time = 0x7f0a0542;

        public static final int in_visitor_button = 0x7f0a0543;

        public static final int incharge_mobile = 0x7f0a0544;

        public static final int include = 0x7f0a0545;

        public static final int income = 0x7f0a0547;

        public static final int incomeTextInput = 0x7f0a0548;

        public static final int income_list = 0x7f0a0549;

        public static final int income_view = 0x7f0a054a;

        public static final int incorrect_legend_item = 0x7f0a054b;

        public static final int incorrect_marks = 0x7f0a054c;

        public static final int incorrect_question_box = 0x7f0a054d;

        public static final int incorrect_questions = 0x7f0a054e;

        public static final int info = 0x7f0a0551;

        public static final int info_container = 0x7f0a0552;

        public static final int info_content = 0x7f0a0553;

        public static final int inst_name = 0x7f0a0555;

        public static final int insta_button = 0x7f0a0556;

        public static final int instituteInputLayout = 0x7f0a0557;

        public static final int institute_img = 0x7f0a0558;

        public static final int instruction_box = 0x7f0a0559;

        public static final int is_replied = 0x7f0a055e;

        public static final int issueDate = 0x7f0a055f;

        public static final int issued_books_tab = 0x7f0a0560;

        public static final int italic = 0x7f0a0561;

        public static final int italic_bold = 0x7f0a0562;

        public static final int itemList = 0x7f0a0563;

        public static final int item_background = 0x7f0a0564;

        public static final int joinCount = 0x7f0a0567;

        public static final int joinProgress = 0x7f0a0568;

        public static final int join_button = 0x7f0a0569;

        public static final int joined_count_view = 0x7f0a056a;

        public static final int joined_duration = 0x7f0a056b;

        public static final int joined_duration_view = 0x7f0a056c;

        public static final int joined_on = 0x7f0a056d;

        public static final int joined_on_label = 0x7f0a056e;

        public static final int joined_on_layout = 0x7f0a056f;

        public static final int joined_on_view = 0x7f0a0570;

        public static final int juspay_view = 0x7f0a0573;

        public static final int l1 = 0x7f0a0574;

        public static final int l2 = 0x7f0a0575;

        public static final int l3 = 0x7f0a0576;

        public static final int label = 0x7f0a0577;

        public static final int labelLeft = 0x7f0a0578;

        public static final int labelRight = 0x7f0a0579;

        public static final int landmark_input_layout = 0x7f0a057b;

        public static final int large_brush = 0x7f0a057c;

        public static final int lastNameTextInput = 0x7f0a057d;

        public static final int last_name = 0x7f0a057e;

        public static final int last_updated = 0x7f0a057f;

        public static final int lateComing = 0x7f0a0580;

        public static final int lateComingButtonGroup = 0x7f0a0581;

        public static final int late_charges = 0x7f0a0582;

        public static final int late_charges_label = 0x7f0a0583;

        public static final int late_coming_count = 0x7f0a0584;

        public static final int late_coming_view = 0x7f0a0585;

        public static final int late_fee_amount = 0x7f0a0586;

        public static final int late_fee_checked = 0x7f0a0587;

        public static final int late_fee_layout = 0x7f0a0588;

        public static final int late_fee_unchecked = 0x7f0a0589;

        public static final int later_amount = 0x7f0a058a;

        public static final int later_amount_layout = 0x7f0a058b;

        public static final int layout = 0x7f0a058c;

        public static final int layout_container = 0x7f0a058e;

        public static final int layout_edit_profile_address_info = 0x7f0a058f;

        public static final int layout_edit_profile_bank_detail_info = 0x7f0a0590;

        public static final int layout_edit_profile_category_info = 0x7f0a0591;

        public static final int layout_edit_profile_contact_info = 0x7f0a0592;

        public static final int layout_edit_profile_educational_info = 0x7f0a0593;

        public static final int layout_edit_profile_father_info = 0x7f0a0594;

        public static final int layout_edit_profile_health_info = 0x7f0a0595;

        public static final int layout_edit_profile_identification_info = 0x7f0a0596;

        public static final int layout_edit_profile_mother_info = 0x7f0a0597;

        public static final int layout_edit_profile_personal_info = 0x7f0a0598;

        public static final int layout_edit_profile_transport_info = 0x7f0a0599;

        public static final int layout_icon = 0x7f0a059a;

        public static final int leave = 0x7f0a059d;

        public static final int leavePer = 0x7f0a059e;

        public static final int leaveStatus = 0x7f0a059f;

        public static final int leave_bal_spinner = 0x7f0a05a0;

        public static final int leave_class_name = 0x7f0a05a1;

        public static final int leave_count = 0x7f0a05a2;

        public static final int leave_count_names = 0x7f0a05a3;

        public static final int leave_count_names_view = 0x7f0a05a4;

        public static final int leave_count_text = 0x7f0a05a5;

        public static final int leave_detail_class_name = 0x7f0a05a6;

        public static final int leave_detail_father_name = 0x7f0a05a7;

        public static final int leave_detail_from_date = 0x7f0a05a8;

        public static final int leave_detail_gender = 0x7f0a05a9;

        public static final int leave_detail_in_charge = 0x7f0a05aa;

        public static final int leave_detail_leave_days = 0x7f0a05ab;

        public static final int leave_detail_reason = 0x7f0a05ac;

        public static final int leave_detail_remarks = 0x7f0a05ad;

        public static final int leave_detail_requested_date = 0x7f0a05ae;

        public static final int leave_detail_staff_name = 0x7f0a05af;

        public static final int leave_detail_status = 0x7f0a05b0;

        public static final int leave_detail_student_name = 0x7f0a05b1;

        public static final int leave_detail_table_layout = 0x7f0a05b2;

        public static final int leave_detail_to_date = 0x7f0a05b3;

        public static final int leave_from_to_date = 0x7f0a05b4;

        public static final int leave_icon = 0x7f0a05b5;

        public static final int leave_radio_group = 0x7f0a05b6;

        public static final int leave_reason_label = 0x7f0a05b7;

        public static final int leave_reason_text = 0x7f0a05b8;

        public static final int leave_relative_layout = 0x7f0a05b9;

        public static final int leave_status_table_layout = 0x7f0a05ba;

        public static final int leave_status_view = 0x7f0a05bb;

        public static final int leave_sticky_list = 0x7f0a05bc;

        public static final int leave_student_name = 0x7f0a05bd;

        public static final int leave_type_container = 0x7f0a05be;

        public static final int leave_type_name = 0x7f0a05bf;

        public static final int leave_type_view = 0x7f0a05c0;

        public static final int leave_types_container = 0x7f0a05c1;

        public static final int leave_view = 0x7f0a05c2;

        public static final int leaves_text = 0x7f0a05c3;

        public static final int lectureName = 0x7f0a05c4;

        public static final int lectureReminderButton = 0x7f0a05c5;

        public static final int lecture_attendance_header = 0x7f0a05c6;

        public static final int lecture_attended = 0x7f0a05c7;

        public static final int lecture_background = 0x7f0a05c8;

        public static final int lecture_description = 0x7f0a05c9;

        public static final int lecture_join = 0x7f0a05ca;

        public static final int lecture_link_input_layout = 0x7f0a05cb;

        public static final int lecture_list = 0x7f0a05cc;

        public static final int lecture_name = 0x7f0a05cd;

        public static final int lecture_resource_layout = 0x7f0a05ce;

        public static final int lecture_views = 0x7f0a05cf;

        public static final int ledger_fee_action = 0x7f0a05d0;

        public static final int ledger_icon = 0x7f0a05d1;

        public static final int ledger_no = 0x7f0a05d2;

        public static final int ledger_no_value = 0x7f0a05d3;

        public static final int ledger_no_view = 0x7f0a05d4;

        public static final int ledger_transaction_list = 0x7f0a05d5;

        public static final int leftAmountCardView = 0x7f0a05d7;

        public static final int leftEarly = 0x7f0a05d8;

        public static final int leftEarlyButtonGroup = 0x7f0a05d9;

        public static final int leftEyeVisionTextInput = 0x7f0a05da;

        public static final int leftOnView = 0x7f0a05db;

        public static final int leftSide = 0x7f0a05dc;

        public static final int leftSide1 = 0x7f0a05dd;

        public static final int leftSide2 = 0x7f0a05de;

        public static final int leftSide3 = 0x7f0a05df;

        public static final int leftSide4 = 0x7f0a05e0;

        public static final int leftSide5 = 0x7f0a05e1;

        public static final int leftSide6 = 0x7f0a05e2;

        public static final int left_arrow = 0x7f0a05e4;

        public static final int left_count = 0x7f0a05e5;

        public static final int left_early_count = 0x7f0a05e6;

        public static final int left_early_view = 0x7f0a05e7;

        public static final int left_eye_vision = 0x7f0a05e8;

        public static final int left_on = 0x7f0a05e9;

        public static final int left_view = 0x7f0a05ea;

        public static final int lessonGroupInput = 0x7f0a05ec;

        public static final int lessonGroupInputLayout = 0x7f0a05ed;

        public static final int letter_date = 0x7f0a05ee;

        public static final int letter_diary_list_rv = 0x7f0a05ef;

        public static final int letter_dispatch_list_rv = 0x7f0a05f0;

        public static final int letter_from = 0x7f0a05f1;

        public static final int letter_no = 0x7f0a05f2;

        public static final int letter_to = 0x7f0a05f3;

        public static final int light_mode = 0x7f0a05f5;

        public static final int line_items = 0x7f0a05f8;

        public static final int linear1 = 0x7f0a05fa;

        public static final int linear_layout_webview_circular = 0x7f0a05fb;

        public static final int linear_layout_webview_syllabus = 0x7f0a05fc;

        public static final int list = 0x7f0a05fd;

        public static final int listView = 0x7f0a05ff;

        public static final int listView1 = 0x7f0a0600;

        public static final int list_container = 0x7f0a0601;

        public static final int list_header = 0x7f0a0602;

        public static final int list_rv = 0x7f0a0604;

        public static final int list_templates = 0x7f0a0605;

        public static final int list_view_data = 0x7f0a0606;

        public static final int list_view_detail_list = 0x7f0a0607;

        public static final int list_view_list = 0x7f0a0608;

        public static final int live_lecture_switch = 0x7f0a0609;

        public static final int ll01 = 0x7f0a060b;

        public static final int ll02 = 0x7f0a060c;

        public static final int ll03 = 0x7f0a060d;

        public static final int ll1 = 0x7f0a060e;

        public static final int ll2 = 0x7f0a060f;

        public static final int ll3 = 0x7f0a0610;

        public static final int load_assignments = 0x7f0a0615;

        public static final int location_view = 0x7f0a0617;

        public static final int log_out_row = 0x7f0a0618;

        public static final int login_as_different_user = 0x7f0a0619;

        public static final int login_as_different_user_layout = 0x7f0a061a;

        public static final int login_as_guest = 0x7f0a061b;

        public static final int login_as_guest_view = 0x7f0a061c;

        public static final int login_form = 0x7f0a061d;

        public static final int logo = 0x7f0a061e;

        public static final int logoLayout = 0x7f0a061f;

        public static final int logo_view = 0x7f0a0621;

        public static final int logout = 0x7f0a0622;

        public static final int logout_view = 0x7f0a0623;

        public static final int logout_view_txt = 0x7f0a0624;

        public static final int logsContainer = 0x7f0a0625;

        public static final int m_search = 0x7f0a0628;

        public static final int magic_reload_progress = 0x7f0a0629;

        public static final int magic_retry_parent = 0x7f0a062a;

        public static final int mainBottomNavActivity = 0x7f0a062b;

        public static final int mainScrollView = 0x7f0a062d;

        public static final int main_nav_graph = 0x7f0a062e;

        public static final int male = 0x7f0a062f;

        public static final int male_radio_button = 0x7f0a0630;

        public static final int manage_accounts = 0x7f0a0631;

        public static final int map = 0x7f0a0632;

        public static final int map_type_selector = 0x7f0a0633;

        public static final int marital_status = 0x7f0a0634;

        public static final int marital_status_view = 0x7f0a0635;

        public static final int markAttendanceButton = 0x7f0a0636;

        public static final int marks = 0x7f0a0637;

        public static final int marksLayout = 0x7f0a0638;

        public static final int marksTextViewLayout = 0x7f0a0639;

        public static final int marks_from = 0x7f0a063a;

        public static final int marks_gain = 0x7f0a063b;

        public static final int marks_item = 0x7f0a063c;

        public static final int marks_label = 0x7f0a063d;

        public static final int marks_layout = 0x7f0a063e;

        public static final int marks_out_of = 0x7f0a063f;

        public static final int marks_percent_layout = 0x7f0a0640;

        public static final int marks_view = 0x7f0a0641;

        public static final int mask_left = 0x7f0a0643;

        public static final int mask_right = 0x7f0a0644;

        public static final int material_calendar_view = 0x7f0a0649;

        public static final int maxMarks = 0x7f0a065f;

        public static final int maxMarksLayout = 0x7f0a0660;

        public static final int max_attempted_questions = 0x7f0a0661;

        public static final int max_marks = 0x7f0a0662;

        public static final int max_marks_value = 0x7f0a0663;

        public static final int max_time_taken = 0x7f0a0664;

        public static final int media_date = 0x7f0a0667;

        public static final int media_description = 0x7f0a0668;

        public static final int media_description_layout = 0x7f0a0669;

        public static final int media_detail_source = 0x7f0a066a;

        public static final int media_headline = 0x7f0a066b;

        public static final int media_headline_layout = 0x7f0a066c;

        public static final int media_source_layout = 0x7f0a066d;

        public static final int medium_brush = 0x7f0a066e;

        public static final int menu_account_wise = 0x7f0a0670;

        public static final int menu_action_layout = 0x7f0a0671;

        public static final int menu_apply = 0x7f0a0672;

        public static final int menu_approve = 0x7f0a0673;

        public static final int menu_attach = 0x7f0a0674;

        public static final int menu_balance = 0x7f0a0675;

        public static final int menu_camera = 0x7f0a0677;

        public static final int menu_cancel = 0x7f0a0678;

        public static final int menu_category_wise = 0x7f0a0679;

        public static final int menu_check = 0x7f0a067a;

        public static final int menu_class_wise = 0x7f0a067b;

        public static final int menu_date_wise = 0x7f0a067d;

        public static final int menu_delete = 0x7f0a067e;

        public static final int menu_doc = 0x7f0a067f;

        public static final int menu_download = 0x7f0a0680;

        public static final int menu_edit = 0x7f0a0681;

        public static final int menu_father_occupation_wise = 0x7f0a0682;

        public static final int menu_filter = 0x7f0a0683;

        public static final int menu_gallery = 0x7f0a0684;

        public static final int menu_gender_wise = 0x7f0a0685;

        public static final int menu_grid_view = 0x7f0a0686;

        public static final int menu_group_view = 0x7f0a0687;

        public static final int menu_refresh = 0x7f0a0689;

        public static final int menu_reject = 0x7f0a068a;

        public static final int menu_religion_wise = 0x7f0a068b;

        public static final int menu_save = 0x7f0a068d;

        public static final int menu_station_wise = 0x7f0a068e;

        public static final int message = 0x7f0a068f;

        public static final int messageAreaView = 0x7f0a0690;

        public static final int message_container = 0x7f0a0691;

        public static final int message_edit_view = 0x7f0a0692;

        public static final int message_input_layout = 0x7f0a0693;

        public static final int message_layout = 0x7f0a0694;

        public static final int message_text_input = 0x7f0a0695;

        public static final int messages_recycler_view = 0x7f0a0696;

        public static final int middle_part = 0x7f0a0698;

        public static final int mime_type_icon = 0x7f0a0699;

        public static final int minorityLayout = 0x7f0a069b;

        public static final int minorityTextView = 0x7f0a069c;

        public static final int minority_value = 0x7f0a069d;

        public static final int minority_view = 0x7f0a069e;

        public static final int minute = 0x7f0a069f;

        public static final int missCount = 0x7f0a06a0;

        public static final int missProgress = 0x7f0a06a1;

        public static final int mmm = 0x7f0a06a2;

        public static final int mobile = 0x7f0a06a3;

        public static final int mobileLayout = 0x7f0a06a4;

        public static final int mobileTextInput = 0x7f0a06a5;

        public static final int mobileTextView = 0x7f0a06a6;

        public static final int mobile_input_layout = 0x7f0a06a7;

        public static final int mobile_layout = 0x7f0a06a8;

        public static final int mobile_no_value = 0x7f0a06a9;

        public static final int mode = 0x7f0a06aa;

        public static final int mode_group = 0x7f0a06ab;

        public static final int mode_help = 0x7f0a06ac;

        public static final int mode_row = 0x7f0a06ad;

        public static final int mode_text = 0x7f0a06ae;

        public static final int monthlyAbsentPer = 0x7f0a06b9;

        public static final int monthlyLeavePer = 0x7f0a06ba;

        public static final int monthlyPresentPer = 0x7f0a06bb;

        public static final int more_button = 0x7f0a06bd;

        public static final int motherAadhaarLayout = 0x7f0a06be;

        public static final int motherAadhaarTextView = 0x7f0a06bf;

        public static final int motherAgeLayout = 0x7f0a06c0;

        public static final int motherAgeTextView = 0x7f0a06c1;

        public static final int motherAnnualIncomeLayout = 0x7f0a06c2;

        public static final int motherAnnualIncomeTextView = 0x7f0a06c3;

        public static final int motherEmailLayout = 0x7f0a06c4;

        public static final int motherEmailTextView = 0x7f0a06c5;

        public static final int motherImageView = 0x7f0a06c6;

        public static final int motherInfoLayout = 0x7f0a06c7;

        public static final int motherMobileLayout = 0x7f0a06c8;

        public static final int motherMobileTextView = 0x7f0a06c9;

        public static final int motherNameLayout = 0x7f0a06ca;

        public static final int motherNameTextView = 0x7f0a06cb;

        public static final int motherOccupationLayout = 0x7f0a06cc;

        public static final int motherOccupationTextView = 0x7f0a06cd;

        public static final int motherQualificationLayout = 0x7f0a06ce;

        public static final int motherQualificationTextView = 0x7f0a06cf;

        public static final int mother_adhar_no_value = 0x7f0a06d0;

        public static final int mother_adhar_no_view = 0x7f0a06d1;

        public static final int mother_contact = 0x7f0a06d2;

        public static final int mother_contact_input_layout = 0x7f0a06d3;

        public static final int mother_contact_view = 0x7f0a06d4;

        public static final int mother_image = 0x7f0a06d5;

        public static final int mother_name = 0x7f0a06d6;

        public static final int mother_name_label = 0x7f0a06d7;

        public static final int mother_name_layout = 0x7f0a06d8;

        public static final int mother_name_view = 0x7f0a06d9;

        public static final int mother_salutation = 0x7f0a06da;

        public static final int msg = 0x7f0a06f1;

        public static final int myCoordinatorLayout = 0x7f0a070b;

        public static final int my_class = 0x7f0a070c;

        public static final int my_image = 0x7f0a070d;

        public static final int my_label = 0x7f0a070e;

        public static final int my_marks = 0x7f0a070f;

        public static final int my_per = 0x7f0a0710;

        public static final int my_rank = 0x7f0a0711;

        public static final int name = 0x7f0a0713;

        public static final int nameLayout = 0x7f0a0714;

        public static final int nameTextInput = 0x7f0a0715;

        public static final int nameTextView = 0x7f0a0716;

        public static final int name_input_layout = 0x7f0a0717;

        public static final int name_label = 0x7f0a0718;

        public static final int narration = 0x7f0a0719;

        public static final int national_code = 0x7f0a071a;

        public static final int national_code_view = 0x7f0a071b;

        public static final int nav_view = 0x7f0a071e;

        public static final int navigation_accounts = 0x7f0a071f;

        public static final int navigation_dashboard = 0x7f0a0726;

        public static final int navigation_home = 0x7f0a0728;

        public static final int navigation_menus = 0x7f0a0729;

        public static final int navigation_notifications = 0x7f0a072a;

        public static final int navigation_settings = 0x7f0a072b;

        public static final int negative_marks = 0x7f0a072c;

        public static final int negative_marks_view = 0x7f0a072d;

        public static final int nestedScrollView = 0x7f0a072e;

        public static final int nestedScrollView2 = 0x7f0a072f;

        public static final int newAdmission = 0x7f0a0733;

        public static final int newPassword = 0x7f0a0734;

        public static final int newStudentAmount = 0x7f0a0735;

        public static final int newStudentChip = 0x7f0a0736;

        public static final int newStudentsFee = 0x7f0a0737;

        public static final int new_count = 0x7f0a0738;

        public static final int new_option = 0x7f0a0739;

        public static final int new_student = 0x7f0a073a;

        public static final int new_view = 0x7f0a073b;

        public static final int nextButton = 0x7f0a073d;

        public static final int next_action = 0x7f0a073e;

        public static final int next_action_view = 0x7f0a073f;

        public static final int next_question_floating_action = 0x7f0a0740;

        public static final int no = 0x7f0a0741;

        public static final int no_action = 0x7f0a0744;

        public static final int no_assignment_label = 0x7f0a0745;

        public static final int no_birthday_today = 0x7f0a0746;

        public static final int no_data = 0x7f0a0747;

        public static final int no_event = 0x7f0a0748;

        public static final int no_event_view = 0x7f0a0749;

        public static final int no_homework_label = 0x7f0a074a;

        public static final int no_leave_view = 0x7f0a074b;

        public static final int no_lecture_label = 0x7f0a074c;

        public static final int no_payment_gateway = 0x7f0a074d;

        public static final int no_result = 0x7f0a074e;

        public static final int no_student = 0x7f0a074f;

        public static final int nonTeaching = 0x7f0a0750;

        public static final int non_attempted_question_box = 0x7f0a0751;

        public static final int non_teaching_wise = 0x7f0a0752;

        public static final int none = 0x7f0a0753;

        public static final int normal = 0x7f0a0754;

        public static final int notFoundView = 0x7f0a0756;

        public static final int not_answered_questions = 0x7f0a0757;

        public static final int not_answered_questions_filter = 0x7f0a0758;

        public static final int not_attempted_legend_item = 0x7f0a0759;

        public static final int not_attempted_questions = 0x7f0a075a;

        public static final int not_attempted_questions_view = 0x7f0a075b;

        public static final int not_checked_notebooks = 0x7f0a075c;

        public static final int not_marked_count = 0x7f0a075d;

        public static final int not_marked_view = 0x7f0a075e;

        public static final int not_not_view = 0x7f0a075f;

        public static final int not_setting = 0x7f0a0760;

        public static final int not_submitted = 0x7f0a0761;

        public static final int not_submitted_notebooks = 0x7f0a0762;

        public static final int notebookCheckedLayout = 0x7f0a0763;

        public static final int notebookCheckedSwitch = 0x7f0a0764;

        public static final int notebookType = 0x7f0a0765;

        public static final int noticeFor_view = 0x7f0a0766;

        public static final int notice_autocomplete = 0x7f0a0767;

        public static final int notice_autocomplete_layout = 0x7f0a0768;

        public static final int notification = 0x7f0a0769;

        public static final int notification_action = 0x7f0a076a;

        public static final int notification_and_sms_rb = 0x7f0a076b;

        public static final int notification_attachment = 0x7f0a076c;

        public static final int notification_container = 0x7f0a076e;

        public static final int notification_count = 0x7f0a076f;

        public static final int notification_description = 0x7f0a0770;

        public static final int notification_icon = 0x7f0a0771;

        public static final int notification_label = 0x7f0a0772;

        public static final int notification_mode = 0x7f0a0775;

        public static final int notification_option = 0x7f0a0776;

        public static final int notification_option_icon = 0x7f0a0777;

        public static final int notification_option_value = 0x7f0a0778;

        public static final int notification_rb = 0x7f0a0779;

        public static final int notification_rv = 0x7f0a077a;

        public static final int notification_schedule = 0x7f0a077b;

        public static final int notification_settings = 0x7f0a077c;

        public static final int notification_title = 0x7f0a077d;

        public static final int notification_view = 0x7f0a077e;

        public static final int notifications = 0x7f0a077f;

        public static final int number = 0x7f0a0781;

        public static final int numberInput = 0x7f0a0782;

        public static final int number_of_students = 0x7f0a0783;

        public static final int oasis_id = 0x7f0a0784;

        public static final int oasis_view = 0x7f0a0785;

        public static final int obtain_marks = 0x7f0a0786;

        public static final int occupationTextInput = 0x7f0a0787;

        public static final int off = 0x7f0a0788;

        public static final int ok_action = 0x7f0a0789;

        public static final int ok_button = 0x7f0a078a;

        public static final int oldAdmission = 0x7f0a078b;

        public static final int oldPassword = 0x7f0a078c;

        public static final int oldStudentAmount = 0x7f0a078d;

        public static final int oldStudentsFee = 0x7f0a078e;

        public static final int on = 0x7f0a078f;

        public static final int onTimeLateComing = 0x7f0a0793;

        public static final int onTimeLeftEarly = 0x7f0a0794;

        public static final int one = 0x7f0a0795;

        public static final int ongoing_lectures = 0x7f0a0796;

        public static final int online = 0x7f0a0797;

        public static final int onlineAmount = 0x7f0a0798;

        public static final int onlineLayout = 0x7f0a0799;

        public static final int onlyOneChildLayout = 0x7f0a079a;

        public static final int onlyOneChildSwitch = 0x7f0a079b;

        public static final int onlyOneChildTextView = 0x7f0a079c;

        public static final int only_one_child_value = 0x7f0a079d;

        public static final int only_one_child_view = 0x7f0a079e;

        public static final int only_sender = 0x7f0a079f;

        public static final int open_in_browser_action = 0x7f0a07a0;

        public static final int open_link_view = 0x7f0a07a1;

        public static final int opening_balance = 0x7f0a07b0;

        public static final int opening_balance_value = 0x7f0a07b1;

        public static final int operator_designation = 0x7f0a07b2;

        public static final int operator_details = 0x7f0a07b3;

        public static final int operator_name = 0x7f0a07b4;

        public static final int option = 0x7f0a07b5;

        public static final int option_icon = 0x7f0a07b6;

        public static final int option_layout = 0x7f0a07b7;

        public static final int options = 0x7f0a07b8;

        public static final int options_layout = 0x7f0a07b9;

        public static final int originalDocumentView = 0x7f0a07ba;

        public static final int originalSwitch = 0x7f0a07bb;

        public static final int other_total = 0x7f0a07bd;

        public static final int other_view = 0x7f0a07be;

        public static final int otpButton = 0x7f0a07bf;

        public static final int otp_button = 0x7f0a07c0;

        public static final int otp_field = 0x7f0a07c1;

        public static final int otp_field_layout = 0x7f0a07c2;

        public static final int out_time = 0x7f0a07c4;

        public static final int outer_message_container = 0x7f0a07c5;

        public static final int overlay = 0x7f0a07c8;

        public static final int overview = 0x7f0a07ca;

        public static final int overview_layout = 0x7f0a07cb;

        public static final int page_count = 0x7f0a07d1;

        public static final int pager = 0x7f0a07d2;

        public static final int pager_introduction = 0x7f0a07d3;

        public static final int paidAmountSlider = 0x7f0a07d4;
    }

}
