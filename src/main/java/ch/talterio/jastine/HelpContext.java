/*
 * Holds a help page name fixed at construction and a growing list of anchors, kept in the order
 * add received them, duplicates included.
 */
package ch.talterio.jastine;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic of the help: its page and the anchors on it.
 */
public class HelpContext {

    private final String page;

    private final List<String> anchors = new ArrayList<String>();

    public HelpContext(String page) {
        this.page = page;
    }

    public void add(String anchor) {
        anchors.add(anchor);
    }

    public String getPage() {
        return page;
    }

    /**
     * The live list is returned, so changes a caller makes to it show here.
     */
    public List<String> getAnchors() {
        return anchors;
    }

}
