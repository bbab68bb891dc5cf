/*
 * Shows registered cases in a RecyclerView, one row per case, and narrows them by a text search.
 * The list given to the constructor is the list shown on screen and is changed in place, while a
 * copy taken at construction is the full set that filtering and resetList draw from. addCases
 * appends to both lists. The filter takes a locked snapshot of the full set and matches the search
 * text case-insensitively across seven text fields. Each bound row forwards taps on the row and on
 * its case-number text to listeners given through the setters.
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

public class CaseHistoryAdapter extends RecyclerView.Adapter<CaseHistoryAdapter.CaseHistoryViewHolder> implements Filterable {

    private Context context;
    /**
     * The list shown on screen; it is the same object the caller passed in, so filtering and
     * resetList also change the caller's list.
     */
    private List<RegisteredCaseListModel> case_history;
    /**
     * Full set of cases, copied at construction and grown only by addCases; filter results and
     * resetList come from it, and it also serves as the lock shared by the filter's worker thread
     * and addCases.
     */
    private List<RegisteredCaseListModel> case_history_filtered;
    public OnCaseHistoryClickListener onClickListener;
    public OnCnrWindowOpenListener openCNRWindow;
    private String name, from;
    private boolean show;
    /**
     * Only stored by setSelectionListener; the SelectionListener interface declares no methods.
     */
    public SelectionListener sv;
    public CaseHistoryAdapter(Context context, List<RegisteredCaseListModel> case_history) {
        this.context = context;
        this.case_history = case_history;
        this.case_history_filtered = new ArrayList<>(case_history);
    }



    public interface OnCaseHistoryClickListener {
        void onItemClick2(RegisteredCaseListModel case_history, int position);
    }

    public void setOnCaseHistoryClickListener(OnCaseHistoryClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnCnrWindowOpenListener {
        void onCnrWindowRequested(RegisteredCaseListModel case_history, CourtCases courtCases, int position, boolean self_added, TextView cnr);
    }
    public interface SelectionListener{}
    public void setOpenCnrWindowListener(OnCnrWindowOpenListener openCNRWindow) {
        this.openCNRWindow = openCNRWindow;
    }

    public void setSelectionListener(SelectionListener sv)
    {
        this.sv=sv;
    }




    @Override
    public int getItemCount() {
        // Counts the shown, possibly filtered, list rather than the full set.
        return case_history.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public void onBindViewHolder(@NonNull final CaseHistoryViewHolder viewHolder, final int position) {
        bindCaseItem(viewHolder, position);
    }

    /**
     * Undoes any filter by refilling the shown list from the full set and redrawing every row.
     */
    public void resetList() {
        case_history.clear();
        case_history.addAll(case_history_filtered);
        notifyDataSetChanged();
    }



    /**
     * performFiltering runs on a background thread and publishResults on the main thread, as
     * android.widget.Filter arranges.
     */
    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = null;
            // Lowercasing both the key and each field makes the match case-insensitive, e.g. key
            // "abc" matches an act stored as "ABC Act".
            String key = constraint.toString().toLowerCase();
            List<RegisteredCaseListModel> filteredList = new ArrayList<>();
            if (case_history_filtered != null) {
                List<RegisteredCaseListModel> allCases;
                // Copies the full set under its lock so that addCases on the main thread cannot
                // change it while the loop below iterates.
                synchronized (case_history_filtered) {
                    allCases = new ArrayList<>(case_history_filtered);
                }
                // An empty search keeps every case.
                if (key.isEmpty()) {
                    filteredList.addAll(allCases);
                } else {
                    for (RegisteredCaseListModel registeredCaseListModel : allCases) {
                        // A case matches if any of act, section, petitioner, registration date,
                        // judge, case number or respondent contains the key; null fields are
                        // skipped, not matched.
                        if ((registeredCaseListModel.getActname() != null && registeredCaseListModel.getActname().toLowerCase().contains(key)) || (registeredCaseListModel.getSection() != null && registeredCaseListModel.getSection().toLowerCase().contains(key)) || (registeredCaseListModel.getPetioner() != null && registeredCaseListModel.getPetioner().toLowerCase().contains(key)) || (registeredCaseListModel.getDateofregistration() != null && registeredCaseListModel.getDateofregistration().toLowerCase().contains(key)) || (registeredCaseListModel.getJudgename() != null && registeredCaseListModel.getJudgename().toLowerCase().contains(key)) || (registeredCaseListModel.getCasenumber() != null && registeredCaseListModel.getCasenumber().toLowerCase().contains(key)) || (registeredCaseListModel.getRespondent() != null && registeredCaseListModel.getRespondent().toLowerCase().contains(key))) {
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
            // Refills the shown list in place, so the caller's list object is kept, then redraws.
            if (case_history != null && results.values != null) {
                case_history.clear();
                case_history.addAll((ArrayList) results.values);
                notifyDataSetChanged();
            }
        }
    };

    public void addCases(List<RegisteredCaseListModel> registeredCaseListModels) {
        // Each case goes into both the shown and the full list, so a later filter or resetList
        // still includes it; a redraw is requested once per added case.
        for (RegisteredCaseListModel cases : registeredCaseListModels) {
            case_history.add(cases);
            synchronized (case_history_filtered) {
                case_history_filtered.add(cases);
            }
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public CaseHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cse_history_in_case_registration, parent, false);

        return new CaseHistoryViewHolder(itemView);
    }

    /**
     * Looks up each view once, when the row is created, so binding only sets text and listeners.
     */
    class CaseHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView sr_num, reg_date;
        TextView crt_no_judge, nextHearingDate, case_type;
        TextView cnr_num, crt_desc, act, section, registered_on;
        TextView court_desc_stat, judge_name_stat;
        FrameLayout top_lyt;

        public CaseHistoryViewHolder(View itemView) {
            super(itemView);
            cnr_num = itemView.findViewById(R.id.cnr_num);
            nextHearingDate = itemView.findViewById(R.id.next_hearing_date);
            top_lyt = itemView.findViewById(R.id.top_lyt);
            reg_date = itemView.findViewById(R.id.reg_date);
            registered_on = itemView.findViewById(R.id.registered_on);
            case_type = itemView.findViewById(R.id.case_type);
            crt_no_judge = itemView.findViewById(R.id.crt_no_judge);
            crt_desc = itemView.findViewById(R.id.crt_desc);
            court_desc_stat = itemView.findViewById(R.id.court_desc_stat);
            judge_name_stat = itemView.findViewById(R.id.judge_name_stat);
            sr_num = itemView.findViewById(R.id.sr_num);
            section = itemView.findViewById(R.id.section);
            act = itemView.findViewById(R.id.act);
            // Underlining is set at creation because it does not depend on the case and stays in
            // place when the row is recycled.
            cnr_num.setPaintFlags(cnr_num.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    /**
     * Fills one row from the shown list at the given position, setting each field it uses on every
     * bind, with fallbacks for missing values.
     */
    public void bindCaseItem(CaseHistoryViewHolder viewHolder, int position) {

        final RegisteredCaseListModel case_hisy = case_history.get(position);

        // Joins registration number and date with a slash, e.g. "45" and "x" give "45/x".
        viewHolder.reg_date.setText(case_hisy.getRegistrationnumber() + "/" + case_hisy.getDateofregistration());

        // With no creator the view shows the layout's "-", so a recycled row shows nothing from
        // another case.
        if (case_hisy.getCreated_by() != null)
            viewHolder.registered_on.setText(case_hisy.getCreated_by());
        else
            viewHolder.registered_on.setText("-");

        viewHolder.crt_no_judge.setText(case_hisy.getJudgename());
        viewHolder.cnr_num.setText(case_hisy.getCasenumber());

        viewHolder.case_type.setText(case_hisy.getCasetype());
        String act_name = case_hisy.getActname();
        if (act_name == null) {
            act_name = "N/A";
        }
        String sec = case_hisy.getSection();
        if (sec == null) {
            sec = "N/A";
        }
        // Act and section fall back to N/A separately, e.g. no act with section "302" shows "N/A,
        // 302".
        viewHolder.act.setText(act_name + ", " + sec);

        String petioner = "N/A", respondent = "N/A";
        if (case_hisy.getPetioner() != null) {
            petioner = case_hisy.getPetioner();
        }
        if (case_hisy.getRespondent() != null) {
            respondent = case_hisy.getRespondent();
        }
        // Petitioner and respondent each default to N/A, e.g. only petitioner "A" gives "A VS
        // N/A".
        String petitioner_respondance = petioner + " VS " + respondent;
        viewHolder.crt_desc.setText(petitioner_respondance);

        // The serial is the 1-based position in the shown list, so rows renumber after filtering.
        viewHolder.sr_num.setText((position + 1) + "");

        // The handler keeps the case and position from bind time; onClickListener must be set
        // before a tap, since it is called without a null check.
        viewHolder.top_lyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onItemClick2(case_hisy, position);
            }
        });

        viewHolder.cnr_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes no CourtCases, false for the self-added flag, and the tapped case-number
                // view.
                openCNRWindow.onCnrWindowRequested(case_hisy, null, position, false, viewHolder.cnr_num);
            }
        });

    }
}
