package ch.talterio.wvtaxmodel.fields.securities;

import ch.talterio.jastine.elements.BooleanElement;
import ch.talterio.jastine.elements.DateElement;
import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.NumberElement;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.StringElement;
import ch.talterio.jastine.elements.TableDefinition;

/**
 * The changes of a position in the tax period (WM0_TblVeraenderungen): one row per purchase or
 * sale with its date, quantity, reason (WM0_NArt: 1 purchase, 2 sale, by the code tables
 * WertschriftVeraenderungGrund*), the Bund A/B amounts, and WM0_BAusPerueb, 1 for a row taken over
 * from the prior year, 0 for a row entered in the period.
 */
public class TblVeraenderungen extends TableDefinition {

    public TblVeraenderungen() {
        super("WM0_TblVeraenderungen");
        setTableName("WM0_VERAENDERUNGEN");
    }

    @Override
    public Row createRow(String key) {
        Row row = super.createRow(key);
        Element[] columns = {
            column(new DateElement(), "WM0_DtVeraenderung"), column(new NumberElement(), "WM0_NMenge"),
            column(new NumberElement(), "WM0_NArt"), column(new StringElement(), "WM0_CGrund"),
            column(new NumberElement(), "WM0_NBundErtragVstTyp"), column(new NumberElement(), "WM0_NBundMitVst"),
            column(new NumberElement(), "WM0_NBundOhneVst"), column(new NumberElement(), "WM0_NErtragTyp"),
            column(new BooleanElement(), "WM0_BAusPerueb"),
        };
        for (Element column : columns) {
            column.attachTo(row);
        }
        row.getChildElement("WM0_BAusPerueb").setValue(Double.valueOf(0));
        return row;
    }

    private static Element column(Element element, String key) {
        element.setKey(key);
        element.setFlags(Element.FLAG_STORED | Element.FLAG_INPUT);
        return element;
    }

}
