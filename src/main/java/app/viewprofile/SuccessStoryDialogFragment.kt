/*
 * Pops up one success story from the dashboard data as a centred, title-less dialog with a
 * transparent window. onAttach keeps the context, and onCreate dismisses the fragment when the
 * story list is empty. onCreateDialog inflates the layout and fills the image, title and HTML body
 * from the indexed entry. It then shows the dialog and wires the close button to
 * DialogDismissListener2.
 */
package app.viewprofile

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.banglamatrimony.R
import com.brinora.data.model.DashboardModel
import com.brinora.data.model.LoginModel
import com.brinora.utils.ExceptionTrack
import com.bumptech.glide.Glide

/**
 * successStoryIndex must point to a SUCCESSSTORYCONTENT entry in dashModel.list. Taking these as
 * constructor arguments means they are not restored if the system recreates the fragment: it is
 * then made with no story and closes.
 */
class SuccessStoryDialogFragment(
    private var successStoryIndex: Int,
    private val dashModel: DashboardModel
) : DialogFragment() {

    constructor() : this(0, DashboardModel(0, ArrayList(), false, 0))

    /**
     * Set in onAttach and used to build the Dialog; onCreateDialog fails on its !! if this is
     * still null.
     */
    private var attachedContext: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (dashModel.list.isEmpty()) dismiss()
    }
    // Inflate the view for your custom dialog layout

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use attachedContext to create the dialog
        val dialog = Dialog(attachedContext!!)
        dialog.setCanceledOnTouchOutside(true)
        val inflater = activity!!.layoutInflater
        val dialogView = inflater.inflate(R.layout.success_story_pop_up, null)
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        if (dialog.window != null) dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)
        // Set window background to transparent
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val layoutParams = WindowManager.LayoutParams()
        val dialogWindow = dialog.window!!
        // The current window attributes are copied and written back unchanged; only the gravity is
        // changed afterwards.
        layoutParams.copyFrom(dialogWindow.attributes)
        dialogWindow.attributes = layoutParams
        dialogWindow.setGravity(Gravity.CENTER)


        // An index out of range, or an entry of another type, throws inside this block. The
        // exception is logged and the dialog still opens with these views unfilled.
        try {
            val imgv = dialog.findViewById(R.id.dash_succstoryimg) as ImageView
            val tv = dialog.findViewById(R.id.dash_succstorytitle) as TextView
            val tv_cont = dialog.findViewById(R.id.dash_succstorycontent) as TextView
            context?.let {
                Glide.with(it)
                    .load((dashModel.list[successStoryIndex] as LoginModel.SUCCESSSTORYCONTENT).SUCIMAGE)
                    .placeholder(R.drawable.assisted_slide_img3)
                    .into(imgv);
            }
            tv.text = (dashModel.list[successStoryIndex] as LoginModel.SUCCESSSTORYCONTENT).SUCTITLE.toString()
            // The body is parsed as HTML, so tags in SUCCONTENT render as formatting.
            tv_cont.text = Html.fromHtml((dashModel.list[successStoryIndex] as LoginModel.SUCCESSSTORYCONTENT).SUCCONTENT.toString())
        } catch (exception: Exception) {
            ExceptionTrack.getInstance().TrackLog(exception)
        }
        // Looked up outside the try block, so the layout must contain this view or the cast
        // throws.
        val closeBtn = dialog.findViewById(R.id.ivRmClose) as ImageView
        dialog.show()
        // Task 0 dismisses the dialog when the close image is tapped.
        closeBtn.setOnClickListener(DialogDismissListener2(dialog, 0))
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
