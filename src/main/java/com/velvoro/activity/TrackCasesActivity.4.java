package com.velvoro.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.adaptor.DocsAdapter;
import java.util.List;

/**
 * Screen that lets the user attach photos and files to a case. Picked URIs are collected in
 * listOfMultipleFiles, and each one gets a removable row in one of three layouts.
 */
public class TrackCasesActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, DocsAdapter.OnRowSelectListener {
    private androidx.appcompat.app.AlertDialog.Builder builder;
    /**
     * Shared by all three addFiles methods, so rows from the main, police and in-case layouts land
     * in one list. It must be initialized before any of those methods runs. Duplicates are kept:
     * picking the same URI twice adds it twice.
     */
    private List<Uri> listOfMultipleFiles;

    private TextView single_file_name;
    private LinearLayout multiple_file_reply_lglop;
    private LinearLayout multiple_file_reply_lglop_police;
    private LinearLayout multiple_file_reply_lglop_with_in_case_lyt;
    private TextView single_file_name_in_case_tv;


    /**
     * The picker options appear only after CAMERA is granted. Without it, this only requests the
     * permission (request code 1) and shows nothing, so the user has to open the dialog again
     * after granting. Results arrive as request code 1 for camera, 2 for gallery and 4 for files.
     */
    private void showPhotoSourceDialog() {
        try {
            String[] mimeTypes = {"text/plain", "application/pdf"};
            // A one-element array lets the anonymous click listener assign the intent, since it
            // can only capture effectively final locals.
            final Intent intents[] = new Intent[1];
            // A value of 0 is PackageManager.PERMISSION_GRANTED.
            if (getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == 0) {
                final CharSequence[] options = {"Capture photo from camera", "Select photo from gallery", "Select a File", "Cancel"};
                // This local builder shadows the field of the same name.
                AlertDialog.Builder builder = new AlertDialog.Builder(TrackCasesActivity.this);
                builder.setTitle("Select Option");
                builder.setItems(options, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choices are matched by their label text, so a label changed in options
                        // must also be changed in these comparisons.
                        if (options[which].equals("Capture photo from camera")) {
                            intents[0] = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intents[0].addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivityForResult(intents[0], 1);
                        } else if (options[which].equals("Select photo from gallery")) {
                            intents[0] = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intents[0].addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intents[0].setType("image/*");
                            intents[0].putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                            intents[0].setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(intents[0], 2);
                        } else if (options[which].equals("Select a File")) {


                            // Samsung devices get their own file manager's picker
                            if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
                                intents[0] = new Intent("com.sec.android.app.myfiles.PICK_DATA");
                                intents[0].putExtra("CONTENT_TYPE", "*/*");
                                intents[0].putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                                startActivityForResult(intents[0], 4);
                            } else {
                                intents[0] = new Intent(Intent.ACTION_GET_CONTENT);
                                // A broad type is set so that EXTRA_MIME_TYPES can narrow the
                                // choice to the types in mimeTypes.
                                intents[0].setType("*/*");
                                intents[0].putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                                intents[0].putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                                // Restricts the picker to content already on the device.
                                intents[0].putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                                startActivityForResult(intents[0], 4);
                            }
                        } else if (options[which].equals("Cancel")) {

                        }

                    }
                });
                builder.show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            }
        } catch (Exception e) {

        }
    }

    /**
     * File-only variant of showPhotoSourceDialog, gated on WRITE_EXTERNAL_STORAGE instead of
     * CAMERA. When that permission is missing, it requests it with request code 4 and shows
     * nothing.
     */
    private void showFilePickerDialog() {
        try {
            String[] mimeTypes = {"text/plain", "application/pdf"};
            final Intent intents[] = new Intent[1];
            if (getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == 0) {
                final CharSequence[] options = {"Select a File", "Cancel"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TrackCasesActivity.this);
                builder.setTitle("Select Option");
                builder.setItems(options, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (options[which].equals("Select a File")) {
                            // Samsung devices get their own file manager's picker
                            if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
                                intents[0] = new Intent("com.sec.android.app.myfiles.PICK_DATA");
                                intents[0].putExtra("CONTENT_TYPE", "*/*");
                                intents[0].putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                                startActivityForResult(intents[0], 4);
                            } else {
                                intents[0] = new Intent(Intent.ACTION_GET_CONTENT);
                                intents[0].setType("*/*");
                                intents[0].putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                                intents[0].putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                                intents[0].putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                                startActivityForResult(intents[0], 4);
                            }
                        } else if (options[which].equals("Cancel")) {

                        }

                    }
                });
                builder.show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Uses exactly one source. clipData wins if present, then listOfImages, then
     * listFilesSelected, and null for all three adds nothing. Each URI goes into
     * listOfMultipleFiles right away, while its row is attached later on the layout's queue.
     */
    private void addFilesToMainLayout(final ClipData clipData, List<Uri> listFilesSelected, List<Bitmap> listOfImages) {
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                final View view = View.inflate(TrackCasesActivity.this, LayoutRes.multiple_file_name_selection, null);

                Uri uri = clipData.getItemAt(i).getUri();
                listOfMultipleFiles.add(uri);

                final Button delete_btn = view.findViewById(ViewIds.delete_btn);
                final TextView file_name = view.findViewById(ViewIds.file_name);

                // The loop index is copied because the posted runnable and the delete listener can
                // capture only a final value.
                final int finalI = i;
                // post defers attaching the row and resolving its display name until the current
                // UI message finishes, so rows appear after the loop returns.
                multiple_file_reply_lglop.post(new Runnable() {
                    @Override
                    public void run() {
                        multiple_file_reply_lglop.addView(view);
                        single_file_name.setVisibility(View.GONE);
                        multiple_file_reply_lglop.setVisibility(View.VISIBLE);

                        // The item is read again from clipData by index when the runnable runs,
                        // not taken from the uri local above.
                        file_name.setText(getDisplayName(getContentResolver(), clipData.getItemAt(finalI).getUri()));
                    }
                });
                delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click already runs on the UI thread, so runOnUiThread executes this
                        // block immediately.
                        TrackCasesActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                multiple_file_reply_lglop.removeView(view);
                                multiple_file_reply_lglop.requestLayout();
                                // List.remove(Object) drops only the first equal URI. If the same
                                // file was picked twice, one delete leaves the other entry in
                                // place.
                                listOfMultipleFiles.remove(clipData.getItemAt(finalI).getUri());
                            }
                        });
                    }
                });
            }
        } else if (listOfImages != null) {
            for (int i = 0; i < listOfImages.size(); i++) {
                // Only the URI returned by insertBitmapToMediaStore is tracked and shown. Nothing
                // from saveImageToStorage is used here.
                saveImageToStorage(listOfImages.get(i), "/eProsecution_images");

                final View view = View.inflate(TrackCasesActivity.this, LayoutRes.multiple_file_name_selection, null);


                final Uri fileUri = insertBitmapToMediaStore(getApplicationContext(), listOfImages.get(i));
                listOfMultipleFiles.add(fileUri);
                final Button delete_btn = view.findViewById(ViewIds.delete_btn);
                final TextView file_name = view.findViewById(ViewIds.file_name);

                multiple_file_reply_lglop.post(new Runnable() {
                    @Override
                    public void run() {
                        multiple_file_reply_lglop.addView(view);
                        // Unlike the clipData and file branches of this method, this branch hides
                        // single_file_name_in_case_tv.
                        single_file_name_in_case_tv.setVisibility(View.GONE);
                        multiple_file_reply_lglop.setVisibility(View.VISIBLE);

                        file_name.setText(getDisplayName(getContentResolver(), fileUri));
                    }
                });
                delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackCasesActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                multiple_file_reply_lglop.removeView(view);
                                multiple_file_reply_lglop.requestLayout();

                                listOfMultipleFiles.remove(fileUri);
                            }
                        });
                    }
                });
            }
        } else if (listFilesSelected != null) {
            for (int i = 0; i < listFilesSelected.size(); i++) {
                final View view = View.inflate(TrackCasesActivity.this, LayoutRes.multiple_file_name_selection, null);
                // Captured by the listeners below without a final modifier, which works only while
                // the variable is never reassigned.
                Uri listOfFile = listFilesSelected.get(i);
                listOfMultipleFiles.add(listOfFile);
                final Button delete_btn = view.findViewById(ViewIds.delete_btn);
                final TextView file_name = view.findViewById(ViewIds.file_name);
                multiple_file_reply_lglop.post(new Runnable() {
                    @Override
                    public void run() {
                        multiple_file_reply_lglop.addView(view);
                        single_file_name.setVisibility(View.GONE);
                        multiple_file_reply_lglop.setVisibility(View.VISIBLE);

                        file_name.setText(getDisplayName(getContentResolver(), listOfFile));
                    }
                });
                delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackCasesActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                multiple_file_reply_lglop.removeView(view);
                                multiple_file_reply_lglop.requestLayout();

                                listOfMultipleFiles.remove(listOfFile);
                            }
                        });
                    }
                });
            }

        }
    }

    /**
     * Same flow as addFilesToMainLayout, but rows go into multiple_file_reply_lglop_police, and
     * every branch hides single_file_name_in_case_tv.
     */
    private void addFilesToPoliceLayout(final ClipData clipData, List<Uri> listFilesSelected, List<Bitmap> listOfImages) {
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                final View view = View.inflate(TrackCasesActivity.this, LayoutRes.multiple_file_name_selection, null);

                Uri uri = clipData.getItemAt(i).getUri();
                listOfMultipleFiles.add(uri);

                final Button delete_btn = view.findViewById(ViewIds.delete_btn);
                final TextView file_name = view.findViewById(ViewIds.file_name);

                final int finalI = i;
                multiple_file_reply_lglop_police.post(new Runnable() {
                    @Override
                    public void run() {
                        multiple_file_reply_lglop_police.addView(view);
                        single_file_name_in_case_tv.setVisibility(View.GONE);
                        multiple_file_reply_lglop_police.setVisibility(View.VISIBLE);
                        file_name.setText(getDisplayName(getContentResolver(), clipData.getItemAt(finalI).getUri()));
                    }
                });

                delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackCasesActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                multiple_file_reply_lglop_police.removeView(view);
                                multiple_file_reply_lglop_police.requestLayout();
                                // Removes the first list entry equal to this item's URI, which may
                                // be the one added by another row with the same URI.
                                listOfMultipleFiles.remove(clipData.getItemAt(finalI).getUri());
                            }
                        });
                    }
                });
            }
        } else if (listOfImages != null) {

            for (int i = 0; i < listOfImages.size(); i++) {
                saveImageToStorage(listOfImages.get(i), "/eProsecution_images");
                final View view = View.inflate(TrackCasesActivity.this, LayoutRes.multiple_file_name_selection, null);


                final Uri fileUri = insertBitmapToMediaStore(getApplicationContext(), listOfImages.get(i));
                listOfMultipleFiles.add(fileUri);

                final Button delete_btn = view.findViewById(ViewIds.delete_btn);
                final TextView file_name = view.findViewById(ViewIds.file_name);


                multiple_file_reply_lglop_police.post(new Runnable() {
                    @Override
                    public void run() {
                        multiple_file_reply_lglop_police.addView(view);
                        single_file_name_in_case_tv.setVisibility(View.GONE);
                        multiple_file_reply_lglop_police.setVisibility(View.VISIBLE);
                        file_name.setText(getDisplayName(getContentResolver(), fileUri));
                    }
                });

                delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackCasesActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                multiple_file_reply_lglop_police.removeView(view);
                                multiple_file_reply_lglop_police.requestLayout();
                                listOfMultipleFiles.remove(fileUri);
                            }
                        });
                    }
                });
            }
        } else if (listFilesSelected != null) {
            for (int i = 0; i < listFilesSelected.size(); i++) {
                final View view = View.inflate(TrackCasesActivity.this, LayoutRes.multiple_file_name_selection, null);
                Uri listOfFile = listFilesSelected.get(i);
                listOfMultipleFiles.add(listOfFile);

                final Button delete_btn = view.findViewById(ViewIds.delete_btn);
                final TextView file_name = view.findViewById(ViewIds.file_name);

                multiple_file_reply_lglop_police.post(new Runnable() {
                    @Override
                    public void run() {
                        multiple_file_reply_lglop_police.addView(view);
                        single_file_name_in_case_tv.setVisibility(View.GONE);
                        multiple_file_reply_lglop_police.setVisibility(View.VISIBLE);
                        file_name.setText(getDisplayName(getContentResolver(), listOfFile));
                    }
                });

                delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackCasesActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                multiple_file_reply_lglop_police.removeView(view);
                                multiple_file_reply_lglop_police.requestLayout();
                                listOfMultipleFiles.remove(listOfFile);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Same flow as addFilesToMainLayout, but rows go into
     * multiple_file_reply_lglop_with_in_case_lyt, and every branch hides
     * single_file_name_in_case_tv.
     */
    private void addFilesToInCaseLayout(final ClipData clipData, List<Uri> listFilesSelected, List<Bitmap> listOfImages) {
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                final View view = View.inflate(TrackCasesActivity.this, LayoutRes.multiple_file_name_selection, null);
                Uri uri = clipData.getItemAt(i).getUri();
                listOfMultipleFiles.add(uri);

                final Button delete_btn = view.findViewById(ViewIds.delete_btn);
                final TextView file_name = view.findViewById(ViewIds.file_name);

                final int finalI = i;
                multiple_file_reply_lglop_with_in_case_lyt.post(new Runnable() {
                    @Override
                    public void run() {
                        multiple_file_reply_lglop_with_in_case_lyt.addView(view);
                        single_file_name_in_case_tv.setVisibility(View.GONE);
                        multiple_file_reply_lglop_with_in_case_lyt.setVisibility(View.VISIBLE);

                        file_name.setText(getDisplayName(getContentResolver(), clipData.getItemAt(finalI).getUri()));
                    }
                });


                delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackCasesActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                multiple_file_reply_lglop_with_in_case_lyt.removeView(view);
                                multiple_file_reply_lglop_with_in_case_lyt.requestLayout();
                                // As in the other layouts, only one matching URI is removed per
                                // delete.
                                listOfMultipleFiles.remove(clipData.getItemAt(finalI).getUri());
                            }
                        });
                    }
                });
            }
        } else if (listOfImages != null) {

            for (int i = 0; i < listOfImages.size(); i++) {

                saveImageToStorage(listOfImages.get(i), "/eProsecution_images");
                final View view = View.inflate(TrackCasesActivity.this, LayoutRes.multiple_file_name_selection, null);

                final Uri fileUri = insertBitmapToMediaStore(getApplicationContext(), listOfImages.get(i));
                listOfMultipleFiles.add(fileUri);

                final Button delete_btn = view.findViewById(ViewIds.delete_btn);
                final TextView file_name = view.findViewById(ViewIds.file_name);


                multiple_file_reply_lglop_with_in_case_lyt.post(new Runnable() {
                    @Override
                    public void run() {
                        multiple_file_reply_lglop_with_in_case_lyt.addView(view);
                        single_file_name_in_case_tv.setVisibility(View.GONE);
                        multiple_file_reply_lglop_with_in_case_lyt.setVisibility(View.VISIBLE);

                        file_name.setText(getDisplayName(getContentResolver(), fileUri));
                    }
                });


                delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackCasesActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                multiple_file_reply_lglop_with_in_case_lyt.removeView(view);
                                multiple_file_reply_lglop_with_in_case_lyt.requestLayout();
                                listOfMultipleFiles.remove(fileUri);
                            }
                        });
                    }
                });
            }
        } else if (listFilesSelected != null) {
            for (int i = 0; i < listFilesSelected.size(); i++) {
                final View view = View.inflate(TrackCasesActivity.this, LayoutRes.multiple_file_name_selection, null);
                Uri listOfFile = listFilesSelected.get(i);
                listOfMultipleFiles.add(listOfFile);

                final Button delete_btn = view.findViewById(ViewIds.delete_btn);
                final TextView file_name = view.findViewById(ViewIds.file_name);

                multiple_file_reply_lglop_with_in_case_lyt.post(new Runnable() {
                    @Override
                    public void run() {
                        multiple_file_reply_lglop_with_in_case_lyt.addView(view);
                        single_file_name_in_case_tv.setVisibility(View.GONE);
                        multiple_file_reply_lglop_with_in_case_lyt.setVisibility(View.VISIBLE);

                        file_name.setText(getDisplayName(getContentResolver(), listOfFile));
                    }
                });


                delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackCasesActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                multiple_file_reply_lglop_with_in_case_lyt.removeView(view);
                                multiple_file_reply_lglop_with_in_case_lyt.requestLayout();
                                listOfMultipleFiles.remove(listOfFile);
                            }
                        });
                    }
                });
            }
        }
    }


    /**
     * Marks an unselected spinner by putting the error on its selected row view. This needs a
     * current selection whose view is a TextView. getSelectedView returns null for an empty
     * spinner, and the cast fails for any other row type.
     */
    private void showSpinnerError(Spinner spinner) {
        spinner.setFocusable(true);
        // In touch mode, requestFocus succeeds only for views that are focusable in touch mode.
        // Without this, the spinner would not take focus and the error would not be brought into
        // view.
        spinner.setFocusableInTouchMode(true);
        spinner.requestFocus();
        TextView errorText = (TextView) spinner.getSelectedView();
        // setError on a non-editable TextView shows the error icon, and the message popup appears
        // only while the view has focus.
        errorText.setError("Select");
    }


}
