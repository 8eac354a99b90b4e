/*
 * getChild is the single lookup, and it searches only the direct children of the node; getString
 * and getDouble both build on it.
 */
package ch.talterio.jastine.transfer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads the values of a source row: the text of its child element of the given tag whose
 * attribute "name" is the key (&lt;DataElement name="WV0_NMenge"&gt;100&lt;/DataElement&gt;).
 */
public class NodeValues {

    /** The text of the value; null when the node has none. */
    public static String getString(Node node, String tag, String key) {
        Element element = getChild(node, tag, key);
        // Trimming drops the line breaks and indents of formatted XML, so an element holding only
        // spaces reads as empty text, not null.
        return element == null ? null : element.getTextContent().trim();
    }

    /** The value as a number; 0 when the node has none, or it is empty or no number. */
    public static double getDouble(Node node, String tag, String key) {
        String text = getString(node, tag, key);
        try {
            // For example, " 12.5 " gives 12.5, while an empty element, "abc" or a missing element
            // gives 0, so these cannot be told from a real 0.
            return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The child element of the tag with that name; null when there is none. */
    static Element getChild(Node node, String tag, String name) {
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            // The first match in document order wins.
            if (child instanceof Element && tag.equals(child.getNodeName())
                    && name.equals(((Element) child).getAttribute("name"))) {
                return (Element) child;
            }
        }
        return null;
    }

}
