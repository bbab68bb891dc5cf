/*
 * Shows a paged list of registered cases from an encrypted POST endpoint, with tabs for all cases
 * or a date window, a date-range dialog, a CNR detail dialog, and an activity-type picker that
 * opens MainActivity. Every list request goes through loadCases, which encrypts a map of userId,
 * stateCode, pageNo and optional dates, decrypts the reply, and either builds the
 * CaseHistoryAdapter or appends a page to it. The chosen window is kept in SharedPreferences under
 * two range keys, so the view-more button can ask loadPage for later pages of the same window
 * while currentPage counts the pages requested. Tab handlers and setUserVisibleHint reset
 * currentPage and drop the adapter before requesting page 1, so the next reply starts a fresh
 * list. The CNR flow runs from the adapter callback through searchCnr to showCnrDialog.
 */
package com.velvoro.fragment.registrationmodule;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velvoro.AnimationResIds;
import com.velvoro.DrawableResIds;
import com.velvoro.LayoutRes;
import com.velvoro.StyleRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.MainActivity;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.adaptor.ActivityTypeAdapter;
import com.velvoro.adaptor.CaseHistoryAdapter;
import com.velvoro.model.Act;
import com.velvoro.model.ActivityType;
import com.velvoro.model.CNRDetail;
import com.velvoro.model.CaseHearing;
import com.velvoro.model.CourtCases;
import com.velvoro.model.RegisteredCaseListModel;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AController;
import com.velvoro.remote.AuthSessionHandler;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself with CaseHistoryAdapter for row clicks, CNR requests and selection events; that
 * registration happens only when a reply creates a new adapter.
 */
public class RegisteredCasesFragment extends Fragment implements CaseHistoryAdapter.OnCaseHistoryClickListener , CaseHistoryAdapter.OnCnrWindowOpenListener, CaseHistoryAdapter.SelectionListener{

	/**
	 * Holds the rows of the most recent response only, because each reply replaces it with a new
	 * list. Size checks elsewhere, such as the ten-row test, therefore describe the last page
	 * received, not everything on screen.
	 */
	private List<RegisteredCaseListModel> registeredCaseListModels;
	private ProgressBar progressBar;
	/**
	 * Opened in onCreateView on the eprosecution.prefs file. It supplies userId and stateCode for
	 * every request, the saved range keys read by loadPage, and the stored token that getHeaders
	 * decrypts.
	 */
	private SharedPreferences sharedPreferences;
	private SearchView search_bar;
	private ImageView text_progress;

	/**
	 * Null means the next successful reply builds a new adapter; once set, later replies are
	 * appended through addCases. Tab handlers and the date dialog set it to null to force a fresh
	 * list.
	 */
	private CaseHistoryAdapter mAdapter;
	private static final int PAGE_START = 1;
	private boolean isLoading = false;
	private boolean isLastPage = false;
	private int TOTAL_PAGES = 5;
	private View viewSlide;
	private Animation animShow, animHide;
	private Dialog cnrDialog;
	/**
	 * Set to true once setUserVisibleHint has requested a first page, so onCreateView does not
	 * request it a second time.
	 */
	private boolean isLoaded = false;
	/**
	 * Copied from the last CNR reply in searchCnr.
	 */
	private String cnr_caseNo, cnr_reg_year, desgname;
	private SharedPreferences.Editor editor;
	/**
	 * Holds the last page number requested. It starts at PAGE_START, is advanced only by the
	 * view-more button, and is reset by every handler that starts a new first page.
	 */
	private int currentPage = PAGE_START;
	/**
	 * Activity-type dialog from onItemClick2, kept in a field so its done and close handlers can
	 * dismiss it.
	 */
	private Dialog dialog;
	private int dateType = 0;
	/**
	 * Written by the date-range pickers and by the dialog's apply and close handlers; those
	 * handlers pass the same values on to saveDates and loadCases.
	 */
	private String fromDate, toDate;
	/**
	 * Last value given to setUserVisibleHint, read by onCreateView to load a page the pager marked
	 * visible before the view existed.
	 */
	private boolean isVisibleToUser;

	private LinearLayout linr_lyt_for_margin;
	private TextView one_week_record_tv, date_range_record_tv, yesterdy_record_tv;

	/**
	 * Inflates the list screen, binds the filter tabs and the view-more button to their listeners,
	 * and sets up the RecyclerView and the show and hide animations used later by the CNR dialog.
	 * The search bar stays hidden, and its listeners only filter rows the adapter already holds.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View v = inflater.inflate(LayoutRes.activity_all_registered_cases, container, false);

		// Must be set before any tab or visibility handler runs, since all of them read userId and
		// stateCode from these preferences.
		sharedPreferences = getContext().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);
		list_cases = (RecyclerView) v.findViewById(ViewIds.list_cases);
		search_bar = v.findViewById(ViewIds.search_bar);
		search_bar.setVisibility(View.GONE);
		no_rec_fnd = v.findViewById(ViewIds.no_rec_fnd);
		all_record_tv = v.findViewById(ViewIds.all_record_tv);
		todays_record_tv = v.findViewById(ViewIds.todays_record_tv);
		one_week_record_tv = v.findViewById(ViewIds.one_week_record_tv);
		date_range_record_tv = v.findViewById(ViewIds.date_range_record_tv);
		yesterdy_record_tv = v.findViewById(ViewIds.yesterdy_record_tv);
		todays_record_tv.setOnClickListener(todays_record_tv_listener);
		all_record_tv.setOnClickListener(all_record_tv_listener);
		one_week_record_tv.setOnClickListener(one_week_record_tv_listener);
		yesterdy_record_tv.setOnClickListener(ysterdy_tv_listener);
		date_range_record_tv.setOnClickListener(date_range_record_tv_listener);
		view_more_data = v.findViewById(ViewIds.view_more_data);
		scroll_v = v.findViewById(ViewIds.scroll_v);
		view_more_data.setOnClickListener(view_more_data_listener);

		// This layout manager is replaced when the first reply creates the adapter.
		mLayoutManager = new LinearLayoutManager(getContext());
		list_cases.setLayoutManager(mLayoutManager);
		list_cases.setItemAnimator(new DefaultItemAnimator());
		loadAnimations();

		search_bar.setImeOptions(EditorInfo.IME_ACTION_DONE);
		search_bar.setQueryHint("Search your query here");
		search_bar.setVisibility(View.GONE);
		// Closing the search restores the adapter's full list. View-more comes back only if the
		// latest page held ten or more rows, the same test onResponse uses.
		search_bar.setOnCloseListener(new SearchView.OnCloseListener() {
			@Override
			public boolean onClose() {
				if(mAdapter!=null){
					mAdapter.resetList();
				}
				if(registeredCaseListModels!=null && registeredCaseListModels.size()>=10){
					view_more_data.setVisibility(View.VISIBLE);
				}
				return false;
			}
		});
		//  perform set on query text listener event
		search_bar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				return false;
			}
			@Override
			public boolean onQueryTextChange(String query) {
				// inside on query text change method we are
				// calling a method to filter our recycler view.
				if(mAdapter!=null){
					// Reads the query from the view rather than the argument. With text present,
					// the adapter filter runs and paging is hidden; an empty query restores the
					// list as onClose does.
					if(search_bar.getQuery().length() > 0){
						mAdapter.getFilter().filter(query);
						view_more_data.setVisibility(View.GONE);
					} else {
						mAdapter.resetList();
						if(registeredCaseListModels!=null && registeredCaseListModels.size()>=10){
							view_more_data.setVisibility(View.VISIBLE);
						}
					}
				}


				return true;
			}
		});
		// The pager marks its first page visible before adding it, when setUserVisibleHint cannot
		// load it yet, so that page loads here.
		if (isVisibleToUser && !isLoaded) {
			setUserVisibleHint(true);
		}
		return v;
	}

	/**
	 * Views bound in onCreateView; they are null until then, which is why setUserVisibleHint
	 * checks search_bar before touching the tabs.
	 */
	private Button view_more_data;
	private ScrollView scroll_v;
	private RecyclerView list_cases;
	private LinearLayoutManager mLayoutManager;
	private TextView no_rec_fnd, all_record_tv, todays_record_tv;


	private View.OnClickListener view_more_data_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The counter is incremented before loading, so the first press requests page 2.
			// Each new first page (a tab, the date range, setUserVisibleHint) resets it to PAGE_START.
			currentPage = currentPage + 1;
			loadPage(currentPage);
		}
	};

	/**
	 * Shows every case: it underlines its own tab, clears the others, and requests page 1 with no
	 * dates, so no range is sent.
	 */
	private View.OnClickListener all_record_tv_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// OR-ing keeps this view's existing paint flags, while setPaintFlags(0) on the other
			// tabs clears every flag on them, not only the underline.
			all_record_tv.setPaintFlags(all_record_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			todays_record_tv.setPaintFlags(0);
			one_week_record_tv.setPaintFlags(0);
			date_range_record_tv.setPaintFlags(0);
			yesterdy_record_tv.setPaintFlags(0);

			// The list stays null until a first reply arrives, and only then are the rows, the
			// adapter and the saved range dropped. With the range keys cleared, loadPage requests
			// later pages unfiltered.
			if(registeredCaseListModels!=null){
				registeredCaseListModels.clear();
				mAdapter = null;
				clearSavedDates();
			}
			currentPage = PAGE_START;
			loadCases(sharedPreferences.getString("userId", null),
					sharedPreferences.getString("stateCode", null),
					String.valueOf(1), null, null);
		}
	};

	private View.OnClickListener todays_record_tv_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Same reset as the All tab, after which today's window is saved and requested.
			if(registeredCaseListModels!=null){
				registeredCaseListModels.clear();
				mAdapter = null;
				clearSavedDates();
			}
			currentPage = PAGE_START;
			// The range is saved before loading so that view-more pages reuse it. From and to are
			// both today's text, giving a one-day window.
			saveDates(getTodayDate(), getTodayDate());
			loadCases(sharedPreferences.getString("userId", null),
					sharedPreferences.getString("stateCode", null),
					String.valueOf(1), getTodayDate(), getTodayDate());
			todays_record_tv.setPaintFlags(todays_record_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			one_week_record_tv.setPaintFlags(0);
			date_range_record_tv.setPaintFlags(0);
			all_record_tv.setPaintFlags(0);
			yesterdy_record_tv.setPaintFlags(0);
		}
	};

	private View.OnClickListener one_week_record_tv_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(registeredCaseListModels!=null){
				registeredCaseListModels.clear();
				mAdapter = null;
				clearSavedDates();
			}
			currentPage = PAGE_START;
			// Six days back through today is a seven-day window: an offset of -6 plus the current
			// day.
			saveDates(formatDateOffset("dd-MM-yyyy", -6), getTodayDate());
			loadCases(sharedPreferences.getString("userId", null),
					sharedPreferences.getString("stateCode", null),
					String.valueOf(1), formatDateOffset("dd-MM-yyyy", -6), getTodayDate());
			one_week_record_tv.setPaintFlags(one_week_record_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			todays_record_tv.setPaintFlags(0);
			date_range_record_tv.setPaintFlags(0);
			all_record_tv.setPaintFlags(0);
			yesterdy_record_tv.setPaintFlags(0);
		}
	};

	/**
	 * Only opens the dialog; the list is reset when the dialog is applied or closed.
	 */
	private View.OnClickListener date_range_record_tv_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			showDateRangeDialog();
		}
	};

	private View.OnClickListener ysterdy_tv_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(registeredCaseListModels!=null){
				registeredCaseListModels.clear();
				mAdapter = null;
				clearSavedDates();
			}
			currentPage = PAGE_START;
			// An offset of -1 through today covers two days, yesterday and today, and that pair is
			// saved for later pages.
			saveDates(formatDateOffset("dd-MM-yyyy", -1), getTodayDate());
			loadCases(sharedPreferences.getString("userId", null),
					sharedPreferences.getString("stateCode", null),
					String.valueOf(1), formatDateOffset("dd-MM-yyyy", -1), getTodayDate());
			yesterdy_record_tv.setPaintFlags(yesterdy_record_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			todays_record_tv.setPaintFlags(0);
			one_week_record_tv.setPaintFlags(0);
			all_record_tv.setPaintFlags(0);
			date_range_record_tv.setPaintFlags(0);
		}
	};


	/**
	 * Posts one encrypted page request and updates the list when the reply arrives. A modal,
	 * non-cancelable wait dialog stays up until the reply or error listener dismisses it. Dates
	 * are sent only when both are non-null, so passing null for either one asks for an unfiltered
	 * page.
	 */
	public void loadCases(String userId, String stateCode,
						  String pageNo, String fromDate, String toDate) {
		String finalRequestES = null;
		final AlertDialog alert = new AlertDialog.Builder(getContext()).create();
		alert.setMessage("Please wait...");
		alert.setCancelable(false);
		alert.show();
		Map<String, String> requestMap = new HashMap<>();
		requestMap.put("userId", userId);
		requestMap.put("stateCode", stateCode);
		requestMap.put("pageNo", pageNo);

		if(fromDate!=null && toDate!=null){
			requestMap.put("fromDate", fromDate);
			requestMap.put("toDate", toDate);
		}
		try {
			// The map is serialized to JSON and encrypted with the API key from AController; the
			// cipher text becomes the raw request body in getBody.
			finalRequestES = crypto.CryptoUtil.encrypt(crypto.CryptoUtil.toJson(requestMap),
                    AController.getInstance().getEkAPI());
		} catch (Exception e){};

		// One RequestQueue is created on first use and stopped when the fragment is destroyed.
		RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());
		final String finalRequestES1 = finalRequestES;
		StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_CASE_DISPOSAL_REGISTERED_CASE_LIST_V2,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						alert.dismiss();
						// A new list per reply means registeredCaseListModels always holds just
						// this page's rows.
						registeredCaseListModels = new ArrayList<>();
						JSONObject rootObject = null;
						String decryptedResponse = null;
						try {
							decryptedResponse = crypto.CryptoUtil.decrypt(response,
                                    AController.getInstance().getEkAPI());
						} catch (GeneralSecurityException | IOException ignored) { }
						try {
							if (decryptedResponse != null) {
								rootObject = new JSONObject(decryptedResponse);
							}
							if (rootObject != null) {
								// Rows sit under the aaData array, and each element is turned back
								// into a string and mapped onto RegisteredCaseListModel by Gson. A
								// missing aaData key throws JSONException, which is swallowed
								// after the wait dialog is already gone, so the views keep their
								// previous state.
								JSONArray aaData = rootObject.getJSONArray("aaData");
								for (int i = 0; i < aaData.length(); i++) {
									Gson gson = new GsonBuilder().create();
									RegisteredCaseListModel registeredCasesResponseModel = gson.
											fromJson(aaData.get(i).toString(), RegisteredCaseListModel.class);
									registeredCaseListModels.add(registeredCasesResponseModel);
								}
								if (registeredCaseListModels != null && registeredCaseListModels.size() > 0) {
									no_rec_fnd.setVisibility(View.GONE);
									search_bar.setVisibility(View.GONE);
									list_cases.setVisibility(View.VISIBLE);
									// An existing adapter means this is a later page: the rows are
									// appended and the list scrolls down 500 pixels toward them.
									if (mAdapter != null) {
										mAdapter.addCases(registeredCaseListModels);
										list_cases.scrollBy(0, 500);
									} else {
										// First page: the adapter wraps this reply's list, and the
										// fragment registers itself for case clicks, CNR requests
										// and selection events.
										mLayoutManager = new LinearLayoutManager(getContext());
										mAdapter = new CaseHistoryAdapter(getContext(), registeredCaseListModels);
										list_cases.setAdapter(mAdapter);
										mLayoutManager = new LinearLayoutManager(getContext());
										list_cases.setLayoutManager(mLayoutManager);
										mAdapter.setOnCaseHistoryClickListener(RegisteredCasesFragment.this);
										mAdapter.setOpenCnrWindowListener(RegisteredCasesFragment.this);
										mAdapter.setSelectionListener(RegisteredCasesFragment.this);
									}
									// Ten rows counts as a full page: ten or more shows view-more,
									// fewer hides it. For example, a last page of 4 rows hides the
									// button.
									if (registeredCaseListModels.size() >= 10) {
										view_more_data.setVisibility(View.VISIBLE);
										list_cases.setVisibility(View.VISIBLE);
									} else {
										view_more_data.setVisibility(View.GONE);
									}
								} else if (mAdapter != null && mAdapter.getItemCount() > 0) {
									list_cases.setVisibility(View.VISIBLE);
									if (registeredCaseListModels.size() == 0) {
										view_more_data.setVisibility(View.GONE);
										Toast.makeText(getContext(), "No More Cases", Toast.LENGTH_LONG).show();
									}
								} else {
									view_more_data.setVisibility(View.GONE);
									Toast.makeText(getContext(), "No Case Found", Toast.LENGTH_LONG).show();
									no_rec_fnd.setVisibility(View.VISIBLE);
									search_bar.setVisibility(View.GONE);
									list_cases.setVisibility(View.GONE);
								}
							} else {
								view_more_data.setVisibility(View.GONE);
								Toast.makeText(getContext(), "No Case Found", Toast.LENGTH_LONG).show();
								no_rec_fnd.setVisibility(View.VISIBLE);
								search_bar.setVisibility(View.GONE);
								list_cases.setVisibility(View.GONE);
							}
						} catch (JSONException ignored) { }
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Only errors that carry an HTTP response go to AuthSessionHandler. Timeouts and
				// connection failures have none and just close the wait dialog.
				AuthSessionHandler authSessionHandler = new AuthSessionHandler();
				if(error.networkResponse != null){
					try {
						authSessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
					} catch (Exception ignored){}
				}
				alert.dismiss();
			}
		}) {
			@Override
			public byte[] getBody() {
				byte[] bytes = new byte[0];
				try {
					bytes = finalRequestES1.getBytes("UTF-8");
				} catch (UnsupportedEncodingException ignored){}
				return bytes;
			}

			@Override
			public String getBodyContentType() {
				return "application/json";
			}

			// The auth header name, its prefix and the prefs key of the stored token all come from
			// AController, and the stored token is decrypted with getEk() before sending. If any step
			// throws, the header is left out and the request goes without it.
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> params = new HashMap<>();
				params.put("Content-Type", "application/json; charset=UTF-8");
				try {
					params.put(AController.getInstance().getHdrKey(),
							AController.getInstance().getHdrType() +
									crypto.CryptoUtil.decrypt(sharedPreferences.getString(
											AController.getInstance().getAT(),
											null), AController.getInstance().getEk()));
				} catch (Exception ignored) {}
				return params;
			}
		};
		// The retry policy comes from VolleyHelper and is applied before the request is queued.
		stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));
		requestQueue.add(stringRequest);
	}

	/**
	 * Posts a loadCases call to a Handler on the calling thread's Looper, so it runs after the
	 * current message finishes. currentPage and the stored userId and stateCode are read when it
	 * runs, not when it is posted.
	 */
	public void loadCasesAsync(String fromDate, String toDate) {
		Handler handler = new Handler();
		handler.post(new Runnable() {
			@Override
			public void run() {
				loadCases(sharedPreferences.getString("userId", null),
						sharedPreferences.getString("stateCode", null),
						String.valueOf(currentPage), fromDate, toDate);
			}
		});
	}

	/**
	 * Formats the current moment shifted by offset days in the given pattern and the default
	 * locale. Calendar.add carries across month and year boundaries, so -6 on the 3rd of a month
	 * gives a day in the previous month.
	 */
	public static String formatDateOffset(String format, int offset) {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat(format);

		//Add/Subtract days
		c.add(Calendar.DAY_OF_YEAR, offset);

		return df.format(new Date(c.getTimeInMillis()));
	}

	/**
	 * Returns whole days from strDate1 to strDate2, negative when the second is earlier.
	 * TimeUnit.convert truncates, so 2,592,000,000 ms gives 30 but one hour less gives 29, which
	 * can happen across a daylight-saving change. Any parse failure, including null input, yields
	 * 0.
	 */
	public static long daysBetween(SimpleDateFormat sdf, String strDate1, String strDate2) {
		long daysBetween;
		try {
			Date date1 = sdf.parse(strDate1);
			Date date2 = sdf.parse(strDate2);
			long diff = date2.getTime() - date1.getTime();
			daysBetween = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
		} catch (Exception e) {
			daysBetween = 0;
		}
		return daysBetween;
	}

	/**
	 * Today's text in the dd-MM-yyyy pattern that the range keys and pickers also use, so values
	 * from all three parse the same way.
	 */
	private String getTodayDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
		Date todayDate = new Date(); //returns current time
		return sdf.format(todayDate);
	}

	/**
	 * Must run before showCnrDialog, whose section toggles start these animations; onCreateView
	 * calls it during view setup.
	 */
	private void loadAnimations() {
		animShow = AnimationUtils.loadAnimation(getContext(), AnimationResIds.show_view);
		animHide = AnimationUtils.loadAnimation(getContext(), AnimationResIds.hide_view);
	}

	/**
	 * Does nothing until a first page has created the adapter. When both saved range keys exist
	 * they are reused for every page; otherwise the page is requested unfiltered. The
	 * date-range dialog and the today, yesterday and week tabs save that pair.
	 */
	private void loadPage(int page){
		// Before the first reply there is no adapter, so a view-more press at that point sends
		// nothing, even though currentPage has already been increased.
		if(mAdapter!=null){
			if((sharedPreferences.getString("from_date_reg_case", null) !=null) &&
					(sharedPreferences.getString("to_date_reg_case", null) !=null)){
				loadCases(sharedPreferences.getString("userId", null),
						sharedPreferences.getString("stateCode", null),
						String.valueOf(page),
						sharedPreferences.getString("from_date_reg_case", null),
						sharedPreferences.getString("to_date_reg_case", null));
			} else {
                loadCases(sharedPreferences.getString("userId", null),
                        sharedPreferences.getString("stateCode", null),
                        String.valueOf(page), null, null);
            }
		}
	}

	/**
	 * apply writes to disk in the background but updates the in-memory preferences at once, so a
	 * loadPage call right after sees the removal.
	 */
	private void clearSavedDates(){
		editor = sharedPreferences.edit();
		editor.remove("from_date_reg_case");
		editor.remove("to_date_reg_case");
		editor.apply();
	}
	/**
	 * Both keys go into one edit, so loadPage never sees one saved without the other from this
	 * method.
	 */
	private void saveDates(String fromDate, String toDate){
		editor = sharedPreferences.edit();
		editor.putString("from_date_reg_case", fromDate);
		editor.putString("to_date_reg_case", toDate);
		editor.apply();
	}

	private Dialog dateRangeDialog;
	/**
	 * The fields default to 30 days ago through today, and a saved range replaces those defaults.
	 * fromDate and toDate are taken from the shown fields when the dialog is applied or closed.
	 */
	public void showDateRangeDialog(){
		dateRangeDialog = new Dialog(getContext());
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		Window window = dateRangeDialog.getWindow();
		layoutParams.copyFrom(window.getAttributes());
		window.setGravity(Gravity.CENTER);
		int width = ViewGroup.LayoutParams.MATCH_PARENT;
		int height = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setLayout(width, height);
		final TextInputLayout from_date, to_date;
		TextView error_date_top;
		// requestWindowFeature has to be called before setContentView, which is why the title is
		// removed before the layout is set.
		dateRangeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		window.setAttributes(layoutParams);
		dateRangeDialog.setCancelable(false);
		dateRangeDialog.setContentView(LayoutRes.fragment_select_date);
		// Removes the default dialog frame so only the layout's own views are drawn across the
		// full-screen window.
		dateRangeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		ImageView closeButton = dateRangeDialog.findViewById(ViewIds.close);
		final Button closeDateButton = dateRangeDialog.findViewById(ViewIds.close_date);
		Button applyButton = dateRangeDialog.findViewById(ViewIds.apply);
		from_date = dateRangeDialog.findViewById(ViewIds.from);
		error_date_top = dateRangeDialog.findViewById(ViewIds.error_date);
		from_date.getEditText().setText(formatDateOffset("dd-MM-yyyy", -30));
		to_date = dateRangeDialog.findViewById(ViewIds.to);
		to_date.getEditText().setText(getTodayDate());
		// Closing with either close control behaves like Apply: the fields' contents become the
		// saved range and page 1 is requested.
		View.OnClickListener onCloseDialog = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dateRangeDialog.dismiss();
				// Dropping the adapter makes the reply build a fresh list. Unlike in the tab
				// handlers, the saved range is not cleared first, because saveDates overwrites it
				// below.
				if(registeredCaseListModels!=null){
					registeredCaseListModels.clear();
					mAdapter = null;
				}
				date_range_record_tv.setPaintFlags(date_range_record_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
				todays_record_tv.setPaintFlags(0);
				yesterdy_record_tv.setPaintFlags(0);
				all_record_tv.setPaintFlags(0);
				one_week_record_tv.setPaintFlags(0);
				// The dates shown in the fields are the ones saved and loaded.
				currentPage = PAGE_START;
				fromDate = from_date.getEditText().getText().toString();
				toDate = to_date.getEditText().getText().toString();
				saveDates(fromDate, toDate);
				loadCases(sharedPreferences.getString("userId", null),
						sharedPreferences.getString("stateCode", null),
						String.valueOf(1), fromDate, toDate);
			}
		};
		closeButton.setOnClickListener(onCloseDialog);
		closeDateButton.setOnClickListener(onCloseDialog);
		if(sharedPreferences.getString("from_date_reg_case", null)!=null){
			from_date.getEditText().setText(sharedPreferences.getString("from_date_reg_case", null));
		}
		if(sharedPreferences.getString("to_date_reg_case", null)!=null){
			to_date.getEditText().setText(sharedPreferences.getString("to_date_reg_case", null));
		}
		// Apply runs the same steps as the close handlers above.
		applyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dateRangeDialog.dismiss();
				if(registeredCaseListModels!=null){
					registeredCaseListModels.clear();
					mAdapter = null;
				}
				date_range_record_tv.setPaintFlags(date_range_record_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
				todays_record_tv.setPaintFlags(0);
				yesterdy_record_tv.setPaintFlags(0);
				all_record_tv.setPaintFlags(0);
				one_week_record_tv.setPaintFlags(0);
				currentPage = PAGE_START;
				fromDate = from_date.getEditText().getText().toString();
				toDate = to_date.getEditText().getText().toString();
				saveDates(fromDate, toDate);
				loadCases(sharedPreferences.getString("userId", null),
						sharedPreferences.getString("stateCode", null),
						String.valueOf(1), fromDate, toDate);
			}
		});
		from_date.getEditText().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The picker starts on today; the init call below moves it to the field's date
				// when that text parses.
				Calendar mcurrectDate = Calendar.getInstance();

				int mYear = mcurrectDate.get(Calendar.YEAR);

				int mMonth = mcurrectDate.get(Calendar.MONTH);

				int mDay = mcurrectDate.get(Calendar.DAY_OF_MONTH);

				DatePickerDialog dialog = new DatePickerDialog(from_date.getContext(),
						StyleRes.datepicker, new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
										  int month, int day) {
						// DatePicker months run from 0 to 11, so one is added. Day and month are
						// zero-padded to two digits, so day 5 and month index 2 give 05-03-
						// followed by the year.
						month = month + 1;
						String date = null;
						if(day<=9){
							date = "0"+String.valueOf(day)+"-" ;
						}else{
							date = String.valueOf(day)+"-" ;
						}
						if(month<10) {

							date += "0" + month + "-" + year;

						} else {
							date += month + "-" + year;
						}

						from_date.getEditText().setText(date);
						fromDate = date;
						try {
							getDatePlus30Days(new SimpleDateFormat("dd-MM-yyyy").
									parse(from_date.getEditText().getText().toString())).equals(getTodayDate());
							// If the from date is at most 30 days back, the to date becomes today;
							// otherwise it becomes from plus 30. For a from date 45 days back, the
							// to date lands 15 days back, keeping the window at 30 days.
							int daysDiff = (int) daysBetween(new SimpleDateFormat("dd-MM-yyyy"),
									from_date.getEditText().getText().toString(), getTodayDate());
							if(daysDiff<=30){
								to_date.getEditText().setText(getTodayDate());
								toDate = getTodayDate();
							} else {
								toDate = getDatePlus30Days(new SimpleDateFormat("dd-MM-yyyy").
										parse(from_date.getEditText().getText().toString()));
								to_date.getEditText().setText(getDatePlus30Days(new SimpleDateFormat("dd-MM-yyyy").
										parse(from_date.getEditText().getText().toString())));
							}
							int date_diff_btwn_from_to = (int) daysBetween(new SimpleDateFormat("dd-MM-yyyy"),
									from_date.getEditText().getText().toString(),
									to_date.getEditText().getText().toString());
							// A negative difference prints with a minus sign, which means the to
							// date is before the from date. Otherwise, more than 30 days shows the
							// range message.
							if(!String.valueOf(date_diff_btwn_from_to).contains("-")){
								if(date_diff_btwn_from_to<=30){
									error_date_top.setText("");
									error_date_top.setVisibility(View.GONE);
								} else{
									error_date_top.setText("Date must be in range of 30 days");
									error_date_top.setVisibility(View.VISIBLE);
								}
							} else {
								error_date_top.setText("Please correct the above date");
								error_date_top.setVisibility(View.VISIBLE);
							}
						} catch (ParseException ignore) {}
					}
				}, mYear, mMonth, mDay);
				// The picker cannot move past the current moment.
				final long now = System.currentTimeMillis();
				dialog.getDatePicker().setMaxDate(now);
				// An unparsable field leaves the picker on today instead of failing.
				try{
					String givenDateString = from_date.getEditText().getText().toString();
					Date mDate = new SimpleDateFormat("dd-MM-yyyy").parse(givenDateString);
					long timeInMilliseconds = mDate.getTime();
					Calendar c = Calendar.getInstance();
					c.setTimeInMillis(timeInMilliseconds);
					dialog.getDatePicker().init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
				} catch (ParseException ignore){}
				dialog.show();
			}
		});
		to_date.getEditText().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Calendar mcurrectDate = Calendar.getInstance();

				int mYear = mcurrectDate.get(Calendar.YEAR);

				int mMonth = mcurrectDate.get(Calendar.MONTH);

				int mDay = mcurrectDate.get(Calendar.DAY_OF_MONTH);

				DatePickerDialog dialog = new DatePickerDialog(to_date.getContext(),
						StyleRes.datepicker, new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
										  int month, int day) {
						month = month + 1;
						String date = null;
						if(day<=9){
							date = "0"+String.valueOf(day)+"-" ;
						}else{
							date = String.valueOf(day)+"-" ;
						}
						if(month<10) {

							date += "0" + month + "-" + year;

						} else {
							date += month + "-" + year;
						}

						// Only the to field and the message change here; the from field is left as
						// it is.
						to_date.getEditText().setText(date);
						toDate = date;
						int date_diff_btwn_from_to = (int) daysBetween(new SimpleDateFormat("dd-MM-yyyy"),
								from_date.getEditText().getText().toString(),
								to_date.getEditText().getText().toString());
						if(!String.valueOf(date_diff_btwn_from_to).contains("-")){
							if(date_diff_btwn_from_to<=30){
								error_date_top.setText("");
								error_date_top.setVisibility(View.GONE);
							} else{
								error_date_top.setText("Date must be in range of 30 days");
								error_date_top.setVisibility(View.VISIBLE);
							}
						} else {
							error_date_top.setText("Please correct the above date");
							error_date_top.setVisibility(View.VISIBLE);
						}
					}
				}, mYear, mMonth, mDay);
				final long now = System.currentTimeMillis();
				dialog.getDatePicker().setMaxDate(now);
				try{
					String givenDateString = to_date.getEditText().getText().toString();
					Date mDate = new SimpleDateFormat("dd-MM-yyyy").parse(givenDateString);
					long timeInMilliseconds = mDate.getTime();
					Calendar c = Calendar.getInstance();
					c.setTimeInMillis(timeInMilliseconds);
					dialog.getDatePicker().init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
				} catch (ParseException ignore){}
				dialog.show();
			}
		});
		if(dateRangeDialog!=null){
			dateRangeDialog.show();
		}
		window.setAttributes(layoutParams);
	}
	/**
	 * Adds 30 days to refDate; DAY_OF_MONTH overflow carries into the month, so the 15th of a
	 * 31-day month gives the 14th of the next. The result uses the dd-MM-yyyy pattern of the date
	 * fields.
	 */
	public static String getDatePlus30Days(Date refDate) {
		Calendar c = Calendar.getInstance();
		c.setTime(refDate);
		c.add(Calendar.DAY_OF_MONTH, 30);
		Date resultdate = c.getTime();
		return new SimpleDateFormat("dd-MM-yyyy").format(resultdate);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();

		return super.onOptionsItemSelected(item);
	}
	/**
	 * Clears focus and keeps the search view expanded each time the fragment resumes, while the
	 * bar itself stays hidden.
	 */
	@Override
	public void onResume() {
		super.onResume();
		search_bar.clearFocus();
		search_bar.setIconified(false);
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	/**
	 * Called by a view pager when this page is shown or hidden. When shown and attached, it resets
	 * the tabs to All, drops the saved range and requests page 1 with no dates. The isAdded check
	 * skips all of this before the fragment has a context.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.isVisibleToUser = isVisibleToUser;

		if (isVisibleToUser && isAdded()) { // fragment was in pager and it's currently on display to user
			// search_bar is null until onCreateView runs, and the tab views are bound at the same
			// time, so this one check covers them all.
			if(search_bar!=null){
                search_bar.setQuery("", false);
                search_bar.clearFocus();
                search_bar.setIconified(false);
                all_record_tv.setPaintFlags(all_record_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                todays_record_tv.setPaintFlags(0);
                one_week_record_tv.setPaintFlags(0);
                date_range_record_tv.setPaintFlags(0);
                yesterdy_record_tv.setPaintFlags(0);
            }
			// The page reloads all cases, so no saved range is left for its later pages.
			clearSavedDates();
			// Both branches reset paging and load page 1; this one also drops the old rows and
			// adapter so the reply builds a new list. In the other branch, an adapter that is
			// still set receives the reply through addCases.
			if(registeredCaseListModels!=null && mAdapter!=null){
				registeredCaseListModels.clear();
				mAdapter = null;
				currentPage = PAGE_START;
				loadCases(sharedPreferences.getString("userId", null), sharedPreferences.getString("stateCode", null),
						String.valueOf(currentPage), null, null);
			} else {
				currentPage = PAGE_START;
				loadCases(sharedPreferences.getString("userId", null), sharedPreferences.getString("stateCode", null),
						String.valueOf(currentPage), null, null);
			}
			isLoaded = true;
		}
	}
	/**
	 * Builds a full-screen, non-cancelable dialog for one CNRDetail. Text fields are filled
	 * directly, each section header toggles its table with an arrow icon and animation, and act
	 * and hearing rows are inflated from the detail's maps. isRegisteredTab decides which bottom
	 * buttons show.
	 */
	public void showCnrDialog(Activity activity, final CNRDetail cnrDetail, boolean isRegisteredTab){
		cnrDialog = new Dialog(activity);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		Window window = cnrDialog.getWindow();
		layoutParams.copyFrom(window.getAttributes());
		window.setGravity(Gravity.CENTER);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		cnrDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		window.setAttributes(layoutParams);
		cnrDialog.setCancelable(false);
		cnrDialog.setContentView(LayoutRes.activity_case_details);
		cnrDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		ImageView closeButton = cnrDialog.findViewById(ViewIds.close);
		TextView closeBottom = cnrDialog.findViewById(ViewIds.close_bottom);
		LinearLayout act_sec_lyt_to_add = cnrDialog.findViewById(ViewIds.act_sec_lyt_to_add);
		LinearLayout fir_details_table = cnrDialog.findViewById(ViewIds.fir_details_table);
		TextView fir_detail_tv_stat = cnrDialog.findViewById(ViewIds.fir_detail_tv_stat);
		TextView fir_num = cnrDialog.findViewById(ViewIds.fir_num);
		TextView fir_yr = cnrDialog.findViewById(ViewIds.fir_yr);
		TextView ps_name = cnrDialog.findViewById(ViewIds.ps_name);
		TextView no_rec_history = cnrDialog.findViewById(ViewIds.no_rec_history);
		HorizontalScrollView horizontalView_history_case_hrng = cnrDialog.findViewById(ViewIds.horizontalView_history_case_hrng);
		LinearLayout case_det_lyt = cnrDialog.findViewById(ViewIds.case_det_lyt);
		TextView case_dec_date = cnrDialog.findViewById(ViewIds.case_dec_date);
		TextView case_num_yr = cnrDialog.findViewById(ViewIds.case_num_yr);
		TextView court_num_name = cnrDialog.findViewById(ViewIds.court_num_name);
		TextView respondnt = cnrDialog.findViewById(ViewIds.respondnt);
		TextView respondnt_adv = cnrDialog.findViewById(ViewIds.respondnt_adv);
		TextView case_status = cnrDialog.findViewById(ViewIds.case_status);
		TextView nature_f_disposal = cnrDialog.findViewById(ViewIds.nature_f_disposal);
		TextView decision_date = cnrDialog.findViewById(ViewIds.decision_date);
		LinearLayout case_hearing_table = cnrDialog.findViewById(ViewIds.case_hearing_table);
		final TextView court_info_tv = cnrDialog.findViewById(ViewIds.court_info_tv);
		final TextView case_de_tv = cnrDialog.findViewById(ViewIds.case_de_tv);
		final TextView history_tv = cnrDialog.findViewById(ViewIds.history_tv);
		final TextView respondi_tv = cnrDialog.findViewById(ViewIds.respondi_tv);
		final TextView acts_tv = cnrDialog.findViewById(ViewIds.acts_tv);
		final LinearLayout case_status_table = cnrDialog.findViewById(ViewIds.case_status_table);
		final LinearLayout respondant_lyt = cnrDialog.findViewById(ViewIds.respondant_lyt);
		final LinearLayout act_lyt = cnrDialog.findViewById(ViewIds.act_sec_lyt);
		final LinearLayout court_info_lyt = cnrDialog.findViewById(ViewIds.court_info_lyt);
		final LinearLayout petitionr_lyt = cnrDialog.findViewById(ViewIds.petitionr_lyt);
		final TextView peti_tv = cnrDialog.findViewById(ViewIds.peti_tv);
		TextView crt_no_judge = cnrDialog.findViewById(ViewIds.crt_no_judge);
		TextView first_hrng_date = cnrDialog.findViewById(ViewIds.first_hrng_date);
		TextView nxt_hrng_date = cnrDialog.findViewById(ViewIds.nxt_hrng_date);
		TextView reg_no = cnrDialog.findViewById(ViewIds.reg_no);
		TextView petinr = cnrDialog.findViewById(ViewIds.petinr);
		TextView petinrAdvTvView = cnrDialog.findViewById(ViewIds.petinr_adv);
		TextView date_of_filing = cnrDialog.findViewById(ViewIds.date_of_filing);
		TextView reg_date = cnrDialog.findViewById(ViewIds.reg_date);
		TextView cino = cnrDialog.findViewById(ViewIds.cino);
		TextView case_type = cnrDialog.findViewById(ViewIds.case_type);
		TextView filling_no = cnrDialog.findViewById(ViewIds.filling_no);
		final TextView case_status_tv = cnrDialog.findViewById(ViewIds.case_status_tv);

		final LinearLayout case_details_table = cnrDialog.findViewById(ViewIds.case_details_table);
		final TextView register_case = cnrDialog.findViewById(ViewIds.register_case);
		TextView close_bottom_without_register = cnrDialog.findViewById(ViewIds.close_bottom_without_register);
		// On the registered tab the register button and closeBottom stay; otherwise both are
		// hidden and the other close button is shown.
		if(isRegisteredTab){
			register_case.setVisibility(View.VISIBLE);
			close_bottom_without_register.setVisibility(View.GONE);
		} else{
			register_case.setVisibility(View.GONE);
			closeBottom.setVisibility(View.GONE);
			close_bottom_without_register.setVisibility(View.VISIBLE);
		}
		cino.setText(cnrDetail.cino);
		date_of_filing.setText(cnrDetail.date_of_filing);
		reg_date.setText(cnrDetail.dt_regis);
		filling_no.setText(cnrDetail.fil_no);
		reg_no.setText(cnrDetail.reg_no);
		first_hrng_date.setText(cnrDetail.date_first_list);
		nxt_hrng_date.setText(cnrDetail.date_next_list);
		crt_no_judge.setText(cnrDetail.court_no);
		fir_num.setText(cnrDetail.fir_no);
		fir_yr.setText(cnrDetail.fir_year);
		ps_name.setText(cnrDetail.police_station);
		petinr.setText(cnrDetail.pet_name);
		petinrAdvTvView.setText(cnrDetail.pet_adv);
		respondnt.setText(cnrDetail.res_name);
		respondnt_adv.setText(cnrDetail.res_adv);
		case_type.setText(cnrDetail.type_name);
		case_status.setText(cnrDetail.pend_disp);
		nature_f_disposal.setText(cnrDetail.disp_name);
		decision_date.setText(cnrDetail.date_of_decision);
		case_dec_date.setText(cnrDetail.date_of_decision);
		// Shown as the registration number and year joined by a slash.
		case_num_yr.setText(cnrDetail.reg_no + "/" + cnrDetail.reg_year);
		court_num_name.setText(cnrDetail.court_est_name);

		// Every header below follows one pattern: a visible section is hidden with the down arrow
		// and animHide, and a hidden one is shown with the up arrow and animShow.
		case_de_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(case_details_table.getVisibility()==View.VISIBLE){
					case_de_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
					case_details_table.setVisibility(View.GONE);
					case_details_table.startAnimation(animHide);
				} else{
					case_de_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,DrawableResIds.up_black, 0);
					case_details_table.setVisibility(View.VISIBLE);
					case_details_table.startAnimation(animShow);
				}
			}
		});



		case_status_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(case_status_table.getVisibility()==View.VISIBLE){
					case_status_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
					case_status_table.setVisibility(View.GONE);
					case_status_table.startAnimation(animHide);
				} else{
					case_status_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,DrawableResIds.up_black, 0);
					case_status_table.setVisibility(View.VISIBLE);
					case_status_table.startAnimation(animShow);
				}
			}
		});

		fir_detail_tv_stat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(fir_details_table.getVisibility()==View.VISIBLE){
					fir_detail_tv_stat.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
					fir_details_table.setVisibility(View.GONE);
					fir_details_table.startAnimation(animHide);
				} else{
					fir_detail_tv_stat.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,DrawableResIds.up_black, 0);
					fir_details_table.setVisibility(View.VISIBLE);
					fir_details_table.startAnimation(animShow);
				}
			}
		});

		peti_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(petitionr_lyt.getVisibility()==View.VISIBLE){
					peti_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
					petitionr_lyt.setVisibility(View.GONE);
					petitionr_lyt.startAnimation(animHide);
				} else{
					peti_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,DrawableResIds.up_black, 0);
					petitionr_lyt.setVisibility(View.VISIBLE);
					petitionr_lyt.startAnimation(animShow);
				}
			}
		});

		respondi_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(respondant_lyt.getVisibility()==View.VISIBLE){
					respondi_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
					respondant_lyt.setVisibility(View.GONE);
					respondant_lyt.startAnimation(animHide);
				} else{
					respondi_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,DrawableResIds.up_black, 0);
					respondant_lyt.setVisibility(View.VISIBLE);
					respondant_lyt.startAnimation(animShow);
				}
			}
		});

		history_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(horizontalView_history_case_hrng.getVisibility()==View.VISIBLE){
					history_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
					horizontalView_history_case_hrng.setVisibility(View.GONE);
					horizontalView_history_case_hrng.startAnimation(animHide);
				} else{
					history_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,DrawableResIds.up_black, 0);
					horizontalView_history_case_hrng.setVisibility(View.VISIBLE);
					horizontalView_history_case_hrng.startAnimation(animShow);
				}
			}
		});

		acts_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(act_lyt.getVisibility()==View.VISIBLE){
					acts_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
					act_lyt.setVisibility(View.GONE);
					act_lyt.startAnimation(animHide);
				} else{
					acts_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,DrawableResIds.up_black, 0);
					act_lyt.setVisibility(View.VISIBLE);
					act_lyt.startAnimation(animShow);
				}
			}
		});

		court_info_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(court_info_lyt.getVisibility()==View.VISIBLE){
					court_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
					court_info_lyt.setVisibility(View.GONE);
					court_info_lyt.startAnimation(animHide);
				} else{
					court_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,DrawableResIds.up_black, 0);
					court_info_lyt.setVisibility(View.VISIBLE);
					court_info_lyt.startAnimation(animShow);
				}
			}
		});


		//add acts and sections
		Map<String, Act> hashMap = new HashMap<>();
		// The acts map is copied into a HashMap and walked by key. HashMap order is unspecified,
		// so rows may not follow the server's order, and null entries add no row.
		if(cnrDetail.acts!=null){
			hashMap.putAll(cnrDetail.acts);
			for (Object o : hashMap.keySet()) {
				Act act_sec_detail =  hashMap.get(o);
				View inflated = View.inflate(getContext(), LayoutRes.act_item, null);
				TextView act = inflated.findViewById(ViewIds.act);
				TextView section = inflated.findViewById(ViewIds.section);
				if(act_sec_detail!=null){
					act.setText(act_sec_detail.actname);
					section.setText(act_sec_detail.section);
					act_lyt.addView(inflated);
				}
			}
		}

		//add history of hearings
		Map<String, CaseHearing> hashMap1 = new HashMap<>();
		// Each non-null hearing adds a row, with Not Available for any null or empty field. A null
		// entry hides the history scroller and shows the no-record label, a later non-null entry
		// reverses that, so the last entry decides. A null or empty map leaves both views as the
		// layout defines them.
		if(cnrDetail.historyofcasehearing!=null){
			hashMap1.putAll(cnrDetail.historyofcasehearing);
			for (Object o : hashMap1.keySet()) {
				CaseHearing case_hrng =  hashMap1.get(o);
				View inflated = View.inflate(getContext(), LayoutRes.case_hearing, null);
				TextView judge = inflated.findViewById(ViewIds.judge);
				TextView business_on_date = inflated.findViewById(ViewIds.business_on_date);
				TextView hearing_date = inflated.findViewById(ViewIds.hearing_date);
				TextView purpose_f_hrng = inflated.findViewById(ViewIds.purpose_f_hrng);
				if(case_hrng!=null){
					horizontalView_history_case_hrng.setVisibility(View.VISIBLE);
					no_rec_history.setVisibility(View.GONE);
					if(case_hrng.hearing_date!=null && !case_hrng.hearing_date.equalsIgnoreCase("")){
						hearing_date.setText(case_hrng.hearing_date);
					} else {
						hearing_date.setText("Not Available");
					}
					if(case_hrng.purpose_of_listing!=null && !case_hrng.purpose_of_listing.equalsIgnoreCase("")){
						purpose_f_hrng.setText(case_hrng.purpose_of_listing);
					} else {
						purpose_f_hrng.setText("Not Available");
					}
					if(case_hrng.desgname!=null && !case_hrng.desgname.equalsIgnoreCase("")){
						judge.setText(case_hrng.desgname);
					} else {
						judge.setText("Not Available");
					}
					if(case_hrng.business_date!=null && !case_hrng.business_date.equalsIgnoreCase("")){
						business_on_date.setText(case_hrng.business_date);
					} else {
						business_on_date.setText("Not Available");
					}
					case_hearing_table.addView(inflated);
				} else {
					horizontalView_history_case_hrng.setVisibility(View.GONE);
					no_rec_history.setVisibility(View.VISIBLE);
				}
			}
		}
		// All three close controls do the same thing: dismiss the dialog.
		View.OnClickListener cnrCloseDialogListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cnrDialog.dismiss();
			}
		};
		closeButton.setOnClickListener(cnrCloseDialogListener);
		closeBottom.setOnClickListener(cnrCloseDialogListener);
		close_bottom_without_register.setOnClickListener(cnrCloseDialogListener);
		cnrDialog.show();
		// The attributes copied before the content was set are applied again after the dialog is
		// shown.
		window.setAttributes(layoutParams);
	}

	/**
	 * Adapter callback for a case row. It opens a dialog listing activity types, filled
	 * asynchronously by loadActivityTypes, and starts MainActivity for the chosen type with the
	 * case's number, row sequence and eproc id.
	 */
	@Override
	public void onItemClick2(RegisteredCaseListModel currentCase, int position) {
		dialog = new Dialog(getContext());
		dialog.setContentView(LayoutRes.layout_dialog_select_activity_type);

		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(dialog.getWindow().getAttributes());
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(layoutParams);
		final ListView listv = dialog.findViewById(ViewIds.spinner_act_type);
		ImageView close_dialog = dialog.findViewById(ViewIds.close_dialog);
		loadActivityTypes(listv);

		Button done = dialog.findViewById(ViewIds.done);

		dialog.show();

		listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only types with a positive id launch. Each call to loadActivityTypes here queues
				// another request and returns the list held before that request completes.
				if(((ActivityType) loadActivityTypes(listv).get(position)).getActivityId()>0){
					startActivity(new Intent(getContext(), MainActivity.class)
							.putExtra("from", "singleWindowRegistration").putExtra("cnrNum", currentCase.getCasenumber())
							.putExtra("rowSeq", currentCase.getRowSeq()).putExtra("eprocId", currentCase.getEprocId())
							.putExtra("activityType", ((ActivityType) loadActivityTypes(listv).get(position)).getActivityId())
							.putExtra("activityType", ((ActivityType) loadActivityTypes(listv).get(position)).getActivityId()));
				}
			}
		});

		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		close_dialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	private List<ActivityType> activityTypeList;
	/**
	 * Requests the activity types and binds them to the given ListView when the reply arrives. The
	 * return value is the field as it stands when the request is queued; this request's list
	 * replaces it only later, in onResponse.
	 */
	private List loadActivityTypes(final ListView listt) {
		RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());



		StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.ACTIVITY_TYPE_LIST,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						activityTypeList = new ArrayList<>();
						JSONArray actTypeListArray;
						ActivityType activityType = new ActivityType();
						String decrypted_response = null;
						try {
							decrypted_response = crypto.CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
						} catch (GeneralSecurityException | IOException ignored) {
						}
						try {
							// A failed decryption parses as an empty array, so the list is bound
							// empty. On a JSONException, the rows parsed before it stay in the
							// list and are still bound.
							actTypeListArray = new JSONArray(decrypted_response == null ? "[]" : decrypted_response);
							for (int i = 0; i<actTypeListArray.length(); i++){
								JSONObject obj = actTypeListArray.getJSONObject(i);
								ActivityType activityTypeResp = new ActivityType();
								activityTypeResp.setActivityDesc(obj.getString("activityDesc"));
								activityTypeResp.setActivityId(obj.getInt("activityId"));
								activityTypeList.add(activityTypeResp);
							}
						} catch (JSONException ignored) { }
						ActivityTypeAdapter adapter = new ActivityTypeAdapter(activityTypeList, getActivity());
						listt.setAdapter(adapter);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				AuthSessionHandler authSessionHandler = new AuthSessionHandler();
				if(error.networkResponse!=null){
					try {
						authSessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
					} catch (Exception e){}
				}
			}
		}) {
			@Override
			public String getBodyContentType() {
				return "application/x-www-form-urlencoded; charset=UTF-8";
			}
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> params = new HashMap<>();
				params.put("Content-Type", "application/json; charset=UTF-8");
				try {
					params.put(AController.getInstance().getHdrKey(),
							AController.getInstance().getHdrType() + crypto.CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
				} catch (Exception ignored) {}
				return params;
			}
		};
		requestQueue.add(stringRequest);
		return activityTypeList;
	}

	/**
	 * Looks up one CNR number on the server and opens the detail dialog with the result. The
	 * number itself is encrypted as the body. A reply that fails to decrypt or parse shows a toast
	 * instead of the dialog, and open_dialog_cnr is passed through as isRegisteredTab.
	 */
	private void searchCnr(String case_no, final boolean open_dialog_cnr, final TextView cnr_no_tv){
		final AlertDialog alert = new AlertDialog.Builder(cnr_no_tv.getContext()).create();
		alert.setMessage("Searching CNR...Please wait");
		alert.show();
		RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());
		String finalRequestES = null;
		try {
			finalRequestES = crypto.CryptoUtil.encrypt(case_no, AController.getInstance().getEkAPI());
		} catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
		}
		final String finalRequestES1 = finalRequestES;
		StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_CNR_IN_CASE_REGISTRATION,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						alert.dismiss();
						// The reply can arrive after the fragment is detached; without an activity
						// no dialog can be built, so it stops once the wait dialog is closed.
						if (getActivity() == null) {
							return;
						}
						JSONObject rootObject;
						String decryptedResponse = null;
						try {
							decryptedResponse = crypto.CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
						} catch (GeneralSecurityException | IOException e) {
						}
						try {
							if(decryptedResponse!=null){
								rootObject = new JSONObject(decryptedResponse);
							} else {
								rootObject = null;
								Toast.makeText(getContext(), "No Data Found Against CNR", Toast.LENGTH_LONG).show();
							}
						} catch (JSONException ignored) {
							rootObject = null;
							Toast.makeText(getContext(), "No Data Found Against CNR", Toast.LENGTH_LONG).show();

						}

						// The parsed object is serialized again and mapped onto CNRDetail by Gson.
						Gson gson = new GsonBuilder().create();
						if(rootObject!=null){
							CNRDetail cnrDetail = gson.fromJson(rootObject.toString(), CNRDetail.class);

							cnr_caseNo = cnrDetail.cino;
							cnr_reg_year = cnrDetail.reg_year;
							desgname = cnrDetail.desgname;
							showCnrDialog(getActivity(), cnrDetail, open_dialog_cnr);
						} else {
							Toast.makeText(getContext(), "No Data Found Against CNR", Toast.LENGTH_LONG).show();
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				AuthSessionHandler authSessionHandler = new AuthSessionHandler();
				if(error.networkResponse!=null){
					try {
						authSessionHandler.handleErrorResponse(error.networkResponse, true, cnr_no_tv.getContext());
					} catch (Exception ignored){}
				}
				// On error, any CNR dialog still open from an earlier search is closed as well.
				if(cnrDialog!=null && cnrDialog.isShowing()) {
					cnrDialog.dismiss();
				}
				alert.dismiss();
			}
		}) {
			@Override
			public byte[] getBody() {
				byte[] bytes = new byte[0];
				try {
					bytes = finalRequestES1.getBytes("UTF-8");
				} catch (UnsupportedEncodingException e) {
				}
				return bytes;
			}

			@Override
			public String getBodyContentType() {
				return "application/json";
			}
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> params = new HashMap<>();
				params.put("Content-Type", "application/json; charset=UTF-8");
				try {
					params.put(AController.getInstance().getHdrKey(),
							AController.getInstance().getHdrType() +
									crypto.CryptoUtil.decrypt(sharedPreferences.getString(
											AController.getInstance().getAT(), null), AController.getInstance().getEk()));
				} catch (Exception ignored) {}
				return params;
			}
		};
		stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));
		requestQueue.add(stringRequest);
	}

	/**
	 * Adapter callback: only the case number and from_reg are read; from_reg decides whether the
	 * dialog shows the register button.
	 */
	@Override
	public void onCnrWindowRequested(RegisteredCaseListModel currentCase, CourtCases currentCourtCase, int position,
									 boolean from_reg, TextView cnr_no_tv) {
		searchCnr(currentCase.casenumber, from_reg, cnr_no_tv);
	}
}
