/*
 * Keeps one flag that callers set and read; nothing in the panel sets it on its own, and it starts
 * false.
 */
package ch.talterio.jfw.ui;

/**
 * A panel of a form whose inputs can be changed: it knows whether they were (dirty).
 */
public class EditablePanel extends BasePanel {

    private static final long serialVersionUID = 1L;

    private boolean dirty;

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return dirty;
    }

}
