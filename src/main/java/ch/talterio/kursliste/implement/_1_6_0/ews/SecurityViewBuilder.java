/*
 * Converts a security-search response into Security_View entities for the search tables. Each
 * security's plain values are copied by field name, its year-end goes through YearendBuilder, and
 * each payment becomes a Payment_View with its own legends. createSecurityViews drives the walk
 * and calls createPayment and createLegends for each security. Nothing is shared between calls, so
 * every security and payment gets fresh lists.
 */
package ch.talterio.kursliste.implement._1_6_0.ews;

import ch.admin.estv.xmlns.ews._1_1_0.ews_service.SearchSecurityResponse;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Legend;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Payment;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Security;
import ch.talterio.kursliste.implement._1_6_0.db.ILegend;
import ch.talterio.kursliste.implement._1_6_0.db.Payment_View;
import ch.talterio.kursliste.implement._1_6_0.db.Security_View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Builds the Security_View entities (with payments and legends) of the securities the service
 * found.
 */
public class SecurityViewBuilder extends AbstractEntityBuilder {

	public static Collection<Security_View> createSecurityViews(SearchSecurityResponse response) {
		Collection<Security_View> views = new ArrayList<Security_View>();
		for (Security sec : response.getSecurity()) {
			Security_View view = new Security_View();
			setField(view, "id", sec.getId());
			// The group is an enum in the response, and its value() string is stored; a missing
			// group stays null instead of throwing.
			setField(view, "securityGroup", sec.getSecurityGroup() == null ? null : sec.getSecurityGroup().value());
			setField(view, "securityType", sec.getSecurityType());
			setField(view, "valorNumber", sec.getValorNumber());
			setField(view, "isin", sec.getIsin());
			setField(view, "uid", sec.getUid());
			setField(view, "institutionName", sec.getInstitutionName());
			setField(view, "institutionAppendix", sec.getInstitutionAppendix());
			setField(view, "securityName", sec.getSecurityName());
			setField(view, "securityAppendix", sec.getSecurityAppendix());
			setField(view, "town", sec.getTown());
			setField(view, "country", sec.getCountry());
			setField(view, "currency", sec.getCurrency());
			setField(view, "interestRate", sec.getInterestRate());
			setField(view, "interestTypeVariable", sec.isInterestTypeVariable());
			setField(view, "issueDate", toDate(sec.getIssueDate()));
			setField(view, "redemptionDate", toDate(sec.getRedemptionDate()));
			// The response's nominal value is stored under parValue, which the search tables show
			// in their nominal value column.
			setField(view, "parValue", sec.getNominalValue());
			setField(view, "iup", sec.isIup());
			setField(view, "bfp", sec.isBfp());
			// Null when the security has no year-end, which ShortTableModel.taxValue shows as an
			// empty tax value.
			setField(view, "yearend", YearendBuilder.createYearend(sec.getYearend()));
			// Payments keep the response's order, and a security without payments gets an empty
			// list, not null.
			List<Payment_View> payments = new ArrayList<Payment_View>();
			for (Payment pay : sec.getPayment()) {
				payments.add(createPayment(pay));
			}
			setField(view, "payments", payments);
			setField(view, "legends", createLegends(sec.getLegend()));
			views.add(view);
		}
		return views;
	}

	/**
	 * Copies one payment. Its sign is what ShortTableModel.hasNotes looks for when it marks a hit
	 * as having notes.
	 */
	private static Payment_View createPayment(Payment pay) {
		Payment_View view = new Payment_View();
		setField(view, "id", pay.getId());
		setField(view, "paymentDate", toDate(pay.getPaymentDate()));
		setField(view, "exDate", toDate(pay.getExDate()));
		setField(view, "currency", pay.getCurrency());
		setField(view, "paymentType", pay.getPaymentType());
		setField(view, "paymentValueCHF", pay.getPaymentValueCHF());
		setField(view, "percent", pay.getPercent());
		setField(view, "sign", pay.getSign());
		setField(view, "variant", pay.getVariant());
		setField(view, "capitalGain", pay.isCapitalGain());
		setField(view, "gratis", pay.isGratis());
		setField(view, "withHoldingTax", pay.isWithHoldingTax());
		setField(view, "taxEvent", pay.isTaxEvent());
		setField(view, "deleted", pay.isDeleted());
		setField(view, "legends", createLegends(pay.getLegend()));
		return view;
	}

	/**
	 * Serves both security and payment legends. The result is never null, so an empty source list
	 * gives an empty list, which hasNotes treats as no notes.
	 */
	private static List<ILegend> createLegends(List<Legend> legends) {
		List<ILegend> views = new ArrayList<ILegend>();
		for (Legend legend : legends) {
			// The database Legend is written out in full because the short name Legend refers to
			// the response's imported type.
			ch.talterio.kursliste.implement._1_6_0.db.Legend view = new ch.talterio.kursliste.implement._1_6_0.db.Legend();
			setField(view, "code", legend.getCode());
			setField(view, "text", legend.getText());
			views.add(view);
		}
		return views;
	}
}
