/*
 * Manages the member's photos on a three-column grid: it loads them with service 25, queues photos
 * to send and uploads them one request at a time with service 27. Each upload answer starts the
 * next upload, and once the queue is empty the list is loaded again. The grid is then built from
 * the server's answer. All answers and errors come back through onReceiveResult and
 * onReceiveError, keyed by the service number. The state shared across calls is the queue
 * pendingUploads, the photosChanged flag and the shownNames snapshot. navigateBack compares these
 * to decide the result the opener receives.
 */
package com.brinora.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.CommonParser;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.brinora.view.managephoto.ChooseProfilePictureNew;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import app.listener.AdapterWrapper;
import app.network.ResponseListener;
import app.photos.PhotoAdapter;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The member's own photos (service 25): a grid where a photo is deleted by tapping it
 * (PhotoAdapter, service 26) and put in another place by a long press and drag (AdapterWrapper,
 * service 24); the first is the profile photo. Photos are added from the device's gallery
 * (ChooseProfilePictureNew) or arrive with the intent (a photo the home screen took or picked),
 * and are sent one by one (service 27). Leaving tells the opener (result 201) whether the photos
 * changed. Extras: from / pageFrom (the screen that opened it), LoginId, fromVP.
 */
public class ManagePhotosActivity extends BaseScreenActivity implements PhotoAdapter.PhotoDragListener, ResponseListener {

    /** A member has at most this many photos. */
    public static final int MAX_PHOTOS = 10;
    /** Request code of the gallery picker. */
    public static final int PICK_PHOTOS = 300;

    /**
     * A new helper is made for every adapter that showPhotos builds; the previous one is detached
     * first.
     */
    public ItemTouchHelper itemTouchHelper;
    public View dragHintView;
    public View dragHintLayout;
    public View addPhotoView;
    public PhotoAdapter photoAdapter;

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * This is built once per screen, on the base address for 20051, and serves both the load and
     * the upload calls.
     */
    private final ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20051));
    /** Photos still to be sent, one request at a time. */
    private final ArrayList<byte[]> pendingUploads = new ArrayList<>();
    /**
     * This is set only by a successful upload. Deletes and new orders are found by comparing names
     * in navigateBack.
     */
    private boolean photosChanged;
    /** The photos' names as first shown, to tell a delete or a new order on leaving. */
    private ArrayList<String> shownNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_photos);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.manage_photos);
        }
        toolbar.setNavigationOnClickListener(v -> navigateBack());
        recyclerView = findViewById(R.id.rvPhotos);
        // The grid has three photos per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        progressBar = findViewById(R.id.progressBar);
        dragHintView = findViewById(R.id.tvDragHint);
        dragHintLayout = findViewById(R.id.llDragHint);
        addPhotoView = findViewById(R.id.btnAddPhoto);
        // The picked photos come back in onActivityResult under PICK_PHOTOS.
        addPhotoView.setOnClickListener(v -> startActivityForResult(new Intent(this, ChooseProfilePictureNew.class), PICK_PHOTOS));

        // A photo handed over in the intent's data is read into memory and queued. If it cannot be
        // read, it is skipped.
        Uri photo = getIntent().getData();
        if (photo != null) {
            byte[] bytes = readPhoto(photo);
            if (bytes != null) {
                pendingUploads.add(bytes);
            }
        }
        // Exactly one load happens either way: uploadNext calls loadPhotos once the queue is
        // empty. For example, one intent photo leads to a 27 call, then its answer, then
        // uploadNext finds the queue empty and loads with 25.
        if (!pendingUploads.isEmpty()) {
            uploadNext();
        } else {
            loadPhotos();
        }
    }

    /** Service 25: the member's photos. */
    public void loadPhotos() {
        // Without a network, only a toast is shown, and the grid keeps whatever it showed before.
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(25),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 25));
        // The answer comes back to onReceiveResult with request code 25.
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 25);
    }

    /** Service 27: sends the next waiting photo; the list is loaded again once all are sent. */
    private void uploadNext() {
        // Reloading when the queue runs out makes the grid show the server's list after all
        // uploads.
        if (pendingUploads.isEmpty()) {
            loadPhotos();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        // remove(0) sends the oldest queued photo first and takes it off the queue before the
        // call. A photo is therefore sent once, even if its request fails. NO_WRAP keeps the
        // Base64 text on one line.
        params.add(Base64.encodeToString(pendingUploads.remove(0), Base64.NO_WRAP));
        Call<CommonParser> call = apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(27),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 27));
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 27);
    }

    /**
     * Copies the whole image into memory in 8 KB reads. It returns null when the stream cannot be
     * opened or a read fails, and the callers then skip that photo.
     */
    private byte[] readPhoto(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream. It can return 0 only for an empty buffer,
            // which this buffer never is.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
            return null;
        }
    }

    @Override
    public void onReceiveResult(int requestCode, Response response) {
        // The progress bar is hidden on every answer, before the answer is parsed.
        progressBar.setVisibility(View.GONE);
        try {
            if (requestCode == 25) {
                JSONObject answer = new JSONObject(RetrofitConnect.getInstance().dataConvertor(response, String.class));
                if ("200".equals(answer.optString("RESPONSECODE"))) {
                    showPhotos(answer.optJSONArray("PHOTOS"));
                } else {
                    CommonUtilities.getInstance().displayToastMessage(answer.optString("ERRORDESC"), this);
                }
            } else if (requestCode == 27) {
                CommonParser answer = RetrofitConnect.getInstance().dataConvertor(response, CommonParser.class);
                // A successful upload sets the flag. A failure that still has an answer empties
                // the queue, so the remaining photos are dropped. uploadNext then finds nothing to
                // send and reloads the list. For example, with three photos queued and the second
                // refused, the third is never sent.
                if (answer != null && "200".equals(answer.RESPONSECODE)) {
                    photosChanged = true;
                    CommonUtilities.getInstance().displayToastMessage(getString(R.string.photo_uploaded), this);
                } else if (answer != null) {
                    pendingUploads.clear();
                    CommonUtilities.getInstance().displayToastMessage(answer.ERRORDESC, this);
                }
                uploadNext();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onReceiveError(int requestCode, String message) {
        progressBar.setVisibility(View.GONE);
        // Any network error, on a load or an upload, drops the photos still queued. The grid is
        // not reloaded here.
        pendingUploads.clear();
        CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this);
    }

    /**
     * Fills the grid: each photo's address, with the add-photo tile last while there is room; a
     * photo not yet validated can be neither the profile photo nor moved.
     */
    private void showPhotos(JSONArray photos) {
        ArrayList<String> list = new ArrayList<>();
        ArrayList<String> underValidation = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> types = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        // A missing PHOTOS array gives an empty grid with only the add tile.
        for (int i = 0; photos != null && i < photos.length(); i++) {
            JSONObject photo = photos.optJSONObject(i);
            String url = photo.optString("URL");
            list.add(url);
            names.add(photo.optString("NAME"));
            // These ids are 1-based positions in the server's order, not values read from the
            // answer.
            ids.add(String.valueOf(i + 1));
            types.add(photo.optString("VALIDATED"));
            urls.add(url);
            // Only "1" counts as validated. Any other value, including an absent field (optString
            // gives ""), puts the photo under validation.
            if (!"1".equals(photo.optString("VALIDATED"))) {
                underValidation.add(url);
            }
        }
        // The stored count covers real photos only, because the add tile has not been appended
        // yet.
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "PhotoCount", "" + list.size());
        // While there is room, `list` gets one extra entry beyond names, ids, types and urls. For
        // example, 9 photos give 10 grid items with the button shown, while 10 photos give 10
        // items with the button hidden.
        if (list.size() < MAX_PHOTOS) {
            list.add("android.resource://" + getPackageName() + "/2131230824");
            addPhotoView.setVisibility(View.VISIBLE);
        } else {
            addPhotoView.setVisibility(View.GONE);
        }
        // The snapshot is taken on the first load only, so reloads after uploads keep the first
        // order as the baseline.
        if (shownNames == null) {
            shownNames = new ArrayList<>(names);
        }
        photoAdapter = new PhotoAdapter(this, list, underValidation, names, this);
        photoAdapter.setPhotoIdList(ids);
        photoAdapter.setPhotoTypeList(types);
        photoAdapter.setPhotoUrlList(urls);
        recyclerView.setAdapter(photoAdapter);
        // The old helper is detached so that only the new helper, bound to the new adapter,
        // handles drags on the grid.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(new AdapterWrapper(photoAdapter));
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Reordering needs two photos that can be moved.
        int movable = names.size() - underValidation.size();
        // For example, 3 photos with 2 under validation leave 1 movable photo, so the hint is
        // hidden. INVISIBLE keeps the hint's space in the layout.
        dragHintView.setVisibility(movable > 1 ? View.VISIBLE : View.INVISIBLE);
        dragHintLayout.setVisibility(movable > 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTOS && resultCode == RESULT_OK && data != null) {
            // The picker returns file paths under "paths". Each path is read as a file, and
            // unreadable ones are skipped.
            ArrayList<String> paths = data.getStringArrayListExtra("paths");
            for (int i = 0; paths != null && i < paths.size(); i++) {
                byte[] bytes = readPhoto(Uri.fromFile(new java.io.File(paths.get(i))));
                if (bytes != null) {
                    pendingUploads.add(bytes);
                }
            }
            // This is called even when nothing could be read; in that case it only reloads the
            // list.
            uploadNext();
        }
    }

    /** Leaves the screen; result 201 tells the opener the photos changed. */
    public void navigateBack() {
        // ArrayList.equals compares both contents and order, so a deleted or moved photo makes the
        // names differ from the first snapshot. Without a loaded adapter, only a successful upload
        // counts. When no result is set, the opener receives the default RESULT_CANCELED.
        if (photosChanged || (photoAdapter != null && !photoAdapter.getListOfImages_name().equals(shownNames))) {
            setResult(201);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through navigateBack so the result is set before finish; super is not called.
        navigateBack();
    }
}
