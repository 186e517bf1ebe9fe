/*
 * Pages through transaction logs for a fixed date range and sort field and order. The
 * paginated-observable helper drives the paging and asks doCreateNextPageSingle for each page,
 * passing a page size and a start offset. The use case only supplies the fetch for one page, built
 * from its stored filter and sort.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.PaginatedList;
import com.velnoren.veeaconnect.sdk.domain.entities.SortOrder;
import com.velnoren.veeaconnect.sdk.domain.entities.TransactionLog;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.AbstractPageSizedPaginatedObservable;
import com.velnoren.veeaconnect.sdk.domain.helpers.PaginatedObservable;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractPaginatedObservableUseCase;

import java.util.Date;
import java.util.List;

import rx.Single;

class GetTransactionLogsUseCase extends AbstractPaginatedObservableUseCase<List<TransactionLog>> {

    private final PaymentsEntityGateway paymentsEntityGateway;
    private final Date startDateInclusive;
    private final Date endDateExclusive;
    private final String sortField;
    private final SortOrder sortOrder;

    public GetTransactionLogsUseCase(
            RxTransformerProvider rxTransformerProvider,
            PaymentsEntityGateway paymentsEntityGateway,
            Date startDateInclusive,
            Date endDateExclusive,
            String sortField,
            SortOrder sortOrder) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.startDateInclusive = startDateInclusive;
        this.endDateExclusive = endDateExclusive;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    @Override
    protected PaginatedObservable<List<TransactionLog>> createPaginatedObservable() {
        // The anonymous subclass captures the use case's final fields, so every page it requests
        // uses the same dates, sort field and sort order.
        return new AbstractPageSizedPaginatedObservable<TransactionLog>() {
            @Override
            protected Single<PaginatedList<TransactionLog>> doCreateNextPageSingle(int pageSize, int from) {
                // pageSize and from come from the helper and are forwarded together with the
                // unchanged filter and sort. Paging therefore changes only which slice is
                // requested, never which logs match or their order.
                return paymentsEntityGateway.getTransactionLogs(startDateInclusive, endDateExclusive,
                        pageSize, from, sortField, sortOrder);
            }
        };
    }

}
