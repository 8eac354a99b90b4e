package ch.talterio.jfw.model;

/**
 * An entry of a choice box made by the program itself (an empty first entry): its value, key
 * and text.
 */
public class ComboItem extends CodeItem {

    public ComboItem(Object value, int key, String text) {
        super(key, text, null, value);
    }

}
