/**
 * The EWS 1.1.0 result types (ESTV eWertschriften), written in the project after the form of xjc
 * output: only the types and members the program uses.
 */
@XmlSchema(namespace = "http://xmlns.estv.admin.ch/ews/1.1.0/ews", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.admin.estv.xmlns.ews._1_1_0.ews;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
