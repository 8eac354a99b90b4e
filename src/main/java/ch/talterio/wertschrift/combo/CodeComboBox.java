/*
 * Both setMinimumCodeLength and setMaximumCodeLength set the single code length of the base box,
 * so when both are called, the later call decides the length.
 */
package ch.talterio.wertschrift.combo;

/**
 * The choice box under the name of the DA-1 tax-value form; codes are searched by their length.
 */
public class CodeComboBox extends ch.talterio.jfw.components.CodeComboBox {

    private static final long serialVersionUID = 1L;

    public CodeComboBox() {
        super();
    }

    public void setMinimumCodeLength(int length) {
        setCodeLength(length);
    }

    public void setMaximumCodeLength(int length) {
        setCodeLength(length);
    }

}
