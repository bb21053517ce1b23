/*
 * Shows an Open Graph preview for a link posted in chat. bindBinding clears the row, starts an
 * asynchronous preview load and wires the tap handler. The loader reports back through
 * onPreviewLoaded or onPreviewError, which write into the binding this model currently holds. A
 * supported preview also records linkType and linkId, which LinkClickHandler reads at tap time to
 * choose between an in-app screen and the browser.
 */
package app.messenger.cells

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.gradient.setClickAction
import app.ui.base.ViewBindingModel
import app.ui.binding.LinkPreviewBinding
import app.util.DimensionUtils
import com.sytazo.app.R
import com.sytazo.app.libs.openGraphParser.LinkPreviewListener
import com.sytazo.app.libs.openGraphParser.LinkPreviewLoader
import com.sytazo.app.libs.openGraphParser.OpenGraphResult
import avatar.AvatarLoader
import logging.Logger
import kotlinx.coroutines.launch
import java.util.Date

/**
 * item holds the link text, whether the message is the user's own, and its date.
 */
class SytazoLinkCellModel(val item: Triple<String, Boolean, Date>) : ViewBindingModel<LinkPreviewBinding>(R.layout.viewholder_sytazo_link), LinkPreviewListener {
    /**
     * The row this model last bound. The preview callbacks write into it, and unbind clears it.
     */
    var binding: LinkPreviewBinding? = null

    /** A link row from the controller's list item (the message text, whether it is mine, its date). */
    @Suppress("UNCHECKED_CAST")
    constructor(item: Any) : this(item as Triple<String, Boolean, Date>)

    // Set once the preview resolves to content that can be opened inside the app
    var linkType: String? = null
    var linkId: String? = null
    override fun bindBinding(viewBinding: LinkPreviewBinding) {
        // Kept so the preview callbacks, which arrive later, know which row to fill.
        binding = viewBinding as LinkPreviewBinding
        viewBinding.linkContainer.isVisible = true
        // Clears title, description and banner left over from a recycled row before the new
        // preview arrives.
        viewBinding.linkTitle.text = null
        viewBinding.linkDescription.text = null
        viewBinding.imageViewLinkBanner.setImageDrawable(null)
        val linkPreviewLoader = LinkPreviewLoader(this, viewBinding.rootFrame.context)
        linkPreviewLoader.url = item.first
        // The load runs in the loader's own coroutine scope; results come back through this
        // model's listener methods.
        linkPreviewLoader.LoaderScope().launch {
            linkPreviewLoader.loadPreview()
        }
        // The handler reads linkType and linkId when tapped, so a tap before the preview resolves
        // opens the browser.
        viewBinding.linkContainer.setClickAction(LinkClickHandler(this, viewBinding))
        val params = viewBinding.linkContainer.layoutParams as FrameLayout.LayoutParams
        // item.second true means the user's own message. A start margin pushes the preview toward
        // the end, and otherwise toward the start.
        if (item.second) {
            params.marginStart = DimensionUtils.toPx(viewBinding.rootFrame.context.resources.getDimension(R.dimen.margin_cell_48))
            params.marginEnd = 0
        } else {
            params.marginStart = 0
            params.marginEnd = DimensionUtils.toPx(viewBinding.rootFrame.context.resources.getDimension(R.dimen.margin_cell_48))
        }
    }

    override fun onPreviewLoaded(previewData: OpenGraphResult) {
        binding?.let { binding -> Logger.log("in ")
            Logger.log("oops ${previewData.typeId}")
            Logger.log("oops ${previewData.type}")
            // Only supported previews fill the row and set the in-app link fields. An unsupported
            // one leaves the cleared content in a visible container.
            if (previewData.isSytazoSupported) {
                Logger.log("supported ${previewData.typeId}")
                binding.linkContainer.isVisible = true
                binding.linkDescription.text = previewData.description
                binding.linkTitle.text = previewData.title
                AvatarLoader.load(binding.imageViewLinkBanner, previewData.image.toString())
                linkType = previewData.type
                linkId = previewData.typeId
            } }
    }

    /**
     * Hiding the container lasts until the next bind makes it visible again.
     */
    override fun onPreviewError(errorMessage: String?) {
        Logger.log("error ")
        binding?.linkContainer?.isGone = true
    }

    override fun toString(): String {
        return "SytazoLinkCellModel(item=$item)"
    }

    /**
     * Equality uses only item. linkType, linkId and binding are state filled in after binding.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SytazoLinkCellModel) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    /**
     * Clears the binding so a late preview callback does not write into a reused row.
     */
    override fun unbind(view: View) {
        // Clears the binding only if the view being unbound is the one this model holds, so a
        // newer bind of another view is left alone.
        if (binding?.root === view) binding = null
    }


}
