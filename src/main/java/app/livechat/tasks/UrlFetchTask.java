/*
 * Fetches the text for the URL passed as the first task argument through LiveChatService.a on a
 * background thread.
 */
package app.livechat.tasks;

import android.os.AsyncTask;

import com.gamooga.livechat.client.LiveChatService;

public final class UrlFetchTask extends AsyncTask<String, Integer, String> {
    public final LiveChatService service;

    public UrlFetchTask(LiveChatService service) {
        this.service = service;
    }

    @Override
    public final String doInBackground(String[] strArr) {
        // Any exception from the fetch makes the result null instead of propagating.
        try {
            return LiveChatService.a(strArr[0]);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final void onPostExecute(String str) {
    }
}
