package com.prilavia.bean;

/**
 * A news category from sidebar_category: HomeActivity's category strip and side panel list it,
 * and its category_id is what HomeFragment lists.
 */
public class CategoryBean {

    String category_id;
    String category_name;
    String icons;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }
}
