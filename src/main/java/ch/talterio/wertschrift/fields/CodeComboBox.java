/*
 * The display length is the code length of the base box; the value is passed unchanged to
 * setCodeLength.
 */
package ch.talterio.wertschrift.fields;

/**
 * The choice box under the name of the tax-value form.
 */
public class CodeComboBox extends ch.talterio.jfw.components.CodeComboBox {

    private static final long serialVersionUID = 1L;

    public CodeComboBox() {
        super();
    }

    public void setDisplayLength(int length) {
        setCodeLength(length);
    }

}
