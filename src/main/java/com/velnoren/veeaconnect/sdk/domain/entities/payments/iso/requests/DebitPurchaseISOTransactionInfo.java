/*
 * Builds a debit purchase ISO request from a DebitPurchaseISOTransactionInfoBuilder by filling
 * each field object of the ISOTransactionInfo base in its constructor. Message type, processing
 * code, normal POS condition and default currency are fixed. The builder's isEMVEntry flag, CVM
 * mode and chip mode decide which of card sequence number, PIN, chip data, additional POS and
 * additional request data are filled, and from where. Merchant data must be set on the builder
 * before build, because several fields read from it.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.requests;

import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.AppConstant;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Util;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.AcquireInstId;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.AddPOS;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.AddReqData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.Amount;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.CardSequenceNumber;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.CurrencyCode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.EntryModeField;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.ISOTransactionInfo;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.IntegratedCircuitData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.MessageType;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.PINData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.POSConCode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.ProcessingCode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.RetrievalRefNum;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.TrackII;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.VantivTransactionData;

public class DebitPurchaseISOTransactionInfo extends ISOTransactionInfo {

    /**
     * Package-private, so only code in this package, such as the builder, can create it. Step
     * order matters: the additional request data block near the end reads the PIN data object
     * created earlier.
     */
    DebitPurchaseISOTransactionInfo(final DebitPurchaseISOTransactionInfoBuilder dptiBuilder) {
        setMessageType(new MessageType());
        getMessageType().setMessageType(MessageType.DEBIT_PURCHASE);

        setProcessingCode(new ProcessingCode());
        getProcessingCode().setProcessingCode(ProcessingCode.DEBIT_PURCHASE);

        setAmount(new Amount());
        getAmount().setData(dptiBuilder.getAmount());

        setMerchantType(dptiBuilder.getMerchantData().getMerchantMccCode());

        setEntryMode(new EntryModeField(dptiBuilder.getEntryMode()));

        // The card sequence number field is added only for EMV reads where the builder extracted a
        // non-empty value from the chip data. MSR reads, and chip data without that tag, leave the
        // field unset.
        if (dptiBuilder.isEMVEntry() && dptiBuilder.getCardSeqNumber() != null && !dptiBuilder.getCardSeqNumber().isEmpty()) {
            setCardSequenceNumber(new CardSequenceNumber());
            getCardSequenceNumber().setData(dptiBuilder.getCardSeqNumber());
        }

        setPosConCode(new POSConCode());
        getPosConCode().setNormalMode();

        setAcquireInstId(new AcquireInstId());

        setTrackII(new TrackII());
        getTrackII().setData(dptiBuilder.getTrackII());

        setRetrievalRrefNum(new RetrievalRefNum());
        // The retrieval reference number is the generated header followed by the next generated
        // value, joined as strings.
        final String refNumHeader = com.velnoren.veeaconnect.sdk.domain.entities.payments.Util.PaymentParser.generateRetrievalRefNumberHeader();
        final String refNumNextId = com.velnoren.veeaconnect.sdk.domain.entities.payments.Util.PaymentParser.generateRetrievalRefNumberNextVal();

        getRetrievalRrefNum().setData(refNumHeader+refNumNextId);

        setTerminalId(dptiBuilder.getTerminalId());

        setMerchantId(dptiBuilder.getMerchantData().getMerchantID(PaymentType.DEBIT));

        setMerchantAddress(dptiBuilder.getMerchantData().getMerchantAddress());

        setCurrencyCode(new CurrencyCode());
        getCurrencyCode().setData(CurrencyCode.DEFAULT_CURRENCY);

        // The PIN data object is always created, even when no PIN goes into it, because the MSR
        // branch of the additional request data step reads it for the KSN.
        setPinData(new PINData());

        // 20 = online PIN CVM
        if (dptiBuilder.isEMVEntry()) {
            // For EMV the PIN is copied only under ONLINE CVM, and any other CVM leaves the PIN
            // field empty. For MSR the builder's PIN is always copied.
            if (dptiBuilder.getCvmMode() == AppConstant.CVMMode.ONLINE) {
                getPinData().setData(dptiBuilder.getPinData());
            }
        } else {
            getPinData().setData(dptiBuilder.getPinData());
        }

        // Chip data goes into the ICC field only for EMV reads whose chip mode is CHIP.
        if (dptiBuilder.isEMVEntry() && dptiBuilder.getChipMode() == AppConstant.PayReadFinalType.CHIP) {
            setIntegratedCircuitData(new IntegratedCircuitData());
            getIntegratedCircuitData().setData(dptiBuilder.getEmvData());
        }

        // AdditionalPOS
        setAddPOS(new AddPOS());
        // EMV passes the builder's additional POS string as is, even null. MSR uses it only when
        // it is non-empty, and otherwise falls back to the boolean overload fed with the
        // partial-approval flag.
        if (dptiBuilder.isEMVEntry()) {
            getAddPOS().setData(dptiBuilder.getAddPos());
        } else {
            if (dptiBuilder.getAddPos() != null && !dptiBuilder.getAddPos().isEmpty()) {
                getAddPOS().setData(dptiBuilder.getAddPos());
            } else {
                getAddPOS().setData(dptiBuilder.isAcceptsPartial());
            }
        }

        // VANTIV
        setVantivTransactionData(new VantivTransactionData());
        // The raw terminal sequence number is the unique transaction number, then "##", the form
        // factor and "#". For example, number 123 with form factor X gives "123##X#".
        getVantivTransactionData().setTerminalSequenceNumberRaw(
                Util.Time.getUniqueTransactionNumber()
                + "##" + dptiBuilder.getFormFactor() + "#"
        );

        // ESC_AddReqData
        setAddReqData(new AddReqData());
        // For EMV the caller's request data is used as given, and the KSN comes from the PIN data
        // only under ONLINE CVM. For MSR a non-empty value also brings the KSN from the PIN data,
        // while a null or empty one falls back to the DEBIT_PURCHASE constant with no KSN.
        if (dptiBuilder.isEMVEntry()) {
            getAddReqData().setAddReqData(dptiBuilder.getAddRequestData());
            if (dptiBuilder.getCvmMode() == AppConstant.CVMMode.ONLINE) {
                getAddReqData().setKSN(getPinData().getData());
            }
        } else {
            if (dptiBuilder.getAddRequestData() != null && !dptiBuilder.getAddRequestData().isEmpty()) {
                getAddReqData().setAddReqData(dptiBuilder.getAddRequestData());
                getAddReqData().setKSN(getPinData().getData());
            } else {
                getAddReqData().setAddReqData(AddReqData.DEBIT_PURCHASE);
            }
        }

        setMerchantName(dptiBuilder.getMerchantData().getMerchantBusinessName());

    }

}
