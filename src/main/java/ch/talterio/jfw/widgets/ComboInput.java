/*
 * LookupComboBox subclass whose three methods only rename inherited ones and pass their int
 * argument straight through: the id becomes the selected code, and the two modes become
 * alignments.
 */
package ch.talterio.jfw.widgets;

import ch.talterio.jfw.controls.LookupComboBox;

/**
 * The choice box of the table cells (LookupComboBox) under the name of the 002 cell renderer: the
 * label and editor modes are the renderer and editor alignments, the id is the code.
 */
public class ComboInput extends LookupComboBox {

    private static final long serialVersionUID = 1L;

    public void setSelectedId(int id) {
        setSelectedCode(id);
    }

    public void setLabelMode(int mode) {
        setRendererAlignment(mode);
    }

    public void setEditorMode(int mode) {
        setEditorAlignment(mode);
    }

}
