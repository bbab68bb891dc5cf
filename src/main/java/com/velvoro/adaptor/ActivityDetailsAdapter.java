/*
 * Supplies one list row per activity record. Each getView call inflates a fresh row, fills it from
 * the record at that position and wires two taps: the top area reports the record and its serial
 * number to the name listener, and the edit icon reports the record to the edit listener.
 * Listeners come from the public fields or the setters and are read only when a tap happens, so
 * they must be set before the user taps. Missing or blank text values leave the inflated row's own
 * text in place.
 */
package com.velvoro.adaptor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvoro.LayoutRes;
import com.velvoro.R;
import com.velvoro.model.ActivityDetails;

import java.util.List;

public class ActivityDetailsAdapter extends BaseAdapter {
    /**
     * Holds the caller's list itself, not a copy, and is read by position on every call.
     */
    private List<ActivityDetails> activityDetails;
    private Context mCtx;
    public ActivityClickListener onClickListener;
    public RemarksClickListener clickForRemarks;
    public NameClickListener clickForName;
    /**
     * Applied in getView to every row: the edit icon is shown when true and GONE when false.
     */
    private boolean showEdit;

    public interface ActivityClickListener {
        public void onEditClick(ActivityDetails activityDetails);

    }

    public interface NameClickListener {
        /**
         * Receives the record and its serial number, both read from the list at the moment of the
         * tap.
         */
        public void onNameClick(ActivityDetails activityDetails, String SrNo);

    }

    public interface RemarksClickListener {

    }
    public void setClickForName(NameClickListener clickForName) {
        this.clickForName = clickForName;
    }
    public void setClickForRemarks(RemarksClickListener clickForRemarks) {
        this.clickForRemarks = clickForRemarks;
    }

    public void setOnClickListener2(ActivityClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Items are read as ActivityDetails, so an element of any other type fails when its row is
     * drawn.
     */
    public ActivityDetailsAdapter(List activityDetails, Context mCtx,boolean showEdit, int i) {
        this.activityDetails = activityDetails;
        this.mCtx = mCtx;
        this.showEdit = showEdit;
    }

    public int getCount() {
        return activityDetails.size();
    }

    public Object getItem(int position) {
        return activityDetails.get(position);
    }

    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes if it moves in the list.
        return position;
    }

    @SuppressLint("InflateParams")
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // A new row is inflated on every call and the view passed in is not reused, so no text or
        // visibility carries over from another record. With a null root the inflated layout itself
        // is returned.
        view = inflater.inflate(LayoutRes.cases_list_item, null, true);


        TextView sr_num = (TextView) view.findViewById(R.id.sr_num);
        ImageView editCase = (ImageView) view.findViewById(R.id.edit_case);
        TextView court_name = (TextView) view.findViewById(R.id.court_name);
        TextView remarks_static = (TextView) view.findViewById(R.id.remarks_static);
        TextView activity_date = (TextView) view.findViewById(R.id.activity_date);
        TextView entrd_by = (TextView) view.findViewById(R.id.entrd_by);
        TextView act_section = (TextView) view.findViewById(R.id.act_section);
        TextView accused_name = (TextView) view.findViewById(R.id.view_accused_name);
        TextView index_num = (TextView) view.findViewById(R.id.index_num);
        TextView view_remarks = (TextView) view.findViewById(R.id.view_remarks);
        TextView accused_chargedFramed = (TextView) view.findViewById(R.id.accused_chargedframed);
        TextView accused_discharged = (TextView) view.findViewById(R.id.accused_discharged);
        TextView witness_name = (TextView) view.findViewById(R.id.witness_name_lo_mis_oth);
        TextView accused_name_details = (TextView) view.findViewById(R.id.accused_name_lo_mis_oth);
        LinearLayout charged_frame_lyt1 = (LinearLayout) view.findViewById(R.id.charged_frame_lyt1);
        LinearLayout charged_frame_lyt2 = (LinearLayout) view.findViewById(R.id.charged_frame_lyt2);
        LinearLayout witness_lyt1 = (LinearLayout) view.findViewById(R.id.witness_lyt1);
        LinearLayout witness_ex_lyt2 = (LinearLayout) view.findViewById(R.id.witness_ex_lyt2);
       LinearLayout lyt_leglop_mis_oth1 =  (LinearLayout) view.findViewById(R.id.lyt_leglop_mis_oth1);
        LinearLayout lyt_leglop_mis_oth2 = (LinearLayout) view.findViewById(R.id.lyt_leglop_mis_oth2);
        View view_lo = view.findViewById(R.id.view_lo);
        View view_chframed = view.findViewById(R.id.view_chframed);
        View view_witness = view.findViewById(R.id.view_witness);

        TextView witness_not_examined = (TextView) view.findViewById(R.id.witness_not_examined);
        TextView witness_examined = (TextView) view.findViewById(R.id.witness_examined);




        // Captured once for the edit tap, whereas the name tap reads the list again when it fires.
        final ActivityDetails test = activityDetails.get(position);

        RelativeLayout top_lyt = (RelativeLayout) view.findViewById(R.id.top_lyt);

        top_lyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list at tap time, so it reports whatever record occupies this position
                // then.
                clickForName.onNameClick(activityDetails.get(position),activityDetails.get(position).getSrNo());
            }
        });

        editCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onEditClick(test);
            }
        });

        // The row counter is 1-based: position 0 shows 1.
        index_num.setText(String.valueOf(position + 1));
    if (showEdit){
        editCase.setVisibility(View.VISIBLE);
    }else {
        editCase.setVisibility(View.GONE);
    }

    // Court name, serial number, act section and remarks are set only when non-blank after
    // trimming, so whitespace-only values keep the layout's text. The activity date is only
    // checked for null.
    if (activityDetails.get(position).getCourtName() != null && activityDetails.get(position).getCourtName().trim().length() > 0) {
        court_name.setText(activityDetails.get(position).getCourtName());
    }
    if (activityDetails.get(position).getActivityDate() != null ) {
        activity_date.setText(activityDetails.get(position).getActivityDate());
    }
    if (activityDetails.get(position).getSrNo() != null && activityDetails.get(position).getSrNo().trim().length() > 0) {
        sr_num.setText(activityDetails.get(position).getSrNo());
    }
    // Remarks win over reason: remarks of only spaces with reason "late" shows "late".
    if (activityDetails.get(position).getRemarks() != null && activityDetails.get(position).getRemarks().trim().length() > 0) {
        view_remarks.setText(activityDetails.get(position).getRemarks());
    } else if (activityDetails.get(position).getReason() != null && activityDetails.get(position).getReason().trim().length() > 0) {
        view_remarks.setText(activityDetails.get(position).getReason());
    }
    // Shows the FIR number with whichever year field is filled, testing getFiryear1 first. When
    // both year fields are set, neither branch runs and the text stays as inflated.
    if (activityDetails.get(position).getFiryear1() == null) {
        entrd_by.setText(activityDetails.get(position).getFirNo() + " / " + activityDetails.get(position).getFirYear());
    } else if (activityDetails.get(position).getFirYear() == null) {
        entrd_by.setText(activityDetails.get(position).getFirNo() + " / " + activityDetails.get(position).getFiryear1());
    }

    if (activityDetails.get(position).getActSection() != null && activityDetails.get(position).getActSection().trim().length() > 0) {
        act_section.setText(activityDetails.get(position).getActSection());
    }
    if (activityDetails.get(position).getCourtCaseNo() != null) {
        if (activityDetails.get(position).getCourtCaseNo().trim().length() > 0) {
        }
    }

    // Both branches hide the charge-framed rows and their divider; the count text is filled only
    // when a count exists.
    if (activityDetails.get(position).getNoOfaAccusedChargeFrame() !=null ){
        charged_frame_lyt1.setVisibility(View.GONE);
        charged_frame_lyt2.setVisibility(View.GONE);
        view_chframed.setVisibility(View.GONE);
        accused_chargedFramed.setText(activityDetails.get(position).getNoOfaAccusedChargeFrame());
    }else {
        charged_frame_lyt1.setVisibility(View.GONE);
        charged_frame_lyt2.setVisibility(View.GONE);
        view_chframed.setVisibility(View.GONE);
    }
    // The discharged count is set only when present; otherwise the layout's text remains.
    if (activityDetails.get(position).getNoOfAccusedDisCharge() !=null ){
            accused_discharged.setText(activityDetails.get(position).getNoOfAccusedDisCharge());
    }

    // As with charges, both branches hide the witness rows and divider, and the examined count is
    // set only when present.
    if (activityDetails.get(position).getWitnessExamined() !=null ){
        witness_ex_lyt2.setVisibility(View.GONE);
        witness_lyt1.setVisibility(View.GONE);
        view_witness.setVisibility(View.GONE);
        witness_examined.setText(activityDetails.get(position).getWitnessExamined());
    }else {
        witness_ex_lyt2.setVisibility(View.GONE);
        witness_lyt1.setVisibility(View.GONE);
        view_witness.setVisibility(View.GONE);
    }

    if (activityDetails.get(position).getWitnessNotExamined() !=null ){
        witness_not_examined.setText(activityDetails.get(position).getWitnessNotExamined());
    }

    // A positive district head value fills the witness and accused names; in either case their two
    // layouts are hidden.
    if (activityDetails.get(position).getDistHead() >0 ){
        witness_name.setText(activityDetails.get(position).getWitnessName());
        accused_name_details.setText(activityDetails.get(position).getAccussedName());
        lyt_leglop_mis_oth1.setVisibility(View.GONE);
        lyt_leglop_mis_oth2.setVisibility(View.GONE);
    }
    else {
        lyt_leglop_mis_oth1.setVisibility(View.GONE);
        lyt_leglop_mis_oth2.setVisibility(View.GONE);
    }


        return view;
    }
}
