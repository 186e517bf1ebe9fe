/*
 * Describes a user's place in one merchant's queue: its status, its place out of the total, the
 * current wait and an optional arrival time.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.profile

import org.threeten.bp.OffsetDateTime
import java.io.Serializable

class DomainUserQueue(
    val id: Long,
    val merchantId: Long,
    val merchantName: String,
    val merchantPhoto: String,
    val status: DomainUserQueueStatus,
    val standingPlace: Int,
    val standingTotal: Int,
    val estimatedArrivalTime: OffsetDateTime?,
    val currentWaitTime: Int,
) : Serializable
