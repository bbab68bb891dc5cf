/*
 * Shows court case records in a RecyclerView, one row per CourtCases item. onCreateViewHolder
 * inflates the shared FIR/case row layout into a CaseViewHolder. onBindViewHolder passes that
 * holder to bindCase, which copies the item's fields into the row's text views. bindCase also
 * makes a tap on the row frame reach the listener set through setOpenCNRWindow. The list is kept
 * by reference, so the count and contents follow whatever list the caller passed in.
 */
package com.velvoro.adaptor;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoro.R;
import com.velvoro.model.CourtCases;
import com.velvoro.model.RegisteredCaseListModel;

import java.util.List;

public class CourtCasesAdapter extends RecyclerView.Adapter {

    private List<CourtCases> courtCases;
    private Context context;
    public CaseHistoryAdapter.OnCaseHistoryClickListener onClickListener;
    public OnViewCaseListener openCNRWindow;

    public CourtCasesAdapter(Context context, List<CourtCases> courtCases) {
        this.context = context;
        this.courtCases = courtCases;
    }

    @Override
    public int getItemCount() {
        return courtCases.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates CaseViewHolder instances.
        bindCase((CaseViewHolder) holder, position);
    }

    public void bindCase(CaseViewHolder holder, final int position) {

        final CourtCases finalCourts = courtCases.get(position);

        holder.fir_num.setText(finalCourts.getFirno());
        holder.fir_yr.setText(finalCourts.getFiryear());
        holder.ps.setText(finalCourts.getPolicestcodencname());
        holder.cnr_num_fr.setText(finalCourts.getCasenumber());
        holder.reg_num_fr.setText(finalCourts.getRegistrationnum());
        holder.party_name.setText(finalCourts.getPartyname());
        holder.reg_date_fr.setText(finalCourts.getRegistrationdate());
        holder.case_type_fr.setText(finalCourts.getCasecategory());
        holder.case_status.setText(finalCourts.getPendingdisposed());
        // The serial number is one-based, so the row at position 0 shows "1" and position 4 shows
        // "5".
        String srnum = String.valueOf(position+1);
        holder.sr_num.setText(srnum);

        // The listener is checked at tap time, not at bind time, so a listener set after the rows
        // are shown still receives taps.
        holder.top_lyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (openCNRWindow != null) {
                    // The first argument is always null here; this adapter supplies only the court
                    // case and the position captured when the row was bound.
                    openCNRWindow.onViewCase(null,finalCourts,position);
                }
            }
        });

    }

    @NonNull
    @Override
    public CaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_for_fir_and_case_typee_common, parent, false);
        return new CaseViewHolder(view);
    }

    class CaseViewHolder extends RecyclerView.ViewHolder{

        TextView fir_num,fir_yr,ps,sr_num,cnr_num_fr,reg_num_fr,party_name,reg_date_fr,case_type_fr,case_status,view_case;
        FrameLayout top_lyt;

        public CaseViewHolder(@NonNull View itemView) {
            super(itemView);

            // Views are looked up once per holder, and the underline set below is applied in the
            // constructor, so it stays on the CNR text across every rebind of a recycled holder.
            fir_num = itemView.findViewById(R.id.fir_num);
            fir_yr = itemView.findViewById(R.id.fir_yr);
            ps = itemView.findViewById(R.id.ps);
            sr_num = itemView.findViewById(R.id.sr_num);
            cnr_num_fr = itemView.findViewById(R.id.cnr_num_fr);
            reg_num_fr = itemView.findViewById(R.id.reg_num_fr);
            party_name = itemView.findViewById(R.id.party_name);
            reg_date_fr = itemView.findViewById(R.id.reg_date_fr);
            case_type_fr = itemView.findViewById(R.id.case_type_fr);
            case_status = itemView.findViewById(R.id.case_status);
            view_case = itemView.findViewById(R.id.view_case);
            top_lyt = itemView.findViewById(R.id.top_lyt);

            // To underline the text
            cnr_num_fr.setPaintFlags(cnr_num_fr.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        }
    }

    /**
     * This is the only way to set the row-tap callback; passing null turns row taps into no-ops.
     */
    public void setOpenCNRWindow(OnViewCaseListener openCNRWindow) {
        this.openCNRWindow = openCNRWindow;
    }

    public interface OnViewCaseListener {
        void onViewCase(RegisteredCaseListModel registeredCasesDetails, CourtCases model, int pos);
    }
}
