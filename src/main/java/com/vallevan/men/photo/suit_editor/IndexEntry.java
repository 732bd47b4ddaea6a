package com.vallevan.men.photo.suit_editor;

/**
 * One row of the suit strip: the drawable shown as thumbnail and overlay, and its label.
 */
public class IndexEntry {
    /**
     * The fields are final, so an entry never changes once built.
     */
    public final int index;
    public final String label;

    public IndexEntry(int index, String label) {
        this.index = index;
        this.label = label;
    }
}
