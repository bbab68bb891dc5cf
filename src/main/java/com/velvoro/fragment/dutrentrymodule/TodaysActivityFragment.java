/*
 * Shows nine tiles with today's activity counts, each paired with a spinner frame, and opens a
 * detail list when a non-empty tile is tapped. The first time setUserVisibleHint is called with
 * false, it schedules checkConnectionAndLoad. That method either shows the no-internet dialog or
 * calls loadUserCounts, which posts fetchActivityCounts for the stored userId. fetchActivityCounts
 * sends the encrypted userId in a Volley POST, decrypts the reply, writes each list size into its
 * tile and keeps the whole JSON in responseListToSend for the click listeners. alertDialog is
 * shared by createNoInternetDialog, the connectivity callback and the load path, which all show or
 * dismiss it.
 */
package com.velvoro.fragment.dutrentrymodule;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.velvoro.activity.helper.VolleyHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.R;
import com.velvoro.model.ActivityDetails;
import com.velvoro.model.TodaysListOfObjects;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.google.gson.GsonBuilder;

import crypto.CryptoUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class TodaysActivityFragment extends Fragment implements ConnectivityReceiver.ConnectivityListener {

    /**
     * Set to true as soon as setUserVisibleHint schedules the first load, so later hint calls
     * never schedule it again.
     */
    private boolean isLoaded = false;
    /**
     * Last value passed to setUserVisibleHint.
     */
    private boolean isVisibleToUser;
    /**
     * Spinner frames prog_1 to prog_9 pair in order with the nine tile layouts below;
     * setListVisibility always gives each pair opposite visibility.
     */
    private FrameLayout prog_1;
    private FrameLayout prog_2;
    private FrameLayout prog_3;
    private FrameLayout prog_4;
    private FrameLayout prog_5;
    private FrameLayout prog_6;
    private FrameLayout prog_7;
    private FrameLayout prog_8;
    private FrameLayout prog_9;

    private SharedPreferences sharedPreferences;

    /**
     * Count labels whose text the click listeners parse with Integer.parseInt, so they must hold
     * plain integers such as the size strings or "0" that parseResponse writes.
     */
    private TextView bailopposed__count;
    private TextView charged_frame_count;
    private TextView witness_count;
    private TextView finalargs_count;
    private TextView judgement_deliv_count;
    private TextView adj_count;
    private TextView legalop_count;
    private TextView misc_count;
    private TextView others_count;

    /**
     * Clickable tile containers; each gets its own listener in onCreateView and is hidden while a
     * request is in flight.
     */
    private LinearLayout lnr_lyt_bailopp;
    private LinearLayout charged_frm_lyt;
    private LinearLayout witness_exm_lyt;
    private LinearLayout final_args_lyt;
    private LinearLayout judgement_delivrd_lyt;
    private LinearLayout adj_lyt;
    private LinearLayout legalopp_lyt;
    private LinearLayout misc_lyt;
    private LinearLayout other_lyt;

    /**
     * Decrypted JSON from the last successful response, passed whole as the "list" extra; it stays
     * null until a response has been parsed, and it is assigned before any count text changes.
     */
    private JSONObject responseListToSend;

    /**
     * Last dialog built by createNoInternetDialog; the load path and the connectivity callback
     * dismiss it when a connection is available.
     */
    androidx.appcompat.app.AlertDialog alertDialog=null;

    private List<ActivityDetails> activityDetailsListBailOpposed;
    private List<ActivityDetails> activityDetailsListChargedFramed;
    private List<ActivityDetails> activityDetailsListWitness;
    private List<ActivityDetails> activityDetailsListfinalArgs;
    private List<ActivityDetails> activityDetailsListJudgementDel;
    private List<ActivityDetails> activityDetailsListAdj;
    private List<ActivityDetails> activityDetailsListLegalOp;
    private List<ActivityDetails> activityDetailsListMisc;
    private List<ActivityDetails> activityDetailsListOther;

    /**
     * Bail tile: opens TodaysActivityList with activityType 1 when its count is above zero, else
     * shows a toast. The other eight listeners follow the same pattern with types 2 to 9 in tile
     * order.
     */
    private View.OnClickListener lnr_lyt_bailopp_listnr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A label text of "3" passes, so the activity starts with the full JSON plus
            // activityType 1 and from "todays"; a text of "0" shows "No Data found" instead.
            if(bailopposed__count != null && Integer.parseInt(bailopposed__count.getText().toString()) > 0){

                // The receiving activity gets the whole response and the type number rather than a
                // pre-filtered list, so the type numbers must stay aligned with the tiles.
                startActivity
                        (new Intent(getContext(), TodaysActivityList.class)
                                .putExtra("list", responseListToSend.toString())
                                .putExtra("activityType", 1)
                                .putExtra("from","todays"));
            }
            else {
                Toast.makeText(getActivity(), "No Data found", Toast.LENGTH_LONG).show();
            }

        }
    };

    /**
     * Charge-framed tile, activityType 2.
     */
    private View.OnClickListener lnr_lyt_chframed_listnr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(charged_frame_count != null && Integer.parseInt(charged_frame_count.getText().toString()) > 0){
                startActivity
                        (new Intent(getContext(), TodaysActivityList.class)
                                .putExtra("list", responseListToSend.toString())
                                .putExtra("activityType", 2)
                                .putExtra("from","todays"));
            }
            else {
                Toast.makeText(getActivity(), "No Data found", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Witness tile, activityType 3.
     */
    private View.OnClickListener lnr_lyt_witnesslistnr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(witness_count != null && Integer.parseInt(witness_count.getText().toString()) > 0){
                startActivity
                        (new Intent(getContext(), TodaysActivityList.class)
                                .putExtra("list", responseListToSend.toString())
                                .putExtra("activityType", 3)
                                .putExtra("from","todays"));
            }
            else {
                Toast.makeText(getActivity(), "No Data found", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Final-arguments tile, activityType 4.
     */
    private View.OnClickListener lnr_lyt_final_args_listnr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(finalargs_count != null && Integer.parseInt(finalargs_count.getText().toString()) > 0){
                startActivity
                        (new Intent(getContext(), TodaysActivityList.class)
                                .putExtra("list", responseListToSend.toString())
                                .putExtra("activityType", 4)
                                .putExtra("from","todays")); }
            else {
                Toast.makeText(getActivity(), "No Data found", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Judgement-delivered tile, activityType 5.
     */
    private View.OnClickListener lnr_lyt_judgement_del_listnr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(judgement_deliv_count != null && Integer.parseInt(judgement_deliv_count.getText().toString()) > 0){
                startActivity
                        (new Intent(getContext(), TodaysActivityList.class)
                                .putExtra("list", responseListToSend.toString())
                                .putExtra("activityType", 5)
                                .putExtra("from","todays")); }
            else {
                Toast.makeText(getActivity(), "No Data found", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Adjournment tile, activityType 6.
     */
    private View.OnClickListener lnr_lyt_adj_listnr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(adj_count != null && Integer.parseInt(adj_count.getText().toString()) > 0){
                startActivity
                        (new Intent(getContext(), TodaysActivityList.class)
                                .putExtra("list", responseListToSend.toString())
                                .putExtra("activityType", 6)
                                .putExtra("from","todays"));
            }
            else {
                Toast.makeText(getActivity(), "No Data found", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Legal-opinion tile, activityType 7.
     */
    private View.OnClickListener lnr_lyt_legal_op_listnr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(legalop_count != null && Integer.parseInt(legalop_count.getText().toString()) > 0){
                startActivity
                        (new Intent(getContext(), TodaysActivityList.class)
                                .putExtra("list", responseListToSend.toString())
                                .putExtra("activityType", 7)
                                .putExtra("from","todays")); }
            else {
                Toast.makeText(getActivity(), "No Data found", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Misc tile, activityType 8.
     */
    private View.OnClickListener lnr_lyt_misc_listnr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(misc_count != null && Integer.parseInt(misc_count.getText().toString()) > 0){
                startActivity
                        (new Intent(getContext(), TodaysActivityList.class)
                                .putExtra("list", responseListToSend.toString())
                                .putExtra("activityType", 8)
                                .putExtra("from","todays")); }
            else {
                Toast.makeText(getActivity(), "No Data found", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Others tile, activityType 9.
     */
    private View.OnClickListener lnr_lyt_other_listnr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(others_count != null && Integer.parseInt(others_count.getText().toString()) > 0){
                startActivity
                        (new Intent(getContext(), TodaysActivityList.class)
                                .putExtra("list", responseListToSend.toString())
                                .putExtra("activityType", 9)
                                .putExtra("from","todays")); }
            else {
                Toast.makeText(getActivity(), "No Data found", Toast.LENGTH_LONG).show();
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view lookup happens here, before any load can run, because setListVisibility and
        // the request callbacks dereference these fields without null checks.
        View view = inflater.inflate(R.layout.fragment_todays_activity, container, false);
        // This preferences file supplies "userId" for the request body and the encrypted auth
        // token read in getHeaders.
        sharedPreferences = getContext().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);
        bailopposed__count=(TextView) view.findViewById(R.id.bailopposed__count);
        charged_frame_count=(TextView) view.findViewById(R.id.charged_frame_count);
        witness_count=(TextView) view.findViewById(R.id.witness_count);
        finalargs_count=(TextView) view.findViewById(R.id.finalargs_count);
        judgement_deliv_count=(TextView) view.findViewById(R.id.judgement_deliv_count);
        adj_count=(TextView) view.findViewById(R.id.adj_count);
        legalop_count=(TextView) view.findViewById(R.id.legalop_count);
        misc_count=(TextView) view.findViewById(R.id.misc_count);
        others_count=(TextView) view.findViewById(R.id.others_count);

        lnr_lyt_bailopp=(LinearLayout) view.findViewById(R.id.lnr_lyt_bailopp);
        charged_frm_lyt=(LinearLayout) view.findViewById(R.id.charged_frm_lyt);
        witness_exm_lyt=(LinearLayout) view.findViewById(R.id.witness_exm_lyt);
        final_args_lyt=(LinearLayout) view.findViewById(R.id.final_args_lyt);
        judgement_delivrd_lyt=(LinearLayout) view.findViewById(R.id.judgement_delivrd_lyt);
        adj_lyt=(LinearLayout) view.findViewById(R.id.adj_lyt);
        legalopp_lyt=(LinearLayout) view.findViewById(R.id.legalopp_lyt);
        misc_lyt=(LinearLayout) view.findViewById(R.id.misc_lyt);
        other_lyt=(LinearLayout) view.findViewById(R.id.other_lyt);

        // Each tile is bound to the listener that carries its activityType, so swapping two of
        // these lines would open the wrong list.
        lnr_lyt_bailopp.setOnClickListener(lnr_lyt_bailopp_listnr);
        charged_frm_lyt.setOnClickListener(lnr_lyt_chframed_listnr);
        witness_exm_lyt.setOnClickListener(lnr_lyt_witnesslistnr);
        final_args_lyt.setOnClickListener(lnr_lyt_final_args_listnr);
        judgement_delivrd_lyt.setOnClickListener(lnr_lyt_judgement_del_listnr);
        adj_lyt.setOnClickListener(lnr_lyt_adj_listnr);
        legalopp_lyt.setOnClickListener(lnr_lyt_legal_op_listnr);
        misc_lyt.setOnClickListener(lnr_lyt_misc_listnr);
        other_lyt.setOnClickListener(lnr_lyt_other_listnr);

        // Spinner frames are looked up in the same order as the tiles they cover.
        prog_1 = (FrameLayout) view.findViewById(R.id.prog_1);
        prog_2 = (FrameLayout) view.findViewById(R.id.prog_2);
        prog_3 = (FrameLayout) view.findViewById(R.id.prog_3);
        prog_4 = (FrameLayout) view.findViewById(R.id.prog_4);
        prog_5 = (FrameLayout) view.findViewById(R.id.prog_5);
        prog_6 = (FrameLayout) view.findViewById(R.id.prog_6);
        prog_7 = (FrameLayout) view.findViewById(R.id.prog_7);
        prog_8 = (FrameLayout) view.findViewById(R.id.prog_8);
        prog_9 = (FrameLayout) view.findViewById(R.id.prog_9);
        return view;
    }

    /**
     * Does nothing when no userId is stored, so the tiles keep their layout text and no request is
     * sent.
     */
    private void loadUserCounts() {
        if(sharedPreferences.getString("userId",null) != null) {
            // A Handler created without arguments uses the calling thread's looper, so the fetch
            // runs after the current message finishes rather than inline.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    fetchActivityCounts(sharedPreferences.getString("userId",null));
                }
            });
        }
    }

    /**
     * Shows the offline dialog when there is no connection. Otherwise it goes on to load the
     * counts.
     */
    private void checkConnectionAndLoad() {
        // Connectivity is checked once here; later changes arrive through onConnectivityChanged.
        boolean isConnected = ConnectivityReceiver.isNetworkAvailable();
        if(!isConnected){
            // The dialog can be null when the fragment has no context, hence the check before
            // show.
            androidx.appcompat.app.AlertDialog dialog = createNoInternetDialog();
            if(dialog != null){
                dialog.show();
            }
        }else{
            // The load is started before any dialog still on screen is dismissed.
            loadUserCounts();
            if(alertDialog !=null){
                alertDialog.dismiss();
            }
        }
    }

    /**
     * Takes two View visibility constants. It is called with (GONE, VISIBLE) before a request and
     * with (VISIBLE, GONE) in both callbacks, so tiles and spinners swap together.
     */
    private void setListVisibility(int list,int progress){
        lnr_lyt_bailopp.setVisibility(list);
        prog_1.setVisibility(progress);

        charged_frm_lyt.setVisibility(list);
        prog_2 .setVisibility(progress);

        witness_exm_lyt.setVisibility(list);
        prog_3.setVisibility(progress);

        final_args_lyt.setVisibility(list);
        prog_4.setVisibility(progress);

        judgement_delivrd_lyt.setVisibility(list);
        prog_5.setVisibility(progress);

        adj_lyt.setVisibility(list);
        prog_6.setVisibility(progress);

        legalopp_lyt.setVisibility(list);
        prog_7.setVisibility(progress);

        misc_lyt.setVisibility(list);
        prog_8.setVisibility(progress);

        other_lyt.setVisibility(list);
        prog_9.setVisibility(progress);

    }
    //Todays Activity
    private void fetchActivityCounts(String userId) {
        // Tiles are hidden behind their spinners until the response or error callback restores them.
        setListVisibility(View.GONE,View.VISIBLE);

        // The userId is encrypted with the API key from AController. If encryption throws, the
        // exception is caught and finalRequestES stays null.
        String finalRequestES = null;
        try {
            finalRequestES = CryptoUtil.encrypt(userId, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
        }

        // A final copy is needed because the anonymous request subclass captures it in getBody.
        final String finalRequestES1 = finalRequestES;

        // Builds the RequestQueue from the count view's context on first use and reuses it.
        RequestQueue requestQueue = VolleyHelper.queueOf(this, bailopposed__count.getContext());
        // The queue comes from the view's context, so this line needs onCreateView to have run
        // first.
        requestQueue.add(new StringRequest(Request.Method.POST, ApiEndpoints.list_Of_Todays_Activities_Performed, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                parseResponse(response);
            }

            // The tiles are restored before decryption, so they reappear even when decryption or
            // parsing fails and only the counts stay unchanged.
            public void parseResponse(String responseServer) {
                setListVisibility(View.VISIBLE,View.GONE);

                try {
                    // The reply is decrypted with the same getEkAPI key that encrypted the request
                    // body.
                    String decryptResponse = CryptoUtil.decrypt(responseServer, AController.getInstance().getEkAPI());
                    try {
                        // The text is parsed into a JSONObject first, then serialized again for
                        // Gson to map into TodaysListOfObjects, so malformed JSON ends in the
                        // JSONException catch before any count changes.
                        JSONObject jsonObject = new JSONObject(decryptResponse);
                        TodaysListOfObjects todaysListOfObjects = new GsonBuilder().create()
                                .fromJson(jsonObject.toString(), TodaysListOfObjects.class);
                        // The raw JSON is stored before the counts are written, so any tile that
                        // shows a count above zero has data to send.
                        responseListToSend=jsonObject;

                        // The loop writes the same size string on every pass, so the label ends as
                        // the list size, for example "4" for four bail entries. A null or empty
                        // list writes "0".
                        if(todaysListOfObjects.getBail() != null && todaysListOfObjects.getBail().size() >0 ) {
                            for (int i = 0; i < todaysListOfObjects.getBail().size(); i++) {
                                bailopposed__count.setText(String.valueOf(todaysListOfObjects.getBail().size()));
                            }
                        } else{
                            bailopposed__count.setText("0");
                        }

                        // Same rule for each remaining category: the list size as text, or "0"
                        // when the list is null or empty.
                        if(todaysListOfObjects.getCharge() != null && todaysListOfObjects.getCharge().size() >0 ) {
                            charged_frame_count.setText(String.valueOf(todaysListOfObjects.getCharge().size()));
                        } else{
                            charged_frame_count.setText("0");
                        }

                        if(todaysListOfObjects.getWitness() != null && todaysListOfObjects.getWitness().size() >0 ) {
                            witness_count.setText(String.valueOf(todaysListOfObjects.getWitness().size()));
                        } else{
                            witness_count.setText("0");
                        }

                        if(todaysListOfObjects.getArgument() != null && todaysListOfObjects.getArgument().size() >0 ) {
                            finalargs_count.setText(String.valueOf(todaysListOfObjects.getArgument().size()));
                        } else{
                            finalargs_count.setText("0");
                        }

                        if(todaysListOfObjects.getJudgement() != null && todaysListOfObjects.getJudgement().size() >0 ) {
                            judgement_deliv_count.setText(String.valueOf(todaysListOfObjects.getJudgement().size()));
                        } else{
                            judgement_deliv_count.setText("0");
                        }

                        if(todaysListOfObjects.getAdjournment() != null && todaysListOfObjects.getAdjournment().size() >0 ) {
                            adj_count.setText(String.valueOf(todaysListOfObjects.getAdjournment().size()));
                        } else{
                            adj_count.setText("0");
                        }

                        if(todaysListOfObjects.getLegal() != null && todaysListOfObjects.getLegal().size() >0 ) {
                            legalop_count.setText(String.valueOf(todaysListOfObjects.getLegal().size()));
                        } else{
                            legalop_count.setText("0");
                        }

                        if(todaysListOfObjects.getMisc() != null && todaysListOfObjects.getMisc().size() >0 ) {
                            misc_count.setText(String.valueOf(todaysListOfObjects.getMisc().size()));
                        } else{
                            misc_count.setText("0");
                        }

                        if(todaysListOfObjects.getOther() != null && todaysListOfObjects.getOther().size() >0 ) {
                            others_count.setText(String.valueOf(todaysListOfObjects.getOther().size()));
                        } else{
                            others_count.setText("0");
                        }
                    } catch (JSONException e) {
                    }
                } catch (GeneralSecurityException | IOException ex) {
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the tiles come back with whatever counts they showed before.
                setListVisibility(View.VISIBLE,View.GONE);
                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                // Only errors that carry an HTTP network response go to AuthSessionHandler; for
                // any other error, restoring the tiles is all that happens.
                if (error.networkResponse != null) {
                    try {
                        // Any exception thrown while handling the error response is caught and
                        // ignored.
                        sessionHandler.handleErrorResponse(error.networkResponse, true,getContext());
                    } catch (Exception e) {
                    }
                }
            }
        }
        ) {

            @Override
            public byte[] getBody() {
                // Starts as an empty array and is returned as-is if UTF-8 encoding fails.
                byte[] body = {};
                try {
                    // The body is the encrypted userId string itself, as UTF-8 bytes, not a JSON
                    // object, even though the content type says JSON.
                    body = finalRequestES1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                // Volley uses this as the body content type.
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                // Sends Content-Type plus an auth header. Its name is getHdrKey, and its value is
                // getHdrType followed by the stored token decrypted with getEk, a different key
                // from the one used for the body. If any step of the auth header throws, that
                // header is left out and only Content-Type is sent.
                HashMap<String, String> headerMap = new HashMap<>();
                headerMap.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    //Get the Authorization token from  preferences
                    headerMap.put(AController.getInstance().getHdrKey(),
                            AController.getInstance().getHdrType()
                                    + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ex) {
                }
                return headerMap;
            }
        });
    }

    @Override
    public void onConnectivityChanged(boolean isInternetConnected) {
        // A dialog is built only when a context exists and none is showing. With a context
        // present, createNoInternetDialog returns a freshly built dialog, so show is never called
        // on null here.
        if(!isInternetConnected && getContext() != null && (alertDialog == null || !alertDialog.isShowing())){
            createNoInternetDialog().show();
        }else if(isInternetConnected){
            // When the connection returns, the open dialog is closed, but counts are not reloaded
            // here; reloading happens through Refresh or the first scheduled load.
            if(alertDialog !=null){
                alertDialog.dismiss();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The superclass call comes first, then the hint is stored.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        // Runs only while isLoaded is false and the hint is false. The check fires after 500 ms,
        // and isLoaded is set at once so repeated hints inside that delay schedule nothing more.
        if (!isVisibleToUser && !isLoaded) {
            // Posts on the calling thread's looper, so checkConnectionAndLoad runs on that same
            // thread later.
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    checkConnectionAndLoad();
                }
            }, 500);
            isLoaded = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a new non-cancelable dialog on each call while getContext() is non-null. Otherwise it returns
     * the last built dialog, which is still null if none was ever built.
     */
    public androidx.appcompat.app.AlertDialog createNoInternetDialog() {
        if( getContext() !=null) {
            // Uses the current context; the non-null check above guards against a detached
            // fragment.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
            builder.setTitle("No internet Connection");
            builder.setMessage("Please turn on internet connection to continue");
            // Tapping Refresh closes this dialog and reruns checkConnectionAndLoad, which either
            // builds and shows a new dialog or starts the load.
            builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    checkConnectionAndLoad();
                }
            });
            // Overwrites the shared field, so only the newest dialog can be dismissed by the
            // connectivity callback or the load path.
            alertDialog = builder.create();
            // Not cancelable, so Back or an outside tap does not close it; only Refresh or a
            // connectivity change does.
            alertDialog.setCancelable(false);
        }
        // Returns the field, not a local, so with no context the caller gets the previous dialog
        // or null.
        return alertDialog;
    }
}
