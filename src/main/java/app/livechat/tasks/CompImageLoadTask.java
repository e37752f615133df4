/*
 * Downloads an image from the URL given as the first task argument on a background thread. Back on
 * the UI thread, it shows the image in the activity's compImage view.
 */
package app.livechat.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.banglamatrimony.R;
import com.gamooga.livechat.client.LiveChatActivity;

import java.io.IOException;
import java.net.URL;

public final class CompImageLoadTask extends AsyncTask<String, Integer, Bitmap> {
    public final LiveChatActivity activity;

    public CompImageLoadTask(LiveChatActivity liveChatActivity) {
        this.activity = liveChatActivity;
    }

    @Override
    public final Bitmap doInBackground(String[] strArr) {
        Bitmap bitmap = null;
        try {
            // Only the first argument is used. An IOException leaves the result null, and
            // decodeStream also returns null for data it cannot decode.
            bitmap = BitmapFactory.decodeStream(new URL(strArr[0]).openStream());
        } catch (IOException e) {
        }
        return bitmap;
    }

    @Override
    public final void onPostExecute(Bitmap bitmap) {
        // A null bitmap leaves the view unchanged.
        if (bitmap != null) {
            ((ImageView) this.activity.findViewById(R.id.compImage)).setImageBitmap(bitmap);
        }
    }
}
