/*
 * Decides which Wertschriften rows from an XML source are imported and rewrites the copied values
 * in the destination row. accepts rejects rows that fall due before the form year, and for rows
 * with WV0_BAusDialog above 0 it also rejects some WertschriftArt values and Kategorie rows that
 * have no Menge. adjustRow clears fields by WertschriftArt and by source, maps currency and
 * country codes to newer codes and ids, converts values, and resets the employee-title lock.
 * Finally it hands the row to the base RowAdjuster logic.
 */
package ch.talterio.wv.importer;

import ch.talterio.wv.AppContext;
import ch.talterio.jastine.transfer.NodeValues;
import ch.talterio.jastine.model.DataField;
import ch.talterio.jastine.model.RowAdjuster;
import ch.talterio.jastine.model.DataRow;
import ch.talterio.jfw.tools.StringTools;
import ch.talterio.jfw.types.date.JfwDate;
import ch.talterio.kursliste.implement._1_6_0.db.Country;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;

import org.w3c.dom.Node;

/**
 * Implements a rowfilter for wertschriften
 * 
 * By now following rows are filtered:
 * - rows with a fälligkeitsdatum in a year earlier than, for which a formular
 *   should be generated
 * 
 */
public class WertschriftenRowFilter extends ch.talterio.jastine.transfer.RowFilter implements RowAdjuster
{

    public boolean accepts(Node row)
    {

        int formYear = AppContext.getInstance().getFormSettings().getFormYear();

        String faelligkeitDate;

        faelligkeitDate = NodeValues.getString(row, "DataElement",  "WV0_DtFaelligkeit");

        if (faelligkeitDate != null )
        {
            JfwDate fd = new JfwDate();
            fd.parse( faelligkeitDate, "yyyy-MM-dd", false);

            JfwDate fyeardate = new JfwDate();
            // The cut-off is 1 January of the form year.
            fyeardate.parse("01.01." + formYear, "dd.MM.yyyy", true);

            // For example, with form year 2010, a Fälligkeit of 2009-12-31 is rejected, while
            // 2010-01-01 or later passes this check.
            if (JfwDate.isAfter(fyeardate, fd))
                   return false;
        }
        
        
        // A WV0_BAusDialog value above 0 turns on the extra art and Kategorie checks below;
        // otherwise only the date check applies.
        boolean ausKursliste = NodeValues.getDouble(row, "DataElement", "WV0_BAusDialog") > 0; 

        if (ausKursliste) 
        {
            double art = NodeValues.getDouble(row, "DataElement", "WV0_NWertschriftArt");
            if (18 == art || 23 == art)
            {
                return false;
            }
            
            if (art == 21)
            {
                return false;
            }
        
            double kat = NodeValues.getDouble(row, "DataElement", "WV0_NKategorie");
            // Kategorie 2, 3 or 5 with a WV0_NMenge of exactly 0 is rejected; the same Kategorie
            // with any non-zero Menge passes.
            if ((kat == 2 || kat == 5 || kat == 3) 
                    && NodeValues.getDouble(row, "DataElement", "WV0_NMenge") == 0)
            {
                // Filtere Wertschriften ohne Stückzahl
                return false;
            }
        }
                
        // Rows with no Fälligkeit that are not flagged through WV0_BAusDialog are always accepted.
        return true;
    }

    @Override
    public boolean adjustRow(Node row, DataRow dst)
    {
       
        // All WertschriftArt decisions below read the source node, so clearing destination fields
        // later does not change them.
        double art = NodeValues.getDouble(row, "DataElement", "WV0_NWertschriftArt");

        if (art == 15 || art == 16 || art == 17 || art == 19 || art == 18 
                || art == 21 || art == 16 
                || art == 20 || art == 23)
        {
            ((DataField)dst.getElement("WV0_NValorNr")).setValue(null);
            ((DataField)dst.getElement("WV0_DtEmission")).setValue(null);
            
            String df = NodeValues.getString(row, "DataElement", "WV0_DtFaelligkeit");
            // A Fälligkeit is kept only if it falls in the form year. For example, with form year
            // 2010, 2010-06-30 stays and 2011-06-30 is cleared.
            if (df != null )
            {
                 JfwDate d = new JfwDate();
                 d.parse( df, "yyyy-MM-dd", false);
                 if (d.getYear() != AppContext.getInstance().getFormSettings().getFormYear()) 
                 {
                     ((DataField)dst.getElement("WV0_DtFaelligkeit")).setValue(null);
                 }
                    
            }        
        }
        // im Formularjahr 2010 wird die Valorennummer als Kontonummer übernommen
        if (AppContext.getInstance().getFormSettings().getFormYear() == 2010)
           {
               // Art 7 and 10 are not in the list above, so this block never interacts with the
               // clearing done there.
               if (art == 10 || art == 7) 
               {
                   // The raw source string is written into WV0_CKontoNr unchanged, and the numeric
                   // field is then cleared.
                   String valor = NodeValues.getString(row, "DataElement", "WV0_NValorNr");
                   ((DataField)dst.getElement("WV0_NValorNr")).setValue(null);
                   ((DataField)dst.getElement("WV0_CKontoNr")).setValue(valor);
               }
           }
        
        boolean ausKursliste = NodeValues.getDouble(row, "DataElement", "WV0_BAusDialog") > 0; 
        // Rows not flagged through WV0_BAusDialog lose their four classification fields in the
        // destination.
        if (!ausKursliste)
        {
            ((DataField)dst.getElement("WV0_NKategorie")).setValue(null);
            ((DataField)dst.getElement("WV0_NWertschriftArt")).setValue(null);
            ((DataField)dst.getElement("WV0_NKontoArt")).setValue(null);
            ((DataField)dst.getElement("WV0_NWertart")).setValue(null);            
        }
        
        String waehrung = NodeValues.getString(row, "DataElement", "WV0_NWaehrung");
        Integer wid =  null;
        
        // A blank or non-numeric WV0_NWaehrung leaves wid null; the parse error is deliberately
        // ignored.
        if (StringTools.isNotEmpty(waehrung))
        {
            try 
            {
                wid = Integer.parseInt(waehrung);
            }
            catch (NumberFormatException e)
            {
              // ignore it
            }
        }

        // oldCurrencyCode stays null when there was no numeric currency id. The code converter and
        // the id lookup below still run in that case, and their results are written to the
        // destination.
        String oldCurrencyCode = null;        
        if (wid != null)
        {
            oldCurrencyCode = CurrencyNote_View.convertNumber2Iso( wid.intValue() );
        }
        
        // Setze den Währungscode
        String newCurrencyCode = AppContext.getInstance().getCodeConverter().getNewerCurrencyCode( oldCurrencyCode );        
        ((DataField)dst.getElement("WV0_CWaehrungCode")).setValue( newCurrencyCode );
        
        // Setze die Währung auf die neue Währungsid
        Long newWid = CurrencyNote_View.convertIso2Id( newCurrencyCode );        
        ((DataField)dst.getElement("WV0_NWaehrung")).setValue( newWid );       
        
        
        // Konvertiere den Value
        // Wenn die Jahreswährung anders ist als die übernommene
        if (oldCurrencyCode != null &&  !oldCurrencyCode.equals( newCurrencyCode ))
        {
            
            // Conversion runs only when a known old code differs from the new one and WV0_NWertart
            // is 1. It reads the source WV0_NMenge and writes the converted amount to
            // WV0_NMengeVorjahr.
            double wartart = NodeValues.getDouble(row, "DataElement", "WV0_NWertart");
            if ( 1 == wartart ) {
                // und es sich um einen Market Value handelt, konvertiere
                double values = NodeValues.getDouble( row, "DataElement", "WV0_NMenge" );
                double newValues  = AppContext.getInstance().getCodeConverter().transformCurrencyValue( 
                        oldCurrencyCode, newCurrencyCode, values );
                ((DataField)dst.getElement("WV0_NMengeVorjahr")).setValue( newValues );
            }
                
        }

        
        String staat = NodeValues.getString(row, "DataElement",  "WV0_CStaatCode");

        // The country is always mapped and then stored twice: as the newer code in WV0_CStaatCode
        // and as its id in WV0_NStaat.
        String newstaat = AppContext.getInstance().getCodeConverter().getNewerCountryCode( staat );
        ((DataField)dst.getElement("WV0_CStaatCode")).setValue( newstaat);

        Long sid =  Country.convertIso2Id( newstaat );
        ((DataField)dst.getElement("WV0_NStaat")).setValue( sid );

        
              
        //MitarbeiterTitel und Ablaufsperre zuruecksetzen, wenn die
        //Ablaufsperre im Jahr des Formulars endet
        
        boolean mait = "1".equals(NodeValues.getString(row, "DataElement", "WV0_BMitarbeiTitel"));

        if (mait)
        {
            // Reads the destination row's date, not the source node's, so it relies on
            // WV0_DtAblaufSperr having been transferred already.
            JfwDate date = dst.getDate("WV0_DtAblaufSperr");
            // For example, with form year 2011, a lock ending 2011-06-30 clears both fields, while
            // one ending 2012 leaves them as they are.
            if (date != null && (date.getYear() ==  AppContext.getInstance().getFormSettings().getFormYear()))
            {
                dst.setValue( "WV0_BMitarbeiTitel", false);
                dst.setValue( "WV0_DtAblaufSperr", null);
            }
        }
        
        
        // The base adjustment runs last, after all the field rewrites above.
        return super.adjustRow(row, dst);


    }

}
