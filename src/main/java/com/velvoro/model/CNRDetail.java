/*
 * Holds the details of one case record. It has public fields for case identity, filing, listing
 * and decision dates, parties and advocates, FIR and lower-court data, and has no methods. Each
 * repeated part, such as hearings, orders, transfers, processes, linked cases and acts, is kept as
 * a map from a string key to an entry object. Nothing here validates or fills these fields, and
 * the maps are null until assigned.
 */
package com.velvoro.model;

import java.util.Map;

public class CNRDetail
{
	/**
	 * The only primitive field, so it reads 0 rather than null when never assigned.
	 */
	public int case_type_id;
	public String desgname;
	public String cino;
	public String est_code;
	public String reg_no;
	public String reg_year;
	public String type_name;
	public String date_filing_disp;
	public String date_of_filing;
	public String date_next_list;
	public String date_first_list;
	public String state_name;
	public String dist_name;
	public String court_no;
	public String court_est_name;
	public String pet_name;
	public String res_name;
	public String pet_adv;
	public String pet_adv_cd;
	public String pet_adv_bar_reg;
	public String res_adv_cd;
	public String res_adv;
	public String res_adv_bar_reg;
	/**
	 * Extra parties on each side are kept as string-to-string maps rather than lists.
	 */
	public Map<String,String> pet_extra_party;
	public Map<String,String> res_extra_party;
	public String pet_legal_heir;
	public String res_legal_heir;
	public String disp_name;
	public String date_of_decision;
	public String pend_disp;
	public String purpose_name;
	public String goshwara_no;
	public String date_last_list;
	public String dt_regis;
	public String fil_no;
	public String fil_year;
	public Map<String,String> objections;
	/**
	 * These maps hold their entries by string key, so any order among the entries depends on the
	 * Map implementation assigned to each field.
	 */
	public Map<String,Transfer> transfer;
	public Map<String,Process> processes;
	public Map<String,CaseHearing> historyofcasehearing;
	public Map<String,InterimOrder> interimorder;
	public Map<String,FinalOrder> finalorder;
	public Map<String,WritInfo> writinfo;
	public Map<String,Iafiling> iafiling;
	public Map<String,LinkCases> link_cases;
	public String fir_no;
	public String fir_year;
	public String police_station;
	public String uniform_code;
	public String police_st_code;
	public String lower_court_name;
	public String lower_court_caseno;
	public String lower_court_dec_dt;
	public String reason_for_rej;
	public String main_matter_cino;
	public Map<String,Act> acts;

}
