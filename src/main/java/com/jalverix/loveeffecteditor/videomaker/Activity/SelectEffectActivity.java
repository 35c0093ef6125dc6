/*
 * Lets the user pick an online effect, downloads its zip and unpacks it into the effect folder.
 * onCreate checks connectivity and then does one of two things. It either lists the cached
 * MyApplication.effectItems, dropping any whose folder already exists under AppUtils.effectDir, or
 * sends a Volley request built with the native Filter() value. Tapping an item stores its zip URL
 * in the static currentEffectUrl and runs DownloadEffectTask. That task streams the file with
 * progress, checks and extracts it, deletes the zip, sets MyApplication.effectDownloaded and
 * closes the activity.
 */
package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import app.editor.SelectEffectErrorListener;
import app.editor.SelectEffectRequest;
import app.editor.SelectEffectResponseListener;

import helpers.ViewUtils;

import adapter.EffectListAdapter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import model.EffectItem;

import androidx.appcompat.app.AppCompatActivity;

import utils.AppUtils;
import utils.ExitOnClickListener;

public class SelectEffectActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance; onCreate resets it to false each time the screen
     * opens.
     */
    public static Boolean loading = false;

    public ImageView backButton;
    public MyApplication app;
    public ProgressBar progressBar;
    public RecyclerView effectRecycler;
    public TextView noEffectText;

    public Dialog downloadDialog;
    /**
     * Static zip URL of the most recently tapped effect; it is overwritten on each tap before the
     * download task starts.
     */
    public static String currentEffectUrl;
    /**
     * Set in onPostExecute to the file named by the task result, then deleted there once
     * extraction has been tried.
     */
    public File downloadedFile;
    public EffectListAdapter effectAdapter;
    public ArrayList<EffectItem> effects = new ArrayList<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_effect);

        progressBar = findViewById(R.id.dProgressBar);
        effectRecycler = findViewById(R.id.dEffectRecycle);
        noEffectText = findViewById(R.id.dNoEffectFound);

        backButton = findViewById(R.id.dBack);
        loading = false;

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
        // Effect tiles are laid out in three columns.
        effectRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        app = (MyApplication) getApplicationContext();

        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // When there is no active network (null) or it is not connecting, the exit dialog below is
        // shown and isOnline stays false, so nothing is loaded.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isOnline = false;
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            // An active network counts as online only if the Wi-Fi or mobile entry reports
            // connected or connecting.
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo cMobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((cMobileInfo != null && cMobileInfo.isConnectedOrConnecting())
                    || (wifiInfo != null && wifiInfo.isConnectedOrConnecting())) {
                isOnline = true;
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet Connection");
            builder.setMessage("You need to have Mobile Data or wifi to access this. Press ok to Exit");
            builder.setPositiveButton("Ok", new ExitOnClickListener(this));
            builder.create().show();
        }

        if (isOnline) {
            // A non-empty cached list is shown directly with no network request; an empty one
            // triggers the request in the else branch.
            if (MyApplication.effectItems.size() > 0) {
                progressBar.setVisibility(View.GONE);
                ArrayList<EffectItem> notDownloaded = new ArrayList<>();

                // Offer only effects that are not yet in the effect folder
                for (int i = 0; i < MyApplication.effectItems.size(); i++) {
                    // An effect counts as downloaded when a folder named folderName exists in
                    // effectDir, which is where onPostExecute extracts the zip.
                    File check = new File(AppUtils.effectDir, MyApplication.effectItems.get(i).folderName);
                    if (!check.exists())
                        notDownloaded.add(MyApplication.effectItems.get(i));
                }

                // The adapter and the click handler share notDownloaded, so a position from the
                // adapter indexes the same list.
                effectAdapter = new EffectListAdapter(notDownloaded, this);
                effectRecycler.setAdapter(effectAdapter);

                effectAdapter.listener = new EffectListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        String name = notDownloaded.get(position).id;
                        String previousUrl = currentEffectUrl;
                        // The URL is kept in currentEffectUrl and passed as the single element of
                        // the task's argument array, which doInBackground reads as objects[0].
                        currentEffectUrl = notDownloaded.get(position).zip;
                        new DownloadEffectTask().execute(new String[]{currentEffectUrl});
                    }
                };
            } else {
                // The spinner stays visible while the request is in flight; the response and error
                // listeners both receive this activity.
                progressBar.setVisibility(View.VISIBLE);

                String tag_string_req = "string_req";
                SelectEffectRequest effectRequest = new SelectEffectRequest(this, 1, Filter(), new SelectEffectResponseListener(this), new SelectEffectErrorListener(this));

                // Volley retry policy: 20000 ms timeout, one retry, backoff multiplier 1.0, so the
                // retry also waits 20 s.
                effectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
                MyApplication application = MyApplication.getInstance();
                if (TextUtils.isEmpty(tag_string_req)) {
                    String tag = MyApplication.TAG;
                }
                // The request goes onto the application-wide Volley queue.
                application.getRequestQueue().add(effectRequest);
            }

        }


    }

    /**
     * Runs one effect download. onPreExecute makes the dialog, the bytes are written on the
     * background thread, and onProgressUpdate shows progress. onPostExecute then extracts the zip
     * and finishes the activity. It uses raw AsyncTask types, so the argument and progress values
     * are cast to String[].
     */
    public class DownloadEffectTask extends AsyncTask {

        public String filePath;
        public String fileName;

        public TextView countText, messageText;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // countText and messageText are looked up inside this dialog, so it must exist before
            // those lookups.
            downloadDialog = AppUtils.showProgressDialog(SelectEffectActivity.this);

            countText = downloadDialog.findViewById(R.id.dDiloagCount);
            messageText = downloadDialog.findViewById(R.id.dDilaogText);

            countText.setVisibility(View.VISIBLE);
            messageText.setText("Downloading Effect...");


        }

        @Override
        public Object doInBackground(Object[] objects) {
            try {
                // objects must hold at least one String, the zip URL.
                URL url = new URL(((String[]) objects)[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // getContentLength returns -1 when the server sends no length.
                int contentLength = connection.getContentLength();


                // connection only supplies the content length. The bytes are read through
                // url.openStream().
                BufferedInputStream bis = new BufferedInputStream(url.openStream(), 8192);
                // Keeps the part after the last '/': a URL ending in /heart.zip gives heart.zip.
                // With no '/', lastIndexOf gives -1 and the whole string is used.
                fileName = ((String[]) objects)[0].substring(((String[]) objects)[0].lastIndexOf('/') + 1, ((String[]) objects)[0].length());
                // Ends with the separator, so filePath + fileName below forms the full path.
                filePath = AppUtils.effectDir.getAbsolutePath() + File.separator ;

                File folder = new File(filePath);
                if (!folder.exists()) {
                    // Creates effectDir and any missing parents before the output file is opened.
                    folder.mkdirs();
                }
                // An existing file of the same name is overwritten.
                FileOutputStream outputStream = new FileOutputStream(filePath + fileName);
                byte[] buffer = new byte[1024];
                long total = 0;
                int count;
                while ((count = bis.read(buffer)) != -1) {
                    total += count;
                    // A server that sends no length (-1) or 0 gets no percentage.
                    if (contentLength > 0) {
                        // total is a long, so total * 100 does not overflow on large files; for
                        // example 500 of 2000 bytes gives 25.
                        publishProgress(new String[]{"" + (int) ((total * 100) / contentLength)});
                    }

                    outputStream.write(buffer, 0, count);
                }


                outputStream.flush();
                outputStream.close();
                bis.close();

            } catch (Exception e) {
                e.printStackTrace();
                return "Something went wrong";

            }
            // On success the result is the full path of the written zip.
            return filePath + fileName;
        }


        @Override
        public void onPostExecute(Object result) {
            // After a failure, result is the message text rather than a path.
            downloadedFile = new File((String) result);
            // Extraction is tried only when the result names an existing file; otherwise the
            // failure toast is shown.
            if (downloadedFile.exists()) {
                // The zip sits in effectDir, so extracting into its parent places the effect
                // folder where onCreate looks for it.
                String dest = downloadedFile.getParentFile().getPath();
                try {
                    // Extraction goes ahead only when every entry resolves inside the destination
                    // folder; otherwise the same failure toast is shown.
                    if (entriesWithin(downloadedFile, downloadedFile.getParentFile())) {
                        net.lingala.zip4j.ZipFile file = new net.lingala.zip4j.ZipFile((String) result);
                        if (file.isEncrypted()) {
                            file.setPassword(new char[0]);
                        }
                        file.extractAll(dest);
                    } else {
                        Toast.makeText(SelectEffectActivity.this, "Effect Download Fail. Please Try Again", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SelectEffectActivity.this, "Effect Download Fail. Please Try Again", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(SelectEffectActivity.this, "Effect Download Fail. Please Try Again", Toast.LENGTH_LONG).show();
            }

            try {
                // This block runs after every outcome, even when the download or extraction
                // failed. It removes the zip, sets MyApplication.effectDownloaded, dismisses the
                // dialog and finishes the activity.
                if (downloadedFile.exists()) {
                    downloadedFile.delete();
                }
                MyApplication.effectDownloaded = true;
                AppUtils.dismissDialog(downloadDialog);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Opens the zip with java.util.zip and returns false at the first entry whose canonical
         * path is not under dest. The separator appended to base stops a sibling such as effects2
         * from matching a base of effects. An entry named ../x resolves outside dest and stops
         * extraction. An empty archive returns true.
         */
        private boolean entriesWithin(File zip, File dest) throws IOException {
            String base = dest.getCanonicalPath() + File.separator;
            ZipFile zipFile = new ZipFile(zip);
            try {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    String path = new File(dest, entries.nextElement().getName()).getCanonicalPath();
                    if (!path.startsWith(base)) {
                        return false;
                    }
                }
            } finally {
                // Closed in finally so the early return also releases the file.
                zipFile.close();
            }
            return true;
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            // Parses the percentage string published by doInBackground back into an int and shows
            // it followed by " %", for example 25 %.
            countText.setText(ViewUtils.newBuilder("").append(Integer.parseInt(((String[]) values)[0])).append(" %").toString());
        }
    }



    /**
     * Implemented in native code; Filter() supplies the third argument of the effect request in
     * onCreate.
     */
    public native String Effect();
    public native String Filter();
}
