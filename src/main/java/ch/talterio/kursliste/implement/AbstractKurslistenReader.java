/*
 * Base reader that supplies the code-mapping and text-building parts of IKlKurslistenReader,
 * leaving data access to subclasses. Obsolete currency and country codes are mapped to their
 * replacements through static tables, and amounts in three retired currencies are converted.
 * buildZusatzText4Security joins a title's names, IUP flag, legends and payment signs into one
 * newline-separated text, using the subclass's getSign for sign lookups.
 */
package ch.talterio.kursliste.implement;

import ch.talterio.jfw.tools.StringTools;
import ch.talterio.kursliste.IKlKurslistenReader;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.ILegend;
import ch.talterio.kursliste.implement._1_6_0.db.Payment_View;
import ch.talterio.kursliste.implement._1_6_0.db.Security_View;
import ch.talterio.kursliste.implement._1_6_0.db.Sign;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Beinhaltet Zugriffslogic
 */
public abstract class AbstractKurslistenReader implements IKlKurslistenReader {

	static final Logger logger = Logger.getLogger("kursliste.AbstractKurslistenReader"); // NOI18N

	/** ISOCode-Mapper fuer Waehrungen
	 * key = old, value = new.
         * Also der erste Parameter ist der alte Isocode, der zweite der
         * neue Isocode. 
         */
	static final HashMap<String, String> CURRENCY_MAPPING = new HashMap<String, String>();
	static {
		// Several old codes share EUR as target. No target is itself a key, so each lookup chain
		// ends after one step.
		CURRENCY_MAPPING.put("SKK","EUR");
    CURRENCY_MAPPING.put("ZWR", "ZWL");
    CURRENCY_MAPPING.put("ZMK", "ZMW");
    CURRENCY_MAPPING.put("EEK", "EUR");

    CURRENCY_MAPPING.put("LVL", "EUR");
    CURRENCY_MAPPING.put("LTL", "EUR");
	}

	/** Country Mapper key = old, value = new */
	static final HashMap<String, String> COUNTRY_MAPPING = new HashMap<String, String>();

// Methoden fuer das Mapping
	public String getNewerCurrencyCode(String isoCode) {
		// Recurses until a code has no entry, so chained replacements resolve to the last code.
		// The table must stay free of cycles or the recursion never ends. Example: SKK maps to
		// EUR, EUR has no entry, so the result is EUR.
		String newIsoCode = CURRENCY_MAPPING.get(isoCode);
		if(newIsoCode == null) {
			logger.debug("Replaced Currency " + isoCode + " --> " +  "NOT REPLACED");
			return isoCode;
                }
		logger.debug("Replaced Currency " + isoCode + " --> " +  newIsoCode);

		return getNewerCurrencyCode(newIsoCode);
    }

	/**
	 *	Konvertiert von alter in neue Waehrung
	 */
	public double transformCurrencyValue(String fromIsoCode, String toIsoCode, double fromValue) {

		// Only these three exact pairs are converted. Any other pair, including EEK or SKK to EUR,
		// returns the value unchanged. Both codes must be non-null. Example: 2500 ZMK gives 2.5
		// ZMW.
		if (fromIsoCode.equals("ZMK") && toIsoCode.equals("ZMW")) {
			double newValue = fromValue / 1000.0;
			logger.debug("Replaced ZMK -> ZMW (old/new): " + fromValue + "-->" + newValue);

			return newValue;
		} else
		if (fromIsoCode.equals("LVL") && toIsoCode.equals("EUR")) {
			// Example: 10 LVL gives 14.22872 EUR.
			double newValue = fromValue * 1.422872;
			logger.debug("Replaced LVL -> EUR (old/new): " + fromValue + "-->" + newValue);

			return newValue;
		} else
		if (fromIsoCode.equals("LTL") && toIsoCode.equals("EUR")) {
			double newValue = fromValue * 0.28962;
			logger.debug("Replaced LTL -> EUR (old/new): " + fromValue + "-->" + newValue);

			return newValue;

		} else {
			return fromValue;
		}
	}

	/** 
	 * Liefert den neuesten Laendercode gemaess COUNTRY_MAPPING
	 */
	public String getNewerCountryCode(String isoCode) {
		// Resolves chained entries the same way as getNewerCurrencyCode. A code without an entry
		// comes back as given.
		Object newerCode = COUNTRY_MAPPING.get(isoCode);
		if (newerCode == null) {
			return isoCode;
		}
		else {
                    return getNewerCountryCode(newerCode.toString());
		}
	}

  public String buildZusatzText4Security(Security_View titel) throws KlNotAvailableException {
    ArrayList<String> zusatzTextList = new ArrayList<String>();
    String appendix;

    appendix = titel.getInstitutionAppendix();
    if (StringTools.isNotEmpty(appendix)) {
      zusatzTextList.add(appendix);
    }
    appendix = titel.getSecurityName();
    if (StringTools.isNotEmpty(appendix)) {
      zusatzTextList.add(appendix);
    }
    appendix = titel.getSecurityAppendix();
    if (StringTools.isNotEmpty(appendix)) {
      zusatzTextList.add(appendix);
    }
    if (titel.isIup()) {
      zusatzTextList.add("(IUP)");
    }
    final List<ILegend> legends = (List<ILegend>) titel.getLegends();
    if (legends != null) {
      for (int i = 0; i < legends.size(); i++) {
        final ILegend legend = legends.get(i);
        zusatzTextList.add(legend._getCompleteText());
      }
    }
    final Collection<Payment_View> payments= titel.getPayments();
    if (payments != null) {
      for (Payment_View payment:payments) {
        if (payment!=null) {
	  // A payment's sign is looked up only when its legend collection is non-null. A payment with
	  // a sign but null legends adds no sign line.
	  if (payment.getLegends()!=null) {
	    for (ILegend p:payment.getLegends()) {
	      zusatzTextList.add(p._getCompleteText());
	    }
	    if (payment.getSign()!=null) {
	      // Passes a null locale; how it is handled depends on the subclass's getSign.
	      final Sign sign= getSign(null, payment.getSign());
	      if (sign!=null) {
	        zusatzTextList.add(sign.getSign()+" "+sign.getName());
	      }
	    }
	  }
        }
      }
    }
    // Parts keep the order in which they were added. Example: name Alpha with IUP set and nothing
    // else gives Alpha, a newline, then (IUP).
    if (zusatzTextList.size() == 0) {
      return "";
    } else {
      StringBuffer result = new StringBuffer();
      result.append(zusatzTextList.get(0));
      for (int i = 1; i < zusatzTextList.size(); i++) {
        result.append("\n" + zusatzTextList.get(i));
      }
      return result.toString();
    }
  }
	
}
