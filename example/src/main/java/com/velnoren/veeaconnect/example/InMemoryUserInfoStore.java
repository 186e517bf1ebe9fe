/*
 * Keeps the user-info store as one field per single value and one map per merchant-scoped value:
 * tips, taxes, passcode timestamps and payment merchant id mappings. Every method is synchronized
 * on the instance, so a value written from one thread is seen whole by a read from another.
 * Removals set a field back to null or clear a map. The websocket URL is set at construction and
 * can be replaced later through its setter.
 */
package com.velnoren.veeaconnect.example;

import com.velnoren.veeaconnect.sdk.domain.entities.AbstractPrinter;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothCardReader;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.entities.CurrentUser;
import com.velnoren.veeaconnect.sdk.domain.entities.Dashboard;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantIdMapping;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentRequestData;
import com.velnoren.veeaconnect.sdk.domain.entities.RefundRequestData;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.MerchantData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TaxItem;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TipItem;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.ReceiptCustomization;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * The app's store, kept in memory: nothing outlives the process. Lists handed out are copies, so
 * a caller changes the store only through its setters. Unset values read as null, 0, false or an
 * empty list; the default merchant tax is the tax marked default.
 */
public class InMemoryUserInfoStore implements UserInfoStore {
    /**
     * Used by the no-argument constructor, and by Example when no second argument is given.
     */
    public static final String DEFAULT_VEEA_HUB_WEB_SOCKET_URL = "ws://127.0.0.1:8090";

    private String veeaHubWebSocketUrl;

    private PaymentRequestData paymentRequestData;
    private RefundRequestData refundRequestData;
    /**
     * Keyed by merchant id. Each list is replaced as a copy in updateMerchantTips.
     */
    private final Map<Long, List<TipItem>> merchantTips = new HashMap<>();
    /**
     * Keyed by merchant id. At most one tax per merchant is marked default, as long as taxes are
     * added only through addMerchantTax.
     */
    private final Map<Long, List<TaxItem>> merchantTaxes = new HashMap<>();
    /**
     * Keyed by merchant id. An absent entry reads as 0.
     */
    private final Map<Long, Long> merchantPasscodeTimestamps = new HashMap<>();
    /**
     * Reads as 0 until saveDefaultMerchant is called.
     */
    private long defaultMerchant;
    /**
     * Keyed by each mapping's own Veea merchant id, which getPaymentMerchantIdMapping looks up.
     */
    private final Map<Long, MerchantIdMapping> paymentMerchantIdMappings = new HashMap<>();
    private MerchantData merchantData;
    private CurrentUser authenticatedUserInfo;
    private Dashboard dashboard;
    private boolean dongleConfigured;
    /**
     * The list is replaced wholesale and never changed in place, so copies handed out earlier stay
     * as they were.
     */
    private List<BluetoothDevice> discoveredCardReaders = new ArrayList<>();
    private BluetoothDevice primaryCardReader;
    private BluetoothCardReader primaryCardReaderData;
    private String deviceAddress;
    private AbstractPrinter defaultPrinter;
    private boolean emvSupported;
    /**
     * Boxed so that null can mean no option has been saved yet.
     */
    private Boolean tipOption;
    /**
     * Receipt customization has two independent slots, and the temporary flag picks which one a
     * method uses.
     */
    private ReceiptCustomization receiptCustomization;
    private ReceiptCustomization temporaryReceiptCustomization;

    public InMemoryUserInfoStore() {
        this(DEFAULT_VEEA_HUB_WEB_SOCKET_URL);
    }

    public InMemoryUserInfoStore(String veeaHubWebSocketUrl) {
        this.veeaHubWebSocketUrl = veeaHubWebSocketUrl;
    }

    public synchronized void setVeeaHubWebSocketUrl(String veeaHubWebSocketUrl) {
        this.veeaHubWebSocketUrl = veeaHubWebSocketUrl;
    }

    @Override
    public synchronized String getVeeaHubWebSocketUrl() {
        return veeaHubWebSocketUrl;
    }

    @Override
    public synchronized PaymentRequestData getPaymentRequestData() {
        return paymentRequestData;
    }

    @Override
    public synchronized RefundRequestData getRefundRequestData() {
        return refundRequestData;
    }

    @Override
    public synchronized void savePaymentRequestData(PaymentRequestData paymentRequestData) {
        this.paymentRequestData = paymentRequestData;
    }

    @Override
    public synchronized void saveRefundRequestData(RefundRequestData refundRequestData) {
        this.refundRequestData = refundRequestData;
    }

    @Override
    public synchronized List<TipItem> getMerchantTips(long merchantId) {
        // An unknown merchant yields an empty list without adding an entry to the map.
        return new ArrayList<>(merchantTips.getOrDefault(merchantId, new ArrayList<>()));
    }

    @Override
    public synchronized void updateMerchantTips(long merchantId, List<TipItem> tips) {
        // The caller's list is copied, so later changes to it don't reach the store; a null list
        // throws NullPointerException.
        merchantTips.put(merchantId, new ArrayList<>(tips));
    }

    @Override
    public synchronized List<TaxItem> getMerchantTaxes(long merchantId) {
        return new ArrayList<>(merchantTaxes.getOrDefault(merchantId, new ArrayList<>()));
    }

    @Override
    public synchronized TaxItem getDefaultMerchantTax(long merchantId) {
        // Returns the first default tax in list order, or null when the merchant has no default
        // tax or no taxes at all.
        for (TaxItem tax : merchantTaxes.getOrDefault(merchantId, new ArrayList<>())) {
            if (tax.isDefault()) {
                return tax;
            }
        }
        return null;
    }

    /**
     * A new default tax takes the default flag from the one before it.
     */
    @Override
    public synchronized void addMerchantTax(long merchantId, TaxItem tax) {
        List<TaxItem> taxes = merchantTaxes.computeIfAbsent(merchantId, id -> new ArrayList<>());
        // With [A default, B], adding C as default gives [A' not default, B, C]. A' is a copy of A
        // built with false. A non-default tax is appended and leaves the existing default as it
        // is.
        if (tax.isDefault()) {
            for (int i = 0; i < taxes.size(); i++) {
                if (taxes.get(i).isDefault()) {
                    taxes.set(i, new TaxItem(taxes.get(i), false));
                }
            }
        }
        taxes.add(tax);
    }

    @Override
    public synchronized void removeMerchantTax(long merchantId, TaxItem tax) {
        // An unknown merchant's removal works on a throwaway empty list, so nothing is stored.
        // Matching relies on TaxItem's equals.
        merchantTaxes.getOrDefault(merchantId, new ArrayList<>()).remove(tax);
    }

    @Override
    public synchronized long getMerchantPasscodeTimestamp(long merchantId) {
        return merchantPasscodeTimestamps.getOrDefault(merchantId, 0L);
    }

    @Override
    public synchronized void saveMerchantPasscodeTimestamp(long merchantId, long passCodeTimestamp) {
        merchantPasscodeTimestamps.put(merchantId, passCodeTimestamp);
    }

    @Override
    public synchronized void removeMerchantPasscodeTimestamps() {
        merchantPasscodeTimestamps.clear();
    }

    @Override
    public synchronized long getDefaultMerchant() {
        return defaultMerchant;
    }

    @Override
    public synchronized void saveDefaultMerchant(long merchantId) {
        defaultMerchant = merchantId;
    }

    /**
     * Kept under the mapping's Veea merchant id.
     */
    @Override
    public synchronized void savePaymentMerchantIdMapping(MerchantIdMapping mapping) {
        // Saving a second mapping for the same merchant replaces the first.
        paymentMerchantIdMappings.put(mapping.getVeeaMerchantId(), mapping);
    }

    @Override
    public synchronized MerchantIdMapping getPaymentMerchantIdMapping(long merchantId) {
        return paymentMerchantIdMappings.get(merchantId);
    }

    @Override
    public synchronized void removePaymentMerchantIdMappings() {
        paymentMerchantIdMappings.clear();
    }

    @Override
    public synchronized MerchantData getMerchantData() {
        return merchantData;
    }

    @Override
    public synchronized void saveMerchantData(MerchantData merchantData) {
        this.merchantData = merchantData;
    }

    @Override
    public synchronized CurrentUser getAuthenticatedUserInfo() {
        return authenticatedUserInfo;
    }

    @Override
    public synchronized void saveAuthenticatedUserInfo(CurrentUser userInfo) {
        authenticatedUserInfo = userInfo;
    }

    @Override
    public synchronized void removeAuthenticatedUserInfo() {
        authenticatedUserInfo = null;
    }

    @Override
    public synchronized boolean isLoggedIn() {
        // Logged in exactly when user info is saved. removeAuthenticatedUserInfo is the only call
        // that logs out.
        return authenticatedUserInfo != null;
    }

    @Override
    public synchronized void saveDashboard(@Nonnull Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public synchronized Dashboard getDashboard() {
        return dashboard;
    }

    @Override
    public synchronized void removeDashboard() {
        dashboard = null;
    }

    @Override
    public synchronized boolean isDongleConfigured() {
        return dongleConfigured;
    }

    @Override
    public synchronized void setDongleConfigured(boolean isConfigured) {
        dongleConfigured = isConfigured;
    }

    @Override
    public synchronized List<BluetoothDevice> getDiscoveredCardReaders() {
        return new ArrayList<>(discoveredCardReaders);
    }

    @Override
    public synchronized void setDiscoveredCardReaders(List<BluetoothDevice> cardReaders) {
        // Copied on the way in; a null list throws NullPointerException.
        discoveredCardReaders = new ArrayList<>(cardReaders);
    }

    @Override
    public synchronized void clearDiscoveredCardReaders() {
        discoveredCardReaders = new ArrayList<>();
    }

    @Override
    public synchronized BluetoothDevice getPrimaryCardReader() {
        return primaryCardReader;
    }

    @Override
    public synchronized void setPrimaryCardReader(BluetoothDevice primaryCardReader) {
        this.primaryCardReader = primaryCardReader;
    }

    @Override
    public synchronized void clearPrimaryCardReader() {
        primaryCardReader = null;
    }

    @Override
    public synchronized BluetoothCardReader getPrimaryCardReaderData() {
        return primaryCardReaderData;
    }

    @Override
    public synchronized void setPrimaryCardReaderData(BluetoothCardReader readerData) {
        primaryCardReaderData = readerData;
    }

    @Override
    public synchronized void clearPrimaryCardReaderData() {
        primaryCardReaderData = null;
    }

    @Override
    public synchronized String getDeviceAddress() {
        return deviceAddress;
    }

    @Override
    public synchronized void setDeviceAddress(String device) {
        deviceAddress = device;
    }

    @Override
    public synchronized void clearDeviceAddress() {
        deviceAddress = null;
    }

    @Override
    public synchronized boolean isDefaultPrinterSelected() {
        // A printer counts as selected exactly when one is set.
        return defaultPrinter != null;
    }

    @Override
    public synchronized AbstractPrinter getDefaultPrinter() {
        return defaultPrinter;
    }

    @Override
    public synchronized void setDefaultPrinter(AbstractPrinter printer) {
        defaultPrinter = printer;
    }

    @Override
    public synchronized boolean isEmvSupported() {
        return emvSupported;
    }

    @Override
    public synchronized void setEmvSupported(boolean isEmvSupported) {
        emvSupported = isEmvSupported;
    }

    /**
     * The saved option; the argument is the answer until one is saved.
     */
    @Override
    public synchronized boolean getTipOption(boolean merchantScoped) {
        // With nothing saved, getTipOption(true) returns true; after saveTipOption(false),
        // getTipOption(true) returns false.
        return tipOption == null ? merchantScoped : tipOption;
    }

    @Override
    public synchronized void saveTipOption(boolean merchantScoped) {
        tipOption = merchantScoped;
    }

    @Override
    public synchronized void saveCustomMerchantReceiptDetails(@Nonnull ReceiptCustomization receiptCustomization, boolean temporary) {
        // Only the chosen slot is written, and the other slot keeps its value.
        if (temporary) {
            temporaryReceiptCustomization = receiptCustomization;
        } else {
            this.receiptCustomization = receiptCustomization;
        }
    }

    @Override
    public synchronized ReceiptCustomization getReceiptCustomization(boolean temporary) {
        return temporary ? temporaryReceiptCustomization : receiptCustomization;
    }

    @Override
    public synchronized void removeReceiptCustomization(boolean temporary) {
        if (temporary) {
            temporaryReceiptCustomization = null;
        } else {
            receiptCustomization = null;
        }
    }

    @Override
    public synchronized boolean isTemporaryReceiptCustomizationPresent() {
        // Looks only at the temporary slot; a permanent customization doesn't count.
        return temporaryReceiptCustomization != null;
    }
}
