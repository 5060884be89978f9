/*
 * Plain holder of one per-user setting: a field name, which SettingDao uses as the primary key,
 * and its value, both nullable Strings.
 */
package org.greendao.user;

/**
 * A setting of the logged-in user: value by field name.
 */
public class Setting {

    private String field;
    private String value;

    public Setting() {
    }

    public Setting(String field, String value) {
        this.field = field;
        this.value = value;
    }

    public String getField() {
        return this.field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
