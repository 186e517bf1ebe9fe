/*
 * Declares the store of session state that the use cases read and write: payment and refund
 * requests, per-merchant tips, taxes, passcode timestamps and id mappings, the default merchant,
 * merchant data, the signed-in user, the cached dashboard, Bluetooth reader and printer choices,
 * and receipt customization. Most entries come as get and save pairs with a matching remove or
 * clear. The use cases here rely on it as a cache: the dashboard is saved after each fetch and
 * dropped on failure, and reader discovery clears the reader entries before it starts.
 */
package com.velnoren.veeaconnect.sdk.domain.helpers;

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

import java.util.List;

import javax.annotation.Nonnull;

public interface UserInfoStore {

    PaymentRequestData getPaymentRequestData();

    RefundRequestData getRefundRequestData();

    void savePaymentRequestData(PaymentRequestData paymentRequestData);

    void saveRefundRequestData(RefundRequestData refundRequestData);

    /**
     * Tips, taxes, passcode timestamps and id mappings take a merchant id, so each merchant has
     * its own entries.
     */
    List<TipItem> getMerchantTips(long merchantId);

    void updateMerchantTips(long merchantId, List<TipItem> tips);

    List<TaxItem> getMerchantTaxes(long merchantId);

    TaxItem getDefaultMerchantTax(long merchantId);

    void addMerchantTax(long merchantId, TaxItem tax);

    void removeMerchantTax(long merchantId, TaxItem tax);

    long getMerchantPasscodeTimestamp(long merchantId);

    void saveMerchantPasscodeTimestamp(long merchantId, long passCodeTimestamp);

    void removeMerchantPasscodeTimestamps();

    long getDefaultMerchant();

    void saveDefaultMerchant(long merchantId);

    void savePaymentMerchantIdMapping(MerchantIdMapping mapping);

    MerchantIdMapping getPaymentMerchantIdMapping(long merchantId);

    void removePaymentMerchantIdMappings();

    MerchantData getMerchantData();

    void saveMerchantData(MerchantData merchantData);

    /**
     * GetDefaultEmploymentIdUseCase reads the user id from this result to pick the signed-in
     * user's employment record.
     */
    CurrentUser getAuthenticatedUserInfo();

    void saveAuthenticatedUserInfo(CurrentUser userInfo);

    void removeAuthenticatedUserInfo();

    boolean isLoggedIn();

    void saveDashboard(@Nonnull Dashboard dashboard);

    /**
     * GetCachedDashboardUseCase treats a null result as nothing cached and fetches a new dashboard
     * instead.
     */
    Dashboard getDashboard();

    void removeDashboard();

    boolean isDongleConfigured();

    void setDongleConfigured(boolean isConfigured);

    /**
     * Discovery reads this list, appends each new reader to it and saves it back, so the returned
     * list must accept add.
     */
    List<BluetoothDevice> getDiscoveredCardReaders();

    void setDiscoveredCardReaders(List<BluetoothDevice> cardReaders);

    void clearDiscoveredCardReaders();

    BluetoothDevice getPrimaryCardReader();

    void setPrimaryCardReader(BluetoothDevice primaryCardReader);

    void clearPrimaryCardReader();

    BluetoothCardReader getPrimaryCardReaderData();

    void setPrimaryCardReaderData(BluetoothCardReader readerData);

    void clearPrimaryCardReaderData();

    String getDeviceAddress();

    void setDeviceAddress(String device);

    void clearDeviceAddress();

    boolean isDefaultPrinterSelected();

    AbstractPrinter getDefaultPrinter();

    void setDefaultPrinter(AbstractPrinter printer);

    boolean isEmvSupported();

    void setEmvSupported(boolean isEmvSupported);

    String getVeeaHubWebSocketUrl();

    boolean getTipOption(boolean merchantScoped);

    void saveTipOption(boolean merchantScoped);

    /**
     * The same temporary flag selects the entry in save, get and remove; the merchant receipt
     * fetch saves with false.
     */
    void saveCustomMerchantReceiptDetails(@Nonnull ReceiptCustomization receiptCustomization, boolean temporary);

    ReceiptCustomization getReceiptCustomization(boolean temporary);

    void removeReceiptCustomization(boolean temporary);

    boolean isTemporaryReceiptCustomizationPresent();
}
