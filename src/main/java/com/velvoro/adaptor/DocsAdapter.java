/*
 * Lists attached documents and, when a row's name or icon is tapped, downloads that document,
 * saves it in a folder under the public Downloads directory and opens it in another app.
 * bindFileRow fills each row and attaches the tap handlers. Each handler encrypts the row's rowseq
 * and calls downloadFile. downloadFile shows a message dialog, posts the encrypted value through a
 * shared Volley queue and, on success, writes the bytes to disk before openFile launches a viewer.
 * The dialog and the queue are held in fields, and the dialog's context comes from the most
 * recently inflated row view v.
 */
package com.velvoro.adaptor;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.velvoro.R;
import com.velvoro.activity.helper.ByteArrayRequest;
import com.velvoro.model.Docs;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;

import crypto.CryptoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocsAdapter extends RecyclerView.Adapter {

    private List<Docs> values;
    public View v;
    public OnRowSelectListener clickListenerRowSeq;
    private SharedPreferences sharedPreferences;
    private int posi;
    private AlertDialog.Builder alertDialog;
    public AlertDialog alert;
    private Context context;
    /**
     * Static, so one queue is shared by every DocsAdapter instance; it is built on the application
     * context, not on an activity.
     */
    private static RequestQueue requestQueue;

    /**
     * Called with the adapter position when a row's file name is tapped, before any download
     * starts.
     */
    public interface OnRowSelectListener{
        void onRowSelected(int posi);
    }

    /*
    Constructor of the class
     */
    protected DocsAdapter(List list, Context con) {
        // The list is kept by reference, not copied, so getItemCount and the tap handlers read its
        // current contents.
        values = list;
        context = con;

        notifyDataSetChanged();
    }
    /**
     * The dialog takes its context from the root of the last inflated row, so at least one row
     * must exist before a download begins. It is stored in alert so both response paths can
     * dismiss it.
     */
    private void showProgressDialog(String msg) {
        alertDialog = new AlertDialog.Builder(v.getRootView().getContext());
        alertDialog.setMessage(msg);
        alert = alertDialog.create();
        alert.show();
    }

    /**
     * rowSeq arrives already encrypted and becomes the raw request body; fileName decides where
     * the bytes are saved and docType which viewer opens them.
     */
    private void downloadFile(final String rowSeq, String downloadUrl, String fileName, String docType) {
        showProgressDialog("Downloading please wait...");

        // Loaded here, before the request is queued, because getHeaders runs later inside Volley
        // and reads the stored token from these preferences.
        sharedPreferences = context.getSharedPreferences(AController.getInstance().getSp(), Context.MODE_PRIVATE); //0 for private mode__

        ByteArrayRequest byteArrayRequestDownloadProfile = new ByteArrayRequest(Request.Method.POST,
                downloadUrl,
                new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(byte[] response) {
                        SaveFile(response);
                    }

                    public void SaveFile(byte[] responseByte) {

                        // Dismissed before anything else, so the dialog closes on every save
                        // outcome, including the early return and the error toasts below.
                        if (alert != null) {
                            alert.dismiss();
                        }

                        try {
                            // A null or empty body counts as an invalid file, and nothing is
                            // written.
                            if (responseByte != null && responseByte.length > 0) {
                                File docsFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/eprosecution Attachments");
                                if (!docsFolder.exists()) {
                                    // mkdir creates only the last folder level, so the public
                                    // Downloads directory must already exist.
                                    docsFolder.mkdir();
                                }

                                File outputFile = new File(docsFolder, fileName);
                                // The trailing separator keeps a sibling folder such as
                                // "eprosecution Attachments2" from passing the prefix test below.
                                String folderPath = docsFolder.getCanonicalPath() + File.separator;
                                // A name that resolves outside the folder fails this test, and the
                                // response is dropped with no file and no toast. For example,
                                // "../a.pdf" resolves to the Downloads directory itself.
                                if (!outputFile.getCanonicalPath().startsWith(folderPath)) {
                                    return;
                                }

                                FileOutputStream outputStream = new FileOutputStream(outputFile);
                                // Closing in finally releases the stream even when write throws;
                                // that exception still reaches the outer catch and shows the error
                                // toast.
                                try {
                                    outputStream.write(responseByte);
                                } finally {
                                    outputStream.close();
                                }

                                // openFile rebuilds the same folder path from fileName alone, so
                                // the two path expressions must stay identical.
                                openFile(fileName, docType, context);

                            } else {
                                Toast.makeText(context, "File type not valid", Toast.LENGTH_LONG).show();
                            }

                        } catch (Exception e) {
                            // Any failure while creating the folder, resolving paths, writing or
                            // starting the viewer lands here.
                            Toast.makeText(context, "Some error Occured! Please try again later", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                        // The session handler runs only when the error carries a server
                        // response.
                        if (error.networkResponse != null) {
                            try {
                                authSessionHandler.handleErrorResponse(error.networkResponse, true, context.getApplicationContext());
                            } catch (Exception ex) {

                            }
                        }

                        // Dismissed on every error, whether or not the session handler ran.
                        if (alert != null) {
                            alert.dismiss();
                        }

                        Toast.makeText(context.getApplicationContext(), "Some error Occured! Please try again later", Toast.LENGTH_LONG).show();
                    }
                }, null) {

            // Volley uses this as the body's content type; getHeaders also sets a Content-Type
            // header that names the charset.
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    // The body is the encrypted row sequence as UTF-8 bytes; if that charset were
                    // unsupported, the empty array would be sent instead.
                    body = rowSeq.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            /**    * Passing some request headers    */
            @Override
            public Map<String, String> getHeaders() {
                // The authorization value is the header-type prefix joined directly to the token
                // decrypted from the preferences loaded in downloadFile.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                // To send the authorization token (in encoded format) by the client
                try {
                    // Any failure while reading or decrypting the token drops only this header;
                    // the request still goes out.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return headers;
            }

        };

        // Created on the first download only; HurlStack makes Volley use HttpURLConnection as its
        // transport.
        if (requestQueue == null) {
            HurlStack stack = new HurlStack();
            requestQueue = Volley.newRequestQueue(context.getApplicationContext(), stack);
        }
        requestQueue.add(byteArrayRequestDownloadProfile);
    }

    /**
     * Static and independent of the response: it rebuilds the saved file's location and asks the
     * system to show it.
     */
    private static void openFile(String fileName, String fileType, Context context) {

        Uri path = Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/eprosecution Attachments" + "/" + fileName));
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        if (fileType.contains("pdf")) {
            pdfIntent.setDataAndType(path, "application/pdf");
        }else if (fileType.contains("jpg") || fileType.contains("jpeg") || fileType.contains("png")){
            pdfIntent.setDataAndType(path, "image/*");
        }
        // A new task is required when starting an activity from a context that may not be an
        // Activity.
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // If no installed app handles the type, a short toast is shown instead of the exception
        // escaping.
        try {
            context.startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Can't read file, please install a software to read this file ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Holds the document name text, its type icon and the container whose visibility bindFileRow
     * toggles.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView file_name;
        public ImageView attach_name;
        public LinearLayout top_lyt;

        public FileViewHolder(View itemView) {
            super(itemView);

            file_name = itemView.findViewById(R.id.file_name);
            attach_name = itemView.findViewById(R.id.attach_name);
            top_lyt = itemView.findViewById(R.id.top_lyt);
        }
    }

    /**
     * The id equals the position, so an item's id changes whenever its position does.
     */
    @Override
    public long getItemId(int position) {
        //Returning the list_item position
        return position;
    }

   public void  bindFileRow(FileViewHolder viewHolder , final int position) {
       // Replaces the process-wide VM policy with one that detects nothing, on every bind; this
       // turns off the file-URI exposure check that openFile's Uri would otherwise trigger.
       StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
       StrictMode.setVmPolicy(builder.build());

       if (values.size()>0) {
           viewHolder.top_lyt.setVisibility(View.VISIBLE);
           viewHolder.file_name.setText(values.get(position).docOrgName);
           // Any docType without "pdf" gets the image icon, including types for which openFile
           // sets no MIME type.
           if (values.get(position).docType.contains("pdf")) {
               viewHolder.attach_name.setImageDrawable(viewHolder.attach_name.getContext().getResources().getDrawable(R.drawable.pdf_icon));
           } else {
               viewHolder.attach_name.setImageDrawable(viewHolder.attach_name.getContext().getResources().getDrawable(R.drawable.image_icon));
           }
       }else {
           viewHolder.top_lyt.setVisibility(View.GONE);
       }

        viewHolder.file_name.setOnClickListener(new View.OnClickListener() {
            @Override
           public void onClick(View v) {

                // The row listener is told about the tap before the permission check, so it fires
                // even when no download follows.
                if (clickListenerRowSeq != null) {
                    clickListenerRowSeq.onRowSelected(position);
                }

                // Without WRITE_EXTERNAL_STORAGE granted, the tap does nothing further: no request
                // and no message. Context.checkSelfPermission needs API level 23 or higher.
                if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // rowseq is encrypted with the API key before it is sent; the same item's
                        // original name and type go along, so the saved file and its viewer match
                        // the row.
                        downloadFile(CryptoUtil.encrypt(values.get(position).rowseq, AController.getInstance().getEkAPI()), ApiEndpoints.DOWNLOAD_FILE_IN_VIEWCASES, values.get(position).docOrgName,values.get(position).docType);
                    } catch (Exception ex) {
                        // An encryption failure is rethrown unchecked and is not handled anywhere
                        // in this adapter.
                        throw new RuntimeException(ex);
                    }
                }
            }
        });

        // The icon tap downloads the same document but does not notify clickListenerRowSeq.
        viewHolder.attach_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        downloadFile(CryptoUtil.encrypt(values.get(position).rowseq, AController.getInstance().getEkAPI()), ApiEndpoints.DOWNLOAD_FILE_IN_VIEWCASES,values.get(position).docOrgName,values.get(position).docType);
                    } catch (Exception ex) {
                        throw new RuntimeException(ex);
                    }
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FileViewHolder instances.
        bindFileRow((FileViewHolder) holder, position);

    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //Getting layout inflater object
        v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.row_layout, parent, false);
        // v is overwritten on every inflation; showProgressDialog uses it only for its root
        // context.
        FileViewHolder ch = new FileViewHolder(v);
        // Holders are kept out of the recycled pool, so RecyclerView creates a fresh holder for
        // rows it would otherwise reuse.
        ch.setIsRecyclable(false);
        return ch;
    }

    @Override
    public int getItemCount() {
        return values.size();
    }


}
