package com.velnoren.veeaconnect.sdk.domain.helpers;

import com.velnoren.veeaconnect.sdk.domain.entities.PaginatedList;

import java.util.List;

import rx.Single;

/**
 * Абстрактная страничная обсервабла. Производит постраничную загрузку элементов заданного типа {@link T} 
 * с помощью {@link PaginatedList}
 */
public abstract class AbstractPageSizedPaginatedObservable<T> extends PaginatedObservable<List<T>> {

    private static final int DEFAULT_PAGE_SIZE = 20;
    
    private int pageSize;
    private int from;
    /**
     * Null until the first page succeeds, so hasNext() is true before any load. Only the first
     * response's total is kept.
     */
    private Integer totalNumOfElements;
    private int loadedCount;
    
    public AbstractPageSizedPaginatedObservable() {
        this(DEFAULT_PAGE_SIZE);
    }

    public AbstractPageSizedPaginatedObservable(int pageSize) {
        this.pageSize = pageSize;
        this.from = 0;
        this.loadedCount = 0;
    }

    /**
     * Создать single объекта типа {@link PaginatedList} с помощью параметров пагинации:
     *  1) pageSize - размер страницы
     *  2) from - номер страницы для загрузки
     */
    protected abstract Single<PaginatedList<T>> doCreateNextPageSingle(int pageSize, int from);

    @Override
    protected Single<List<T>> createNextPageSingle() {
        return doCreateNextPageSingle(pageSize, from)
                .doOnSuccess(paginatedList -> {
                    int elemsCount = paginatedList.getElements().size();
                    loadedCount += elemsCount;
                    // from counts pages, not elements. With the default size of 20, the third
                    // request passes from = 2.
                    from++;
                    if (totalNumOfElements == null) {
                        totalNumOfElements = paginatedList.getTotal();
                    }
                })
                .map(PaginatedList::getElements);
    }

    @Override
    public boolean hasNext() {
        // Loading stops once the loaded count reaches the total. For example, a total of 45 with
        // size 20 takes three pages (20 + 20 + 5).
        return totalNumOfElements == null || loadedCount < totalNumOfElements;
    }
}
