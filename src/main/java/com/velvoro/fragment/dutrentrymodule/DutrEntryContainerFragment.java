/*
 * Hosts a two-tab pager for DUTR work: page 0 is an entry form and page 1 lists today's activity.
 * onCreate reads the launch arguments according to their "from" key, and onCreateView uses the
 * same bundle to pick the opening page and the first tab's label. MainActivity can later push a
 * label and bundle through sendDataToFragment, which installs a fresh adapter so page 0 is rebuilt
 * as a different entry fragment. A no-internet dialog is shown or dismissed from connectivity
 * callbacks and from its own Refresh button, and Back swaps this container for the home dashboard.
 */
package com.velvoro.fragment.dutrentrymodule;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.MainActivity;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.fragment.HomeDashboardFragment;
import com.velvoro.model.ActivityDetails;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

/**
 * Acts as its own tab listener, connectivity listener and receiver for data sent by MainActivity.
 */
public class DutrEntryContainerFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener, TabLayout.OnTabSelectedListener, MainActivity.FragmentDataSender {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private EntryPagerAdapter myPagerAdapter;
    /**
     * srNum and courtCode are filled only on an "update" launch and cnrNum only on a
     * "singleWindowRegistration" launch; getItem tests them for null to decide how page 0 is
     * built.
     */
    private String srNum, courtCode, displayFragmentAccordingToString, cnrNum, statusToOpenFragmentAfterEntry;
    private Bundle bundleToOpenAfterEntry;
    private Bundle bunData;
    private int activityType, rowSeq;
    private ActivityDetails activityDetails;
    private String eprocId;
    /**
     * Shared by updateConnectionDialog and onConnectivityChanged, so each can dismiss the dialog
     * the other showed.
     */
    private AlertDialog noInternetDialog;

    /**
     * Runs from the dialog's Refresh button: when the network is still down it builds and shows a
     * new dialog, otherwise it dismisses the last one stored.
     */
    private void updateConnectionDialog() {
        if (!ConnectivityReceiver.isNetworkAvailable()) {
            noInternetDialog = createNoInternetDialog();
            noInternetDialog.show();
        } else if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
    }

    private void showFragment(Fragment fragment) {
        // Uses the parent fragment manager, so the whole container, not a page inside the pager,
        // is replaced in ViewIds.frame.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.frame, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getActivity()!=null)
        {
            getActivity().setTitle("DUTR");
        }

        Bundle b;
        b = getArguments();
        if (b != null) {


            // The arguments must carry a "from" string, since its value is compared here with no
            // null check.
            if (b.getString("from").equalsIgnoreCase("update")) {
                srNum = b.getString("srNum");
                courtCode = b.getString("courtCode");
                activityDetails = b.getParcelable("activityDetailsObject");
                // A value of zero or less is ignored, leaving activityType at its default of 0.
                if (b.getInt("activityType") > 0) {
                    activityType = b.getInt("activityType");
                }
            } else if (b.getString("from").equalsIgnoreCase("singleWindowRegistration")) {
                cnrNum = b.getString("cnrNum");
                // rowSeq and activityType are copied as given, with no positive check on this
                // path.
                rowSeq = b.getInt("rowSeq");
                activityType = b.getInt("activityType");
            }
            // The whole bundle is kept so onCreateView can choose the opening tab and label from "from".
            bundleToOpenAfterEntry = b;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_dutrentry_and_todays_activity, container, false);

        tabLayout = view.findViewById(ViewIds.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("New"));
        tabLayout.addTab(tabLayout.newTab().setText("Today's"));

        // Tab-to-page syncing goes through onTabSelected, and page-to-tab syncing through the
        // listener added below, so either control moves the other.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.addOnTabSelectedListener(this);
        viewPager = view.findViewById(ViewIds.viewPager);

        myPagerAdapter = new EntryPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        // ViewPager treats limits below 1 as 1, so the neighbouring page is still created and
        // kept.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(myPagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Matching here is case-sensitive, unlike onCreate. A "from" differing only in case falls to the
        // default and opens page 1.
        if (bundleToOpenAfterEntry != null && bundleToOpenAfterEntry.getString("from").equals("entry")) {
            // For example, "from" = "entry" opens on page 1, today's activity, while the first tab
            // keeps the label "New".
            viewPager.setCurrentItem(1);
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            Objects.requireNonNull(tab).setText("New");
        } else if (bundleToOpenAfterEntry != null && bundleToOpenAfterEntry.getString("from").equals("deleteCase")) {
            viewPager.setCurrentItem(1);
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            Objects.requireNonNull(tab).setText("New");
        } else if (bundleToOpenAfterEntry != null && bundleToOpenAfterEntry.getString("from").equals("update")) {
            // An update launch opens on the entry page, relabelled "Update", where getItem builds
            // a DutrEntryFragment from srNum.
            viewPager.setCurrentItem(0);
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            Objects.requireNonNull(tab).setText("Update");
        } else if (bundleToOpenAfterEntry != null && bundleToOpenAfterEntry.getString("from").equals("singleWindowRegistration")) {
            viewPager.setCurrentItem(0);
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            Objects.requireNonNull(tab).setText("Activity");
        } else {
            // Also reached when there are no arguments at all, so a plain launch opens on today's
            // activity.
            viewPager.setCurrentItem(1);
        }
        return view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moving the pager here also fires the page-change listener, which selects this same tab.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onConnectivityChanged(boolean isNetworkAvailable) {
        if (!isNetworkAvailable) {
            // A new dialog is built only when none is showing, so repeated offline events do not
            // stack dialogs.
            if (noInternetDialog == null || !noInternetDialog.isShowing()) {
                noInternetDialog = createNoInternetDialog();
                noInternetDialog.show();
            }
        } else if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackKeyPressed() {
        // Back leaves the pager entirely and returns to the home dashboard through showFragment.
        showFragment(new HomeDashboardFragment());
    }

    /**
     * As a FragmentStatePagerAdapter it keeps only saved state for pages that leave the pager, so
     * a page's fragment may be built more than once by getItem.
     */
    private class EntryPagerAdapter extends FragmentStatePagerAdapter {
        public EntryPagerAdapter(FragmentManager fragmentManager, int NumOfTabs) {
            super(fragmentManager);
        }

        // Destroyed pages are removed from the fragment manager
        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            super.destroyItem(collection, position, view);
        }

        @Override
        public Fragment getItem(int position) {
            // For page 0, a label sent through sendDataToFragment takes precedence over srNum and
            // cnrNum; for example, after sendDataToFragment("Save DUTR Fragment", data) page 0
            // becomes a WitnessEntryFragment with data as its arguments.
            switch (position) {
                case 0:

                    // The label comparisons ignore case, unlike the "from" checks in onCreateView.
                    if (displayFragmentAccordingToString != null && displayFragmentAccordingToString.equalsIgnoreCase("Verify Case-Info")) {
                        Fragment fragment = new CnrEntryFragment();
                        fragment.setArguments(bunData);
                        return fragment;
						
                    } else if (displayFragmentAccordingToString != null && displayFragmentAccordingToString.equalsIgnoreCase("back_Choose_Activity")) {
                        Fragment fragment = new DutrEntryFragment();
                        fragment.setArguments(bunData);
                        return fragment;
						
                    } else if (displayFragmentAccordingToString != null && displayFragmentAccordingToString.equalsIgnoreCase("Save DUTR Fragment")) {
                        Fragment fragment = new WitnessEntryFragment();
                        fragment.setArguments(bunData);
                        return fragment;
						
                    } else if (srNum != null) {
                        // The container's own arguments Bundle is changed in place and handed to
                        // the child, so every key written below also appears in this fragment's
                        // arguments.
                        Bundle b = getArguments();
                        Fragment fragment = new DutrEntryFragment();
                        if (b != null) {
                            b.putString("srNum", srNum);
                            b.putString("courtCode", courtCode);
                            // Only a positive activityType is passed on, matching the guard in onCreate.
                            if (activityType > 0) {
                                b.putInt("activityType", activityType);
                            }
                            // Each of the following lines writes a key back with the value it
                            // already holds; for the int keys an absent entry reads as 0 and is
                            // then stored as 0.
                            b.putString("courtCode", b.getString("courtCode"));
                            b.putString("reg_cnr", b.getString("reg_cnr"));
                            b.putString("other_num", b.getString("other_num"));
                            b.putString("fir_no", b.getString("fir_no"));
                            b.putString("ref_num", b.getString("ref_num"));
                            b.putString("numberofAccused", b.getString("numberofAccused"));
                            b.putString("noOfAccusedDisCharge", b.getString("noOfAccusedDisCharge"));
                            b.putString("noOfaAccusedChargeFrame", b.getString("noOfaAccusedChargeFrame"));
                            b.putString("chargeSheetStage", b.getString("chargeSheetStage"));
                            b.putString("fir_year", b.getString("fir_year"));
                            b.putString("psType", b.getString("psType"));
                            b.putString("act_sec", b.getString("act_sec"));
                            b.putString("remarks", b.getString("remarks"));
                            b.putString("sub_activity_name", b.getString("sub_activity_name"));
                            b.putString("eprocid", b.getString("eprocid"));
                            b.putString("ps_code", b.getString("ps_code"));
                            b.putString("districtCode", b.getString("districtCode"));
                            b.putString("case_type_id", b.getString("case_type_id"));
                            b.putInt("sub_act_code", b.getInt("sub_act_code"));

                            b.putString("adjReqDate", b.getString("adjReqDate"));
                            b.putString("adjNextHearDate", b.getString("adjNextHearDate"));
                            b.putString("adjRemarks", b.getString("adjRemarks"));

                            b.putString("accussedName_lo_mis_other", b.getString("accussedName_lo_mis_other"));
                            b.putString("witnessName_lo_mis_other", b.getString("witnessName_lo_mis_other"));
                            b.putString("brieffacts_lo_mis_other", b.getString("brieffacts_lo_mis_other"));
                            b.putString("grounds_lo_mis_other", b.getString("grounds_lo_mis_other"));
                            b.putString("remarks_lo_mis_other", b.getString("remarks_lo_mis_other"));
                            b.putInt("distHeadId", b.getInt("distHeadId"));
                            b.putInt("caseStageId", b.getInt("caseStageId"));

                            fragment.setArguments(b);
                        }
                        return fragment;
                        
                    } else if (cnrNum != null) {
                        // As above, the container's arguments object itself is modified and passed
                        // on.
                        Bundle b = getArguments();
                        Fragment fragment = new DutrEntryFragment();
                        if (b != null) {
                            b.putString("cnrNum", cnrNum);
                            b.putInt("rowSeq", rowSeq);
                            b.putInt("activityType", activityType);
                            // "from" is set explicitly, so the child sees
                            // "singleWindowRegistration" whatever the incoming bundle held.
                            b.putString("from", "singleWindowRegistration");
                            fragment.setArguments(b);
                        }
                        return fragment;
                    } else {
                        // With no label and no launch data, the entry form starts without
                        // arguments.
                        return new DutrEntryFragment();
                    }

                // Page 1 is always a new TodaysActivityFragment with no arguments, and any other
                // position gets the same.
                case 1:
                    return new TodaysActivityFragment();
                default:
                    return new TodaysActivityFragment();
            }
        }

        @Override
        public int getCount() {
            // Fixed at 2 to match the two tabs added in onCreateView. The NumOfTabs argument is not used.
            return 2;
        }
    }

    public AlertDialog createNoInternetDialog() {
        // Built on the current context, so it must be called while the fragment is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        // Pressing the button closes this dialog, and updateConnectionDialog then shows a
        // replacement if the network is still missing.
        builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateConnectionDialog();
            }
        });
        AlertDialog alertDialog = builder.create();
        // Not cancelable, so Back or an outside touch cannot close it while offline.
        alertDialog.setCancelable(false);
        return alertDialog;
    }

    /**
     * Registers with MainActivity so it can call sendDataToFragment; under any other host activity
     * the cast fails and registration is skipped.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            ((MainActivity) activity).setSendValueToAnotherFragmentViewPager(this);
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void sendDataToFragment(String s, Bundle bundleWithdata) {
        // Both fields are stored before the adapter is replaced, because getItem reads them when page 0
        // is built again.
        this.displayFragmentAccordingToString = s;
        this.bunData = bundleWithdata;

        // tabLayout and viewPager are read here, so this must not run before onCreateView has set them.
        EntryPagerAdapter myPagerAdapter1 = new EntryPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(myPagerAdapter1);
    }
}
