/*
 * Builds a merchant's ticket list by merging locally stored tickets with remote ones, then sorts
 * the result newest first by creation time. Local tickets load first. The remote list is then
 * fetched inside flatMap and walked once, with each remote ticket matched against the local list
 * by id. Remote tickets that are finalized and present locally are dropped from the result and
 * passed in one batch to the delete callback. Unfinalized remote tickets that are missing locally
 * are appended. Every other remote ticket leaves the local list as it was.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases.payments;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import java.util.ArrayList;
import java.util.List;

import rx.Single;

public class GetTicketsUseCase extends AbstractSingleUseCase<List<Ticket>> {
    private final LocalStorageEntityGateway localStorageEntityGateway;
    private final PaymentsEntityGateway paymentsEntityGateway;
    /**
     * The callback is supplied by the caller and is invoked only when at least one ticket
     * qualifies for removal.
     */
    private final DeleteLocalTicketsInterface deleteLocalTicketsInterface;
    protected final long veeaMerchantId;

    public GetTicketsUseCase(RxTransformerProvider rxTransformerProvider,
                             LocalStorageEntityGateway localStorageEntityGateway,
                             PaymentsEntityGateway paymentsEntityGateway,
                             DeleteLocalTicketsInterface deleteLocalTicketsInterface,
                             long veeaMerchantId) {
        super(rxTransformerProvider);
        this.localStorageEntityGateway = localStorageEntityGateway;
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.deleteLocalTicketsInterface = deleteLocalTicketsInterface;
        this.veeaMerchantId = veeaMerchantId;
    }

    @Override
    protected Single<List<Ticket>> createSingle() {
        return localStorageEntityGateway.getTickets(veeaMerchantId)
                .flatMap(localTickets -> paymentsEntityGateway.getTickets(veeaMerchantId).map(remoteTickets -> {
                    List<Ticket> ticketIdsForRemoval = new ArrayList<>();
                    for (Ticket remoteTicket : remoteTickets) {
                        // Example: local holds A and B, and remote holds A finalized, B open and C
                        // open. A is queued for deletion and removed, B is already local and is
                        // kept as the local copy, and C is appended, giving [B, C] before sorting.
                        if (isTicketForLocalRemoving(remoteTicket, localTickets)) {
                            ticketIdsForRemoval.add(remoteTicket);
                            removeTicketFromList(remoteTicket, localTickets);
                        } else if (isTicketForLocalAdding(remoteTicket, localTickets)) {
                            localTickets.add(remoteTicket);
                        }
                    }

                    // The guard keeps the callback from being called with an empty list. When it
                    // is called, it runs synchronously inside map, before the merged list is
                    // emitted.
                    if(ticketIdsForRemoval.size() > 0) {
                        deleteLocalTicketsInterface.deleteLocalTickets(veeaMerchantId, ticketIdsForRemoval);
                    }

                    return localTickets;
                }))
                .toObservable()
                .flatMapIterable(tickets -> tickets) // break the list into items
                .toSortedList((ticket1, ticket2) ->
                        Long.compare(ticket2.getCreatedAt(), ticket1.getCreatedAt())) // sort by createdAt, newest first
                .toSingle();
    }

    private boolean isTicketForLocalRemoving(Ticket remoteTicket, List<Ticket> localTickets){
        // A ticket counts as finalized exactly when getFinalizedAt is non-null.
        return remoteTicket.getFinalizedAt() != null && isTicketAvailableLocally(remoteTicket, localTickets);
    }

    private boolean isTicketForLocalAdding(Ticket remoteTicket, List<Ticket> localTickets){
        return remoteTicket.getFinalizedAt() == null && !isTicketAvailableLocally(remoteTicket, localTickets);
    }

    /**
     * This is a linear scan by id, so each remote ticket costs one pass over the local list. The
     * remote ticket's id must be non-null, because equals is called on it.
     */
    private boolean isTicketAvailableLocally(Ticket remoteTicket, List<Ticket> localTickets){
        for (Ticket ticket : localTickets) {
            if(remoteTicket.getId().equals(ticket.getId())) {
                return true;
            }
        }
        return false;
    }

    private void removeTicketFromList(Ticket ticket, List<Ticket> list) {
        // Only the first match is removed, and the loop breaks at once. Breaking is also what
        // keeps the for-each iterator from throwing ConcurrentModificationException after the
        // remove.
        for (Ticket listItem : list) {
            if(ticket.getId().equals(listItem.getId())) {
                list.remove(listItem);
                break;
            }
        }
    }

    /**
     * The callback receives the merchant id and the list of whole remote Ticket objects that were
     * dropped from the merged result.
     */
    public interface DeleteLocalTicketsInterface {
        void deleteLocalTickets(long merchantId, List<Ticket> ticketIdsForRemoval);
    }
}
