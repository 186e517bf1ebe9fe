/*
 * Fills every field of a credit purchase request from a CreditPurchaseISOTransactionInfoBuilder in
 * one constructor pass. Fixed values cover the message type, processing code and currency, plus
 * the fee for non-EMV entries. The rest come from the builder, and its EMV flag decides which
 * optional fields exist and where AddPOS and the additional request data come from. Order matters
 * in one place: PIN data is set before the additional request data reads it back as the KSN.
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
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.TerminalId;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.TrackII;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.VantivTransactionData;

public class CreditPurchaseISOTransactionInfo extends ISOTransactionInfo{
    /**
     * Package-private, so only code in this package, such as the builder's build method, creates
     * it.
     */
    CreditPurchaseISOTransactionInfo(CreditPurchaseISOTransactionInfoBuilder builder){
        super();
        setMessageType(new MessageType());
        getMessageType().setMessageType(MessageType.CREDIT_PURCHASE);

        setProcessingCode(new ProcessingCode());
        // Writes the shared credit purchase-or-reversal string, so getProcType on this field later
        // reports CREDIT_PUR_OR_REV.
        getProcessingCode().setProcessingCode(ProcessingCode.CREDIT_PURCHASE);

        setAmount(new Amount());
        getAmount().setData(builder.getAmount());

        // Merchant data is required from here on; without merchantInfo on the builder this line
        // throws NullPointerException.
        setMerchantType(builder.getMerchantData().getMerchantMccCode());
        setEntryMode(new EntryModeField(builder.getEntryMode()));
        // card sequence number is only sent for EMV entries that carry one
        if(builder.isEMVEntry() && builder.getCardSeqNumber() != null && !builder.getCardSeqNumber().isEmpty()) {
            setCardSequenceNumber(new CardSequenceNumber());
            getCardSequenceNumber().setData(builder.getCardSeqNumber());
        }
        setPosConCode(new POSConCode());
        getPosConCode().setNormalMode();
        // Non-EMV entries get this fixed fee value; EMV entries leave the fee unset.
        if(!builder.isEMVEntry()){
            setFee(new Fee());
            getFee().setData("D00000000");
        }
        setAcquireInstId(new AcquireInstId());

        setTrackII(new TrackII());
        getTrackII().setData(builder.getTrackII());

        setRetrievalRrefNum(new RetrievalRefNum());
        String refNumHeader = Util.PaymentParser.generateRetrievalRefNumberHeader();
        String refNumNextId = Util.PaymentParser.generateRetrievalRefNumberNextVal();
        // The reference number is the generated header followed directly by the next generated
        // value, with no separator.
        getRetrievalRrefNum().setData(refNumHeader+refNumNextId);

        setTerminalId(new TerminalId());
        // Going through setData trims, cuts and pads the builder's terminal id to 15 characters
        // again. A builder without a terminal id fails here with NullPointerException.
        getTerminalId().setData(builder.getTerminalId().getData());
        setMerchantId(builder.getMerchantData().getMerchantID(PaymentType.CREDIT));
        setMerchantAddress(builder.getMerchantData().getMerchantAddress());

        setCurrencyCode(new CurrencyCode());
        getCurrencyCode().setData(CurrencyCode.DEFAULT_CURRENCY);

        // PIN data is attached only for EMV entries whose CVM mode is ONLINE.
        if(builder.isEMVEntry() && builder.getCvmMode() == AppConstant.CVMMode.ONLINE) {
            setPinData(new PINData());
            getPinData().setData(builder.getPinData());
        }

        // Chip data is attached only for EMV entries read in CHIP mode.
        if(builder.isEMVEntry() && builder.getChipMode() == AppConstant.PayReadFinalType.CHIP){
            setIntegratedCircuitData(new IntegratedCircuitData());
            getIntegratedCircuitData().setData(builder.getEmvData());
        }

        setAddPOS(new AddPOS());
        // EMV entries take the builder's AddPOS value as is, even when it is null. Non-EMV entries
        // use it only if it is non-empty, and otherwise derive the field from the partial-approval
        // flag.
        if(builder.isEMVEntry()){
            getAddPOS().setData(builder.getAddPos());
        }
        else if(builder.getAddPos() != null && !builder.getAddPos().isEmpty()){
            getAddPOS().setData(builder.getAddPos());
        }
        else {
            getAddPOS().setData(builder.isAcceptsPartial());
        }
        setVantivTransactionData(new VantivTransactionData());
        // unique number per transaction, followed by the form factor
        getVantivTransactionData().setTerminalSequenceNumberRaw(com.velnoren.veeaconnect.sdk.domain.entities.payments.Util.Time.getUniqueTransactionNumber() + "##"+builder.getFormFactor()+"#");

        setAddReqData(new AddReqData());
        // Makes the same choice as for AddPOS, with AddReqData.CREDIT_PURCHASE as the non-EMV
        // default.
        if(builder.isEMVEntry()) {
            getAddReqData().setAddReqData(builder.getAddRequestData());
            if(builder.getCvmMode() == AppConstant.CVMMode.ONLINE){
                // Relies on PIN data having been set above under the same EMV and ONLINE
                // condition, so getPinData is not null here.
                getAddReqData().setKSN(getPinData().getData());
            }
        }
        else if(builder.getAddRequestData() != null && !builder.getAddRequestData().isEmpty()){
            getAddReqData().setAddReqData(builder.getAddRequestData());
        }
        else {
            getAddReqData().setAddReqData(AddReqData.CREDIT_PURCHASE);
        }
        setMerchantName(builder.getMerchantData().getMerchantBusinessName());
    }
}
