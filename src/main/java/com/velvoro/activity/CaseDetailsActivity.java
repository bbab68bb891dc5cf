/*
 * Shows one court case record passed in through the launching intent and lets the user open and
 * close its sections by tapping their headers. onCreate binds the views, wires one click listener
 * per header and copies the case fields into the matching text views, adding one row per act and
 * section pair. Each header listener checks whether its table is visible, then runs expandView or
 * collapse (both build a HeightAnimation) and usually calls highlightSelectedTab so that the
 * tapped header is drawn as the selected one. Network state is tracked separately: onResume
 * registers this activity as the connectivity listener, and both that check and later callbacks go
 * through updateNoInternetDialog.
 */
package com.velvoro.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.velvoro.ColorResIds;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.helper.HeightAnimation;
import com.velvoro.application.Applications;
import com.velvoro.model.SearchDetails;

public class CaseDetailsActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener {

    /**
     * Header rows that take the taps; most are bound in onCreate and given one of the listeners
     * declared below.
     */
    private LinearLayout histry_lyt, acts_lyt, case_status_lyt, petitinr_lyt, respond_lyt, case_det_lyt,
            fir_deta_lyt;
    /**
     * Value fields filled from the case record in onCreate, plus the header labels that
     * highlightSelectedTab recolours.
     */
    private TextView fir_no, stage_f_case, crt_no_judge, cino, reg_no, cnr, case_type, history_tv, fir_tv;
    private TextView case_status_tv, respondi_tv, peti_tv, case_de_tv, first_hrng_date, nxt_hrng_date, reg_date, filling_no;
    private TextView date_of_filing, fir_yr, p_code, pet_name_advo, respond_name;
    private Toolbar toolbar;
    /**
     * Section bodies shown and hidden by the header listeners; each listener reads its table's
     * visibility to choose between expandView and collapse.
     */
    private TableLayout case_status_table, fir_deta_table,
            case_details_table, histry_tble, acts_table, peitioner_table, respondend_tble;
    /**
     * The no-internet dialog that is currently held, or null. updateNoInternetDialog dismisses it
     * before creating a new one, so this activity never keeps more than one.
     */
    private AlertDialog noInternetDialog;

    /**
     * Reads the current network state directly rather than waiting for a change callback, and
     * shows or removes the dialog to match it.
     */
    private void toggleNoInternetDialog() {
        updateNoInternetDialog(!ConnectivityReceiver.isNetworkAvailable());
    }

    /**
     * Drops any existing dialog first. Then, when offline is true, it builds and shows a fresh
     * one. For example, two offline reports in a row leave exactly one dialog on screen, and an
     * online report leaves none.
     */
    private void updateNoInternetDialog(boolean offline) {
        if (noInternetDialog != null) {
            noInternetDialog.dismiss();
            noInternetDialog = null;
        }
        if (offline) {
            noInternetDialog = buildNoInternetDialog();
            noInternetDialog.show();
        }
    }


    /**
     * Highlights the given section header and resets all others
     */
    private void highlightSelectedTab(TextView textView) {

        // Each of the six headers is compared by reference and gets either the selected colours or
        // the default colours. Passing null or any other view resets all six. Only the background
        // changes between the two states; the text stays white in both.
        if (textView == history_tv) {

            history_tv.setBackgroundColor(getResources().getColor(ColorResIds.dark_orange));
            history_tv.setTextColor(getResources().getColor(ColorResIds.white));

        } else {

            history_tv.setBackgroundColor(getResources().getColor(ColorResIds.bgBottomNavigation));
            history_tv.setTextColor(getResources().getColor(ColorResIds.white));
        }

        if (textView == fir_tv) {

            fir_tv.setBackgroundColor(getResources().getColor(ColorResIds.dark_orange));
            fir_tv.setTextColor(getResources().getColor(ColorResIds.white));

        } else {

            fir_tv.setBackgroundColor(getResources().getColor(ColorResIds.bgBottomNavigation));
            fir_tv.setTextColor(getResources().getColor(ColorResIds.white));
        }

        if (textView == case_status_tv) {

            case_status_tv.setBackgroundColor(getResources().getColor(ColorResIds.dark_orange));
            case_status_tv.setTextColor(getResources().getColor(ColorResIds.white));

        } else {

            case_status_tv.setBackgroundColor(getResources().getColor(ColorResIds.bgBottomNavigation));
            case_status_tv.setTextColor(getResources().getColor(ColorResIds.white));
        }

        if (textView == peti_tv) {

            peti_tv.setBackgroundColor(getResources().getColor(ColorResIds.dark_orange));
            peti_tv.setTextColor(getResources().getColor(ColorResIds.white));

        } else {

            peti_tv.setBackgroundColor(getResources().getColor(ColorResIds.bgBottomNavigation));
            peti_tv.setTextColor(getResources().getColor(ColorResIds.white));
        }

        if (textView == respondi_tv) {

            respondi_tv.setBackgroundColor(getResources().getColor(ColorResIds.dark_orange));
            respondi_tv.setTextColor(getResources().getColor(ColorResIds.white));

        } else {

            respondi_tv.setBackgroundColor(getResources().getColor(ColorResIds.bgBottomNavigation));
            respondi_tv.setTextColor(getResources().getColor(ColorResIds.white));
        }

        if (textView == case_de_tv) {

            case_de_tv.setBackgroundColor(getResources().getColor(ColorResIds.dark_orange));
            case_de_tv.setTextColor(getResources().getColor(ColorResIds.white));

        } else {

            case_de_tv.setBackgroundColor(getResources().getColor(ColorResIds.bgBottomNavigation));
            case_de_tv.setTextColor(getResources().getColor(ColorResIds.white));
        }
    }

    /**
     * Callback will be called when there is change
     * in network connectivity
     */
    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // The flag is inverted because updateNoInternetDialog takes "offline", not "connected".
        updateNoInternetDialog(!isConnected);
    }

    /**
     * Build Alert Dialog to check for network availability
     */
    public AlertDialog buildNoInternetDialog() {
        // A new dialog is built on every call, so updateNoInternetDialog can discard the old one.
        AlertDialog.Builder builder = new AlertDialog.Builder(CaseDetailsActivity.this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        // Tapping the button closes the dialog. The re-check that follows builds a new dialog if
        // the device is still offline, which is how "Refresh" keeps blocking the screen until a
        // connection returns.
        builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toggleNoInternetDialog();
            }
        });
        AlertDialog alertDialog = builder.create();
        // Not cancelable, so back presses and outside taps do not close it; only the Refresh
        // re-check does.
        alertDialog.setCancelable(false);
        return alertDialog;
    }


    /**
     * Makes the view visible and then animates it. The finalHeight value from the listener and the
     * constant 50 are handed to HeightAnimation unchanged.
     */
    public void expandView(final View v, int finalHeight) {

        Animation anim = new HeightAnimation(v, finalHeight, 50, true);
        // The duration shrinks on denser screens: 50 / 2.0 gives 25 ms, and 50 / 3.0 gives 16.67,
        // which the int cast truncates to 16 ms.
        int duration = (int) (50.0F / v.getContext().getResources().getDisplayMetrics().density);
        anim.setDuration(duration);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Visibility is set before the animation starts, so the next tap on the same header sees
        // VISIBLE and collapses the section.
        v.setVisibility(View.VISIBLE);

        v.startAnimation(anim);
    }

    /**
     * Animates from the view's layout-param height to its measured height. This method never
     * changes visibility itself.
     */
    public void collapse(final View v) {

        int initialHeight = v.getLayoutParams().height;
        int finalHeight = v.getMeasuredHeight();
        Animation anim = new HeightAnimation(v, initialHeight, finalHeight, false);

        // The duration scales with the measured pixel height: a 490 px table at density 2.0 takes
        // 245 ms.
        int duration = (int) (finalHeight / v.getContext().getResources().getDisplayMetrics().density);
        anim.setDuration(duration);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(anim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_case_details);
        // The bar gets a title and an up arrow and is then hidden, so these settings have no
        // visible effect while it stays hidden.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("CNR Details");
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().hide();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        case_det_lyt = (LinearLayout) findViewById(ViewIds.case_det_lyt);
        case_status_tv = (TextView) findViewById(ViewIds.case_status_tv);
        case_de_tv = (TextView) findViewById(ViewIds.case_de_tv);
        case_det_lyt.setOnClickListener(case_details_tableListner);

        histry_lyt = (LinearLayout) findViewById(ViewIds.histry_lyt);
        history_tv = (TextView) findViewById(ViewIds.history_tv);
        fir_tv = (TextView) findViewById(ViewIds.fir_detail_tv_stat);
        respondi_tv = (TextView) findViewById(ViewIds.respondi_tv);
        peti_tv = (TextView) findViewById(ViewIds.peti_tv);

        fir_no = (TextView) findViewById(ViewIds.fir_num);
        fir_yr = (TextView) findViewById(ViewIds.fir_yr);
        stage_f_case = (TextView) findViewById(ViewIds.stage_f_case);
        date_of_filing = (TextView) findViewById(ViewIds.date_of_filing);
        crt_no_judge = (TextView) findViewById(ViewIds.crt_no_judge);
        first_hrng_date = (TextView) findViewById(ViewIds.first_hrng_date);
        nxt_hrng_date = (TextView) findViewById(ViewIds.nxt_hrng_date);
        reg_no = (TextView) findViewById(ViewIds.reg_no);
        reg_date = (TextView) findViewById(ViewIds.reg_date);
        cnr = (TextView) findViewById(ViewIds.cino);
        case_type = (TextView) findViewById(ViewIds.case_type);
        filling_no = (TextView) findViewById(ViewIds.filling_no);

        histry_lyt.setOnClickListener(histry_lyt_listener);
        acts_lyt = (LinearLayout) findViewById(ViewIds.acts_lyt);
        acts_lyt.setOnClickListener(acts_lyt_listnr);
        case_status_lyt = (LinearLayout) findViewById(ViewIds.case_status_lyt);
        case_status_lyt.setOnClickListener(case_status_lyt_listnr);
        petitinr_lyt = (LinearLayout) findViewById(ViewIds.petitinr_lyt);
        petitinr_lyt.setOnClickListener(petitinr_lyt_lstn);
        respond_lyt = (LinearLayout) findViewById(ViewIds.respond_lyt);
        respond_lyt.setOnClickListener(respond_lyt_lstrn);

        histry_tble = (TableLayout) findViewById(ViewIds.histry_tble);
        case_status_table = (TableLayout) findViewById(ViewIds.case_status_table);
        case_details_table = (TableLayout) findViewById(ViewIds.case_details_table);
        acts_table = (TableLayout) findViewById(ViewIds.act_sec_lyt);
        peitioner_table = (TableLayout) findViewById(ViewIds.petitionr_lyt);
        respondend_tble = (TableLayout) findViewById(ViewIds.respondant_lyt);
        pet_name_advo = (TextView) findViewById(ViewIds.petinr);
        respond_name = (TextView) findViewById(ViewIds.respondnt);
        // The container that receives one inflated act_item row per act in the case record.
        LinearLayout act_lyt = (LinearLayout) findViewById(ViewIds.act_sec_lyt_to_add);

        // The case handed over in "searchDetails" fills the views, as RegisterCaseFragment's
        // showCnrDialog fills its dialog. Opened without it, the views keep their layout texts.
        SearchDetails searchDetails = getIntent().getParcelableExtra("searchDetails");
        if (searchDetails != null) {
            cnr.setText(searchDetails.cino);
            reg_no.setText(searchDetails.reg_no);
            reg_date.setText(searchDetails.dt_regis);
            case_type.setText(searchDetails.type_name);
            filling_no.setText(searchDetails.fil_no);
            date_of_filing.setText(searchDetails.date_of_filing);
            fir_no.setText(searchDetails.fir_no);
            fir_yr.setText(searchDetails.fir_year);
            stage_f_case.setText(searchDetails.purpose_next);
            crt_no_judge.setText(searchDetails.court_no);
            first_hrng_date.setText(searchDetails.date_first_list);
            nxt_hrng_date.setText(searchDetails.date_next_list);
            pet_name_advo.setText(searchDetails.pet_name);
            respond_name.setText(searchDetails.res_name);
            ((TextView) findViewById(ViewIds.petinr_adv)).setText(searchDetails.pet_adv);
            ((TextView) findViewById(ViewIds.respondnt_adv)).setText(searchDetails.res_adv);
            // Four fixed act/section pairs from the record. A pair is skipped only when its act is
            // null, and rows are added in slot order; for example, acts in slots 1 and 3 give two
            // rows, slot 1 first.
            String[][] acts = {{searchDetails.under_act1, searchDetails.under_sec1}, {searchDetails.under_act2, searchDetails.under_sec2},
                    {searchDetails.under_act3, searchDetails.under_sec3}, {searchDetails.under_act4, searchDetails.under_sec4}};
            for (String[] act : acts) {
                if (act[0] != null) {
                    View child = View.inflate(this, LayoutRes.act_item, null);
                    ((TextView) child.findViewById(ViewIds.act)).setText(act[0]);
                    ((TextView) child.findViewById(ViewIds.section)).setText(act[1]);
                    act_lyt.addView(child);
                }
            }
        }
    }

    /**
     * Collapsing also highlights the header, so the most recently tapped header is marked whether
     * its section ends up open or closed.
     */
    private View.OnClickListener case_details_tableListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (case_details_table.getVisibility() == View.VISIBLE) {
                collapse(case_details_table);
                highlightSelectedTab(case_de_tv);
            } else {
                highlightSelectedTab(case_de_tv);
                // Target height for this section; each listener passes its own fixed value (490,
                // 230, 150, 300 or 60).
                expandView(case_details_table, 490);
            }
        }
    };

    private View.OnClickListener histry_lyt_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (histry_tble.getVisibility() == View.VISIBLE) {
                collapse(histry_tble);
                highlightSelectedTab(history_tv);
            } else {
                expandView(histry_tble, 150);
                highlightSelectedTab(history_tv);
            }
        }
    };

    private View.OnClickListener fir_deta_lyt_listnr = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (fir_deta_table.getVisibility() == View.VISIBLE) {
                collapse(fir_deta_table);
                highlightSelectedTab(fir_tv);
            } else {
                highlightSelectedTab(fir_tv);
                expandView(fir_deta_table, 230);
            }
        }
    };


    /**
     * Toggles the acts table only. highlightSelectedTab has no acts header, so the current
     * highlight is left unchanged.
     */
    private View.OnClickListener acts_lyt_listnr = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (acts_table.getVisibility() == View.VISIBLE) {
                collapse(acts_table);
            } else {
                expandView(acts_table, 150);
            }
        }
    };

    private View.OnClickListener case_status_lyt_listnr = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (case_status_table.getVisibility() == View.VISIBLE) {
                collapse(case_status_table);
                highlightSelectedTab(case_status_tv);
            } else {
                highlightSelectedTab(case_status_tv);
                expandView(case_status_table, 300);
            }
        }
    };

    private View.OnClickListener petitinr_lyt_lstn = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (peitioner_table.getVisibility() == View.VISIBLE) {
                collapse(peitioner_table);
                highlightSelectedTab(peti_tv);
            } else {
                // The petitioner and respondent sections both expand to 60, the smallest height
                // used by any listener here.
                expandView(peitioner_table, 60);
                highlightSelectedTab(peti_tv);
            }
        }
    };


    private View.OnClickListener respond_lyt_lstrn = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (respondend_tble.getVisibility() == View.VISIBLE) {
                collapse(respondend_tble);
                highlightSelectedTab(respondi_tv);
            } else {
                highlightSelectedTab(respondi_tv);
                expandView(respondend_tble, 60);
            }
        }
    };

    /**
     * Menu item selection
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen, and the item is still handed to super, whose return
        // value is used.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity on the application singleton before the check below, so later
        // network changes arrive through onConnectivityChanged.
        Applications.getInstance().setConnectionReceiverListener(this);
        // Syncs the dialog with the network state the moment the screen resumes, rather than only
        // after the next change callback.
        toggleNoInternetDialog();
    }

    @Override
    protected void onStart() {
        // Adds nothing to the framework's start handling.
        super.onStart();
    }
}
