/*
 * Copies the instrument picked from the price list (a Security_View) into the tax model and into
 * the dialog's income table WE0_TblErtraege. saveToTaxmodel2 first writes the fields every
 * instrument has: ids, type codes, names, year-end value and currencies. It then hands off by
 * security group to one of the save methods, each of which rebuilds the income table from the
 * payments. Last it derives the flat tax credit, exchange rates and source flags from what those
 * steps wrote. All reads and writes go through the ApplicationState singleton, and
 * prefillRaiffeisen is a separate path that fills fixed values for Wertschriftart 22.
 */
package ch.talterio.search;

import ch.talterio.app.ApplicationState;
import ch.talterio.jastine.model.DateField;
import ch.talterio.jastine.model.DecimalField;
import ch.talterio.jastine.model.NodeAccessor;
import ch.talterio.jastine.model.TableField;
import ch.talterio.jastine.model.ValueField;
import ch.talterio.jfw.collection.ListEntry;
import ch.talterio.jfw.util.date.CalendarDate;
import ch.talterio.kursliste.IKlKurslistenReader;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement.KlException;
import ch.talterio.kursliste.implement._1_6_0.db.Country;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;
import ch.talterio.kursliste.implement._1_6_0.db.Payment_View;
import ch.talterio.kursliste.implement._1_6_0.db.SECURITYGROUP;
import ch.talterio.kursliste.implement._1_6_0.db.Security_View;
import ch.talterio.search.record.SecurityRecord;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.QuotationType;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * 
 * Default Implementation für das Uebertragen der im Client
 * ausgewaehlten Wertschrift in das Steuermodell.
 */
public class TaxModelSaverImpl implements ResultHandler {

	/**
	 * Uses a fixed category name rather than the class, so log levels are set under
	 * "wvgui.TaxModelSaverImpl".
	 */
	static final Logger log = Logger.getLogger("wvgui.TaxModelSaverImpl");
	
	/**
	 * Does nothing unless the current Wertschriftart in the model is 22. Returns true in both
	 * cases, so callers get no signal about whether anything was filled in.
	 */
	public boolean prefillRaiffeisen() throws KlNotAvailableException {
		// Wertschriftart 22: Werte fuer Raiffeisen vorbelegen
		if (ApplicationState.getInstance().getInt("child(WV0_NWertschriftArt)") == 22) {
			// The institution name comes from the text resources, so it follows the active
			// language bundle.
			String rname = ch.talterio.jfw.TextResources.getInstance().getText("_Name.Raiffeisen");
			ApplicationState.getInstance().getTaxModel().setValue("child(WV0_CName)",rname,true);
			// The model stores the country both as the price-list country id and as the ISO code.
			// Both are written so that they agree.
			Country switzerland = ApplicationState.getInstance().getKurslistenReader().getCountryByIsoCode("CH");
			ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NStaat)",switzerland.getId(),true);			
			ApplicationState.getInstance().getTaxModel().setValue("child(WV0_CStaatCode)","CH",true);			
			// Quantity and total tax value are set to the same fixed amount.
			ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NMenge)",new Double(200),true);			
			ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NSteuerwertTotal)",new Double(200),true);			
			NodeAccessor ertrag = new NodeAccessor();
			// The income table is emptied and given a single row at index 0, so any earlier
			// payment rows are dropped before the fixed income entry is written.
			TableField t = (TableField) ApplicationState.getInstance().getDialogModel().findComponent("WE0_TblErtraege");
			t.clearRows();
			t.insertRow(0);
			ertrag.bindTo(t.getRowAt(0));
			SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
			Date ddd = null;
			try {
				// Builds day 1, month 4 of the session context's year, in the dd.MM.yyyy pattern
				// parsed above.
				ddd = format.parse("01.04." + ch.talterio.jastine.Session.getInstance().getContext().getYear());
			} catch (ParseException e) 
			{}
			// The row gets a fixed rate of "6", a withholding tax flag of true and income type 2.
			// Elsewhere in this class, type 2 is the code used for income subject to withholding
			// tax.
			ertrag.setCellValue("child(WE0_DtZinstermin)",ddd,true);
			ertrag.setCellValue("child(WE0_NZinssatz)","6",true);
			ertrag.setCellValue("child(WE0_BIstVstPflichtig)",new Boolean(true),true);
			ertrag.setCellValue("child(WE0_NErtragTypAuswahl)",new Integer(2),true);			
		}
		// The result is true whether or not Wertschriftart was 22.
		return true;
	}
	
	/**
	 * Uebertraegt das ausgewaehlte Instrument der Kursliste in das Steuermodell.
	 */
	@Override
	public boolean saveToTaxmodel2(Security_View value) throws KlNotAvailableException {
		
		try 
		{
		    // save all values to taxModel	    
		    log.debug("saveToTaxmodel()");	    
		    
			// A null value writes nothing and returns false. The else branch logs it.
			if (value != null) {				

			    // The record wraps the view only to provide the selection handed to
			    // ApplicationState below.
			    SecurityRecord record = new SecurityRecord(value);
				
			    // Quellfeld setzen			    
			    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_BAusKursliste)",new Double(1),true);
			    
			    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_CID)",value.getId(),true);				    
				IKlKurslistenReader reader = ApplicationState.getInstance().getKurslistenReader();
			
			    // The instrument's country is looked up once here. It is not used until after the
			    // group-specific save, where its id fills WV0_NStaat and keys the flat tax credit
			    // lookup.
			    Country country = reader.getCountryByIsoCode(null,value.getCountry());
							    
			    ApplicationState.getInstance().setSelection(record.getSelection());
			    
			    // putValue is used for the data source and version, unlike the setValue(..., true)
			    // calls used for the other fields.
			    ApplicationState.getInstance().getTaxModel().putValue("child(WV0_CDatenquelle)",ApplicationState.getInstance().getKurslistenReader().getDataSource());
			    ApplicationState.getInstance().getTaxModel().putValue("child(WV0_CDatenQVersion)",ApplicationState.getInstance().getKurslistenReader().getVersion());
			    // The translated codes are kept as Integer. art is reused later for the flat tax
			    // credit lookup by country.
			    Integer art  = new Integer(value._getTranslatedWertschriftArt());
			    Integer type = new Integer(value._getTranslatedWertschriftTyp());	
			    log.trace("Setting art to: " + art);
			    log.trace("Setting type to: " + type);
			    // WV0_BIstPaStaFromDbNotValid is true only for Wertschriftart 1 with at least one
			    // payment signed "(P)". Every other case writes false, so a value left from an
			    // earlier instrument is always overwritten.
			    if (art.intValue() == 1 && value._existSignInPayments("(P)")) {
			        ApplicationState.getInstance().getTaxModel().setValue("child(WV0_BIstPaStaFromDbNotValid)",new Boolean(true),true);				        			      
				} else {
					ApplicationState.getInstance().getTaxModel().setValue("child(WV0_BIstPaStaFromDbNotValid)",new Boolean(false),true);				        			      
				}

			    // Group, type, name and appendix are written even when null. City and institution
			    // appendix below are written only when present, so an earlier value stays if the
			    // view has none.
			    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_CKlInstrumentGroup)",value.getSecurityGroup(),true);
			    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_CKlInstrumentType)",value.getSecurityType(),true);
			    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_CKlInstrumentIdentifier)",value.getSecurityName(),true);
			    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_CKlInstrumentIdentifierAppendix)",value.getSecurityAppendix(),true);

				if (value.getTown() != null) {
  			        ApplicationState.getInstance().getTaxModel().setValue("child(WV0_CKlCity)",value.getTown(),true);   
				}
				
			    if (value.getInstitutionAppendix() != null) {
			        ApplicationState.getInstance().getTaxModel().setValue("child(WV0_CKlInstitutionIdentifierAppendix)",value.getInstitutionAppendix(),true);   
			    }
			    
			    // Wertschriftart has to be in the model before updateIncomeExchangeRate runs,
			    // because that method reads it back from WV0_NWertschriftArt.
			    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NWertschriftArt)",art,true);
			    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NWertschriftTyp)",type,true);

			    // Valorennummer hat geaendert --> Quelle Perueb zuruecksetzen	
			    if ((ApplicationState.getInstance().getInt("child(WV0_NValorNr)"))
			        != value.getValorNumber().intValue()){
			        	// The condition compares the valor number still in the model with the new
			        	// one, so it has to run before WV0_NValorNr is overwritten. Picking a
			        	// different instrument clears WV0_BAusPerueb, while picking the same one
			        	// again keeps it.
			        	ApplicationState.getInstance().getTaxModel().setValue("child(WV0_BAusPerueb)",new Double(0),true);
			    }
			    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NValorNr)",value.getValorNumber(),true);
			    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_CIsin)",value.getIsin(),true);
			    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_CUidNr)",value.getUid(),true);
			    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_CName)",value.getInstitutionName(),true);
			    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_CBezeichnungKursliste)",value.getInstitutionName(),true);
			    
			    // The free text is built by the price-list reader from the whole view.
			    String zusatzText = ApplicationState.getInstance().getKurslistenReader().buildZusatzText4Security(value);
			    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_CWeitereAngaben)",zusatzText,true);
			    			    
			    // Only with year-end data: an instrument quoted per piece gets a tax value per
			    // piece in CHF. Any other quotation type gets a percentage instead.
			    if (value.getYearend() != null) {
			        ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NWertart)",new Double(value._getTranslatedWertArt()),true);			        	
			        if (QuotationType.PIECE.value().equals(value.getYearend().getQuotationType()) ){
			            ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NSteuerwertStueck)",value.getYearend().getTaxableValueCHF(),true);
			        } else {
			            ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NSteuerwertProzent)",value.getYearend().getPercent(),true);
			        }      					        	
			    }
			    
			    // The original currency is resolved from the instrument's ISO code. If it is
			    // unknown to the reader, getId below fails on a null note.
			    CurrencyNote_View currencyNoteOriginal = reader.getCurrencyNoteByIsoCode(value.getCurrency());
			    
			    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NWaehrungOriginal)",currencyNoteOriginal.getId(),true);
			    
			    // CHF is the default display currency. It is replaced by the original currency
			    // only when a year-end quote exists and is not quoted per piece.
			    CurrencyNote_View preferredCurrencyNote = reader.getCurrencyNoteByIsoCode("CHF");			    
			    
			    if (value.getYearend() != null) {
			        ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NWertart)",new Double(value._getTranslatedWertArt()),true);   
			        
			        // For example, an instrument with a EUR currency and a percent quotation ends
			        // up with the EUR note in WV0_NWaehrung. A per-piece quotation keeps CHF.
			        if (!QuotationType.PIECE.value().equals(value.getYearend().getQuotationType())) {
			            preferredCurrencyNote = currencyNoteOriginal;
			        }
			    }

			    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NWaehrung)",preferredCurrencyNote.getId(),true);			    
			    
			    // Rate and factor come from the chosen note. If that note has no year-end data,
			    // WV0_NWaehrungKurs keeps its previous value.
			    if (preferredCurrencyNote.getYearend() != null) {
			        ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NWaehrungKurs)",preferredCurrencyNote.getYearend().getTaxableValueCHF(),true);
			    }
			    
			    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NWaehrungFaktor)",new Integer(preferredCurrencyNote.getDenomination()),true);
			    
			    boolean isBfp = value.isBfp();
			    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_BKlBfp)",new Boolean(isBfp),true);

			    // Turns the group string into the enum used by both switches. If no constant
			    // matches, valueOf throws IllegalArgumentException, which the KlException handler
			    // below does not catch.
			    SECURITYGROUP group = SECURITYGROUP.valueOf(value.getSecurityGroup());
			    // In DA1 mode only shares are supported, and they go through saveAktienDA1. Any
			    // other group logs an error and returns false before country, exchange rates or
			    // flags are written.
			    if (ApplicationState.getInstance().isDa1()) {
	                switch (group) {
	                    case SHARE :
	                        saveAktienDA1(value);
	                        break;
	                    default:
	                        log.error("onOK: Instrument (DA1) ist nihct speicherbar, keine Implementierung vorhanden ["+ value +"]");
	                        return false;
	                }
	            } else {
	                // Bonds and options share saveObligations. Each branch rebuilds the income
	                // table, and the branches for devt and bonds/options also write the interest
	                // and date fields that updateIncomeExchangeRate reads later.
	                switch (group) {
	                    case SHARE :
	                        saveShares(value);
	                        break;
	                    case DEVT :
	                        saveDevt(value);
	                        break;	                        
	                    case BOND :
	                    case OPTION :
	                        saveObligations(value);
	                        break;
	                    case FUND :
	                        saveFonds(value);
	                        break;
	                    default:
	                        log.error("onOK: Instrument ist nihct speicherbar, keine Implementierung vorhanden ["+ value +"]");
	                        return false;
	                }
	            }
			    
			    // The country is written after the group-specific save, together with the flat tax
			    // credit that depends on it.
			    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NStaat)",country.getId(),true);

	            // The long country id is narrowed to int to serve as the key in the list of all
	            // countries.
	            int key = new Long(country.getId().longValue()).intValue();
	            ListEntry entry = ApplicationState.getInstance().getKurslistenReader().getAllCountries(null).getFromKey(key);

	            // If no entry matches, the flat tax credit percentage is left unchanged.
	            if (entry != null) {
	                double pasta;
	                Country staat = (Country)entry.getValue();
	               
                   // The percentage depends on both the country and the translated Wertschriftart.
                   pasta = ApplicationState.getInstance().getKurslistenReader().getPaStaValue(staat.getCountry(), art);
                   ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NPauschSteueranrechnungProzentInDlg)",Double.valueOf(pasta),true);
	            }				    

			    // Kurs der Kursliste zum Kursdatum der Waehrung
			    CalendarDate date = ((DateField)ApplicationState.getInstance().getDialogModel().findComponent("WV0_DtWaehrungKursDatum")).getSelectedDate();
			    // Reads the currency rate date from the dialog, not from the tax model. With no
			    // date selected, the list rate field is not touched.
			    if (date != null) {
			        double kurs = ApplicationState.getInstance().getKurslistenReader().getExchangeRateValueBy(value.getCurrency(), date);
		            ((ValueField)ApplicationState.getInstance().getDialogModel().findComponent("WV0_NWaehrungKursKursliste")).setValue(new Double(kurs));
			    }

			    // Must run after the group-specific save, because it reads WV0_DtFaelligkeit and
			    // WV0_DtEmission, which saveDevt and saveObligations set.
			    updateIncomeExchangeRate(value);
			    
			    // A payment signed "(I)" marks income as unknown and resets WV0_BAusKursliste from
			    // 1 to 0. Otherwise the unknown flag is cleared.
			    if (value._existSignInPayments("(I)")) {
				  ApplicationState.getInstance().getTaxModel().setValue("child(WV0_BErtraegeNichtBekannt)",new Boolean(true),true);
				  ApplicationState.getInstance().getTaxModel().setValue("child(WV0_BAusKursliste)",new Double(0),true);
			    } else {
				  ApplicationState.getInstance().getTaxModel().setValue("child(WV0_BErtraegeNichtBekannt)",new Boolean(false),true);
			    }
			    // For a period that is not the current one, a manual source also resets
			    // WV0_BAusKursliste to 0.
			    if (!ApplicationState.getInstance().getPeriod().isCurrent()) {
					if (ApplicationState.getInstance().isManualSource()) {
				        ApplicationState.getInstance().getTaxModel().setValue("child(WV0_BAusKursliste)",new Double(0),true);
				    }			    	
			    }
	        
			    // Success here means every step above ran without a KlException.
			    return true;
		    } else {
		        log.error("onOK: valor is NULL.");
		        return false;
		    }
		    
		} catch (KlException kle) {
		    // A KlException from any step ends the method with false. Fields written before the
		    // exception are not rolled back here.
		    log.error("onOK: Instrument ist nicht speicherbar ["+ value +"]\n" + kle.getMessage());
        }
		
		return false;
	}

    /**
     * Saves the specified <code>value</code> to the tax module of wvgui.
     */
    private void saveAktienDA1(Security_View value) throws KlException, KlNotAvailableException {
        // Share handling in DA1 mode has no extra steps and delegates directly to saveShares.
        log.debug("saveAktienDA1ToTaxModel(" + value + ")");
        saveShares(value);
    }
	
	/**
	 * Saves the specified <code>value</code> to the tax module of wvgui.
	 */
	private void saveShares(Security_View value) throws KlException, KlNotAvailableException {
	    // Shares write only the par value into the instrument fields. Everything else goes into
	    // the income table.
	    log.debug("saveAktienValueToTaxModel(" + value + ")");
	    
	    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NNominalWert)",value.getParValue(),true);	    

	    // save ertr\u00e4ge 
		log.trace("saving ertr\u00e4ge [" + value.getPayments().size() + "]...");

		// A single accessor is rebound to each new row in turn, so every setCellValue call writes
		// into the row most recently inserted.
		NodeAccessor ertrag = new NodeAccessor();
		TableField t = (TableField) ApplicationState.getInstance().getDialogModel().findComponent("WE0_TblErtraege");
		// Clearing first means the table shows only this instrument's payments.
		t.clearRows();
		int rcount = 0;
		for (Payment_View p : value.getPayments()){		    
		    
		   // A payment is kept only if its ex date and payment date fall in the period, its sign
		   // is not "KEP" (checked case-insensitively) and it is not a capital gain. For example,
		   // three payments with one signed "KEP" produce rows 0 and 1.
		   if (ch.talterio.app.DateRules.isInPeriod(p.getExDate(),p.getPaymentDate()) && !"KEP".equalsIgnoreCase(p.getSign()) && !p.isCapitalGain()) {
			  t.insertRow(rcount);
			  // rcount is both the insert position and the count of rows added, so rows stay in
			  // payment order with no gaps.
			  ertrag.bindTo(t.getRowAt(rcount++));		
			  ertrag.setCellValue("child(WE0_CKlSign)",p.getSign(),true);
			  ertrag.setCellValue("child(WE0_DtZahlbar)",p.getPaymentDate(),true);
			  ertrag.setCellValue("child(WE0_NErtragStueck)",p.getPaymentValueCHF(),true);			
			  ertrag.setCellValue("child(WE0_BIstVstPflichtig)",new Boolean(p.isWithHoldingTax()),true);
			  // Income type is 2 when withholding tax applies and 1 otherwise, matching the flag
			  // written on the line before.
			  ertrag.setCellValue("child(WE0_NErtragTypAuswahl)",new Integer(p.isWithHoldingTax() ? 2 : 1),true);
			  // The row's own rate is fixed at 1, next to the CHF payment value.
			  ertrag.setCellValue("child(WE0_NWaehrungKurs)",new BigDecimal(1),true);
			   
				// The list exchange rate for the payment's currency is looked up only when there
				// is a payment date.
				if (p.getPaymentDate() != null) {
					CalendarDate date = new CalendarDate();
		            date.setTime(p.getPaymentDate());
	                double kurs = ApplicationState.getInstance().getKurslistenReader().getExchangeRateValueBy(p.getCurrency(),date);
	                
				    ertrag.setCellValue("child(WE0_NWaehrungKursKursliste)",new Double(kurs),true);
				}
				
				ertrag.setCellValue("child(WE0_DtEx)",p.getExDate(),true);
	            // Only the share path records whether the payment is gratis.
	            ertrag.setCellValue("child(WE0_BIstGA)",new Boolean(p.isGratis()),true);
	            
	            // Payment Type
	            ertrag.setCellValue("child(WE0_CPaymentType)",p.getPaymentType(),true);
				
			}
		}
		// With no matching payment, one empty row is inserted, so the table always has at least
		// one row.
		if (rcount < 1) {
			t.insertRow(rcount);			
		}
	}
	
	/**
	 * Saves the specified <code>value</code> to the tax module of wvgui.
	 */
	private void saveDevt(Security_View value) throws KlException, KlNotAvailableException {
	    log.debug("saveDevtValueToTaxModel(" + value + ")");
	    
		// Interest rate, variable-rate flag, issue and maturity dates, par value and the Iup flag
		// are written to the model. updateIncomeExchangeRate reads the dates back later.
		ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NZinssatz)",value.getInterestRate(),true);		
		ApplicationState.getInstance().getTaxModel().setValue("child(WV0_BZinssatzVariable)",new Boolean(value.isInterestTypeVariable()),true);
		ApplicationState.getInstance().getTaxModel().setValue("child(WV0_DtEmission)",value.getIssueDate(),true);
		ApplicationState.getInstance().getTaxModel().setValue("child(WV0_DtFaelligkeit)",value.getRedemptionDate(),true);
		ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NNominalWert)",value.getParValue(),true);
	    
	    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_BKlIup)", new Boolean(value.isIup()),true);

		// save ertr\u00e4ge 
		log.trace("saving ertr\u00e4ge [" + value.getPayments().size() + "]...");
		NodeAccessor ertrag = new NodeAccessor();
		TableField t = (TableField) ApplicationState.getInstance().getDialogModel().findComponent("WE0_TblErtraege");
		
		// Rows are filtered as in saveShares, but a payment outside the period is logged instead
		// of silently skipped.
		t.clearRows();
		int rcount = 0;
		
		for (Payment_View p : value.getPayments()){
		    if (ch.talterio.app.DateRules.isInPeriod(p.getExDate(),p.getPaymentDate())) 
		    {
			    // Inside the period, "KEP" payments and capital gains are still skipped.
			    if (!"KEP".equalsIgnoreCase(p.getSign()) && !p.isCapitalGain()) {
				    t.insertRow(rcount);
				    ertrag.bindTo(t.getRowAt(rcount++));
					ertrag.setCellValue("child(WE0_CKlSign)",p.getSign(),true);
					// Interest-style rows store the payment date as WE0_DtZinstermin and add the
					// payment's percent. They do not store an ex date.
					ertrag.setCellValue("child(WE0_DtZinstermin)",p.getPaymentDate(),true);
					ertrag.setCellValue("child(WE0_NErtragStueck)",p.getPaymentValueCHF(),true);
					ertrag.setCellValue("child(WE0_NZinssatz)",p.getPercent(),true);
					ertrag.setCellValue("child(WE0_NWaehrungKurs)",new BigDecimal(1),true);
                    
					if (p.getPaymentDate() != null) {
						CalendarDate date = new CalendarDate();
			            date.setTime(p.getPaymentDate());
		                double kurs = ApplicationState.getInstance().getKurslistenReader().getExchangeRateValueBy(p.getCurrency(),date);
					    ertrag.setCellValue("child(WE0_NWaehrungKursKursliste)",new Double(kurs),true);
					}
					
					ertrag.setCellValue("child(WE0_BIstVstPflichtig)",Boolean.valueOf(p.isWithHoldingTax()),true);
					ertrag.setCellValue("child(WE0_NErtragTypAuswahl)",new Integer(p.isWithHoldingTax() ? 2 : 1),true);
					
					ertrag.setCellValue("child(WE0_CPaymentType)",p.getPaymentType(),true);
				}			    
		    } else {
		        log.trace("Ausschuettung liegt nicht im g\u00fcltigen Bereich."); 
		    }
		}
		// As in the other save methods, an empty table gets one blank row.
		if (rcount < 1) {
			t.insertRow(rcount);			
		}
	}

	/**
	 * Saves the specified <code>value</code> to the tax module of wvgui.
	 */
	private void saveFonds(Security_View value) throws KlException, KlNotAvailableException {
	    log.debug("saveFondsValueToTaxModel(" + value + ")");
	    
		// Funds follow the share layout: payable date and ex date, with no withholding-dependent
		// gratis flag.
		ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NNominalWert)",value.getParValue(),true);

	    // save ertr\u00e4ge 
		log.trace("saving ertr\u00e4ge [" + value.getPayments().size() + "]...");

		NodeAccessor ertrag = new NodeAccessor();
		TableField t = (TableField) ApplicationState.getInstance().getDialogModel().findComponent("WE0_TblErtraege");
		t.clearRows();
		int rcount = 0;
		for (Payment_View p : value.getPayments()){
		   // Uses the same filter as shares: in period, sign not "KEP", not a capital gain.
		   if (ch.talterio.app.DateRules.isInPeriod(p.getExDate(),p.getPaymentDate()) && !"KEP".equalsIgnoreCase(p.getSign()) && !p.isCapitalGain()) {
			  t.insertRow(rcount);
			  ertrag.bindTo(t.getRowAt(rcount++));		
			  ertrag.setCellValue("child(WE0_CKlSign)",p.getSign(),true);
			  ertrag.setCellValue("child(WE0_DtZahlbar)",p.getPaymentDate(),true);
			  ertrag.setCellValue("child(WE0_NErtragStueck)",p.getPaymentValueCHF(),true);			
			  ertrag.setCellValue("child(WE0_BIstVstPflichtig)",new Boolean(p.isWithHoldingTax()),true);
			  ertrag.setCellValue("child(WE0_NErtragTypAuswahl)",new Integer(p.isWithHoldingTax() ? 2 : 1),true);
			  ertrag.setCellValue("child(WE0_NWaehrungKurs)",new BigDecimal(1),true);
			   
				if (p.getPaymentDate() != null) {
					CalendarDate date = new CalendarDate();
		            date.setTime(p.getPaymentDate());
	                double kurs = ApplicationState.getInstance().getKurslistenReader().getExchangeRateValueBy(p.getCurrency(),date);
				    ertrag.setCellValue("child(WE0_NWaehrungKursKursliste)",new Double(kurs),true);
				}
				
				ertrag.setCellValue("child(WE0_DtEx)",p.getExDate(),true);
					
				ertrag.setCellValue("child(WE0_CPaymentType)",p.getPaymentType(),true);
			} 
		}
		// Adds a blank row when no payment passed the filter.
		if (rcount < 1) {
			t.insertRow(rcount);			
		}
	}
	
	/**
	 * Saves the specified <code>value</code> to the tax module of wvgui.
	 */
	private void saveObligations(Security_View value) throws KlNotAvailableException {
	    // Logs at info level, while the other save methods log at debug.
	    log.info("saveObliValueToTaxModel(" + value + ")");
	    
	    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NZinssatz)",value.getInterestRate(),true);
		ApplicationState.getInstance().getTaxModel().setValue("child(WV0_BZinssatzVariable)",new Boolean(value.isInterestTypeVariable()),true);
		ApplicationState.getInstance().getTaxModel().setValue("child(WV0_DtEmission)",value.getIssueDate(),true);
		ApplicationState.getInstance().getTaxModel().setValue("child(WV0_DtFaelligkeit)",value.getRedemptionDate(),true);
		ApplicationState.getInstance().getTaxModel().setValue("child(WV0_NNominalWert)",value.getParValue(),true);
	    
	    ApplicationState.getInstance().getTaxModel().setValue("child(WV0_BKlIup)", new Boolean(value.isIup()),true);
		
		// save ertr\u00e4ge 
		log.trace("saving ertr\u00e4ge [" + value.getPayments().size() + "]...");
		NodeAccessor ertrag = new NodeAccessor();
		TableField t = (TableField) ApplicationState.getInstance().getDialogModel().findComponent("WE0_TblErtraege");
		t.clearRows();
		int rcount = 0;
		for (Payment_View p : value.getPayments()){
		   // Passes null as the ex date, so only the payment date decides whether a bond or option
		   // payment counts as in the period.
		   if (ch.talterio.app.DateRules.isInPeriod(null,p.getPaymentDate()) && !"KEP".equalsIgnoreCase(p.getSign()) && !p.isCapitalGain()) {
			  t.insertRow(rcount);
			  ertrag.bindTo(t.getRowAt(rcount++));		    			  
			  ertrag.setCellValue("child(WE0_CKlSign)",p.getSign(),true);
			  ertrag.setCellValue("child(WE0_DtZinstermin)",p.getPaymentDate(),true);
			  ertrag.setCellValue("child(WE0_NErtragStueck)",p.getPaymentValueCHF(),true);			
			  ertrag.setCellValue("child(WE0_NZinssatz)",p.getPercent(),true);			
			  ertrag.setCellValue("child(WE0_NWaehrungKurs)",new BigDecimal(1),true);
			   
				if (p.getPaymentDate() != null) {
					CalendarDate date = new CalendarDate();
		            date.setTime(p.getPaymentDate());
	                double kurs = ApplicationState.getInstance().getKurslistenReader().getExchangeRateValueBy(p.getCurrency(),date);
				    ertrag.setCellValue("child(WE0_NWaehrungKursKursliste)",new Double(kurs),true);
				}
				
			  ertrag.setCellValue("child(WE0_BIstVstPflichtig)",new Boolean(p.isWithHoldingTax()),true);
			  ertrag.setCellValue("child(WE0_NErtragTypAuswahl)",new Integer(p.isWithHoldingTax() ? 2 : 1),true);

			  ertrag.setCellValue("child(WE0_CPaymentType)",p.getPaymentType(),true);
		   }
		}
		// Adds a blank row when no payment passed the filter.
		if (rcount < 1) {
			t.insertRow(rcount);			
		}
	}
	
    /**
     * Tries to get the exchange rate of the currency for the instrument
     * on the issue date, the interest date or the maturity date and
     * stores it as the income exchange rate.
     * 
     * @param value the instrument
     * @throws KlNotAvailableException 
     */
    private void updateIncomeExchangeRate(Security_View value) throws KlNotAvailableException {
        // kl collects the last matching candidate rate. If it stays null, the income exchange rate
        // field is left unchanged.
        Double kl = null;
        String currency = value.getCurrency();
        // An empty currency code ends the method before any model field is read.
        if (!ch.talterio.jfw.tools.StringTools.isNotEmpty(currency)) {
            return;        
        }
        
        // Used as the upper bound for income and maturity dates, built from the period's year.
        CalendarDate yearEnd = new CalendarDate(ApplicationState.getInstance().getPeriod().getYear(), 11, 31);
        double instType = ((ValueField)ApplicationState.getInstance().getTaxModel().getElement("child(WV0_NWertschriftArt)")).getDoubleValue();
        CalendarDate today = ApplicationState.getInstance().getPeriod().getCurrentDate();
        DateField t = (DateField)ApplicationState.getInstance().getTaxModel().getElement("child(WV0_DtFaelligkeit)");
        // Commits the maturity field before reading its date, so the date set by the save methods
        // is the one read.
        t.commitEdit();
        CalendarDate maturity = t.getSelectedDate();
        CalendarDate issueDate = ((ValueField)ApplicationState.getInstance().getTaxModel().getElement("child(WV0_DtEmission)")).getDate();
        // Reads the interest date from the tax model, not from the income table rows.
        CalendarDate incomeDate = ((ValueField)ApplicationState.getInstance().getTaxModel().getElement("child(WV0_DtZinstermin)")).getDate();
        
        // Emissionsdatum nur fuer die Wertschriftarten 18 und 21 beruecksichtigen
        if (instType != 18.0 && instType != 21.0) {
            // For every other Wertschriftart the issue date is ignored, so it can never supply the
            // rate.
            issueDate = null;
        }
        
        // get kurs (emission)
        if (issueDate != null) {
            // Candidates are checked in the order issue date, income date, maturity. Each match
            // overwrites kl, so the last one that applies wins.
            kl = new Double(ApplicationState.getInstance().getKurslistenReader().getExchangeRateValueBy(currency, issueDate));
        }
        
        // get kurs (income date)
        if (incomeDate != null &&
            CalendarDate.isBefore(incomeDate,today) &&
            CalendarDate.isBefore(incomeDate,yearEnd) &&
            CalendarDate.isNotAfter(incomeDate,maturity)) {            
            // The income date qualifies only if it is before today and before year end, and not
            // after maturity.
            kl = new Double(ApplicationState.getInstance().getKurslistenReader().getExchangeRateValueBy(currency, incomeDate));
        } 
        // get kurs (maturity)
        if (maturity != null &&
            CalendarDate.isBefore(maturity,today) &&
            CalendarDate.isBefore(maturity,yearEnd)) {
               // Maturity takes priority when it is before both today and year end. For example,
               // with an issue date for Wertschriftart 18 and a past interest date, a future
               // maturity leaves the interest-date rate, while a past maturity replaces it.
               kl = new Double(ApplicationState.getInstance().getKurslistenReader().getExchangeRateValueBy(currency, maturity));
        }
        
        // set income exchange rate
        if (kl != null) {
           ((DecimalField)ApplicationState.getInstance().getTaxModel().getElement("child(WV0_NWaehrungKursErtragKursliste)")).setNumber(new Double(kl.doubleValue()));
        }
   }
}
