/*
 * Shows a date range form with "from" and "to" fields and a calendar that fills the "to" field.
 * Clicking "to" shows the calendar and the apply button, and clicking "from" hides the calendar
 * again. Picking a day writes it into "to" as day-month-year. Apply passes both trimmed field
 * texts to the listener given through setDateSelectListener, and the close icon calls its close
 * method, so that listener must be set before either is clicked.
 */
package com.velvoro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

public class DateSelectFragment extends Fragment implements View.OnClickListener {

    private ImageView close;
    private EditText from, to;
    private CalendarView calendarView_to;
    private Calendar calendar;
    private Button apply;
    private int year, month, day;
    public DateSelectListener sendDateValue;

    private View.OnClickListener fromCalender = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the calendar is hidden here; the apply button keeps whatever visibility it
            // already had.
            calendarView_to.setVisibility(View.GONE);
        }
    };

    private View.OnClickListener toCalender = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            apply.setVisibility(View.VISIBLE);
            calendarView_to.setVisibility(View.VISIBLE);
        }
    };

    private View.OnClickListener close_LISTNER = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           sendDateValue.close();
        }
    };

    /**
     * Pads a day or month below 10 with a leading zero, so day 5 and month 3 are written as 05 and
     * 03, while the year is written as given.
     */
    private void setToDate(int day, int month, int year, boolean login) {
        String s_day, s_month;
        if (day <= 9)
            s_day = "0" + day;
        else
            s_day = String.valueOf(day);

        if (month <= 9)
            s_month = "0" + month;
        else
            s_month = String.valueOf(month);

        to.setText(s_day + "-" + s_month + "-" + year);
    }

    /**
     * The system needs this empty constructor to recreate the fragment.
     */
    public DateSelectFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_select_date, container, false);
        close = view.findViewById(ViewIds.close);
        from = ((TextInputLayout) view.findViewById(ViewIds.from)).getEditText();
        to = ((TextInputLayout) view.findViewById(ViewIds.to)).getEditText();
        calendarView_to = view.findViewById(ViewIds.calendarView_to);
        calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, 10);
        calendar.set(Calendar.DAY_OF_MONTH, 9);
        calendar.set(Calendar.YEAR, 2012);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.YEAR, 1);

        calendarView_to.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int y, int m, int d) {
                day = d;
                // CalendarView months start at 0, so one is added to get the month number, turning
                // 0 into 1.
                month = m + 1;
                year = y;
                setToDate(day, month, year, false);
            }
        });
        // Days after the current moment cannot be picked in the calendar.
        calendarView_to.setMaxDate(System.currentTimeMillis());
        from.setOnClickListener(fromCalender);
        apply = view.findViewById(ViewIds.apply);
        to.setOnClickListener(toCalender);
        close.setOnClickListener(close_LISTNER);
        apply.setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden again each time onResume runs. It reappears only when the "to" field is clicked.
        calendarView_to.setVisibility(View.GONE);
    }

    public void setDateSelectListener(DateSelectListener sendDateValue) {
        this.sendDateValue = sendDateValue;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.apply) {
            // Nothing is sent while getActivity() returns null. Both strings are trimmed and may be empty.
            if (getActivity() != null) {
                sendDateValue.onDatesSelected(from.getText().toString().trim(), to.getText().toString().trim());
            }
        }
    }

    /**
     * The host receives the two field texts in onDatesSelected, and close is called when the close
     * icon is clicked.
     */
    public interface DateSelectListener {
        void onDatesSelected(String from, String to);
        void close();
    }
}
