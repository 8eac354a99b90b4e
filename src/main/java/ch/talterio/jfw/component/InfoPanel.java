/*
 * ContentPanel under the name InfoPanel; it adds only a serial version and inherits all its
 * behaviour.
 */
package ch.talterio.jfw.component;

import ch.talterio.jfw.components.ContentPanel;

/**
 * The remarks field of the dialog's "Weiteres" tab (ContentPanel) under the name of the 002 dialog
 * frame.
 */
public class InfoPanel extends ContentPanel {

    private static final long serialVersionUID = 1L;

}
