/*
 * Prints a receipt on a hub printer by sending a print request through VeeaWebSocketClient and
 * turning the hub's reply into a Completable. The constructor gets a text formatter for the given
 * width from its provider. execute turns the receipt into printer sections, wraps them with the
 * printer id in a PrintWebSocketRequest, sends that to the fixed URI, and hands the single reply
 * to parseResponse. The request is built when execute is called, not when the Completable is
 * subscribed.
 */
package com.velnoren.veeaconnect.sdk.data.websocket;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.velnoren.veeaconnect.sdk.data.websocket.helpers.ReceiptTextFormatter;
import com.velnoren.veeaconnect.sdk.data.websocket.models.PrintWebSocketNotification;
import com.velnoren.veeaconnect.sdk.data.websocket.models.PrintWebSocketRequest;
import com.velnoren.veeaconnect.sdk.data.websocket.models.PrinterSection;
import com.velnoren.veeaconnect.sdk.data.websocket.models.WebSocketRequest;
import com.velnoren.veeaconnect.sdk.data.websocket.transformers.ReceiptPrintingTransformer;
import com.velnoren.veeaconnect.sdk.domain.entities.VeeaHubPrinter;
import com.velnoren.veeaconnect.sdk.domain.entities.receipt.Receipt;
import com.velnoren.veeaconnect.sdk.domain.exceptions.VeeaHubPrintingException;

import java.util.List;

import rx.Completable;

class WebSocketReceiptPrintingHandler {
    private final VeeaWebSocketClient webSocketClient;
    private final ReceiptTextFormatter receiptTextFormatter;
    private final Gson gson;
    private final String uri;

    /**
     * Text that must appear anywhere in the reply before it is parsed as a print notification.
     */
    public static final String PRINT_NOTIFICATION = "printNotification";

    public WebSocketReceiptPrintingHandler(
            VeeaWebSocketClient webSocketClient,
            ReceiptTextFormatter.Provider receiptTextFormatterProvider,
            Gson gson,
            String uri,
            int printerWidthChars
    ) {
        this.webSocketClient = webSocketClient;
        // Each handler has its own formatter sized to the printer width, and every receipt it
        // builds uses that formatter.
        this.receiptTextFormatter = receiptTextFormatterProvider.newReceiptTextFormatter(printerWidthChars);
        this.gson = gson;
        this.uri = uri;
    }

    public Completable execute(
            VeeaHubPrinter printer,
            Receipt receipt,
            Receipt.Owner receiptOwner
    ) {
        // The reply string decides the outcome, so a socket that delivers a message always yields
        // either completion or a typed printing error.
        return webSocketClient
                .sendRequest(
                        uri,
                        buildReceiptMessage(printer, receipt, receiptOwner)
                )
                .flatMapCompletable(this::parseResponse);
    }

    private Completable parseResponse(String response) {
        // A plain substring check: a reply without this text skips parsing entirely and fails as
        // an invalid response.
        if (response.contains(PRINT_NOTIFICATION)) {
            final JsonElement jsonElement = VeeaWebSocketClient.parseNotification(gson, response);
            final PrintWebSocketNotification notification = gson.fromJson(jsonElement, PrintWebSocketNotification.class);
            // Maps the hub's result code to an outcome. For example, printResult 3 gives
            // outOfPaper, and 0 completes.
            switch (notification.getPrintResult()) {
                case PrintWebSocketNotification.PRINT_RESULT_SUCCESS:
                    return Completable.complete();
                case PrintWebSocketNotification.PRINT_RESULT_PAPER_JAM:
                    return Completable.error(VeeaHubPrintingException.paperJam());
                case PrintWebSocketNotification.PRINT_RESULT_OUT_OF_PAPER:
                    return Completable.error(VeeaHubPrintingException.outOfPaper());
                case PrintWebSocketNotification.PRINT_RESULT_LID_OPEN:
                    return Completable.error(VeeaHubPrintingException.lidOpen());
                case PrintWebSocketNotification.PRINT_RESULT_MALFUNCTION:
                    return Completable.error(VeeaHubPrintingException.malfunction());
                case PrintWebSocketNotification.PRINT_RESULT_PRINTER_DISCONNECTED:
                    return Completable.error(VeeaHubPrintingException.printerDisconnected());
                // Unknown codes such as 7 fall out of the switch and fail as an invalid response
                // carrying the raw reply.
                default:
            }
        }

        return Completable.error(VeeaHubPrintingException.invalidResponse(response));
    }

    private WebSocketRequest buildReceiptMessage(
            VeeaHubPrinter printer,
            Receipt receipt,
            Receipt.Owner receiptOwner
    ) {
        // The formatter shapes each text line to the printer width before the sections go into the
        // request.
        final List<PrinterSection> printerSections = ReceiptPrintingTransformer.buildPrinterSections(receiptTextFormatter, receipt, receiptOwner);

        return new PrintWebSocketRequest(
                printer.getId(),
                printerSections
        );
    }
}
