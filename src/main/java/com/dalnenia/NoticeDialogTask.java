package com.dalnenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a notice from the URL given as the first execute param and shows it in a dialog on the
 * activity, with a button that copies it to the clipboard. No dialog when the answer is not 200.
 */
public class NoticeDialogTask extends AsyncTask<Object, Void, String> {
    private static Activity activity;

    public NoticeDialogTask(Activity activity) {
        NoticeDialogTask.activity = activity;
    }

    public static Activity getActivity() {
        return activity;
    }

    @Override
    protected String doInBackground(Object... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL((String) params[0]).openConnection();
            AndroidCallHelper.setUseCaches(connection, false);
            DialogHelper.setReadTimeout(connection, 10000);
            if (DialogHelper.getResponseCode(connection) != HttpURLConnection.HTTP_OK) {
                return null;
            }
            StringBuilder text = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    text.append(line).append('\n');
                }
            }
            return text.toString().trim();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String text) {
        if (text == null) {
            return;
        }
        AlertDialog.Builder builder = AndroidCallHelper.setBuilderTitle(new AlertDialog.Builder(activity), "公告");
        builder.setMessage(AndroidCallHelper.fromHtml(text));
        DialogHelper.setPositiveButton(builder, "关闭", null);
        DialogHelper.setNeutralButton(builder, "复制", new ClipboardCopyListener(this, text));
        builder.show();
    }
}
