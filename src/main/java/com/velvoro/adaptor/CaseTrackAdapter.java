/*
 * Shows case-tracking entries in a RecyclerView and opens a full-screen details dialog when a row
 * is tapped. onCreateViewHolder inflates a row and marks its holder non-recyclable.
 * onBindViewHolder passes it to bindTrack, which fills marked-by, marked-to, date, official
 * remarks, brief facts and an attachments note from the entry at that position, and installs the
 * tap handler. showCommunicationsDialog builds a new dialog per tap with the entry's details and a
 * DocsAdapter list of its documents; only its two close controls dismiss it.
 */
package com.velvoro.adaptor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoro.LayoutRes;
import com.velvoro.R;
import com.velvoro.model.CaseTrack;
import com.velvoro.model.Docs;

import java.util.List;

public class CaseTrackAdapter extends RecyclerView.Adapter {
    /**
     * Read by position for both rows and dialog; it must hold CaseTrack objects, which the dialog
     * casts explicitly.
     */
    private List<CaseTrack> caseTrack;
    private List<Docs> docs;
    public ActivityDetailsAdapter.ActivityClickListener onClickListener;
    public ActivityDetailsAdapter.RemarksClickListener clickForRemarks;
    public ActivityDetailsAdapter.NameClickListener clickForName;
    public RowClickListener clickListenerRowSeq;
    private DocsAdapter recyclerViewAdaptor;
    private Context mCtx;
    private Dialog updateDialog;
    private boolean flag;
    public View itemView;
    RecyclerView recyclerView;


    public interface RowClickListener {

    }

    public CaseTrackAdapter(List caseTrack, List docs, Context mCtx, boolean flag) {
        this.caseTrack = caseTrack;
        this.mCtx = mCtx;
        this.flag = flag;
        this.docs = docs;
        notifyDataSetChanged();
    }


    /**
     * Caches three views of a row; bindTrack looks up the remaining views itself on each bind.
     */
    public class CaseTrackViewHolder extends RecyclerView.ViewHolder {
        public TextView file_name;
        public ImageView attach_name;
        public LinearLayout top_lyt;


        public CaseTrackViewHolder(View view) {
            super(view);
            file_name = (TextView) view.findViewById(R.id.file_name);
            attach_name = (ImageView) view.findViewById(R.id.attach_name);
            top_lyt = (LinearLayout) view.findViewById(R.id.top_lyt);

        }
    }


    @Override
    public int getItemCount() {
        return caseTrack.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTrack((CaseTrackViewHolder) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindTrack(CaseTrackViewHolder holder, int position) {
        // bind into the row of this holder, not the last inflated one
        View itemView = holder.itemView;
        TextView briefFacts = (TextView) itemView.findViewById(R.id.brief_facts);
        TextView remarks = (TextView) itemView.findViewById(R.id.remarks);
        TextView noAttachments = (TextView) itemView.findViewById(R.id.no_attch);
        TextView dated = (TextView) itemView.findViewById(R.id.dated);
        TextView fromTo = (TextView) itemView.findViewById(R.id.from_to);
        TextView to=(TextView) itemView.findViewById(R.id.to);
        TextView srNum = (TextView) itemView.findViewById(R.id.sr_num);


        LinearLayout topLayout = (LinearLayout) itemView.findViewById(R.id.card_view_layt);

        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the row view's context, for the position captured when
                // this row was bound.
                showCommunicationsDialog(dated.getContext(), position, caseTrack);
            }
        });
        // 1-based serial followed by a dot: position 0 shows "1.".
        srNum.setText(String.valueOf(position + 1) + ".");
        // The no-attachments note is visible when the entry's docs list is null or empty, and
        // hidden otherwise.
        if (caseTrack.get(position).getDocs() != null && caseTrack.get(position).getDocs().size()>0) {
            noAttachments.setVisibility(View.GONE);
        }
        else {
            noAttachments.setVisibility(View.VISIBLE);
        }


        CaseTrack track = caseTrack.get(position);
        // A null reference and the literal text "null" both count as missing and show "Not
        // Available"; markedTo follows the same rule.
        if (track.markedBy != null && !track.markedBy.equals("null")){
            fromTo.setText(track.markedBy);
        }
        else
            fromTo.setText("Not Available");

        if (track.markedTo != null && !track.markedTo.equals("null")) {
            to.setText((track.markedTo));
        } else {
            to.setText("Not Available");
        }
        // The date is set as it is, with no missing-value check.
        dated.setText(track.enteredon);
        // The row's remarks line shows the official remarks. Only null or exactly empty text falls
        // back to "Not Available", so whitespace is shown as it is.
        if (track.offremarks != null && !track.offremarks.equals("")) {
            remarks.setText(track.offremarks);
        } else {
            remarks.setText("Not Available");
        }

        if (track.briefFacts != null && !track.briefFacts.equals("")) {
            briefFacts.setText(track.briefFacts);
        }
        else {
            briefFacts.setText("Not Available");
        }

    }

    @Override
    public CaseTrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each newly inflated row is also kept in the public itemView field, so that field holds
        // the most recent one.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.track_case_layout_other, parent, false);
        CaseTrackViewHolder viewHolder = new CaseTrackViewHolder(itemView);
        // A non-recyclable holder is not returned to the recycle pool, so its views are not handed
        // to another position.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }


    @SuppressLint("InflateParams")
    public void showCommunicationsDialog(Context context, final int position, List caseTrack) {
        // Each tap replaces updateDialog. The close handlers dismiss the dialog they were built
        // with.
        updateDialog = new Dialog(context);
        final Dialog shownDialog = updateDialog;
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        // Copies the window's current attributes; the copy is written back to the window before
        // the content is set and again after show().
        wmlp.copyFrom(updateDialog.getWindow().getAttributes());
        Window dialogWindow = updateDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogWindow.setAttributes(wmlp);
        // Back presses and outside touches do not close the dialog; only the two close controls
        // wired below do.
        updateDialog.setCancelable(false);
        updateDialog.setContentView(LayoutRes.dialog_communications);
        CaseTrack track;
        // The raw list is cast per entry, so a non-CaseTrack item fails here.
        track = (CaseTrack) caseTrack.get(position);

        TextView briefFacts = (TextView) updateDialog.findViewById(R.id.brief_facts);
        TextView remarks = (TextView) updateDialog.findViewById(R.id.remarks);
        TextView offRemarks = (TextView) updateDialog.findViewById(R.id.off_remarks);
        ImageView closeDialog = (ImageView) updateDialog.findViewById(R.id.close);
        TextView date = (TextView) updateDialog.findViewById(R.id.dated);
        TextView noAttachment = (TextView) updateDialog.findViewById(R.id.no_attch);

        TextView closeDialogBottom = (TextView) updateDialog.findViewById(R.id.close_bottom);

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shownDialog.dismiss();
            }
        });
        closeDialogBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shownDialog.dismiss();
            }
        });


        RecyclerView recyclerView = (RecyclerView) updateDialog.findViewById(R.id.recycler_vi);
        // The adapter receives the entry's docs list directly; the check below hides the list when
        // that docs list is null or empty.
        DocsAdapter adapter = new DocsAdapter(((CaseTrack) caseTrack.get(position)).getDocs(), mCtx);
        LinearLayoutManager llm = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);

        if (((CaseTrack) caseTrack.get(position)).getDocs() != null && ((CaseTrack) caseTrack.get(position)).getDocs().size() > 0) {
            noAttachment.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noAttachment.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Unlike the row, the dialog shows both official remarks and remarks, each falling back to
        // "Not Available" when null or exactly empty.
        if (track.offremarks != null && !track.offremarks.equals("")) {
            offRemarks.setText(track.offremarks);
        } else {
            offRemarks.setText("Not Available");
        }

        if (track.remarks != null && ! track.remarks.equals("")) {
            remarks.setText(track.remarks);
        } else {
            remarks.setText("Not Available");
        }
        // Adds the underline flag to the date's existing paint flags, keeping the flags already
        // set.
        date.setPaintFlags(date.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        date.setText(track.enteredon);
        if (track.briefFacts != null && !track.briefFacts.equals("")) {
            briefFacts.setText(track.briefFacts);
        }
        else {
            briefFacts.setText("Not Available");
        }

        if (updateDialog != null) {
            updateDialog.show();
        }
        dialogWindow.setAttributes(wmlp);
    }

}
