/*
 * Binds one blocked user into an unblock row: a Glide-loaded avatar, the user's name and an
 * unblock button. While user.isLoading is true, the button shows its loader. Otherwise it shows
 * the unblock label and passes clicks to UnblockClickHandler, which calls delegate.unblock for
 * this user. Equality and hashing consider only the user and the delegate.
 */
package app.friends

import app.gradient.setDebouncedClick
import app.ui.base.ViewBindingModel
import app.ui.binding.UnblockUserBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.sytazo.app.R
import com.sytazo.app.models.BlockedUser
import com.sytazo.app.ui.epoxy.controllers.BlockedUserEpoxyController
import helpers.StringBuilderUtils
import images.RequestOptionsFactory
import androidx.viewbinding.ViewBinding

class BlockedUserModel(
    val user: BlockedUser,
    delegate: BlockedUserEpoxyController.BlockedUserDelegate
) : ViewBindingModel<UnblockUserBinding>(R.layout.viewholder_blockeduser) {
    val delegate: UnblockListener = delegate

    override fun bind(viewBinding: UnblockUserBinding) {
        val viewHolder = viewBinding as UnblockUserBinding

        // A null or empty thumbnailUrl falls back to the bundled blank avatar, and both branches
        // use dontAnimate and the same avatar options.
        if (!user.thumbnailUrl.isNullOrEmpty()) {
            StringBuilderUtils.loadInto(
                (Glide
                    .with(viewHolder.imageViewAvatar)
                    .load(user.thumbnailUrl)
                    .dontAnimate() as RequestBuilder<*>)
                    .apply(RequestOptionsFactory.avatarOptions()),
                viewHolder.imageViewAvatar
            )
        } else {
            StringBuilderUtils.loadInto(
                (Glide
                    .with(viewHolder.imageViewAvatar)
                    .load(R.drawable.blank_avatar)
                    .dontAnimate() as RequestBuilder<*>)
                    .apply(RequestOptionsFactory.avatarOptions()),
                viewHolder.imageViewAvatar
            )
        }

        viewHolder.userNameText.text = user.name
        // Button states: 2 shows the loader, 1 shows the button
        if (user.isLoading) {
            // While loading, the click handler is replaced by the shared no-op handler, so taps do
            // nothing until the row is bound again with isLoading false.
            viewHolder.buttonUnblock.button?.setDebouncedClick(NoOpClickHandler.NO_OP)
            viewHolder.buttonUnblock.setState(2)
        } else {
            viewHolder.buttonUnblock.setState(1)
            viewHolder.buttonUnblock.setText(viewHolder.rootLayout.context.getString(R.string.friends_to_unBlock_single))
            // Each bind creates a new handler that holds this binding and this model, so a click
            // puts this row's button into its loader and unblocks this model's user.
            viewHolder.buttonUnblock.button?.setDebouncedClick(UnblockClickHandler(viewHolder, this))
        }
    }


    override fun toString(): String {
        return "BlockedUserModel(user=$user, delegate=$delegate)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is BlockedUserModel) return false;

        if (user != other.user) return false

        if (delegate != other.delegate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = user.hashCode()
        // Uses the same two fields that equals compares, so equal models always produce equal
        // hashes.
        result = 31 * result + delegate.hashCode()
        return result
    }

    interface UnblockListener {
        fun unblock(user: BlockedUser)
    }
}
