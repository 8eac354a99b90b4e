/*
 * A node whose modified flag can be set; setChanged is another name for setModified.
 */
package ch.talterio.jastine.model;

/**
 * A number node of the tax model (ch.talterio.jastine.elements.Element): setChanged marks it as
 * changed (modified) or not.
 */
public interface NumberNode {

    void setModified(boolean modified);

    default void setChanged(boolean changed) {
        setModified(changed);
    }

}
