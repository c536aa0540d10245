/*
 * Paging fields shared by list responses, mapped by Gson from snake_case keys; subclasses add the
 * item list and BaseData supplies the status fields.
 */
package com.pelteto.ad.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class BaseListData extends BaseData implements Serializable {
    private static final long serialVersionUID = 8054268257040566517L;

    @SerializedName("total")
    private Integer total;
    @SerializedName("per_page")
    private Integer perPage;
    @SerializedName("current_page")
    private Integer currentPage;
    @SerializedName("last_page")
    private Integer lastPage;
}
