package com.velnoren.veeaconnect.example;

import com.velnoren.veeaconnect.sdk.Max2Sdk;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothCardReader;
import com.velnoren.veeaconnect.sdk.domain.entities.BluetoothDevice;
import com.velnoren.veeaconnect.sdk.domain.entities.CardNetwork;
import com.velnoren.veeaconnect.sdk.domain.entities.CurrentUser;
import com.velnoren.veeaconnect.sdk.domain.entities.Dashboard;
import com.velnoren.veeaconnect.sdk.domain.entities.GeoLocation;
import com.velnoren.veeaconnect.sdk.domain.entities.InventoryItem;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentProfile;
import com.velnoren.veeaconnect.sdk.domain.entities.Organization;
import com.velnoren.veeaconnect.sdk.domain.entities.PaymentType;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionStatusDetails;
import com.velnoren.veeaconnect.sdk.domain.entities.UserUpdate;
import com.velnoren.veeaconnect.sdk.domain.entities.VeeaHubPrinter;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.RegisterMerchant;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.AppConstant;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.PayData;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.PaymentDataBundle;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.TaxItem;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Ticket;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.Util;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.ISOTransactionInfo;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.TerminalId;
import com.velnoren.veeaconnect.sdk.domain.entities.payments.iso.requests.CreditPurchaseISOTransactionInfoBuilder;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.Promotion;
import com.velnoren.veeaconnect.sdk.domain.entities.promotions.PromotionDiscountType;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.stubs.bluetooth.BluetoothStandIn;
import com.velnoren.veeaconnect.stubs.veeapay.VeeaPayStandIn;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

import rx.schedulers.Schedulers;

/**
 * A short run of the SDK against the stand-ins on this machine, printing each result. Start the
 * backend stand-in and the VeeaHub stand-in first.
 * Run: Example [baseUrl] [veeaHubWebSocketUrl] (defaults http://127.0.0.1:8080/ and
 * ws://127.0.0.1:8090).
 */
public final class Example {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private Example() {
    }

    /**
     * Exits with 0 after the run, or 1 at the first failure. The SDK's HTTP client keeps
     * non-daemon threads, hence the explicit exit.
     */
    public static void main(String[] args) {
        // A missing first argument falls back to the default base URL, and a missing second one to
        // the store's default websocket URL.
        String baseUrl = args.length > 0 ? args[0] : DEFAULT_BASE_URL;
        String veeaHubUrl = args.length > 1 ? args[1] : InMemoryUserInfoStore.DEFAULT_VEEA_HUB_WEB_SOCKET_URL;
        try {
            run(baseUrl, veeaHubUrl);
        } catch (RuntimeException e) {
            // The stack trace goes to standard output, so it is printed in line with the step
            // output that came before the failure.
            e.printStackTrace(System.out);
            System.exit(1);
        }
        System.exit(0);
    }

    private static void run(String baseUrl, String veeaHubUrl) {
        // This store is shared: the SDK gets it in init, and the run later saves the default
        // merchant into it, reads merchant data from it and passes it to TransactionLogRecorder.
        InMemoryUserInfoStore store = new InMemoryUserInfoStore(veeaHubUrl);
        // Kept in a variable because its entity helper is needed again when the transaction log is
        // recorded.
        VeeaPayStandIn veeaPay = new VeeaPayStandIn();
        // The logger is created with debug off, so only error lines reach the console.
        Max2Sdk.init(new ConsoleLogger(false), baseUrl, "example-1.0", store, Schedulers.io(), Schedulers.immediate(),
                new BluetoothStandIn(), new InMemoryLocalStorage(), veeaPay, new ConsolePresentation(),
                PlainReceiptTextFormatter.PROVIDER, PlainCardTextFormatter.PROVIDER, false);

        // Sign up and sign in
        String email = "owner" + System.currentTimeMillis() + "@shop.example";
        String password = "Secret-123";
        // The email contains the current time in milliseconds, so each run against the same
        // backend signs up a different user.
        CurrentUser newUser = Max2Sdk.auth().createUser(new UserUpdate.Builder()
                .userId(email).email(email).password(password).firstName("Olivia").lastName("Owner").build())
                .toBlocking().value();
        System.out.println("Signed up: user " + newUser.getUserId() + " " + newUser.getEmail());
        CurrentUser user = Max2Sdk.auth().loginWithUsernameAndPassword(email, password).toBlocking().value();
        // Prints only whether an HMAC token came back, never the token itself.
        System.out.println("Signed in: user " + user.getUserId() + ", signed requests: " + (user.getHmacToken() != null));

        // An organization with one merchant, and the dashboard that shows them
        Organization organization = Max2Sdk.organizations().createOrganization("Example Coffee").toBlocking().value();
        // Only the left value of the returned pair is used, as the second argument to
        // createPaymentApplication.
        Pair<Long, Long> registered = Max2Sdk.merchant().register(new RegisterMerchant("Example Coffee Main St", email,
                "+1 555 0100", "https://coffee.example", GeoLocation.DEFAULT_LOCATION, "1 Main St", "NY", "10001", "US",
                "Downtown", "NY", "New York"), organization.getId()).toBlocking().value();
        Max2Sdk.merchant().createPaymentApplication(organization.getId(), registered.getLeft()).toBlocking().value();
        // From here on the merchant id comes from the dashboard's default merchant, not from the
        // register result, and it is saved as the store's default merchant.
        Dashboard dashboard = Max2Sdk.dashboard().getDashboard().toBlocking().value();
        long merchantId = dashboard.getDefaultMerchantId();
        store.saveDefaultMerchant(merchantId);
        System.out.println("Dashboard: organization " + dashboard.getOrganizationName() + ", default merchant "
                + merchantId + " " + dashboard.getDefaultMerchantName() + ", " + dashboard.getOrganizationMerchants().size() + " merchant(s)");

        // An inventory item, taxed at the merchant's default tax
        Max2Sdk.payments().addTax(merchantId, new TaxItem("Sales tax", 8.875, "NY sales tax", true)).await();
        Max2Sdk.payments().addInventory("Latte", "Large oat latte", 4.5).await();
        List<InventoryItem> inventory = Max2Sdk.payments().getInventory(merchantId).toBlocking().value();
        // Takes the last item on the assumption that the new latte is listed last. An empty
        // inventory throws IndexOutOfBoundsException, which main turns into exit code 1.
        InventoryItem latte = inventory.get(inventory.size() - 1);
        System.out.println("Inventory item: " + latte.getServerItemId() + " " + latte.getName() + " " + latte.getPrice()
                + " (tax " + latte.getTaxRate() + "%), " + inventory.size() + " item(s)");

        // A ticket: kept locally while items are added, then created on the backend
        Ticket ticket = Max2Sdk.payments().createTicket(merchantId, new Ticket.TicketBuilder("Table 4").createTicket()).toBlocking().value();
        // Adds two of the latte at its price and tax rate. The ticket is reassigned because the
        // call returns a new ticket.
        ticket = Max2Sdk.payments().addTicketItemInventory(ticket, latte.getServerItemId(), latte.getName(), latte.getPrice(),
                latte.getTaxRate(), 2.0).toBlocking().value();
        Max2Sdk.payments().updateTicket(merchantId, ticket).await();
        // Reassigned again so the printout and every later step use the ticket as the backend
        // returned it, including its id and totals.
        ticket = Max2Sdk.payments().createTicketRemote(merchantId, ticket).toBlocking().value();
        System.out.println("Ticket: " + ticket.getId() + " " + ticket.getName() + ", " + ticket.getItems().size()
                + " item(s), before tax " + ticket.getTotalBeforeTax() + ", tax " + ticket.getTotalTax() + ", total " + ticket.getTotalAmount());
        Max2Sdk.payments().startTicketPaymentDirect(ticket).await();

        // A card payment on the stand-in reader and processor, recorded as a transaction log
        Max2Sdk.bluetooth().enableBluetooth().await();
        // Blocks until the first reader is discovered. If the stream completes without one, the
        // blocking first() throws NoSuchElementException.
        BluetoothDevice reader = Max2Sdk.bluetooth().discoverBluetoothCardReaders().toBlocking().first();
        // The reader is cached as primary before the connect call, because connect names no device
        // of its own.
        Max2Sdk.bluetooth().cachePrimaryCardReader(reader).await();
        Max2Sdk.bluetooth().connectPrimaryCardReader().await();
        BluetoothCardReader readerInfo = Max2Sdk.bluetooth().getPrimaryCardReader().toBlocking().value();
        System.out.println("Card reader: " + readerInfo.getName() + ", firmware " + readerInfo.getFirmwareVersion()
                + ", battery " + readerInfo.getBatteryState());
        // The ticket total is converted to the string the reader call expects, and only the first
        // card read is used.
        PayData card = Max2Sdk.payments().readMsrEmvClessCard(Util.StringConv.convertAmountToString(ticket.getTotalAmount()),
                false, true, false).toBlocking().first();
        MerchantPaymentProfile profile = Max2Sdk.payments().getMerchantPaymentProfile(merchantId).toBlocking().value();
        // The card's entry mode, track II and EMV data feed the purchase request. merchantInfo
        // takes whatever merchant data the store holds; this method never saves any itself.
        ISOTransactionInfo purchase = new CreditPurchaseISOTransactionInfoBuilder(card.getEntryMode(), ticket.getTotalAmount(),
                card.getTrackII(), "00")
                .emv(card.getEmvData(), AppConstant.PayReadFinalType.CHIP, AppConstant.AuthModes.ONLINE, AppConstant.CVMMode.SIGNATURE)
                .merchantInfo(store.getMerchantData())
                .terminalId(new TerminalId("EXAMPLE01"))
                .build();
        PaymentDataBundle payment = Max2Sdk.payments().emvPurchase(purchase).toBlocking().value();
        // A missing auth code is printed as "-" rather than failing on null.
        System.out.println("Payment: " + (payment.getAggregateStatus() == AppConstant.TransResp.APPROVED ? "approved" : "not approved")
                + ", response code " + payment.getIsoResponse().getResponseCode().getData()
                + ", auth code " + (payment.getIsoResponse().getAuthCode() == null ? "-" : payment.getIsoResponse().getAuthCode().getData()));
        String maskedCard = PlainCardTextFormatter.PROVIDER.newCardTextFormatter()
                .formatMaskedCardNumber(Util.PaymentParser.getMaskedCardNumber(payment.getRawResponseKICC()));
        // Records the payment together with the ticket and the masked card number. Only the left
        // value of the result pair is kept, as the transaction log id that the next line reads
        // back.
        long transactionLogId = new TransactionLogRecorder(veeaPay.createVeeaPayEntityHelper(), store)
                .execute(profile.getMerchant(), payment, ticket, maskedCard, PaymentType.CREDIT, CardNetwork.VISA,
                        card.getChipIndicator(), null, card.getCvm(), card.getApplicationId(), null,
                        TransactionStatusDetails.Type.AUTH, payment.getAggregateStatus(), true)
                .toBlocking().value().getLeft();
        TransactionLog transactionLog = Max2Sdk.payments().getTransactionLogById(transactionLogId, PaymentType.CREDIT).toBlocking().value();
        // Assumes the log has at least one status detail and shows the first one.
        System.out.println("Transaction log: " + transactionLog.getId() + ", ticket " + transactionLog.getVeeaTicketId()
                + ", amount " + transactionLog.getTransactionRequestData().getAmount()
                + ", status " + transactionLog.getStatusDetails().get(0).getStatus() + ", receipts " + transactionLog.getReceiptIds());

        // The payment's receipt, printed on the VeeaHub stand-in
        Receipt receipt = Max2Sdk.payments().getReceipt(transactionLog.getReceiptIds().get(0), PaymentType.CREDIT).toBlocking().value();
        // Prints the receipt from the log's first receipt id, fetched on the line above, as the
        // customer copy.
        Max2Sdk.payments().printReceipt(new VeeaHubPrinter("Front counter", "counter-printer"), receipt, Receipt.Owner.CUSTOMER).await();
        System.out.println("Receipt: " + receipt.getId() + " printed on the VeeaHub, total " + receipt.getDetails().getAmount());

        // A promotion
        Promotion promotion = new Promotion();
        promotion.setMerchantId(merchantId);
        promotion.setTitle("Happy hour");
        promotion.setDescription("Two lattes for the price of one");
        // The discount type is PERCENTAGE, so the amount 50 set next is read as a percentage.
        promotion.setDiscountType(PromotionDiscountType.PERCENTAGE);
        promotion.setDiscountAmount(new BigDecimal("50"));
        // Prints the id and status from the created promotion, not from the local object.
        Promotion created = Max2Sdk.promotions().createPromotion(promotion).toBlocking().value();
        System.out.println("Promotion: " + created.getId() + " " + created.getTitle() + ", status " + created.getStatus());
    }
}
