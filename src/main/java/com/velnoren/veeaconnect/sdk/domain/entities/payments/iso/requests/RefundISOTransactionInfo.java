/*
 * Builds a refund ISO request from a RefundISOTransactionInfoBuilder, using the credit refund
 * message type and processing code and the merchant's CREDIT merchant ID. The constructor fills
 * the ISOTransactionInfo base fields in order. The builder's isEMVEntry flag, CVM mode and chip
 * mode choose between layouts: MSR refunds get a fixed fee field and no PIN field, while EMV
 * refunds may carry chip data, a card sequence number and an online PIN.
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
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.Fee;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.ISOTransactionInfo;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.IntegratedCircuitData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.MessageType;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.PINData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.POSConCode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.ProcessingCode;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.RetrievalRefNum;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.TrackII;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.VantivTransactionData;

public class RefundISOTransactionInfo extends ISOTransactionInfo {

    /**
     * Runs inside the builder's build before its validate check. It reads merchant data
     * unconditionally, so merchantInfo must have been set.
     */
    RefundISOTransactionInfo(final RefundISOTransactionInfoBuilder builder) {
        setMessageType(new MessageType());
        getMessageType().setMessageType(MessageType.CREDIT_REFUND);

        setProcessingCode(new ProcessingCode());
        getProcessingCode().setProcessingCode(ProcessingCode.CREDIT_REFUND);

        setAmount(new Amount());
        getAmount().setData(builder.getAmount());

        setMerchantType(builder.getMerchantData().getMerchantMccCode());

        setEntryMode(new EntryModeField(builder.getEntryMode()));

        // The card sequence number is added only for EMV entry with a non-empty value extracted by
        // the builder.
        if (builder.isEMVEntry() && builder.getCardSeqNumber() != null && !builder.getCardSeqNumber().isEmpty()) {
            setCardSequenceNumber(new CardSequenceNumber());
            getCardSequenceNumber().setData(builder.getCardSeqNumber());
        }

        setPosConCode(new POSConCode());
        getPosConCode().setNormalMode();

        // Only non-EMV refunds get the fee field, always with the same fixed string. EMV refunds
        // carry no fee.
        if (!builder.isEMVEntry()) {
            setFee(new Fee());
            getFee().setData("D00000000");
        }

        setAcquireInstId(new AcquireInstId());

        setTrackII(new TrackII());
        getTrackII().setData(builder.getTrackII());

        setRetrievalRrefNum(new RetrievalRefNum());
        // The retrieval reference number is the generated header followed by the next generated
        // value.
        final String refNumHeader = com.velnoren.veeaconnect.sdk.domain.entities.payments.Util.PaymentParser.generateRetrievalRefNumberHeader();
        final String refNumNextId = com.velnoren.veeaconnect.sdk.domain.entities.payments.Util.PaymentParser.generateRetrievalRefNumberNextVal();

        getRetrievalRrefNum().setData(refNumHeader + refNumNextId);

        setTerminalId(builder.getTerminalId());

        setMerchantId(builder.getMerchantData().getMerchantID(PaymentType.CREDIT));

        setMerchantAddress(builder.getMerchantData().getMerchantAddress());

        setCurrencyCode(new CurrencyCode());
        getCurrencyCode().setData(CurrencyCode.DEFAULT_CURRENCY);

        // The PIN data field is created only for EMV with ONLINE CVM. In every other case this
        // constructor does not set it.
        if (builder.isEMVEntry() && builder.getCvmMode() == AppConstant.CVMMode.ONLINE) {
            setPinData(new PINData());     // Should only exist for EMV
            getPinData().setData(builder.getPinData());
        }

        // Chip data is sent only for EMV reads whose chip mode is CHIP.
        if (builder.isEMVEntry() && builder.getChipMode() == AppConstant.PayReadFinalType.CHIP) {
            setIntegratedCircuitData(new IntegratedCircuitData());
            getIntegratedCircuitData().setData(builder.getEmvData());
        }

        // AdditionalPOS
        setAddPOS(new AddPOS());
        // EMV uses the builder's additional POS string as is. MSR uses it when non-empty, and
        // otherwise uses the boolean overload with the partial-approval flag.
        if (builder.isEMVEntry()) {
            getAddPOS().setData(builder.getAddPos());
        } else {
            if (builder.getAddPos() != null && !builder.getAddPos().isEmpty()) {
                getAddPOS().setData(builder.getAddPos());
            } else {
                getAddPOS().setData(builder.isAcceptsPartial());
            }
        }

        // VANTIV "##(formFactor)#"
        setVantivTransactionData(new VantivTransactionData());
        // Unique transaction number, "##", form factor, "#". For example, 456 with form factor Y
        // gives "456##Y#".
        getVantivTransactionData().setTerminalSequenceNumberRaw(
                Util.Time.getUniqueTransactionNumber()
                        + "##" + builder.getFormFactor() + "#"
        );

        // ESC_AddReqData
        setAddReqData(new AddReqData());
        // Under EMV the KSN is read from the PIN data only with ONLINE CVM, the one case where
        // that object was created above, so this block must stay after the PIN step. For MSR a
        // non-empty caller value is used, or else the CREDIT_REFUND constant, and no KSN is set.
        if (builder.isEMVEntry()) {
            getAddReqData().setAddReqData(builder.getAddRequestData());
            if (builder.getCvmMode() == AppConstant.CVMMode.ONLINE) {
                getAddReqData().setKSN(getPinData().getData());
            }
        } else {
            if (builder.getAddRequestData() != null && !builder.getAddRequestData().isEmpty()) {
                getAddReqData().setAddReqData(builder.getAddRequestData());
            } else {
                getAddReqData().setAddReqData(AddReqData.CREDIT_REFUND);
            }
        }

        setMerchantName(builder.getMerchantData().getMerchantBusinessName());

    }

}
