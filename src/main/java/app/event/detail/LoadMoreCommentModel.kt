/*
 * The "older comments" row at the top of the wall. It binds only a loading flag and a listener.
 * While isLoading is true it shows the spinner and ignores taps, so only one page request runs at
 * a time.
 */
package app.event.detail

import android.view.View
import app.ui.base.ViewBindingModel
import app.ui.binding.CommentLoaderBinding
import com.sytazo.app.R

/**
 * "Older comments" row above the loaded comments: a tap loads the previous page
 * (GET activities/{id}/comments?at=); the loader turns while it runs.
 */
data class LoadMoreCommentModel(val delegate: LoadMoreListener, val isLoading: Boolean) :
    ViewBindingModel<CommentLoaderBinding>(R.layout.viewholder_comment_loader) {

    interface LoadMoreListener {
        fun onLoadMoreClick()
    }

    override fun bind(binding: CommentLoaderBinding) {
        binding.loader.visibility = if (isLoading) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the text's space, so the row's height does not jump
        // when the spinner replaces it.
        binding.textViewCommentCount.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.textViewCommentCount.text = binding.rootView.context.getString(R.string.event_comment_load_more)
        // isLoading is fixed for this model instance. The row accepts taps again only after a new
        // model with isLoading false is bound.
        binding.rootView.setOnClickListener { if (!isLoading) delegate.onLoadMoreClick() }
    }
}
