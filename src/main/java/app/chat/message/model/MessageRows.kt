/*
 * Epoxy row models for chat messages set their fields through chainable setters and write them
 * into a holder whose views are bound by id. SystemTipModel_ stands alone with one text line. The
 * others extend AvatarRowModel, whose bindRow wires the avatar, the message's click and
 * long-press, and the send-fail view; each subclass then fills its own content view. Each subclass
 * names a left and a right layout. A row counts as outgoing when pending is set, except
 * NameCardModel_, which compares its senderId to getProviderValue().
 */
package app.chat.message.model

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.epoxy.KotlinEpoxyHolder
import app.message.util.getProviderValue
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.garrerix.android.R
import pub.fury.im.features.conversation.session.message.epoxy.MessageAvatar
import pub.fury.im.features.conversation.session.message.epoxy.MessageVoiceText

// Message rows the message list's row builder (message2.MessageModelBuilder) names and the first commit does not hold.

/** A line of grey text across the list: a recalled message, a system message. */
open class SystemTipModel_ : EpoxyModelWithHolder<SystemTipModel_.Holder>() {
    @JvmField var text: String? = null

    override fun getDefaultLayout() = R.layout.item_message_system_tip

    override fun createNewHolder(parent: android.view.ViewParent) = Holder()

    /**
     * Overridden only to narrow the return type, so chained setters stay on SystemTipModel_.
     */
    override fun id(id: Long): SystemTipModel_ = apply { super.id(id) }

    fun text(text: String?): SystemTipModel_ = apply { this.text = text }

    override fun bind(holder: Holder) {
        holder.message.text = text
    }

    class Holder : KotlinEpoxyHolder() {
        val message by bind<TextView>(R.id.message)
    }
}

/** Base of the rows below: the sender's avatar and the retry of a failed send. */
abstract class AvatarRowModel<T : AvatarRowModel<T>> : BaseMessageModel<AvatarRowModel.Holder>() {
    @JvmField var avatarUrl: String? = null
    @JvmField var desc: String? = null
    @JvmField var onMessageClick: ((View) -> Unit)? = null

    /**
     * The cast holds as long as each subclass passes itself as T, as the four rows below do.
     */
    @Suppress("UNCHECKED_CAST")
    private fun self(): T = this as T

    fun withId(id: Long): T = self().also { super.id(id) }
    fun pending(value: Boolean): T = self().also { pending = value }
    fun avatarUrl(value: String?): T = self().also { avatarUrl = value }
    fun desc(value: String?): T = self().also { desc = value }
    fun showTime(value: Boolean): T = self().also { showTime = value }
    fun onAvatarClick(value: (View) -> Unit): T = self().also { onAvatarClick = value }
    /**
     * Wrapped so that a null from the handler becomes false, the not-handled answer Android's
     * long-click listener expects.
     */
    fun onLongClick(value: (View) -> Boolean?): T = self().also { v -> v.onLongClick = { value(it) ?: false } }
    fun sendFailVisible(value: Boolean): T = self().also { sendFailVisible = value }
    fun onRetry(value: () -> Unit): T = self().also { onRetry = value }
    fun onMessageClick(value: (View) -> Unit): T = self().also { onMessageClick = value }

    /**
     * pending doubles as the outgoing flag; VoiceMessageModel_ also reads it to pick the voice
     * view's side.
     */
    override fun isOutgoing(): Boolean = pending

    override fun createNewHolder(parent: android.view.ViewParent) = Holder()

    override fun bind(holder: Holder) {
        bindRow(holder)
        holder.desc.text = desc
    }

    /** The parts every row with an avatar has: avatar, message taps, the failed-send retry. */
    fun bindRow(holder: Holder) {
        holder.avatar.setAvatarUrl(avatarUrl)
        // The avatar's VIP mark is driven by showTime.
        holder.avatar.setVip(showTime)
        // Listeners read the callback at click time, so a callback set after binding still runs; a
        // null callback does nothing.
        holder.avatar.setOnClickListener { onAvatarClick?.invoke(it) }
        holder.message.setOnClickListener { onMessageClick?.invoke(it) }
        // With no long-press callback the listener returns false, leaving the press unconsumed.
        holder.message.setOnLongClickListener { onLongClick?.invoke(it) ?: false }
        bindSendFail(holder.sendFail)
    }

    class Holder : KotlinEpoxyHolder() {
        val avatar by bind<MessageAvatar>(R.id.senderAvatar)
        val message by bind<View>(R.id.message)
        val desc by bind<TextView>(R.id.desc)
        val image by bind<ImageView>(R.id.image)
        val sendFail by bind<ImageView>(R.id.sendFail)
    }
}

/** A location: its address and the map picture. */
open class LocationModel_ : AvatarRowModel<LocationModel_>() {
    @JvmField var mapImageUrl: String? = null

    fun mapImageUrl(value: String?): LocationModel_ = also { mapImageUrl = value }

    override fun getLeftLayout() = R.layout.item_message_location_left
    override fun getRightLayout() = R.layout.item_message_location_right

    override fun bind(holder: Holder) {
        super.bind(holder)
        // A null or empty URL skips the load, leaving the image view as it was.
        if (!mapImageUrl.isNullOrEmpty()) Glide.with(holder.image).load(mapImageUrl).into(holder.image)
    }
}

/** A name card: a user's picture and description; the side is the sender's. */
open class NameCardModel_ : AvatarRowModel<NameCardModel_>() {
    @JvmField var senderId: Long = 0L

    fun senderId(value: Long): NameCardModel_ = also { senderId = value }

    /**
     * For example, with getProviderValue() returning 42, a card whose senderId is 42 is outgoing
     * and any other card is not.
     */
    override fun isOutgoing(): Boolean = senderId == getProviderValue()

    override fun getLeftLayout() = R.layout.item_message_name_card_left
    override fun getRightLayout() = R.layout.item_message_name_card_right

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The avatar view is cleared because this row shows avatarUrl in the image view instead.
        holder.avatar.setAvatarUrl(null)
        if (!avatarUrl.isNullOrEmpty()) Glide.with(holder.image).load(avatarUrl).into(holder.image)
    }
}

/** An image: its thumbnail, in the size the message gives. */
open class ImageMessageModel_ : AvatarRowModel<ImageMessageModel_>() {
    @JvmField var imageUrl: String? = null
    @JvmField var imageWidth: Int = 0
    @JvmField var imageHeight: Int = 0

    fun imageUrl(value: String?): ImageMessageModel_ = also { imageUrl = value }
    fun imageWidth(value: Int): ImageMessageModel_ = also { imageWidth = value }
    fun imageHeight(value: Int): ImageMessageModel_ = also { imageHeight = value }
    fun onContentClickListener(value: (View) -> Unit): ImageMessageModel_ = onMessageClick(value)

    override fun getLeftLayout() = R.layout.item_message_image_left
    override fun getRightLayout() = R.layout.item_message_image_right

    /**
     * Calls bindRow rather than super.bind, so the desc text view is not written for images.
     */
    override fun bind(holder: Holder) {
        bindRow(holder)
        // The image layouts' R.id.message view must be an ImageView, otherwise this cast throws
        // ClassCastException.
        val image = holder.message as ImageView
        // The size is applied only when both are positive; for example, 300 by 0 keeps the
        // layout's own size.
        if (imageWidth > 0 && imageHeight > 0) image.layoutParams = image.layoutParams.apply { width = imageWidth; height = imageHeight }
        if (!imageUrl.isNullOrEmpty()) Glide.with(image).load(imageUrl).into(image)
    }
}

/** A voice message: its length, whether it was played and whether it plays now. */
open class VoiceMessageModel_ : AvatarRowModel<VoiceMessageModel_>() {
    @JvmField var durationSeconds: Int = 0
    @JvmField var played: Boolean = false
    @JvmField var playing: Boolean = false

    fun durationSeconds(value: Int): VoiceMessageModel_ = also { durationSeconds = value }
    fun played(value: Boolean): VoiceMessageModel_ = also { played = value }
    fun playing(value: Boolean): VoiceMessageModel_ = also { playing = value }

    override fun getLeftLayout() = R.layout.item_message_voice_left
    override fun getRightLayout() = R.layout.item_message_voice_right

    override fun bind(holder: Holder) {
        bindRow(holder)
        (holder.message as MessageVoiceText).apply {
            // 1 for a pending (outgoing) message, 0 otherwise.
            mine = if (pending) 1 else 0
            totalSec = durationSeconds
            // The this@ label is needed because, inside apply, played names the voice view's own
            // property.
            played = this@VoiceMessageModel_.played
            playing = this@VoiceMessageModel_.playing
            refresh()
        }
    }
}
