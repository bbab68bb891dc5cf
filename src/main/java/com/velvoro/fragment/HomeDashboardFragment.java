/*
 * Builds a home dashboard screen that shows case and activity counts for a date window, plus an
 * image slider, an app-version banner and a no-connection dialog. onCreateView binds the views,
 * attaches click listeners and seeds the window with the dates from 30 days ago through today. It
 * then starts the version check and the gallery load, and onResume sends the message and
 * department requests. Picking a to date no more than 30 days after the from date fires nine count
 * loads. Each is a Volley POST on one shared queue whose body is a parameter map encrypted with
 * CryptoUtil and getEkAPI(), and whose decrypted reply fills a count view and hides its progress
 * frame. The lists and count fields kept by those replies feed the click listeners, many of which
 * open a list screen only when the stored count is above zero.
 */
package com.velvoro.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import crypto.CryptoUtil;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.R;
import com.velvoro.activity.InnerCountsActivity;
import com.velvoro.activity.MainActivity;
import com.velvoro.adaptor.ImagePagerAdapter;
import com.velvoro.fragment.dutrcountsmodule.activity.CourtAffairsCountsListActivity;
import com.velvoro.fragment.dutrcountsmodule.activity.DateWiseDUTREntryListActivity;
import com.velvoro.fragment.dutrcountsmodule.activity.ListOfReceivedSentActivity;
import com.velvoro.model.CaseDisposalListModel;
import com.velvoro.model.DashboardDetails;
import com.velvoro.model.Gallery;
import com.velvoro.model.ReceivedCaseListModel;
import com.velvoro.model.ReceivedSentModel;
import com.velvoro.model.RegisteredCaseListModel;
import com.velvoro.model.SentCaseListModel;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.google.android.play.core.install.InstallState;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the connectivity listener, this implements two MainActivity holder interfaces, and
 * onAttach registers the instance through both. Almost all state lives in fields because the
 * anonymous request callbacks write it and the anonymous click listeners read it later.
 */
public class HomeDashboardFragment extends Fragment implements ConnectivityReceiver.ConnectivityListener, MainActivity.LoginDetailsHolder, MainActivity.UserIdHolder {
    /**
     * Request code passed with the flexible update flow in startFlexibleUpdate.
     */
    private static final int FLEXIBLE_APP_UPDATE_REQ_CODE = 124;
    private ViewPager viewPager;
    private CardView images_card_view;
    /**
     * Passed together with the gallery list to ImagePagerAdapter each time setupImageSlider builds
     * the slider.
     */
    private int[] images = {R.drawable.e_prosecution_logo};
    /**
     * Label and count views. Several count views are inputs as well as outputs: the DUTR list
     * listeners run Integer.parseInt on the text shown, so what the activity-counts reply writes
     * here decides whether a list opens.
     */
    private TextView user_name, total, state, district, dutr_count,
            dfc_count, dutr_entry, disp_count, sdc_count, _lo_count, version_msg, received_case_count
            , disposed_case_count, registrd_case_count, sent_case_count_more,
    recved_dc_count,
    sent_dc_count,name_desig,
    recved_legl_op_count,bailoppsed_count_dutr,
    charged_framed_count_dutr,witness_count_dutr,final_args_count_dutr,judgement_del_count_dutr,app_for_adj_count_dutr
    ,legal_opp_count_dutr,other_count_dutr,miscellens_count_dutr,sent_case_count,
    role,approle, district_static,from_date, to_date,error_date,sent_legl_op_count;
    /**
     * Layouts that are either toggled by the expand and collapse arrows or used as larger tap
     * targets that open the list screens.
     */
    private LinearLayout version_update_lyt,
            dutr_counts_lyt, lyt_hide_sent_case_count, legalopinionclick_lyt,
            draft_chsheet_lyt,show_more_dshgsht,
    court_affairs_lyt,show_full_card_dutr_lyt,
    dutr_click_lyt,district_lyt,user_lyt;
    /**
     * Progress frames shown while a load is in flight. loadActivityCounts uses prog_1 to prog_9,
     * the two legal opinion loads prog_10 and prog_11, the two draft loads prog_12 and prog_13,
     * registered cases prog_14, disposed cases prog_15, sent cases prog_16 and prog_17, and
     * received cases prog_18.
     */
    private FrameLayout prog_1,prog_2,prog_3,prog_4,prog_5,prog_6,prog_7,prog_8,prog_9,
            prog_10,prog_11,prog_12,prog_13,prog_14,prog_15,prog_16,prog_17,prog_18;
    private Button app_update_btn;
    private ConnectivityReceiver recvr;
    private Animation animShow, animHide;
    /**
     * Arrow icons. Some toggle the expanded sections, and the click_lyt_arrow ones share the
     * listeners of the layouts next to them.
     */
    private ImageView info_btn, up_lyt_click_icon,
            drft_ch_hide_more,
            imageView_TrackCases, down_lyt_click_icon, crtaff_click_lyt_arrow,
            draftc_click_lyt_arrow, lgl_opp_click_lyt_arrow,
    dutr_click_lyt_arrow,drft_ch_show_more;
    private ScrollView scroll_view;
    private PackageInfo pInfo;
    /**
     * Six icon cards that all receive navigate_to_act_listnr in onCreateView.
     */
    private CardView news_icon, notices_icon, training_icon,
            orders_icon, events_icon, circulars_icon;
    private SharedPreferences sharedPreferences;
    private Spinner users_sp, district_sp;
    /**
     * Rows parsed from the case list replies. Each reply handler replaces its list with a new
     * ArrayList, and the matching click listener passes that list to the list screen as a
     * parcelable extra.
     */
    private List<ReceivedCaseListModel> receivedCaseListModel;
    private List<RegisteredCaseListModel> registeredCaseListModels;
    private List<CaseDisposalListModel> caseDisposalListModels;
    private List<SentCaseListModel> sentCaseListModel;
    /**
     * Written by loadActivityCounts from the last element of its data array and sent to
     * InnerCountsActivity by dutr_dashboard_counts. It stays null until a reply with at least one
     * element arrives.
     */
    private DashboardDetails dashboardDetails;
    /**
     * Rows of the pending and completed draft replies. Their sizes become recved_dc_count_value
     * and sent_dc_count_value.
     */
    private List<ReceivedSentModel> dcRcvd, dcSent;
    /**
     * fromDate and toDate copy the picker choices, but the loads and intents read the label texts
     * instead. name_check and role_check are compared in onItemClickListenerDistricts.
     */
    private String  name_check, role_check,user_id,toDate,fromDate;
    private com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    /**
     * Counts cached from the replies, and the gated list listeners check these instead of the view
     * text. As int fields they start at 0, so before the matching reply arrives each gated
     * listener shows its No Data Found toast.
     */
    private int sent_dc_count_value  ,recved_dc_count_value,sent_legl_op_count_value,
            recved_legl_op_count_value,received_case_count_value,
            sent_case_count_value,disposed_case_count_value,
            registrd_case_count_value,totalCountDUTRValue,user_value,district_value,
            case_disposed_count;

    private List<String> users, districts;
    private Dialog notification_dialog;
    /**
     * The one instance built and cached by createNoInternetDialog.
     */
    private androidx.appcompat.app.AlertDialog noInternetDialog;
    /**
     * Drives the slider. setupImageSlider cancels any previous timer before it makes a new one,
     * and onDestroyView cancels and clears it so no task keeps posting page changes after the view
     * is gone.
     */
    private Timer sliderTimer;
    /**
     * Static, so every instance of this fragment and every load shares one queue.
     * getSharedRequestQueue builds it from the application context, which lets it outlive any
     * single fragment or activity.
     */
    private static RequestQueue sharedRequestQueue;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts throw ClassCastException when the host is not a MainActivity. That exception
        // is swallowed, and the fragment is then simply not registered with its host.
        try {

            ((MainActivity) activity).setLoginStaticDetails(this);
            ((MainActivity) activity).setSendUserId(this);
        } catch (ClassCastException ignored) {
        }
    }


    /**
     * Called by the dialog's Refresh button. It polls isNetworkAvailable instead of using a
     * callback flag. The repeated createNoInternetDialog calls return the same cached instance,
     * and null only while nothing has been built and getActivity() is null.
     */
    private void updateNoInternetDialog() {
        if (!ConnectivityReceiver.isNetworkAvailable()) {
            //show dialog
            if (createNoInternetDialog() != null) {
                createNoInternetDialog().show();
            }
        } else {
            //dismiss dialog
            if (createNoInternetDialog() != null) {
                createNoInternetDialog().dismiss();
            }
        }
    }


    /**
     * Shared by the six icon cards. Every tap shows the same centred long toast and opens nothing.
     */
    private View.OnClickListener navigate_to_act_listnr = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Toast toast = Toast.makeText(getContext(),"Coming in next version",Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    };


    /**
     * Opens a date picker on today's date, capped at today by setMaxDate. A pick writes the from
     * label and fromDate and resets the to label to a prompt, so the count loads run only after a
     * to date is picked again.
     */
    private View.OnClickListener from_date_listnr = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // These year, month and day locals only seed the dialog. The callback's parameters
            // with the same names shadow them inside onDateSet.
            Calendar c = Calendar.getInstance();
            final int year = c.get(Calendar.YEAR);
            final int month = c.get(Calendar.MONTH);
            final int day = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog fromDatePickerDialog = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year,
                                              int month, int monthDay) {
                            // DatePicker months are zero based, so the month is shifted up by one
                            // before padding. Example: monthDay 5 and month 2 become 05 and 03,
                            // which gives 05-03- followed by the four-digit year.
                            month = month + 1;
                            String dayval;
                            String mnt;
                            if (monthDay <= 9) {
                                dayval = "0" + String.valueOf(monthDay);
                            } else {
                                dayval = String.valueOf(monthDay);
                            }
                            if (month < 10) mnt = "0" + (month);
                            else mnt = String.valueOf(month);
                            String date = dayval + "-" + mnt + "-" + String.valueOf(year);
                            from_date.setText(date);
                            fromDate = date;
                            // Clearing the shown to date keeps an old range from appearing next to
                            // the new from date. No loads run from this picker.
                            to_date.setText("--Select To date--");
                        }
                    }, year, month, day);
            fromDatePickerDialog.show();
            // Applied after show(), with the current time at the moment of the click as the latest
            // selectable day, so future days cannot be picked.
            fromDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            System.out.println("Date System.currentTimeMillis() milli :: " + System.currentTimeMillis());
        }
    };


    /**
     * Same picker and cap as the from date. Its pick is the only step shown here that checks the
     * range and, when the range is valid, starts all nine count loads with the two label texts.
     */
    private View.OnClickListener to_date_listnr = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Calendar c = Calendar.getInstance();
            final int year = c.get(Calendar.YEAR);
            final int month = c.get(Calendar.MONTH);
            final int day = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog toDatePickerDialog = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year,
                                              int month, int monthDay) {
                            // Same zero-based month shift and zero padding as the from-date
                            // picker, which keeps the label in the dd-MM-yyyy form that the parse
                            // below expects.
                            month = month + 1;
                            String dayval;
                            String mnt;
                            if (monthDay <= 9) {
                                dayval = "0" + String.valueOf(monthDay);
                            } else {
                                dayval = String.valueOf(monthDay);
                            }
                            if (month < 10) mnt = "0" + (month);
                            else mnt = String.valueOf(month);
                            String date = dayval + "-" + mnt + "-" + String.valueOf(year);
                            to_date.setText(date);
                            toDate = date;

                            // Must match the pattern built above and the dd-MM-yyyy used by
                            // formatDateOffset and getTodayDate in onCreateView. Otherwise parsing fails and
                            // daysBetween returns 0.
                            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");

                            // Parses the label texts, not the fromDate/toDate fields. So the check
                            // still works when only the to date was picked and from_date holds the
                            // default written in onCreateView. Both labels must be in the dd-MM-yyyy form
                            // built above.
                            int dateDifference = (int) daysBetween(format,from_date.getText().toString(),to_date.getText().toString());

                            System.out.println("dateDifference: "+dateDifference);

                            // A to date earlier than the from date gives a negative difference
                            // whose decimal text contains a minus sign, and that branch shows the
                            // correction message instead of loading. Example: a from day of 10 and
                            // a to day of 8 in the same month give -2.
                            if (!String.valueOf(dateDifference).contains("-")){
                                // The limit of 30 is inclusive. A to date 30 days after the from
                                // date runs the loads, 31 days shows the range error. The default
                                // pair set in onCreateView (today minus 30, today) sits exactly on the
                                // limit.
                                if (dateDifference<=30){
                                    // A valid range first hides any earlier error message, then
                                    // fires the loads.
                                    error_date.setVisibility(View.GONE);

                                    // Each load reads userId from sharedPreferences, and some also
                                    // read stateCode. Each one hides its own count view and shows
                                    // its own progress frame before it sends. The replies come
                                    // back independently on the shared queue, so they can fill the
                                    // dashboard in any order.
                                    loadCompletedLegalOpinionCount(sharedPreferences.getString("userId", null), from_date.getText().toString(), to_date.getText().toString());
                                    loadPendingLegalOpinionCount(sharedPreferences.getString("userId", null), from_date.getText().toString(), to_date.getText().toString());
                                    // The two draft loads send "0" as iDisplayStart. Below, the
                                    // received, disposed and sent loads send "1" and the
                                    // registered load sends "0", each passed to the server as
                                    // given.
                                    loadPendingDraftList(sharedPreferences.getString("userId", null), "0", from_date.getText().toString(), to_date.getText().toString());
                                    loadCompletedDraftList(sharedPreferences.getString("userId", null), "0", from_date.getText().toString(), to_date.getText().toString());
                                    loadReceivedCases(sharedPreferences.getString("userId", null), sharedPreferences.getString("stateCode", null), "1", from_date.getText().toString(), to_date.getText().toString());
                                    loadActivityCounts(sharedPreferences.getString("userId", null),from_date.getText().toString(), to_date.getText().toString());
                                    loadRegisteredCaseCount(sharedPreferences.getString("userId", null), sharedPreferences.getString("stateCode", null), "0", from_date.getText().toString(), to_date.getText().toString());
                                    loadDisposedCases(sharedPreferences.getString("userId", null), "1", from_date.getText().toString(), to_date.getText().toString());
                                    loadSentCases(sharedPreferences.getString("userId", null), sharedPreferences.getString("stateCode", null), "1", from_date.getText().toString(), to_date.getText().toString());

                                }else {
                                    // Reached for 31 days or more. The loads are not started, so
                                    // the counts from the previous valid range stay on screen.
                                    error_date.setText("Date must be in range of 30 days");
                                    error_date.setVisibility(View.VISIBLE);
                                }
                            }else {
                                error_date.setVisibility(View.VISIBLE);
                                error_date.setText("Please correct the above date");
                            }

                        }
                    }, year, month, day);
            toDatePickerDialog.show();
            toDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
    };

    /**
     * Opens the date-wise list with activityType 1, without a count check and without date extras.
     * dutr_click_lyt and its arrow also use this listener, not only the bail-opposed count view.
     */
    private View.OnClickListener list_bail_opposed_dutr = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(getContext(), DateWiseDUTREntryListActivity.class)
            .putExtra("activityType",1)
            .putExtra("from","statistics"));
        }
    };
    /**
     * The listeners for activity types 2 to 9 share one shape. Each parses its count view's text,
     * opens DateWiseDUTREntryListActivity with its type, the statistics origin and both date
     * labels when the value is above zero, and otherwise shows a toast.
     */
    private View.OnClickListener chrgd_frmd_list_dutr = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Integer.parseInt throws NumberFormatException when the shown text is not a plain
            // integer, and this handler does not catch it. The text comes from the last
            // activity-counts reply or from the layout before any reply.
            if (Integer.parseInt(charged_framed_count_dutr.getText().toString())>0){
                startActivity(new Intent(getContext(), DateWiseDUTREntryListActivity.class)
                        .putExtra("activityType",2)
                        .putExtra("from","statistics")
                        .putExtra("fromDate",from_date.getText().toString())
                        .putExtra("toDate",to_date.getText().toString()));
            }else {
                Toast.makeText(getActivity(), "No Data found", Toast.LENGTH_LONG).show();
            }
        }
    };
    private View.OnClickListener witness_exmnd_dutr_list = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (Integer.parseInt(witness_count_dutr.getText().toString())>0){
                startActivity(new Intent(getContext(), DateWiseDUTREntryListActivity.class)
                        .putExtra("activityType",3)
                        .putExtra("from","statistics")
                        .putExtra("fromDate",from_date.getText().toString())
                        .putExtra("toDate",to_date.getText().toString()));
            }else {
                Toast.makeText(getActivity(), "No Data found", Toast.LENGTH_LONG).show();
            }
        }
    };
    private View.OnClickListener finl_args_dutr_list = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (Integer.parseInt(final_args_count_dutr.getText().toString())>0){
                startActivity(new Intent(getContext(), DateWiseDUTREntryListActivity.class)
                        .putExtra("activityType",4)
                        .putExtra("from","statistics")
                        .putExtra("fromDate",from_date.getText().toString())
                        .putExtra("toDate",to_date.getText().toString()));
            }else {
                Toast.makeText(getActivity(), "No Data found", Toast.LENGTH_LONG).show();
            }
        }
    };
    private View.OnClickListener judgement_delv_dutr_list = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (Integer.parseInt(judgement_del_count_dutr.getText().toString())>0){
                startActivity(new Intent(getContext(), DateWiseDUTREntryListActivity.class)
                        .putExtra("activityType",5)
                        .putExtra("from","statistics")
                        .putExtra("fromDate",from_date.getText().toString())
                        .putExtra("toDate",to_date.getText().toString()));
            }else {
                Toast.makeText(getActivity(), "No Data found", Toast.LENGTH_LONG).show();
            }
        }
    };
    private View.OnClickListener app_for_adj_list_dutr = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (Integer.parseInt(app_for_adj_count_dutr.getText().toString())>0){
                startActivity(new Intent(getContext(), DateWiseDUTREntryListActivity.class)
                        .putExtra("activityType",6)
                        .putExtra("from","statistics")
                        .putExtra("fromDate",from_date.getText().toString())
                        .putExtra("toDate",to_date.getText().toString()));
            }else {
                Toast.makeText(getActivity(), "No Data found", Toast.LENGTH_LONG).show();
            }
        }
    };
    private View.OnClickListener legl_op_dutr_list = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (Integer.parseInt(legal_opp_count_dutr.getText().toString())>0){
                startActivity(new Intent(getContext(), DateWiseDUTREntryListActivity.class)
                        .putExtra("activityType",7)
                        .putExtra("from","statistics")
                        .putExtra("fromDate",from_date.getText().toString())
                        .putExtra("toDate",to_date.getText().toString()));
            }else {
                Toast.makeText(getActivity(), "No Data found", Toast.LENGTH_LONG).show();
            }
        }
    };
    private View.OnClickListener misc_dutr_list = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (Integer.parseInt(miscellens_count_dutr.getText().toString())>0){
                startActivity(new Intent(getContext(), DateWiseDUTREntryListActivity.class)
                        .putExtra("activityType",8)
                        .putExtra("from","statistics")
                        .putExtra("fromDate",from_date.getText().toString())
                        .putExtra("toDate",to_date.getText().toString()));
            }else {
                Toast.makeText(getActivity(), "No Data found", Toast.LENGTH_LONG).show();
            }
        }
    };
    private View.OnClickListener other_list_dutr = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (Integer.parseInt(other_count_dutr.getText().toString())>0){
                startActivity(new Intent(getContext(), DateWiseDUTREntryListActivity.class)
                        .putExtra("activityType",9)
                        .putExtra("from","statistics")
                        .putExtra("fromDate",from_date.getText().toString())
                        .putExtra("toDate",to_date.getText().toString()));
            }else {
                Toast.makeText(getActivity(), "No Data found", Toast.LENGTH_LONG).show();
            }
        }
    };


    /**
     * Opens the legal opinion list as listType lo with no openTab and no count check.
     * legalopinionclick_lyt and its arrow use it too. The sent variant below uses the same
     * listType but adds openTab sent and a count gate.
     */
    private View.OnClickListener list_on_click_received_legal_opinion = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(getActivity(), ListOfReceivedSentActivity.class)
            .putExtra("listType","lo")
            .putExtra("titlebar","Legal Opinion")
            .putExtra("fromDate",from_date.getText().toString())
            .putExtra("toDate",to_date.getText().toString()));
        }
    };
    /**
     * Opens the draft chargesheet list as listType dc with no openTab and no count check.
     * draft_chsheet_lyt and its arrow both use it.
     */
    private View.OnClickListener onclick_draftcSheet = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(getActivity(), ListOfReceivedSentActivity.class)
                    .putExtra("listType","dc")
                    .putExtra("titlebar","Draft Chargesheet")
                    .putExtra("fromDate",from_date.getText().toString())
                    .putExtra("toDate",to_date.getText().toString()));
        }
    };
    /**
     * The only listener here that opens CourtAffairsCountsListActivity. It passes listType ca and
     * the date labels and checks no count.
     */
    private View.OnClickListener onclick_court_Affairs = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(getActivity(), CourtAffairsCountsListActivity.class)
                    .putExtra("listType","ca")
                    .putExtra("titlebar","Court Affairs")
                    .putExtra("fromDate",from_date.getText().toString())
                    .putExtra("toDate",to_date.getText().toString()));
        }
    };


    /**
     * Expands the activity-count card by hiding the down arrow and showing the full layout.
     * up_show_lyt_dutr_count reverses both changes, so the two arrows toggle through these two
     * visibility pairs.
     */
    private View.OnClickListener down_show_lyt_dutr_count = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            down_lyt_click_icon.setVisibility(View.GONE);
            show_full_card_dutr_lyt.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Swaps the collapsed sent-case row for the expanded section and swaps the show and hide
     * arrows, then scrolls down to the expanded part.
     */
    private View.OnClickListener drft_ch_show_more_listnr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            lyt_hide_sent_case_count.setVisibility(View.GONE);
            drft_ch_show_more.setVisibility(View.GONE);
            drft_ch_hide_more.setVisibility(View.VISIBLE);
            show_more_dshgsht.setVisibility(View.VISIBLE);
            // The 100 ms delay lets the visibility change reach layout before smoothScrollTo runs.
            // The target y of 1200 pixels is fixed and not measured from any view, so a layout
            // change can make it land elsewhere.
            scroll_view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scroll_view.smoothScrollTo(0,1200 );
                }
            }, 100);

        }
    };
    /**
     * Exact reverse of drft_ch_show_more_listnr, without a scroll. The collapsed row reappears
     * with the same sent count, since both count views get the same value.
     */
    private View.OnClickListener drft_ch_hide_listnr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            show_more_dshgsht.setVisibility(View.GONE);
            lyt_hide_sent_case_count.setVisibility(View.VISIBLE);
            drft_ch_show_more.setVisibility(View.VISIBLE);
            drft_ch_hide_more.setVisibility(View.GONE);
        }
    };

    private View.OnClickListener up_show_lyt_dutr_count = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            down_lyt_click_icon.setVisibility(View.VISIBLE);
            show_full_card_dutr_lyt.setVisibility(View.GONE);

        }
    };

    /**
     * Gates on recved_dc_count_value, which loadPendingDraftList sets from the size of dcRcvd. The
     * rows themselves are not passed, only listType received_dc, openTab rcvd, a title and the
     * date labels.
     */
    private View.OnClickListener list_on_click_received_dc = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (recved_dc_count_value > 0) {
                startActivity(new Intent(getActivity(), ListOfReceivedSentActivity.class)
                        .putExtra("listType","received_dc")
                        .putExtra("openTab","rcvd")
                        .putExtra("titlebar","Received Draft Chargesheet")
                        .putExtra("fromDate",from_date.getText().toString())
                        .putExtra("toDate",to_date.getText().toString()));
            } else {
                Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Mirror of the received draft listener for the completed list. It gates on
     * sent_dc_count_value from loadCompletedDraftList and opens with openTab sent.
     */
    private View.OnClickListener list_on_click_sent_dc = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (sent_dc_count_value > 0) {
                startActivity(new Intent(getActivity(), ListOfReceivedSentActivity.class)
                        .putExtra("listType","sent_dc")
                        .putExtra("openTab","sent")
                        .putExtra("titlebar","Sent Draft Chargesheet")
                        .putExtra("fromDate",from_date.getText().toString())
                        .putExtra("toDate",to_date.getText().toString()));
            } else {
                Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Gates on sent_legl_op_count_value, the summed completed legal opinion counts, and opens the
     * lo list on its sent tab.
     */
    private View.OnClickListener list_on_click_sent_legal_opinion = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (sent_legl_op_count_value > 0) {
                startActivity(new Intent(getActivity(), ListOfReceivedSentActivity.class)
                        .putExtra("listType","lo")
                        .putExtra("openTab","sent")
                        .putExtra("titlebar","Sent Legal Opinion")
                        .putExtra("fromDate",from_date.getText().toString())
                        .putExtra("toDate",to_date.getText().toString()));
            } else {
                Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Both sent_case_count and sent_case_count_more use this listener. The gate is the server's
     * iTotalRecords, not the number of parsed rows. The raw ArrayList cast is unchecked at compile
     * time and needs the field to hold an ArrayList at run time, which each assignment in
     * loadSentCases provides.
     */
    private View.OnClickListener sent_case_count_listner_go_to_list = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (sent_case_count_value > 0) {
                startActivity(new Intent(getActivity(), ListOfReceivedSentActivity.class)
                        .putExtra("listType","sent_cases")
                        .putExtra("titlebar","Sent Cases")
                        .putParcelableArrayListExtra("sentListModels", (ArrayList) sentCaseListModel)
                        .putExtra("fromDate",from_date.getText().toString())
                        .putExtra("toDate",to_date.getText().toString()));
            } else {
                Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Here the gate is the parsed row count, since loadReceivedCases sets
     * received_case_count_value from the size of the same list passed as the extra.
     */
    private View.OnClickListener received_case_count_listner_go_to_list = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (received_case_count_value > 0) {
                startActivity(new Intent(getActivity(), ListOfReceivedSentActivity.class)
                        .putExtra("listType","received_cases")
                        .putExtra("titlebar","Received Cases")
                        .putParcelableArrayListExtra("receivedCaseListModels", (ArrayList) receivedCaseListModel)
                        .putExtra("fromDate",from_date.getText().toString())
                        .putExtra("toDate",to_date.getText().toString()));
            } else {
                Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Gates on iTotalRecords from loadDisposedCases, while the passed list holds only the rows
     * parsed from aaData in that same reply.
     */
    private View.OnClickListener disposed_case_count_listner_go_to_list = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (disposed_case_count_value > 0) {
                startActivity(new Intent(getActivity(), ListOfReceivedSentActivity.class)
                        .putExtra("listType","case_disposal")
                        .putExtra("titlebar","Disposed Cases")
                        .putParcelableArrayListExtra("caseDisposalListModels", (ArrayList) caseDisposalListModels)
                        .putExtra("fromDate",from_date.getText().toString())
                        .putExtra("toDate",to_date.getText().toString()));
            } else {
                Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Gate and count both come from the length of the registered reply's aaData array, so a
     * positive value means at least one row was in the reply.
     */
    private View.OnClickListener registrd_case_count_listner_go_to_list = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (registrd_case_count_value > 0) {
                startActivity(new Intent(getActivity(), ListOfReceivedSentActivity.class)
                        .putExtra("listType","registered_case")
                        .putExtra("titlebar","Registered Cases")
                        .putParcelableArrayListExtra("registeredCaseListModels", (ArrayList) registeredCaseListModels)
                        .putExtra("fromDate",from_date.getText().toString())
                        .putExtra("toDate",to_date.getText().toString()));
            } else {
                Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * loadActivityCounts writes totalCountDUTRValue and dashboardDetails together from the same
     * element. A positive count therefore always comes with a non-null DashboardDetails in the
     * extra.
     */
    private View.OnClickListener dutr_dashboard_counts = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (totalCountDUTRValue > 0) {
                Intent intent = new Intent(getActivity(), InnerCountsActivity.class);
                intent.putExtra("dashboardCount", dashboardDetails);
                startActivity(intent);
            } else {
                Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Chooses the users spinner contents and the district widgets from role_check and the selected
     * district position. Each selection builds a new adapter from a string-array resource.
     */
    private AdapterView.OnItemSelectedListener onItemClickListenerDistricts = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // The switch on user_value has only a default branch, so every value of user_value
            // runs the same code.
            switch (user_value) {
                default:
                    district_value = adapterView.getSelectedItemPosition();
                    // role_check must be non-null whenever this fires, because equals is called on
                    // it directly. Any role text other than the three compared here changes
                    // nothing.
                    if (role_check.equals("State Admin/User")) {
                        user_lyt.setVisibility(View.VISIBLE);
                        district_static.setVisibility(View.GONE);
                        district_lyt.setVisibility(View.VISIBLE);
                        // Positions 0 to 7 each pick their own users array. Position 9 shares the
                        // array of position 3, and position 8 or any position above 9 matches no
                        // case, so users_sp keeps its current adapter.
                        switch (district_value) {
                            case 0:
                                ArrayAdapter<String> myAdapte = new ArrayAdapter<>(getActivity(), R.layout.custome_spinner, getResources().getStringArray(R.array.users_profile_frag_static));
                                myAdapte.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                users_sp.setAdapter(myAdapte);
                                break;

                            case 1:
                                ArrayAdapter<String> myAdaptel1 = new ArrayAdapter<>(getActivity(), R.layout.custome_spinner, getResources().getStringArray(R.array.users_profile_frag_static_l1));
                                myAdaptel1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                users_sp.setAdapter(myAdaptel1);
                                break;
                            case 2:
                                ArrayAdapter<String> myAdaptel2 = new ArrayAdapter<>(getActivity(), R.layout.custome_spinner, getResources().getStringArray(R.array.users_profile_frag_static_l2));
                                myAdaptel2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                users_sp.setAdapter(myAdaptel2);
                                break;
                            case 9:
                            case 3:
                                ArrayAdapter<String> myAdaptel3 = new ArrayAdapter<>(getActivity(), R.layout.custome_spinner, getResources().getStringArray(R.array.users_profile_frag_static_l3));
                                myAdaptel3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                users_sp.setAdapter(myAdaptel3);
                                break;
                            case 4:
                                ArrayAdapter<String> myAdaptel4 = new ArrayAdapter<>(getActivity(), R.layout.custome_spinner, getResources().getStringArray(R.array.users_profile_frag_static_l4));
                                myAdaptel4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                users_sp.setAdapter(myAdaptel4);
                                break;
                            case 5:
                                ArrayAdapter<String> myAdaptel5 = new ArrayAdapter<>(getActivity(), R.layout.custome_spinner, getResources().getStringArray(R.array.users_profile_frag_static_l5));
                                myAdaptel5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                users_sp.setAdapter(myAdaptel5);
                                break;
                            case 6:
                                ArrayAdapter<String> myAdaptel6 = new ArrayAdapter<>(getActivity(), R.layout.custome_spinner, getResources().getStringArray(R.array.users_profile_frag_static_l6));
                                myAdaptel6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                users_sp.setAdapter(myAdaptel6);
                                break;
                            case 7:
                                ArrayAdapter<String> myAdaptel7 = new ArrayAdapter<>(getActivity(), R.layout.custome_spinner, getResources().getStringArray(R.array.users_profile_frag_static_l7));
                                myAdaptel7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                users_sp.setAdapter(myAdaptel7);
                                break;

                        }

                    } else if (role_check.equals("District Admin/User")) {
                        district_lyt.setVisibility(View.GONE);
                        user_lyt.setVisibility(View.VISIBLE);
                        district_static.setVisibility(View.VISIBLE);
                        district_static.setText("District : North-West Delhi");
                        ArrayAdapter<String> aa = new ArrayAdapter<>(getActivity(), R.layout.custome_spinner, getResources().getStringArray(R.array.users_profile_frag_static_l1));
                        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        users_sp.setAdapter(aa);
                    } else if (role_check.equals("District User")) {
                        if (name_check.equals("Test Officer One")) {
                            role.setText("Appliction Role : District User");
                            district_lyt.setVisibility(View.GONE);
                            user_lyt.setVisibility(View.GONE);
                            district_static.setVisibility(View.VISIBLE);
                            district_static.setText("District : West Delhi");
                            // The leading newline puts the number on a second line of the total
                            // view.
                            total.setText("\n45");
                            dutr_entry.setText("10");
                            dfc_count.setText("12");
                        } else if (name_check.equals("Test Officer Two")) {
                            role.setText("Appliction Role :District User");
                            district_lyt.setVisibility(View.GONE);
                            user_lyt.setVisibility(View.GONE);
                            district_static.setVisibility(View.VISIBLE);
                            district_static.setText("District : South Delhi");
                            total.setText("\n24");
                            dutr_entry.setText("10");
                            dfc_count.setText("12");
                        } else if (name_check.equals("Test Officer Three")) {
                            role.setText("Appliction Role : District User");
                            district_lyt.setVisibility(View.GONE);
                            user_lyt.setVisibility(View.GONE);
                            district_static.setVisibility(View.VISIBLE);
                            district_static.setText("District : Central Delhi");
                            total.setText("\n25");
                            dutr_entry.setText("1");
                            dfc_count.setText("1");
                        } else if (name_check.equals("Test Officer Four")) {
                            role.setText("Appliction Role : District User");
                            district_lyt.setVisibility(View.GONE);
                            user_lyt.setVisibility(View.GONE);
                            district_static.setVisibility(View.VISIBLE);
                            district_static.setText("District : East Delhi");
                            total.setText("\n7");
                            dutr_entry.setText("4");
                            dfc_count.setText("1");
                        }

                    }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };


    private AdapterView.OnItemSelectedListener onItemClickListenerUsers = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * Hides the nine activity count views behind their progress frames, then posts userId,
     * fromDate and toDate. Only a reply whose status is success and whose data array has at least
     * one element swaps them back. A reply with any other status shows the server's msg in a toast
     * and leaves the frames visible.
     */
    private void loadActivityCounts(String userId,String fromDate, String toDate) {

        prog_1.setVisibility(View.VISIBLE);
        prog_2.setVisibility(View.VISIBLE);
        prog_3.setVisibility(View.VISIBLE);
        prog_4.setVisibility(View.VISIBLE);
        prog_5.setVisibility(View.VISIBLE);
        prog_6.setVisibility(View.VISIBLE);
        prog_7.setVisibility(View.VISIBLE);
        prog_8.setVisibility(View.VISIBLE);
        prog_9.setVisibility(View.VISIBLE);
        bailoppsed_count_dutr.setVisibility(View.GONE);
        app_for_adj_count_dutr.setVisibility(View.GONE);
        charged_framed_count_dutr.setVisibility(View.GONE);
        witness_count_dutr.setVisibility(View.GONE);
        final_args_count_dutr.setVisibility(View.GONE);
        judgement_del_count_dutr.setVisibility(View.GONE);
        legal_opp_count_dutr.setVisibility(View.GONE);
        other_count_dutr.setVisibility(View.GONE);
        miscellens_count_dutr.setVisibility(View.GONE);

        Map<String, String> paramsStringMap = new HashMap<String, String>();
        paramsStringMap.put("userId",userId);
        paramsStringMap.put("fromDate",fromDate);
        paramsStringMap.put("toDate",toDate);
        String encryptedApiPram = null;
        try {
            encryptedApiPram = CryptoUtil.encrypt(CryptoUtil.toJson(paramsStringMap), AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }
        // The anonymous request's getBody reads this copy. Java requires captured locals to be
        // effectively final, and encryptedApiPram is reassigned inside the try above. A failed
        // encrypt leaves the copy null.
        final String encryptedApiPram1 = encryptedApiPram;
        String url = ApiEndpoints.MY_ACTIVITY_COUNTS;
        // The shared queue is built once from the application context of whatever context is
        // passed, so passing getActivity() here does not tie the queue to this activity.
        RequestQueue queue = getSharedRequestQueue(getActivity());
        StringRequest dataRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                try {
                    try {
                        // This load decodes with CryptoUtil.decrypt and getEkAPI(), like the other loads
                        // in this class. A null result skips parsing and leaves
                        // the spinners showing.
                        String decryptedResponse = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                        JSONObject jsonObj1 = null;
                        if (decryptedResponse != null) {
                            try {
                                jsonObj1 = new JSONObject(decryptedResponse);
                            } catch (JSONException e) {

                            }
                        }

                        // jsonObj1 stays null when decrypt returns null or the text is not a JSON
                        // object. Nothing is then written, and the progress frames stay visible.
                        if (jsonObj1 != null) {
                            // getString throws JSONException when status or data is missing. The
                            // surrounding catch swallows it without changing the UI.
                            if (jsonObj1.getString("status").equals("success")) {
                                JSONArray jsonArray = jsonObj1.getJSONArray("data");
                                // Every element writes the same ten views and dashboardDetails,
                                // so with several elements the last one wins. With an empty array
                                // nothing is written and the spinners stay visible.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // A new Gson instance per element maps the element's JSON onto
                                    // DashboardDetails by field name. Some counts go to setText as
                                    // they are, while count and the last three are passed through
                                    // String.valueOf first.
                                    DashboardDetails baseEntity = new com.google.gson.GsonBuilder().create().fromJson(jsonArray.get(i).toString(), DashboardDetails.class);
                                    dashboardDetails = baseEntity;
                                    totalCountDUTRValue = baseEntity.count;
                                    dutr_count.setText(String.valueOf(baseEntity.count));

                                    bailoppsed_count_dutr.setText(baseEntity.bailoppCount);
                                    app_for_adj_count_dutr.setText(baseEntity.adjourCount);
                                    charged_framed_count_dutr.setText(baseEntity.chframedCount);
                                    witness_count_dutr.setText(baseEntity.witexamCount);
                                    final_args_count_dutr.setText(baseEntity.finalargueCount);
                                    judgement_del_count_dutr.setText(baseEntity.judgementCount);
                                    legal_opp_count_dutr.setText(String.valueOf(baseEntity.legalOpinionDutrCount));
                                    other_count_dutr.setText(String.valueOf(baseEntity.otherActivityCount));
                                    miscellens_count_dutr.setText(String.valueOf(baseEntity.miscellaneousCount));
                                    prog_1.setVisibility(View.GONE);
                                    prog_2.setVisibility(View.GONE);
                                    prog_3.setVisibility(View.GONE);
                                    prog_4.setVisibility(View.GONE);
                                    prog_5.setVisibility(View.GONE);
                                    prog_6.setVisibility(View.GONE);
                                    prog_7.setVisibility(View.GONE);
                                    prog_8.setVisibility(View.GONE);
                                    prog_9.setVisibility(View.GONE);
                                    bailoppsed_count_dutr.setVisibility(View.VISIBLE);
                                    app_for_adj_count_dutr.setVisibility(View.VISIBLE);
                                    charged_framed_count_dutr.setVisibility(View.VISIBLE);
                                    witness_count_dutr.setVisibility(View.VISIBLE);
                                    final_args_count_dutr.setVisibility(View.VISIBLE);
                                    judgement_del_count_dutr.setVisibility(View.VISIBLE);
                                    legal_opp_count_dutr.setVisibility(View.VISIBLE);
                                    other_count_dutr.setVisibility(View.VISIBLE);
                                    miscellens_count_dutr.setVisibility(View.VISIBLE);

                                }

                            } else {
                                // Any status other than success shows the server's msg. A reply
                                // without msg throws inside this branch, and the catch swallows
                                // that too.
                                Toast.makeText(getActivity(), jsonObj1.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception ex) {
                    }

                } catch (Exception ignored) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                // Only failures that carry an HTTP response reach AuthSessionHandler. Volley gives
                // no networkResponse for timeouts or missing connectivity, so those failures
                // change nothing on screen and the progress frames stay visible.
                if (error.networkResponse != null) {
                    try {
                        sessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception ignored) {

                    }
                }
            }

        }) {

            @Override
            public byte[] getBody() {
                // Volley calls getBody and getBodyContentType when it builds the POST. The body is
                // the UTF-8 bytes of the encrypted parameter text. The same getBody,
                // getBodyContentType and getHeaders overrides recur in each POST load below.
                byte[] body = new byte[0];
                try {
                    body = encryptedApiPram1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // Adds the auth header. The key comes from getHdrKey(); the value is
                    // getHdrType() followed by the preference stored under getAT(), passed through
                    // CryptoUtil.decrypt with getEk(). If any step throws, the request still goes out with
                    // Content-Type alone.
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ignored) {

                }
                return params;
            }
        };
        queue.add(dataRequest);
    }

    /**
     * synchronized and static, so two first calls on different threads cannot both build a queue.
     * A null context throws on the first call, when getApplicationContext is dereferenced. Later
     * calls return the cached queue without touching the context.
     */
    private static synchronized RequestQueue getSharedRequestQueue(Context context) {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedRequestQueue;
    }

    /**
     * Moves the current time by addDays with Calendar.add, which carries across month and year
     * ends, then formats it with fmt. onCreateView passes -30, so on day 31 of a month the result
     * is day 1 of that same month.
     */
    public static String formatDateOffset(String fmt, int addDays) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat fmtDate = new SimpleDateFormat(fmt);
        calendar.add(Calendar.DAY_OF_YEAR, addDays);
        return fmtDate.format(new Date(calendar.getTimeInMillis()));
    }

    /**
     * Both texts are parsed to midnight instants and the millisecond gap is turned into whole
     * days. TimeUnit.convert truncates toward zero, so a gap of 23 hours counts as 0. Example:
     * 01-03-yyyy to 31-03-yyyy gives 30.
     */
    public long daysBetween(SimpleDateFormat fmtDate,String fromDate, String toDate) {
        try {
            long TDiff = fmtDate.parse(toDate).getTime() - fmtDate.parse(fromDate).getTime();
            long tdays = TimeUnit.DAYS.convert(TDiff, TimeUnit.MILLISECONDS);
            return tdays;

        } catch (Exception e) {
        }
        return 0;
    }


    /**
     * Sends the dates under the keys from and to, while the disposed and sent loads use fromDate
     * and toDate. The count shown is the number of rows in aaData, not a total field from the
     * reply.
     */
    private void loadRegisteredCaseCount(String userId, String stateCode, String pageNo,String fromDate, String toDate) {

        registrd_case_count.setVisibility(View.GONE);
        prog_14.setVisibility(View.VISIBLE);

        Map<String, String> paramsStringMap = new HashMap<String, String>();
        paramsStringMap.put("userId", userId);
        paramsStringMap.put("pageNo", pageNo);
        paramsStringMap.put("stateCode", stateCode);
        paramsStringMap.put("from", fromDate);
        paramsStringMap.put("to", toDate);
        String encryptedApiPram = null;

        try {
            encryptedApiPram = CryptoUtil.encrypt(CryptoUtil.toJson(paramsStringMap), AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }

        String encryptedApiPram1 = encryptedApiPram;
        String url = ApiEndpoints.GET_CASE_DISPOSAL_REGISTERED_CASE_LIST;
        RequestQueue queue = getSharedRequestQueue(getActivity().getApplicationContext());
        StringRequest dataRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                try {
                    // The view and progress frame flip back before decrypting, so even a reply
                    // that cannot be decrypted or parsed ends the spinner. The old count text then
                    // stays.
                    registrd_case_count.setVisibility(View.VISIBLE);
                    prog_14.setVisibility(View.GONE);
                    String decryptedResponse = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    JSONObject jsonObj1 = null;
                    if (decryptedResponse != null) {
                        try {
                            jsonObj1 = new JSONObject(decryptedResponse);
                        } catch (JSONException e) {
                        }
                    }
                    if (jsonObj1 != null) {
                        // getJSONArray throws JSONException when aaData is missing, and the catch
                        // below leaves the previous list and count in place, because the new list
                        // is assigned only after this line succeeds.
                        JSONArray jsonArray = jsonObj1.getJSONArray("aaData");
                        registeredCaseListModels = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            registeredCaseListModels.add(new com.google.gson.GsonBuilder().create().fromJson(jsonArray.get(i).toString(), RegisteredCaseListModel.class));
                        }
                        // The count is set after every row has been added, so a row that fails to
                        // parse stops the loop before the count is updated.
                        registrd_case_count_value = jsonArray.length();
                        registrd_case_count.setText(String.valueOf(registrd_case_count_value));
                    }

                } catch (Exception ignored) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        sessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception ignored) {

                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = encryptedApiPram1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;
            }

        };
        queue.add(dataRequest);
    }

    /**
     * requestData is encrypted as it is; onResume passes the stored userId string. designationSpinner is
     * read only in the error branch, and onResume passes null for it.
     */
    private void loadDepartments(String requestData, Spinner designationSpinner) {

        String encryptedApiPram = null;

        try {
            encryptedApiPram = CryptoUtil.encrypt(requestData, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException e) {
        }
        String encryptedApiPram1 = encryptedApiPram;
        String url = ApiEndpoints.GET_DEPARTMENTS;
        RequestQueue queue = getSharedRequestQueue(getActivity());
        StringRequest dataRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                try {
                    CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException ignored) {
                }
                new com.google.gson.GsonBuilder().create();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        sessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception ignored) {

                    }
                }
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = encryptedApiPram1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;
            }

        };
        queue.add(dataRequest);
    }

    /**
     * Reads stateCode from sharedPreferences itself instead of taking it as a parameter like the
     * sent and received loads. The count comes from iTotalRecords, and the rows come from aaData
     * in a second pass over the same parsed object.
     */
    private void loadDisposedCases(String userId, String pageNo, String fromDate,String toDate) {

        disposed_case_count.setVisibility(View.GONE);
        prog_15.setVisibility(View.VISIBLE);
        RequestQueue queue = getSharedRequestQueue(getActivity().getApplicationContext());
        Map<String, String> paramsStringMap = new HashMap<String, String>();
        paramsStringMap.put("userId", userId);
        paramsStringMap.put("pageNo", pageNo);
        paramsStringMap.put("fromDate", fromDate);
        paramsStringMap.put("stateCode", sharedPreferences.getString("stateCode", null));
        paramsStringMap.put("toDate", toDate);
        String encryptedApiPram = null;

        try {
            encryptedApiPram = CryptoUtil.encrypt(CryptoUtil.toJson(paramsStringMap), AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }

        String encryptedApiPram1 = encryptedApiPram;
        String url = ApiEndpoints.GET_DISPOSED_CASE_LIST;
        StringRequest dataRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {

                JSONObject jsonObj1 = null;
                try {
                    disposed_case_count.setVisibility(View.VISIBLE);
                    prog_15.setVisibility(View.GONE);
                    String decryptedResponse = null;
                    try {
                        decryptedResponse = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException | IOException e) {
                    }
                    if (decryptedResponse != null) {
                        try {
                            jsonObj1 = new JSONObject(decryptedResponse);
                        } catch (JSONException e) {
                        }
                    }
                    if (jsonObj1 != null) {
                        // iTotalRecords is read as a string and then parsed. When jsonObj1 is null
                        // this line is skipped, and the next line writes the previous
                        // disposed_case_count_value back into the view.
                        disposed_case_count_value = Integer.parseInt(jsonObj1.getString("iTotalRecords"));
                    }
                    disposed_case_count.setText(String.valueOf(disposed_case_count_value));
                } catch (JSONException e) {
                }

                // The reset sits outside the first try, so every reply clears the previous rows,
                // including one whose count failed to parse. The rows are refilled only when the
                // JSON parsed.
                caseDisposalListModels = new ArrayList<>();

                if (jsonObj1!=null){
                    try {
                        JSONArray jsonArray = jsonObj1.getJSONArray("aaData");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            CaseDisposalListModel disposedCase = new com.google.gson.GsonBuilder().create().fromJson(jsonArray.get(i).toString(), CaseDisposalListModel.class);
                            caseDisposalListModels.add(disposedCase);
                        }
                    } catch (JSONException ignored) {
                    }
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        sessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception ignored) {

                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = encryptedApiPram1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;
            }

        };
        queue.add(dataRequest);
    }

    /**
     * Posts optradio pending to the draft list endpoint. loadCompletedDraftList posts complete to
     * the same endpoint, and the two differ only in that value and in the progress frame, list and
     * count they write.
     */
    private void loadPendingDraftList(String userId, String iDisplayStart, String fromDate, String toDate) {
        prog_12.setVisibility(View.VISIBLE);
        recved_dc_count.setVisibility(View.GONE);
        Map<String, String> paramsStringMap = new HashMap<String, String>();
        paramsStringMap.put("userId", userId);
        paramsStringMap.put("optradio", "pending");
        paramsStringMap.put("iDisplayStart",iDisplayStart );
        paramsStringMap.put("from",fromDate);
        paramsStringMap.put("to",toDate);
        String encryptedApiPram = null;
        try {
            encryptedApiPram = CryptoUtil.encrypt(CryptoUtil.toJson(paramsStringMap), AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }

        final String encryptedApiPram1 = encryptedApiPram;
        String url = ApiEndpoints.GET_DRAFT_LIST_OF_REQUEST;
        RequestQueue queue = getSharedRequestQueue(getActivity());
        StringRequest dataRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                prog_12.setVisibility(View.GONE);
                recved_dc_count.setVisibility(View.VISIBLE);
                // dcRcvd is replaced before decrypting. A reply that cannot be decrypted or parsed
                // therefore empties the list, while the early return below keeps the old count
                // text and recved_dc_count_value.
                dcRcvd = new ArrayList<>();

                try {
                    String decryptedResponse = null;
                    try {
                        decryptedResponse = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException | IOException e) {
                    }
                    JSONObject jsonObj1 = null;
                    if (decryptedResponse != null) {
                        try {
                            jsonObj1 = new JSONObject(decryptedResponse);
                        } catch (JSONException e) {
                        }
                    }
                    // Returning here skips the count update entirely, so recved_dc_count_value can
                    // stay positive from an earlier reply while dcRcvd is now empty.
                    if (jsonObj1 == null) return;
                    JSONArray jsonArray = jsonObj1.getJSONArray("aaData");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ReceivedSentModel draftEntry = new com.google.gson.GsonBuilder().create().fromJson(jsonArray.get(i).toString(), ReceivedSentModel.class);
                        dcRcvd.add(draftEntry);
                    }
                    if (dcRcvd != null) {
                        recved_dc_count_value = dcRcvd.size();
                        recved_dc_count.setText(String.valueOf(recved_dc_count_value));
                    } else {
                        recved_dc_count_value = 0;
                        recved_dc_count.setText("0");
                    }
                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        sessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception ignored) {

                    }
                }
            }
        }) {


            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = encryptedApiPram1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;
            }

        };
        queue.add(dataRequest);
    }

    /**
     * Counterpart of loadPendingDraftList, with optradio complete and prog_13, dcSent and
     * sent_dc_count as its targets.
     */
    private void loadCompletedDraftList(String userId, String iDisplayStart, String fromDate,String toDate) {

        prog_13.setVisibility(View.VISIBLE);
        sent_dc_count.setVisibility(View.GONE);

        Map<String, String> paramsStringMap = new HashMap<String, String>();
        paramsStringMap.put("userId", userId);
        paramsStringMap.put("optradio", "complete");
        paramsStringMap.put("iDisplayStart",iDisplayStart );
        paramsStringMap.put("from",fromDate);
        paramsStringMap.put("to",toDate);
        String encryptedApiPram = null;
        try {
            encryptedApiPram = CryptoUtil.encrypt(CryptoUtil.toJson(paramsStringMap), AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }

        final String encryptedApiPram1 = encryptedApiPram;
        String url = ApiEndpoints.GET_DRAFT_LIST_OF_REQUEST;
        RequestQueue queue = getSharedRequestQueue(getActivity());
        StringRequest dataRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                // dcSent is reset first. As in the pending load, a reply that cannot be decrypted
                // or parsed empties the list, while the count text and sent_dc_count_value keep
                // their previous values.
                dcSent = new ArrayList<>();
                prog_13.setVisibility(View.GONE);
                sent_dc_count.setVisibility(View.VISIBLE);
                try {
                    String decryptedResponse = null;
                    try {
                        decryptedResponse = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException | IOException e) {
                    }
                    JSONObject jsonObj1 = null;
                    if (decryptedResponse != null) {
                        try {
                            jsonObj1 = new JSONObject(decryptedResponse);
                        } catch (JSONException e) {

                        }
                    }
                    if (jsonObj1 == null) return;
                    JSONArray jsonArray = jsonObj1.getJSONArray("aaData");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        ReceivedSentModel draftEntry = new com.google.gson.GsonBuilder().create().fromJson(jsonArray.get(i).toString(), ReceivedSentModel.class);
                        dcSent.add(draftEntry);
                    }
                    if (dcSent != null) {
                        sent_dc_count_value = dcSent.size();
                        sent_dc_count.setText(String.valueOf(sent_dc_count_value));
                    } else {
                        sent_dc_count_value = 0;
                        sent_dc_count.setText("0");
                    }

                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        sessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception ignored) {

                    }
                }
            }
        }) {


            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = encryptedApiPram1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;
            }

        };
        queue.add(dataRequest);
    }

    /**
     * Takes no parameters and overrides only getHeaders(), so no encrypted parameters go with it. The reply
     * decrypts to a JSON array whose items each carry a userimage field.
     */
    private void loadGalleryPhotos() {
        // requireActivity() throws IllegalStateException if the fragment is not attached when this
        // runs. onCreateView calls it while attached, and the reply path later calls
        // requireContext only on errors with a network response.
        RequestQueue queue = getSharedRequestQueue(requireActivity());
        StringRequest dataRequest = new StringRequest(Request.Method.GET, ApiEndpoints.GET_GALLERY_Photos, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                try {

                    String decryptedResponse = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    // The decrypted text must be a JSON array at the top level. A JSON object or
                    // any other text throws JSONException, which is printed, and the slider is
                    // then not built at all.
                    JSONArray jsonArray = new JSONArray(decryptedResponse);

                    List<Gallery> galleryList = new ArrayList<>();
                    // Each element's userimage string becomes one Gallery entry, and an element
                    // without that key throws and stops the whole parse. setupImageSlider runs
                    // with whatever list was built, including an empty one, together with the
                    // images array.
                    if(jsonArray.length() > 0){
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Gallery gallery = new Gallery();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            gallery.setImage(jsonObject.getString("userimage"));
                            galleryList.add(gallery);
                        }
                    }
                    if (galleryList.size()>0){
                        images_card_view.setVisibility(View.VISIBLE);
                        setupImageSlider(galleryList, viewPager, images);
                    }else {
                        setupImageSlider(galleryList, viewPager, images);
                        images_card_view.setVisibility(View.VISIBLE);
                    }
                } catch (GeneralSecurityException | IOException | JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        sessionHandler.handleErrorResponse(error.networkResponse, true, requireContext());
                    } catch (Exception ignored) {

                    }
                }
            }

        }) {
            @Override
            public Map getHeaders() {
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;
            }
        };
        queue.add(dataRequest);

    }

    /**
     * Posts type pending to the legal opinion count endpoint. loadCompletedLegalOpinionCount posts
     * type complete to the same endpoint and writes the sent-side views instead.
     */
    private void loadPendingLegalOpinionCount(String userId, String from, String to) {
        prog_10.setVisibility(View.VISIBLE);
        recved_legl_op_count.setVisibility(View.GONE);
        Map<String, String> paramsStringMap = new HashMap<String, String>();
        paramsStringMap.put("userId", userId);
        paramsStringMap.put("type", "pending");
        paramsStringMap.put("from",from );
        paramsStringMap.put("to",to );
        String encryptedApiPram = null;
        try {
            encryptedApiPram = CryptoUtil.encrypt(CryptoUtil.toJson(paramsStringMap), AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }
        final String encryptedApiPram1 = encryptedApiPram;
        String url = ApiEndpoints.GET_LEGALOPINION_ALL_COUNT;
        RequestQueue queue = getSharedRequestQueue(getActivity().getApplicationContext());
        StringRequest dataRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                String decryptedResponse = null;
                try {
                    decryptedResponse = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException e) {
                }
                try {
                    JSONObject jsonObj1 = null;
                    if (decryptedResponse != null) {
                        try {
                            jsonObj1 = new JSONObject(decryptedResponse);
                        } catch (JSONException e) {
                        }
                    }
                    if (jsonObj1 != null) {
                        // The shown total is the sum of three string fields. Example: newcase 3,
                        // fircase 1 and othercase 0 give 4. If any key is missing, getString
                        // throws before the progress frame is hidden, so the spinner stays.
                        int newCount = Integer.parseInt(jsonObj1.getString("newcase"));
                        int firCount = Integer.parseInt(jsonObj1.getString("fircase"));
                        int otherCount = Integer.parseInt(jsonObj1.getString("othercase"));
                        int totalCount = newCount + firCount + otherCount;
                        recved_legl_op_count_value = totalCount;
                        recved_legl_op_count.setText(String.valueOf(totalCount));
                        prog_10.setVisibility(View.GONE);
                        recved_legl_op_count.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        sessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception ignored) {

                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = encryptedApiPram1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;
            }

        };
        queue.add(dataRequest);
    }

    /**
     * Same request and sum as the pending count, with type complete. It writes sent_legl_op_count
     * and sent_legl_op_count_value, which gate list_on_click_sent_legal_opinion.
     */
    private void loadCompletedLegalOpinionCount(String userId, String from, String to) {
        sent_legl_op_count.setVisibility(View.GONE);
        prog_11.setVisibility(View.VISIBLE);
        Map<String, String> paramsStringMap = new HashMap<String, String>();
        paramsStringMap.put("userId", userId);
        paramsStringMap.put("type", "complete");
        paramsStringMap.put("from",from );
        paramsStringMap.put("to",to );

        String encryptedApiPram = null;

        try {
            encryptedApiPram = CryptoUtil.encrypt(CryptoUtil.toJson(paramsStringMap), AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }

        String encryptedApiPram1 = encryptedApiPram;

        String url = ApiEndpoints.GET_LEGALOPINION_ALL_COUNT;
        RequestQueue queue = getSharedRequestQueue(getActivity().getApplicationContext());
        StringRequest dataRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                String decryptedResponse = null;
                try {
                    decryptedResponse = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException e) {
                }
                try {

                    JSONObject jsonObj1 = null;
                    if (decryptedResponse != null) {
                        try {
                            jsonObj1 = new JSONObject(decryptedResponse);
                        } catch (JSONException e) {
                        }
                    }
                    if (jsonObj1 != null) {
                        int newCount = Integer.parseInt(jsonObj1.getString("newcase"));
                        int firCount = Integer.parseInt(jsonObj1.getString("fircase"));
                        int otherCount = Integer.parseInt(jsonObj1.getString("othercase"));
                        int totalCount = newCount + firCount + otherCount;
                        // The view is revealed before the text is written, while the pending load
                        // reveals it after. Both end in the same state because this all runs in
                        // one synchronous block.
                        sent_legl_op_count.setVisibility(View.VISIBLE);
                        prog_11.setVisibility(View.GONE);
                        sent_legl_op_count_value = totalCount;
                        sent_legl_op_count.setText(String.valueOf(totalCount));
                    }

                } catch (JSONException e) {
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        sessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception ignored) {

                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = encryptedApiPram1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;
            }

        };
        queue.add(dataRequest);
    }


    /**
     * POST with no getBody override, only the auth header. The reply must decrypt to a JSON array,
     * and elements whose is_new_msg is exactly Y are collected.
     */
    private void loadNewMessages() {
        RequestQueue queue = getSharedRequestQueue(requireActivity());
        StringRequest dataRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_MSG, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                try {
                    String decryptedResponse = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    JSONArray jsonArray = new JSONArray(decryptedResponse);

                    List<JSONObject> list_filter_msg = new ArrayList<JSONObject>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // An element without is_new_msg throws JSONException, which ends the loop
                        // at that element and is caught silently.
                        if (jsonObject.getString("is_new_msg").equals("Y")) {
                            list_filter_msg.add(jsonObject);
                        }
                    }
                } catch (GeneralSecurityException | IOException | JSONException ignored) {
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        sessionHandler.handleErrorResponse(error.networkResponse, true, requireContext());
                    } catch (Exception ignored) {

                    }
                }
            }

        }) {
            @Override
            public Map getHeaders() {
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;
            }

        };
        queue.add(dataRequest);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    /**
     * Replaces the pager's adapter and restarts auto-advance. After 500 ms, and then every 3000
     * ms, a TimerTask on the Timer's own thread posts update to the Handler, which changes the
     * page on the Handler's thread.
     */
    private void setupImageSlider(List galleryList,final ViewPager viewPager, int[] images) {
        final ImagePagerAdapter adapter = new ImagePagerAdapter(viewPager.getContext(), galleryList, images);
        viewPager.setAdapter(adapter);
        // The no-argument Handler binds to the calling thread's Looper, so this method has to run
        // on a Looper thread. Volley delivers the gallery reply on the main thread, which
        // satisfies that.
        final Handler handler = new Handler();
        final Runnable update = new Runnable() {
            public void run() {
                // At the last page (adapter.getCount() - 1) the pager jumps back to 0 with
                // setCurrentItem. Every other step advances by one through setCurrentItem(..., true).
                if (viewPager.getCurrentItem() == adapter.getCount() - 1) {
                    viewPager.setCurrentItem(0);
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }
            }
        };
        // Cancelling first keeps repeated gallery replies from stacking timers that would each
        // advance the pager.
        if (sliderTimer != null) {
            sliderTimer.cancel();
        }
        sliderTimer = new Timer();
        sliderTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 500, 3000);
    }

    /**
     * Fills two views with the same iTotalRecords value: sent_case_count in the collapsed row and
     * sent_case_count_more in the expanded section, both wired to the same listener. Both progress
     * frames clear as soon as any reply arrives.
     */
    private void loadSentCases(String userId, String stateCode, String pageNo, String from,String to) {
        sent_case_count_more.setVisibility(View.GONE);
        sent_case_count.setVisibility(View.GONE);
        prog_16.setVisibility(View.VISIBLE);
        prog_17.setVisibility(View.VISIBLE);
        Map<String, String> paramsStringMap = new HashMap<String, String>();
        paramsStringMap.put("userId", userId);
        paramsStringMap.put("pageNo", pageNo);
        paramsStringMap.put("stateCode", stateCode);
        paramsStringMap.put("fromDate", from);
        paramsStringMap.put("toDate", to);
        String encryptedApiPram = null;

        try {
            encryptedApiPram = CryptoUtil.encrypt(CryptoUtil.toJson(paramsStringMap), AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }

        String encryptedApiPram1 = encryptedApiPram;
        String url = ApiEndpoints.GET_SENT_CASE_LIST;
        RequestQueue queue = getSharedRequestQueue(getActivity().getApplicationContext());
        StringRequest dataRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                String decryptedResponse = null;
                try {
                    decryptedResponse = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException e) {
                }
                JSONObject jsonObj1 = null;
                if (decryptedResponse != null) {
                    try {
                        jsonObj1 = new JSONObject(decryptedResponse);
                    } catch (JSONException e) {

                    }
                }
                // Reset before parsing, so a reply that cannot be decrypted or parsed leaves an
                // empty list. sent_case_count_value keeps its old value, which can still open the
                // list screen with no rows.
                sentCaseListModel = new ArrayList<>();
                try {

                    sent_case_count.setVisibility(View.VISIBLE);
                    sent_case_count_more.setVisibility(View.VISIBLE);
                    prog_16.setVisibility(View.GONE);
                    prog_17.setVisibility(View.GONE);
                    if (jsonObj1 != null) {
                        // The count and both texts are set before the rows are parsed, so a
                        // failure inside aaData leaves the counts updated with only some of the
                        // rows.
                        sent_case_count_value = Integer.parseInt(jsonObj1.getString("iTotalRecords"));
                        sent_case_count.setText(String.valueOf(sent_case_count_value));
                        sent_case_count_more.setText(String.valueOf(sent_case_count_value));

                        JSONArray jsonArray = jsonObj1.getJSONArray("aaData");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            SentCaseListModel baseEntity = new com.google.gson.GsonBuilder().create().fromJson(jsonArray.get(i).toString(), SentCaseListModel.class);
                            sentCaseListModel.add(baseEntity);
                        }
                    }


                } catch (JSONException e) {
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        sessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception ignored) {

                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = encryptedApiPram1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;
            }

        };
        queue.add(dataRequest);
    }

    /**
     * Sends the page value under the key iDisplayStart, not pageNo, unlike the registered,
     * disposed and sent loads.
     */
    private void loadReceivedCases(String userId, String stateCode, String pageNo, String fromDate, String toDate) {
        received_case_count.setVisibility(View.GONE);

        prog_18.setVisibility(View.VISIBLE);
        Map<String, String> paramsStringMap = new HashMap<String, String>();
        paramsStringMap.put("userId", userId);
        paramsStringMap.put("iDisplayStart", pageNo);
        paramsStringMap.put("stateCode", stateCode);
        paramsStringMap.put("fromDate", fromDate);
        paramsStringMap.put("toDate", toDate);
        String encryptedApiPram = null;

        try {
            encryptedApiPram = CryptoUtil.encrypt(CryptoUtil.toJson(paramsStringMap), AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }

        String encryptedApiPram1 = encryptedApiPram;
        String url = ApiEndpoints.GET_RECEIVED_CASE_LIST;
        RequestQueue queue = getSharedRequestQueue(getActivity().getApplicationContext());
        StringRequest dataRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                // The list is replaced before decrypting. A failed reply leaves it empty while
                // received_case_count_value keeps its previous value.
                receivedCaseListModel = new ArrayList<>();
                try {
                    received_case_count.setVisibility(View.VISIBLE);
                    prog_18.setVisibility(View.GONE);
                    String decryptedResponse = null;
                    try {
                        decryptedResponse = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException | IOException e) {
                    }
                    JSONObject jsonObj1 = null;
                    if (decryptedResponse != null) {
                        try {
                            jsonObj1 = new JSONObject(decryptedResponse);
                        } catch (JSONException e) {
                        }
                    }
                    if (jsonObj1 != null) {

                        JSONArray jsonArray = jsonObj1.getJSONArray("aaData");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ReceivedCaseListModel baseEntity = new com.google.gson.GsonBuilder().create().fromJson(jsonArray.get(i).toString(), ReceivedCaseListModel.class);
                            receivedCaseListModel.add(baseEntity);
                        }
                        // Set from the list size after every row is added, so this count matches
                        // the rows handed to the received list screen whenever the loop finishes.
                        received_case_count_value = receivedCaseListModel.size();
                        received_case_count.setText(String.valueOf(received_case_count_value));
                    }

                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        sessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception ignored) {

                    }
                }
            }

        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = encryptedApiPram1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;

            }

        };
        queue.add(dataRequest);
    }

    /**
     * Today in dd-MM-yyyy with the default locale, the pattern the to-date check parses.
     * onCreateView writes it into the to-date label as the end of the default range.
     */
    private String getTodayDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date date = new Date();
        String todayDate = formatter.format(date);

        return todayDate;

    }

    /**
     * Sends the encrypted OS type text. There is no getHeaders() override, so this request carries no auth
     * header, unlike the other loads.
     */
    private void checkAppVersion() {
        String encryptedApiPram = null;
        try {
            encryptedApiPram = CryptoUtil.encrypt(AController.getInstance().getOsTypeText(), AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | BadPaddingException | IllegalBlockSizeException | InvalidAlgorithmParameterException | NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException e) {
        }
        final String encryptedApiPram1 = encryptedApiPram;
        String api_url = ApiEndpoints.VERSION_FROM_DB;
        RequestQueue mRequestQueue = getSharedRequestQueue(getContext());
        StringRequest jsonObReq = new StringRequest(Request.Method.POST, api_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                try {
                    String decryptedResponse = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    JSONObject jsonObj1 = new JSONObject(decryptedResponse);
                    try {
                        // The reply can arrive after getActivity() stops returning a host; that case skips
                        // the comparison entirely and leaves the banner as it was.
                        if (getActivity() != null) {
                            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                            // Both versions are parsed as doubles, so each name has to look like
                            // one decimal number. Example: 1.9 against 1.10 compares 1.9 with 1.1,
                            // and the installed 1.9 counts as newer. A name such as 1.2.3 throws
                            // NumberFormatException, which is caught and leaves the banner as it
                            // was.
                            double currentVersionApk = Double.parseDouble(pInfo.versionName);
                            double update_version = Double.parseDouble(jsonObj1.getString("version"));

                            // Strictly less than, so an equal server version hides the banner and
                            // the button.
                            if (currentVersionApk < update_version) {
                                version_update_lyt.setVisibility(View.VISIBLE);
                                version_msg.setText(jsonObj1.getString("message"));
                                app_update_btn.setVisibility(View.VISIBLE);
                                // The update button is wired only here. requestAppUpdate needs
                                // appUpdateManager, which onCreateView sets before it calls checkAppVersion.
                                app_update_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        requestAppUpdate();
                                    }
                                });
                            } else {
                                version_update_lyt.setVisibility(View.GONE);
                                app_update_btn.setVisibility(View.GONE);
                            }
                        }
                    } catch (PackageManager.NameNotFoundException | NumberFormatException ignored) {

                    }

                } catch (JSONException | GeneralSecurityException | IOException ignored) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        // Error handling also waits for a host activity. With no activity, an
                        // error reply is dropped.
                        if (getActivity() != null) {
                            sessionHandler.handleErrorResponse(error.networkResponse, true, getActivity());
                        }
                    } catch (Exception ignored) {

                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = encryptedApiPram1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }


        };
        mRequestQueue.add(jsonObReq);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated first, and every later findViewById runs on this view, not on the
        // activity.
        View view = inflater.inflate(R.layout.home_page_ui, container, false);
        if (getActivity() != null) {
            // Stays null when getActivity() is null. requestAppUpdate uses it without a check; onStop and the
            // install listener check first.
            appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(getActivity().getApplicationContext());
        }
        // viewPager and images_card_view are needed by the gallery reply. They are found here
        // before loadGalleryPhotos is called at the end of this method.
        viewPager = view.findViewById(R.id.view_pager_images);
        images_card_view = view.findViewById(R.id.images_card_view);

        version_update_lyt = view.findViewById(R.id.version_update_lyt);
        version_msg = view.findViewById(R.id.version_msg);
        app_update_btn = view.findViewById(R.id.app_update_btn);
        name_desig = view.findViewById(R.id.name_desig);
        role = view.findViewById(R.id.role);
        state = view.findViewById(R.id.state);
        district = view.findViewById(R.id.district);
        dutr_count = view.findViewById(R.id.dutr_count);
        dfc_count = view.findViewById(R.id.dfc_count);
        dutr_entry = view.findViewById(R.id.dutr_entry);
        disp_count = view.findViewById(R.id.disp_count);
        sdc_count = view.findViewById(R.id.sdc_count);
        _lo_count = view.findViewById(R.id._lo_count);
        total = view.findViewById(R.id.total);


        info_btn = view.findViewById(R.id.info_btn);

        news_icon = view.findViewById(R.id.news_icon);
        notices_icon = view.findViewById(R.id.notices_icon);
        training_icon = view.findViewById(R.id.training_icon);
        orders_icon = view.findViewById(R.id.orders_icon);
        events_icon = view.findViewById(R.id.events_icon);
        circulars_icon = view.findViewById(R.id.circulars_icon);

        // All six cards share one listener, so they all respond in the same way.
        news_icon.setOnClickListener(navigate_to_act_listnr);
        notices_icon.setOnClickListener(navigate_to_act_listnr);
        training_icon.setOnClickListener(navigate_to_act_listnr);
        orders_icon.setOnClickListener(navigate_to_act_listnr);
        events_icon.setOnClickListener(navigate_to_act_listnr);
        circulars_icon.setOnClickListener(navigate_to_act_listnr);

        // Count views get their listeners before any count exists. A tap before the matching reply
        // sees the zero-initialised count field and shows the toast.
        sent_case_count = view.findViewById(R.id.sent_case_count);
        sent_case_count.setOnClickListener(sent_case_count_listner_go_to_list);
        disposed_case_count = view.findViewById(R.id.disposed_case_count);
        disposed_case_count.setOnClickListener(disposed_case_count_listner_go_to_list);
        registrd_case_count = view.findViewById(R.id.registred_case_count);
        registrd_case_count.setOnClickListener(registrd_case_count_listner_go_to_list);
        received_case_count = view.findViewById(R.id.rcvd_case_count);
        received_case_count.setOnClickListener(received_case_count_listner_go_to_list);

        district_lyt = view.findViewById(R.id.district_lyt);
        user_lyt = view.findViewById(R.id.user_lyt);
        district_static = view.findViewById(R.id.district_static);
        users = new ArrayList<>();
        districts = new ArrayList<String>();
        ArrayAdapter<String> districtsAdapter = new ArrayAdapter<String>(getActivity(), R.layout.custome_spinner, getResources().getStringArray(R.array.district));
        districtsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        recved_dc_count = view.findViewById(R.id.recved_dc_count);
        sent_dc_count = view.findViewById(R.id.sent_dc_count);
        sent_legl_op_count = view.findViewById(R.id.sent_legl_op_count);
        recved_legl_op_count = view.findViewById(R.id.recved_legl_op_count);
        // The received legal opinion count opens its list without a gate, while the sent count and
        // both draft counts check their cached values first.
        recved_legl_op_count.setOnClickListener(list_on_click_received_legal_opinion);
        sent_legl_op_count.setOnClickListener(list_on_click_sent_legal_opinion);
        recved_dc_count.setOnClickListener(list_on_click_received_dc);
        sent_dc_count.setOnClickListener(list_on_click_sent_dc);

        // Must be set before any request is sent, since every getHeaders() and the to-date callback read
        // from it. checkAppVersion and loadGalleryPhotos are called only at the end of this
        // method.
        sharedPreferences = getActivity().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);
        loadAnimations();

        user_name = view.findViewById(R.id.user_name);
        approle = view.findViewById(R.id.approle);

        // A missing UserName preference is concatenated as the text null. A missing approle makes
        // setText receive null, which TextView shows as empty.
        user_name.setText("Welcome, " + sharedPreferences.getString("UserName", null));
        approle.setText(sharedPreferences.getString("approle", null));

        down_lyt_click_icon = view.findViewById(R.id.down_lyt_click_icon);
        down_lyt_click_icon.setOnClickListener(down_show_lyt_dutr_count);
        up_lyt_click_icon = view.findViewById(R.id.up_lyt_click_icon);
        up_lyt_click_icon.setOnClickListener(up_show_lyt_dutr_count);



        show_full_card_dutr_lyt = view.findViewById(R.id.show_full_card_dutr_lyt);
        show_more_dshgsht = view.findViewById(R.id.show_more_dshgsht);
        lyt_hide_sent_case_count = view.findViewById(R.id.lyt_hide_sent_case_count);
        drft_ch_hide_more = view.findViewById(R.id.drft_ch_hide_more);
        drft_ch_show_more = view.findViewById(R.id.drft_ch_show_more);
        bailoppsed_count_dutr = view.findViewById(R.id.bailoppsed_count_dutr);
        sent_case_count_more = view.findViewById(R.id.sent_case_count_more);
        charged_framed_count_dutr = view.findViewById(R.id.charged_framed_count_dutr);
        witness_count_dutr = view.findViewById(R.id.witness_count_dutr);
        final_args_count_dutr = view.findViewById(R.id.final_args_count_dutr);
        judgement_del_count_dutr = view.findViewById(R.id.judgement_del_count_dutr);
        app_for_adj_count_dutr = view.findViewById(R.id.app_for_adj_count_dutr);
        legal_opp_count_dutr = view.findViewById(R.id.legal_opp_count_dutr);
        miscellens_count_dutr = view.findViewById(R.id.miscellens_count_dutr);
        other_count_dutr = view.findViewById(R.id.other_count_dutr);
        scroll_view = view.findViewById(R.id.scroll_view);


        
        // Nine DUTR count views, each bound to its own activityType listener. The bail-opposed
        // view goes to the ungated type-1 listener, and the other eight parse their own text
        // first.
        bailoppsed_count_dutr.setOnClickListener(list_bail_opposed_dutr);
        charged_framed_count_dutr.setOnClickListener(chrgd_frmd_list_dutr);
        witness_count_dutr.setOnClickListener(witness_exmnd_dutr_list);
        final_args_count_dutr.setOnClickListener(finl_args_dutr_list);
        judgement_del_count_dutr.setOnClickListener(judgement_delv_dutr_list);
        app_for_adj_count_dutr.setOnClickListener(app_for_adj_list_dutr);
        legal_opp_count_dutr.setOnClickListener(legl_op_dutr_list);
        miscellens_count_dutr.setOnClickListener(misc_dutr_list);
        other_count_dutr.setOnClickListener(other_list_dutr);
        drft_ch_show_more.setOnClickListener(drft_ch_show_more_listnr);
        drft_ch_hide_more.setOnClickListener(drft_ch_hide_listnr);


        error_date = view.findViewById(R.id.error_date);
        from_date=view.findViewById(R.id.from_date);
        // The from label starts 30 days back through formatDateOffset. The fromDate and toDate
        // fields stay null until a picker sets them, and nothing shown here reads them.
        from_date.setText(formatDateOffset("dd-MM-yyyy", -30));
        from_date.setOnClickListener(from_date_listnr);
        to_date=view.findViewById(R.id.to_date);
        to_date.setText(getTodayDate());
        to_date.setOnClickListener(to_date_listnr);
        // The expanded-section sent count shares the collapsed view's listener, so both open the
        // same sent list.
        sent_case_count_more.setOnClickListener(sent_case_count_listner_go_to_list);

        // These lookups come after the date listeners are attached. That is harmless because
        // clicks cannot be handled until onCreateView returns on the main thread, and every load
        // that touches prog_1 to prog_18 runs only from such a click.
        prog_1 = view.findViewById(R.id.prog_1);
        prog_2 = view.findViewById(R.id.prog_2);
        prog_3 = view.findViewById(R.id.prog_3);
        prog_4 = view.findViewById(R.id.prog_4);
        prog_5 = view.findViewById(R.id.prog_5);
        prog_6 = view.findViewById(R.id.prog_6);
        prog_7 = view.findViewById(R.id.prog_7);
        prog_8 = view.findViewById(R.id.prog_8);
        prog_9 = view.findViewById(R.id.prog_9);
        prog_10 = view.findViewById(R.id.prog_10);
        prog_11 = view.findViewById(R.id.prog_11);
        prog_12 = view.findViewById(R.id.prog_12);
        prog_13 = view.findViewById(R.id.prog_13);
        prog_14 = view.findViewById(R.id.prog_14);
        prog_15 = view.findViewById(R.id.prog_15);
        prog_16 = view.findViewById(R.id.prog_16);
        prog_17 = view.findViewById(R.id.prog_17);
        prog_18 = view.findViewById(R.id.prog_18);

        dutr_click_lyt = view.findViewById(R.id.dutr_click_lyt);
        dutr_counts_lyt = view.findViewById(R.id.dutr_counts_lyt);
        // dutr_counts_lyt opens InnerCountsActivity through the totalCountDUTRValue gate.
        // dutr_click_lyt and its arrow below open the ungated type-1 date-wise list instead.
        dutr_counts_lyt.setOnClickListener(dutr_dashboard_counts);
        legalopinionclick_lyt = view.findViewById(R.id.legalopinionclick_lyt);
        draft_chsheet_lyt = view.findViewById(R.id.draft_chsheet_lyt);
        court_affairs_lyt = view.findViewById(R.id.court_affairs_lyt);
        dutr_click_lyt.setOnClickListener(list_bail_opposed_dutr);
        legalopinionclick_lyt.setOnClickListener(list_on_click_received_legal_opinion);
        draft_chsheet_lyt.setOnClickListener(onclick_draftcSheet);
        court_affairs_lyt.setOnClickListener(onclick_court_Affairs);

        crtaff_click_lyt_arrow = view.findViewById(R.id.crtaff_click_lyt_arrow);
        draftc_click_lyt_arrow = view.findViewById(R.id.draftc_click_lyt_arrow);
        lgl_opp_click_lyt_arrow = view.findViewById(R.id.lgl_opp_click_lyt_arrow);
        dutr_click_lyt_arrow = view.findViewById(R.id.dutr_click_lyt_arrow);
        dutr_click_lyt_arrow.setOnClickListener(list_bail_opposed_dutr);
        lgl_opp_click_lyt_arrow.setOnClickListener(list_on_click_received_legal_opinion);
        draftc_click_lyt_arrow.setOnClickListener(onclick_draftcSheet);
        crtaff_click_lyt_arrow.setOnClickListener(onclick_court_Affairs);

        checkAppVersion();
        // No count load starts here. Until a to date is picked, the count views keep whatever text
        // the layout gives them.
        loadGalleryPhotos();
        return view;
    }

    private void loadAnimations() {
        animShow = AnimationUtils.loadAnimation(getContext(), R.anim.show_view);
        animHide = AnimationUtils.loadAnimation(getContext(), R.anim.hide_view);
    }


    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // Same show and dismiss logic as updateNoInternetDialog, but it uses the isConnected flag
        // from the receiver callback instead of polling isNetworkAvailable. The dialog cannot be
        // cancelled, so it stays until a connected callback, a Refresh press with network, or
        // onStop dismisses it.
        if (!isConnected) {
            //show dialog
            if (createNoInternetDialog() != null)
                createNoInternetDialog().show();
        } else {
            //dismiss dialog
            if (createNoInternetDialog() != null)
                createNoInternetDialog().dismiss();
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, including a return from a list screen. It resends the message and
        // department requests and calls MainActivity.selectHomeNavItem, but it does not rerun the
        // count loads, so the counts keep their last values.
        super.onResume();
        loadNewMessages();
        MainActivity.selectHomeNavItem();
        // Depends on sharedPreferences from onCreateView, which runs before onResume in the
        // fragment lifecycle. The stored userId string is encrypted as the whole request body.
        loadDepartments(sharedPreferences.getString("userId", null), null);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        // The null check on appUpdateManager covers an onCreateView run where getActivity() was
        // null. unregisterListener receives the same listener that requestAppUpdate passes to
        // registerListener.
        super.onStop();
        // createNoInternetDialog may build a dialog here just to dismiss it if none existed yet.
        // Dismissing keeps the non-cancelable dialog from staying up while the fragment is
        // stopped.
        if (createNoInternetDialog() != null) createNoInternetDialog().dismiss();
        if (appUpdateManager != null) appUpdateManager.unregisterListener(installStateUpdatedListener);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops any further page changes after the pager's view is destroyed. Clearing
        // the field lets a later setupImageSlider start cleanly.
        if (sliderTimer != null) {
            sliderTimer.cancel();
            sliderTimer = null;
        }
    }


    // create dialog for no internet access
    public androidx.appcompat.app.AlertDialog createNoInternetDialog() {
        // Builds the dialog once and caches it in noInternetDialog, so every caller shares one
        // instance. While getActivity() is null it returns null and caches nothing, and the next
        // call made with an activity builds it.
        androidx.appcompat.app.AlertDialog dialog = noInternetDialog;
        if (dialog == null && getActivity() != null) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
            builder.setTitle("No internet Connection");
            builder.setMessage("Please turn on internet connection to continue");
            // Refresh sits in the negative slot. Like any AlertDialog button it closes the dialog
            // when pressed, and updateNoInternetDialog then shows the same instance again if the
            // network is still unavailable.
            builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    updateNoInternetDialog();
                }
            });
            dialog = builder.create();
            // Back presses and outside taps cannot close it, so only a button press or an explicit
            // dismiss removes it.
            dialog.setCancelable(false);
            noInternetDialog = dialog;
        }

        return dialog;
    }

    /**
     * Needs appUpdateManager, set in onCreateView when getActivity() was non-null. The listener is
     * passed to registerListener here and to unregisterListener in onStop and on
     * InstallStatus.INSTALLED.
     */
    public void requestAppUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(installInfo -> handleUpdateInfo(installInfo));
        // The listener is registered right away, while getAppUpdateInfo resolves later, so it is
        // in place before any flow starts. Every button press calls registerListener again with
        // the same listener object.
        appUpdateManager.registerListener(installStateUpdatedListener);
    }


    private void handleUpdateInfo(com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo) {

        // Starts the flow only when Play reports UPDATE_AVAILABLE and allows the flexible type.
        // Otherwise nothing happens, and the banner and button stay as checkAppVersion left them.
        if (appUpdateInfo.updateAvailability() == com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE) {
            if (appUpdateInfo.isUpdateTypeAllowed(com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE)) {
                startFlexibleUpdate(appUpdateInfo, getActivity());
            }
        }
    }


    private void startFlexibleUpdate(com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo, Activity activity) {
        try {
            // The activity comes from getActivity() at the moment the update info arrives and is
            // passed as it is. A SendIntentException from starting the flow is swallowed, so
            // nothing on screen changes.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE, activity, FLEXIBLE_APP_UPDATE_REQ_CODE);
        } catch (IntentSender.SendIntentException ignored) {
        }
    }

    //Implementation of InstallStateUpdatedListener
    com.google.android.play.core.install.InstallStateUpdatedListener installStateUpdatedListener = new com.google.android.play.core.install.InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState o) {
            // Every install state is forwarded to handleInstallState. Only DOWNLOADED and
            // INSTALLED are acted on, and any other status passes through without effect.
            handleInstallState(o);
        }

        public void handleInstallState(InstallState state) {
            // Update downloaded: complete it, which restarts the app
            if (state.installStatus() == com.google.android.play.core.install.model.InstallStatus.DOWNLOADED) {
                if (getActivity() != null) {
                    // Completes the downloaded update, which installs it and restarts the app;
                    // nothing runs when getActivity() is null.
                    appUpdateManager.completeUpdate();
                }

            // Update installed
            } else if (state.installStatus() == com.google.android.play.core.install.model.InstallStatus.INSTALLED) {
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(installStateUpdatedListener);
                }
            }
        }
    };


}
