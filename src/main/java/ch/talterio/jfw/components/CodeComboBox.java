/*
 * A JComboBox that lists code entries and keeps one tax-model field in step with its selection.
 * showModelValue goes from field to box: it converts the stored value, finds the entry with that
 * key through entryOf and selects it under the showing flag. commitSelection goes from box to
 * field on each action event, converting the selected entry back and entering it only when it
 * differs. textOf gives the shown and searched texts, and commitSelection writes only in EDIT.
 */
package ch.talterio.jfw.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jfw.Destructible;
import ch.talterio.jfw.V.B;
import ch.talterio.jfw.code.CodeEntry;
import ch.talterio.jfw.convert.ValueConverter;
import ch.talterio.jfw.render.CodeRenderer;

/**
 * The choice box of the forms: its entries come from a code table, a lookup list or a
 * Kursliste list; bound to a tax-model field (bind(model, "child(WV0_NStaat)")) it selects the
 * entry whose key is the field's value and enters the key of the entry the user chooses. A
 * converter may change the stored value (see jfw.convert). Entries are shown as the display mode
 * says: 1 the code, 2 the text, 3 code and text. Typing selects the first entry whose code or
 * text (search mode 1, 2, 3 as the display mode) starts with the typed letters. Behaviours: see
 * {@link Behavior}.
 */
public class CodeComboBox extends JComboBox<Object> implements Destructible, BoundField {

    private static final long serialVersionUID = 1L;

    public static final int DISPLAY_CODE = 1;
    public static final int DISPLAY_TEXT = 2;
    public static final int DISPLAY_BOTH = 3;

    /**
     * Both start at 0, EDIT, so a box whose behaviour is never set writes the user's choice into
     * the field.
     */
    private int behavior;
    private int defaultBehavior;
    private int displayMode = DISPLAY_TEXT;
    /**
     * The key search reads this as bits: 1 searches the code, 2 the text, 3 both.
     */
    private int searchMode = DISPLAY_TEXT;
    /**
     * 0 means codes are shown in full.
     */
    private int codeLength;
    private int rendererAlignment = SwingConstants.LEADING;
    private ValueConverter converter;
    private ValueConverter nullConverter;
    /**
     * True while the box itself changes the selection, because setSelectedItem fires action events
     * that would otherwise run commitSelection.
     */
    private boolean showing;
    private final ElementLink link = new ElementLink(new Runnable() {
        public void run() {
            showModelValue();
        }
    });

    public CodeComboBox() {
        super(new DefaultComboBoxModel<Object>());
        setRenderer(new CodeRenderer(this));
        setKeySelectionManager(new KeySelectionManager() {
            private String typed = "";
            private long last;

            public int selectionForKey(char key, ComboBoxModel<?> model) {
                long now = System.currentTimeMillis();
                // Keys typed within 1000 ms of each other build one lower-case prefix, and a
                // longer pause starts it over: 's' then 'w' quickly searches "sw", while a 'w' two
                // seconds later searches "w".
                typed = (now - last > 1000 ? "" : typed) + Character.toLowerCase(key);
                last = now;
                // The scan always starts at the first entry, so the first match wins; -1 leaves
                // the selection as it is.
                for (int i = 0; i < model.getSize(); i++) {
                    Object entry = model.getElementAt(i);
                    if ((searchMode & DISPLAY_CODE) != 0 && startsWith(textOf(entry, DISPLAY_CODE))
                            || (searchMode & DISPLAY_TEXT) != 0 && startsWith(textOf(entry, DISPLAY_TEXT))) {
                        return i;
                    }
                }
                return -1;
            }

            private boolean startsWith(String text) {
                // The match ignores case, and a null code or text never matches.
                return text != null && text.toLowerCase().startsWith(typed);
            }
        });
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // User choices and selections made in code both arrive here; only the showing flag
                // tells them apart.
                commitSelection();
            }
        });
    }

    // ==============================================================
    // === Entries
    // ==============================================================
    public void setListModel(ComboBoxModel<Object> model) {
        setModel(model);
    }

    public void setChoices(ComboBoxModel<Object> model) {
        setModel(model);
    }

    public void setComboModel(ComboBoxModel<Object> model) {
        setModel(model);
    }

    public void setLookupModel(ComboBoxModel<Object> model) {
        setModel(model);
    }

    @Override
    public void setModel(ComboBoxModel<Object> model) {
        // The flag is held while the model is swapped, so no event the swap raises can commit a
        // selection.
        showing = true;
        try {
            super.setModel(model);
        } finally {
            showing = false;
        }
        // After the swap the field's value is looked up among the new entries; without a binding,
        // the new model's own selection stays.
        showModelValue();
    }

    public void setValueRenderer(ListCellRenderer<Object> renderer) {
        setRenderer(renderer);
    }

    /** Selects the entry of the code; none when the list has no such entry. */
    public void setSelectedCode(int code) {
        // The int is boxed as a Double and looked up through entryOf like any key. This selection
        // is not made under the showing flag, so with a binding in EDIT its action event enters it
        // into the field.
        setSelectedItem(entryOf(Double.valueOf(code)));
    }

    /** Selects the entry of the value (an entry, or the number of its key). */
    public void setSelectedValue(Object value) {
        // Numbers and null are looked up as keys, and any other value, such as an entry, is handed
        // to setSelectedItem as it is.
        setSelectedItem(value == null || value instanceof Number ? entryOf(value) : value);
    }

    /** The code of the selected entry, -1 without one. */
    public int getSelectedCode() {
        Double key = ValueConverter.keyOf(getSelectedItem());
        // The result is -1 when keyOf gives no key, and a fractional key is truncated by intValue,
        // so 12.7 gives 12.
        return key == null ? -1 : key.intValue();
    }

    private Object entryOf(Object key) {
        Double wanted = ValueConverter.keyOf(key);
        if (wanted == null) {
            return null;
        }
        ComboBoxModel<Object> model = getModel();
        for (int i = 0; i < model.getSize(); i++) {
            Double entryKey = ValueConverter.keyOf(model.getElementAt(i));
            // Keys are compared as double values and the first equal one wins, so with duplicate
            // keys the earlier entry is always chosen.
            if (entryKey != null && entryKey.doubleValue() == wanted.doubleValue()) {
                return model.getElementAt(i);
            }
        }
        return null;
    }

    // ==============================================================
    // === Display
    // ==============================================================
    /** The text of an entry in a display mode. */
    public static String textOf(Object entry, int mode) {
        if (entry == null) {
            return "";
        }
        String code;
        String text;
        // A B gives its code and its toString name, a CodeEntry (a W.B too) gives its short text
        // and text, and any other object gives its toString in every mode.
        if (entry instanceof B) {
            code = ((B) entry).B();
            text = entry.toString();
        } else if (entry instanceof CodeEntry) {
            code = ((CodeEntry) entry).getShortText();
            text = ((CodeEntry) entry).getText();
        } else {
            return entry.toString();
        }
        // For code "CH" and text "Schweiz", mode 1 gives "CH", 2 gives "Schweiz" and 3 gives "CH
        // Schweiz"; mode 3 drops the code when it is null or equals the text, and an unknown mode
        // gives the text.
        switch (mode) {
            case DISPLAY_CODE:
                return code != null ? code : text;
            case DISPLAY_BOTH:
                return code == null || code.equals(text) ? text : code + " " + text;
            default:
                return text;
        }
    }

    /** The text of an entry as this box shows it. */
    public String displayText(Object entry) {
        String text = textOf(entry, displayMode);
        // Only code mode is cut: with code length 3, the code "USDX" shows as "USD".
        if (codeLength > 0 && displayMode == DISPLAY_CODE && text.length() > codeLength) {
            return text.substring(0, codeLength);
        }
        return text;
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
        // The repaint makes the entries already drawn take the new mode at once.
        repaint();
    }

    public void setSearchMode(int mode) {
        searchMode = mode;
    }

    /** The length of the codes the entries are shown and searched by. */
    public void setCodeLength(int length) {
        codeLength = length;
    }

    public void setEditorAlignment(int alignment) {
        // The alignment reaches only a JTextField editor, and only the editor set now, since it is
        // not stored.
        if (getEditor().getEditorComponent() instanceof JTextField) {
            ((JTextField) getEditor().getEditorComponent()).setHorizontalAlignment(toSwing(alignment));
        }
    }

    /** The alignment of the entries: 2 left, 3 right (numbers), or a SwingConstants value. */
    public void setRendererAlignment(int alignment) {
        rendererAlignment = toSwing(alignment);
    }

    public int getRendererAlignment() {
        return rendererAlignment;
    }

    /**
     * 2 becomes SwingConstants.LEFT, which is itself 2, and 3 becomes SwingConstants.RIGHT, which
     * is 4; other values such as LEADING (10) pass through unchanged.
     */
    private static int toSwing(int alignment) {
        switch (alignment) {
            case 2:
                return SwingConstants.LEFT;
            case 3:
                return SwingConstants.RIGHT;
            default:
                return alignment;
        }
    }

    // ==============================================================
    // === Binding
    // ==============================================================
    /** The link of the field to its tax-model field (see {@link BoundField}). */
    public ElementLink getLink() {
        return link;
    }

    /** Converts the chosen entry to the stored value; without one the key's number is stored. */
    public void setConverter(ValueConverter converter) {
        this.converter = converter;
    }

    /** Converts empty choices to no value before they are stored. */
    public void setNullConverter(ValueConverter nullConverter) {
        this.nullConverter = nullConverter;
    }

    /** Selects the entry of the bound field's value. */
    protected void showModelValue() {
        // the constructor of JComboBox sets the first model before this box has its link
        Element element = link == null ? null : link.getElement();
        if (element == null) {
            return;
        }
        Object value = element.getObjectValue();
        // A converter may return the entry itself, which is selected directly; a null or numeric
        // result, or no converter at all, is looked up as a key, and no match clears the
        // selection.
        Object entry = converter != null ? converter.toView(value) : null;
        if (entry == null || entry instanceof Number) {
            entry = entryOf(entry != null ? entry : value);
        }
        showing = true;
        try {
            // Under the flag, this selection's action event skips commitSelection, but other
            // action listeners still hear it.
            setSelectedItem(entry);
        } finally {
            showing = false;
        }
    }

    /** Enters the chosen entry into the bound field. */
    public void commitSelection() {
        Element element = link.getElement();
        // Only EDIT writes, so a box in any other behaviour never changes the field, even when its
        // selection is set from code.
        if (showing || element == null || behavior != Behavior.EDIT) {
            return;
        }
        // Without a converter, the key that keyOf gives for the selected entry is stored.
        Object value = converter != null ? converter.toModel(getSelectedItem())
                : ValueConverter.keyOf(getSelectedItem());
        // The null converter runs after the converter, on the value that is already converted.
        if (nullConverter != null) {
            value = nullConverter.toModel(value);
        }
        Object current = element.getObjectValue();
        // The value counts as unchanged when it equals the stored value itself or keyOf of it; two
        // nulls are unchanged as well.
        if (value == null ? current == null : value.equals(ValueConverter.keyOf(current))
                || value.equals(current)) {
            return;
        }
        element.enter(value);
    }

    // ==============================================================
    // === Behaviour
    // ==============================================================
    public void setBehavior(int behavior) {
        this.behavior = behavior;
        Behavior.apply(this, behavior);
    }

    public int getBehavior() {
        return behavior;
    }

    public void setDefaultBehavior(int behavior) {
        defaultBehavior = behavior;
        setBehavior(behavior);
    }

    public void resetBehavior() {
        setBehavior(defaultBehavior);
    }

    /** Lets go of the bound field. */
    public void destruct() {
        link.link(null);
    }

    // ==============================================================
    // === The data source of the 002 panels
    // ==============================================================
    /** The box follows the position of the data source: the bound field is found again. */
    public void setDataSource(ch.talterio.jastine.data.DataSource source) {
        refreshBinding();
    }

    // === The names of the 003 tax-value controller
    public void setDecorator(ch.talterio.jfw.input.ComboDecorator decorator) {
        // The decorator becomes the cell renderer and replaces the renderer set in the
        // constructor.
        setValueRenderer(decorator);
    }

    /** Takes the chosen entry into the bound field. */
    public void setRenderer(ch.talterio.jastine.ui.CodeRenderer listener) {
        // Despite the name, the argument is added as an action listener and the cell renderer
        // stays as it is. This overload is chosen by the static type
        // ch.talterio.jastine.ui.CodeRenderer, and the listener hears every action event,
        // including those that the showing flag keeps from commitSelection.
        addActionListener(listener);
    }

}
