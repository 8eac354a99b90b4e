/*
 * Ties a JTextField to one model field through an ElementLink whose callback, showModelValue,
 * redraws the text on every link and every model change. Enter and focus loss both call
 * commitInput, which parses the text by field type, enters it into the element and redraws from
 * the model on a later event. The showing flag stops the field's own setText from being committed
 * back. value holds the last shown or typed object, and without a binding its type picks number or
 * date parsing. Mandatory and rejected input are reported through ValidationState.
 */
package ch.talterio.jfw.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.Document;

import ch.talterio.jastine.elements.DateElement;
import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.NumberElement;
import ch.talterio.jfw.types.date.CalendarDate;
import ch.talterio.jfw.validation.ValidationState;

/**
 * The input field of the forms: shows the value of the tax-model field it is bound to
 * (bind(model, "child(WV0_...)")) and enters what the user types into that field when the user
 * presses Enter or leaves the field; it follows the model when the value changes there. Numbers
 * and dates are read and shown in the field's format. An input the model does not take stays in
 * the field and counts in {@link ValidationState} until it is corrected. Without a binding the
 * field holds a value set with setValue. Behaviours: see {@link Behavior}.
 */
public class TextField extends JTextField implements BoundField {

    private static final long serialVersionUID = 1L;

    /**
     * Fallback pattern for both parsing and showing dates when no DateFormat is set: two-digit day
     * and month and a four-digit year, separated by dots.
     */
    private static final String DATE_PATTERN = "dd.MM.yyyy";

    private int behavior;
    private int defaultBehavior;
    /**
     * Null means the element's own text for bound fields, and the built-in number and date texts
     * otherwise.
     */
    private Format format;
    private Object value;
    /**
     * True while the field sets its own text; commitInput does nothing meanwhile, so a shown value
     * is not entered back into the model.
     */
    private boolean showing;
    private boolean mandatory;
    private final ElementLink link = new ElementLink(new Runnable() {
        public void run() {
            showModelValue();
        }
    });

    public TextField() {
        super();
        listen();
    }

    public TextField(Document document) {
        super(document, null, 0);
        listen();
    }

    /**
     * Enter followed by leaving the field commits twice; the second time it finds the value
     * unchanged and stops.
     */
    private void listen() {
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                commitInput();
            }
        });
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                commitInput();
            }
        });
    }

    // ==============================================================
    // === Binding
    // ==============================================================
    /** The link of the field to its tax-model field (see {@link BoundField}). */
    public ElementLink getLink() {
        return link;
    }

    /** Shows the value of the bound field. */
    protected void showModelValue() {
        Element element = link.getElement();
        if (element != null) {
            // Showing the model value lifts any earlier rejection; the empty check in showValue
            // may mark the field again.
            ValidationState.setInvalid(this, false);
            showValue(element instanceof DateElement || element instanceof NumberElement
                    ? element.currentValue() : element.getObjectValue(), element);
        }
    }

    private void showValue(Object shown, Element element) {
        value = shown;
        showing = true;
        try {
            // A format, when set, takes precedence over the element's own text; unbound calls
            // always go through toText.
            setText(element != null && format == null ? element.getText() : toText(shown));
        } finally {
            showing = false;
        }
        // Only an empty text changes validity here; a filled one leaves the state as it was.
        checkMandatory();
    }

    /**
     * Enters the typed text into the bound field (or keeps it as the field's value). A text the
     * model rejects is replaced by the model's value again.
     */
    public void commitInput() {
        // Read-only fields are never parsed, and nothing is committed while the field is setting
        // its own text.
        if (showing || !isEditable()) {
            return;
        }
        Element element = link.getElement();
        Object input;
        try {
            input = parse(getText(), element);
        } catch (ParseException e) {
            // Unparseable text stays in place, flagged invalid and with no tooltip; the model is
            // not touched.
            reject(null);
            return;
        }
        ValidationState.setInvalid(this, false);
        checkMandatory();
        // Unbound: the parsed object becomes the value directly, so 12.5 typed into a number field
        // is stored as Double 12.5.
        if (element == null) {
            value = input;
            return;
        }
        Object current = element.getObjectValue();
        // Null input matches only a null current value; otherwise sameValue decides, so retyping
        // 1'000 over a stored 1000.0 enters nothing.
        if (input == null ? current == null : current != null && sameValue(input, current)) {
            return;
        }
        // When enter returns false, the model's error text becomes the tooltip and the typed text
        // stays.
        if (!element.enter(input)) {
            reject(element.getErrorText());
            return;
        }
        setToolTipText(null);
        // The model value is shown again on a later event, replacing the typed text with its shown
        // form.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                showModelValue();
            }
        });
    }

    /** The input is kept for the user to correct it, and counts as an error until then. */
    private void reject(String error) {
        // provideErrorFeedback gives the look and feel's error signal, a beep by default.
        UIManager.getLookAndFeel().provideErrorFeedback(this);
        setToolTipText(error);
        ValidationState.setInvalid(this, true);
    }

    private static boolean sameValue(Object input, Object current) {
        if (input instanceof Number && current instanceof Number) {
            // Numbers compare by double value, so Integer 5 and Double 5.0 count as equal.
            return ((Number) input).doubleValue() == ((Number) current).doubleValue();
        }
        if (input instanceof Calendar && current instanceof Calendar) {
            return CalendarDate.of((Calendar) input).isSameDay((Calendar) current);
        }
        return input.equals(current);
    }

    /** The value of a text: a number for number fields, a date for date fields. */
    protected Object parse(String text, Element element) throws ParseException {
        // Blank text means no value, so clearing the field enters null.
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        String trimmed = text.trim();
        // The element type decides first; an unbound field falls back to the type of its current
        // value.
        if (element instanceof DateElement || isDateValue()) {
            DateFormat dateFormat = format instanceof DateFormat ? (DateFormat) format
                    : new SimpleDateFormat(DATE_PATTERN);
            // Non-lenient parsing refuses out-of-range parts, so day 31 in a 30-day month throws
            // instead of rolling into the next month.
            dateFormat.setLenient(false);
            return new CalendarDate(dateFormat.parse(trimmed));
        }
        if (element instanceof NumberElement || isNumberValue()) {
            ParsePosition position = new ParsePosition(0);
            // A NumberFormat counts only when it consumes the whole text; for 12abc it stops after
            // 12, so the fallback below runs and fails.
            Number number = format instanceof NumberFormat ? ((NumberFormat) format).parse(trimmed, position) : null;
            if (number != null && position.getIndex() == trimmed.length()) {
                return Double.valueOf(number.doubleValue());
            }
            try {
                // The fallback drops apostrophe separators and reads a comma as the decimal point:
                // 1'234,5 becomes 1234.5.
                return Double.valueOf(trimmed.replace("'", "").replace(',', '.'));
            } catch (NumberFormatException e) {
                throw new ParseException(trimmed, 0);
            }
        }
        // A custom Format, such as the converter wrapper from setConverter, gets the untrimmed
        // text; date and number formats act only above.
        if (format != null && !(format instanceof DateFormat) && !(format instanceof NumberFormat)) {
            return format.parseObject(text);
        }
        // Plain text fields keep the string as typed, surrounding spaces included.
        return text;
    }

    /** Whether the field holds a date (a date field of the table cells always does). */
    protected boolean isDateValue() {
        return value instanceof Calendar || value instanceof Date;
    }

    /** Whether the field holds a number (a number field of the table cells always does). */
    protected boolean isNumberValue() {
        return value instanceof Number;
    }

    /** The text of a value in the field's format. */
    protected String toText(Object shown) {
        if (shown == null) {
            return "";
        }
        // A Calendar is formatted through its Date, the type DateFormat formats.
        Object formatted = shown instanceof Calendar ? ((Calendar) shown).getTime() : shown;
        if (format != null) {
            try {
                // A format that cannot handle the value's type throws IllegalArgumentException;
                // the value's toString is shown instead.
                return format.format(formatted);
            } catch (IllegalArgumentException e) {
                return shown.toString();
            }
        }
        if (formatted instanceof Date) {
            return new SimpleDateFormat(DATE_PATTERN).format((Date) formatted);
        }
        if (formatted instanceof Double) {
            // Doubles show without trailing zeros or an exponent: 1500.0 as 1500, and 1.0E-4 as
            // 0.0001.
            return BigDecimal.valueOf((Double) formatted).stripTrailingZeros().toPlainString();
        }
        return shown.toString();
    }

    // ==============================================================
    // === Value and format
    // ==============================================================
    /** Shows a value (number, date or text); a bound field shows its model instead. */
    public void setValue(Object newValue) {
        // Lifts an earlier rejection before showing; the empty check in showValue may set it
        // again.
        ValidationState.setInvalid(this, false);
        showValue(newValue, null);
    }

    public Object getValue() {
        return value;
    }

    /** Shows a date. */
    public void setDate(Date date) {
        // A date is wrapped in CalendarDate, the same type parse returns for dates.
        setValue(date == null ? null : new CalendarDate(date));
    }

    public void setFormat(Format format) {
        this.format = format;
        // Redraws right away in the new format: from the model when bound, otherwise from the
        // stored value.
        if (link.getElement() != null) {
            showModelValue();
        } else {
            showValue(value, null);
        }
    }

    /** A date pattern such as "dd.MM.yyyy". */
    public void setFormat(String pattern) {
        // Every pattern string is taken as a date pattern; this overload cannot set a number
        // format.
        setFormat(pattern == null ? null : new SimpleDateFormat(pattern));
    }

    public void setDateFormat(String pattern) {
        setFormat(pattern);
    }

    public void setDateFormat(DateFormat dateFormat) {
        setFormat(dateFormat);
    }

    /** A mandatory field counts as an error in ValidationState while it is empty. */
    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
        checkMandatory();
    }

    /** Mandatory when set so, or when the bound field of the tax model is (getIsMandatory). */
    public boolean isMandatory() {
        // The element's flag is read on each call, so it follows whichever element is linked now.
        return mandatory || link.getElement() != null && link.getElement().getIsMandatory();
    }

    private void checkMandatory() {
        // Filled text never clears the flag here; showModelValue, setValue or a successful commit
        // clears it.
        if (getText().trim().length() == 0) {
            ValidationState.setInvalid(this, isMandatory());
        }
    }

    /** Enters the typed text into the bound field. */
    public void commitValue() {
        commitInput();
    }

    /** Shows a text that is no value of the model. */
    public void setDisplayText(String text) {
        // Guarded by showing, so the text is not committed now; value stays as it was.
        showing = true;
        try {
            setText(text);
        } finally {
            showing = false;
        }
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
        // Applied at once and remembered for resetBehavior; the default is 0 until set.
        setBehavior(behavior);
    }

    public void resetBehavior() {
        setBehavior(defaultBehavior);
    }

    // ==============================================================
    // === The data source and converter of the 002 panels
    // ==============================================================
    /** The field follows the position of the data source: the bound field is found again. */
    public void setDataSource(ch.talterio.jastine.data.DataSource source) {
        // The source argument is not stored; the call only runs refreshBinding.
        refreshBinding();
    }

    /** The field shows the converter's view of the value and enters its model value. */
    public void setConverter(final ch.talterio.jfw.convert.ValueConverter converter) {
        // Wraps the converter as a Format: formatting appends toView, and parsing hands the text
        // to toModel. Being neither a DateFormat nor a NumberFormat, it parses only fields that
        // are neither dates nor numbers.
        setFormat(new Format() {
            private static final long serialVersionUID = 1L;

            public StringBuffer format(Object value, StringBuffer text, java.text.FieldPosition position) {
                return text.append(converter.toView(value));
            }

            public Object parseObject(String text, java.text.ParsePosition position) {
                // Marking the whole text consumed keeps Format.parseObject(String) from throwing
                // ParseException on any nonempty text.
                position.setIndex(text.length());
                return converter.toModel(text);
            }
        });
    }

    // === The name of the 003 tax-value controller
    public void setRequired(boolean required) {
        setMandatory(required);
    }

    // === 010 edit page: the binding of the quantity fields
    public void setBinder(ModelBinding binding) {
        setBinding(binding);
    }

}
