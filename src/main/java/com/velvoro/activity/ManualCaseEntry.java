/*
 * Hosts a two-page pager for manual case entry, with page 0 as the entry form and page 1 as the
 * draft case list, and a tab strip kept in step with swipes. Shared preferences carry the
 * case-type filter between pages. onCreate clears the filter keys, and getItem drops "casetype"
 * whenever it builds a page. Each tab selection calls notifyDataSetChanged, which runs
 * getItemPosition, so a live draft page reloads its list for the stored case type over the last 30
 * days.
 */
package com.velvoro.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velvoro.R;
import com.velvoro.fragment.manualcaseentrymodule.DraftCaseListFragment;
import com.velvoro.fragment.manualcaseentrymodule.ManualCaseEntryFragment;
import com.velvoro.fragment.manualcaseentrymodule.ManualCaseFragment;
import com.velvoro.remote.AController;
import com.google.android.material.tabs.TabLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as listener and host for its fragments: ManualCaseFragment receives this activity through
 * setHost, and openDraftList switches the pager to the draft page.
 */
public class ManualCaseEntry extends AppCompatActivity implements ManualCaseFragment.OpenDraftListListener, TabLayout.OnTabSelectedListener, ManualCaseEntryFragment.ForwardCaseDialogListener, ManualCaseFragment.FragmentHostInterface {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView toolbar_title;
    private Toolbar toolbar;
    private SharedPreferences sharedPreferences;
    /**
     * Reassigned from sharedPreferences.edit() before each batch of removals, both here and inside
     * the adapter.
     */
    private SharedPreferences.Editor editor;
    private CasePagerAdapter myPagerAdapter;
    /**
     * Set by openDraftList and overwritten from preferences in getItemPosition; it is still null
     * when it is passed to the adapter in onCreate.
     */
    private String caseType;

    /**
     * Shifts today's date by offset days and formats it with the default locale. Calendar rolls
     * over months and years, so an offset of -1 on the first of a month gives the last day of the
     * previous month. getItemPosition calls it with "dd-MM-yyyy" and -30 to get the start of its
     * 30-day window.
     */
    public static String formatDateOffset(String format, int offset) {
        Calendar calendar = Calendar.getInstance();
        DateFormat sdf = new SimpleDateFormat(format);
        calendar.add(Calendar.DAY_OF_YEAR, offset);
        return sdf.format(new Date(calendar.getTimeInMillis()));
    }

    @Override
    public void openDraftList(String caseType, Object eprocId) {
        // The caseType stored after the page switch is not what getItemPosition() loads drafts by,
        // since getItemPosition() overwrites caseType from preferences.
        viewPager.setCurrentItem(1);
        this.caseType = caseType;
    }

    private class CasePagerAdapter extends FragmentStatePagerAdapter {
        public CasePagerAdapter(FragmentManager fm, int NumOfTabs, String caseType) {
            super(fm);
        }

        /**
         * Every branch removes "casetype" before returning, so getItemPosition() sees that key only if it is
         * written after the page was created. Positions other than 0 and 1 get a case entry page.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    ManualCaseFragment manualCaseFragment = new ManualCaseFragment();
                    manualCaseFragment.setHost(ManualCaseEntry.this);
                    editor = sharedPreferences.edit();
                    editor.remove("casetype");
                    editor.apply();
                    return manualCaseFragment;

                case 1:
                    DraftCaseListFragment draftCaseListFragment = new DraftCaseListFragment();
                    editor = sharedPreferences.edit();
                    editor.remove("casetype");
                    editor.apply();
                    return draftCaseListFragment;
            }
            ManualCaseFragment manualCaseFragment = new ManualCaseFragment();
            manualCaseFragment.setHost(ManualCaseEntry.this);
            editor = sharedPreferences.edit();
            editor.remove("casetype");
            editor.apply();
            return manualCaseFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        /**
         * ViewPager calls this for each live page on notifyDataSetChanged, and here it serves as a
         * refresh hook. For the draft page it reloads drafts for the stored case type, or for
         * "legal" when the key is absent, from 30 days before today to today. Returning the super
         * value (POSITION_UNCHANGED) keeps the existing page instead of rebuilding it.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            if (object instanceof DraftCaseListFragment) {
                caseType = sharedPreferences.getString("casetype", null);
                if (caseType != null) {
                    ((DraftCaseListFragment) object).loadDraftCases(caseType, "1", null, null, ManualCaseEntry.formatDateOffset("dd-MM-yyyy", -30), new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()), 1);

                } else {
                    ((DraftCaseListFragment) object).loadDraftCases("legal", "1", null, null, ManualCaseEntry.formatDateOffset("dd-MM-yyyy", -30), new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()), 1);
                }
            }
            return super.getItemPosition(object);
        }

        /**
         * Because super is not called, each built fragment stays attached to the FragmentManager
         * with its state when it scrolls away.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_case_entry);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Must be set before the adapter is attached, since getItem and getItemPosition both read
        // it.
        sharedPreferences = getSharedPreferences(AController.getInstance().getSp(), Context.MODE_PRIVATE);
        toolbar = findViewById(R.id.toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        tabLayout.addTab(tabLayout.newTab().setText("Case Entry"));
        tabLayout.addTab(tabLayout.newTab().setText("Draft Case(s) List"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.addOnTabSelectedListener(this);

        myPagerAdapter = new CasePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), caseType);
        // ViewPager raises limits below 1 to its default of 1, so with two pages both stay loaded.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(myPagerAdapter);
        // Swiping selects the matching tab, which in turn fires onTabSelected and its refresh.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        toolbar_title.setText("Case Entry");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs on every creation, so filters left from an earlier visit do not carry into this
        // one.
        clearCaseFilterPrefs();
    }

    /**
     * Removes the eight list-filter keys in one batch. apply updates the in-memory preferences at
     * once and writes to disk in the background.
     */
    private void clearCaseFilterPrefs() {
        final String CASE_TYPE = "casetype";
        final String CASE_TYPE_API = "casetype_api";
        final String FROM_DATE = "from_date_list";
        final String TO_DATE = "to_date_list";
        final String DISTRICT = "district";
        final String POLICE_STATION = "ps";
        final String POLICE_STATION_CODE = "ps_code";
        final String DISTRICT_CODE = "district_code";
        /**manual case entry filter data stored in sharedPreferences**/
        editor = sharedPreferences.edit();
        editor.remove(CASE_TYPE);
        editor.remove(CASE_TYPE_API);
        editor.remove(FROM_DATE);
        editor.remove(TO_DATE);
        editor.remove(DISTRICT);
        editor.remove(POLICE_STATION);
        editor.remove(POLICE_STATION_CODE);
        editor.remove(DISTRICT_CODE);
        editor.apply();
    }


    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        // Makes ViewPager call getItemPosition on each live page, which is what reloads the draft
        // list after a tab change.
        myPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
