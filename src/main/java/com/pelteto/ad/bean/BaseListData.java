package com.pelteto.ad.bean;

import g0.c_2;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Paging fields join equality, so two pages with equal items but different page numbers differ.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class BaseListData extends BaseData implements Serializable {
    private static final long serialVersionUID = 8054268257040566517L;

    /**
     * All four are boxed and stay null when the server omits them.
     */
    @c_2("total")
    private Integer total;
    @c_2("per_page")
    private Integer perPage;
    @c_2("current_page")
    private Integer currentPage;
    @c_2("last_page")
    private Integer lastPage;
}
