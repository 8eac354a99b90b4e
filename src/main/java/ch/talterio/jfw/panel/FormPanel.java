/*
 * Page panel with no state or behaviour beyond jfw.swing.ContentPanel, whose default constructor
 * it uses.
 */
package ch.talterio.jfw.panel;

/**
 * The panel of a page (jfw.swing.ContentPanel) under the name of the 003 form controller.
 */
public class FormPanel extends ch.talterio.jfw.swing.ContentPanel {

    private static final long serialVersionUID = 1L;

}
