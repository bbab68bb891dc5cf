/*
 * Holds one case's details as public fields (all strings except the int police_st_code) and lets
 * Android pass the object between components as a Parcel. writeToParcel writes every field in a
 * fixed order, and the protected Parcel constructor reads them back in that same order. The
 * constructor is reached only through CREATOR, which the platform calls when it rebuilds the
 * object. There are no setters, so callers assign and read the fields directly.
 */
package com.velvoro.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchDetails implements Parcelable {


    public String date_of_filing;
    public String cino;
    public String dt_regis;
    public String fil_no;
    public String fil_year;
    public String reg_no;
    public String reg_year;
    public String date_first_list;
    public String date_next_list;
    public String archive;
    public String date_of_decision;
    public String disp_nature;
    public String purpose_next;
    public String court_no;
    public String pet_name;
    public String pet_adv;
    public String petadd;
    public String res_name;
    public String res_adv;
    public String res_legal_heir;
    public String pet_legal_heir;
    public String hide_pet_name;
    public String hide_res_name;
    public String pet_status;
    public String res_status;
    public String resadd;
    public String under_act1;
    public String under_act2;
    public String under_act3;
    public String under_act4;
    public String under_sec1;
    public String under_sec2;
    public String under_sec3;
    public String under_sec4;
    public String fir_no;
    /**
     * The only primitive field, so an unset value is 0 rather than null; it is written with
     * writeInt and read with readInt at the same position on both sides.
     */
    public int police_st_code;
    public String fir_year;
    public String lower_court_code;
    public String lower_court;
    public String lower_court_dec_dt;
    public String case_no;
    public String goshwara_no;
    public String date_last_list;
    public String transfer_est;
    public String purpose_name;
    public String type_name;
    public String petNameAdd;
    public String str_error;
    public String desgname;
    public String resNameAdd;
    public String str_error1;
    public String act;

    /**
     * Android finds this through the public static final field named CREATOR. createFromParcel
     * hands the parcel to the protected constructor, and newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<SearchDetails> CREATOR = new Creator<SearchDetails>() {
        @Override
        public SearchDetails createFromParcel(Parcel in) {
            return new SearchDetails(in);
        }

        @Override
        public SearchDetails[] newArray(int size) {
            return new SearchDetails[size];
        }
    };

    /**
     * Each read takes the next value from the parcel, so the order here must match writeToParcel
     * exactly. Adding, dropping or reordering a field on only one side moves every later value
     * into the wrong field. A field written as null comes back as null.
     */
    protected SearchDetails(Parcel in) {
        date_of_filing = in.readString();
        cino = in.readString();
        dt_regis = in.readString();
        fil_no = in.readString();
        fil_year = in.readString();
        reg_no = in.readString();
        reg_year = in.readString();
        date_first_list = in.readString();
        date_next_list = in.readString();
        archive = in.readString();
        date_of_decision = in.readString();
        disp_nature = in.readString();
        purpose_next = in.readString();
        court_no = in.readString();
        pet_name = in.readString();
        pet_adv = in.readString();
        petadd = in.readString();
        res_name = in.readString();
        res_adv = in.readString();
        res_legal_heir = in.readString();
        pet_legal_heir = in.readString();
        hide_pet_name = in.readString();
        hide_res_name = in.readString();
        pet_status = in.readString();
        res_status = in.readString();
        resadd = in.readString();
        under_act1 = in.readString();
        under_act2 = in.readString();
        under_act3 = in.readString();
        under_act4 = in.readString();
        under_sec1 = in.readString();
        under_sec2 = in.readString();
        under_sec3 = in.readString();
        under_sec4 = in.readString();
        fir_no = in.readString();
        // An int read here pairs with writeInt at the same spot in writeToParcel; reading it as a
        // string instead would misalign every field after it.
        police_st_code = in.readInt();
        fir_year = in.readString();
        lower_court_code = in.readString();
        lower_court = in.readString();
        lower_court_dec_dt = in.readString();
        case_no = in.readString();
        goshwara_no = in.readString();
        date_last_list = in.readString();
        transfer_est = in.readString();
        purpose_name = in.readString();
        type_name = in.readString();
        petNameAdd = in.readString();
        str_error = in.readString();
        desgname = in.readString();
        resNameAdd = in.readString();
        str_error1 = in.readString();
        act = in.readString();
    }

    /**
     * Returning 0 declares that the written contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date_of_filing);
        dest.writeString(cino);
        dest.writeString(dt_regis);
        dest.writeString(fil_no);
        dest.writeString(fil_year);
        dest.writeString(reg_no);
        dest.writeString(reg_year);
        dest.writeString(date_first_list);
        dest.writeString(date_next_list);
        dest.writeString(archive);
        dest.writeString(date_of_decision);
        dest.writeString(disp_nature);
        dest.writeString(purpose_next);
        dest.writeString(court_no);
        dest.writeString(pet_name);
        dest.writeString(pet_adv);
        dest.writeString(petadd);
        dest.writeString(res_name);
        dest.writeString(res_adv);
        dest.writeString(res_legal_heir);
        dest.writeString(pet_legal_heir);
        dest.writeString(hide_pet_name);
        dest.writeString(hide_res_name);
        dest.writeString(pet_status);
        dest.writeString(res_status);
        dest.writeString(resadd);
        dest.writeString(under_act1);
        dest.writeString(under_act2);
        dest.writeString(under_act3);
        dest.writeString(under_act4);
        dest.writeString(under_sec1);
        dest.writeString(under_sec2);
        dest.writeString(under_sec3);
        dest.writeString(under_sec4);
        dest.writeString(fir_no);
        dest.writeInt(police_st_code);
        dest.writeString(fir_year);
        dest.writeString(lower_court_code);
        dest.writeString(lower_court);
        dest.writeString(lower_court_dec_dt);
        dest.writeString(case_no);
        dest.writeString(goshwara_no);
        dest.writeString(date_last_list);
        dest.writeString(transfer_est);
        dest.writeString(purpose_name);
        dest.writeString(type_name);
        dest.writeString(petNameAdd);
        dest.writeString(str_error);
        dest.writeString(desgname);
        dest.writeString(resNameAdd);
        dest.writeString(str_error1);
        // Written last; a new field must be appended both here and at the end of the constructor
        // so both sides keep the same order.
        dest.writeString(act);
    }
}
