package com.velnoren.veeaconnect.sdk.data.rest.models.promotions

import com.velnoren.vector.data.model.dashboard.collections.Collection
import com.velnoren.vector.data.model.dashboard.collections.VenueData
import com.velnoren.vector.data.model.inbox.Give
import com.velnoren.vector.data.model.lootbox.LootBox
import com.velnoren.vector.data.model.lootbox.Prize
import com.velnoren.vector.data.model.profile.UserProfile
import com.velnoren.vector.data.model.profile.UserQueues
import com.velnoren.vector.data.model.profile.trophies.TrophyContainer
import com.velnoren.vector.data.model.profile.trophies.TrophyContainer.Category
import com.velnoren.vector.data.model.profile.trophies.TrophyContainer.Trophy
import com.velnoren.vector.data.model.queue.QueueItem
import com.velnoren.veeaconnect.sdk.data.rest.transformers.ResponseMerchantTransformer
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPresentable
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainLootBox
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainLootBoxClaimType
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainLootBoxPrize
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainLootBoxPrizeType
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainLootBoxStatus
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserChipIn
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserCollection
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserCollectionType
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserProfile
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserQueue
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserQueueStatus
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserTrophy
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserTrophyCategoriesGroup
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserTrophyCategory
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserTrophyCategoryType
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserTrophyType
import com.velnoren.veeaconnect.sdk.domain.entities.profile.DomainUserType

import java.util.Comparator
import java.util.Locale

import org.apache.commons.lang3.StringUtils
import org.apache.commons.lang3.text.WordUtils

/**
 * Internal transformer from REST data models to [DomainUserProfile] and related domain entities
 */
internal class Transformer {

    /**
     * Transforms a server response into domain user profile
     */
    fun toDomainUserProfile(userProfile: UserProfile): DomainUserProfile {
        // First and last names are joined with a space and trimmed when passed as fullName. A
        // missing part leaves no stray space, and if both are missing the name is empty.
        val fullName = StringBuilder()
        fullName.append(userProfile.publicProfile.firstName ?: "")
        fullName.append(" ")
        fullName.append(userProfile.publicProfile.lastName ?: "")

        // Favorites and owned collections are filled only from privateProfile, so a profile
        // without one ends up with both lists empty.
        val collections = mutableListOf<DomainUserCollection>()
        val favorites = mutableListOf<MerchantPresentable>()
        if (userProfile.privateProfile != null) {
            if (userProfile.privateProfile!!.collections != null) {
                // A null owned list is treated as empty, and each owned collection is tagged OWNED
                // whatever type the server gave it.
                val collectionsList = userProfile.privateProfile!!.collections!!.owned
                        ?: mutableListOf()
                for (c in collectionsList) {
                    collections.add(collectionToDomainUserCollection(c, DomainUserCollectionType.OWNED))
                }
            }
            if (userProfile.privateProfile!!.favorites != null) {
                // A null merchants list yields no favorites. The merchants that are present keep
                // the server order.
                val favoriteList = userProfile.privateProfile!!.favorites!!.merchants ?: emptyList()
                for (m in favoriteList) {
                    favorites.add(ResponseMerchantTransformer.toMerchantPresentable(m))
                }
            }
            if (userProfile.privateProfile!!.chipIns != null) {
                val chipInList = userProfile.privateProfile!!.chipIns!!.gives
                        ?: emptyList()
                for (give in chipInList) {
                }
            }
        }

        // avatarBackground prefers the private cover photo, then the public one, then an empty
        // string. chipIns skips the loop above and maps the private gives through
        // givesToDomainUserChipIns. A missing userType is passed to DomainUserType.fromString as
        // an empty string.
        return DomainUserProfile(
                userId = userProfile.publicProfile.userID,
                fullName = fullName.toString().trim(),
                userType = DomainUserType.fromString((userProfile.publicProfile.userType ?: "")),
                userName = userProfile.publicProfile.userName ?: "",
                avatar = userProfile.publicProfile.photoUrl ?: "",
                avatarBackground = userProfile.privateProfile?.coverPhotoUrl ?:
                userProfile.publicProfile.coverPhotoUrl ?: "",
                bio = userProfile.publicProfile.bio ?: "",
                favorites = favorites,
                trophies = trophiesToDomainUserTrophies(userProfile.trophies),
                collections = collections,
                lootBoxes = lootBoxesToDomainLootBoxes(userProfile.lootBoxes),
                chipIns = givesToDomainUserChipIns(userProfile.privateProfile?.chipIns?.gives),
                queues = queuesToDomainUserQueues(userProfile.queues),
                private = userProfile.publicProfile.private
        )
    }

    /**
     * A null list maps to an empty list. Order is kept.
     */
    fun trophiesToDomainUserTrophies(trophies: List<Trophy>?): List<DomainUserTrophy> {
        val domainUserTrophies = mutableListOf<DomainUserTrophy>()
        val serverTrophies = trophies ?: mutableListOf()
        for (trophy in serverTrophies) {
            domainUserTrophies.add(trophyToDomainUserTrophy(trophy))
        }
        return domainUserTrophies
    }

    /**
     * The type and description are mapped the same way in both branches. Only the image URL, the
     * name and the achieved flag depend on trophy.achieved.
     */
    fun trophyToDomainUserTrophy(trophy: Trophy): DomainUserTrophy {
        // Only the value 1 counts as achieved. Any other value, such as 0 or 2, selects the
        // disabled image and name.
        if (trophy.achieved == 1) {
            return DomainUserTrophy(imageUrl = trophy.activeImageURL, name = trophy.activeName,
                    type = DomainUserTrophyType.fromString(trophy.type), description = trophy.description, achieved = true)
        } else {
            return DomainUserTrophy(imageUrl = trophy.disabledImageURL, name = trophy.disabledName,
                    type = DomainUserTrophyType.fromString(trophy.type), description = trophy.description, achieved = false)
        }
    }

    /**
     * Transforms server response to a list of trophy category groups
     */
    fun toDomainUserTrophyCategoriesGroups(groups: List<TrophyContainer>): List<DomainUserTrophyCategoriesGroup> {
        // Group names are reformatted by WordUtils.capitalizeFully, which lowercases each word and
        // then capitalizes its first letter, so "SUMMER events" becomes "Summer Events". The order
        // of the groups and of their categories is kept.
        val domainUserTrophiesContainers = mutableListOf<DomainUserTrophyCategoriesGroup>()
        for (group in groups) {
            domainUserTrophiesContainers.add(
                    DomainUserTrophyCategoriesGroup(WordUtils.capitalizeFully(group.name), toDomainUserTrophyCategories(group.categories))
            )
        }

        return domainUserTrophiesContainers
    }

    /**
     * The same domainUserCollectionType is applied to every collection in the list, and input
     * order is kept.
     */
    fun collectionsToDomainUserCollections(collections: List<Collection>, domainUserCollectionType: DomainUserCollectionType): List<DomainUserCollection> {
        val domainUserCollections = mutableListOf<DomainUserCollection>()
        for (collection in collections) {
            domainUserCollections.add(collectionToDomainUserCollection(collection, domainUserCollectionType))
        }
        return domainUserCollections
    }

    /**
     * Progress is computed in floating point as achieved divided by maximum: 3 of 4 gives 0.75. A
     * maximum of 0 gives Infinity, or NaN when achieved is also 0, rather than an exception.
     * Without a description link, rulesText and rulesUrl are empty strings.
     */
    fun toDomainUserTrophyCategories(categories: List<Category>): List<DomainUserTrophyCategory> {
        val domainUserTrophiesCategories = mutableListOf<DomainUserTrophyCategory>()
        for (category in categories) {
            domainUserTrophiesCategories.add(
                    DomainUserTrophyCategory(
                            id = category.id,
                            name = category.name,
                            description = category.description.text,
                            rulesText = category.description.link?.text ?: "",
                            rulesUrl = category.description.link?.url ?: "",
                            imageUrl = category.imageURL,
                            type = DomainUserTrophyCategoryType.fromString(category.type),
                            startTime = category.startTime,
                            endTime = category.endTime,
                            progress = category.achieved.toFloat() / category.maximum,
                            trophies = trophiesToDomainUserTrophies(category.trophies))
            )
        }
        return domainUserTrophiesCategories
    }

    fun collectionToDomainUserCollection(collection: Collection, type: DomainUserCollectionType): DomainUserCollection {
        // Merchants are first collected in venue order and then re-sorted by their index in
        // collection.merchants, with the higher index first. With merchants [7, 9, 4] and venues
        // for 4 and 7, the indexes are 2 and 0, so the result is [4, 7]. An id missing from that
        // list has index -1 and sorts after all listed ones.
        val merchants = mutableListOf<MerchantPresentable>()
        val venueDataList = collection.venueData ?: mutableListOf()
        // Venues without a merchant are skipped, so the result can be shorter than venueData.
        for (vd: VenueData in venueDataList) {
            if (vd.merchant != null) {
                merchants.add(ResponseMerchantTransformer.toMerchantPresentable(vd.merchant!!))
            }
        }

        // This guard keeps collection.merchants from being dereferenced when no venue carried a
        // merchant.
        if (!merchants.isEmpty()) {
            // Orders merchants by their position in the collection's merchant list, last first
            merchants.sortWith(Comparator { m1, m2 -> collection.merchants!!.indexOf(m2.id).compareTo(collection.merchants!!.indexOf(m1.id)) })
        }

        // A missing collection id becomes 0 and missing text fields become empty strings.
        // createdBy and createdByPhoto are empty when there is no owner.
        return DomainUserCollection(
                id = collection.collectionID ?: 0,
                thumbnail = collection.thumbnail ?: "",
                name = collection.name ?: "",
                description = collection.description ?: "",
                createdBy = collection.owner?.userName ?: "",
                createdByPhoto = collection.owner?.photoUrl ?: "",
                type = type,
                merchants = merchants
        )
    }


    /**
     * The claim type is normalised before the enum lookup, but the prize type is not. A null type
     * becomes OTHER.value, and any other value is passed to valueOf with no blank check or case
     * change.
     */
    fun lootBoxPrizeToDomainLootBoxPrize(prize: Prize): DomainLootBoxPrize {
        // A null claimType falls back to UNKNOWN.value. A blank one such as "  " is caught by the
        // isBlank check below. Any other value is uppercased with Locale.US, so "instant" is
        // looked up as "INSTANT".
        val claimType = prize.claimType ?: DomainLootBoxClaimType.UNKNOWN.value
        val type = prize.type ?: DomainLootBoxPrizeType.OTHER.value
        return DomainLootBoxPrize(
                prizeType = DomainLootBoxPrizeType.valueOf(type),
                claimType = DomainLootBoxClaimType.valueOf(if (StringUtils.isBlank(claimType))
                    DomainLootBoxClaimType.UNKNOWN.value else claimType.toUpperCase(Locale.US)),
                claimBy = prize.claimBy,
                id = prize.id ?: 0,
                title = prize.title ?: "",
                description = prize.description ?: "",
                imageUrl = prize.imageURL ?: "")
    }

    /**
     * A null list maps to an empty list. Each loot box keeps its server order.
     */
    fun lootBoxesToDomainLootBoxes(lootBoxes: List<LootBox>?): List<DomainLootBox> {
        val domainLootBoxes = mutableListOf<DomainLootBox>()
        var serverLootBoxes = lootBoxes
        if (serverLootBoxes == null) {
            serverLootBoxes = emptyList()
        }

        for (lootBox in serverLootBoxes) {
            domainLootBoxes.add(lootBoxToDomainLootBox(lootBox))
        }

        return domainLootBoxes
    }

    fun lootBoxToDomainLootBox(lootBox: LootBox): DomainLootBox {

        val lootBoxPrizes = mutableListOf<DomainLootBoxPrize>()
        // A null or blank userStatus falls back to UNKNOWN.value. Unlike the claim type, the
        // status is not uppercased before valueOf.
        val userStatus = lootBox.userStatus ?: DomainLootBoxStatus.UNKNOWN.value

        // Null prizes give an empty prize list. The separate single prize is mapped only when
        // present.
        for (prize in lootBox.prizes ?: arrayOf()) {
            lootBoxPrizes.add(lootBoxPrizeToDomainLootBoxPrize(prize))
        }

        // A missing timestamp becomes 0L. The prizes list and the single prize field are mapped
        // separately, so a prize can appear in both.
        return DomainLootBox(
                id = lootBox.id,
                name = lootBox.name ?: "",
                displayName = lootBox.displayName ?: "",
                brandImageURL = lootBox.brandImageURL ?: "",
                iconURL = lootBox.iconURL ?: "",
                legalDisclaimerURL = lootBox.legalDisclaimerURL ?: "",
                introText = lootBox.introText ?: "",
                prizes = lootBoxPrizes,
                prize = if (lootBox.prize == null) null else lootBoxPrizeToDomainLootBoxPrize(lootBox.prize!!),
                learnMoreURL = lootBox.learnMoreURL ?: "",
                status = DomainLootBoxStatus.valueOf(if (StringUtils.isBlank(userStatus)) DomainLootBoxStatus.UNKNOWN.value else userStatus),
                fetchURL = lootBox.fetchURL ?: "",
                timestamp = lootBox.timestamp ?: 0L)
    }

    /**
     * Maps gives to chip-ins in order, skipping anonymous ones. A null list gives an empty result.
     */
    fun givesToDomainUserChipIns(gives: List<Give>?): List<DomainUserChipIn> {
        val chipIns = mutableListOf<DomainUserChipIn>()

        var serverChipIns = gives
        if (serverChipIns == null) {
            serverChipIns = emptyList()
        }

        for (chipIn in serverChipIns) {
            // Only an explicit true hides a give. A null anonymous flag counts as public and is
            // kept.
            if (chipIn.anonymous != true) {
                chipIns.add(giveToDomainUserChipIn(chipIn))
            }
        }

        return chipIns
    }

    /**
     * targetMerchantID and timestamp are unwrapped with !!, so a give missing either one throws
     * NullPointerException, and that stops the whole givesToDomainUserChipIns call. The timestamp
     * is multiplied by 1000, so 1500 becomes 1500000.
     */
    fun giveToDomainUserChipIn(give: Give): DomainUserChipIn {
        return DomainUserChipIn(
                merchantId = give.targetMerchantID!!,
                merchantName = give.targetMerchantName ?: "",
                multimediaUrl = give.multimedia?.firstOrNull()?.url ?: "",
                attributeName = give.attrName?.toLowerCase(Locale.US) ?: "",
                attributeValue = give.attrValue?.toLowerCase(Locale.US) ?: "",
                timestamp = give.timestamp!! * 1000)
    }

    /**
     * Unwraps the UserQueues container. A null container or queue list yields an empty list.
     */
    fun queuesToDomainUserQueues(userQueues: UserQueues?): List<DomainUserQueue> {
        val queues = mutableListOf<DomainUserQueue>()

        if (userQueues != null) {
            for (queue in userQueues.queues ?: listOf()) {
                queues.add(queueToDomainUserQueue(queue))
            }
        }

        return queues
    }

    /**
     * Overload for a bare list of queue items. Null yields an empty list.
     */
    fun queuesToDomainUserQueues(queues: List<QueueItem.UserQueueItem>?): List<DomainUserQueue> {
        val domainQueues = mutableListOf<DomainUserQueue>()

        if (queues != null) {
            for (queue in queues) {
                domainQueues.add(queueToDomainUserQueue(queue))
            }
        }

        return domainQueues
    }

    /**
     * The arguments are positional, so their order must match the DomainUserQueue constructor. A
     * missing merchant gives id 0 and an empty name and photo. A missing member gives place and
     * total 0. A missing status code is replaced by NONE.status. The result of fromInt is
     * unwrapped with !!, so a code it maps to null throws. The arrival and wait times are passed
     * on as given and may be null.
     */
    fun queueToDomainUserQueue(queueItem: QueueItem.UserQueueItem): DomainUserQueue {
        return DomainUserQueue(queueItem.id,
                queueItem.merchant?.merchantID ?: 0,
                queueItem.merchant?.name ?: "",
                queueItem.merchant?.photos?.firstOrNull()?.image_url ?: "",
                DomainUserQueueStatus.fromInt(
                        queueItem.member?.status?.status ?: DomainUserQueueStatus.NONE.status)!!,
                queueItem.member?.standing?.place ?: 0,
                queueItem.member?.standing?.total ?: 0,
                queueItem.member?.estimatedArrivalTime,
                queueItem.currentWaitTime)
    }
}
