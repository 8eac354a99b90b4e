/**
 * The Kursliste 1.6.0 types (ESTV ICTax) the EWS service exchanges, written in the project after the
 * form of xjc output: only the types and members the program uses.
 */
@XmlSchema(namespace = "http://xmlns.estv.admin.ch/ictax/1.6.0/kursliste", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.admin.estv.xmlns.ictax._1_6_0.kursliste;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
