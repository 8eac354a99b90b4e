/*
 * Keeps child elements in a LinkedHashMap, so getChildren returns them in insertion order. A key
 * is resolved among the direct children first, then inside nested composites other than tables,
 * and only then through the parent chain. addChild takes a child out of its previous composite, so
 * an element sits in one composite at a time.
 */
package ch.talterio.jastine.elements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An element made of elements, each under its key.
 */
public class CompositeElement extends Element {

    private final Map<String, Element> children = new LinkedHashMap<String, Element>();

    public CompositeElement() {
    }

    /** A composite of the context's record: its elements are found from the record's fields. */
    public CompositeElement(ElementContext context, String name) {
        // With a context, the new composite registers itself under its name in the context's
        // record. Without a record it stays detached.
        setKey(name);
        if (context != null && context.getRecord() != null) {
            context.getRecord().addChild(this);
        }
    }

    void addChild(Element child) {
        // The old composite's entry is removed under the child's current key. A second child with
        // the same key replaces the first in this map.
        if (child.getParentElement() instanceof CompositeElement) {
            ((CompositeElement) child.getParentElement()).children.remove(child.getKey());
        }
        children.put(child.getKey(), child);
        child.setParent(this);
    }

    public List<Element> getChildren() {
        return new ArrayList<Element>(children.values());
    }

    @Override
    public Element getChildElement(String key) {
        Element child = children.get(key);
        if (child == null) {
            for (Element element : children.values()) {
                // Tables are skipped, so a key never reaches row columns through a table. The
                // first nested composite that has the key wins.
                if (element instanceof CompositeElement && !(element instanceof TableElement)) {
                    child = element.getChildElement(key);
                    if (child != null) {
                        break;
                    }
                }
            }
        }
        return child;
    }

    /** A composite finds the key among its own elements first. */
    @Override
    public Element getElement(String key) {
        Element child = getChildElement(key);
        return child != null ? child : super.getElement(key);
    }

    @Override
    protected Element findElement(String key) {
        Element child = getChildElement(key);
        return child != null ? child : super.findElement(key);
    }

    /** Registers the listeners of every element and takes their first calculation. */
    @Override
    public void activate() {
        for (Element child : getChildren()) {
            child.activate();
        }
    }

    @Override
    public Object currentValue() {
        // A composite holds no value of its own.
        return null;
    }

}
