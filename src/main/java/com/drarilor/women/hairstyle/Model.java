package com.drarilor.women.hairstyle;

/**
 * A row of the font list.
 */
public class Model {

    /**
     * The text that MyAdapter shows in a font row.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
