package com.velvoro.activity;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.velvoro.ConnectivityReceiver;
import com.velvoro.StringRes;
import com.velvoro.adaptor.DocsAdapter;
import com.velvoro.application.Applications;
import com.velvoro.remote.ApiEndpoints;

public class TrackCasesActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, DocsAdapter.OnRowSelectListener {

    private String designationCode;
    private boolean reply_with_in = false;
    private RadioButton rd_case_compltd,rd_reply_within_dept;
    private SharedPreferences sharedPreferences;
    private CardView case_reply_lyt_card;
    private LinearLayout case_police_lyt,legl_opnion_case_reply_lyt;
    private Spinner department_spin,design_spin,design_spin_in_case;
    private TextView case_reply_lyt_tv,legl_opnion_case_reply_tv,police_case_reply_tv;
    private ImageView icn_reply,icn_legl_opnion_case_reply_tv,icn_police_case_reply_tv;
    private String deptId;

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume so connectivity changes reach whichever screen is in front.
        Applications.getInstance().setConnectionReceiverListener(this);
        toggleNetworkDialog();

        loadAnimations();

        // reply_with_in picks the department list. False loads external departments and checks
        // "case completed". True loads internal departments and checks "reply within department".
        if (!reply_with_in){

            if (deptId != null){
                loadDepartments(ApiEndpoints.GET_External_DEPARTMENTS,sharedPreferences.getString("userId",null),department_spin);
                if (designationCode !=null){
                    // Integer.parseInt throws NumberFormatException if deptId is not numeric. Any
                    // value of 1 or below, including 0 and negatives, falls back to "1".
                    if (Integer.parseInt(deptId)>1){
                        loadDesignations(design_spin_in_case,deptId);
                    } else {
                        loadDesignations(design_spin_in_case,"1");
                    }

                }
            }

            rd_case_compltd.setChecked(true);
            rd_reply_within_dept.setChecked(false);

        } else {
            rd_reply_within_dept.setChecked(true);
            rd_case_compltd.setChecked(false);

            if (deptId != null){
                loadDepartments(ApiEndpoints.GET_DEPARTMENTS,sharedPreferences.getString("userId",null),department_spin);
                if (designationCode !=null){
                    if (Integer.parseInt(deptId)>1){
                        loadDesignations(design_spin_in_case,deptId);
                    } else {
                        loadDesignations(design_spin_in_case,"1");
                    }
                }
            }

        }

        if(getIntent().getStringExtra("eprocid") !=null)
            loadCaseTracking(getIntent().getStringExtra("eprocid"),"");

        // Requested again on each resume while not granted. The result comes back with request
        // code 1.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            //ask for the permission
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }


        // The branches are checked in priority order: manualCase first, then case_reply_status,
        // then new_request. Each branch sets every one of the three sections (reply, legal
        // opinion, police), so none keeps the visibility it had from the layout or an earlier
        // pass.
        if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("manualCase")){

            loadDesignations(design_spin,"1");
            case_reply_lyt_tv.setVisibility(View.VISIBLE);
            icn_reply.setVisibility(View.VISIBLE);
            case_reply_lyt_card.setVisibility(View.VISIBLE);
            legl_opnion_case_reply_tv.setVisibility(View.GONE);
            icn_legl_opnion_case_reply_tv.setVisibility(View.GONE);
            legl_opnion_case_reply_lyt.setVisibility(View.GONE);
            police_case_reply_tv.setVisibility(View.GONE);
            icn_police_case_reply_tv.setVisibility(View.GONE);
            case_police_lyt.setVisibility(View.GONE);

        } else if (getIntent().getBooleanExtra("case_reply_status",false)){
            // This relies on the radio buttons already being set above from reply_with_in. Moving
            // this block before them would read the previous state.
            if (rd_case_compltd.isChecked()){
                loadDepartments(ApiEndpoints.GET_External_DEPARTMENTS,sharedPreferences.getString("userId",null),department_spin);
            } else {
                loadDepartments(ApiEndpoints.GET_DEPARTMENTS,sharedPreferences.getString("userId",null),department_spin);
            }
            // The key comes from a string resource. A missing value is passed on as null.
            loadStateOrgFlags(sharedPreferences.getString(getResources().getString(StringRes.stateCode),null), null);

            legl_opnion_case_reply_tv.setVisibility(View.VISIBLE);
            icn_legl_opnion_case_reply_tv.setVisibility(View.VISIBLE);
            legl_opnion_case_reply_lyt.setVisibility(View.VISIBLE);

            case_reply_lyt_tv.setVisibility(View.GONE);
            icn_reply.setVisibility(View.GONE);
            case_reply_lyt_card.setVisibility(View.GONE);
            police_case_reply_tv.setVisibility(View.GONE);
            icn_police_case_reply_tv.setVisibility(View.GONE);
            case_police_lyt.setVisibility(View.GONE);


        } else if (getIntent().getBooleanExtra("new_request",false)){
            legl_opnion_case_reply_tv.setVisibility(View.GONE);
            icn_legl_opnion_case_reply_tv.setVisibility(View.GONE);
            legl_opnion_case_reply_lyt.setVisibility(View.GONE);
            case_reply_lyt_tv.setVisibility(View.GONE);
            icn_reply.setVisibility(View.GONE);
            case_reply_lyt_card.setVisibility(View.GONE);
            police_case_reply_tv.setVisibility(View.VISIBLE);
            icn_police_case_reply_tv.setVisibility(View.VISIBLE);
            case_police_lyt.setVisibility(View.VISIBLE);
        } else {
            legl_opnion_case_reply_tv.setVisibility(View.GONE);
            icn_legl_opnion_case_reply_tv.setVisibility(View.GONE);
            police_case_reply_tv.setVisibility(View.GONE);
            icn_police_case_reply_tv.setVisibility(View.GONE);
            case_police_lyt.setVisibility(View.GONE);
            legl_opnion_case_reply_lyt.setVisibility(View.GONE);
            case_reply_lyt_tv.setVisibility(View.GONE);
            icn_reply.setVisibility(View.GONE);
            case_reply_lyt_card.setVisibility(View.GONE);
        }

    }

    /**
     * Row selection from the adapter is ignored here.
     */
    @Override
    public void onRowSelected(int position) {}

    public interface TrackCasesListener {}

}
