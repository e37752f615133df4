/*
 * Renders one carousel slide, showing a name, a reason wrapped in quote-mark images, and a
 * circle-cropped picture. It takes its index from the mposition argument and its data from
 * AssistedFragment's shared list.
 */
package app.assisted

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.AssistSlideBinding
import com.banglamatrimony.R
import com.brinora.data.parser.AssistedData
import com.bumptech.glide.Glide
import java.util.ArrayList
import java.util.LinkedHashMap
import com.bumptech.glide.request.RequestOptions
import app.listener.CircleCropTransformation

class AssistedItemFragment : Fragment() {

    private var binding: AssistSlideBinding? = null
    private var position: Int = 0
    var assistedList: MutableList<AssistedData> = ArrayList()
    private val cache = LinkedHashMap<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the position stays 0, the first slide.
        val bundle = arguments
        if (bundle != null)
            position = bundle.getInt("mposition")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Takes the companion's list reference itself, so it sees whatever AssistedFragment last
        // filled in.
        assistedList = AssistedFragment.assistedList
        binding = DataBindingUtil.inflate(inflater, R.layout.assisted_item, container, false)

        val imageGetter = AssistedImageGetter(this)
        // The img tags are resolved by AssistedImageGetter, placing a quote drawable on each side
        // of the reason text.
        val str = "<img src='assis_doublequatef.png'/> " + assistedList[position].reason + " <img src='assis_doublequateb.png'/>"
        val sp = Html.fromHtml(str, imageGetter, null)
        binding!!.nameText.text = assistedList[position].name
        binding!!.slideTitle.text = sp
        // The slide image is a drawable resource id, loaded through Glide with a circle crop
        // transform.
        Glide.with(activity!!).load(assistedList[position].assisted_img).apply(RequestOptions().transform(CircleCropTransformation())).into(binding!!.slideImage)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }
}
