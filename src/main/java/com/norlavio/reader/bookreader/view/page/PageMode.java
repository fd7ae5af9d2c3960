package com.norlavio.reader.bookreader.view.page;

/**
 * How pages turn; {@link #mode} is the name reported in statistics.
 */
public enum PageMode {
    SIMULATION("simulation"), COVER("cover"), SLIDE("slide"), NONE("none"), SCROLL("scroll");

    public final String mode;

    PageMode(String mode) {
        this.mode = mode;
    }
}
