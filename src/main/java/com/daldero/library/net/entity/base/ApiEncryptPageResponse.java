package com.daldero.library.net.entity.base;

import java.util.ArrayList;

/**
 * One page of a list: its items, which page it is, and whether more pages follow.
 */
public class ApiEncryptPageResponse<T> {
    private ArrayList<T> encryptData;
    private int page;
    private int pageSize;
    private int total;

    public ApiEncryptPageResponse(ArrayList<T> encryptData, int page, int pageSize, int total) {
        this.encryptData = encryptData;
        this.page = page;
        this.pageSize = pageSize;
        this.total = total;
    }

    public ArrayList<T> getEncryptData() {
        return encryptData;
    }

    /** The first page replaces what a list shows; later pages are appended. */
    public boolean isRefresh() {
        // Pages count from 1.
        return page == 1;
    }

    public boolean hasMore() {
        // The long cast keeps page * pageSize from overflowing. For example, page 2 with pageSize
        // 20 and total 45 gives 40 < 45, so more pages follow.
        return (long) page * pageSize < total;
    }
}
