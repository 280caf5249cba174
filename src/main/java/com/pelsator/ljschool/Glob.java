/*
 * Holds the app's shared configuration as static members. Most members are web-service endpoint
 * URLs and file-folder URLs built by joining strings onto Base_url. There are also a few mutable
 * static strings and flags that any class can read and set, plus small helpers for a connectivity
 * check, a no-network toast and the screen size. Every URL built from Base_url is computed once,
 * in declaration order, when the class is initialized. The display helpers require an Activity as
 * their Context.
 */
package com.pelsator.ljschool;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.widget.Toast;

public class Glob {

    /**
     * Root of most URLs below. It is not final, but the derived fields copy its value during class
     * initialization, so only the value written here reaches them and reassigning it later changes
     * none of them.
     */
    public static String Base_url = "https://school-portal.example/";
    /**
     * Web-service base path that endpoint names are appended to; for example MainOk +
     * "GetPrincipal" gives Base_url + "webservice/WebServiceAndroid.asmx/GetPrincipal".
     */
    public static final String MainOk = Base_url + "webservice/WebServiceAndroid.asmx/";
    public static final String User_trekibg_url = MainOk + "App_Logvisiter?";
    public static String TAG="RRR";

    /**
     * Absolute URLs on a separate host using plain http, fixed here rather than derived from
     * Base_url, so changing Base_url does not move them.
     */
    public static final String UserDisplay_HeaderImage = "http://admin-portal.example/webservice/AdminWebService.asmx/UserDisplay_HeaderImage";
    public static final String UserDisplay_HeaderTodayImage = "http://admin-portal.example/webservice/AdminWebService.asmx/UserDisplay_HeaderTodayImage";
    /**
     * Endpoints ending in '?' are meant to have a query string appended directly, such as
     * key=value pairs joined with '&'.
     */
    public static final String UserDisplay_Studymaterial = MainOk + "UserDisplay_Studymaterial?";
    public static final String UserDisplay_Studymaterial_FolderIdwise = MainOk + "UserDisplay_Studymaterial_FolderIdwise?";
    public static final String UserDisplay_Studymaterial_Foldername_Sub = MainOk + "UserDisplay_Studymaterial_Foldername_Sub?";
    public static final String UserDisplay_Dynamic_Notes_Menu = MainOk + "UserDisplay_Dynamic_Notes_Menu?";
    public static final String UserDisplay_Timetable = MainOk + "UserDisplay_Timetable?";
    public static final String UserDisplay_Audio = MainOk + "UserDisplay_Audio?";
    public static final String UserDisplay_Medium = MainOk + "UserDisplay_Medium?";
    public static final String UserDisplay_Gallery_detail = MainOk + "UserDisplay_Gallery_detail?";
    public static final String UserDisplay_Gallery_Section = MainOk + "UserDisplay_Gallery_Section?";
    public static final String UserDisplay_Gallery_Celebration = MainOk + "UserDisplay_Gallery_Celebration?";
    public static final String UserDisplay_Banner_ParentsApp = MainOk + "UserDisplay_Banner_ParentsApp?";
    public static final String UserDisplay_StudentFee_PaymentSetup = MainOk + "UserDisplay_StudentFee_PaymentSetup?";

    /**
     * The fee and complaint endpoints follow the same rule: the text after '?' is supplied by the
     * caller.
     */
    public static final String UserDisplay_StudentFee_Month = MainOk + "UserDisplay_StudentFee_Month?";
    public static final String UserDisplay_StudentFee_Amount = MainOk + "UserDisplay_StudentFee_Amount?";
    public static final String Display_Studentwise_Complaint = MainOk + "Display_Studentwise_Complaint?";
    public static final String userinsertupdate_StudentFee_PaymentRequest = MainOk + "userinsertupdate_StudentFee_PaymentRequest?";

    /**
     * Folder URLs under the school's file area; a file name appended to one of these forms the
     * full path of an image or PDF.
     */
    public static final String Get_notes_PDF = Base_url + "Schools/school-portal.example/S_Notice/";
    public static final String Get_Time_table_PDF = Base_url + "Schools/school-portal.example/S_Timetable/";
    public static final String FestivalImage = Base_url + "Schools/school-portal.example/Festival/";
    public static final String FestivalImageDescrition = Base_url + "Schools/school-portal.example/Fes_Image/";
    public static final String MonthlyProgramImage = Base_url + "Schools/school-portal.example/A_Month/";
    public static final String MonthlyProgramDesction = Base_url + "Schools/school-portal.example/Dance_Image/";
    public static final String ActivityDescrtion = Base_url + "Schools/school-portal.example/Acti_Image/";
    public static final String Activityimagepth = Base_url + "Schools/school-portal.example/Activity/";
    /**
     * Points at the school folder itself, one level above the subfolders around it; Dmoo holds
     * exactly the same value.
     */
    public static final String DayCelebrationimagepath = Base_url + "Schools/school-portal.example/";
    public static final String Dmoo = Base_url + "Schools/school-portal.example/";
    public static final String DayCelebrationimagepathDescritin = Base_url + "Schools/school-portal.example/Computer/";
    public static final String Descritionin = Base_url + "Schools/school-portal.example/Noticedes/";
    public static final String ImageNotice = Base_url + "Schools/school-portal.example/Notice/";
    public static final String Banner = Base_url + "Schools/school-portal.example/Banner/";
    /**
     * Mutable shared strings that start empty. Being public static, they act as process-wide state
     * that any class can write and read, so a reader must cope with the empty default.
     */
    public static String Get_Permitin = "", GetDesNotice = "", GetPDFNotice = "", Get_event_today = "";


    /**
     * Endpoints with no trailing '?' are complete as written and take no appended query string.
     */
    public static final String contactUsUrl = Base_url + "webservice/WebServiceAndroid.asmx/GetContactus";
    public static final String aboutUsUrl = Base_url + "webservice/WebServiceAndroid.asmx/GetAboutus";

    public static final String pdf = Base_url + "Schools/school-portal.example/pdf/";
    public static final String mgt_photo = Base_url + "Schools/school-portal.example/mgt_photo/";
    public static final String Staff = Base_url + "Schools/school-portal.example/Staff/";
    public static final String Principal = Base_url + "Schools/school-portal.example/Principal/";
    public static final String Founder = Base_url + "Schools/school-portal.example/Founder/";


    public static final String celibImagesUrl = Base_url + "webservice/WebServiceAndroid.asmx/GetFinalimage";
    public static final String holyDescrUrl = Base_url + "webservice/WebServiceAndroid.asmx/GetNotice_Description";
    public static final String imagepath = Base_url + "Schools/school-portal.example/Class_Room/";


    public static final String mAttendanceUrl = Base_url + "webservice/WebServiceAndroid.asmx/GetAttendance?";
    public static final String mPresentUrl = Base_url + "webservice/WebServiceAndroid.asmx/GetPresentDates?";
    public static final String ResulExam = Base_url + "webservice/WebServiceAndroid.asmx/Get_Exam?";
    public static final String ResulExamFASA = Base_url + "webservice/WebServiceAndroid.asmx/Get_ExamFASA?";
    public static final String ResulFull = Base_url + "webservice/WebServiceAndroid.asmx/Get_Result?";
    public static final String ResulFullFASA = Base_url + "webservice/WebServiceAndroid.asmx/Get_ResultFASA?";
    /**
     * Result pages built on Base_url, each ending in '?' so parameters can follow.
     */
    public static final String ResultPrimary = Base_url + "Primary.aspx?";
    public static final String Result9 = Base_url + "Result9.aspx?";
    public static final String Result11 = Base_url + "11Result.aspx?";
    public static final String Resultpri = Base_url + "Resultpri.aspx?";
    /**
     * These carry the same page names as the result fields above but have no scheme and are not
     * built from Base_url, so they stay fixed whatever Base_url holds.
     */
    public static final String class9thurl = "school-portal.example/Result9.aspx";
    public static final String class11thurl = "school-portal.example/11Result.aspx";
    public static final String primaryurl = "school-portal.example/Primary.aspx";
    public static final String preprimaryurl = "school-portal.example/Resultpri.aspx";
    public static final String StudentWise_Homework = Base_url + "webservice/WebServiceAndroid.asmx/StudentWise_Homework?";
    public static final String GetFinalhomework = Base_url + "webservice/WebServiceAndroid.asmx/GetHomeworkWithRate?";
    public static final String Today_Homework = Base_url + "webservice/WebServiceAndroid.asmx/Today_Homework?";
    public static final String setting_Result = Base_url + "webservice/WebServiceAndroid.asmx/setting_Result?";
    public static final String Get_Result_MarksheetTypewise = Base_url + "webservice/WebServiceAndroid.asmx/Get_Result_MarksheetTypewise?";
    public static final String Galaryimages = Base_url + "Schools/school-portal.example/Galaryimages/";

    //    Leave
    public static final String GetStudentMenu = MainOk + "GetStudentMenu";
    /**
     * The leave endpoints end without '?', so they are used as complete URLs.
     */
    public static final String LeaveRequest_update1 = MainOk + "LeaveRequest_update1";
    public static final String LeaveRequest_Form = MainOk + "LeaveRequest_Form";

    public static final String AutoGCM = MainOk + "AutoGCM";

    public static final String GetAdmission = MainOk + "GetAdmission";
    public static final String GetPanchangVisibilty = MainOk + "GetPanchang";
    public static final String GetAcademic = MainOk + "GetAcademic";

    //    Events
    public static final String GetNotice_Detail = MainOk + "GetNotice_Detail";
    public static final String GetHoliday_Master = MainOk + "GetHoliday_Master";
    public static final String GetCalender_Events = MainOk + "GetCalender_Events";
    public static final String GetCelebration_detail = MainOk + "GetCelebration_detail";

    //    Birthday
    public static final String GetBirthday_Detail = MainOk + "GetBirthday_Detail";
    /**
     * Same folder as Studnet_Photo; both resolve to the Student subfolder.
     */
    public static final String GetBirthday_Detail_img = Base_url + "Schools/school-portal.example/Student/";
    public static final String Studnet_Photo = Base_url + "Schools/school-portal.example/Student/";
    /**
     * Mutable shared string, empty until some code assigns it.
     */
    public static String GetBrithdayToday = "";

    //    Gallery
    public static final String GetPdfData = MainOk + "GetPdfData";
    public static final String GetVideo_detail = MainOk + "GetVideo_detail";

    public static final String GetParents_Meeting = MainOk + "GetParents_Meeting";
    public static final String GetStaff_detail = MainOk + "GetStaff_detail";
    public static final String GetFounder_Detail = MainOk + "GetFounder_Detail";
    public static final String GetMgt_Detail = MainOk + "GetMgt_Detail";

    public static final String GetPrincipal = MainOk + "GetPrincipal";
    /**
     * Mutable shared string, empty by default.
     */
    public static String Get_ThoughtConstant = "";

    public static final String GetStudentFull_Profile = MainOk + "GetStudentFull_Profile";

    public static final String GetLeave_Result = MainOk + "GetLeave_Result";

    //    Banner Detail
    public static final String GetBanner_detail = MainOk + "GetBanner_detail";

    /**
     * A mix of endpoints with and without a trailing '?'; only those ending in '?' are ready for a
     * query string to be appended directly.
     */
    public static final String GetFeeTotal = MainOk + "GetFeeTotal";
    public static final String GetAttdancecard_url = MainOk + "AttendanceWithDetails?";
    public static final String GetStudent_Profile1 = MainOk + "GetStudent_Profile1?";

    public static final String GetSchoolResult = MainOk + "GetSchoolResult";
    public static final String GetstudentPdffile = MainOk + "GetSNotice?";
    public static final String GetsyllabusPdf = MainOk + "GetsyllabusPdf";

    /**
     * Separate host over plain http, independent of Base_url; the caller appends its query after
     * the '?'.
     */
    public static final String GetPanchang = "http://astrologer9.com/WebServices/Astro9WebService.asmx/GetPanchang?";

    public static final String GetSNoticeImage = MainOk + "GetSNoticeImage?";
    public static final String GetDayChoghadiya = "http://astrologer9.com/WebServices/Astro9WebService.asmx/GetDayChoghadiya?";

    public static final String Getfeedetail = MainOk + "Getfeedetail";

    //    Facility
    public static final String Getfacilitydemo_detail = MainOk +"Getfacilitydemo_detail";

    public static final String GetSNoticeDescription = MainOk + "GetSNoticeDescription?";

    //    Panchang night Chodiya
    public static final String GetNightChoghadiya = "http://astrologer9.com/WebServices/Astro9WebService.asmx/GetNightChoghadiya?";
    /**
     * Several mutable statics declared together. Question_Pdf differs from its neighbours: it
     * starts as a folder URL built from Base_url rather than as an empty string.
     */
    public static String StudentMenu = "", Get_PanchagMainConstant = "", GetHomeWorktoay = "", Question_Pdf = Base_url + "Schools/school-portal.example/Question/";
    public static String Panchang = "";
    public static String adapterDayChodhidiya = "";
    public static String nightChoghadiya = "";
    /**
     * Shared int, 0 until set.
     */
    public static int img_pos;


    /**
     * Non-final endpoint strings. Like the constants, they are computed from Base_url at class
     * initialization, but unlike them they can be reassigned at run time.
     */
    public static String Get_Location = Base_url + "webservice/WebServiceAndroid.asmx/Get_Location";
    public static String Get_Thought = Base_url + "webservice/WebServiceAndroid.asmx/Get_Thought";

    // AssignmentPdf
    public static String GetAssigmnet_Pdf = Base_url + "webservice/WebServiceAndroid.asmx/GetAssigmnet_Pdf";
    public static String Assigmnet_Pdf = Base_url + "Schools/school-portal.example/assignment/";

    //QuestionPapper Pdf
    public static String GetQuestion_Pdf = Base_url + "webservice/WebServiceAndroid.asmx/GetQuestion_Pdf";

    /**
     * Three numbered login endpoint variants, each expecting its query string after the '?'.
     */
    public static final String LoginAuthenticate = Base_url + "webservice/WebServiceAndroid.asmx/LoginAuthenticate?";
    public static final String LoginAuthenticateNew = Base_url + "webservice/WebServiceAndroid.asmx/LoginAuthenticate1?";
    public static final String LoginAuthenticateNew2 = Base_url + "webservice/WebServiceAndroid.asmx/LoginAuthenticate2?";
    public static final String App_Logvisiter2 = Base_url + "webservice/WebServiceAndroid.asmx/App_Logvisiter2?";

    /*Admission*/
    public static final String AdmissionInquiry = Base_url + "webservice/WebServiceAndroid.asmx/AdmissionInquiry?";
    public static final String AdmissionInquiry1 = Base_url + "webservice/WebServiceAndroid.asmx/AdmissionInquiry1?";
    public static final String Feedback_Form = Base_url + "webservice/WebServiceAndroid.asmx/Feedback_Form";
    public static final String Feedback_Form1 = Base_url + "webservice/WebServiceAndroid.asmx/Feedback_Form1";

    public static final String A_SchoolYears = Base_url+"webservice/WebServiceAndroid.asmx/A_SchoolYears?";
    public static final String ParentsInquiry = Base_url+"webservice/WebServiceAndroid.asmx/ParentsInquiry?";

    public static final String Career = Base_url+"webservice/WebServiceAndroid.asmx/Career?";


    /**
     * Shared flag, false until some code sets it. It stays as set for the life of the process
     * unless reset.
     */
    public static boolean isFromNotyfication = false;

    /**
     * Fixed tag strings; compare them with equals, since they are String values.
     */
    public static final String FROM_NOTICE = "FromNotice";
    public static final String FROM_ASSIGNMENT = "FromAssignment";
    public static final String FROM_QUESTIONPAPER = "FromQuestionPaper";

    /**
     * Endpoint without a trailing '?', used as a complete URL.
     */
    public static final String CheckDonlodUrl= Base_url+"webservice/WebServiceAndroid.asmx/ImageDownloadPermission";


    /**
     * Asks the ConnectivityManager for the active network and returns false when there is none. It
     * returns true while that network is connected or still connecting, so a link in mid-setup
     * already counts as online.
     */
    public static boolean isOnline(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }


    /**
     * Shows a short toast on the given context; it must be called from the UI thread, like any
     * Toast display.
     */
    public static void netNotAvail(Context context) {
        Toast.makeText(context, "Netwot not available", Toast.LENGTH_SHORT).show();
    }


    /**
     * Casts ctx to Activity, so passing an application or service context throws
     * ClassCastException. It fills a fresh DisplayMetrics from the window's default display and
     * returns its width in pixels.
     */
    public static int getDisplayWidth(Context ctx) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) ctx).getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);

        return displayMetrics.widthPixels;
    }

    /**
     * Works like getDisplayWidth but returns heightPixels, and has the same Activity requirement.
     */
    public static int getDisplayHeight(Context ctx) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) ctx).getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);

        return displayMetrics.heightPixels;
    }

}
