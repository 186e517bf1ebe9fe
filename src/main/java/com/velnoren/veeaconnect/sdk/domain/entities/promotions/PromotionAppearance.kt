package com.velnoren.veeaconnect.sdk.domain.entities.promotions

import com.velnoren.veeaconnect.sdk.domain.entities.LocalEntity

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings

import java.io.Serializable

/**
 * This is a promotion's appearance.
 * This defines the promotion's media like its coverPicture and any
 * other media, and a button that the user can tap, among other things.
 */
@SuppressFBWarnings("BC_BAD_CAST_TO_ABSTRACT_COLLECTION")
class PromotionAppearance (

    /** The button a user can tap to do something */
    var button: PromotionButton? = null,

    /** The cover picture, images and/or videos */
    val media: MutableList<PromotionMedia> = ArrayList()

) : Serializable, Cloneable {

    // <editor-fold desc="Public methods">

    /**
     * Returns the promotion's media that is a cover picture media, if any
     */
    val coverPictureMedia: PromotionMedia?
        get() = media.singleOrNull { it.category == PromotionMediaCategory.COVER }
    /**
     * Returns any promotion media that is not a cover picture media
     */
    val otherMedia: List<PromotionMedia>
        get() = media.filter { it.category == PromotionMediaCategory.MEDIA }

    /**
     * Returns any promotion media that is not a cover picture media and is a photo
     */
    val otherMediaPhoto: List<PromotionMedia>
        get() = otherMedia.filter { it.type == PromotionMediaType.PHOTO }

    /**
     * Returns any promotion media that is not a cover picture media and is a video
     */
    val otherMediaVideo: List<PromotionMedia>
        get() = otherMedia.filter { it.type == PromotionMediaType.VIDEO }

    /**
     * Returns the cover picture's publicly accessible url. Note that this can be empty if
     * the cover picture is not set.
     */
    val coverPictureUrl: String
            get() = coverPictureMedia?.url ?: ""

    // </editor-fold desc="Public methods">


    // <editor-fold desc="Cloneable">

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // The clone gets its own media list of cloned media and its own button, so adding to or
        // removing from the clone's media leaves the original unchanged.
        return PromotionAppearance(button?.clone() as PromotionButton?, media.mapTo(ArrayList()) { it.clone() as PromotionMedia })
    }

    // </editor-fold desc="Cloneable">


    // <editor-fold desc="PromotionButton">

    /**
     * Represents a button on a promotion that can be tapped to do something
     */
    class PromotionButton(
            /** The url to go to when this button is tapped */
            val url: String,
            /** The button's title/text */
            val text: String
    ) : Serializable, Cloneable {

        /**
         * Both fields are immutable vals, so the shallow copy is as good as a deep one. The result
         * is typed Any and must be cast back to PromotionButton.
         */
        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any {
            return super.clone()
        }

    }

    // </editor-fold desc="PromotionButton">


    // <editor-fold desc="PromotionMedia">

    class PromotionMedia (

            /**
             * The media ID.
             * This value will be null if this object was not created from a server
             * (i.e a file media from the camera roll)
             */
            val id: Long?,

            /** The category of this media (COVER or MEDIA) */
            val category: PromotionMediaCategory,

            /** Type of promotion media */
            val type: PromotionMediaType,

            /** The url for this promotion media. */
            val url: String,

            /** The URL/path to the file to display on this device */
            val path: String,

            /** Will be set only if this is a video with a thumbnail image */
            var urlThumbnail: String?,

            localEntityId: Long?

    ): LocalEntity(localEntityId), Cloneable {

        /**
         * The result is typed Any, so callers cast it back to PromotionMedia. Only urlThumbnail is
         * mutable here.
         */
        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any {
            return super.clone()
        }

    }

    // </editor-fold desc="PromotionMedia">

}
