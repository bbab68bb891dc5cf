/*
 * Shows up to five registered cases in a RecyclerView, using the same row layout as
 * CaseHistoryAdapter, and narrows them by a text search. The constructor's list is shown on screen
 * and is changed in place, while a copy made at construction is the full set that the filter draws
 * from. The search is case-sensitive and checks only the registration date and the registration
 * number. Taps on a row or on its case-number text go to listeners given through the setters.
 */
package com.velvoro.adaptor;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoro.R;
import com.velvoro.model.CourtCases;
import com.velvoro.model.RegisteredCaseListModel;

import java.util.ArrayList;
import java.util.List;

public class RegisteredCaseAdapter extends RecyclerView.Adapter<RegisteredCaseAdapter.RegisteredCaseViewHolder> implements Filterable {

    private Context context;
    /**
     * Shown list; it is the caller's own list object, emptied and refilled in place by the filter.
     */
    private List<RegisteredCaseListModel> case_history;
    /**
     * Full set copied at construction; nothing in this class adds to it, so filtering can only
     * narrow down the constructor's cases.
     */
    private List<RegisteredCaseListModel> case_history_filtered;
    public OnRegisteredCaseClickListener onClickListener;
    public OnCnrWindowRequestListener openCNRWindow;

    public RegisteredCaseAdapter(Context context, List<RegisteredCaseListModel> case_history) {
        this.context = context;
        this.case_history = case_history;
        this.case_history_filtered = new ArrayList<>(case_history);
    }

    public interface OnRegisteredCaseClickListener {
        void onItemClick3(RegisteredCaseListModel case_history, int position);
    }

    public void setOnRegisteredCaseClickListener(OnRegisteredCaseClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnCnrWindowRequestListener {
        void onCnrWindowRequested(RegisteredCaseListModel registeredCaseListModel, CourtCases courtCases, int position, boolean mySelf);
    }

    public void setOpenCnrWindowListener(OnCnrWindowRequestListener openCNRWindow) {
        this.openCNRWindow = openCNRWindow;
    }

    // Shows at most five cases
    @Override
    public int getItemCount() {
        // Sizes 0 to 4 are returned as they are; larger sizes give 5, e.g. 7 takes the size>5
        // branch, and exactly 5 falls through to the final return.
        if(case_history.isEmpty())
            return 0;
        else if(case_history.size()==1)
            return 1;
        else if(case_history.size()==2)
            return 2;
        else if(case_history.size()==3)
            return 3;
        else if(case_history.size()==4)
            return 4;
        else if(case_history.size()>5)
            return 5;

        return 5;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public void onBindViewHolder(@NonNull final RegisteredCaseViewHolder viewHolder, final int position) {
        bindCaseItem(viewHolder, position);
    }

    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = null;
            // The key is not lowercased, so "ab" does not match "AB".
            String key = constraint.toString();
            List<RegisteredCaseListModel> filteredList = new ArrayList<>();
            if (case_history_filtered != null) {
                if (key.isEmpty()) {
                    filteredList.addAll(case_history_filtered);
                } else {
                    for (RegisteredCaseListModel registeredCaseListModel : case_history_filtered) {
                        // Keeps a case when the key is a substring of its registration date or its
                        // registration number, e.g. key "45" keeps number "1452".
                        if (registeredCaseListModel.getDateofregistration().contains(key) || registeredCaseListModel.getRegistrationnumber().contains(key)) {
                            filteredList.add(registeredCaseListModel);
                        }
                    }
                }
                filterResults = new FilterResults();
                filterResults.values = filteredList;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Refills the shown list in place; getItemCount still limits the display to five rows.
            if (case_history != null && results.values != null) {
                case_history.clear();
                case_history.addAll((ArrayList) results.values);
                notifyDataSetChanged();
            }
        }
    };

    @NonNull
    @Override
    public RegisteredCaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cse_history_in_case_registration, parent, false);

        return new RegisteredCaseViewHolder(itemView);
    }

    /**
     * Looks up the views once per created row; the registration number goes into the view whose id
     * is registered_on.
     */
    class RegisteredCaseViewHolder extends RecyclerView.ViewHolder {
        TextView sr_num, reg_date;
        TextView crt_no_judge, nextHearingDate, case_type;
        TextView cnr_num, crt_desc, reg_num;
        TextView court_desc_stat, judge_name_stat;
        FrameLayout top_lyt;

        public RegisteredCaseViewHolder(View itemView) {
            super(itemView);
            sr_num = itemView.findViewById(R.id.sr_num);
            cnr_num = itemView.findViewById(R.id.cnr_num);
            nextHearingDate = itemView.findViewById(R.id.next_hearing_date);
            top_lyt = itemView.findViewById(R.id.top_lyt);
            reg_date = itemView.findViewById(R.id.reg_date);
            reg_num = itemView.findViewById(R.id.registered_on);
            case_type = itemView.findViewById(R.id.case_type);
            crt_no_judge = itemView.findViewById(R.id.crt_no_judge);
            crt_desc = itemView.findViewById(R.id.crt_desc);
            court_desc_stat = itemView.findViewById(R.id.court_desc_stat);
            judge_name_stat = itemView.findViewById(R.id.judge_name_stat);
            // Set once at creation, so the underline stays in place when the row is recycled.
            cnr_num.setPaintFlags(cnr_num.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    /**
     * Binds the fields without N/A fallbacks; crt_desc gets the court description rather than the
     * two parties.
     */
    public void bindCaseItem(RegisteredCaseViewHolder viewHolder, final int position) {

        final RegisteredCaseListModel case_hisy = case_history.get(position);
        viewHolder.reg_date.setText(case_hisy.getDateofregistration());
        viewHolder.reg_num.setText(case_hisy.getRegistrationnumber());
        viewHolder.crt_no_judge.setText(case_hisy.getJudgename());
        viewHolder.crt_desc.setText(case_hisy.getCourtdesc());
        viewHolder.cnr_num.setText(case_hisy.getCasenumber());
        viewHolder.case_type.setText(case_hisy.getCasetype());

        // 1-based serial, never above 5 because of getItemCount.
        viewHolder.sr_num.setText((position + 1) + "");

        viewHolder.top_lyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onClickListener must be set before a row is tapped, as it is called directly.
                onClickListener.onItemClick3(case_hisy, position);
            }
        });

        viewHolder.cnr_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes no CourtCases and false for the mySelf flag.
                openCNRWindow.onCnrWindowRequested(case_hisy, null, position, false);
            }
        });

    }
}
