/*
 * Translates a KlSearchObject into a SearchSecurityRequest for the given tax year, language domain
 * and paging limits. At least one security group is required. Each other criterion is added only
 * when it is set. The institution name is normalised into a lower-case SQL-style wildcard pattern.
 * Failures surface as KlException subtypes.
 */
package ch.talterio.kursliste.implement._1_6_0.ews;

import ch.talterio.jfw.TextProvider;
import ch.talterio.jfw.tools.StringTools;
import ch.talterio.kursliste.KlInvalidSearchKriteriumException;
import ch.talterio.kursliste.KlNothingFoundException;
import ch.talterio.kursliste.KlSearchObject;
import ch.talterio.kursliste.implement.KlException;
import ch.talterio.kursliste.implement._1_6_0.db.SECURITYGROUP;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.SearchSecurityRequest;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.SecurityGroupESTV;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class SearchSecurityRequestBuilder {
	public static SearchSecurityRequest buildSearchSecurityRequest(String pLang,BigInteger pMaxCount, BigInteger pMaxResults, BigInteger pStartWith
			,int pYear, KlSearchObject pSearchObject) throws KlException {
		SearchSecurityRequest ssr = new SearchSecurityRequest();

		
		// Only the year is set; all other calendar fields stay undefined, so the request carries a
		// bare year.
		XMLGregorianCalendar findetStatt = DatatypeFactory.newDefaultInstance().newXMLGregorianCalendar();
		findetStatt.setYear(pYear);
		ssr.setYear(findetStatt);
		ssr.setDomain(pLang);
		
		ssr.setMaxCount(pMaxCount);
		ssr.setMaxResults(pMaxResults);
		ssr.setStartWith(pStartWith);

		Collection<SECURITYGROUP> secGroups = pSearchObject.getSearchSecurityGroups();

		// at least one security group has to be selected
		if (secGroups == null || secGroups.size() == 0) {
			// An empty or null group selection is rejected before any optional criterion is read.
			throw new KlInvalidSearchKriteriumException(TextProvider.getInstance().getText("_Kursliste.MinSelection"));
		}

		for (SECURITYGROUP sgroup : secGroups) {
			// Each SECURITYGROUP maps to the ESTV constant of the same name; a constant without a
			// case adds nothing.
			switch (sgroup) {
			case BOND:
				ssr.getSecurityGroup().add(SecurityGroupESTV.BOND);
				break;
			case CURRNOTE:
				ssr.getSecurityGroup().add(SecurityGroupESTV.CURRNOTE);
				break;
			case COINBULL:
				ssr.getSecurityGroup().add(SecurityGroupESTV.COINBULL);
				break;
			case DEVT:
				ssr.getSecurityGroup().add(SecurityGroupESTV.DEVT);
				break;
			case FUND:
				ssr.getSecurityGroup().add(SecurityGroupESTV.FUND);
				break;
			case SHARE:
				ssr.getSecurityGroup().add(SecurityGroupESTV.SHARE);
				break;
			}
		}

		if (StringTools.isNotEmpty(pSearchObject.getValorNumber())) {
			try {
				ssr.getValorNumber().add(Long.valueOf(pSearchObject.getValorNumber()));
			} catch (NumberFormatException e) {
				// Text that does not parse as a long, such as "12a", is reported as no match
				// rather than as an invalid criterion.
				throw new KlNothingFoundException(TextProvider.getInstance().getText("_Kursliste.NoMatch"));
			}
		}

		if (StringTools.isNotEmpty(pSearchObject.getIsin())) {
			ssr.getIsin().add(pSearchObject.getIsin());
		}

		if (StringTools.isNotEmpty(pSearchObject.getUid())) {
			ssr.getUid().add(pSearchObject.getUid());
		}

		if (StringTools.isNotEmpty(pSearchObject.getInstitutionName())) {
			String instName = pSearchObject.getInstitutionName().toUpperCase().trim();
			// Punctuation is dropped entirely, so "A.B. (X)" becomes "AB X".
			instName = instName.replaceAll("\\'|-|,|\\.|\\(|\\)|\\[|\\]|:|!|\\$|\\+|&|/|\"", "");
			// Runs of '*', '%', '_' and also '|', which sits inside the character class, collapse
			// into a single '*'.
			instName = instName.replaceAll("[\\*|%|_]+", "*");

			// Searching from index 1 keeps a leading '*'; the first later '*' and everything after
			// it is cut, so "*BANK*ZH" becomes "*BANK".
			int postPP = instName.indexOf("*", 1);
			if (postPP > 0) {
				instName = instName.substring(0, postPP);
			}

			// replace umlauts etc
			String search = "ABCDEFGHIJKLMNOPQRSTUVWXYZÉÈÊËÄÀÂÃÇÍÑÖÔÓÕÜÛÚ";
			String replace = "abcdefghijklmnopqrstuvwxyzeeeeaaaacinoooouuu";
			// Characters are swapped by position, so both strings must keep equal length; after
			// toUpperCase only upper-case letters can match.
			for (int i = 0; i < search.length(); i++) {
				instName = instName.replace(search.charAt(i), replace.charAt(i));
			}

			// fix necessary, because every case is "allowed"
			instName = instName.toLowerCase();
			// A name is searched from its start; a leading wildcard searches it anywhere. For
			// example, "BANK" becomes "bank%" and "*BANK" becomes "%bank%".
			String wildcardName = instName + "%";
			if (instName.startsWith("*")) {
				instName = instName.substring(1);
				wildcardName = "%" + instName + "%";
			}
			ssr.setInstitutionName(wildcardName);
		}

		if (StringTools.isNotEmpty(pSearchObject.getCurrency())) {
			ssr.getCurrency().add(pSearchObject.getCurrency());
		}

		// The national flag is only ever set to false; otherwise it stays unset.
		if (pSearchObject.isDA1()) {
			ssr.setNational(false);
		}

		// A non-numeric rate makes the BigDecimal constructor throw NumberFormatException, which
		// is not caught here.
		if (StringTools.isNotEmpty(pSearchObject.getZinssatz())) {
			ssr.setInterestRate(new BigDecimal(pSearchObject.getZinssatz()));
		}

		try {
			// The issue year is sent as a year-only calendar, like the request year.
			if ((pSearchObject.getEmissionsJahr() != null)) {
				XMLGregorianCalendar d = DatatypeFactory.newInstance().newXMLGregorianCalendar();
				d.setYear(pSearchObject.getEmissionsJahr().intValue());
				ssr.getIssueYear().add(d);
			}

		} catch (DatatypeConfigurationException e) {
			throw new KlException("Could not perform Date Tranformation for search", e);
		}

		try {
			
			if ((pSearchObject.getRueckzahlungsJahr() != null)) {
				XMLGregorianCalendar d = DatatypeFactory.newInstance().newXMLGregorianCalendar();
				d.setYear(pSearchObject.getRueckzahlungsJahr().intValue());
				ssr.getRedemptionYear().add(d);
			}
		}catch (DatatypeConfigurationException e) {
			throw new KlException("Could not perform Date Tranformation for search", e);
		} 

		return ssr;
	}
}
