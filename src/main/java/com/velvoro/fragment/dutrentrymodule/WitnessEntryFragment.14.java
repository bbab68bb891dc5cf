package com.velvoro.fragment.dutrentrymodule;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.velvoro.ConnectivityReceiver;
import com.velvoro.ViewIds;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.model.ExaminationPojo;
import com.velvoro.model.Person;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class WitnessEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener {
    private RadioButton rd_btn_yes_witness_added_by_court;
    private EditText edtxt_no_of_witnss_Added_by_court,
            ed_txt_witness_added_by_court_name;
    private LinearLayout
            add_witness_added_by_court_name_dynamic_lyt;
    private Bundle globalDataBundleToSave;
    private boolean isReadySave = false;

    /**
     * Reads the accused name from each of the first childCount rows. Rows with an empty name get
     * an error and are left out. A null layout gives an empty list.
     */
    private List getAccusedPersons( int childCount, LinearLayout accused_person_lin_layout) {
        List<Person> accusedPersonList = new ArrayList<>();

        if (accused_person_lin_layout != null) {
            for (int i = 0; i < childCount; i++) {
                View view = accused_person_lin_layout.getChildAt(i);
                if(view!= null){
                    EditText ed_txt_accused = (EditText) view.findViewById(ViewIds.accused_name_bail_opp);
                    if(ed_txt_accused.getText()!=null && !ed_txt_accused.getText().toString().isEmpty()){
                        String accusedName = ed_txt_accused.getText().toString();
                        Person personObj = new Person();
                        personObj.setAccusedName(accusedName);
                        accusedPersonList.add(personObj);
                        // Each row overwrites the flag, so after the loop it reflects the last
                        // non-null row that was checked.
                        isReadySave = true;
                    }else{
                        isReadySave = false;
                        ed_txt_accused.setError("Please Enter Accused Name");
                    }

                }

            }

        }
        return accusedPersonList;
    }



    /**
     * Example: 15-01-2024 gives "14-02-2024". Calendar.add carries over into the month and year,
     * so 31-12-2023 gives "30-01-2024". The default time zone and locale are used.
     */
    public static String getDueDateString(Date incomingDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(incomingDate);
        c.add(Calendar.DATE, 30); //Add 30 days to the given date
        Date recentAddedDate = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        return sdf.format(recentAddedDate);
    }

    /**
     * Returns null unless the yes button is checked and the count field holds text. Text that is
     * not a number makes parseInt throw NumberFormatException.
     */
    private JSONArray getWitnessNamesJson() {
        ExaminationPojo pojo = new ExaminationPojo();
        JSONArray witnessNAmeArray = null;
        if(edtxt_no_of_witnss_Added_by_court!= null && !edtxt_no_of_witnss_Added_by_court.getText().toString().isEmpty()){
            pojo.setWitnessAddedByCourt(Integer.parseInt(edtxt_no_of_witnss_Added_by_court.getText().toString()));

        }
        if(rd_btn_yes_witness_added_by_court.isChecked()){
            pojo.setWitnessAddedByCourtNameStatus("Y");
            List<String> witnessNameList = new ArrayList<>();
            if (edtxt_no_of_witnss_Added_by_court != null && !edtxt_no_of_witnss_Added_by_court.getText().toString().isEmpty()) {

                int totalCountPersons = Integer.parseInt(edtxt_no_of_witnss_Added_by_court.getText().toString());

                // Indexes past the last row make getChildAt return null, and the null check skips
                // them.
                for (int i = 0; i <= totalCountPersons; i++) {
                    View view = add_witness_added_by_court_name_dynamic_lyt.getChildAt(i);
                    if(view!= null){
                        EditText ed_txt_identifier = (EditText) view.findViewById(ViewIds.witness_name);
                        if(ed_txt_identifier.getText()!= null && !ed_txt_identifier.getText().toString().isEmpty()){
                            String witness = ed_txt_identifier.getText().toString();
                            witnessNameList.add(witness);
                        }else{
                            ed_txt_identifier.setError("Input Name");
                        }

                    }
                }
                pojo.setByCourtPersonList(witnessNameList);
                if(pojo.getWitnessAddedByCourtNameStatus().equals("Y")){
                    // With a count above 1, the array holds the fixed name field first and then
                    // every non-empty dynamic name. Otherwise it holds only the fixed field.
                    if(Integer.parseInt(edtxt_no_of_witnss_Added_by_court.getText().toString())> 1) {

                        witnessNAmeArray = new JSONArray();
                        witnessNAmeArray.put(ed_txt_witness_added_by_court_name.getText().toString());
                        for(int i=0; i<pojo.getByCourtPersonList().size(); i++){
                            witnessNAmeArray.put(pojo.getByCourtPersonList().get(i));
                        }
                    }else{
                        witnessNAmeArray = new JSONArray();
                        witnessNAmeArray.put(ed_txt_witness_added_by_court_name.getText().toString());
                    }
                }

            } else {
                pojo.setWitnessAddedByCourtNameStatus("N");
            }

        }


        return witnessNAmeArray;
    }

    @Override
    public void onCreate(Bundle time) {
        setHasOptionsMenu(true);
        super.onCreate(time);
        // The arguments bundle is kept as the data to save. It stays null when no arguments were
        // passed.
        if (getArguments() != null) {
            globalDataBundleToSave = getArguments();
        }
    }


}
