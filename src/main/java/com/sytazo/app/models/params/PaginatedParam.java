/*
 * Serializable bean with a no-argument constructor and a getter and setter per field, so it can be
 * built empty and filled in, or built whole. Every field is a boxed or reference type and may stay
 * null, and nothing here checks count or order.
 */
package com.sytazo.app.models.params;

import java.io.Serializable;
import java.util.Date;

/**
 * The body of a paginated search: the filters of the search, and the page (count items from the
 * date at, in the order "asc" or "desc"), or every item at once when all is set.
 *
 * @param <T> the filters of the search
 */
public class PaginatedParam<T> implements Serializable {

    private Date at;

    private T filters;

    private Boolean all;

    private Integer count;

    private String order;

    public PaginatedParam() {
    }

    /**
     * Arguments come in field order: at, filters, all, count, order. Nothing is copied, so the
     * Date passed in stays shared with the caller.
     */
    public PaginatedParam(Date at, T filters, Boolean all, Integer count, String order) {
        this.at = at;
        this.filters = filters;
        this.all = all;
        this.count = count;
        this.order = order;
    }

    public Date getAt() {
        return at;
    }

    public void setAt(Date at) {
        this.at = at;
    }

    public T getFilters() {
        return filters;
    }

    public void setFilters(T filters) {
        this.filters = filters;
    }

    public Boolean getAll() {
        return all;
    }

    public void setAll(Boolean all) {
        this.all = all;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
