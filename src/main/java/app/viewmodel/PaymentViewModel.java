/*
 * Forwards clicks to observers and uploads photos with one request per path. uploadImages shows
 * the progress once. For each path it reads the whole file, Base64-encodes it without line breaks
 * and enqueues it under 20123. Every answer and every failure reaches observers separately, so one
 * call can produce several results. The progress is hidden once every request has succeeded, or at
 * once on any failure.
 */
package app.viewmodel;

import android.util.Base64;
import android.view.View;

import com.banglamatrimony.R;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.CommonParser;
import com.brinora.utils.Constants;
import com.brinora.utils.ErrorHandler;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.ProgressHandler;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Observable;

import app.network.ResponseListener;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The no-photo screen's model: each click on a bound button is passed on to the observers, and
 * uploadImages sends the member's photos (service 20123), telling the observers the progress
 * (ProgressHandler) and then the answer (CommonParser) or the failure (ErrorHandler).
 */
public class PaymentViewModel extends Observable {
    public void onClick(View view) {
        setChanged();
        notifyObservers(view);
    }

    /** Uploads each photo file as the member's photo, one request each. */
    public void uploadImages(ArrayList<String> paths) {
        setChanged();
        notifyObservers(new ProgressHandler(true, R.string.progressmsg));
        // This is a one-element array because the anonymous listener can capture only an
        // effectively final local, yet it must count down. Example: 3 paths start it at 3, and the
        // third success brings it to 0.
        final int[] pending = {paths.size()};
        for (String path : paths) {
            try {
                ArrayList<String> params = new ArrayList<>();
                params.add(Constants.MATRIID);
                params.add(Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP));
                Call<CommonParser> call = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0))
                        .getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(20123), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20123));
                RetrofitConnect.getInstance().AddToEnqueue(call, new ResponseListener() {
                    @Override
                    public void onReceiveResult(int requestId, Response response) {
                        CommonParser result = RetrofitConnect.getInstance().dataConvertor(response, CommonParser.class);
                        // The hide goes out before the last result, so observers see the progress
                        // end first.
                        if (--pending[0] == 0) {
                            setChanged();
                            notifyObservers(new ProgressHandler(false, R.string.progressmsg));
                        }
                        setChanged();
                        notifyObservers(result);
                    }

                    @Override
                    public void onReceiveError(int requestId, String error) {
                        // Failures do not count down. With 3 paths and one failure, pending stops
                        // at 1, so this call is the only hide.
                        setChanged();
                        notifyObservers(new ProgressHandler(false, R.string.progressmsg));
                        setChanged();
                        notifyObservers(new ErrorHandler(requestId, R.string.common_error_msg));
                    }
                }, 20123);
            } catch (Exception e) {
                // A file that cannot be read or sent reports 20123 as the request code, and the
                // loop goes on to the next path.
                ExceptionTrack.getInstance().TrackLog(e);
                setChanged();
                notifyObservers(new ProgressHandler(false, R.string.progressmsg));
                setChanged();
                notifyObservers(new ErrorHandler(20123, R.string.common_error_msg));
            }
        }
    }
}
