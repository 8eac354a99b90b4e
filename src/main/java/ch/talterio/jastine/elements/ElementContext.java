/*
 * Carries the record composite that new CompositeElements register themselves in; the record may
 * be null.
 */
package ch.talterio.jastine.elements;

/**
 * What a composite of elements is built in: the record (the securities table) it belongs to.
 */
public class ElementContext {

    private final CompositeElement record;

    public ElementContext(CompositeElement record) {
        this.record = record;
    }

    public CompositeElement getRecord() {
        return record;
    }

}
