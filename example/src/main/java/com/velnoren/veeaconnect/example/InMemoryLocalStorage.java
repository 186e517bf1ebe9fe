/*
 * Implements both the local-storage domain and its gateway, so the SDK's gateway is this same
 * object. All state lives in plain maps. Each Single or Completable does its work inside a
 * callable that locks the instance, so nothing happens until subscription, and subscribing twice
 * repeats the work: a createTicket subscribed twice stores two tickets under two keys. Tickets are
 * tied to merchants through a second map, while transaction logs are filtered by their own
 * merchant id. The linked-log and index queries are derived from getTransactionLogs.
 */
package com.velnoren.veeaconnect.example;

import com.velnoren.veeaconnect.sdk.domain.LocalStorageDomain;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionStatusDetails;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TerminalData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionAppearance;
import com.velnoren.veeaconnect.sdk.domain.gateways.LocalStorageEntityGateway;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import org.apache.commons.lang3.tuple.Pair;

import rx.Completable;
import rx.Single;

/**
 * The app's local database, kept in memory. Every stored entity gets a local key from one
 * counter: tickets and terminal data carry it as their localEntityId, promotion media too, and
 * transaction logs are paired with it. A ticket without a createdAt gets the current time in
 * seconds. Reads and writes happen on subscription; an unknown key fails with
 * NoSuchElementException.
 */
public class InMemoryLocalStorage implements LocalStorageEntityGateway, LocalStorageDomain {
    /**
     * Shared by tickets, transaction logs, terminal data and promotion media, and keys are never
     * reused. For example, a ticket, then a log, then terminal data get keys 1, 2 and 3.
     */
    private long nextKey = 1;
    /**
     * Ticket key to merchant id. It is written next to tickets in createTicket and removed with it
     * in deleteTicket, so both maps always hold the same keys.
     */
    private final Map<Long, Long> ticketMerchants = new HashMap<>();
    /**
     * Insertion order is kept, so getTickets lists the oldest ticket first.
     */
    private final Map<Long, Ticket> tickets = new LinkedHashMap<>();
    private final Map<Long, TransactionLog> transactionLogs = new LinkedHashMap<>();
    /**
     * Merchant id to a map from local key to terminal data, filled only by createTerminalData.
     */
    private final Map<Long, Map<Long, TerminalData>> terminalData = new HashMap<>();
    /**
     * Promotion id to its cached media, in the order the media was added.
     */
    private final Map<Long, List<PromotionAppearance.PromotionMedia>> promotionMedias = new LinkedHashMap<>();

    @Override
    public LocalStorageEntityGateway createLocalStorageEntityGateway() {
        return this;
    }

    @Override
    public Single<List<Ticket>> getTickets(long merchantId) {
        return Single.fromCallable(() -> {
            synchronized (this) {
                List<Ticket> result = new ArrayList<>();
                for (Map.Entry<Long, Ticket> ticket : tickets.entrySet()) {
                    // The boxed merchant id is unboxed for the comparison, which is safe because
                    // every key in tickets also has a merchant entry.
                    if (ticketMerchants.get(ticket.getKey()) == merchantId) {
                        result.add(ticket.getValue());
                    }
                }
                return result;
            }
        });
    }

    @Override
    public Single<Ticket> getTicket(long ticketId) {
        return Single.fromCallable(() -> {
            synchronized (this) {
                // A missing key makes found throw, and the subscriber receives that error.
                return found(tickets.get(ticketId), "ticket", ticketId);
            }
        });
    }

    @Override
    public Single<Ticket> createTicket(long merchantId, Ticket ticket) {
        return Single.fromCallable(() -> {
            synchronized (this) {
                // The key is taken first so the stored copy carries it as localEntityId, which
                // lets updateTicket and deleteTicket find the ticket again.
                long key = nextKey++;
                // createdAt is in seconds: for example, 12,345 ms since the epoch is stored as 12.
                Ticket stored = new Ticket.TicketBuilder(ticket)
                        .setLocalEntityId(key)
                        .setCreatedAt(ticket.getCreatedAt() == null ? System.currentTimeMillis() / 1000 : ticket.getCreatedAt())
                        .createTicket();
                tickets.put(key, stored);
                ticketMerchants.put(key, merchantId);
                return stored;
            }
        });
    }

    @Override
    public Completable updateTicket(long merchantId, Ticket ticket) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                // ticketKey throws when no ticket matches, so an update never inserts a new
                // ticket. An incoming ticket with no createdAt keeps the stored one.
                long key = ticketKey(merchantId, ticket);
                Ticket stored = new Ticket.TicketBuilder(ticket)
                        .setLocalEntityId(key)
                        .setCreatedAt(ticket.getCreatedAt() == null ? tickets.get(key).getCreatedAt() : ticket.getCreatedAt())
                        .createTicket();
                // The copy replaces the old one under the same key, and its merchant mapping stays
                // as it was.
                tickets.put(key, stored);
            }
        });
    }

    @Override
    public Completable deleteTicket(long merchantId, Ticket ticket) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                long key = ticketKey(merchantId, ticket);
                tickets.remove(key);
                ticketMerchants.remove(key);
            }
        });
    }

    /**
     * A ticket is found by its local key, or else by its remote id.
     */
    private long ticketKey(long merchantId, Ticket ticket) {
        for (Map.Entry<Long, Ticket> stored : tickets.entrySet()) {
            // When the ticket has a local id, only that id is compared; the remote id is used only
            // when there is no local id. In both cases the merchant must match as well, and the
            // scan is linear over all tickets.
            boolean sameKey = ticket.getLocalEntityId() != null && ticket.getLocalEntityId().equals(stored.getKey());
            boolean sameId = ticket.getLocalEntityId() == null && ticket.getId() != null && ticket.getId().equals(stored.getValue().getId());
            if ((sameKey || sameId) && ticketMerchants.get(stored.getKey()) == merchantId) {
                return stored.getKey();
            }
        }
        throw new NoSuchElementException("No local ticket " + ticket.getLocalEntityId() + " (id " + ticket.getId() + ") of merchant " + merchantId);
    }

    @Override
    public Single<List<Pair<Long, TransactionLog>>> getTransactionLogs(long merchantId) {
        return Single.fromCallable(() -> {
            synchronized (this) {
                List<Pair<Long, TransactionLog>> result = new ArrayList<>();
                for (Map.Entry<Long, TransactionLog> log : transactionLogs.entrySet()) {
                    if (log.getValue().getVeeaMerchantId() == merchantId) {
                        result.add(Pair.of(log.getKey(), log.getValue()));
                    }
                }
                return result;
            }
        });
    }

    /**
     * The merchant's logs whose status details link to the given transaction log id.
     */
    @Override
    public Single<List<Pair<Long, TransactionLog>>> getLinkedTransactionLogs(long merchantId, long transactionLogId) {
        // Built on getTransactionLogs, so only this merchant's logs are searched. A log is added
        // once, on its first detail that links to the id; details with a null link never match.
        return getTransactionLogs(merchantId).map(logs -> {
            List<Pair<Long, TransactionLog>> linked = new ArrayList<>();
            for (Pair<Long, TransactionLog> log : logs) {
                List<TransactionStatusDetails> details = log.getRight().getStatusDetails();
                if (details != null) {
                    for (TransactionStatusDetails detail : details) {
                        if (detail != null && Objects.equals(detail.getLinkedTransactionLogId(), transactionLogId)) {
                            linked.add(log);
                            break;
                        }
                    }
                }
            }
            return linked;
        });
    }

    /**
     * Maps each of the merchant's logs' ticket id to the log's local key.
     */
    @Override
    public Single<Map<Long, Long>> getTransactionLogsIndexes(long merchantId) {
        return getTransactionLogs(merchantId).map(logs -> {
            Map<Long, Long> indexes = new HashMap<>();
            for (Pair<Long, TransactionLog> log : logs) {
                // If several logs share a ticket id, the later one in insertion order overwrites
                // the earlier, so each ticket id maps to its newest log's key. Logs with no ticket
                // id all share the null key.
                indexes.put(log.getRight().getVeeaTicketId(), log.getLeft());
            }
            return indexes;
        });
    }

    @Override
    public Single<Long> createTransactionLog(TransactionLog transactionLog) {
        return Single.fromCallable(() -> {
            synchronized (this) {
                // The log is stored as given, without a copy, and only its key is returned to the
                // caller.
                long key = nextKey++;
                transactionLogs.put(key, transactionLog);
                return key;
            }
        });
    }

    @Override
    public Completable deleteTransactionLog(long transactionLogId) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                // Removes the log first; if nothing was removed, found throws
                // NoSuchElementException.
                found(transactionLogs.remove(transactionLogId), "transaction log", transactionLogId);
            }
        });
    }

    @Override
    public Single<TerminalData> createTerminalData(long merchantId, TerminalData terminalData) {
        return Single.fromCallable(() -> {
            synchronized (this) {
                long key = nextKey++;
                TerminalData stored = new TerminalData.TerminalDataBuilder(terminalData).setLocalEntityId(key).createTerminalData();
                // The merchant's map is created on first use and keeps terminal data in the order
                // it was created.
                this.terminalData.computeIfAbsent(merchantId, id -> new LinkedHashMap<>()).put(key, stored);
                return stored;
            }
        });
    }

    @Override
    public Single<List<PromotionAppearance.PromotionMedia>> getPromotionMedias(long promotionId) {
        return Single.fromCallable(() -> {
            synchronized (this) {
                // An unknown promotion yields an empty list, and the stored list is copied so
                // callers cannot change it.
                return new ArrayList<>(promotionMedias.getOrDefault(promotionId, new ArrayList<>()));
            }
        });
    }

    @Override
    public Single<PromotionAppearance.PromotionMedia> createPromotionMedia(long promotionId, PromotionAppearance.PromotionMedia promotionMedia) {
        return Single.fromCallable(() -> {
            synchronized (this) {
                // The media is rebuilt with the next counter value as its local key, which
                // deletePromotionMedia later matches on.
                PromotionAppearance.PromotionMedia stored = new PromotionAppearance.PromotionMedia(promotionMedia.getId(),
                        promotionMedia.getCategory(), promotionMedia.getType(), promotionMedia.getUrl(), promotionMedia.getPath(),
                        promotionMedia.getUrlThumbnail(), nextKey++);
                promotionMedias.computeIfAbsent(promotionId, id -> new ArrayList<>()).add(stored);
                return stored;
            }
        });
    }

    /**
     * Removes the media with the same local key.
     */
    @Override
    public Completable deletePromotionMedia(PromotionAppearance.PromotionMedia promotionMedia) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                // Like a database delete: media that was never cached matches nothing.
                for (List<PromotionAppearance.PromotionMedia> medias : promotionMedias.values()) {
                    // Every promotion's list is scanned, so the key is removed wherever it
                    // appears.
                    medias.removeIf(media -> media.getLocalEntityId() != null
                            && media.getLocalEntityId().equals(promotionMedia.getLocalEntityId()));
                }
            }
        });
    }

    @Override
    public Completable deletePromotionMedias(long promotionId) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                // Removing a promotion with no media does nothing and does not fail.
                promotionMedias.remove(promotionId);
            }
        });
    }

    private static <T> T found(T value, String what, long key) {
        // Shared by getTicket and deleteTransactionLog to turn a missing entry into
        // NoSuchElementException.
        if (value == null) {
            throw new NoSuchElementException("No local " + what + " " + key);
        }
        return value;
    }
}
