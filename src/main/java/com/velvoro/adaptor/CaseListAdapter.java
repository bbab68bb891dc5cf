/*
 * Supplies rows for an Android list view from one of five case lists, choosing both the row layout
 * and the data source by the mode string fixed at construction. getCount sizes the list from the
 * first non-empty list, getItem returns activity entries or 0, and getView inflates a fresh row
 * for each position and fills its text views from the list that matches the mode. Row taps and the
 * forward image call back into the ActivityClickListener and ForwardClickListener set through the
 * two setters, so those must be set before a row is tapped. The lists and mode are never
 * reassigned after construction, and the adapter holds the same list objects the caller passed in.
 */
package com.velvoro.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.model.CaseDisposalListModel;
import com.velvoro.model.ReceivedCaseListModel;
import com.velvoro.model.ReceivedSentModel;
import com.velvoro.model.RegisteredCaseListModel;
import com.velvoro.model.SentCaseListModel;

import java.util.List;

/**
 * A single list adapter that serves several case lists, switched by the string mode. "" and
 * "completed_cases" read activityDetails, "disposed_case" reads caseDisposalListModels, and
 * "registered_case", "sent_cases" and "received_cases" read their matching lists.
 */
public class CaseListAdapter extends BaseAdapter {

    /**
     * Backing data for the "" and "completed_cases" modes. It is checked first in getCount and
     * getItem, so when it is non-empty it decides the row count for every mode. The disposed_case
     * branch also reads it for the view-case tap.
     */
    private List<ReceivedSentModel> activityDetails;

    /**
     * Used only to obtain the LayoutInflater in getView.
     */
    private Context mCtx;
    public RemarksClickListener clickForRemarks;
    public NameClickListener clickForName;

    /**
     * Called by the forward image in "" mode, and by the forward image in sent_cases mode, where
     * that image is hidden. It stays null until setForwardingListener is called.
     */
    public ForwardClickListener clickListenerForwardingCase;
    /**
     * Receives every row tap and view-case tap that has a listener. It is invoked with no null
     * check, so it must be set through setItemClickListener before rows can be tapped.
     */
    public ActivityClickListener onClickListener;

    /**
     * Backing data for "disposed_case" rows. It is second in the getCount order, so it sets the
     * count only when activityDetails is null or empty.
     */
    private List<CaseDisposalListModel> caseDisposalListModels;
    /**
     * Backing data for "registered_case" rows. It is third in the getCount order.
     */
    private List<RegisteredCaseListModel> registeredCaseListModels;
    /**
     * Backing data for "sent_cases" rows. It is fourth in the getCount order, and the view-case
     * and forward taps read it again at click time.
     */
    private List<SentCaseListModel> sentCaseListModels;
    /**
     * Backing data for "received_cases" rows. It is last in the getCount order.
     */
    private List<ReceivedCaseListModel> receivedCaseListModels;

    /**
     * Selects the branch in getView and nothing else. getView calls equals on it, so it must be
     * non-null.
     */
    private String mode;

    /**
     * Keeps references to the caller's lists rather than copies, so a change to any of them shows
     * on the next getCount or getView call. Any list may be null, because getCount skips null
     * ones. For example, the disposed view can pass null for all lists except
     * caseDisposalListModel, with mode "disposed_case".
     */
    public CaseListAdapter(List<ReceivedSentModel> activityDetails, List<CaseDisposalListModel> caseDisposalListModel, List<RegisteredCaseListModel> registeredCaseListModels, List<SentCaseListModel> sentCaseListModels, List<ReceivedCaseListModel> receivedCaseListModels, Context mCtx, String mode) {
        this.activityDetails = activityDetails;
        this.caseDisposalListModels = caseDisposalListModel;
        this.registeredCaseListModels = registeredCaseListModels;
        this.sentCaseListModels = sentCaseListModels;
        this.receivedCaseListModels = receivedCaseListModels;
        this.mCtx = mCtx;
        this.mode = mode;
    }

    /**
     * Replaces any earlier forwarding listener. The click handlers read the field when tapped, so
     * rows already drawn also use the new listener.
     */
    public void setForwardingListener(ForwardClickListener listener) {
        this.clickListenerForwardingCase = listener;
    }

    /**
     * Like setForwardingListener, this takes effect for rows already on screen, because the
     * handlers read the field at click time.
     */
    public void setItemClickListener(ActivityClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Worked example: with activityDetails empty and caseDisposalListModels holding 3 items, the
     * first test fails, the second returns 3, and getView is called for positions 0, 1 and 2.
     */
    @Override
    public int getCount() {
        // The count comes from the first non-empty list in this fixed order, whatever mode
        // mode selects. So the list that matches the mode must be the first non-empty one, or
        // every list before it must be null or empty. Otherwise getView indexes a list whose size
        // differs from the count.
        if (activityDetails != null && activityDetails.size() > 0) {
            return activityDetails.size();
        } else if (caseDisposalListModels != null && caseDisposalListModels.size() > 0) {
            return caseDisposalListModels.size();
        } else if (registeredCaseListModels != null && registeredCaseListModels.size() > 0) {
            return registeredCaseListModels.size();
        } else if (sentCaseListModels != null && sentCaseListModels.size() > 0) {
            return sentCaseListModels.size();
        } else if (receivedCaseListModels != null && receivedCaseListModels.size() > 0) {
            return receivedCaseListModels.size();
        } else {
            return 0;
        }
    }

    /**
     * A non-empty activityDetails is returned from even when the mode reads a different list,
     * because the same fixed order as getCount decides the source.
     */
    @Override
    public Object getItem(int position) {
        // Only the activity list yields real items; every other case returns 0
        if (activityDetails != null && activityDetails.size() > 0) {
            // position is passed straight to get, so it must be below activityDetails.size().
            // Because getCount returns that size when this branch is taken, positions the list
            // view asks for stay in range.
            return activityDetails.get(position);
        } else if (caseDisposalListModels != null && caseDisposalListModels.size() > 0) {
            return 0;
        } else if (registeredCaseListModels != null && registeredCaseListModels.size() > 0) {
            return 0;
        } else if (sentCaseListModels != null && sentCaseListModels.size() > 0) {
            return 0;
        } else if (receivedCaseListModels != null && receivedCaseListModels.size() > 0) {
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * The id is just the row index. After the backing list changes, the same id may therefore
     * refer to a different case.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * convertView is never reused, so each call inflates a new row and looks up all its views
     * again. Each row also shows its 1-based position, so position 0 reads "1".
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // This stays null if mode matches none of the branches below.
        View rowView = null;

        // A new inflater is obtained from mCtx on each call.
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // mode must not be null, since equals is called on it. Only six values produce a row:
        // "", "completed_cases", "disposed_case", "registered_case", "sent_cases" and
        // "received_cases". Any other value leaves rowView null, and that null is what is
        // returned.
        if (mode.equals("")) {

            // With a null root, LayoutInflater ignores the attachToRoot flag and returns the
            // inflated layout's own root view. That root is what this method fills and returns.
            rowView = inflater.inflate(LayoutRes.recvd_sent_case_list_item, null, true);

            TextView nameOfDepartmentTo_iofficer = (TextView) rowView.findViewById(ViewIds.io_name);
            ImageView forward_case_img = (ImageView) rowView.findViewById(ViewIds.forward_case_img);
            TextView case_type = (TextView) rowView.findViewById(ViewIds.case_type);
            TextView eproc_numbr = (TextView) rowView.findViewById(ViewIds.eproc_id);
            TextView fir_num_date = (TextView) rowView.findViewById(ViewIds.fir_num);
            TextView ps = (TextView) rowView.findViewById(ViewIds.ps);
            TextView state = (TextView) rowView.findViewById(ViewIds.state);
            TextView judgement_compliance_status = (TextView) rowView.findViewById(ViewIds.from_officer);
            TextView time_rem = (TextView) rowView.findViewById(ViewIds.view_case);
            TextView status = (TextView) rowView.findViewById(ViewIds.index_num);
            FrameLayout der_lyt = (FrameLayout) rowView.findViewById(ViewIds.whole_item_lyut);

            // The entry is copied to a final local so the anonymous listener can capture it. A tap
            // then hands on the entry that was bound here, even if activityDetails changes later.
            final ReceivedSentModel activityDetailsOb = activityDetails.get(position);

            // This is the 1-based serial number. Position 4, for example, displays "5".
            status.setText(String.valueOf(position + 1));

            der_lyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // It fails with a NullPointerException if setItemClickListener was never
                    // called.
                    onClickListener.onItemClick(activityDetailsOb);
                }
            });

            forward_case_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The eproc id is trimmed before forwarding, so " A12 " is sent as "A12".
                    // getEprocid() must be non-null at tap time, or trim throws. Both values are
                    // read from activityDetails when tapped, not when the row was bound.
                    clickListenerForwardingCase.forward(activityDetails.get(position).getEprocid().trim(), activityDetails.get(position).getRowseq());
                }
            });

            if (activityDetails.get(position).getIoName() != null && activityDetails.get(position).getIoName().trim().length() > 0) {
                nameOfDepartmentTo_iofficer.setText(activityDetails.get(position).getNameOfDeptmaredto());
            }

            // Each optional field below is written only when its value is non-null and non-blank
            // after trim. A value of "   " therefore leaves the view with whatever text the layout
            // gives it.
            if (activityDetails.get(position).getCaseTypeDesc() != null && activityDetails.get(position).getCaseTypeDesc().trim().length() > 0) {
                case_type.setText(activityDetails.get(position).getCaseTypeDesc());
            }

            if (activityDetails.get(position).getEprocid() != null && activityDetails.get(position).getEprocid().trim().length() > 0) {
                eproc_numbr.setText(activityDetails.get(position).getEprocid());
            }

            // Both parts must be non-blank, or nothing is shown. FIR number "45" with date text
            // "x" displays as "45/x".
            if (activityDetails.get(position).getFir_num() != null && activityDetails.get(position).getFir_num().trim().length() > 0 && activityDetails.get(position).getFir_date() != null && activityDetails.get(position).getFir_date().trim().length() > 0) {
                fir_num_date.setText(activityDetails.get(position).getFir_num() + "/" + activityDetails.get(position).getFir_date());
            }

            if (activityDetails.get(position).getPs() != null && activityDetails.get(position).getPs().trim().length() > 0) {
                ps.setText(activityDetails.get(position).getPs());
            }

            if (activityDetails.get(position).getStateDesc() != null && activityDetails.get(position).getStateDesc().trim().length() > 0) {
                state.setText(activityDetails.get(position).getStateDesc());
            }

            if (activityDetails.get(position).getFromOfficer() != null && activityDetails.get(position).getFromOfficer().trim().length() > 0) {
                judgement_compliance_status.setText(activityDetails.get(position).getFromOfficer());
            }
        } else if (mode.equals("completed_cases")) {
            // Uses the same layout and view ids as the "" branch but relabels one field and hides
            // forwarding.
            rowView = inflater.inflate(LayoutRes.recvd_sent_case_list_item, null, true);

            TextView nameOfDepartmentTo_iofficer = (TextView) rowView.findViewById(ViewIds.io_name);
            ImageView forward_case_img = (ImageView) rowView.findViewById(ViewIds.forward_case_img);
            TextView case_type = (TextView) rowView.findViewById(ViewIds.case_type);
            TextView fir_tv = (TextView) rowView.findViewById(ViewIds.fir_tv);
            TextView eproc_numbr = (TextView) rowView.findViewById(ViewIds.eproc_id);
            TextView fir_num_date = (TextView) rowView.findViewById(ViewIds.fir_num);
            TextView ps = (TextView) rowView.findViewById(ViewIds.ps);
            TextView state = (TextView) rowView.findViewById(ViewIds.state);
            TextView judgement_compliance_status = (TextView) rowView.findViewById(ViewIds.from_officer);
            TextView time_rem = (TextView) rowView.findViewById(ViewIds.view_case);
            TextView status = (TextView) rowView.findViewById(ViewIds.index_num);
            FrameLayout parent_layout = (FrameLayout) rowView.findViewById(ViewIds.whole_item_lyut);

            // As in the "" branch, the entry is captured at bind time for the row-tap listener.
            final ReceivedSentModel activityDetailsOb = activityDetails.get(position);

            status.setText(String.valueOf(position + 1));

            parent_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onItemClick(activityDetailsOb);
                }
            });

            // The field labelled for FIR data is relabelled "District" here, and the fir_num view
            // below shows getDistrictDesc instead of the FIR number and date.
            fir_tv.setText("District");

            // The forward image is removed from the layout, and the listener below does nothing.
            // Tapping where the image would be has no effect in this mode.
            forward_case_img.setVisibility(View.GONE);

            forward_case_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            if (activityDetails.get(position).getIoName() != null && activityDetails.get(position).getIoName().trim().length() > 0) {
                nameOfDepartmentTo_iofficer.setText(activityDetails.get(position).getNameOfDeptmaredto());
            }

            if (activityDetails.get(position).getCaseTypeDesc() != null && activityDetails.get(position).getCaseTypeDesc().trim().length() > 0) {
                case_type.setText(activityDetails.get(position).getCaseTypeDesc());
            }

            if (activityDetails.get(position).getEprocid() != null && activityDetails.get(position).getEprocid().trim().length() > 0) {
                eproc_numbr.setText(activityDetails.get(position).getEprocid());
            }

            if (activityDetails.get(position).getDistrictDesc() != null && activityDetails.get(position).getDistrictDesc().trim().length() > 0) {
                fir_num_date.setText(activityDetails.get(position).getDistrictDesc());
            }

            if (activityDetails.get(position).getPs() != null && activityDetails.get(position).getPs().trim().length() > 0) {
                ps.setText(activityDetails.get(position).getPs());
            }

            if (activityDetails.get(position).getStateDesc() != null && activityDetails.get(position).getStateDesc().trim().length() > 0) {
                state.setText(activityDetails.get(position).getStateDesc());
            }

            if (activityDetails.get(position).getFromOfficer() != null && activityDetails.get(position).getFromOfficer().trim().length() > 0) {
                judgement_compliance_status.setText(activityDetails.get(position).getFromOfficer());
            }
        } else if (mode.equals("disposed_case")) {
            // Disposal rows take their text from caseDisposalListModels but their tap target from
            // activityDetails at the same position.
            rowView = inflater.inflate(LayoutRes.disposed_case_disposal_list_list, null, true);
            TextView caseRegNumber = (TextView) rowView.findViewById(ViewIds.case_reg_number);
            TextView epocNumber = (TextView) rowView.findViewById(ViewIds.eproc_id);
            TextView cnr = (TextView) rowView.findViewById(ViewIds.cnr);
            TextView case_reg_date = (TextView) rowView.findViewById(ViewIds.case_reg_date);
            TextView court_name = (TextView) rowView.findViewById(ViewIds.court_name);
            TextView disposal_type = (TextView) rowView.findViewById(ViewIds.disposal_type);
            TextView date_of_filling = (TextView) rowView.findViewById(ViewIds.date_of_filing);
            TextView status = (TextView) rowView.findViewById(ViewIds.index_num);
            TextView view_case = (TextView) rowView.findViewById(ViewIds.view_case);
            // The view-case tap gets a listener only when activityDetails is non-null. In that
            // case activityDetails must have more than position entries, or get throws while the
            // row is being built. When activityDetails is null, tapping view_case does nothing.
            if (activityDetails != null) {
                final ReceivedSentModel activityDetailsOb = activityDetails.get(position);

                view_case.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickListener.onItemClick(activityDetailsOb);
                    }
                });
            }

            // This sets the same 1-based serial number as the other modes.
            status.setText(String.valueOf(position + 1));

            // caseDisposalListModels must be non-null and longer than position. Here it is read
            // without the null check that getCount applies.
            if (caseDisposalListModels.get(position).getRegistrationnumber() != null && caseDisposalListModels.get(position).getRegistrationnumber().trim().length() > 0) {
                caseRegNumber.setText(caseDisposalListModels.get(position).getRegistrationnumber());
            }

            if (caseDisposalListModels.get(position).getEprocId() != null && caseDisposalListModels.get(position).getEprocId().trim().length() > 0) {
                epocNumber.setText(caseDisposalListModels.get(position).getEprocId());
            }

            if (caseDisposalListModels.get(position).getCasenumber() != null && caseDisposalListModels.get(position).getCasenumber().trim().length() > 0) {
                cnr.setText(caseDisposalListModels.get(position).getCasenumber());
            }

            if (caseDisposalListModels.get(position).getDateofregistration() != null && caseDisposalListModels.get(position).getDateofregistration().trim().length() > 0) {
                case_reg_date.setText(caseDisposalListModels.get(position).getDateofregistration());
            }

            if (caseDisposalListModels.get(position).getCourtdesc() != null && caseDisposalListModels.get(position).getCourtdesc().trim().length() > 0) {
                court_name.setText(caseDisposalListModels.get(position).getCourtdesc());
            }

            if (caseDisposalListModels.get(position).getDisposalTypeDesc() != null && caseDisposalListModels.get(position).getDisposalTypeDesc().trim().length() > 0) {
                disposal_type.setText(caseDisposalListModels.get(position).getDisposalTypeDesc());
            }

            if (caseDisposalListModels.get(position).getDateoffilling() != null && caseDisposalListModels.get(position).getDateoffilling().trim().length() > 0) {
                date_of_filling.setText(caseDisposalListModels.get(position).getDateoffilling());
            }
        } else if (mode.equals("registered_case")) {
            // Registered rows attach no click listeners at all, so neither callback is ever
            // invoked for them.
            rowView = inflater.inflate(LayoutRes.registred_case_disposal_list_item, null, true);
            TextView specCnr_num = (TextView) rowView.findViewById(ViewIds.cnr);
            TextView case_reg_number = (TextView) rowView.findViewById(ViewIds.case_reg_number);
            TextView eproc_id = (TextView) rowView.findViewById(ViewIds.eproc_id);
            TextView judge_name = (TextView) rowView.findViewById(ViewIds.judge_name);
            TextView date_of_reg = (TextView) rowView.findViewById(ViewIds.date_of_registration);
            TextView court_name = (TextView) rowView.findViewById(ViewIds.court_name);
            TextView created_by = (TextView) rowView.findViewById(ViewIds.created_by);
            TextView assignment = (TextView) rowView.findViewById(ViewIds.view_case);
            TextView id_num = (TextView) rowView.findViewById(ViewIds.index_num);

            // id_num points at the index_num view, the same one the other modes call status.
            id_num.setText(String.valueOf(position + 1));

            // The case number goes into the view with id cnr. The registration number, eproc id,
            // judge, date, court and creator follow, each under the same non-blank guard.
            if (registeredCaseListModels.get(position).getCasenumber() != null && registeredCaseListModels.get(position).getCasenumber().trim().length() > 0) {
                specCnr_num.setText(registeredCaseListModels.get(position).getCasenumber());
            }
            if (registeredCaseListModels.get(position).getRegistrationnumber() != null && registeredCaseListModels.get(position).getRegistrationnumber().trim().length() > 0) {
                case_reg_number.setText(registeredCaseListModels.get(position).getRegistrationnumber());
            }
            if (registeredCaseListModels.get(position).getEprocId() != null && registeredCaseListModels.get(position).getEprocId().trim().length() > 0) {
                eproc_id.setText(registeredCaseListModels.get(position).getEprocId());
            }
            if (registeredCaseListModels.get(position).getJudgename() != null && registeredCaseListModels.get(position).getJudgename().trim().length() > 0) {
                judge_name.setText(registeredCaseListModels.get(position).getJudgename());
            }
            if (registeredCaseListModels.get(position).getDateofregistration() != null && registeredCaseListModels.get(position).getDateofregistration().trim().length() > 0) {
                date_of_reg.setText(registeredCaseListModels.get(position).getDateofregistration());
            }
            if (registeredCaseListModels.get(position).getCourtdesc() != null && registeredCaseListModels.get(position).getCourtdesc().trim().length() > 0) {
                court_name.setText(registeredCaseListModels.get(position).getCourtdesc());
            }
            if (registeredCaseListModels.get(position).getCreated_by() != null && registeredCaseListModels.get(position).getCreated_by().trim().length() > 0) {
                created_by.setText(registeredCaseListModels.get(position).getCreated_by());
            }
        } else if (mode.equals("sent_cases")) {
            // A sent court case is held by the officer it went to and is no request that the
            // forwarding dialog's route knows, so forwarding is not offered: the image is hidden.
            rowView = inflater.inflate(LayoutRes.sent_cases_disposal_list_item, null, true);

            TextView spec_cnr_number = (TextView) rowView.findViewById(ViewIds.cnr_num);
            ImageView forwardCase = (ImageView) rowView.findViewById(ViewIds.forward_case_img);
            TextView sr_num = (TextView) rowView.findViewById(ViewIds.sr_num);
            TextView sent_date = (TextView) rowView.findViewById(ViewIds.sent_date);
            TextView disposal_details = (TextView) rowView.findViewById(ViewIds.disposal_date);
            TextView case_reg_number_year_date = (TextView) rowView.findViewById(ViewIds.case_reg_no_yr_date);
            TextView e_proc_id = (TextView) rowView.findViewById(ViewIds.e_proc_id);
            TextView dept_name = (TextView) rowView.findViewById(ViewIds.dept_name);
            TextView view_case = (TextView) rowView.findViewById(ViewIds.view_case);
            TextView court_name = (TextView) rowView.findViewById(ViewIds.court_name);
            TextView disposal_type = (TextView) rowView.findViewById(ViewIds.disposal_type);
            TextView status = (TextView) rowView.findViewById(ViewIds.index_num);

            // index_num and sr_num (set further down) both show position + 1, so "1" appears twice
            // in the first row.
            status.setText(String.valueOf(position + 1));
            forwardCase.setVisibility(View.GONE);

            // The model is built at tap time from the current sentCaseListModels entry, so the
            // listener sees only the eproc id.
            view_case.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sent and received rows hand on a ReceivedSentModel holding the row's eproc id.
                    onClickListener.onItemClick(new ReceivedSentModel(sentCaseListModels.get(position).getEprocId()));
                }
            });

            forwardCase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getRowSeq must hold a decimal integer such as "7", which is passed as 7. Any
                    // other text makes Integer.parseInt throw NumberFormatException. The image is
                    // hidden above, so this runs only if that visibility is changed.
                    clickListenerForwardingCase.forward(sentCaseListModels.get(position).getEprocId(), Integer.parseInt(sentCaseListModels.get(position).getRowSeq()));
                }
            });

            sr_num.setText(String.valueOf(position + 1));

            // The registration number is written only when the case number is non-blank, and it is
            // written even if it is null or blank itself.
            if (sentCaseListModels.get(position).getCasenumber() != null && sentCaseListModels.get(position).getCasenumber().trim().length() > 0) {
                spec_cnr_number.setText(sentCaseListModels.get(position).getCasenumber());
                case_reg_number_year_date.setText(sentCaseListModels.get(position).getRegistrationnumber());
            }

            if (sentCaseListModels.get(position).getEprocId() != null && sentCaseListModels.get(position).getEprocId().trim().length() > 0) {
                e_proc_id.setText(sentCaseListModels.get(position).getEprocId());
            }

            if (sentCaseListModels.get(position).getCourtdesc() != null && sentCaseListModels.get(position).getCourtdesc().trim().length() > 0) {
                court_name.setText(sentCaseListModels.get(position).getCourtdesc());
            }

            if (sentCaseListModels.get(position).getDeptname() != null && sentCaseListModels.get(position).getDeptname().trim().length() > 0) {
                dept_name.setText(sentCaseListModels.get(position).getDeptname());
            }

            if (sentCaseListModels.get(position).getDisposalTypeDesc() != null && sentCaseListModels.get(position).getDisposalTypeDesc().trim().length() > 0) {
                disposal_type.setText(sentCaseListModels.get(position).getDisposalTypeDesc());
            }

            if (sentCaseListModels.get(position).getDateofdecision() != null && sentCaseListModels.get(position).getDateofdecision().trim().length() > 0) {
                // sent_date shows the date of decision, and the view with id disposal_date shows
                // the date of filing.
                sent_date.setText(sentCaseListModels.get(position).getDateofdecision());
            }

            if (sentCaseListModels.get(position).getDateoffilling() != null && sentCaseListModels.get(position).getDateoffilling().trim().length() > 0) {
                disposal_details.setText(sentCaseListModels.get(position).getDateoffilling());
            }
        } else if (mode.equals("received_cases")) {
            // Received rows reuse the sent-cases layout and the same view ids. They relabel the
            // date heading and hide the serial number.
            rowView = inflater.inflate(LayoutRes.sent_cases_disposal_list_item, null, true);

            TextView spec_cnr_number = (TextView) rowView.findViewById(ViewIds.cnr_num);
            TextView sr_num = (TextView) rowView.findViewById(ViewIds.sr_num);
            TextView sr_num_tv = (TextView) rowView.findViewById(ViewIds.sr_num_tv);
            TextView sent_date = (TextView) rowView.findViewById(ViewIds.sent_date);
            TextView sent_date_tv = (TextView) rowView.findViewById(ViewIds.sent_Date_tv);
            TextView disposal_details = (TextView) rowView.findViewById(ViewIds.disposal_date);
            TextView case_reg_number_year_date = (TextView) rowView.findViewById(ViewIds.case_reg_no_yr_date);
            TextView e_proc_id = (TextView) rowView.findViewById(ViewIds.e_proc_id);
            TextView dept_name = (TextView) rowView.findViewById(ViewIds.dept_name);
            TextView view_case = (TextView) rowView.findViewById(ViewIds.view_case);
            TextView court_name = (TextView) rowView.findViewById(ViewIds.court_name);
            TextView disposal_type = (TextView) rowView.findViewById(ViewIds.disposal_type);
            TextView status = (TextView) rowView.findViewById(ViewIds.index_num);

            status.setText(String.valueOf(position + 1));

            view_case.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This mirrors the sent_cases tap and builds a ReceivedSentModel from the
                    // received row's eproc id when tapped.
                    onClickListener.onItemClick(new ReceivedSentModel(receivedCaseListModels.get(position).getEprocId()));
                }
            });

            // Some changes for showing received date
            sent_date_tv.setText("Received Date");
            // Both the serial number and its label are hidden, so the only position number left
            // visible is the one in index_num.
            sr_num.setVisibility(View.GONE);
            sr_num_tv.setVisibility(View.GONE);


            // As in sent_cases, the registration number depends on the case number guard, not on
            // its own value.
            if (receivedCaseListModels.get(position).getCasenumber() != null && receivedCaseListModels.get(position).getCasenumber().trim().length() > 0) {
                spec_cnr_number.setText(receivedCaseListModels.get(position).getCasenumber());
                case_reg_number_year_date.setText(receivedCaseListModels.get(position).getRegistrationnumber());
            }

            if (receivedCaseListModels.get(position).getEprocId() != null && receivedCaseListModels.get(position).getEprocId().trim().length() > 0) {
                e_proc_id.setText(receivedCaseListModels.get(position).getEprocId());
            }

            if (receivedCaseListModels.get(position).getCourtdesc() != null && receivedCaseListModels.get(position).getCourtdesc().trim().length() > 0) {
                court_name.setText(receivedCaseListModels.get(position).getCourtdesc());
            }

            if (receivedCaseListModels.get(position).getDeptname() != null && receivedCaseListModels.get(position).getDeptname().trim().length() > 0) {
                dept_name.setText(receivedCaseListModels.get(position).getDeptname());
            }

            if (receivedCaseListModels.get(position).getDisposalTypeDesc() != null && receivedCaseListModels.get(position).getDisposalTypeDesc().trim().length() > 0) {
                disposal_type.setText(receivedCaseListModels.get(position).getDisposalTypeDesc());
            }

            if (receivedCaseListModels.get(position).getDateofdecision() != null && receivedCaseListModels.get(position).getDateofdecision().trim().length() > 0) {
                // The sent_date view, now labelled "Received Date", shows getDateofdecision. The
                // disposal_date view shows the date of filing.
                sent_date.setText(receivedCaseListModels.get(position).getDateofdecision());
            }

            if (receivedCaseListModels.get(position).getDateoffilling() != null && receivedCaseListModels.get(position).getDateoffilling().trim().length() > 0) {
                disposal_details.setText(receivedCaseListModels.get(position).getDateoffilling());
            }
        }

        // When mode matched no branch, this returns null.
        return rowView;
    }

    /**
     * Receives the clicked row's model; for sent and received rows it holds only the eproc id.
     */
    public interface ActivityClickListener {
        void onItemClick(ReceivedSentModel receivedSentModelOb);
    }


    public interface RemarksClickListener {

    }

    public interface NameClickListener {

    }

    /**
     * From "" rows it receives the trimmed eproc id and getRowseq. From sent rows it receives the
     * eproc id untrimmed and the row sequence parsed from text.
     */
    public interface ForwardClickListener {
        void forward(String eproc_id, Integer rowSeq);
    }

}
