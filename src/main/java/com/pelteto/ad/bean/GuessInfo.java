/*
 * Holds an id, a resource id and a name that the constructor looks up once in NameTable.names by
 * id; all three are read-only after construction.
 */
package com.pelteto.ad.bean;

import guess.NameTable;

public class GuessInfo {
    private Integer id;
    private String name;
    private int resId;

    public GuessInfo(Integer id, int resId) {
        this.id = id;
        this.resId = resId;
        this.name = NameTable.names.get(id);
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
