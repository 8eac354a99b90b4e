package ch.talterio.F.C;

import ch.talterio.jfw.components.CodeComboBox;

/**
 * The choice box of a code table (CodeComboBox) under the obfuscated names of 009: ü sets what
 * an entry shows, þ by what the typed keys search.
 */
public class C extends CodeComboBox {

    private static final long serialVersionUID = 1L;

    /** setDisplayMode */
    public void ü(int mode) {
        setDisplayMode(mode);
    }

    /** setSearchMode */
    public void þ(int mode) {
        setSearchMode(mode);
    }

    /** bind */
    public void A(ch.talterio.jastine.elements.Element model, String path) {
        bind(model, path);
    }

    /** setHelpHandler */
    public void A(ch.talterio.jastine.E.H handler) {
        setHelpHandler(handler);
    }

    /** setListModel */
    public void A(javax.swing.ComboBoxModel<Object> model) {
        setListModel(model);
    }

    /** setNullConverter */
    public void A(ch.talterio.jfw.convert.ValueConverter nullConverter) {
        setNullConverter(nullConverter);
    }

    /** setConverter */
    public void C(ch.talterio.jfw.convert.ValueConverter converter) {
        setConverter(converter);
    }

}
