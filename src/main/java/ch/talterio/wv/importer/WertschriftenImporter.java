/*
 * Imports Wertschriften rows from an XML source tree into the application in two passes that share
 * one WertschriftenRowFilter. importRows copies the form's current table using the column mapping
 * from createColumnSpecs, then sorts each title's change sub-table by date. moveLegacyRows imports
 * the prior table the same way and then moves its rows whose WV0_NWertschriftArt is 2 into the
 * current table. When the global eWertschriften setting is on, each pass switches the session flag
 * off for its duration and back on at its end.
 */
package ch.talterio.wv.importer;

import ch.talterio.wv.AppContext;
import ch.talterio.wv.defaults.WertschriftenDefaults;
import ch.talterio.tables.TableTools;
import ch.talterio.jastine.transfer.ConstantColumn;
import ch.talterio.jastine.transfer.ColumnSpec;
import ch.talterio.jastine.transfer.NodeValues;
import ch.talterio.jastine.model.DataField;
import ch.talterio.jastine.transfer.DataTable;
import ch.talterio.jastine.model.Application;
import ch.talterio.jastine.model.DataRow;
import ch.talterio.jfw.JfwSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import org.w3c.dom.Node;

/**
 * Implements the import of Wertschriften-Data
 * 
 * 
 */
public abstract class WertschriftenImporter extends ch.talterio.jastine.transfer.DataImporter
{

    public void importData(Node sourcesRoot, Application application)
    {
        // One filter instance serves both passes, so its accepts and adjustRow rules apply equally
        // to current and prior rows.
        WertschriftenRowFilter rowFilter = new WertschriftenRowFilter();

        // import active wv-data first
        importRows(sourcesRoot, application, rowFilter);

        // Runs after importRows, because it appends to the current table that importRows has
        // already filled.
        moveLegacyRows(sourcesRoot, application, rowFilter);
    }

    protected void importRows(Node sourcesRoot,
            Application application, ch.talterio.jastine.transfer.RowFilter rowFilter)
    {

        // The session flag is turned off only when the global setting is on; if the global setting
        // is off, the session flag is not touched at all.
        if (JfwSettings.getInstance().getBoolean(
                WertschriftenDefaults.EWERTSCHRIFTEN_ENABLED_KEY))
        {
            // eWertschriften während des Imports für die Session deaktivieren
            WertschriftenDefaults.getInstance().setBoolean(
                    WertschriftenDefaults.EWERTSCHRIFTEN_ENABLED_SESSION_KEY,
                    false);
        }

        // Builds a new mapping list on each call, and the nested change-table map inside it
        // carries the change-row filter.
        ArrayList style = createColumnSpecs();

        String dstTblName = AppContext.getInstance().getFormSettings().getTableName();
        ColumnSpec dstTbl = new ColumnSpec(dstTblName);
        // Rows pass through rowFilter.accepts and adjustRow while they are copied into the table
        // named by the form settings.
        importTable(sourcesRoot, application, dstTbl, style, rowFilter);

        // Only the current table is sorted here; rows that moveLegacyRows copies in later are not
        // re-sorted by this method.
        this.normalizeChanges((DataTable) application.getElement(dstTblName));

        // Restores the session flag only if the same global check is still true, mirroring the
        // switch-off above.
        if (JfwSettings.getInstance().getBoolean(
                WertschriftenDefaults.EWERTSCHRIFTEN_ENABLED_KEY))
        {
            WertschriftenDefaults.getInstance().setBoolean(
                    WertschriftenDefaults.EWERTSCHRIFTEN_ENABLED_SESSION_KEY,
                    true);
        }
    }

    protected void moveLegacyRows(Node sourcesRoot,
            Application application, ch.talterio.jastine.transfer.RowFilter rowFilter)
    {

        // Same off/on bracket as importRows, so the flag stays off while the prior table is
        // imported and rows are moved.
        if (JfwSettings.getInstance().getBoolean(
                WertschriftenDefaults.EWERTSCHRIFTEN_ENABLED_KEY))
        {
            WertschriftenDefaults.getInstance().setBoolean(
                    WertschriftenDefaults.EWERTSCHRIFTEN_ENABLED_SESSION_KEY,
                    false);
        }
        
        ArrayList style = createColumnSpecs();

        String srcTblName = AppContext.getInstance().getFormSettings().getPriorTableName();
        ColumnSpec srcTbl = new ColumnSpec(srcTblName);
        // The prior table is imported into the application under its own name, alongside the
        // current table.
        importTable(sourcesRoot, application, srcTbl, style, rowFilter);

        // Überführe Einträge in richtige (dst-Tabelle)
        String dstTblName = AppContext.getInstance().getFormSettings().getTableName();

        ColumnSpec dsttbl = new ColumnSpec(dstTblName);

        // Both tables are looked up by name after the import. The current table was filled by
        // importRows, and the prior table by the importTable call just above.
        DataTable dtbl = (DataTable) application.getElement(dsttbl.getName());
        DataTable stbl = (DataTable) application.getElement(new ColumnSpec(srcTblName).getName());

        // Ermittle Bezugsindex für neue Zeile
        int iROff = 0;
        // Leaves iROff at the index of the last non-empty row. For example, with rows 1 and 3
        // filled out of five, iROff becomes 3; with no filled rows it stays 0.
        for (int i = 0; i < dtbl.getRowCount(); i++)
        {
            DataRow r = dtbl.getRowAt(i);
            if (!r.isEmpty())
            {
                iROff = i;
            }
        }

        // überführe Titel mit Wertschriftart 2 aus der src-Tabelle
        //  in die dst-Tabelle
        for (int i = stbl.getRowCount() - 1; i >= 0; i--)
        {
            // The loop runs from the last row down, so stbl.removeRow(i) only shifts rows that
            // have already been visited.
            DataRow r = stbl.getRowAt(i);
            if (!r.isEmpty())
            {
                double kat = r.getElement("WV0_NWertschriftArt").getDouble();
                // The double is cast to int, so a stored 2.0 matches, and any fractional value
                // between 2 and 3 would match too.
                if ((int) kat == 2)
                {   

                    // iROff is not advanced after an insert, so every moved row is placed relative
                    // to the same base index.
                    int nFoffset = TableTools.nextRowIndex(iROff, dtbl);
                    // The new row is created in the current table first, then filled by copying
                    // all fields from the prior row.
                    DataRow nr = TableTools.insertRow(new Integer(nFoffset).intValue(), true, dtbl);
                    TableTools.copyRow(r, nr);
                    // manuelles Zusammenführen
                    nr.getElement("WV0_NKategorie").setInt(2);

                    // The source row is disposed and removed only after its copy exists, so each
                    // moved title ends up in exactly one table.
                    r.dispose();
                    stbl.removeRow(i);
                }
            }
        }

        if (JfwSettings.getInstance().getBoolean(
                WertschriftenDefaults.EWERTSCHRIFTEN_ENABLED_KEY))
        {
            WertschriftenDefaults.getInstance().setBoolean(
                    WertschriftenDefaults.EWERTSCHRIFTEN_ENABLED_SESSION_KEY,
                    true);
        }
    }

    /**
     * Reorders each title's WM0_TblVeraenderungen rows by ascending WM0_DtVeraenderung. It returns
     * at once if the table was not found.
     */
    private void normalizeChanges(DataTable dstTbl)
    {
        if (dstTbl == null)
            return;

        Iterator ri = dstTbl.rowIterator();
        int curIndex = 0;
        // Holds the date-to-id index for one title at a time; it is reset for every row.
        TreeMap map = null;

        while (ri.hasNext())
        {
            map = null;
            DataRow row = (DataRow) ri.next();
            // Titles with no change sub-table are skipped, and their row order is left as it is.
            if (row.getElement("WM0_TblVeraenderungen") != null)
            {
                DataTable changes = (DataTable) row
                        .getElement("WM0_TblVeraenderungen");
                // A TreeMap keeps its keys in ascending natural order. If two changes share a
                // date, the later put overwrites the earlier id, so only the last row with that
                // date is moved, and the other is left behind the sorted ones.
                map = new TreeMap();
                // Iteriere über Änderungen eines Titels
                Iterator ri2 = changes.rowIterator();
                while (ri2.hasNext())
                {
                    DataRow chrow = (DataRow) ri2.next();

                    // Legt alle Änderungen in gemappedten Baum ab
                    map.put(chrow.getDate("WM0_DtVeraenderung"), chrow
                            .getId());

                }
                // curIndex restarts at 0 for each title, because every sub-table is sorted on its
                // own.
                curIndex = 0;

                // Durchsuche die Änderungen nach Datum
                for (String id : (Collection<String>)map.values())
                {
                    // The index is looked up again by id on every step, because earlier moves
                    // shift row positions. For example, dates Mar, Jan, Feb at indices 0 to 2: Jan
                    // moves to 0, then Feb (now at 2) moves to 1, and Mar ends at 2.
                    int cIdx = changes.getRowById(
                            id).getIndex();

                    // Verschiebe Änderung an den "oberen Rand"
                    changes.moveRows(cIdx, cIdx,
                            curIndex);
                    curIndex++;
                }

            }
        }
    }

    /**
     * Returns the transfer mapping used by both passes: plain ColumnSpec entries, ConstantColumn
     * entries, and finally one HashMap that describes the nested change table.
     */
    protected ArrayList<ColumnSpec> createColumnSpecs()
    // Mapping von WV-Objektnamen [Kategorie, Wertschriftenart,
    // KontoArt,...] und Objektreferenzen auf Jastine Objektnamen

    {
        // Begin of transfer-column-Style-Configuration
        final ArrayList style = new ArrayList();

        style.add(new ColumnSpec("WV0_NKategorie"));
        style.add(new ColumnSpec("WV0_NWertschriftArt"));
        style.add(new ColumnSpec("WV0_NKontoArt"));
        style.add(new ColumnSpec("WV0_NWertart"));
        style.add(new ColumnSpec("WV0_NZinssatz"));
        style.add(new ColumnSpec("WV0_CName"));
        style.add(new ColumnSpec("WV0_CKontoNr"));
        style.add(new ColumnSpec("WV0_DtEmission"));
        style.add(new ColumnSpec("WV0_DtFaelligkeit"));
        style.add(new ColumnSpec("WV0_CStaatCode"));
        style.add(new ColumnSpec("WV0_CVermoegenCode"));
        style.add(new ColumnSpec("WV0_NVermoegenArt"));
        style.add(new ColumnSpec("WV0_CWaehrungCode"));
        // A two-name spec. The row filter's adjustRow reads WV0_NMenge from the source node and
        // writes WV0_NMengeVorjahr in the destination, which matches this pairing.
        style.add(new ColumnSpec("WV0_NMenge", "WV0_NMengeVorjahr"));
        style.add(new ColumnSpec("WV0_BAusKursliste", "WV0_BAusKurslisteVorjahr"));
        style.add(new ColumnSpec("WV0_NValorNr"));
        style.add(new ColumnSpec("WV0_CIsin"));
        style.add(new ColumnSpec("WV0_CID"));
        style.add(new ColumnSpec("WV0_BDepotSchweiz"));
        style.add(new ColumnSpec("WV0_CBezeichnungFormular"));
        // setze WV0_BAusPerueb und WV0_BAusPeruebSave fix auf 1
        style.add(new ConstantColumn("1", "WV0_BAusPerueb"));
        style.add(new ConstantColumn("1", "WV0_BAusPeruebSave"));

        // Mitraibetail und ablaufsperre beibehalten

        style.add(new ColumnSpec("WV0_BMitarbeiTitel"));
        // These two columns are copied so that WertschriftenRowFilter.adjustRow can read the
        // destination's WV0_DtAblaufSperr and reset both fields.
        style.add(new ColumnSpec("WV0_DtAblaufSperr"));

        // Table
        HashMap srcTblstyle = new HashMap();
        ArrayList scstyle = new ArrayList();

        scstyle.add(new ColumnSpec("WM0_CGrund"));
        scstyle.add(new ColumnSpec("WM0_DtVeraenderung"));
        scstyle.add(new ColumnSpec("WM0_NArt"));
        scstyle.add(new ColumnSpec("WM0_NBundErtragVstTyp"));
        scstyle.add(new ColumnSpec("WM0_NBundMitVst"));
        scstyle.add(new ColumnSpec("WM0_NBundOhneVst"));
        scstyle.add(new ColumnSpec("WM0_NErtragTyp"));
        scstyle.add(new ColumnSpec("WM0_NMenge"));

        // The map's keys tblName, colsToTransfer and rowChecker name the sub-table, its columns
        // and the filter applied to each of its rows.
        srcTblstyle.put("tblName", "WM0_TblVeraenderungen");
        srcTblstyle.put("colsToTransfer", scstyle);

        srcTblstyle.put("rowChecker", new ch.talterio.jastine.transfer.RowFilter()
        {
            public boolean accepts(Node row)
            {
                // A change row sits two levels below its title node, so the grandparent carries
                // the title's WV0_BKlIup and WV0_BKlBfp values.
                Node mtitel = row.getParentNode().getParentNode();

                double kl = NodeValues.getDouble(
                        mtitel, "DataElement", "WV0_BKlIup");
                double bfp = NodeValues.getDouble(mtitel, "DataElement",
                        "WV0_BKlBfp");
                // A change row is kept if either flag equals 1. For example, kl 0 and bfp 1 is
                // accepted; kl 0 and bfp 0 is rejected.
                if (kl != 1 && bfp != 1)
                {
                    // Wenn nicht kursliste dann nicht übernehmen
                    return false;
                }
                else
                {
                    return true;
                }
            }

            // Marks every transferred change row with WM0_BAusPerueb set to 1 before the base
            // adjustment runs.
            @Override
            public boolean adjustRow(Node row, DataRow dst)
            {
                // setze Ausperiode auf 1
                DataField bperf = (DataField)dst.getElement("WM0_BAusPerueb");

                bperf.setValue(1);

                return super.adjustRow(row, dst);
            }

        });
        
        // The nested-table map is added last, after all the plain column specs of the title row.
        style.add(srcTblstyle);
        
        return style;
    }

}
