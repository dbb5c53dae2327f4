/*
 * Background task with two unrelated jobs, chosen by type. For type 0 the target is the
 * MainActivity. onPreExecute shows a non-cancelable progress dialog, doInBackground makes sure
 * five bundled SQLite databases are on disk and opened and then loads the saved prayer-time
 * settings and city, and onPostExecute dismisses the dialog. For any other type the target is a
 * zzu: doInBackground builds a URL string from ad configuration and request parameters, and
 * onPostExecute loads it into that object's WebView. AsyncTask runs these callbacks in that order,
 * with only doInBackground off the UI thread.
 */
package app.ui.callbacks;

import ads.AdConfig;
import ads.AdSignalException;
import ads.AdSignalProcessor;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzu;

import app.db.DatabaseHelper;
import talderen.quran.tasbih.dua.Activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import adrequest.AdRequestParams;

public final class StartupLoadTask extends AsyncTask {

    public final Object target;
    /**
     * 0 selects the MainActivity startup job and every other value selects the URL job, where
     * target must be a zzu or the casts throw ClassCastException.
     */
    public final int type;

    public StartupLoadTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // Opens the bundled database if it is already in place, otherwise copies it from the assets first.
    private static void prepareDatabase(DatabaseHelper helper, String directory, String fileName) {
        boolean exists;
        try {
            // A successful read-only open is the existence test; that handle is closed again. Any
            // failure, including a missing file, falls through to copying the asset.
            SQLiteDatabase existing = SQLiteDatabase.openDatabase(directory + fileName, null, SQLiteDatabase.OPEN_READONLY);
            exists = existing != null;
            existing.close();
        } catch (Exception e) {
            e.printStackTrace();
            exists = false;
        }
        if (exists) {
            // When the file already opens, nothing is copied, so an existing database is never
            // overwritten by the asset.
            helper.openDatabase();
            return;
        }
        try {
            InputStream input = helper.context.getAssets().open(fileName);
            String outFileName = directory + fileName;
            File folder = new File(directory);
            if (!folder.exists()) {
                folder.mkdir();
            }
            FileOutputStream output = new FileOutputStream(outFileName);
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream; an
            // IOException anywhere here skips the helper's openDatabase call.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            output.flush();
            output.close();
            input.close();
            helper.openDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (type) {
            case 0:
                MainActivity activity = (MainActivity) target;
                // Each database file is copied from the asset of the same name into the directory
                // its helper uses.
                prepareDatabase(activity.duaHelper, DatabaseHelper.duaPath, "dua.db");
                prepareDatabase(activity.athkarHelper, DatabaseHelper.athkarPath, "athkar.db");
                prepareDatabase(activity.tasbihHelper, DatabaseHelper.tasbihPath, "tasbih.db");
                prepareDatabase(activity.quranHelper, DatabaseHelper.quranPath, "quran.db");
                // The prayer-time database must be prepared before getSetting reads from
                // prayerHelper on the next line.
                prepareDatabase(activity.prayerHelper, DatabaseHelper.prayerTimePath, "prayertime.db");
                MainActivity.calculationSettings = activity.prayerHelper.getSetting();
                // A stored city id of "-11" calls setupLocation("0") instead; in that branch this
                // task does no city lookup, city text update or prayer-time fetch.
                if (MainActivity.calculationSettings.getCityId().equals("-11")) {
                    activity.setupLocation("0");
                } else {
                    MainActivity.selectedCity = activity.prayerHelper.getCityById(MainActivity.calculationSettings.getCityId());
                    // Views are touched on the UI thread only: a shown screen throws
                    // CalledFromWrongThreadException otherwise.
                    activity.runOnUiThread(() -> {
                        activity.cityText.setText(MainActivity.selectedCity.getCity());
                        TextView textView = activity.stateCountryText;
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(MainActivity.selectedCity.getState());
                        stringBuilder.append(System.getProperty("line.separator"));
                        stringBuilder.append(MainActivity.selectedCity.getCountry());
                        textView.setText(stringBuilder.toString());
                    });
                    // Runs on the background thread right after the text update is posted, so the
                    // fetch may run before or alongside that update.
                    activity.fetchPrayerTimes(MainActivity.calculationSettings);
                }
                // The empty string only completes the task; onPostExecute for type 0 just casts it
                // and hands it to super.
                return "";
            default:
                zzu owner = (zzu) target;
                try {
                    // Waits at most 1000 ms. On interrupt, failure or timeout, the signal processor keeps
                    // whatever value it already had.
                    owner.signalProcessor = (AdSignalProcessor) owner.signalProcessorFuture.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException exception) {
                    zzo.zzk("", exception);
                }
                Uri.Builder builder = new Uri.Builder();
                // appendEncodedPath adds the configured path as given, without encoding it again.
                builder.scheme("https://").appendEncodedPath((String) AdConfig.urlPath.getValue());
                AdRequestParams requestParams = owner.requestParams;
                builder.appendQueryParameter("query", (String) requestParams.query);
                builder.appendQueryParameter("pubId", (String) requestParams.publisherId);
                builder.appendQueryParameter("mappver", (String) requestParams.appVersion);
                // The extra parameters follow query, pubId and mappver in ascending key order,
                // because a TreeMap iterates its keys sorted: keys "b" and "a" are appended as a,
                // then b.
                TreeMap extraParameters = (TreeMap) requestParams.extraParameters;
                for (String key : (Set<String>) extraParameters.keySet()) {
                    builder.appendQueryParameter(key, (String) extraParameters.get(key));
                }
                Uri uri = builder.build();
                AdSignalProcessor adSignalProcessor = owner.signalProcessor;
                // When there is no signal processor, or processing throws, the unprocessed uri is used.
                if (adSignalProcessor != null) {
                    try {
                        Context context = owner.context;
                        // The result of the signal source's zzf for the owner's context is passed
                        // with the uri to processUri, and the uri it returns replaces the
                        // original.
                        uri = AdSignalProcessor.processUri(uri, adSignalProcessor.signalSource.zzf(context));
                    } catch (AdSignalException e) {
                        zzo.zzk("Unable to process ad data", e);
                    }
                }
                // The result is owner.zzq() followed by "#" and the encoded query, so the
                // parameters travel in the fragment: a query of "query=x&pubId=y" makes the result
                // end in "#query=x&pubId=y".
                String baseUrl = owner.zzq();
                String encodedQuery = uri.getEncodedQuery();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(baseUrl);
                stringBuilder.append("#");
                stringBuilder.append(encodedQuery);
                return stringBuilder.toString();
        }
    }

    @Override
    public void onPreExecute() {
        switch (type) {
            case 0:
                super.onPreExecute();
                MainActivity activity = (MainActivity) target;
                // The dialog is stored on the activity so onPostExecute can dismiss it;
                // setCancelable(false) keeps the user from closing it while the databases are
                // prepared.
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setTitle("Please Wait...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                break;
            default:
                super.onPreExecute();
                break;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (type) {
            case 0:
                super.onPostExecute((String) result);
                ((MainActivity) target).progressDialog.dismiss();
                break;
            default:
                String result2 = (String) result;
                zzu owner = (zzu) target;
                WebView webView = owner.webView;
                // AsyncTask delivers onPostExecute on the UI thread, so the WebView is touched
                // there; with no WebView the built URL is dropped.
                if (webView != null && result2 != null) {
                    webView.loadUrl(result2);
                    break;
                }
        }
    }
}
