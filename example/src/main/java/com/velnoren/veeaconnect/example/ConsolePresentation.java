/*
 * Implements both the presentation domain and its gateway, so every screen request the SDK makes
 * lands on this one object. Each request prints one line and appends the screen name to a list
 * that callers can read back as a snapshot. The list is written and read only inside methods
 * synchronized on the instance.
 */
package com.velnoren.veeaconnect.example;

import com.velnoren.veeaconnect.sdk.domain.PresentationDomain;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.gateways.PresentationEntityGateway;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's screens: prints which screen would open, and keeps the names in the order opened.
 */
public class ConsolePresentation implements PresentationEntityGateway, PresentationDomain {
    private final List<String> openedScreens = new ArrayList<>();

    /**
     * Hands back the same instance, so screens opened through the gateway show up in
     * getOpenedScreens on the object given to the SDK.
     */
    @Override
    public PresentationEntityGateway createPresentationEntityGateway() {
        return this;
    }

    public synchronized List<String> getOpenedScreens() {
        // Returns a copy, so a caller can neither change the record nor see screens opened after
        // this call.
        return new ArrayList<>(openedScreens);
    }

    private synchronized void open(String screen, String details) {
        openedScreens.add(screen);
        System.out.println("Screen: " + screen + (details == null ? "" : " (" + details + ")"));
    }

    @Override
    public void startAuthentication() {
        open("Authentication", null);
    }

    @Override
    public void startPayment(Ticket ticket) {
        open("Payment", describe(ticket));
    }

    @Override
    public void startPaymentDirect(Ticket ticket) {
        open("PaymentDirect", describe(ticket));
    }

    @Override
    public void startPasscodeChange() {
        open("PasscodeChange", null);
    }

    @Override
    public void startTransactionRefund(TransactionLog transactionLog, HashMap<Long, TransactionLog> linkedTransactions) {
        // A null map of linked logs is reported as 0 linked, but transactionLog itself must not be
        // null because its id is read.
        open("TransactionRefund", "transaction log " + transactionLog.getId() + ", "
                + (linkedTransactions == null ? 0 : linkedTransactions.size()) + " linked");
    }

    @Override
    public void selectTransactionLog() {
        open("SelectTransactionLog", null);
    }

    private static String describe(Ticket ticket) {
        // A null ticket still opens the screen, described as "no ticket".
        return ticket == null ? "no ticket" : "ticket " + ticket.getName() + ", id " + ticket.getId() + ", total " + ticket.getTotalAmount();
    }
}
