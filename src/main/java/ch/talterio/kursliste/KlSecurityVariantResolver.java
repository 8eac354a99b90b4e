package ch.talterio.kursliste;

import ch.talterio.core.AppContext;
import ch.talterio.jfw.Dialogs;
import ch.talterio.jfw.Messages;
import ch.talterio.kursliste.implement._1_6_0.db.Payment_View;
import ch.talterio.kursliste.implement._1_6_0.db.Security_View;
import ch.talterio.kursliste.implement._1_6_0.db.Sign;
import ch.talterio.securities.tax.SecurityCategory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.apache.log4j.Logger;

public class KlSecurityVariantResolver {

	/**
	 * The logger name is not the class name, so log configuration must target this exact name.
	 */
	static final Logger logger = Logger.getLogger("wv.kursliste.KLSearchResultVariantMapper");

	/**
	 * If the security is an equity with payments signed (P), asks the user whether
	 * the amount should be moved from DA1 to WV.
	 * @param security_ the security to check
	 * @return Returns true if the user confirms, otherwise false.
	 */
	static public boolean isDA1SignPMoveToWV(Security_View security_) {
		int category = (new SecurityCategory(security_)).getCategory();
		boolean hasSignP = security_._existSignInPayments("(P)");

		if (SecurityCategory.isEquityCategory(category) && hasSignP) {
			// Only option index 0 (Ok) returns true. Ignorieren or any other result returns false.
			int pIgnoreMoveDA1ToWV = Dialogs.showOptionDialog("Sign (P)", "_Sign.P", 
					3, 2, new Object[] { 
					 Messages.getInstance().getString("_buttonOk") , 
					 Messages.getInstance().getString("_Buttons.Ignorieren") }, null);
			if (pIgnoreMoveDA1ToWV == 0) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * TODO: May be refactored
	 * 
	 * Checks whether a security has non-deleted payments with a variant.
	 * If so, asks the user whether the amount should be entered as Bar or Aktie.
	 * Removes the payments that do not fit the choice afterwards.
	 * 
	 * @param security_ the security to check
	 * @return Returns true if the user chooses Bar, false if he chooses Aktie.
	 * 		Returns null if no user decision can be made based on these payments.
	 */
	static public Boolean isPaymentVariantsInBar(Security_View security_) {
		Boolean paymentVariantBar = null;
		boolean takePayments = false;
		final HashMap paymentsMap = new HashMap();
		// Deleted payments and payments without a variant are ignored. The rest are grouped by
		// ex-date in milliseconds, so two payments with the same ex-date share one Vector.
		if (security_.getPayments() != null && security_.getPayments().size() > 0) {
			Iterator payments = security_.getPayments().iterator();
			while (payments.hasNext()) {
				Payment_View payment = (Payment_View) payments.next();
				if (payment.isDeleted()) {
                }else if (payment.getVariant() != null) {

                    takePayments = true;
                    Vector v = null;
                    // The ex-date must be set on every non-deleted payment that has a variant.
                    long paymentDate = payment.getExDate().getTime();
                    if (!paymentsMap.containsKey(paymentDate)) {
                        v = new Vector();
                        v.add(payment);
                    } else {
                        v = (Vector) paymentsMap.get(paymentDate);
                        v.add(payment);
                    }
                    paymentsMap.put(paymentDate, v);
                }
			}
		}
		/*
		 * Payments with a variant require a user decision
		 */
		if (takePayments) {
			int pIgnoreBarAktie = Dialogs.showOptionDialog( 
							"_Dialoge.BarAktie.titel", 
							"_Dialoge.BarAktie.msg", 
							3, 0, 
							new Object [] { 
										 Messages.getInstance().getString("_Dialoge.BarAktie.bar") , 
										 Messages.getInstance().getString("_Dialoge.BarAktie.aktie") }, 
							null);

			// Index 0 means Bar. Any other result, including other ways of closing the dialog, is
			// treated as Aktie.
			if (pIgnoreBarAktie == 0) {
				// YES : Bar
				paymentVariantBar = new Boolean(true);
				/*
				 * remove gratis payments of type 1 and tax event payments of type 2.
				 */
				Iterator paymentTimestamps = paymentsMap.keySet().iterator();
				// Loops over the grouped Vectors, not over security_.getPayments(), so removing
				// from the security's list does not disturb this iteration.
				while (paymentTimestamps.hasNext()) {
					Vector vector = (Vector)paymentsMap.get((Long) paymentTimestamps.next());
					Iterator payments = vector.iterator();
					while (payments.hasNext()) {
						Payment_View payment = (Payment_View) payments.next();
						String type = payment.getPaymentType();
                        // Payments with a null type are never removed or changed.
                        if (type != null) {
                            if ("1".equals(type)) {
                                if (payment.isGratis()) {
                                    security_.getPayments().remove(payment);
                                }
                            } else if ("2".equals(type)) {
                                if (payment.isTaxEvent()) {
                                    security_.getPayments().remove(payment);
                                }
                            }
                        }
					}
				}
			}
			else
			{
				// NO : Aktie
				paymentVariantBar = new Boolean(false);
				/*
				 * remove payments of type 0 and type 2 payments signed "(z)" that are no tax event.
				 * Set type 2 tax event payments to gratis == true.
				 */
				Iterator paymentTimestamps = paymentsMap.keySet().iterator();
				// Loops over the grouped Vectors, so removing from the security's list does not
				// disturb this iteration.
				while (paymentTimestamps.hasNext()) {
					Vector vector = (Vector)paymentsMap.get((Long) paymentTimestamps.next());
					Iterator payments = vector.iterator();
					while (payments.hasNext()) {
						Payment_View payment = (Payment_View) payments.next();
						String type = payment.getPaymentType();
                        if (type != null) {
                            if ("0".equals(type)) {
                                security_.getPayments().remove(payment);
                            } else if ("2".equals(type)) {
                                // Type 2 tax events are kept and marked gratis. Other type 2
                                // payments are removed only if their sign is "(z)", in any case.
                                if (payment.isTaxEvent()) {
                                    payment.setGratis(true);
                                } else if ("(z)".equalsIgnoreCase(payment.getSign())) {
                                    security_.getPayments().remove(payment);
                                }
                            }
                        }
					}
				}
			}
		}
		// Null when no non-deleted payment has a variant. In that case no dialog is shown and no
		// payment is touched.
		return paymentVariantBar;
	}

	/**
	 * Shows the message and returns true only when there is no income and the category is 5 or 6.
	 */
	static public boolean isDA1NoErtrag(Security_View security_) {
		Boolean containsNoErtrag = new Boolean(security_._containsNoErtrag());
		int category = (new SecurityCategory(security_)).getCategory();
		/**
		 * Without income, only categories 5 and 6 show the message and count as DA1.
		 */
		if (containsNoErtrag) {
			if (category == 5 || category == 6) {
				Dialogs.showMessage("_Allgemein.PaSta", "_PaSta.Message.D");
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Always returns false. It only shows the name of sign (I) when a payment carries it and the
	 * Kursliste provides it.
	 */
	public static boolean isErtraegeUnbekannt(Security_View security_) {
		if (security_._existSignInPayments("(I)")) {
			try {
				Sign sign = AppContext.getInstance().getKursliste().getSign(null, "(I)");
				if (sign != null) {
					    Dialogs.showMessage("_ProgramName", sign .getName());
				}
			} catch (KlNotAvailableException e) {
				logger.error("Tried to read sign (I). Fallback used.");
			}
		}
		return false;
	}
}
