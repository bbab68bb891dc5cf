/*
 * Fills a ListView with legal opinion requests and routes row taps back to the screen through two
 * callbacks. getView inflates a fresh row on each call and writes the request's id, district,
 * police station, case type and creation time. It wires the delete icon to OnDeleteListener, and
 * both the forward icon and the row container to OnCaseActionListener. Both listeners must be set
 * through their setters before the user can tap a row.
 */
package com.velvoro.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvoro.R;
import com.velvoro.model.LegalOpinionRequest;

import java.util.List;

public class LegalOpinionAdapter extends BaseAdapter {

    private Context mCtx;
    private List<LegalOpinionRequest> legalOpinionRequest;
    public OnDeleteListener deleteCase;
    public OnCaseActionListener onClickListener;
    public ActivityDetailsAdapter.RemarksClickListener clickForRemarks;

    /**
     * Receives the eproc id of the row whose delete icon was tapped.
     */
    public interface OnDeleteListener {
        void onDelete(String eProcId);
    }

    public void setDeleteCase(OnDeleteListener deleteCase) {
        this.deleteCase = deleteCase;
    }

    /**
     * Receives the eproc id and the request's legal opinion mode; the forward icon and a tap
     * anywhere on the row send the same pair.
     */
    public interface OnCaseActionListener {
        void onCaseAction(String eProcId,String mode);
    }

    public void setOnClickListener(OnCaseActionListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public LegalOpinionAdapter(List<LegalOpinionRequest> legalOpinionRequest, Context mCtx) {
        this.legalOpinionRequest = legalOpinionRequest;
        this.mCtx = mCtx;
    }

    @Override
    public int getCount() {
        return legalOpinionRequest.size();
    }

    @Override
    public Object getItem(int i) {
        return legalOpinionRequest.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * A new row is inflated on every call; convertView is not reused.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

//Getting layout inflater object
        LayoutInflater inflater = LayoutInflater.from(mCtx);

        //Creating a list_item
        View row = inflater.inflate(R.layout.item_manual_case_draft, null, true);

        // The row was inflated with a null root, so the attach flag had no effect and the layout's
        // own root view is what gets returned.
        TextView index_num = (TextView) row.findViewById(R.id.index_num);
        TextView eproc_id = (TextView) row.findViewById(R.id.eproc_id);
        TextView district = (TextView) row.findViewById(R.id.district);
        TextView ps = (TextView) row.findViewById(R.id.ps);
        TextView casetype = (TextView) row.findViewById(R.id.casetype);
        TextView date_time = (TextView) row.findViewById(R.id.date_time);
        ImageView delete = (ImageView) row.findViewById(R.id.delete);
        ImageView forward = (ImageView) row.findViewById(R.id.forward);
        RelativeLayout top_lyt = row.findViewById(R.id.top_lyt);


        // The index is one-based: the first item shows "1", the tenth shows "10".
        index_num.setText(String.valueOf(i+1));
        eproc_id.setText(legalOpinionRequest.get(i).getEprocid());
        district.setText(legalOpinionRequest.get(i).getDistrictDesc());
        ps.setText(legalOpinionRequest.get(i).getPsDesc());
        casetype.setText(legalOpinionRequest.get(i).getCaseTypeDesc());
        date_time.setText(legalOpinionRequest.get(i).getRecordCreatedon());

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteCase is called without a null check, so a tap before setDeleteCase throws
                // NullPointerException.
                deleteCase.onDelete(legalOpinionRequest.get(i).getEprocid());
            }
        });
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same rule applies to onClickListener, which must be set through
                // setOnClickListener first.
                onClickListener.onCaseAction(legalOpinionRequest.get(i).getEprocid(),legalOpinionRequest.get(i).getLegal_opin_mode());
            }
        });
        top_lyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again by index i at tap time, so the callback reflects the
                // list's contents at that moment.
                onClickListener.onCaseAction(legalOpinionRequest.get(i).getEprocid(), legalOpinionRequest.get(i).getLegal_opin_mode());
            }
        });


        return row;
    }




}
