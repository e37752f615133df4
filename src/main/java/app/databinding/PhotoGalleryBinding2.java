/*
 * Binds a nineteen-slot layout to a PhotoGalleryViewModel and turns taps on eight views into model
 * calls. The constructor fills slots 0 to 8 from binding tags and slots 9 to 18 from the id table,
 * then clears those tags. It builds eight ClickCallback objects with source ids 1 to 8 and calls
 * invalidateAll() last, so the first pass attaches them. onClick() switches on the source id. Six
 * ids forward the tapped View to viewModel.onClick(), id 2 calls viewModel.callApi(), and id 6
 * sends a network request itself. The listeners read viewModel only when tapped, so setting a new
 * model never reattaches them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.CommonParser;
import com.brinora.helpers.CustomTextView;
import com.brinora.utils.Constants;
import com.brinora.utils.ExtendedViewPager;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.brinora.viewmodel.photogallery.PhotoGalleryViewModel;

import java.util.ArrayList;

import callback.ClickCallback;
import retrofit2.Call;

public final class PhotoGalleryBinding2 extends PhotoGalleryBaseBinding implements ClickCallback.ClickListener {

    /**
     * Id-to-slot table for slots 9 to 18; slots 0 to 8 come from binding tags.
     */
    public static final SparseIntArray viewsWithIds;
    public final ClickCallback backListener;
    public final ClickCallback bottomListener;
    public final ClickCallback deleteListener;
    public final ClickCallback deleteTextListener;
    public final ClickCallback galleryPageListener;
    public final ClickCallback sendInterestListener;
    public final ClickCallback shortlistListener;
    public final ClickCallback textListener;

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll() stores 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 9);
        viewsWithIds.put(R.id.galleryProgress, 10);
        viewsWithIds.put(R.id.pager, 11);
        viewsWithIds.put(R.id.llDots, 12);
        viewsWithIds.put(R.id.tvPhotoCount, 13);
        viewsWithIds.put(R.id.galleryBottomLayout, 14);
        viewsWithIds.put(R.id.shty_or_del_valid_pri_image, 15);
        viewsWithIds.put(R.id.shrt_or_del_valid_pri_text, 16);
        viewsWithIds.put(R.id.send_intr_or_del_image, 17);
        viewsWithIds.put(R.id.send_intr_or_del_text, 18);
    }

    public PhotoGalleryBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, viewsWithIds));
    }

    private PhotoGalleryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field mapping, by code: shortlistLayout gets slot 14 (galleryBottomLayout),
        // dotsLayout slot 12 (llDots), primaryImage slot 17, shortlistLabel slot 18,
        // sendInterestImage slot 15, deleteLabel slot 16 and sendInterestLabel slot 13
        // (tvPhotoCount). galleryProgress and pager take slots 10 and 11, and the other eight
        // fields take tagged slots 1 to 8.
        super(bindingComponent, root, (LinearLayout) bindings[14],
                (LinearLayout) bindings[6],
                (CustomTextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (ProgressBar) bindings[10],
                (LinearLayout) bindings[12],
                (ExtendedViewPager) bindings[11],
                (LinearLayout) bindings[8],
                (ImageView) bindings[17],
                (CustomTextView) bindings[18],
                (CustomTextView) bindings[16],
                (LinearLayout) bindings[7],
                (ImageView) bindings[15],
                (CustomTextView) bindings[13],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[1]);
        // The toolbar at slot 9 is only cast, which checks its type, and is not kept.
        final Toolbar toolbar = (Toolbar) bindings[9];
        // Clears the tags of the nine tagged views, slots 0 to 8, after mapBindings has used them.
        this.deleteLayout.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.ageText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.bottomLayout.setTag(null);
        this.sendInterestLayout.setTag(null);
        this.sendInterestText.setTag(null);
        this.galleryFooterText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 to 8 select the branch in onClick; listener names do not match the views
        // they are attached to in executeBindings().
        this.backListener = new ClickCallback(this, 6);
        // Source ids, by attached view: galleryFooterText 1, titleText 2, ageText 3, nameText 4,
        // sendInterestText 5, deleteLayout 6, sendInterestLayout 7, bottomLayout 8.
        this.textListener = new ClickCallback(this, 4);
        this.shortlistListener = new ClickCallback(this, 2);
        this.sendInterestListener = new ClickCallback(this, 7);
        this.deleteListener = new ClickCallback(this, 5);
        this.deleteTextListener = new ClickCallback(this, 3);
        this.galleryPageListener = new ClickCallback(this, 1);
        this.bottomListener = new ClickCallback(this, 8);
        // Called last so the listeners exist before the first binding pass attaches them.
        invalidateAll();
    }

    @Override
    public void onClick(int sourceId, View callbackArg_0) {
        // Each branch first checks viewModel, so a tap before setViewModel() or after setting it
        // to null does nothing; ids outside 1 to 8 also do nothing.
        boolean viewModelJavaLangObjectNull = false;
        switch (sourceId) {
            // Example: tapping galleryFooterText arrives as id 1 and calls
            // viewModel.onClick(galleryFooterText).
            case 1:
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            case 2:
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    // Tapping titleText (id 2) calls viewModel.callApi() without passing the view.
                    viewModel.callApi();
                }
                break;
            case 3:
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            case 4:
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            case 5:
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            case 6:
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    // Requests the assisted info for the shown profile
                    ArrayList<String> list = new ArrayList<>();
                    list.add(Constants.MATRIID);
                    list.add(viewModel.profileMatriId);
                    list.add("Test");
                    list.add("getAssistedInfo");
                    // The code 20021 is passed to the URL builder, the parameter builder and the
                    // enqueue call alike, so changing it means changing all three.
                    Call<CommonParser> commonAPI = viewModel.apiService.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(20021),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(list, 20021));
                    // Any reply is handled by viewModel.apiListener, not by this binding.
                    RetrofitConnect.getInstance().AddToEnqueue(commonAPI, viewModel.apiListener, 20021);
                }
                break;
            case 7:
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            case 8:
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a rebind requested during this pass is kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the 0x2 bit from invalidateAll() attaches listeners; a pass caused by
        // setViewModel() sets only 0x1 and changes nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.deleteLayout.setOnClickListener(this.backListener);
            this.titleText.setOnClickListener(this.shortlistListener);
            this.nameText.setOnClickListener(this.textListener);
            this.ageText.setOnClickListener(this.deleteTextListener);
            this.bottomLayout.setOnClickListener(this.bottomListener);
            this.sendInterestLayout.setOnClickListener(this.sendInterestListener);
            this.sendInterestText.setOnClickListener(this.deleteListener);
            this.galleryFooterText.setOnClickListener(this.galleryPageListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full rebind bit; it must match the bit checked in executeBindings().
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(PhotoGalleryViewModel viewModelVar) {
        this.viewModel = viewModelVar;
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings() true until the next pass.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id but BR.viewModel returns false and leaves the model unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((PhotoGalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
