package com.renrira.ssms;

public final class R {
  public static final class layout {
    public static final int activity_account_ledger_detail=0x7f0d002d;

    public static final int activity_account_ledger_filter=0x7f0d002e;

    public static final int activity_account_list=0x7f0d002f;

    public static final int activity_active_students_fee_summary=0x7f0d0030;

    public static final int activity_add_achievement=0x7f0d0031;

    public static final int activity_add_chapter_topic=0x7f0d0032;

    public static final int activity_add_edit_chapter=0x7f0d0033;

    public static final int activity_add_edit_notebook_type=0x7f0d0034;

    public static final int activity_add_gallery_images=0x7f0d0035;

    public static final int activity_add_lesson_plan=0x7f0d0036;

    public static final int activity_add_media=0x7f0d0037;

    public static final int activity_add_new_admission_enquiry=0x7f0d0038;

    public static final int activity_add_new_calender_event=0x7f0d0039;

    public static final int activity_add_new_circular=0x7f0d003a;

    public static final int activity_add_new_notebook_type=0x7f0d003b;

    public static final int activity_add_new_thought=0x7f0d003c;

    public static final int activity_add_new_video_gallery=0x7f0d003d;

    public static final int activity_add_or_edit_assignment=0x7f0d003e;

    public static final int activity_add_or_edit_online_lecture=0x7f0d003f;

    public static final int activity_add_staff_training=0x7f0d0040;

    public static final int activity_add_student_remarks=0x7f0d0041;

    public static final int activity_all_classes=0x7f0d0042;

    public static final int activity_all_departments=0x7f0d0043;

    public static final int activity_all_downloads=0x7f0d0044;

    public static final int activity_all_stations=0x7f0d0045;

    public static final int activity_all_vehicle_tracker=0x7f0d0046;

    public static final int activity_app_settings=0x7f0d0047;

    public static final int activity_assessment_result=0x7f0d0048;

    public static final int activity_assignment_detail=0x7f0d0049;

    public static final int activity_assignments=0x7f0d004a;

    public static final int activity_attendence=0x7f0d004b;

    public static final int activity_branch_list=0x7f0d004c;

    public static final int activity_cash_bank_book=0x7f0d004d;

    public static final int activity_cash_bank_book_filters=0x7f0d004e;

    public static final int activity_change_password=0x7f0d004f;

    public static final int activity_circular=0x7f0d0050;

    public static final int activity_circular_detail=0x7f0d0051;

    public static final int activity_class_attendance=0x7f0d0052;

    public static final int activity_class_fee_summary=0x7f0d0053;

    public static final int activity_class_fee_summary_filter=0x7f0d0054;

    public static final int activity_class_in_charge_list=0x7f0d0055;

    public static final int activity_class_section_group_selector=0x7f0d0056;

    public static final int activity_class_section_selector=0x7f0d0057;

    public static final int activity_class_test=0x7f0d0058;

    public static final int activity_class_test_overview=0x7f0d0059;

    public static final int activity_class_tests_by_subject=0x7f0d005a;

    public static final int activity_class_wise_fee_structure=0x7f0d005b;

    public static final int activity_class_wise_fee_structure_detail=0x7f0d005c;

    public static final int activity_class_wise_fee_structure_filter=0x7f0d005d;

    public static final int activity_classmates=0x7f0d005e;

    public static final int activity_communication=0x7f0d005f;

    public static final int activity_communication_detail=0x7f0d0060;

    public static final int activity_competition_certificate_detail=0x7f0d0061;

    public static final int activity_competition_certificate_list=0x7f0d0062;

    public static final int activity_competition_test=0x7f0d0063;

    public static final int activity_competition_test_compare_result=0x7f0d0064;

    public static final int activity_competition_test_detail=0x7f0d0065;

    public static final int activity_competition_test_options=0x7f0d0066;

    public static final int activity_competition_test_score_card=0x7f0d0067;

    public static final int activity_competition_test_test_analysis=0x7f0d0068;

    public static final int activity_compose_communication=0x7f0d0069;

    public static final int activity_compose_sms=0x7f0d006a;

    public static final int activity_contact_book=0x7f0d006b;

    public static final int activity_create_visitor=0x7f0d006c;

    public static final int activity_dashboard=0x7f0d006d;

    public static final int activity_day_book=0x7f0d006e;

    public static final int activity_day_time_table=0x7f0d006f;

    public static final int activity_default_payment_gateway=0x7f0d0070;

    public static final int activity_download_detail=0x7f0d0071;

    public static final int activity_download_fee_challan=0x7f0d0072;

    public static final int activity_drawing=0x7f0d0073;

    public static final int activity_edit_my_profile=0x7f0d0074;

    public static final int activity_edit_staff_profile=0x7f0d0075;

    public static final int activity_edit_student_address_info=0x7f0d0076;

    public static final int activity_edit_student_bank_detail=0x7f0d0077;

    public static final int activity_edit_student_category_info=0x7f0d0078;

    public static final int activity_edit_student_contact_info=0x7f0d0079;

    public static final int activity_edit_student_education_identification_info=0x7f0d007a;

    public static final int activity_edit_student_guardian_info=0x7f0d007b;

    public static final int activity_edit_student_health_info=0x7f0d007c;

    public static final int activity_edit_student_identification_info=0x7f0d007d;

    public static final int activity_edit_student_image=0x7f0d007e;

    public static final int activity_edit_student_personal_info=0x7f0d007f;

    public static final int activity_edit_student_profile=0x7f0d0080;

    public static final int activity_edit_student_remarks=0x7f0d0081;

    public static final int activity_edit_student_transport_info=0x7f0d0082;

    public static final int activity_editable_student_profile=0x7f0d0083;

    public static final int activity_employee_selector=0x7f0d0084;

    public static final int activity_enquiry=0x7f0d0085;

    public static final int activity_enquiry_detail=0x7f0d0086;

    public static final int activity_event_calendar=0x7f0d0087;

    public static final int activity_event_detail=0x7f0d0088;

    public static final int activity_exam_marks=0x7f0d0089;

    public static final int activity_exam_result=0x7f0d008a;

    public static final int activity_exam_term=0x7f0d008b;

    public static final int activity_expense_book=0x7f0d008c;

    public static final int activity_fee_collection=0x7f0d008d;

    public static final int activity_fee_collection_receipt_detail=0x7f0d008e;

    public static final int activity_fee_collection_receipts=0x7f0d008f;

    public static final int activity_fee_collection_receipts_filter=0x7f0d0090;

    public static final int activity_fee_collection_session_wise=0x7f0d0091;

    public static final int activity_fee_collection_summary_filter=0x7f0d0092;

    public static final int activity_fee_concession_list_item=0x7f0d0093;

    public static final int activity_fee_concession_list_item_2=0x7f0d0094;

    public static final int activity_fee_due=0x7f0d0095;

    public static final int activity_fee_receipt_detail=0x7f0d0096;

    public static final int activity_fee_receipts=0x7f0d0097;

    public static final int activity_fee_structure=0x7f0d0098;

    public static final int activity_gallery=0x7f0d0099;

    public static final int activity_gallery_images=0x7f0d009a;

    public static final int activity_gallery_video_list=0x7f0d009b;

    public static final int activity_gate_pass_detail=0x7f0d009c;

    public static final int activity_gate_pass_filter=0x7f0d009d;

    public static final int activity_gate_pass_list=0x7f0d009e;

    public static final int activity_gatepass=0x7f0d009f;

    public static final int activity_guest_main=0x7f0d00a0;

    public static final int activity_help_desk=0x7f0d00a1;

    public static final int activity_homework=0x7f0d00a2;

    public static final int activity_image_view=0x7f0d00a3;

    public static final int activity_image_with_edit_text=0x7f0d00a4;

    public static final int activity_income=0x7f0d00a5;

    public static final int activity_income_filters=0x7f0d00a6;

    public static final int activity_institute_selection=0x7f0d00a7;

    public static final int activity_item_selection=0x7f0d00a8;

    public static final int activity_late_coming_staff_list=0x7f0d00a9;

    public static final int activity_leave_request=0x7f0d00aa;

    public static final int activity_leave_request_detail=0x7f0d00ab;

    public static final int activity_leaves_detail=0x7f0d00ac;

    public static final int activity_lecture_attendance=0x7f0d00ad;

    public static final int activity_lecture_attendance_submit=0x7f0d00ae;

    public static final int activity_lecture_summary=0x7f0d00af;

    public static final int activity_ledger_fee=0x7f0d00b0;

    public static final int activity_lesson_plan_detail=0x7f0d00b1;

    public static final int activity_lesson_plan_list=0x7f0d00b2;

    public static final int activity_letter_diary=0x7f0d00b3;

    public static final int activity_letter_diary_detail=0x7f0d00b4;

    public static final int activity_letter_dispatch_diary=0x7f0d00b5;

    public static final int activity_letter_dispatch_diary_detail=0x7f0d00b6;

    public static final int activity_library_books=0x7f0d00b7;

    public static final int activity_list_view=0x7f0d00b8;

    public static final int activity_login=0x7f0d00b9;

    public static final int activity_login_as_number=0x7f0d00ba;

    public static final int activity_login_type=0x7f0d00bb;

    public static final int activity_login_user_selection=0x7f0d00bc;

    public static final int activity_media_detail=0x7f0d00bd;

    public static final int activity_media_list_view=0x7f0d00be;

    public static final int activity_my_pay_slip=0x7f0d00bf;

    public static final int activity_my_profile=0x7f0d00c0;

    public static final int activity_my_profile_student=0x7f0d00c1;

    public static final int activity_new_visitor_pass=0x7f0d00c2;

    public static final int activity_news_detail=0x7f0d00c3;

    public static final int activity_notebook_check_add_schedule=0x7f0d00c4;

    public static final int activity_notebook_checking_detail=0x7f0d00c5;

    public static final int activity_notebook_checking_list=0x7f0d00c6;

    public static final int activity_notebook_checking_list_item=0x7f0d00c7;

    public static final int activity_notebook_checking_record=0x7f0d00c8;

    public static final int activity_notebook_checking_remarks_list_item=0x7f0d00c9;

    public static final int activity_notebook_test_detail=0x7f0d00ca;

    public static final int activity_notebook_test_overview=0x7f0d00cb;

    public static final int activity_notification_list=0x7f0d00cc;

    public static final int activity_online_campus_fee=0x7f0d00cd;

    public static final int activity_online_fee_payment=0x7f0d00ce;

    public static final int activity_online_headwise_fee_payment=0x7f0d00cf;

    public static final int activity_online_lecture=0x7f0d00d0;

    public static final int activity_online_test=0x7f0d00d1;

    public static final int activity_online_test_dashboard=0x7f0d00d2;

    public static final int activity_online_test_instructions=0x7f0d00d3;

    public static final int activity_online_test_result_analysis=0x7f0d00d4;

    public static final int activity_online_test_solution=0x7f0d00d5;

    public static final int activity_otp=0x7f0d00d6;

    public static final int activity_payments=0x7f0d00d7;

    public static final int activity_pdf_viewer=0x7f0d00d8;

    public static final int activity_pending_fee_concession_detail=0x7f0d00d9;

    public static final int activity_pending_fee_concession_list=0x7f0d00da;

    public static final int activity_performa_test=0x7f0d00db;

    public static final int activity_pick_drop_transport_attendance=0x7f0d00dc;

    public static final int activity_profile_picture=0x7f0d00dd;

    public static final int activity_razorpay_web_view=0x7f0d00de;

    public static final int activity_receipts=0x7f0d00df;

    public static final int activity_recent_class_tests=0x7f0d00e0;

    public static final int activity_registration_form_summary=0x7f0d00e1;

    public static final int activity_registration_student_summary=0x7f0d00e2;

    public static final int activity_remarks_detail=0x7f0d00e3;

    public static final int activity_remarks_list=0x7f0d00e4;

    public static final int activity_report_card=0x7f0d00e5;

    public static final int activity_result=0x7f0d00e6;

    public static final int activity_s_event_calendar=0x7f0d00e7;

    public static final int activity_schedule_test=0x7f0d00e8;

    public static final int activity_schedule_test2=0x7f0d00e9;

    public static final int activity_school_fee=0x7f0d00ea;

    public static final int activity_school_fee_due_filters=0x7f0d00eb;

    public static final int activity_school_fee_receipt=0x7f0d00ec;

    public static final int activity_scrollable_gallery_view=0x7f0d00ed;

    public static final int activity_search_account=0x7f0d00ee;

    public static final int activity_search_student=0x7f0d00ef;

    public static final int activity_search_student_fees=0x7f0d00f0;

    public static final int activity_search_students_contact=0x7f0d00f1;

    public static final int activity_section_attendance=0x7f0d00f2;

    public static final int activity_section_attendance_submit=0x7f0d00f3;

    public static final int activity_session_list=0x7f0d00f4;

    public static final int activity_show_downloads=0x7f0d00f5;

    public static final int activity_skill_marks=0x7f0d00f6;

    public static final int activity_sms=0x7f0d00f7;

    public static final int activity_sms_detail=0x7f0d00f8;

    public static final int activity_smsinbox=0x7f0d00f9;

    public static final int activity_smsindox_detail=0x7f0d00fa;

    public static final int activity_splash_screen=0x7f0d00fb;

    public static final int activity_staff_attendence=0x7f0d00fc;

    public static final int activity_staff_daily_attendance=0x7f0d00fd;

    public static final int activity_staff_dashboard=0x7f0d00fe;

    public static final int activity_staff_enquiry_list=0x7f0d00ff;

    public static final int activity_staff_leave_request=0x7f0d0100;

    public static final int activity_staff_on_leave=0x7f0d0101;

    public static final int activity_staff_online_lecture_detail=0x7f0d0102;

    public static final int activity_staff_training=0x7f0d0103;

    public static final int activity_staff_training_detail=0x7f0d0104;

    public static final int activity_student360_view=0x7f0d0105;

    public static final int activity_student_assignment_detail=0x7f0d0106;

    public static final int activity_student_assignments=0x7f0d0107;

    public static final int activity_student_attendance_detail=0x7f0d0108;

    public static final int activity_student_attendence=0x7f0d0109;

    public static final int activity_student_dashboard=0x7f0d010a;

    public static final int activity_student_dashboard_legacy=0x7f0d010b;

    public static final int activity_student_event_detail=0x7f0d010c;

    public static final int activity_student_exam_schedule=0x7f0d010d;

    public static final int activity_student_fee_concession=0x7f0d010e;

    public static final int activity_student_fee_discount=0x7f0d010f;

    public static final int activity_student_fee_due=0x7f0d0110;

    public static final int activity_student_fee_summary=0x7f0d0111;

    public static final int activity_student_fees_detail=0x7f0d0112;

    public static final int activity_student_homework=0x7f0d0113;

    public static final int activity_student_leave_request=0x7f0d0114;

    public static final int activity_student_lecture_detail=0x7f0d0115;

    public static final int activity_student_lectures=0x7f0d0116;

    public static final int activity_student_ledger_fee=0x7f0d0117;

    public static final int activity_student_list=0x7f0d0118;

    public static final int activity_student_profile=0x7f0d0119;

    public static final int activity_student_remarks_detail=0x7f0d011a;

    public static final int activity_student_remarks_detail_edit=0x7f0d011b;

    public static final int activity_student_remarks_list=0x7f0d011c;

    public static final int activity_student_remarks_list_item=0x7f0d011d;

    public static final int activity_student_remarks_list_item_2=0x7f0d011e;

    public static final int activity_student_summary=0x7f0d011f;

    public static final int activity_student_summary_detail=0x7f0d0120;

    public static final int activity_student_syllabus_detail=0x7f0d0121;

    public static final int activity_student_time_table=0x7f0d0122;

    public static final int activity_students_syllabus=0x7f0d0123;

    public static final int activity_subject_selector=0x7f0d0124;

    public static final int activity_submitted_assignment_detail=0x7f0d0125;

    public static final int activity_syllabus=0x7f0d0126;

    public static final int activity_syllabus_detail=0x7f0d0127;

    public static final int activity_theme_settings=0x7f0d0128;

    public static final int activity_thought_of_the_day=0x7f0d0129;

    public static final int activity_thoughts_list=0x7f0d012a;

    public static final int activity_time_table=0x7f0d012b;

    public static final int activity_transaction_complete=0x7f0d012c;

    public static final int activity_transaction_failure=0x7f0d012d;

    public static final int activity_transport=0x7f0d012e;

    public static final int activity_transport_attendance=0x7f0d012f;

    public static final int activity_trial_balance=0x7f0d0130;

    public static final int activity_update_student_image=0x7f0d0131;

    public static final int activity_upload_exam_result_marks=0x7f0d0132;

    public static final int activity_upload_exam_skill_marks=0x7f0d0133;

    public static final int activity_upload_homework_detail=0x7f0d0134;

    public static final int activity_upload_marks=0x7f0d0135;

    public static final int activity_upload_subject_homework=0x7f0d0136;

    public static final int activity_user_accounts=0x7f0d0137;

    public static final int activity_users_birthday_grid=0x7f0d0138;

    public static final int activity_video_gallery=0x7f0d0139;

    public static final int activity_video_id_selector=0x7f0d013a;

    public static final int activity_vimeo_standalone_player=0x7f0d013c;

    public static final int activity_visitor_detail=0x7f0d013d;

    public static final int activity_visitor_history=0x7f0d013e;

    public static final int activity_visitor_list=0x7f0d013f;

    public static final int activity_visitors=0x7f0d0140;

    public static final int activity_webview_link=0x7f0d0141;

    public static final int activity_weekly_test=0x7f0d0142;

    public static final int activity_weekly_test_detail=0x7f0d0143;

    public static final int activity_youtube_standalone_player=0x7f0d0144;

    public static final int add_circular_attachment=0x7f0d0145;

    public static final int add_homework_attachment=0x7f0d0146;

    public static final int additional_detail_fragment=0x7f0d0147;

    public static final int alert_dialog_options=0x7f0d0148;

    public static final int all_staff_attendance_list_header=0x7f0d0149;

    public static final int assessment_result_item=0x7f0d014a;

    public static final int assignment_class_section_list_item=0x7f0d014b;

    public static final int assignment_list_header=0x7f0d014c;

    public static final int assignment_list_item=0x7f0d014d;

    public static final int assignment_resource_layout=0x7f0d014e;

    public static final int assignment_submissions_fragment=0x7f0d014f;

    public static final int assignment_submissions_list_item=0x7f0d0150;

    public static final int balance_view=0x7f0d0154;

    public static final int bank_detail_fragment=0x7f0d0155;

    public static final int base_layout=0x7f0d0156;

    public static final int basic_list_header=0x7f0d0157;

    public static final int bday_frame1=0x7f0d0158;

    public static final int bday_frame2=0x7f0d0159;

    public static final int bday_frame3=0x7f0d015a;

    public static final int bday_frame4=0x7f0d015b;

    public static final int bday_frame5=0x7f0d015c;

    public static final int bday_frame6=0x7f0d015d;

    public static final int birthday_card_format_item=0x7f0d015e;

    public static final int birthday_list_group_item=0x7f0d015f;

    public static final int birthday_list_item=0x7f0d0160;

    public static final int bottom_dialog_assignment_action_panel=0x7f0d0161;

    public static final int bottom_dialog_online_test_summary=0x7f0d0162;

    public static final int bottom_dialog_select_checked_unchecked_status=0x7f0d0163;

    public static final int bottom_dialog_select_section=0x7f0d0164;

    public static final int bottom_dialog_select_submission_status=0x7f0d0165;

    public static final int bottom_dialog_submit_online_test=0x7f0d0166;

    public static final int bottom_dialog_user_account=0x7f0d0167;

    public static final int bottom_dialog_user_actions=0x7f0d0168;

    public static final int bottom_sheet_day_attendance_filter=0x7f0d0169;

    public static final int bottom_sheet_fee_concession_filter=0x7f0d016a;

    public static final int bottom_sheet_fee_due_filter=0x7f0d016b;

    public static final int bottom_sheet_lesson_plan_filter=0x7f0d016c;

    public static final int bottom_sheet_notebook_checking_filter=0x7f0d016d;

    public static final int bottom_sheet_registration_filter=0x7f0d016e;

    public static final int bottom_sheet_student_fee_summary_filter=0x7f0d016f;

    public static final int bottom_sheet_student_list_filter=0x7f0d0170;

    public static final int bottom_sheet_student_remarks_filter=0x7f0d0171;

    public static final int bottom_sheet_student_remarks_list_filter=0x7f0d0172;

    public static final int bottom_sheet_visitor_pass_filter=0x7f0d0173;

    public static final int branch_item=0x7f0d0174;

    public static final int campus_fee_item=0x7f0d0176;

    public static final int cash_bank_book_item=0x7f0d0177;

    public static final int circular_item=0x7f0d0178;

    public static final int class_attendance_item=0x7f0d0179;

    public static final int class_contact_list_item=0x7f0d017a;

    public static final int class_fee_summary_list_item=0x7f0d017b;

    public static final int class_in_charge_item=0x7f0d017c;

    public static final int class_list_header=0x7f0d017d;

    public static final int class_section_list_header_item=0x7f0d017e;

    public static final int class_section_list_item=0x7f0d017f;

    public static final int class_selection_list=0x7f0d0180;

    public static final int class_test_item=0x7f0d0181;

    public static final int class_test_list_header=0x7f0d0182;

    public static final int class_test_overview_subject_item=0x7f0d0183;

    public static final int class_test_subject_fragment=0x7f0d0184;

    public static final int class_wise_fee_structure_list_item=0x7f0d0185;

    public static final int class_wise_reg_form_vh=0x7f0d0186;

    public static final int classes_contact_list=0x7f0d0187;

    public static final int classmates_list_item=0x7f0d0188;

    public static final int collapsing_container_layout=0x7f0d0189;

    public static final int communication_chat_date_layout=0x7f0d018c;

    public static final int communication_left_chat_layout=0x7f0d018d;

    public static final int communication_list_item=0x7f0d018e;

    public static final int communication_right_chat_layout=0x7f0d018f;

    public static final int competition_list_item=0x7f0d0190;

    public static final int competition_test_item=0x7f0d0191;

    public static final int competition_test_list_item=0x7f0d0192;

    public static final int competition_test_part=0x7f0d0193;

    public static final int contact_list_bottom_sheet=0x7f0d0194;

    public static final int contact_list_bottom_sheet_item=0x7f0d0195;

    public static final int contact_option_item=0x7f0d0196;

    public static final int content_about=0x7f0d0197;

    public static final int content_competition_test_compare_result=0x7f0d0198;

    public static final int content_competition_test_options=0x7f0d0199;

    public static final int content_competition_test_score_card=0x7f0d019a;

    public static final int content_competition_test_test_analysis=0x7f0d019b;

    public static final int content_editable_student_profile=0x7f0d019c;

    public static final int content_enquiry_detail=0x7f0d019d;

    public static final int content_event_calendar=0x7f0d019e;

    public static final int content_gallery=0x7f0d019f;

    public static final int content_leave_request_detail=0x7f0d01a0;

    public static final int content_leave_request_update_dialog=0x7f0d01a1;

    public static final int content_letter_diary=0x7f0d01a2;

    public static final int content_online_campus_fee=0x7f0d01a3;

    public static final int content_profile_picture=0x7f0d01a4;

    public static final int content_record_message=0x7f0d01a5;

    public static final int content_staff_dashboard=0x7f0d01a6;

    public static final int content_student_attendance_detail=0x7f0d01a7;

    public static final int content_transport=0x7f0d01a8;

    public static final int count_progress_dialog_body=0x7f0d01a9;

    public static final int custom=0x7f0d01aa;

    public static final int custom_contact_list_items=0x7f0d01ab;

    public static final int custom_event_calendar_cell=0x7f0d01ad;

    public static final int custom_tab=0x7f0d01af;

    public static final int custom_tab2=0x7f0d01b0;

    public static final int day_book_item_layout=0x7f0d01b2;

    public static final int day_book_line_item=0x7f0d01b3;

    public static final int day_time_table_item=0x7f0d01b4;

    public static final int departments_layout=0x7f0d01b5;

    public static final int dialog_app_version_warning=0x7f0d01c5;

    public static final int dialog_ask_amount=0x7f0d01c6;

    public static final int dialog_ask_ledger_no=0x7f0d01c7;

    public static final int dialog_ask_mobile_no=0x7f0d01c8;

    public static final int dialog_brush_size=0x7f0d01c9;

    public static final int dialog_close_online_test=0x7f0d01ca;

    public static final int dialog_complete_lesson_plan=0x7f0d01cc;

    public static final int dialog_contact_selector=0x7f0d01cd;

    public static final int dialog_daynight_mode_selection=0x7f0d01ce;

    public static final int dialog_events=0x7f0d01cf;

    public static final int dialog_extract_zoom_detail=0x7f0d01d0;

    public static final int dialog_force_submit_online_test=0x7f0d01d1;

    public static final int dialog_gate_pass_approve=0x7f0d01d2;

    public static final int dialog_leave_request_update=0x7f0d01d3;

    public static final int dialog_mark_student_attendance=0x7f0d01d4;

    public static final int dialog_notifications=0x7f0d01d5;

    public static final int dialog_online_test_detail=0x7f0d01d6;

    public static final int dialog_online_test_submitted_successfully=0x7f0d01d7;

    public static final int dialog_progress_bar=0x7f0d01d8;

    public static final int dialog_question_issue_report=0x7f0d01d9;

    public static final int dialog_remarks_update=0x7f0d01da;

    public static final int dialog_select_format=0x7f0d01db;

    public static final int dialog_singlechoice_item=0x7f0d01dc;

    public static final int dialog_start_online_test=0x7f0d01dd;

    public static final int dialog_student_attendance_default_options=0x7f0d01de;

  }
}
