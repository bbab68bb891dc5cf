/*
 * Runs a two-page tabbed screen, with registered cases on the first page and an add-case form on
 * the second, and keeps the tab strip and the swipeable pager in step in both directions. While
 * the device is offline it shows one reusable, non-cancelable dialog. That dialog is driven by a
 * check on each resume and by the application-wide connectivity listener this activity registers
 * as. It also holds click listeners that make one of four case-lookup options exclusive, and
 * others that expand or collapse the case-history and FIR sections with animations.
 */
package com.velvoro.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvoro.AnimationResIds;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.DrawableResIds;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.application.Applications;
import com.velvoro.fragment.registrationmodule.RegisterCaseFragment;
import com.velvoro.fragment.registrationmodule.RegisteredCasesFragment;
import com.velvoro.model.CaseHistory;
import com.velvoro.model.Court;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class CaseRegistrationActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, TabLayout.OnTabSelectedListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private Toolbar toolbar;
    private TextView fir_info_tv, case_history_tv;
    private Spinner your_court_spinner;
    private RadioButton rd_cnr_n, rd_case_n, rd_fr_n, rd_other_n;
    private LinearLayout fir_info_lyt, histry_tble_lnr_lyt, cnr_lyt, case_type_lyt, fir_num_lyt, other_num_lyt;
    private RecyclerView case_history_list;

    /**
     * Loaded in onCreate by loadAnimations and shared by both section toggles.
     */
    private Animation animShow, animHide;
    private List<Court> courtList;
    private List<CaseHistory> caseHistories;
    private String courtName;
    /**
     * Created lazily on the first offline event and kept, so later events show or dismiss this
     * same instance instead of stacking new dialogs.
     */
    private AlertDialog noInternetDialog;

    /**
     * Selects the case-number option by setting all four buttons by hand, one checked and three
     * cleared, and leaving case_type_lyt as the only visible input layout. The three listeners
     * below follow the same pattern, so after any of them runs exactly one button is checked and
     * one layout shown.
     */
    private View.OnClickListener onCheckedChangeListener_case_no = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            rd_case_n.setChecked(true);
            rd_cnr_n.setChecked(false);
            rd_fr_n.setChecked(false);
            rd_other_n.setChecked(false);
            cnr_lyt.setVisibility(View.GONE);
            case_type_lyt.setVisibility(View.VISIBLE);
            fir_num_lyt.setVisibility(View.GONE);
            other_num_lyt.setVisibility(View.GONE);
        }
    };

    /**
     * CNR option: cnr_lyt is the one layout left visible.
     */
    private View.OnClickListener onCheckedChangeListener_cnr_no = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            rd_case_n.setChecked(false);
            rd_cnr_n.setChecked(true);
            rd_fr_n.setChecked(false);
            rd_other_n.setChecked(false);
            cnr_lyt.setVisibility(View.VISIBLE);
            case_type_lyt.setVisibility(View.GONE);
            fir_num_lyt.setVisibility(View.GONE);
            other_num_lyt.setVisibility(View.GONE);
        }
    };

    /**
     * Other-number option: only other_num_lyt stays visible.
     */
    private View.OnClickListener onCheckedChangeListener_other_no = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            rd_case_n.setChecked(false);
            rd_cnr_n.setChecked(false);
            rd_fr_n.setChecked(false);
            rd_other_n.setChecked(true);
            cnr_lyt.setVisibility(View.GONE);
            case_type_lyt.setVisibility(View.GONE);
            fir_num_lyt.setVisibility(View.GONE);
            other_num_lyt.setVisibility(View.VISIBLE);
        }
    };

    /**
     * FIR-number option: only fir_num_lyt stays visible.
     */
    private View.OnClickListener onCheckedChangeListener_fr_no = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            rd_case_n.setChecked(false);
            rd_cnr_n.setChecked(false);
            rd_fr_n.setChecked(true);
            rd_other_n.setChecked(false);
            cnr_lyt.setVisibility(View.GONE);
            case_type_lyt.setVisibility(View.GONE);
            fir_num_lyt.setVisibility(View.VISIBLE);
            other_num_lyt.setVisibility(View.GONE);
        }
    };

    /**
     * Toggles the case-history list. Its current visibility decides the direction, and the header
     * arrow flips to match: down when collapsed, up when expanded.
     */
    private View.OnClickListener case_histry_tv_listenr = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (case_history_list.getVisibility() == View.VISIBLE) {
                case_history_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down, 0);
                case_history_list.setVisibility(View.GONE);
                case_history_list.startAnimation(animHide);
            } else {
                case_history_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up, 0);
                case_history_list.setVisibility(View.VISIBLE);
                case_history_list.startAnimation(animShow);
            }
        }
    };

    /**
     * Same toggle for the FIR information block, with the same shared animations and arrow icons.
     */
    private View.OnClickListener fir_info_tv_listenr = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (fir_info_lyt.getVisibility() == View.VISIBLE) {
                fir_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down, 0);
                fir_info_lyt.setVisibility(View.GONE);
                fir_info_lyt.startAnimation(animHide);
            } else {
                fir_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up, 0);
                fir_info_lyt.setVisibility(View.VISIBLE);
                fir_info_lyt.startAnimation(animShow);
            }
        }
    };

    /**
     * Pressing Refresh while still offline shows the dialog again.
     */
    private void checkConnectionDialog() {
        // Reads the network state once and feeds it into the same path that broadcast updates use,
        // so both give the same dialog behavior.
        updateNoInternetDialog(ConnectivityReceiver.isNetworkAvailable());
    }

    /**
     * Offline: the dialog is created on first need and shown. Online: it is dismissed only if it
     * was ever created; with no dialog yet there is nothing to hide.
     */
    private void updateNoInternetDialog(boolean isConnected) {
        if (!isConnected) {
            if (noInternetDialog == null) {
                noInternetDialog = createNoInternetDialog();
            }
            noInternetDialog.show();
        } else if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
    }

    private void loadAnimations() {
        animShow = AnimationUtils.loadAnimation(this, AnimationResIds.show_view);
        animHide = AnimationUtils.loadAnimation(this, AnimationResIds.hide_view);

    }

    /**
     * Tab index maps straight to pager position because the tabs are added in the same order as
     * the adapter's pages, 0 for Registered Cases and 1 for Add Case.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Invoked through the application-wide listener slot that onResume points at this activity.
     */
    @Override
    public void onConnectivityChanged(boolean isConnected) {
        updateNoInternetDialog(isConnected);
    }

    /**
     * FragmentPagerAdapter calls getItem only when it holds no fragment for a position yet, so
     * each page fragment is created here once and then reused.
     */
    public class RegistrationPagerAdapter extends FragmentPagerAdapter {
        public RegistrationPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            // Has to match the two tabs added in onCreate, because tabs and pages are linked only
            // by index.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new RegisteredCasesFragment();
                case 1:
                    return new RegisterCaseFragment();
                // Any other position falls back to the registered-cases page.
                default:
                    return new RegisteredCasesFragment();
            }
        }
    }

    /**
     * Refresh closes the dialog, as any AlertDialog button does, and then rechecks the network.
     */
    public AlertDialog createNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkConnectionDialog();
            }
        });
        AlertDialog dialog = builder.create();
        // Back presses and outside taps leave it open; it goes away through Refresh or through a
        // dismissal once the connection returns.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_case_registration);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
            getSupportActionBar().setTitle("Case Registration");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Loaded before any view listener can fire, since the section toggles use animShow and
        // animHide.
        loadAnimations();
        tabLayout = (TabLayout) findViewById(ViewIds.tabLayout);

        // Adding the tabs
        tabLayout.addTab(tabLayout.newTab().setText("Registered Cases"));
        tabLayout.addTab(tabLayout.newTab().setText("Add Case"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The activity is the tab listener: a selected tab shows its page.
        tabLayout.addOnTabSelectedListener(this);
        viewPager = (ViewPager) findViewById(ViewIds.viewPager);

        // Creating the pager adapter
        CaseRegistrationActivity.RegistrationPagerAdapter pagerAdapter = new CaseRegistrationActivity.RegistrationPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Swipes update the selected tab here, while onTabSelected moves the pager for taps, which
        // keeps the two in sync either way.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The up arrow closes the screen; the item is still passed to the superclass, whose result
        // is returned.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering on every resume makes this activity the target of connectivity changes
        // whenever it is in front.
        Applications.getInstance().setConnectionReceiverListener(this);
        // Checks right away so the dialog matches the current state without waiting for a change
        // event.
        checkConnectionDialog();
    }

}
