/*
 * Pairs a display name with an id, both fixed at construction, plus a checked flag that starts
 * false and is the only field that can change.
 */
package com.prilavia.bean;

public class NameIdBean {
    private String name;
    private String id;
    private boolean checked;

    public NameIdBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
