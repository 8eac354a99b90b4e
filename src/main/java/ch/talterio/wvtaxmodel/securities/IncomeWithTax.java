/*
 * Computes the amount keyed WV0_NErtragMitVst for one table row, choosing among three sources. The
 * first is WV0_NErtragMitVstKursliste whenever that element holds an object. The second, for
 * category 4, is a converted WV0_NErtragMitVstFremd amount. Otherwise the result is the
 * WE0_NErtragMitVst column sum of WE0_TblErtraege. On the first path a negative value in a row
 * flagged WV0_BKlIup is netted against the same column of the other flagged rows in the
 * grandparent table. validate and verify reject negative entries, and verify also rejects small
 * amounts for WV0_NWertschriftArt 16 and 18.
 */
package ch.talterio.wvtaxmodel.securities;

import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;
import ch.talterio.wvtaxmodel.IncomeElement;

public class IncomeWithTax extends ch.talterio.jastine.elements.NumberElement implements 
ch.talterio.jastine.elements.ColumnElement,
IncomeElement
{

    // ==============================================================
    // === Constructors
    // ==============================================================
    
public IncomeWithTax()
	{
		super();
		setFormat("#,##0.00");
        setDecimals(2);
        
		setKey("WV0_NErtragMitVst");
        setLength(9);
	}
	
	// ==============================================================
	// === Overridden Methods and Ifaces
	// ==============================================================
public double getNumberValue() {
    
	getBoolean("WV0_BAusDialog");
    
    // The stored value stays the result in the category 4 branch when no conversion applies.
    double value = super.getNumberValue();
    
    // isChf compares the integer part of WV0_NWaehrung with
    // CurrencyNote_View.CURRENCY_SWITZERLAND_ID. Only the category 4 branch uses it.
    boolean isChf = new Double(getNumber("WV0_NWaehrung")).intValue() == CurrencyNote_View.CURRENCY_SWITZERLAND_ID;
    
		// Any non-null object here makes this path win over both category 4 and the
		// WE0_TblErtraege sum.
		if (getElement("WV0_NErtragMitVstKursliste").getObjectValue()!=null)
		{
			
			double mitVstKursliste = getNumber("WV0_NErtragMitVstKursliste");
			double onlyPositive = mitVstKursliste;
          	// a negative IUP value is offset against the values of the other IUP rows
			
			if (getBoolean("WV0_BKlIup") && mitVstKursliste<0) {
				double mitVstKurslisteorg = 0;
				// The casts expect this element inside a Row whose parent is a TableElement. The
				// row index keeps this row out of the loop, so its own Kursliste value is added
				// exactly once afterwards.
				int ctPosition = ((ch.talterio.jastine.elements.Row) getParentElement()).getRowIndex();
				ch.talterio.jastine.elements.TableElement t2009 = (ch.talterio.jastine.elements.TableElement) getParentElement().getParentElement();
				for(int j = 0; j < t2009.getRowCount(); j++) {
					
					ch.talterio.jastine.elements.Row row = t2009.getRowAt(j); 
					
					boolean bKlIupOther = row.getChildBoolean("WV0_BKlIup");
					if (bKlIupOther && (j != ctPosition)) {
						// Other rows contribute their WV0_NErtragMitVst value, not their Kursliste
						// value.
						mitVstKurslisteorg+=row.getChildNumber("WV0_NErtragMitVst");
						}
					}
				
				mitVstKurslisteorg+=mitVstKursliste;
				
				// Example with an own value of -30: other rows at 10 and 5 give a total of -15,
				// which is not below -30, so -15 is returned. Others at -10 give -40, so 0 is
				// returned. Others at 50 give 20, so -30 is returned unchanged. When the total is
				// exactly zero, WV0_NErtragMitVst is read instead.
				if ((mitVstKurslisteorg<0) && (mitVstKurslisteorg<mitVstKursliste)) {
					onlyPositive = 0;
				}else if(mitVstKurslisteorg<0) onlyPositive = mitVstKursliste-mitVstKurslisteorg;
				   else if(mitVstKurslisteorg==0) onlyPositive = getNumber("WV0_NErtragMitVst");
			}
			
			return onlyPositive;
		}
		else
		{
				// For category 4 the result is WV0_NErtragMitVstFremd times
				// WV0_NWaehrungKursErtrag divided by WV0_NWaehrungFaktor, once the rate and factor
				// are defined. For example, 500 at rate 1.2 and factor 1 gives 600. For the isChf
				// currency the product is formed even when the foreign amount is undefined. Other
				// currencies also need a defined foreign amount.
				if(new Double(getNumber("WV0_NKategorie")).intValue()==4){

					if (getElement("WV0_NWaehrungFaktor").isDefined()
					   && getElement("WV0_NWaehrungKursErtrag").isDefined())
			        {
						if(isChf){		
			    			
							value = getNumber("WV0_NErtragMitVstFremd")
			    		    	* getNumber("WV0_NWaehrungKursErtrag")
			    		    	/ getNumber("WV0_NWaehrungFaktor");
							
			    		}else{
			    			if (getElement("WV0_NErtragMitVstFremd").isDefined()){
			    				
			    				value = getNumber("WV0_NErtragMitVstFremd")
					    		    	* getNumber("WV0_NWaehrungKursErtrag")
					    		    	/ getNumber("WV0_NWaehrungFaktor");
			    			}
			    		}
			        }
					
					// The user-defined flag follows whether a foreign amount was entered, whether
					// or not a conversion took place.
					if (getElement("WV0_NErtragMitVstFremd").isDefined()) {
		                setUserDefined(true);
		            } else {
		                setUserDefined(false);
		            }
		                       
	           return value;	
				   
				}else {
					
					// Check if there is any value that was entered manually so that we can undefine the column
					setUserDefined(isUserDefined());
					
					// The flag is set as soon as any WE0_TblErtraege row has a defined
					// WE0_NErtragMitVst, and the loop stops at the first such row. The returned
					// sum still covers all rows.
					final ch.talterio.jastine.elements.TableElement _tblErtrag = (ch.talterio.jastine.elements.TableElement)getElement("WE0_TblErtraege");
					
					for(int i=0; i<_tblErtrag.getRowCount(); i++)
		            {
						if (_tblErtrag.getRowAt(i).getChildElement("WE0_NErtragMitVst").isDefined()) {
							setUserDefined(true);
							break;
						}
		            }
					value = ((ch.talterio.jastine.elements.TableElement)getElement("WE0_TblErtraege")).sumColumn("WE0_NErtragMitVst");					
					
					return value;
					
				}
		}
}

public boolean validate(ch.talterio.jfw.tools.ValueChange parm1) {
	
	// A negative entry is cleared to null and fails. The error is _Validierung.WertNegativInSvz
	// for WV0_NWertschriftArt 16 or 2, and _Validierung.WertNegativ otherwise.
	if (parm1.getNewValue() < 0)
	{
		double n = getNumber("WV0_NWertschriftArt");
		if (n==16||n==2) setError( "_Validierung.WertNegativInSvz");
		else setError( "_Validierung.WertNegativ");	
		parm1.setNewValue(null);
		return false;
	}
	
	// Validating this element also clears WV0_NWaehrungKursErtrag and sets its flags to 11
	// whenever WV0_NErtragMitVstFremd is non-zero. This happens before the inherited validation
	// decides the result.
	if (getNumber("WV0_NErtragMitVstFremd") != 0) {
		((ch.talterio.jastine.elements.NumberElement)getElement("WV0_NWaehrungKursErtrag")).setValue(null);
		((ch.talterio.jastine.elements.NumberElement)getElement("WV0_NWaehrungKursErtrag")).setFlags(11);
	}
	
  return super.validate(parm1);
}

/**
 * verify returns true itself rather than delegating. Only a negative entry clears the new value;
 * the two amount checks below fail without changing it.
 */
public boolean verify(ch.talterio.jfw.tools.ValueChange parm1) {
	
	if (parm1.getNewValue() < 0)
	{
		setError( "_Validierung.WertNegativ");	
		parm1.setNewValue(null);
		return false;
	}
	
	// This check applies only when a new object is present, the art is 16 and
	// WV0_BErtragMitVstOverrule reads 0. An amount of 200 or less then fails with both translated
	// texts in the message, so 150 fails and 250 passes.
	if ((parm1.getNewObject()!=null)&&(getNumber("WV0_NWertschriftArt") == 16)  && (getNumber("WV0_BErtragMitVstOverrule")==0)){
	// for Art=16 values up to 200 are not subject to withholding tax
		if ((parm1.getNewValue()<=200))
			{
			String param1 = ch.talterio.jfw.Translator.getInstance().getText("_Ertrag.OhneVst");								
			String param2 = ch.talterio.jfw.Translator.getInstance().getFormattedText("_Ertrag.MitVstOverrule", new String[] {"200"});
			setErrorWithParams("_BetragNichtVSTPflichtig", new String[] {"200", param1, param2});
			return false;
			}
	}
	
	// For art 18, an amount of 1000 or less fails only when the parent row's WV0_NStaat equals 60.
	// Any other WV0_NStaat passes.
	if ((parm1.getNewObject()!=null)&&(getNumber("WV0_NWertschriftArt") == 18)&&(parm1.getNewValue()<=1000)){
		// lottery winnings up to 1000 are not subject to withholding tax
		double staat = getParentElement().getChildNumber("WV0_NStaat");
		if ((60d==staat)) {
			setErrorWithParams("_BetragLottoNichtVSTPflichtig", new String[] {"1000"});
			return false;
		}
	}
	return true; 
}

/**
 * Registers on this element, on each element getNumberValue reads, and on the WE0_NErtragMitVst
 * column of WE0_TblErtraege. It also registers on this element's own column in the grandparent
 * table, which the netting step reads from the other rows.
 */
public void addListeners()
{
    super.addListeners();
    getElement("WV0_BAusDialog").addListener(this);
    getElement("WV0_NWaehrung").addListener(this);

    getElement("WV0_NErtragMitVstKursliste").addListener(this);

     getElement("WV0_BKlIup").addListener(this);
    
    this.addListener(this);
    getElement("WV0_NKategorie").addListener(this);

    final ch.talterio.jastine.elements.TableElement ertragTable = (ch.talterio.jastine.elements.TableElement)getElement("WE0_TblErtraege");
    ertragTable.addListener(this);
    ertragTable.addColumnListener(this, "WE0_NErtragMitVst");

    
    getElement("WV0_NWaehrungFaktor").addListener(this);
    getElement("WV0_NWaehrungKursErtrag").addListener(this);
    getElement("WV0_NErtragMitVstFremd").addListener(this);
    ((ch.talterio.jastine.elements.TableElement)getParentElement().getParentElement()).addColumnListener(this, "WV0_NErtragMitVst");
}
   
/**
 * Mirrors addListeners, skipping most removals when getElement returns null. The grandparent table
 * must still be reachable, since its column listener is removed without a check.
 */
public void removeListeners()
{
    super.removeListeners();
    if (getElement("WV0_BAusDialog") != null) getElement("WV0_BAusDialog").removeListener(this);
    if (getElement("WV0_NWaehrung") != null) getElement("WV0_NWaehrung").removeListener(this);
  	if (getElement("WV0_NErtragMitVstKursliste") != null) getElement("WV0_NErtragMitVstKursliste").removeListener(this);
    if (getElement("WV0_BKlIup") != null) getElement("WV0_BKlIup").removeListener(this);
    if (this != null) this.removeListener(this);
    if (getElement("WV0_NKategorie") != null) getElement("WV0_NKategorie").removeListener(this);
    final ch.talterio.jastine.elements.TableElement ertragTable = (ch.talterio.jastine.elements.TableElement)getElement("WE0_TblErtraege");
    if (ertragTable != null)
    {
        ((ch.talterio.jastine.elements.TableElement)getElement("WE0_TblErtraege")).removeListener(this);
    }
    if (ertragTable != null)
    {
        ((ch.talterio.jastine.elements.TableElement)getElement("WE0_TblErtraege")).removeColumnListener(this, "WE0_NErtragMitVst");
    }
    
    if (getElement("WV0_NWaehrungFaktor") != null) getElement("WV0_NWaehrungFaktor").removeListener(this);
    if (getElement("WV0_NWaehrungKursErtrag") != null) getElement("WV0_NWaehrungKursErtrag").removeListener(this);
    if (getElement("WV0_NErtragMitVstFremd") != null) getElement("WV0_NErtragMitVstFremd").removeListener(this);
    ((ch.talterio.jastine.elements.TableElement)getParentElement().getParentElement()).removeColumnListener(this, "WV0_NErtragMitVst");
}
}
