package com.velvoro.fragment.dutrentrymodule;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.model.CaseStage;
import com.velvoro.model.DistrictHeads;
import com.velvoro.model.Person;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import crypto.CryptoUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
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

public class WitnessEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener {

  private LinearLayout chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt;
  private EditText witness_not_appeared_edtxt;

  private SharedPreferences sharedPreferences;
  private Person p = null;

  private Activity mActivity;

  private Spinner spinner_district_head, spinner_stage;
  private List<DistrictHeads> districtHeadsList;
  private List<CaseStage> caseStageslIST;

  private AlertDialog.Builder builder;

  private AlertDialog alert;


  /**
   * The first name goes into the fixed field. Each further name gets an inflated row, numbered
   * from 2. An empty array changes nothing. Text that is not a JSON array throws JSONException to
   * the caller.
   */
  private void populateWitnessNames(String witnessNames) throws JSONException {

    JSONArray jsonArray = new JSONArray(witnessNames);
    if (jsonArray.length() == 1) {
      witness_not_appeared_edtxt.setText(jsonArray.get(0).toString());
    } else if (jsonArray.length() > 1) {
      witness_not_appeared_edtxt.setText(jsonArray.get(0).toString());
      for (int i = 1; i < jsonArray.length(); i++) {

        View mView = View.inflate(A(), LayoutRes.add_multiple_witness_name_item, null);

        TextView srnum = mView.findViewById(ViewIds.sr_num);

        EditText witnessesName = mView.findViewById(ViewIds.witness_name);
        witnessesName.setText(jsonArray.get(i).toString());

        // The anonymous Runnable needs an effectively final copy of the loop index.
        int finalI = i;
        // addView runs later from the view's message queue, not inside this loop. Posts run in the
        // order they were made, so rows keep the JSON order.
        chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.post(new Runnable() {
          @Override
          public void run() {
            // This gets executed on the UI thread so it can safely modify Views
            srnum.setText(String.valueOf(finalI + 1));
            chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.addView(mView);
          }
        });

        chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.requestLayout();

        // Each row's button removes only its own row.
        Button btnReducent = mView.findViewById(ViewIds.witness_name_add_substract);
        btnReducent.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.removeView(mView);
            chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.requestLayout();

            // Renumbering starts at 2 because the fixed first field always stands for witness 1.
            // For example, removing the row marked 3 from rows 2, 3 and 4 leaves rows numbered 2
            // and 3.
            for (int i = 0; i < chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount(); i++) {
              View message = chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildAt(i);
              TextView sNum = message.findViewById(ViewIds.sr_num);
              int srNum = i + 2;
              sNum.setText(String.valueOf(srNum));
            }
          }
        });

      }
    }
  }


  /**
   * Returns true when the witness count and names are accepted. An empty count shows a toast and
   * an error and returns false. When the radio button is not checked, any non-empty count passes.
   * A count of 0 is rewritten to "1" and passes.
   */
  private boolean validateWitnessNumber(RadioButton rb_witness_appeared_but_not_examined_yes, LinearLayout chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt, EditText witness_appeared_at_trial_numerical_edtxt, EditText witness_not_appeared_edtxt) {

    // Count text that is not a base-10 int makes Integer.parseInt throw NumberFormatException out
    // of this method.
    if (!witness_appeared_at_trial_numerical_edtxt.getText().toString().isEmpty()) {
      if (rb_witness_appeared_but_not_examined_yes.isChecked()) {
        if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) == 0) {
          witness_appeared_at_trial_numerical_edtxt.setText("1");
          return true;
        } else if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) >= 0 && witness_not_appeared_edtxt.getText().toString().isEmpty()) {
          witness_appeared_at_trial_numerical_edtxt.setText("1");
          witness_not_appeared_edtxt.setError("Please Input Name");
          witness_not_appeared_edtxt.setFocusable(true);
        } else if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) == 1 && !witness_not_appeared_edtxt.getText().toString().isEmpty() && chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() == 0
            || Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) < 1 || chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() == 0) {
          return true;
        } else {
          boolean hasMultipleName = false;
          for (int i = 0; i < chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount(); i++) {
            View message = chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildAt(i);
            final EditText wName = message.findViewById(ViewIds.witness_name);
            if (wName != null && wName.getText().toString().isEmpty()) {
              wName.setError("Please Input Name");
              wName.setFocusable(true);
              hasMultipleName = false;
            } else {
              // The count must cover the fixed first name plus every extra row. For example, with
              // 2 extra rows the count must be at least 3, or the count field gets an error.
              if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) < (chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() + 1)) {
                witness_appeared_at_trial_numerical_edtxt.setError("Please Input " + witness_appeared_at_trial_numerical_edtxt.getText() + " or lower name(s)");
                witness_appeared_at_trial_numerical_edtxt.setFocusable(true);
                hasMultipleName = false;
              } else {
                hasMultipleName = true;
              }
            }
          }
          return hasMultipleName;
        }

      } else {
        return true;
      }

    } else {
      Toast.makeText(A(), "Input Number", Toast.LENGTH_LONG).show();
      witness_appeared_at_trial_numerical_edtxt.setError("Input Number");
      witness_appeared_at_trial_numerical_edtxt.setFocusable(true);
    }

    return false;
  }

  /**
   * Same rules and outcomes as validateWitnessNumber, applied to the fields passed in.
   */
  private boolean validateWitnessNumber1(RadioButton witness_appeared_but_not_examined_yes, LinearLayout chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt, EditText witness_appeared_at_trial_numerical_edtxt, EditText witness_not_appeared_edtxt) {

    if (!witness_appeared_at_trial_numerical_edtxt.getText().toString().isEmpty()) {
      if (witness_appeared_but_not_examined_yes.isChecked()) {
        if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) == 0) {
          witness_appeared_at_trial_numerical_edtxt.setText("1");
          return true;
        } else if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) >= 0 && witness_not_appeared_edtxt.getText().toString().isEmpty()) {
          witness_appeared_at_trial_numerical_edtxt.setText("1");
          witness_not_appeared_edtxt.setError("Please Input Name");
          witness_not_appeared_edtxt.setFocusable(true);
        } else if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) == 1 && !witness_not_appeared_edtxt.getText().toString().isEmpty() && chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() == 0
            || Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) < 1 || chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() == 0) {
          return true;
        } else {
          boolean hasMultipleName = false;
          for (int i = 0; i < chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount(); i++) {
            View message = chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildAt(i);
            final EditText wName = message.findViewById(ViewIds.witness_name);
            if (wName != null && wName.getText().toString().isEmpty()) {
              wName.setError("Please Input Name");
              wName.setFocusable(true);
              hasMultipleName = false;
            } else {
              if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) < (chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() + 1)) {
                witness_appeared_at_trial_numerical_edtxt.setError("Please Input " + witness_appeared_at_trial_numerical_edtxt.getText() + " or lower name(s)");
                witness_appeared_at_trial_numerical_edtxt.setFocusable(true);
                hasMultipleName = false;
              } else {
                hasMultipleName = true;
              }
            }
          }
          return hasMultipleName;
        }

      } else {
        return true;
      }

    } else {
      Toast.makeText(A(), "Input Number", Toast.LENGTH_LONG).show();
      witness_appeared_at_trial_numerical_edtxt.setError("Input Number");
      witness_appeared_at_trial_numerical_edtxt.setFocusable(true);
    }

    return false;
  }

  /**
   * Same rules and outcomes as validateWitnessNumber, applied to the fields passed in.
   */
  private boolean validateWitnessNumber2(RadioButton witness_appeared_but_not_examined_yes, LinearLayout chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt, EditText witness_appeared_at_trial_numerical_edtxt, EditText witness_not_appeared_edtxt) {

    if (!witness_appeared_at_trial_numerical_edtxt.getText().toString().isEmpty()) {
      if (witness_appeared_but_not_examined_yes.isChecked()) {
        if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) == 0) {
          witness_appeared_at_trial_numerical_edtxt.setText("1");
          return true;
        } else if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) >= 0 && witness_not_appeared_edtxt.getText().toString().isEmpty()) {
          witness_appeared_at_trial_numerical_edtxt.setText("1");
          witness_not_appeared_edtxt.setError("Please Input Name");
          witness_not_appeared_edtxt.setFocusable(true);
        } else if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) == 1 && !witness_not_appeared_edtxt.getText().toString().isEmpty() && chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() == 0
            || Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) < 1 || chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() == 0) {
          return true;
        } else {
          boolean hasMultipleName = false;
          for (int i = 0; i < chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount(); i++) {
            View message = chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildAt(i);
            final EditText wName = message.findViewById(ViewIds.witness_name);
            if (wName != null && wName.getText().toString().isEmpty()) {
              wName.setError("Please Input Name");
              wName.setFocusable(true);
              hasMultipleName = false;
            } else {
              if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) < (chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() + 1)) {
                witness_appeared_at_trial_numerical_edtxt.setError("Please Input " + witness_appeared_at_trial_numerical_edtxt.getText() + " or lower name(s)");
                witness_appeared_at_trial_numerical_edtxt.setFocusable(true);
                hasMultipleName = false;
              } else {
                hasMultipleName = true;
              }
            }
          }
          return hasMultipleName;
        }

      } else {
        return true;
      }

    } else {
      Toast.makeText(A(), "Input Number", Toast.LENGTH_LONG).show();
      witness_appeared_at_trial_numerical_edtxt.setError("Input Number");
      witness_appeared_at_trial_numerical_edtxt.setFocusable(true);
    }

    return false;
  }

  /**
   * Same rules and outcomes as validateWitnessNumber, applied to the fields passed in.
   */
  private boolean validateWitnessNumber3(RadioButton witness_appeared_but_not_examined_yes, LinearLayout chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt, EditText witness_appeared_at_trial_numerical_edtxt, EditText witness_not_appeared_edtxt) {

    if (!witness_appeared_at_trial_numerical_edtxt.getText().toString().isEmpty()) {
      if (witness_appeared_but_not_examined_yes.isChecked()) {
        if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) == 0) {
          witness_appeared_at_trial_numerical_edtxt.setText("1");
          return true;
        } else if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) >= 0 && witness_not_appeared_edtxt.getText().toString().isEmpty()) {
          witness_appeared_at_trial_numerical_edtxt.setText("1");
          witness_not_appeared_edtxt.setError("Please Input Name");
          witness_not_appeared_edtxt.setFocusable(true);
        } else if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) == 1 && !witness_not_appeared_edtxt.getText().toString().isEmpty() && chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() == 0
            || Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) < 1 || chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() == 0) {
          return true;
        } else {
          boolean hasMultipleName = false;
          for (int i = 0; i < chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount(); i++) {
            View message = chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildAt(i);
            final EditText wName = message.findViewById(ViewIds.witness_name);
            if (wName != null && wName.getText().toString().isEmpty()) {
              wName.setError("Please Input Name");
              wName.setFocusable(true);
              hasMultipleName = false;
            } else {
              if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) < (chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() + 1)) {
                witness_appeared_at_trial_numerical_edtxt.setError("Please Input " + witness_appeared_at_trial_numerical_edtxt.getText() + " or lower name(s)");
                witness_appeared_at_trial_numerical_edtxt.setFocusable(true);
                hasMultipleName = false;
              } else {
                hasMultipleName = true;
              }
            }
          }
          return hasMultipleName;
        }

      } else {
        return true;
      }

    } else {
      Toast.makeText(A(), "Input Number", Toast.LENGTH_LONG).show();
      witness_appeared_at_trial_numerical_edtxt.setError("Input Number");
      witness_appeared_at_trial_numerical_edtxt.setFocusable(true);
    }

    return false;
  }

  /**
   * Same rules and outcomes as validateWitnessNumber, applied to the fields passed in.
   */
  private boolean validateWitnessNumber4(RadioButton witness_appeared_but_not_examined_yes, LinearLayout chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt, EditText witness_appeared_at_trial_numerical_edtxt, EditText witness_not_appeared_edtxt) {

    if (!witness_appeared_at_trial_numerical_edtxt.getText().toString().isEmpty()) {
      if (witness_appeared_but_not_examined_yes.isChecked()) {
        if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) == 0) {
          witness_appeared_at_trial_numerical_edtxt.setText("1");
          return true;
        } else if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) >= 0 && witness_not_appeared_edtxt.getText().toString().isEmpty()) {
          witness_appeared_at_trial_numerical_edtxt.setText("1");
          witness_not_appeared_edtxt.setError("Please Input Name");
          witness_not_appeared_edtxt.setFocusable(true);
        } else if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) == 1 && !witness_not_appeared_edtxt.getText().toString().isEmpty() && chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() == 0
            || Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) < 1 || chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() == 0) {
          return true;
        } else {
          boolean hasMultipleName = false;
          for (int i = 0; i < chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount(); i++) {
            View message = chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildAt(i);
            final EditText wName = message.findViewById(ViewIds.witness_name);
            if (wName != null && wName.getText().toString().isEmpty()) {
              wName.setError("Please Input Name");
              wName.setFocusable(true);
              hasMultipleName = false;
            } else {
              if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) < (chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() + 1)) {
                witness_appeared_at_trial_numerical_edtxt.setError("Please Input " + witness_appeared_at_trial_numerical_edtxt.getText() + " or lower name(s)");
                witness_appeared_at_trial_numerical_edtxt.setFocusable(true);
                hasMultipleName = false;
              } else {
                hasMultipleName = true;
              }
            }
          }
          return hasMultipleName;
        }

      } else {
        return true;
      }

    } else {
      Toast.makeText(A(), "Input Number", Toast.LENGTH_LONG).show();
      witness_appeared_at_trial_numerical_edtxt.setError("Input Number");
      witness_appeared_at_trial_numerical_edtxt.setFocusable(true);
    }

    return false;
  }


  private void toggleSaveDialog() {
    // The no-internet dialog is shown only when ConnectivityReceiver reports no network.
    if (!ConnectivityReceiver.isNetworkAvailable()) {
      createNoInternetDialog().show();
    } else {
      createNoInternetDialog().dismiss();
    }
  }

  private void requestAudioPermission() {
    // The permission result comes back with request code 1.
    ActivityCompat.requestPermissions(mActivity,
        new String[]{Manifest.permission.RECORD_AUDIO},
        1);
  }


  /**
   * Per the InputFilter contract, returning "" drops the inserted text and returning null keeps it
   * unchanged.
   */
  public static InputFilter getSpecialCharacterInputFilter() {
    InputFilter specialCharacterFilter = new InputFilter() {
      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The whole inserted text is looked up as a substring of this list, so a single typed
        // character such as '#' is rejected, but a pasted run like "a#" gets past this check. An
        // empty source, which is what a deletion passes, also matches; returning "" then leaves
        // the deletion as it was.
        if (source != null && "^%\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206\u00a3\u00a2\u20ac\u00a5^\u00b0=\\%\u00a9\u00ae\u2122\u2713|~`#$_\"'!?%*".contains("" + source)) {
          return "";
        }

        // Reject emoji (surrogate pairs), combining marks and other symbols
        for (int index = start; index < end; index++) {
          int type = Character.getType(source.charAt(index));
          if (type == Character.SURROGATE || type == Character.NON_SPACING_MARK || type == Character.OTHER_SYMBOL) {
            return "";
          }
        }

        return null;
      }
    };
    return specialCharacterFilter;
  }


  /**
   * The dialog cannot be cancelled by back or an outside touch. It stays up until alert.dismiss()
   * is called. The field is overwritten on each call.
   */
  private void showSavingDialog() {
    builder = new AlertDialog.Builder(A());
    builder.setMessage("Saving DUTR... please wait");
    alert = builder.create();
    alert.setCancelable(false);
    alert.show();
  }

  private void setUpMultilineEditText(EditText textView) {
    textView.setSingleLine(false);
    textView.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
    textView.setVerticalScrollBarEnabled(true);
    textView.setMovementMethod(ScrollingMovementMethod.getInstance());
    textView.setScrollBarStyle(EditText.SCROLLBARS_INSIDE_INSET);
    // setFilters replaces every filter already on the field, including any length limit set in the
    // layout.
    textView.setFilters(new InputFilter[]{getSpecialCharacterInputFilter()});
  }


  /**
   * Returns the whole days from d1 to d2, which is negative when d2 is earlier. It returns 0 when
   * either string fails to parse with sdf.
   */
  public static long daysBetween(SimpleDateFormat sdf, String d1, String d2) {
    long diff = 0;
    Date date1;
    Date date2;

    try {
      date1 = sdf.parse(d2);
      date2 = sdf.parse(d1);
      // TimeUnit.convert truncates toward zero. A gap of 1.5 days gives 1. A 23-hour day across a
      // daylight-saving change in the default time zone gives 0.
      diff = TimeUnit.DAYS.convert(date1.getTime() - date2.getTime(), TimeUnit.MILLISECONDS);
    } catch (Exception ignored) {
    }

    return diff;
  }

  private String getCurrentDate() {
    Calendar c = Calendar.getInstance();
    Date date = c.getTime();
    System.out.println("Current time => " + date);
    // Formats as day-month-year with two-digit day and month, for example 05-03 and a four-digit
    // year.
    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    String formattedDate = df.format(date);
    return formattedDate;
  }

  /**
   * POSTs setVal, encrypted, and fills the district-head spinner. When setValf is true, it also
   * selects the id stored under "distHeadId".
   */
  private void loadDistrictHeads(int setVal, boolean setValf) {

    String requestES = String.valueOf(setVal);

    String finalRequestES = null;
    try {
      finalRequestES = CryptoUtil.encryptRequest(requestES, AController.getInstance().getEkAPI());
    } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
    }

    final boolean setValfnl = setValf;
    final String finalRequestESFnl = finalRequestES;
    Volley.newRequestQueue(A().getApplicationContext())
        .add(new StringRequest(StringRequest.Method.POST, ApiEndpoints.lEGALOPINION_DISTRICTHEADLIST,
            new Response.Listener<String>() {

              @Override
              public void onResponse(String response) {
                this.handleResponse(response);
              }

              public void handleResponse(String response) {
                districtHeadsList = new ArrayList<>();

                // The placeholder is kept at index 0. findDistrictHeadPosition falls back to 0, so
                // an unmatched stored id selects the placeholder.
                DistrictHeads districtHeads = new DistrictHeads();
                districtHeads.setDistHead("Select District Head");
                districtHeadsList.add(0, districtHeads);


                String responseDecrypted = null;
                try {
                  responseDecrypted = CryptoUtil.decryptResponse(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException ignored) {
                }

                try {
                  JSONArray jSONArray = new JSONArray(responseDecrypted);
                  for (int counter = 0; counter < jSONArray.length(); counter++) {
                    Gson gson = new GsonBuilder().create();
                    try {
                      // Each array element is turned back into JSON text and mapped by Gson onto
                      // DistrictHeads.
                      DistrictHeads SingleDistrictHead = gson.fromJson(jSONArray.get(counter).toString(), DistrictHeads.class);
                      districtHeadsList.add(SingleDistrictHead);
                    } catch (JSONException ignored) {
                    }
                  }

                } catch (JSONException ignored) {
                }


                if (setValfnl) {
                  if (s() != null) {
                    ArrayAdapter<DistrictHeads> adapter = new ArrayAdapter<>(s(), LayoutRes.spinner_item_legl_op_misc_others, districtHeadsList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_district_head.setAdapter(adapter);
                    // getInt defaults to 0 when "distHeadId" was never stored.
                    spinner_district_head.setSelection(findDistrictHeadPosition(districtHeadsList, sharedPreferences.getInt("distHeadId", 0)));

                  }
                } else {
                  if (s() != null) {
                    ArrayAdapter<DistrictHeads> adapter = new ArrayAdapter<>(s(), LayoutRes.spinner_item_legl_op_misc_others, districtHeadsList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_district_head.setAdapter(adapter);
                  }
                }


              }

            }, new Response.ErrorListener() {

          @Override
          public void onErrorResponse(VolleyError error) {

            AuthSessionHandler session = new AuthSessionHandler();
            // Volley leaves networkResponse null for timeouts and lost connections, so those
            // errors never reach the session handler.
            if (error.networkResponse != null) {
              try {
                session.handleErrorResponse(error.networkResponse, true, A());
              } catch (Exception ignored) {
              }
            }
          }
        }) {
          @Override
          public byte[] getBody() {
            byte[] body = new byte[0];
            try {
              body = finalRequestESFnl.getBytes("UTF-8");
            } catch (UnsupportedEncodingException ignored) {

            }
            return body;
          }

          @Override
          public String getBodyContentType() {
            return "application/json";
          }

          @Override
          public Map<String, String> getHeaders() {
            Map<String, String> params2 = new HashMap<>();
            params2.put("Content-Type", "application/json; charset=UTF-8");
            try {
              // The header name comes from getHdrKey, and the value is getHdrType followed by the
              // encrypted stored token. If any step throws, the request goes out without this
              // header.
              params2.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
            } catch (Exception ignored) {
            }
            return params2;
          }

        });
  }

  /**
   * Returns the index of the last entry whose id matches, or 0 when none does.
   */
  private int findDistrictHeadPosition(List<DistrictHeads> districtHeads, int districtHeadID) {
    int positionIndex = 0;
    for (int counter = 0; counter < districtHeads.size(); counter++) {
      if (districtHeads.get(counter).getDistHeadId() == districtHeadID) {
        positionIndex = counter;
      }
    }
    return positionIndex;
  }

  /**
   * GETs the case stages and fills the stage spinner. When setVal is true, it also selects the id
   * stored under "caseStageId".
   */
  private void loadCaseStages(boolean setVal) {
    Volley.newRequestQueue(A().getApplicationContext())
        .add(new StringRequest(StringRequest.Method.GET, ApiEndpoints.lEGALOPINION_CASESTAGELIST,
            new Response.Listener<String>() {

              @Override
              public void onResponse(String response) {
                this.handleResponse(response);
              }

              public void handleResponse(String response) {
                caseStageslIST = new ArrayList<>();

                CaseStage caseStage = new CaseStage();
                caseStage.setCaseStage("Select Stage");
                // The list is empty here, so the placeholder lands at index 0, the fallback of
                // findCaseStagePosition.
                caseStageslIST.add(caseStage);

                String responseDecrypted = null;
                try {
                  responseDecrypted = CryptoUtil.decryptResponse(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException ignored) {
                }

                try {
                  JSONArray jSONArray = new JSONArray(responseDecrypted);
                  for (int counter = 0; counter < jSONArray.length(); counter++) {
                    Gson gson = new GsonBuilder().create();
                    try {
                      CaseStage SingleCaseStage = gson.fromJson(jSONArray.get(counter).toString(), CaseStage.class);
                      caseStageslIST.add(SingleCaseStage);
                    } catch (JSONException ignored) {
                    }
                  }

                } catch (JSONException ignored) {
                }

                if (setVal) {
                  if (s() != null) {
                    ArrayAdapter<CaseStage> adapter1 = new ArrayAdapter<>(s(), LayoutRes.spinner_item_legl_op_misc_others, caseStageslIST);
                    adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_stage.setAdapter(adapter1);
                    // getInt defaults to 0 when "caseStageId" was never stored.
                    spinner_stage.setSelection(findCaseStagePosition(caseStageslIST, sharedPreferences.getInt("caseStageId", 0)));
                  }
                } else {
                  if (s() != null) {
                    ArrayAdapter<CaseStage> adapter1 = new ArrayAdapter<>(s(), LayoutRes.spinner_item_legl_op_misc_others, caseStageslIST);
                    adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_stage.setAdapter(adapter1);
                  }
                }

              }

            }, new Response.ErrorListener() {

          @Override
          public void onErrorResponse(VolleyError error) {

            AuthSessionHandler session = new AuthSessionHandler();
            if (error.networkResponse != null) {
              try {
                session.handleErrorResponse(error.networkResponse, true, A());
              } catch (Exception ignored) {
              }
            }
          }
        }) {

          @Override
          public String getBodyContentType() {
            return "application/x-www-form-urlencoded; charset=UTF-8";
          }

          @Override
          public Map<String, String> getHeaders() {
            Map<String, String> params2 = new HashMap<>();
            params2.put("Content-Type", "application/json; charset=UTF-8");
            try {
              params2.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
            } catch (Exception ignored) {
            }
            return params2;
          }

          @Override
          protected Map<String, String> getParams() {
            HashMap<String, String> params = new HashMap<>();
            // Volley sends getParams only as a POST or PUT body, so this GET carries no
            // parameters.
            return params;
          }
        });
  }

  /**
   * Returns the index of the last stage whose id matches, or 0 when none does. For example, with
   * ids placeholder, 4, 6 and a search for 6, it returns 2.
   */
  private int findCaseStagePosition(List<CaseStage> caseStages, int caseStageID) {
    int positionIndex = 0;
    for (int counter = 0; counter < caseStages.size(); counter++) {
      if (caseStages.get(counter).getCasestageid() == caseStageID) {
        positionIndex = counter;
      }
    }
    return positionIndex;
  }
}
