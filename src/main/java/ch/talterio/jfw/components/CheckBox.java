/*
 * A JCheckBox that shows and writes a tax-model field through its ElementLink. The link runs
 * showModelValue, which reads the field, passes it through the converter and ticks the box with
 * setValue. A user's click fires the action listener, and updateState writes the converted mark
 * back. The showing flag keeps the two paths apart, so that showing a value never writes it back.
 */
package ch.talterio.jfw.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jfw.convert.ValueConverter;

/**
 * The check box of the forms: its text is a text key; bound to a yes/no field of the tax model
 * it is ticked when the field is not 0 and enters 1 or 0 when the user ticks it (a converter
 * may store "no value" instead of 0). Behaviours: see {@link Behavior}.
 */
public class CheckBox extends JCheckBox implements BoundField {

    private static final long serialVersionUID = 1L;

    private int behavior;
    private int defaultBehavior;
    private ValueConverter converter;
    private ValueConverter nullConverter;
    /**
     * It is reset in a finally block, so an exception while ticking cannot leave the box refusing
     * to write.
     */
    private boolean showing;
    /**
     * The link gets showModelValue as its callback; nothing else in this class calls it.
     */
    private final ElementLink link = new ElementLink(new Runnable() {
        public void run() {
            showModelValue();
        }
    });

    public CheckBox() {
        super();
        // Every constructor must add this action listener, or clicks would never reach the field.
        listen();
    }

    public CheckBox(String keyOrText) {
        super(TextKeys.text(keyOrText));
        listen();
    }

    private void listen() {
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateState();
            }
        });
    }

    @Override
    public void setText(String keyOrText) {
        super.setText(TextKeys.text(keyOrText));
    }

    /** The link of the field to its tax-model field (see {@link BoundField}). */
    public ElementLink getLink() {
        return link;
    }

    public void setConverter(ValueConverter converter) {
        this.converter = converter;
    }

    public void setCheckBoxConverter(ValueConverter converter) {
        setConverter(converter);
    }

    public void setNullConverter(ValueConverter nullConverter) {
        this.nullConverter = nullConverter;
    }

    public void setBooleanNullConverter(ValueConverter nullConverter) {
        setNullConverter(nullConverter);
    }

    /** Ticks the box when the value is true or a number other than 0. */
    public void setValue(Object value) {
        showing = true;
        try {
            // Only Boolean.TRUE or a non-zero number ticks the box: Double 2.0 ticks it, while
            // Integer 0, null, false and the string "1" leave it clear.
            setSelected(Boolean.TRUE.equals(value)
                    || value instanceof Number && ((Number) value).doubleValue() != 0);
        } finally {
            showing = false;
        }
    }

    protected void showModelValue() {
        Element element = link.getElement();
        if (element != null) {
            Object value = element.getObjectValue();
            // Without a converter the raw value goes to setValue, so a stored 1.0 ticks the box
            // and 0.0 clears it.
            setValue(converter != null ? converter.toView(value) : value);
        }
    }

    /** Enters the mark into the bound field. */
    public void updateState() {
        Element element = link.getElement();
        if (showing || element == null) {
            return;
        }
        // Without a converter the mark is stored as Double 1.0 or 0.0; with one, the converter
        // gets Boolean true or false and decides the stored value.
        Object value = converter != null ? converter.toModel(Boolean.valueOf(isSelected()))
                : Double.valueOf(isSelected() ? 1 : 0);
        // The null converter runs after the other converter, so it sees the value that is already
        // converted.
        if (nullConverter != null) {
            value = nullConverter.toModel(value);
        }
        Object current = element.getObjectValue();
        // The comparison is null-aware, so an unchanged mark enters nothing.
        if (value == null ? current != null : !value.equals(current)) {
            element.enter(value);
        }
    }

    public void commitValue() {
        updateState();
    }

    public void setBehavior(int behavior) {
        this.behavior = behavior;
        // Unlike ActionButton, a check box takes clicks only in EDIT, since Behavior.apply
        // disables non-JButton buttons in every other behaviour.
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

    // === 002 income base panel: a subclass hears the changes of its own mark and marks the
    // === position as changed
    {
        // The instance initializer runs before each constructor body, so this forwarding listener
        // is in place before listen adds the action listener.
        addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent e) {
                CheckBox.this.itemStateChanged(e);
            }
        });
    }

    /** The box was ticked or cleared; a subclass overrides it. */
    public void itemStateChanged(java.awt.event.ItemEvent e) {
    }

    /** Marks the position as changed (or not). */
    public void setDirty(boolean dirty) {
        // This sets the modified state of the shared application context, not of this box.
        ch.talterio.core.AppContext.getInstance().setModified(dirty);
    }

}
